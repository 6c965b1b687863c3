/*
 * Hosts a conversation list limited by a conversation-list Uri, then registers Rong IM providers
 * that supply user, group and group-member info. The providers return nothing at once; they start
 * HTTP requests and fill Rong's caches when the replies arrive. Six reserved user IDs, "000000" to
 * "000005", are treated as system accounts: they get fixed names and the shared sysPath icon, and
 * are pinned to the top. Private and group conversations are unpinned whenever their info is
 * looked up. The providers exist only after onViewCreated has run, so lookups made before that get
 * no answer from this fragment.
 */
package com.garrilix.hualu.rongim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentConverBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rongim.api.GroupInfoApi;
import com.garrilix.hualu.rongim.api.GroupUserInfoListApi;
import com.garrilix.hualu.rongim.api.RongUserInfoApi;
import com.garrilix.hualu.rongim.fragment.CustomConversationListFragment;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestGroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RongUserModel;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyConversationListFragment extends BaseDarkStatusFragment {
    private FragmentConverBinding binding;

    /**
     * Returns a fresh instance with no arguments each time.
     */
    public static MyConversationListFragment getInstance() {
        return new MyConversationListFragment();
    }

    private static final int REQUEST_PULL_GROUP_CODE = 444;
    /**
     * Icon URL given to every system account's UserInfo, both in the user provider and in
     * getPersonalInfo.
     */
    String sysPath = "http://static.example/icon_system_64x64%403x.png";

    private List<String> stringList = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentConverBinding.inflate(inflater, container, false);
        // The layout's viewModel variable is bound to this fragment; inflate is called with
        // attachToRoot false because the fragment framework attaches the returned root itself.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomConversationListFragment  listFragment = new CustomConversationListFragment ();
        Uri uri = Uri.parse("rong://" + getLifecycleActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUSH_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        listFragment.setUri(uri);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.container, listFragment);
        // Unlike commit, this does not throw if the activity state is already saved; the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();

        //利用用户信息提供者获取用户头像昵称等信息
        RongUserInfoManager.getInstance().uninit();// 清除缓存
        // The provider always returns null, so Rong shows nothing for the user at first. Real info
        // reaches the cache later through refreshUserInfoCache, immediately for system IDs and
        // after the HTTP reply for others. The true flag asks Rong to cache what is supplied.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                       @Override
                                       public UserInfo getUserInfo(final String userId) {
                                           // System IDs map to fixed names: for example "000003"
                                           // gets 认证审核, and "000000" falls through to the last
                                           // branch and keeps 系统消息. Each lookup also re-pins the
                                           // conversation as a SYSTEM type.
                                           if ("000000".equals(userId) || "000001".equals(userId)|| "000002".equals(userId)|| "000003".equals(userId)|| "000004".equals(userId)|| "000005".equals(userId)) {
                                               RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, userId, true);
                                               String name ="系统消息";
                                               if("000001".equals(userId)){
                                                   name = "赞和收藏";
                                               } else if("000002".equals(userId)){
                                                   name = "评论和@";
                                               }else if("000003".equals(userId)){
                                                   name = "认证审核";
                                               }else if("000004".equals(userId)){
                                                   name = "活动消息";
                                               }else if("000005".equals(userId)){
                                                   name = "订单消息";
                                               }else {
                                                   name = "系统消息";
                                               }
                                               UserInfo userInfo = new UserInfo(userId, name, Uri.parse(sysPath));
                                               RongIM.getInstance().refreshUserInfoCache(userInfo);
                                           } else {
                                               // Any other ID is fetched from the server, and its
                                               // private conversation is unpinned on every lookup.
                                               getPersonalInfo(userId);
                                               RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, userId, false);
                                           }
                                           return null;
                                       }
                                   }, true
        );
        // Null or empty group IDs are ignored. Otherwise the group is unpinned and fetched, and
        // the result arrives later through refreshGroupInfoCache.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                if(s!=null&&!"".equals(s)){
                    RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, s, false);
                    getAllGroupInfo(s);
                }
                return null;
            }
        }, true);
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                // Members are delivered only through the callback, as an empty list when the
                // request fails.
                RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, s, false);
                getAllGroupUserInfo(s, iGroupMemberCallback);
            }
        });
        // Pins all six system conversations up front, so they sit at the top before any user-info
        // lookup happens.
        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000000", true);
        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000001", true);
        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000002", true);
        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000003", true);
        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000004", true);
        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000005", true);

    }

    /**
     * 获取群组信息
     */
    public void getAllGroupInfo(String groupId) {
        // On code 0 with data present, the group cache is refreshed with the server's name and
        // headImg. Dismissed groups also have their conversation and messages cleared first. Any
        // other code, or a failure, leaves the cache untouched.
        EasyHttp.post(this)
                .api(new GroupInfoApi(groupId))
                .request(new HttpCallback<MDatas<GroupInfoModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<GroupInfoModel, Object> bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == 0 && bean.getData() != null ) {
                            if(bean.getData().isDismiss){//被解散的群要清除会话列表
                                RongIMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                            }
                            // This refresh still runs for a dismissed group, after its
                            // conversation has been cleared.
                            Group group = new Group(groupId,bean.getData().groupName, Uri.parse(bean.getData().headImg));
                            RongIM.getInstance().refreshGroupInfoCache(group);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                });
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric userId before any request is
     * sent. In this fragment only non-system IDs reach this method, so the system-name branch in
     * the reply is not taken from the user provider.
     */
    public void getPersonalInfo(final String userId) {
        EasyHttp.post(this)
                .api(new RongUserInfoApi(Integer.valueOf(userId)))
                .request(new HttpCallback<MDatas<RongUserModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<RongUserModel, Object> bean) {
                        super.onSucceed(bean);
                        //code :0 成功
                        if (bean.getCode() == 0) {
                            // Only code 0 produces a cache entry. On other codes or on failure,
                            // Rong keeps whatever it had for this user.
                            UserInfo userInfo;
                            if ("000000".equals(userId) || "000001".equals(userId)|| "000002".equals(userId)|| "000003".equals(userId)|| "000004".equals(userId)|| "000005".equals(userId)) {
                                String name ="系统消息";
                                if("000001".equals(userId)){
                                    name = "赞和收藏";
                                } else if("000002".equals(userId)){
                                    name = "评论和@";
                                }else if("000003".equals(userId)){
                                    name = "认证审核";
                                }else if("000004".equals(userId)){
                                    name = "活动消息";
                                }else if("000005".equals(userId)){
                                    name = "订单消息";
                                }else {
                                    name = "系统消息";
                                }
                                userInfo = new UserInfo(userId, name, Uri.parse(sysPath));
                            } else {
                                // The avatar URL gets an image-resize query asking the image host
                                // for a 100 by 100 filled thumbnail.
                                userInfo = new UserInfo(userId, bean.getData().userName, Uri.parse(bean.getData().headImg + "?x-oss-process=image/resize,m_fill,h_100,w_100"));
                            }
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                });
    }

    /**
     * 获取群组成员信息
     */
    public void getAllGroupUserInfo(String groupId,RongIM.IGroupMemberCallback iGroupMemberCallback) {
        // The group ID travels as a Gson-serialized JSON body with content type application/json
        // in UTF-8, not as a constructor argument to the api object.
        RequestGroupUserInfoModel requestGroupUserInfoModel = new RequestGroupUserInfoModel();
        requestGroupUserInfoModel.groupId = groupId;
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestGroupUserInfoModel),MEDIA_TYPE_MARKDOWN);

        EasyHttp.post(this)
                .api(new GroupUserInfoListApi())
                .body(body)
                .request(new HttpCallback<MDatas<GroupUserInfoModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<GroupUserInfoModel, Object> bean) {
                        super.onSucceed(bean);
                        // Members are passed for code 0 with at least one member. On any other
                        // result or on failure the callback gets an empty list.
                        if (bean.getCode() == 0 && bean.getData() != null && bean.getData().members.size()>0) {
                            List<UserInfo> userInfoList = new ArrayList<>();
                            for(int i =0;i<bean.getData().members.size();i++){
                                // Numeric member ids become strings through concatenation, so id
                                // 42 becomes "42" for Rong's UserInfo.
                                userInfoList.add(new UserInfo(bean.getData().members.get(i).id+"",  bean.getData().members.get(i).userName,Uri.parse(bean.getData().members.get(i).headImg)));
                            }
                            iGroupMemberCallback.onGetGroupMembersResult(userInfoList);
                        } else {
                            iGroupMemberCallback.onGetGroupMembersResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The failure path also answers the callback, so every member request ends
                        // with a result, even if empty.
                        iGroupMemberCallback.onGetGroupMembersResult(new ArrayList<>());
                    }

                });
    }
    /**
     * Nothing to load here; data arrives through the providers registered in onViewCreated.
     */
    @Override
    public void loadData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
