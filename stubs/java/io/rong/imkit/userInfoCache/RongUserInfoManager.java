/*
 * Stand-in for io.rong.imkit.userInfoCache.RongUserInfoManager of the RongCloud IMKit 4.x, which is
 * not served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The user and group info cache. A lookup that misses asks the app's provider (on the calling
 * thread); with caching on, each id is asked once until {@link #uninit()}, and what the provider
 * returns is kept. {@code RongIM.refresh*Cache} puts info in directly; a change redraws the IM views.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> askedUsers = new HashSet<>();
    private final Set<String> askedGroups = new HashSet<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;
    private RongIM.IGroupMembersProvider groupMembersProvider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** Forgets every cached user and group, so the providers are asked again. */
    public void uninit() {
        synchronized (this) {
            users.clear();
            groups.clear();
            askedUsers.clear();
            askedGroups.clear();
        }
        RongIMClient.getInstance().notifyChanged(null);
    }

    /** Cached info, else the provider's answer; null when neither has it yet. */
    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider provider;
        boolean cache;
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null || userId == null || userInfoProvider == null) {
                return cached;
            }
            if (cacheUserInfo && !askedUsers.add(userId)) {
                return null;
            }
            provider = userInfoProvider;
            cache = cacheUserInfo;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null && cache) {
            synchronized (this) {
                users.put(userId, info);
            }
        }
        return info;
    }

    /** Cached info, else the provider's answer; null when neither has it yet. */
    public Group getGroupInfo(String groupId) {
        RongIM.GroupInfoProvider provider;
        boolean cache;
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || groupId == null || groupInfoProvider == null) {
                return cached;
            }
            if (cacheGroupInfo && !askedGroups.add(groupId)) {
                return null;
            }
            provider = groupInfoProvider;
            cache = cacheGroupInfo;
        }
        Group group = provider.getGroupInfo(groupId);
        if (group != null && cache) {
            synchronized (this) {
                groups.put(groupId, group);
            }
        }
        return group;
    }

    /** Puts a user's info in the cache; the IM views redraw when it changed. */
    public void setUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            if (info.sameAs(users.get(info.getUserId()))) {
                return;
            }
            users.put(info.getUserId(), info);
        }
        RongIMClient.getInstance().notifyChanged(null);
    }

    /** Puts a group's info in the cache; the IM views redraw when it changed. */
    public void setGroupInfo(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            if (group.sameAs(groups.get(group.getId()))) {
                return;
            }
            groups.put(group.getId(), group);
        }
        RongIMClient.getInstance().notifyChanged(null);
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
        askedUsers.clear();
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
        askedGroups.clear();
    }

    public synchronized void setGroupMembersProvider(RongIM.IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    /** The app's group members provider, or null. */
    public synchronized RongIM.IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }
}
