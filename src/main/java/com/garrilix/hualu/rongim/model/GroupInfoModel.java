package com.garrilix.hualu.rongim.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group as the group-info and group-list calls return it. Serializable because the group
 * screens hand it to each other as an intent extra.
 */
public class GroupInfoModel implements Serializable {

    /**
     * The group id, also the target id of the group's conversation.
     */
    public String id;
    public String groupName;
    public String headImg;
    public int ownerId;
    /**
     * true when the current user owns the group (isOwner carries the same value).
     */
    public boolean groupOwner;
    public boolean isOwner;
    public boolean isDismiss;
    public boolean currentUserIsMember;
    public long createTime;
    /**
     * The members, owner first.
     */
    public List<GroupUserInfoModel.UserInfo> members;
}
