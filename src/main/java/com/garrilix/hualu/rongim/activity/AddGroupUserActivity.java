/*
 * Lets the user pick mutual followers from a paged list, then either creates a new group with them
 * or adds them to an existing group. The intent extras choose the mode: when a list of current
 * member ids is passed, the confirm button calls the join endpoint; otherwise it builds a new
 * group. Both paths draw a grid of up to nine avatars into an off-screen header view, render that
 * view to a file, fetch an OSS upload token and upload the image. The uploaded URL then goes to
 * the create request or the update request, depending on whether a group id was passed. The
 * isCanClick flag lets only one chain run at a time, and count, integerList and the isSelected
 * flags on the loaded rows carry the selection from step to step.
 */
package com.garrilix.hualu.rongim.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.api.EachOtherAttentionApi;
import com.garrilix.hualu.circles.api.EachOtherUserModel;
import com.garrilix.hualu.databinding.ActivityAddGroupUserBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.rongim.adapter.EachOtherAttentionAdapter;
import com.garrilix.hualu.rongim.api.CreateGroupApi;
import com.garrilix.hualu.rongim.api.GroupInfoApi;
import com.garrilix.hualu.rongim.api.JoinGroupApi;
import com.garrilix.hualu.rongim.api.UpdateAllGroupInfoApi;
import com.garrilix.hualu.rongim.combinebitmap.CombineBitmap;
import com.garrilix.hualu.rongim.combinebitmap.layout.WechatLayoutManager;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnProgressListener;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnSubItemClickListener;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestCreateGroupModel;
import com.garrilix.hualu.rongim.model.RequestJoinGroupModel;
import com.garrilix.hualu.rongim.model.RequestUpdateAllGroupInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.AliUpFileUtils;
import com.garrilix.hualu.util.FileUtils;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.ImageUtils;
import com.garrilix.hualu.util.OnAliUpFileListener;
import com.garrilix.hualu.util.StringUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every override here is a hook of the base activity: content inflation, view and listener setup,
 * page loading and the right-hand title button, which acts as the confirm action.
 */
public class AddGroupUserActivity extends BaseDarkUiActivity {

    /**
     * The data-binding layout also gets this activity as its view model, so the layout can refer
     * to it.
     */
    private ActivityAddGroupUserBinding binding;

    /**
     * Holds every row loaded so far across all pages. Each row carries isSelected, set by tapping
     * it, and alreadyExist, which marks users who are already in the group.
     */
    private ArrayList<EachOtherUserModel> attentionListModelList = new ArrayList<>();
    private EachOtherAttentionAdapter attentionAdapter;
    private View emptyView;
    //分页需要
    private int pageNo = 1;
    /**
     * Becomes true on the first load-more and is never set back to false in this class. After
     * that, every load appends to the list instead of replacing it, and retry and failure adjust
     * pageNo.
     */
    private boolean isLoad;

    /**
     * Guards the confirm button. It is cleared on entry and set back to true when a chain stops
     * early or ends.
     */
    private boolean isCanClick = true;

    /**
     * Off-screen layout that holds headerView. Its rendered pixels, not the CombineBitmap result,
     * become the uploaded group avatar.
     */
    private View rootView;
    private ImageView headerView;

    /**
     * Ids of the selected rows, rebuilt on each confirm. The same list instance is sent as
     * groupMembers in both the create request and the join request.
     */
    private List<Integer> integerList = new ArrayList<>();

    /**
     * Number of currently selected rows. Each tap recounts it from scratch, and onClickRight
     * checks it against the 300-member cap.
     */
    private int count = 0;
    /**
     * Ids of the current group members, taken from the intent. A non-empty list switches confirm
     * to add-member mode, and loadData uses it to mark rows that cannot be selected.
     */
    private List<Integer> userIds;

    /**
     * When this is null, upFile2 creates a new group with the uploaded avatar. Otherwise it
     * updates this group's image and name.
     */
    private String groupId;
    private String groupName;
    /**
     * Set from the first member that the join response returns, and sent as ownerId in the group
     * update.
     */
    private int userId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityAddGroupUserBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("添加成员");
        setShapeText("确定");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        attentionAdapter = new EachOtherAttentionAdapter(attentionListModelList);
        binding.recyclerView.setAdapter(attentionAdapter);

