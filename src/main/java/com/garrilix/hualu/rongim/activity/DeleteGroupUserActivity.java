/*
 * Shows the group's members except the current user so some can be selected and removed, then
 * rebuilds and uploads the group avatar from the remaining members. loadData fills
 * userInfoModelList, and each item tap toggles isSelected and recounts count. The confirm button
 * calls deleteUser, which posts the selected ids. Its response feeds updateNameAndAvatars, which
 * draws a grid image into headerView inside the off-screen rootView. When that image is done,
 * getAliToken, upFile2 and updateGroupInfo run in turn: get an upload token, upload the rendered
 * rootView, then save the new image URL with groupName and userId as owner.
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
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityDeleteGroupUserBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.rongim.adapter.DeleteGroupUserAdapter;
import com.garrilix.hualu.rongim.api.DeleteGroupUserApi;
import com.garrilix.hualu.rongim.api.GroupUserInfoListApi;
import com.garrilix.hualu.rongim.api.UpdateAllGroupInfoApi;
import com.garrilix.hualu.rongim.combinebitmap.CombineBitmap;
import com.garrilix.hualu.rongim.combinebitmap.layout.WechatLayoutManager;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnProgressListener;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnSubItemClickListener;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestGroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestJoinGroupModel;
import com.garrilix.hualu.rongim.model.RequestUpdateAllGroupInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.AliUpFileUtils;
import com.garrilix.hualu.util.FileUtils;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.ImageUtils;
import com.garrilix.hualu.util.OnAliUpFileListener;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeleteGroupUserActivity extends BaseDarkUiActivity {
    private ActivityDeleteGroupUserBinding binding;
    /**
     * Backs the adapter directly; every selection flag and the ids sent for deletion are read from
     * this list.
     */
    private ArrayList<GroupUserInfoModel.UserInfo> userInfoModelList = new ArrayList<>();
    /**
     * Reused buffer of the selected member ids sent in the delete request; cleared at the start of
     * each deleteUser call.
     */
    private List<Integer> integerList = new ArrayList<>();
    private DeleteGroupUserAdapter userAdapter;
    private int count;//计算被选中的
    /**
     * Inflated but never attached to the window; it is rendered to a bitmap for the upload, and
     * headerView is the image inside it that receives the combined avatar.
     */
    private View rootView;
    private ImageView headerView;
    private String groupName;
    private String groupId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityDeleteGroupUserBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("删除成员");
        setShapeText("确定");
        // The empty view is made here but hidden below, so it does not show before the first load;
        // loadData and deleteUser switch it on only when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView message = emptyView.findViewById(R.id.dataTip);
        message.setText("还没有群成员，快去邀请你的密友吧");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new DeleteGroupUserAdapter(userInfoModelList);
        binding.recyclerView.setAdapter(userAdapter);
        userAdapter.setEmptyView(emptyView);
        userAdapter.getEmptyLayout().setVisibility(View.GONE);
        userAdapter.notifyDataSetChanged();
        // groupName and groupId come from intent extras and are used as-is in later requests, so
        // they must be supplied by the caller before loadData runs.
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("groupId");
        rootView = View.inflate(this, R.layout.layout_group_head, null);
        headerView = rootView.findViewById(R.id.imageView);
        // Retrying from the multi-state page just repeats the member list request.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
    }

    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // count is kept equal to the number of selected items by the item click listener, so
            // zero means nothing is ticked and only a toast is shown.
            if (count > 0) {
                deleteUser();
            } else {
                ToastUtils.show("请选择要删除的群成员");
            }
        }

    }

    @Override
    public void loadData() {
        RequestGroupUserInfoModel model = new RequestGroupUserInfoModel();
        model.groupId = groupId;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this)
                .api(new GroupUserInfoListApi())
                .body(body)
                .request(new HttpCallback<MDatas<GroupUserInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupUserInfoModel, Object> data) {
                        super.onSucceed(data);
                        // The list is replaced only when the code is 0 and at least one member
                        // came back; otherwise the previous list and empty-view state stay as they
                        // were.
                        if (data.getCode() == 0) {
                            if (data.getData() != null && data.getData().members.size() > 0) {
                                userInfoModelList.clear();
                                for (int i = 0; i < data.getData().members.size(); i++) {
                                    // The current user is left out so they cannot select
                                    // themselves; if they are the only member, the list ends up
                                    // empty and the empty view is shown.
                                    if (data.getData().members.get(i).id != GlobalUtil.getUserInfo().id) {
                                        userInfoModelList.add(data.getData().members.get(i));
                                    }
                                }
                                if (userInfoModelList != null && userInfoModelList.size() > 0) {
                                    userAdapter.getEmptyLayout().setVisibility(View.GONE);
                                } else {
                                    userAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                                }
                                userAdapter.setList(userInfoModelList);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    public void deleteUser() {
        // Ids are collected fresh from the isSelected flags each time, so a repeated confirm never
        // carries over ids from an earlier attempt.
        integerList.clear();
        for (int i = 0; i < userInfoModelList.size(); i++) {
            if (userInfoModelList.get(i).isSelected) {
                integerList.add(userInfoModelList.get(i).id);
            }
        }
        RequestJoinGroupModel model = new RequestJoinGroupModel();
        model.groupId = groupId;
        model.groupMembers = integerList;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this)
                .api(new DeleteGroupUserApi())
                .body(body)
                .request(new HttpCallback<MDatas<GroupUserInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupUserInfoModel, Object> data) {
                        super.onSucceed(data);
                        // This checks the local list, which is not changed by the request, so the
                        // visibility normally stays as it was after loading.
                        if (userInfoModelList != null && userInfoModelList.size() > 0) {
                            userAdapter.getEmptyLayout().setVisibility(View.GONE);
                        } else {
                            userAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        // Only a non-empty member list in the response continues to the avatar
                        // rebuild; the first returned member's id is kept as the owner sent later
                        // in updateGroupInfo.
                        if (data.getData().members != null && data.getData().members.size() > 0) {
                            userId = data.getData().members.get(0).id;
                            updateNameAndAvatars(data.getData().members);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }


    /**
     * Collects up to nine avatar URLs and user names, combines the images into headerView, and
     * starts the token request once the combined bitmap is complete.
     */
    public void updateNameAndAvatars(List<GroupUserInfoModel.UserInfo> list) {
        List<String> urlList = new ArrayList<>();
        StringBuffer nameList = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // The loop visits every member but stops adding after nine, e.g. a 12-member list
            // gives 9 URLs and 9 names.
            if (urlList.size() < 9) {
                // Each URL gets an OSS image-processing query that asks for a 100×100 filled
                // thumbnail, keeping the downloads small.
                urlList.add(list.get(i).headImg + "?x-oss-process=image/resize,m_fill,h_100,w_100");
                // Names are joined with "、" after each one, so members A and B give "A、B、".
                nameList.append(list.get(i).userName + "、");
            }
        }
        String[] urlArray = urlList.toArray(new String[urlList.size()]);
        CombineBitmap.init(this)
                .setLayoutManager(new WechatLayoutManager()) // 设置图片的组合形式
                .setSize(44)  // 组合后Bitmap的尺寸
                .setGap(1)   // 单个图片之间的距离
                .setGapColor(getResources().getColor(R.color.color_211E1B))    // 单个图片间距的颜色
                .setPlaceholder(R.mipmap.quexing_icon_nan)   // 单个图片加载失败的默认显示图片
                .setUrls(urlArray)   // 要加载的图片url数组
                .setImageView(headerView)
                .setOnSubItemClickListener(new OnSubItemClickListener() { // 设置子图片的点击事件
                    @Override
                    public void onSubItemClick(int i) {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // Starting the upload from onComplete makes sure headerView already holds
                        // the combined image when rootView is rendered.
                        getAliToken(nameList.toString());
                    }
                })
                .build();
    }


    public void getAliToken(String name) {

        // The request is tied to the application lifecycle instead of this activity.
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
                        // Renders rootView, including the combined avatar in headerView, at 42dp
                        // square with the given background color, and writes it to a file for
                        // upload.
                        File file = FileUtils.getInstance().getFile(ImageUtils.createBitmap3(rootView, BGAQRCodeUtil.dp2px(DeleteGroupUserActivity.this, 42), BGAQRCodeUtil.dp2px(DeleteGroupUserActivity.this, 42), Color.parseColor("#211E1B")), DeleteGroupUserActivity.this);
                        upFile2(data.getData(), file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show("上传失败");
                    }
                });

    }

    public void upFile2(AliTokenModel aliTokenModel, String path) {
        // Uploads the file at path with the fetched token; each outcome is reported through the
        // listener below.
        AliUpFileUtils.initOSSClient(this, path, aliTokenModel, new OnAliUpFileListener() {
            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel model, OSS oss) {
                // Builds the public URL of the uploaded object from the token's bucket and the
                // file name returned by the upload; a null or empty result counts as a failed
                // upload.
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, model.fileName);
                if (url == null || url.isEmpty()) {
                    ToastUtils.show("上传失败");
                } else {
                    updateGroupInfo(url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtils.show("上传失败");
            }

        });
    }

    /**
     * Saves the new image URL together with groupId, groupName and the owner id taken from
     * deleteUser's response.
     */
    public void updateGroupInfo(String url) {
        RequestUpdateAllGroupInfoModel model = new RequestUpdateAllGroupInfoModel();
        model.groupId = groupId;
        model.groupImg = url;
        model.ownerId = userId;
        model.groupName = groupName;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this)
                .api(new UpdateAllGroupInfoApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        // The local group cache is refreshed with the same name and the new image,
                        // so chat screens show the new avatar without refetching.
                        Group group = new Group(groupId, model.groupName, Uri.parse(url));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                        ToastUtils.show("删除成功");
                        // Other screens listening on these RxBus keys reload the group list and
                        // the member list before this screen closes.
                        RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, false);
                        RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_USER, true);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initListener() {
        // Toggles the tapped member and recounts the whole list, so count always matches the
        // ticked items, e.g. ticking two members and unticking one leaves 1.
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                userInfoModelList.get(i).isSelected = !userInfoModelList.get(i).isSelected;
                userAdapter.setList(userInfoModelList);
                userAdapter.notifyItemChanged(i);
                count = 0;
                for (int j = 0; j < userInfoModelList.size(); j++) {
                    if (userInfoModelList.get(j).isSelected) {
                        count++;
                    }
                }
            }
        });
    }

    /**
     * Owner id sent in updateGroupInfo; it is set only in deleteUser's success callback, so it is
     * 0 until that callback has run.
     */
    private int userId;
}
