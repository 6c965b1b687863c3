/*
 * Shows the details screen of one chat group. It loads the member list and the group record from
 * the server and lays the members out in a five-column grid with add and remove tiles. It also
 * lets the user mute, clear or search messages, report, rename, view all members, or leave the
 * group. loadData sends the member request and the group-info request independently; only the
 * group request fills groupInfoModel, which editGroupName, searchMessage and updateGroupInfo read
 * later. An owner dissolves the group with one request, while a member leaving starts a chain:
 * leave request, composite avatar drawn into the detached rootView, upload token, image upload,
 * then a group update before finishing.
 */
package com.garrilix.hualu.rongim.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.databinding.ActivityGroupInfoBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.rongim.adapter.GroupUserInfoAdapter;
import com.garrilix.hualu.rongim.api.DeleteGroupUserApi;
import com.garrilix.hualu.rongim.api.DissolutionGroupApi;
import com.garrilix.hualu.rongim.api.GroupInfoApi;
import com.garrilix.hualu.rongim.api.GroupUserInfoListApi;
import com.garrilix.hualu.rongim.api.UpdateAllGroupInfoApi;
import com.garrilix.hualu.rongim.combinebitmap.CombineBitmap;
import com.garrilix.hualu.rongim.combinebitmap.layout.WechatLayoutManager;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnProgressListener;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnSubItemClickListener;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestDissolutionGroupModel;
import com.garrilix.hualu.rongim.model.RequestGroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestJoinGroupModel;
import com.garrilix.hualu.rongim.model.RequestUpdateAllGroupInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.AliUpFileUtils;
import com.garrilix.hualu.util.FileUtils;
import com.garrilix.hualu.util.ImageUtils;
import com.garrilix.hualu.util.OnAliUpFileListener;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomBottomDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupInfoActivity extends BaseDarkUiActivity {
    private CompositeDisposable mDisposable;
    private ActivityGroupInfoBinding binding;
    private GroupUserInfoAdapter userInfoAdapter;
    /**
     * Backing list shared with the grid adapter. After a non-empty load it holds up to 18 members
     * for an owner or 19 for a member, followed by one or two empty placeholder tiles, and the
     * click routing in initListener depends on that trailing layout.
     */
    private ArrayList<GroupUserInfoModel.UserInfo> userInfoModelList = new ArrayList<>();
    private String groupId;
    private String content;
    private ImageView imageView;
    /**
     * Owner flag taken from the latest member response and false until that response arrives. It
     * picks the grid capacity, the click routing, the confirm dialog text and whether leaving
     * dissolves the group.
     */
    private boolean isOwner;
    private String groupName;
    private Disposable subscribe;
    /**
     * Image view inside rootView that receives the composite group avatar built after a member
     * leaves.
     */
    private ImageView headerView;
    private List<String> stringList = new ArrayList<>();
    /**
     * Ids of the members currently shown in the grid, without the placeholder tiles; it is handed
     * to AddGroupUserActivity.
     */
    private ArrayList<Integer> userIds = new ArrayList<>();
    /**
     * Group record from getAllGroupInfo. It stays null until that request succeeds, and
     * editGroupName and updateGroupInfo dereference it.
     */
    private GroupInfoModel groupInfoModel;
    /**
     * Group-head layout inflated with no parent. It is never attached to the screen and is only
     * rendered to a bitmap for upload.
     */
    private View rootView;
    /**
     * Id of the first member still in the group after leaving, sent as ownerId when the new group
     * picture is saved.
     */
    private int userId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, because the base class receives the returned root view.
        binding = ActivityGroupInfoBinding.inflate(inflater, parent, false);
        // Exposes this activity to the layout as its viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.switchButton.setBackgroundColorChecked(getResources().getColor(R.color.color_30C371));
        binding.switchButton.setBackgroundColorUnchecked(getResources().getColor(R.color.color_52787880));
        // groupId keys every server and Rong call in this screen; groupName is only a starting
        // value that getAllGroupInfo later replaces.
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        mDisposable = new CompositeDisposable();
        // Inflated once here so that updateNameAndAvatars and getAliToken work on the same
        // headerView and rootView instances.
        rootView = View.inflate(this, R.layout.layout_group_head, null);
        headerView = rootView.findViewById(R.id.imageView);


        // The retry action of the multi-state page reruns loadData, which repeats both server
        // requests.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });

        // Reloads only the member grid whenever UPDATE_GROUP_USER is posted; the subscription is
        // disposed in onDestroy.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_GROUP_USER, Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                getGroupUserInfo();
            }
        });

        // With five columns, a full grid of 20 tiles (18 members plus 2 tiles for an owner, or 19
        // plus 1 for a member) fills four rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        userInfoAdapter = new GroupUserInfoAdapter(userInfoModelList);
        binding.recyclerView.setAdapter(userInfoAdapter);
        userInfoAdapter.notifyDataSetChanged();
        // Reads the stored notification setting of this group conversation. Only DO_NOT_DISTURB
        // turns the switch on, and an error leaves it off.
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    binding.switchButton.startAnimate();
                    binding.switchButton.setChecked(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void loadData() {
        // The two requests run independently, so either callback may arrive first.
        getGroupUserInfo();
        getAllGroupInfo(groupId);
    }

    /**
     * Posts the group id as a JSON body. On code 0 it rebuilds the grid, the title count, the
     * more-members row, the owner flag and userIds.
     */
    public void getGroupUserInfo() {
        RequestGroupUserInfoModel requestGroupUserInfoModel = new RequestGroupUserInfoModel();
        requestGroupUserInfoModel.groupId = groupId;
        // Builds the JSON media type used for the Gson-serialized body; the other POSTs in this
        // class build theirs the same way.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestGroupUserInfoModel),
                JSON);
        PostRequest post = EasyHttp.post(this).api(new GroupUserInfoListApi())
                .body(body);
        post.request(new HttpCallback<MDatas<GroupUserInfoModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<GroupUserInfoModel, Object> result) {
                super.onSucceed(result);
                // Any other response code leaves the screen as it was.
                if (result.getCode() == 0) {
                    if (result.getData().isOwner) {
                        binding.bottom.setText("解散并删除群聊");
                    } else {
                        binding.bottom.setText("退出群聊");
                    }
                    // The title counts every member returned, not only those shown in the grid.
                    if (result.getData() != null && result.getData().members != null) {
                        setTitle("群组信息(" + result.getData().members.size() + ")");
                    } else {
                        setTitle("群组信息(0)");
                    }
                    isOwner = result.getData().isOwner;
                    // With no members returned, the previous grid contents and userIds stay in
                    // place.
                    if (result.getData() != null && result.getData().members != null && result.getData().members.size() > 0) {
                        userInfoModelList.clear();
                        // A single empty UserInfo serves as every placeholder tile; only its
                        // position tells the tiles apart.
                        GroupUserInfoModel.UserInfo userInfo = new GroupUserInfoModel.UserInfo();
                        // Copies the first 18 members for an owner or the first 19 for a member,
                        // leaving room for the action tiles.
                        for (int i = 0; i < result.getData().members.size(); i++) {
                            if (isOwner) {
                                if (i < 18) {
                                    userInfoModelList.add(result.getData().members.get(i));
                                }
                            } else {
                                if (i < 19) {
                                    userInfoModelList.add(result.getData().members.get(i));
                                }
                            }
                        }
                        // The more-members row appears only when members were cut off. With 25
                        // members an owner sees 18 and the row shows; a member in a 19-member
                        // group sees all 19 and the row is hidden.
                        if (isOwner) {
                            if (result.getData().members.size() <= 18) {
                                binding.moreUserLayout.setVisibility(View.GONE);
                            } else {
                                binding.moreUserLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (result.getData().members.size() <= 19) {
                                binding.moreUserLayout.setVisibility(View.GONE);
                            } else {
                                binding.moreUserLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // An owner gets two trailing tiles, add then delete, and a member gets
                        // only the add tile. For 25 members an owner list becomes 18 + 2 = 20
                        // entries.
                        if (result.getData().isOwner) {
                            userInfoModelList.add(userInfo);
                        }
                        userInfoModelList.add(userInfo);
                        // The adapter is told the owner flag before the list is set, so it can
                        // draw the trailing tiles to match.
                        userInfoAdapter.setIsOwner(result.getData().isOwner);
                        userInfoAdapter.setList(userInfoModelList);
                        userInfoAdapter.notifyDataSetChanged();
                        userIds.clear();
                        if (result.getData().isOwner) {
                            // Skips the trailing placeholders: for an owner list of 20 entries
                            // this collects ids 0 to 17, and for a member list of 20 it collects
                            // ids 0 to 18.
                            for (int i = 0; i < userInfoModelList.size() - 2; i++) {
                                userIds.add(userInfoModelList.get(i).id);
                            }
                        } else {
                            for (int i = 0; i < userInfoModelList.size() - 1; i++) {
                                userIds.add(userInfoModelList.get(i).id);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Fetches the group record. On code 0 with data it updates groupName, pushes the name and head
     * image to Rong's group cache, stores groupInfoModel and shows the name.
     */
    public void getAllGroupInfo(String groupId) {
        EasyHttp.post(this).api(new GroupInfoApi(groupId))
                .request(new HttpCallback<MDatas<GroupInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupInfoModel, Object> result) {
                        super.onSucceed(result);
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                groupName = result.getData().groupName;
                                // Refreshes the cache so that chat views drawn by the Rong UI show
                                // the current name and avatar.
                                Group group1 = new Group(result.getData().id, result.getData().groupName, Uri.parse(result.getData().headImg));
                                RongIM.getInstance().refreshGroupInfoCache(group1);
                                groupInfoModel = result.getData();
                                binding.groupName.setText(result.getData().groupName);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initListener() {
        // Routes taps by position from the end of the list. For an owner list of 20 entries,
        // position 19 opens member removal, position 18 opens member adding and anything lower
        // opens that user's home page. For a member, only the last position opens adding.
        userInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tap is handled only when XClickUtil.isFastDoubleClick(view, 1000) returns
                // true.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (isOwner) {
                        if (position == userInfoModelList.size() - 1) {
                            Intent intent = new Intent(GroupInfoActivity.this, DeleteGroupUserActivity.class);
                            intent.putExtra("groupName", groupName);
                            intent.putExtra("groupId", groupId);
                            startActivity(intent);
                        } else if (position == userInfoModelList.size() - 2) {
                            Intent intent = new Intent(GroupInfoActivity.this, AddGroupUserActivity.class);
                            intent.putIntegerArrayListExtra("userIds", userIds);
                            intent.putExtra("groupName", groupName);
                            intent.putExtra("groupId", groupId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(GroupInfoActivity.this, UserHomeActivity.class);
                            intent.putExtra("id", userInfoModelList.get(position).id);
                            startActivity(intent);
                        }
                    } else {
                        if (position == userInfoModelList.size() - 1) {
                            Intent intent = new Intent(GroupInfoActivity.this, AddGroupUserActivity.class);
                            intent.putIntegerArrayListExtra("userIds", userIds);
                            intent.putExtra("groupName", groupName);
                            intent.putExtra("groupId", groupId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(GroupInfoActivity.this, UserHomeActivity.class);
                            intent.putExtra("id", userInfoModelList.get(position).id);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // Writes the group's notification setting: checked stores DO_NOT_DISTURB and unchecked
        // stores NOTIFY. Neither result callback acts on the outcome, so the switch is not
        // reverted if the call fails.
        binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            groupId,
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                } else {
                    RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            groupId,
                            Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Opens the full member list for this group.
     */
    public void checkAllUser(View view) {
        Intent intent = new Intent(this, GroupAllUserInfoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        startActivity(intent);
    }

    /**
     * Shows a confirmation dialog whose text depends on isOwner; only confirming calls
     * dissolutionAndExit.
     */
    public void deleteAndExit(View view) {
        if (isOwner) {
            content = "确定要解散群聊吗？";
        } else {
            content = "确定要退出群聊吗？";
        }
        new XPopup.Builder(GroupInfoActivity.this)
                .asCustom(new CustomTextDialog(GroupInfoActivity.this)
                        .setTitle("温馨提示")
                        .setContent(content)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dissolutionAndExit();
                            }
                        }, null)).show();
    }

    /**
     * An owner dissolves the group. Otherwise the user leaves, and the response carries the
     * remaining members that drive the avatar rebuild chain.
     */
    public void dissolutionAndExit() {
        if (isOwner) {
            RequestDissolutionGroupModel requestDissolutionGroupModel = new RequestDissolutionGroupModel();
            requestDissolutionGroupModel.groupId = groupId;
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestDissolutionGroupModel),
                    JSON);
            PostRequest post = EasyHttp.post(this).api(new DissolutionGroupApi())
                    .body(body);
            post.request(new HttpCallback<MDatas<Object, Object>>(this) {
                @Override
                public void onSucceed(MDatas<Object, Object> result) {
                    super.onSucceed(result);
                    // Drops the local conversation and its messages so the dissolved group
                    // disappears from chat lists on this device.
                    RongIMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                    // Asks any subscribed group list screen to refresh.
                    RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, false);
                    ToastUtils.show("解散成功");
                    GroupInfoActivity.this.finish();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                }
            });
        } else {
            // The leave request sends only groupId, wrapped in RequestJoinGroupModel and posted to
            // DeleteGroupUserApi.
            RequestJoinGroupModel requestJoinGroupModel = new RequestJoinGroupModel();
            requestJoinGroupModel.groupId = groupId;
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestJoinGroupModel),
                    JSON);
            PostRequest post = EasyHttp.post(this).api(new DeleteGroupUserApi())
                    .body(body);
            post.request(new HttpCallback<MDatas<GroupUserInfoModel, Object>>(this) {
                @Override
                public void onSucceed(MDatas<GroupUserInfoModel, Object> result) {
                    super.onSucceed(result);
                    // The local conversation is cleared before the remaining members are checked,
                    // so it is gone even if no avatar update follows.
                    RongIMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                    // When no members remain, the chain stops here and this screen stays open.
                    if (result.getData().members != null && result.getData().members.size() > 0) {
                        // The first remaining member becomes the ownerId sent in updateGroupInfo.
                        userId = result.getData().members.get(0).id;
                        updateNameAndAvatars(result.getData().members);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                }
            });
        }
    }

    /**
     * After a confirmation, clears the group's local messages, with a toast on success, and
     * requests removal of the server-side history.
     */
    public void clearMessage(View view) {
        new XPopup.Builder(GroupInfoActivity.this)
                .asCustom(new CustomBottomDialog(GroupInfoActivity.this)
                        .setTitle("确定清除聊天记录？")
                        .setOnClickConfirmListener(new CustomBottomDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,
                                        groupId,  //Id of the target conversation.
                                        new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean bool) {
                                                ToastUtils.show("清除成功");
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        });
                                // Sent right after the local clear is started, without waiting for
                                // it, and with the current time as the cutoff and no callback.
                                RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP, groupId, System.currentTimeMillis(), null);
                            }
                        })).show();
    }

    /**
     * Passes groupInfoModel, which is still null if the group-info request has not succeeded yet.
     */
    public void searchMessage(View view) {
        Intent intent = new Intent(this, SearchHistoryMessageActivity.class);
        intent.putExtra("groupInfoModel", groupInfoModel);
        startActivity(intent);
    }

    /**
     * Opens the report screen with report type 3 and the group id as its target.
     */
    public void report(View view) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("report_type", 3);
        intent.putExtra("id", groupId);
        startActivity(intent);
    }

    //修改群名称标志
    private static final int UPDATE_GROUP_REQUEST_CODE = 557;

    /**
     * Only a group owner, as given by groupInfoModel.groupOwner, may open the rename screen. A
     * RESULT_OK return with UPDATE_GROUP_REQUEST_CODE makes onActivityResult reload the group
     * record.
     */
    public void editGroupName(View view) {
        if (groupInfoModel.groupOwner) {
            Intent intent = new Intent(this, EditGroupNameActivity.class);
            intent.putExtra("groupInfoModel", groupInfoModel);
            startActivityForResult(intent, UPDATE_GROUP_REQUEST_CODE);
        } else {
            ToastUtils.show("只有群主才能修改群名片");
        }
    }

    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Builds a composite avatar from at most nine member images and draws it into headerView. Its
     * completion callback starts the upload chain with the collected names.
     */
    public void updateNameAndAvatars(List<GroupUserInfoModel.UserInfo> membersList) {
        List<String> urls = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < membersList.size(); i++) {
            // Only the first nine members are used. With 12 members, members 0 to 8 supply images
            // and names, and the loop still runs to the end without adding more.
            if (urls.size() < 9) {
                // Appends an OSS image-processing query that asks the server for a 100x100 filled
                // crop, keeping each downloaded tile small.
                urls.add(membersList.get(i).headImg + "?x-oss-process=image/resize,m_fill,h_100,w_100");
                // Each name is followed by a separator, so the built string also ends with one.
                stringBuffer.append(membersList.get(i).userName);
                stringBuffer.append("、");
            }
        }

        String[] urls2 = urls.toArray(new String[urls.size()]);

        // Configures CombineBitmap with the WeChat-style layout, gap color, placeholder image and
        // the URL array. It targets headerView inside the off-screen rootView, not a visible view.
        CombineBitmap.init(GroupInfoActivity.this)
                .setLayoutManager(new WechatLayoutManager())
                .setSize(44)
                .setGap(1)
                .setGapColor(getResources().getColor(R.color.color_211E1B))
                .setPlaceholder(R.mipmap.quexing_icon_nan)
                .setUrls(urls2)
                .setImageView(headerView)
                .setOnSubItemClickListener(new OnSubItemClickListener() {
                    @Override
                    public void onSubItemClick(int position) {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // Once the composite is done, the chain continues by requesting an upload
                        // token.
                        getAliToken(stringBuffer.toString());
                    }

                    @Override
                    public void onStart() {

                    }
                })
                .build();
    }

    /**
     * Requests an OSS upload token. On success it renders rootView through
     * ImageUtils.createBitmap3, at 42dp by 42dp on the dark background color, writes the bitmap to
     * a file and uploads that file.
     */
    public void getAliToken(String stringBuffer) {
        // Bound to an application-wide lifecycle instead of this activity.
        PostRequest post = EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi());
        post.request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<AliTokenModel, Object> result) {
                super.onSucceed(result);
                // The dp sizes are converted to pixels first, so the saved image matches the
                // screen density.
                Bitmap bitmap = ImageUtils.createBitmap3(rootView, BGAQRCodeUtil.dp2px(GroupInfoActivity.this, 42), BGAQRCodeUtil.dp2px(GroupInfoActivity.this, 42), Color.parseColor("#211E1B"));
                File file = FileUtils.getInstance().getFile(bitmap, GroupInfoActivity.this);
                upFile2(result.getData(), file.getAbsolutePath());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.show("上传失败");
            }
        });
    }

    /**
     * Uploads the file with the token. A successful upload with a non-empty public URL continues
     * to updateGroupInfo; every failure path only shows a toast.
     */
    public void upFile2(AliTokenModel aliTokenModel, String filepath) {
        AliUpFileUtils.initOSSClient(this, filepath, aliTokenModel, new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS oss) {
                // Builds the public URL of the uploaded object from the token's bucket name and
                // the stored file name.
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (url != null && !url.isEmpty()) {
                    updateGroupInfo(url);
                } else {
                    ToastUtils.show("上传失败");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.show("上传失败");
            }

            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }



    /**
     * Saves the group with the new picture URL, the current name and the new ownerId. On success
     * it refreshes Rong's cache, asks group lists to reload and closes the screen.
     */
    public void updateGroupInfo(String groupImg) {
        RequestUpdateAllGroupInfoModel requestUpdateAllGroupInfoModel = new RequestUpdateAllGroupInfoModel();
        // groupInfoModel must already be loaded here, since both the id and the name come from it.
        requestUpdateAllGroupInfoModel.groupId = groupInfoModel.id;
        requestUpdateAllGroupInfoModel.groupImg = groupImg;
        requestUpdateAllGroupInfoModel.ownerId = userId;
        requestUpdateAllGroupInfoModel.groupName = groupInfoModel.groupName;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestUpdateAllGroupInfoModel),
                JSON);
        PostRequest post = EasyHttp.post(this).api(new UpdateAllGroupInfoApi())
                .body(body);
        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                // Rebuilds the cached Rong group entry with the new picture so chat views show it
                // without waiting for a reload.
                Group group1 = new Group(groupInfoModel.id, requestUpdateAllGroupInfoModel.groupName, Uri.parse(groupImg));
                RongIM.getInstance().refreshGroupInfoCache(group1);
                RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, false);
                // Only the leave path reaches this method, so the toast reports a successful exit.
                ToastUtils.show("退出成功");
                GroupInfoActivity.this.finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_GROUP_REQUEST_CODE:
                    getAllGroupInfo(groupId);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.clear();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
