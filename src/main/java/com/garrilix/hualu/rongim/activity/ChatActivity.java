/*
 * Hosts a single RongIM chat screen, opened from a URI whose last path segment names the
 * conversation type and whose query carries a title and targetId. initView parses that URI,
 * attaches or reuses the kit's ConversationFragment and then supplies display data. Group chats
 * fetch group info from the server and refresh the kit's group cache. Other chats register a user
 * info provider that fetches each user's profile and refreshes the user cache. The notification
 * status is cached in notificationStatus and shown by the mute icon; groupInfo and showDialog let
 * the user toggle it, report the chat or delete it.
 */
package com.garrilix.hualu.rongim.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.databinding.ActivityChatBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.rongim.api.GroupInfoApi;
import com.garrilix.hualu.rongim.api.RongUserInfoApi;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.RongUserModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomChatDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import okhttp3.Call;

public class ChatActivity extends BaseStatusActivity {

    /**
     * Either the fragment found by tag after the activity is recreated, or a new one placed into
     * R.id.container; see initView.
     */
    private ConversationFragment conversationFragment;
    /**
     * Parsed from the URI's last path segment. It stays null if initView finishes early, and
     * onDestroy checks for that before clearing the provider.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Last known status, set by the first query in initView and after each successful change.
     * While it is null, groupInfo queries the status again before it opens the dialog.
     */
    private Conversation.ConversationNotificationStatus notificationStatus;
    public MultiStateContainer multiStateContainer;
    /**
     * Peer user id or group id from the URI query. If the parameter is absent, no info loading and
     * no provider registration happen.
     */
    private String targetId;
    /**
     * Avatar URI used for the reserved system account ids, both in the provider and in
     * getPersonalInfo.
     */
    String sysPath ="http://assets.example/quexing_Icon_xitong_64x64%403x.png";
    private ActivityChatBinding binding;
    /**
     * Subscriptions made in initView and disposed in onDestroy, so their consumers stop touching
     * binding once the activity is gone.
     */
    private Disposable subscribe;
    private Disposable subscribe2;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityChatBinding.inflate(inflater,container,false);
        // Exposes the activity to the layout's data binding expressions, so the layout can
        // reference its public members.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        isShowStatePage = false;
        // Both subscriptions are made before the intent check. They exist even when the activity
        // finishes early, and onDestroy disposes them in either case. A group name posted on
        // UPDATE_GROUP_INFO replaces the title text.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_GROUP_INFO, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        binding.title.setText(s);
                    }
                });
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.UPDATE_GROUP_LIST, Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // Only a false value closes the chat; true is ignored.
                        if (!result){
                            finish();
                        }
                    }
                });
        Intent intent = getIntent();
        // Without a data URI there is no type or target to open. The activity closes at once, and
        // onDestroy then sees a null targetId and conversationType.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        String title = intent.getData().getQueryParameter("title");
        targetId = intent.getData().getQueryParameter("targetId");
        binding.title.setVisibility(View.VISIBLE);
        // A missing or empty title leaves the layout's text in place until a group name arrives
        // later.
        if (title != null && !TextUtils.isEmpty(title))
        binding.title.setText(title);
        // The path segment is upper-cased with Locale.US so that, for example, "private" becomes
        // PRIVATE on any device locale. Under a Turkish locale the i would become a dotted capital
        // and valueOf would fail. A segment that matches no enum constant throws
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        FragmentManager fragmentManager = getSupportFragmentManager();
        //获取融云的ConversationFragment
        Fragment fragment = fragmentManager.findFragmentByTag(ConversationFragment.class.getCanonicalName());
        FragmentTransaction transaction;
        // After recreation the fragment manager already holds the tagged fragment, so it is shown
        // instead of adding a second copy. Otherwise a new one replaces R.id.container under the
        // same tag. commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        if (fragment != null) {
            conversationFragment = (ConversationFragment) fragment;
            transaction = fragmentManager.beginTransaction();
            transaction.show(conversationFragment);
            transaction.commitAllowingStateLoss();
        } else {
            conversationFragment = new ConversationFragment();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, conversationFragment, ConversationFragment.class.getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
        RongUserInfoManager.getInstance().uninit();
        // Group chats load the group info once. Other types register a global provider, so the kit
        // asks this activity for every user it needs to display.
        if (targetId != null) {
            if (Conversation.ConversationType.GROUP.equals(conversationType) ) {
                getAllGroupInfo(targetId);
            } else {
                // The reserved ids 000000 to 000005 are system accounts, and the right-side image
                // is hidden for them. INVISIBLE keeps its layout space, so the title does not
                // shift.
                if ("000000".equals(targetId) || "000001".equals(targetId) || "000002".equals(targetId) || "000003".equals(targetId) || "000004".equals(targetId) || "000005".equals(targetId)){
                    binding.rightImg.setVisibility(View.INVISIBLE);
                }
                // onDestroy unregisters the provider by passing null, under the same condition
                // used here.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // 系统账号统一显示助手名称和头像
                        if ("000000".equals(userId) || "000001".equals(userId) || "000002".equals(userId) || "000003".equals(userId) || "000004".equals(userId) || "000005".equals(userId) ) {
                            String ziyu = "花路小助手";
                            if ("000005".equals(userId)) {
                            }
                            // Reserved ids get a fixed assistant name and the sysPath avatar,
                            // without any request.
                            UserInfo user = new UserInfo(userId, ziyu,Uri.parse(sysPath));
                            RongIM.getInstance().refreshUserInfoCache(user);
                        } else {
                            // Other users are fetched asynchronously, and getPersonalInfo pushes
                            // the result into the cache.
                            getPersonalInfo(userId,targetId);
                        }
                        // Returning null supplies nothing synchronously; display data arrives only
                        // through refreshUserInfoCache.
                        return null;
                    }
                }, true);
            }
        }
        GlobalUtil.setCurrentActivity(this);
        // Runs for every conversation type, groups included, and the mute icon is shown only for
        // DO_NOT_DISTURB. On error, notificationStatus stays null and the icon keeps its layout
        // state.
        RongIM.getInstance().getConversationNotificationStatus(conversationType, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                notificationStatus = conversationNotificationStatus;
                if (conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()){
                    binding.imageView.setVisibility(View.VISIBLE);
                }else {
                    binding.imageView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    @Override
    public void initListener() {
        binding.backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }



    /**
     * 获取个人资料
     */
    public void getPersonalInfo(String userId,String targerId) {
        // Posts RongUserInfoApi for userId and, when the response code is 0, builds a UserInfo and
        // refreshes RongIM's user cache. userId must parse as an int, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        EasyHttp.post(this)
                .api(new RongUserInfoApi(Integer.valueOf(userId)))
                .request(new HttpCallback<MDatas<RongUserModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<RongUserModel, Object> result) {
                        super.onSucceed(result);
                        // Any nonzero code leaves the user cache unchanged.
                        if (result.getCode()==0) {
                            UserInfo user = null;
                            // For reserved ids the cached entry is the fixed assistant name and
                            // sysPath avatar, whatever the server returned.
                            if ("000000".equals(userId) || "000001".equals(userId) || "000002".equals(userId) || "000003".equals(userId) || "000004".equals(userId) || "000005".equals(userId)) {
                                String ziyu = "花路小助手";
                                if ("000005".equals(userId)) {

                                }
                                user = new UserInfo(userId, ziyu, Uri.parse(sysPath));

                            } else {
                                // Normal users take their name and avatar from the response. A
                                // resize query asking for a 100 by 100 filled thumbnail is
                                // appended to the avatar URL.
                                user = new UserInfo(userId, result.getData().userName, Uri.parse(result.getData().headImg+"?x-oss-process=image/resize,m_fill,h_100,w_100"));
                            }
                            RongIM.getInstance().refreshUserInfoCache(user);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // requestCount comes from the base activity and is incremented each time a
                        // request ends, here and in getAllGroupInfo.
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }
    /**
     * 获取群资料
     */
    public void getAllGroupInfo(String groupId) {
        // Fetches the group and refreshes RongIM's group cache with its id, name and avatar, then
        // checks the group's state. If the group is dismissed, or the current user is no longer a
        // member, a modal notice opens. Its confirm clears the local conversation and messages and
        // closes the chat.
        EasyHttp.post(this)
                .api(new GroupInfoApi(groupId))
                .request(new HttpCallback<MDatas<GroupInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupInfoModel, Object> result) {
                        super.onSucceed(result);
                        // A nonzero code or missing data leaves the cache and the screen
                        // unchanged.
                        if (result.getCode()==0 && result.getData() != null) {
                            Group group = new Group(result.getData().id,result.getData().groupName, Uri.parse(result.getData().headImg));
                            RongIM.getInstance().refreshGroupInfoCache(group);
                            // Dismissal is checked first; membership matters only for a live
                            // group. The title is refreshed here so the notice sits over the
                            // group's current name.
                            if (result.getData().isDismiss){
                                binding.title.setText(result.getData().groupName);
                                // Touch-outside and back dismissal are disabled and the cancel
                                // button is hidden, so confirm is the only way out of the notice.
                                new XPopup.Builder(ChatActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                        .asCustom(new CustomTextDialog(ChatActivity.this)
                                                .setTitle("温馨提示")
                                                .setContent("该群聊已解散")
                                                .setConfirmText("确定")
                                                .setCancelText(null)
                                                .setListener(
                                                        new CustomTextDialog.OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                RongIMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                                                                finish();
                                                            }
                                                        },null
                                                ).hideCancelBtn()
                                        ).show();
                            }else {
                                // A live group the user has left gets the same modal notice and
                                // confirm behaviour as a dismissed one.
                                if (!result.getData().currentUserIsMember) {
                                    new XPopup.Builder(ChatActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                            .asCustom(new CustomTextDialog(ChatActivity.this)
                                                    .setTitle("温馨提示")
                                                    .setContent("你已不在该群聊中")
                                                    .setConfirmText("确定")
                                                    .setCancelText(null)
                                                    .setListener(
                                                            new CustomTextDialog.OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    RongIMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                                                                    finish();
                                                                }
                                                            },null
                                                    ).hideCancelBtn()
                                            ).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    public void groupInfo(View view){
        // System chats do nothing here. Group chats open GroupInfoActivity with the group id and
        // the current title. Every other type opens the chat menu dialog with the cached
        // notification status.
        if (Conversation.ConversationType.SYSTEM.equals(conversationType))return;
        if (Conversation.ConversationType.GROUP.equals(conversationType)){
            Intent groupIntent = new Intent(this, GroupInfoActivity.class);
            groupIntent.putExtra("groupId", targetId);
            groupIntent.putExtra("groupName", binding.title.getText());
            startActivity(groupIntent);
        }else {
            if (notificationStatus != null){
                showDialog(notificationStatus);
            }else {
                // With no cached status, the status of a PRIVATE conversation is queried, the icon
                // is synced and the dialog opens with the fresh value. On error, nothing opens.
                RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()){
                            binding.imageView.setVisibility(View.VISIBLE);
                        }else {
                            binding.imageView.setVisibility(View.GONE);
                        }
                        showDialog(conversationNotificationStatus);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            }
        }
    }

    public void showDialog(Conversation.ConversationNotificationStatus status){
        // Opens CustomChatDialog for the status passed in. The handlers below act on that captured
        // value, not on any later change.
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(new CustomChatDialog(this)
                        .setData(status)
                        .setOnItemClickListener(new CustomChatDialog.OnItemClickListener() {
                            @Override
                            public void onBlock() {
                                // Toggles between the two states: DO_NOT_DISTURB becomes NOTIFY,
                                // and any other status becomes DO_NOT_DISTURB.
                                if (status.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()){//设置状态为接收消息
                                    setChatNotificationStatus(Conversation.ConversationNotificationStatus.NOTIFY);
                                }else {//设置状态为消息折叠
                                    setChatNotificationStatus(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                                }

                            }

                            @Override
                            public void onReport() {
                                // Opens ReportActivity with report type 3 and the chat's target
                                // id.
                                Intent intent = new Intent(ChatActivity.this, ReportActivity.class);
                                intent.putExtra("report_type", 3);
                                intent.putExtra("id",targetId);
                                startActivity(intent);
                            }

                            @Override
                            public void onDelete() {
                                // Deletion always targets a PRIVATE conversation. The local
                                // messages are cleared and the chat closed only after removal
                                // succeeds; a failure shows a toast and keeps the chat open.
                                RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        RongIMManager.getInstance().clearConversationAndMessage(targetId, Conversation.ConversationType.PRIVATE);
                                        finish();
                                    }
                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        ToastUtils.show("删除会话失败");
                                    }
                                });

                            }
                        })
                ).show();
    }

    /**
     * 设置消息接收状态
     */
    public void setChatNotificationStatus(Conversation.ConversationNotificationStatus conversationNotificationStatus){
        // On success the mute icon and notificationStatus are updated to the new value. The error
        // callback is empty.
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, conversationNotificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                notificationStatus = conversationNotificationStatus;
                if (conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()){
                    binding.imageView.setVisibility(View.VISIBLE);
                }else {
                    binding.imageView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where initView never ran to assign the subscriptions.
        if (subscribe != null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()){
            subscribe2.dispose();
        }
        // Mirrors the registration condition in initView, so the global provider is cleared only
        // when this activity set one.
        if (targetId != null && conversationType != null && !Conversation.ConversationType.GROUP.equals(conversationType)) {
            RongIM.setUserInfoProvider(null, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