        // The empty view is hidden at first, so it shows only after a page has loaded with no rows
        // at all.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("只有互相关注的人才能进群哦");

        attentionAdapter.setEmptyView(emptyView);
        attentionAdapter.getEmptyLayout().setVisibility(View.GONE);
        attentionAdapter.notifyDataSetChanged();

        // getIntegerArrayListExtra returns null when the extra is absent. Every later use checks
        // for null before reading it.
        userIds = getIntent().getIntegerArrayListExtra("userIds");

        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");

        // The retry handler reloads the same page that failed. The retry re-advances a load-more
        // page because onFail stepped pageNo back by one.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // A failed load-more stepped pageNo back, so the retry steps it forward again.
                if (isLoad) {
                    pageNo += 1;
                }
                loadData();
            }
        });

        // Pull-to-refresh is off, so the list grows only through load-more. pageNo therefore only
        // increases, except for the step back after a failed load-more.
        binding.refreshLayout.setEnableRefresh(false);

        //头像view
        rootView = View.inflate(AddGroupUserActivity.this, R.layout.layout_group_head, null);
        // headerView is both the target that CombineBitmap draws the avatar grid into and part of
        // the rootView that getAliToken later renders.
        headerView = rootView.findViewById(R.id.imageView);
    }

    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        // isCanClick blocks a second confirm while the upload and request chain runs. Every branch
        // that stops the chain early, including a failed request, sets it back to true.
        if (isCanClick) {
            isCanClick = false;
            // Add-member mode: the existing member count is added to the selection. For example,
            // 250 members plus 50 selected gives 50 + 250 - 1 = 299, which passes, while 51
            // selected gives 300 and is refused.
            if (userIds != null && userIds.size() > 0) {
                if (count > 0) {
                    if (count + userIds.size() - 1 <= 299) {
                        integerList.clear();
                        // Collects ids in list order from every selected row. Rows marked
                        // alreadyExist can never be selected, so current members are not sent
                        // again.
                        for (int i = 0; i < attentionListModelList.size(); i++) {
                            if (attentionListModelList.get(i).isSelected) {
                                integerList.add(attentionListModelList.get(i).id);
                            }
                        }
                        addUser();
                    } else {
                        ToastUtils.show("群聊人数不得超过300人");
                        isCanClick = true;
                    }
                } else {
                    ToastUtils.show("请选择群成员");
                    isCanClick = true;
                }
            } else {
                // Create mode: the creator plus 1 to 299 invitees keeps the new group at 300 or
                // fewer. Zero selected and more than 299 each get their own message.
                if (count >= 1 && count <= 299) {
                    integerList.clear();
                    for (int i = 0; i < attentionListModelList.size(); i++) {
                        if (attentionListModelList.get(i).isSelected) {
                            integerList.add(attentionListModelList.get(i).id);
                        }
                    }
                    createHeadView();
                } else if (count > 299) {
                    ToastUtils.show("群聊人数不得超过300人");
                    isCanClick = true;
                } else {
                    ToastUtils.show("必须邀请1个人或以上才能创建群");
                    isCanClick = true;
                }
            }
        }
    }

    /**
     * Builds the new group's avatar. The creator's own avatar comes first, unmodified, and then
     * selected avatars are added in list order, each with an OSS resize-to-100x100 suffix, until
     * the list holds nine. Selecting 12 users, for instance, yields the creator plus the first 8
     * selected.
     */
    public void createHeadView() {
        List<String> headUrls = new ArrayList<>();
        //获取自己的头像
        headUrls.add(GlobalUtil.getUserInfo().headImgUrl);
        for (int i = 0; i < attentionListModelList.size(); i++) {
            if (attentionListModelList.get(i).isSelected) {
                if (headUrls.size() < 9) {
                    headUrls.add(attentionListModelList.get(i).headImg + "?x-oss-process=image/resize,m_fill,h_100,w_100");
                }
            }
        }

        // The array is sized exactly, so toArray fills the given array instead of allocating a new
        // one.
        String[] imgArr = headUrls.toArray(new String[headUrls.size()]);

        CombineBitmap.init(AddGroupUserActivity.this)
                .setLayoutManager(new WechatLayoutManager())// 设置布局管理器
                .setSize(44)// 设置组合后Bitmap的大小,单位dp
                .setGap(1)// 格子间隙，单位px
                .setGapColor(getResources().getColor(R.color.color_211E1B))// 格子间隙颜色
                .setPlaceholder(R.mipmap.quexing_icon_nan)// 默认图片
                .setUrls(imgArr)// 设置要组合的图片地址
                .setImageView(headerView)// 如果设置了ImageView，直接显示到ImageView上
                .setOnSubItemClickListener(new OnSubItemClickListener() {
                    @Override
                    public void onSubItemClick(int position) {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        getAliToken();
                    }
                })// 设置回调监听
                .build();
    }

    /**
     * The request is tied to the application lifecycle rather than this activity. On success it
     * renders rootView to a 42dp square bitmap on the dark background colour, writes it to a file
     * and hands the token and the file path to upFile2.
     */
    public void getAliToken() {
        //初始化网络请求
        EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> data) {
                        super.onSucceed(data);
                        //第一步生成图片
                        Bitmap bitmap = ImageUtils.createBitmap3(rootView,
                                BGAQRCodeUtil.dp2px(AddGroupUserActivity.this, 42)
                                , BGAQRCodeUtil.dp2px(AddGroupUserActivity.this, 42)
                                , Color.parseColor("#211E1B"));

                        // The file path, not the bitmap, is what the OSS helper uploads.
                        File file = FileUtils.getInstance().getFile(bitmap, AddGroupUserActivity.this);

                        upFile2(data.getData(), file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show("上传失败");
                        isCanClick = true;
                    }
                });
    }

    /**
     * Uploads the file with the token's credentials. After a successful upload it builds a public
     * URL for the uploaded object from the bucket name and the uploaded file name, and that URL
     * becomes the group image. An empty or missing URL is treated like an upload failure and
     * re-enables the confirm button.
     */
    public void upFile2(AliTokenModel aliTokenModel, String path) {
        AliUpFileUtils.initOSSClient(this, path, aliTokenModel, new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS oss) {
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (url != null && !url.isEmpty()) {
                    if (groupId == null) {
                        createGroup(url);
                    } else {
                        updateAllGroupInfo(url);
                    }
                } else {
                    ToastUtils.show("上传失败");
                    isCanClick = true;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.show("上传失败");
                isCanClick = true;
            }

            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * The default group name is the creator's nickname followed by each selected user's nickname,
     * joined with the separator 、. The trailing separator is cut off and blanks are removed, so
     * creator A with B and C selected sends "A、B、C". The buffer always ends with a separator, so
     * the substring is never negative.
     */
    public void createGroup(String url) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(GlobalUtil.getUserInfo().nickname);
        stringBuffer.append("、");
        for (int i = 0; i < attentionListModelList.size(); i++) {
            if (attentionListModelList.get(i).isSelected) {
                stringBuffer.append(attentionListModelList.get(i).nickname);
                stringBuffer.append("、");
            }
        }

        RequestCreateGroupModel createGroupModel = new RequestCreateGroupModel();
        createGroupModel.groupImg = url;
        // Sends the ids collected in onClickRight. The creator is not added to this list here.
        createGroupModel.groupMembers = integerList;
        createGroupModel.groupName = StringUtil.replaceAllBlank(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
        //构建application/json;UTF-8类型
        MediaType JSONmediaType=MediaType.parse("application/json; charset=utf-8");
        //由于content是JSON数据，所以就调用RequestBody.create的JSON构建请求
        RequestBody body=RequestBody.create(GsonFactory.getSingletonGson().toJson(createGroupModel), JSONmediaType);

        EasyHttp.post(this)
                .api(new CreateGroupApi())
                .body(body)
                .request(new HttpCallback<MDatas<String, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<String, Object> data) {
                        super.onSucceed(data);
                        ToastUtils.show("创建成功");
                        //获取该群信息
                        getAllGroupInfo(data.getData());
                        // Tells other screens listening on RxBus to reload their group lists.
                        RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, true);
                        //进入会话界面
                        Conversation.ConversationType type = Conversation.ConversationType.GROUP;
                        // The conversation title is the same derived name that was sent as
                        // groupName.
                        RongIM.getInstance().startConversation(AddGroupUserActivity.this, type, data.getData() + "", StringUtil.replaceAllBlank(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1)));

                        RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, data.getData() + "", false);
                        //设置系统消息置顶
                        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000000", true);
                        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000001", true);
                        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000002", true);
                        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000003", true);
                        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000004", true);
                        RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000005", true);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd re-enables the button after both success and failure, so onFail
                        // needs no reset of its own.
                        super.onEnd(call);
                        isCanClick = true;
                    }
                });
    }

    //更新群头像
    public void updateAllGroupInfo(String url) {
        RequestUpdateAllGroupInfoModel groupInfoModel = new RequestUpdateAllGroupInfoModel();
        groupInfoModel.groupId = groupId;
        groupInfoModel.groupImg = url;
        groupInfoModel.ownerId = userId;
        groupInfoModel.groupName = groupName;

        //构建application/json;UTF-8类型
        MediaType JSONmediaType = MediaType.parse("application/json; charset=utf-8");
        //由于content是JSON数据，所以就调用RequestBody.create的JSON构建请求
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(groupInfoModel), JSONmediaType);

        EasyHttp.post(this)
                .api(new UpdateAllGroupInfoApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        //刷新融云群信息缓存  这样就可以让融云SDK认为这个群组名称和url已经发生了改变
                        Group group = new Group(groupId, groupInfoModel.groupName, Uri.parse(url));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                        RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, true);
                        ToastUtils.show("添加成功");
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isCanClick = true;
                    }

                });
    }

    /**
     * Posts the selected ids to join the group. The join response's member list then drives the
     * avatar rebuild, so the new avatar shows the group's members as the server returns them. An
     * empty member list ends the chain with no avatar change.
     */
    public void addUser() {
        RequestJoinGroupModel joinGroupModel = new RequestJoinGroupModel();
        joinGroupModel.groupId = groupId;
        joinGroupModel.groupMembers = integerList;
        //构建application/json;UTF-8类型
        MediaType JSONmediaType = MediaType.parse("application/json; charset=utf-8");
        //由于content是JSON数据，所以就调用RequestBody.create的JSON构建请求
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(joinGroupModel), JSONmediaType);

        EasyHttp.post(this)
                .api(new JoinGroupApi())
                .body(body)
                .request(new HttpCallback<MDatas<GroupUserInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupUserInfoModel, Object> data) {
                        super.onSucceed(data);
                        if (data.getData().members != null && data.getData().members.size() > 0) {
                            // Only the first returned member's id is kept, and updateAllGroupInfo
                            // later sends it as the owner id.
                            userId = data.getData().members.get(0).id;
                            updateNameAndAvatars(data.getData().members);
                        } else {
                            isCanClick = true;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isCanClick = true;
                    }
                });
    }

    /**
     * Same grid as createHeadView, but built from the server's member list: the first nine
     * members, each with the resize suffix, and no separate creator avatar.
     */
    public void updateNameAndAvatars(List<GroupUserInfoModel.UserInfo> list) {
        List<String> headUrls = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (headUrls.size() < 9) {
                headUrls.add(list.get(i).headImg + "?x-oss-process=image/resize,m_fill,h_100,w_100");
            }
        }

        String[] imgArr = headUrls.toArray(new String[headUrls.size()]);

        CombineBitmap.init(AddGroupUserActivity.this)
                .setLayoutManager(new WechatLayoutManager())// 设置布局管理器
                .setSize(44)// 设置组合后Bitmap的大小,单位dp
                .setGap(1)// 格子间隙，单位px
                .setGapColor(getResources().getColor(R.color.color_211E1B))// 格子间隙颜色
                .setPlaceholder(R.mipmap.quexing_icon_nan)// 默认图片
                .setUrls(imgArr)// 设置要组合的图片地址
                .setImageView(headerView)// 如果设置了ImageView，直接显示到ImageView上
                .setOnSubItemClickListener(new OnSubItemClickListener() {
                    @Override
                    public void onSubItemClick(int position) {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // Continues into the same token, render and upload chain. Because groupId
                        // is set in this mode, upFile2 routes the URL to updateAllGroupInfo.
                        getAliToken();
                    }
                })// 设置回调监听
                .build();
    }

    //只在创建群聊成功后调用
    public void getAllGroupInfo(String groupId) {
        EasyHttp.post(new ApplicationLifecycle())
                .api(new GroupInfoApi(groupId))
                .request(new HttpCallback<MDatas<GroupInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupInfoModel, Object> data) {
                        super.onSucceed(data);
                        if (data.getCode() == 0) {
                            if (data.getData() != null) {
                                Group group = new Group(groupId, data.getData().groupName, Uri.parse(data.getData().headImg));
                                // Keeps the new group unpinned, the same as the call made right
                                // after creation.
                                RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, groupId, false);
                                RongIM.getInstance().refreshGroupInfoCache(group);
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
    public void loadData() {
        EasyHttp.get(this)
                .api(new EachOtherAttentionApi()
                        .setCurrentPage(pageNo)
                        .setPageSize(30)
                )
                .request(new HttpCallback<MDatas<List<EachOtherUserModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<EachOtherUserModel>, Object> data) {
                        super.onSucceed(data);
                        // The spinner stops on every successful response, even when the code is
                        // non-zero and the list is left unchanged.
                        binding.refreshLayout.finishLoadMore();
                        if (data.getCode() == 0) {
                            if (!isLoad) {
                                attentionListModelList.clear();
                            }
                            if (data.getData() == null || data.getData().size() < 30) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            if (data.getData() != null) {
                                if (userIds != null && userIds.size() > 0) {
                                    //已在群里的成员标记为已存在
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        for (int j = 0; j < userIds.size(); j++) {
                                            if (data.getData().get(i).id == userIds.get(j)) {
                                                data.getData().get(i).alreadyExist = true;
                                            }
                                        }
                                    }
                                    attentionListModelList.addAll(data.getData());
                                } else {
                                    attentionListModelList.addAll(data.getData());
                                }
                            }
                            // The adapter is given the same list object this activity keeps
                            // editing, so later changes to the rows show up after a notify call.
                            attentionAdapter.setList(attentionListModelList);
                            // The empty view shows only when no page has produced any rows, not
                            // when a single load-more page comes back empty.
                            if (attentionListModelList != null && attentionListModelList.size() > 0) {
                                attentionAdapter.getEmptyLayout().setVisibility(View.GONE);
                            } else {
                                attentionAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }
                            attentionAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed page stops the load-more spinner with a failure state. pageNo
                        // was already advanced, so a failed load-more steps it back and the next
                        // load-more asks for the same page again.
                        binding.refreshLayout.finishLoadMore(false);
                        if (isLoad) {
                            pageNo -= 1;
                        }
                    }

                });
    }

    @Override
    public void initListener() {
        //切换选中状态并重新统计选中人数
        attentionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!attentionListModelList.get(position).alreadyExist) {
                    attentionListModelList.get(position).isSelected = !attentionListModelList.get(position).isSelected;
                    attentionAdapter.setList(attentionListModelList);
                    // The payload lets the adapter redraw just the selection mark instead of
                    // rebinding the whole row.
                    adapter.notifyItemChanged(position, R.id.rongImageView);
                    count = 0;
                    for (int i = 0; i < attentionListModelList.size(); i++) {
                        if (attentionListModelList.get(i).isSelected) {
                            count++;
                        }
                    }
                }
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo += 1;
                isLoad = true;
                loadData();
            }
        });
    }
}
