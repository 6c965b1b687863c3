/*
 * Shows the members of one chat group in a five-column grid and lets the user open a member's home
 * page or go on to add or remove members. The group id and name arrive as intent extras. loadData
 * posts the id as a JSON body and, on a usable reply, rebuilds the shared userInfoModelList: the
 * members, then one trailing slot for adding, plus one more for removing when the user owns the
 * group. It also rebuilds userIds from the real members. The click handler relies on that layout
 * and maps the last one or two positions to the add and delete screens. A retry on the state page
 * and an UPDATE_GROUP_USER event on RxBus both rerun loadData, and the subscription is disposed in
 * onDestroy.
 */
package com.garrilix.hualu.rongim.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityGroupAllUserBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rongim.adapter.GroupUserInfoAdapter;
import com.garrilix.hualu.rongim.api.GroupUserInfoListApi;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;
import com.garrilix.hualu.rongim.model.RequestGroupUserInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * desc: 群用户列表
 */
public class GroupAllUserInfoActivity extends BaseDarkUiActivity {

    /**
     * Both come from the launching intent and are passed on unchanged to the add and delete
     * screens.
     */
    private String groupId, groupName;
    /**
     * Set only by a successful load and false until then, so a click before the first reply
     * follows the non-owner layout.
     */
    private boolean isOwner;
    private GroupUserInfoAdapter userInfoAdapter;
    private ActivityGroupAllUserBinding binding;
    private Disposable subscribe;

    /**
     * Ids of the real members only, without the trailing slots; handed to the add screen as an
     * integer list extra.
     */
    private ArrayList<Integer> userIds = new ArrayList<>();

    /**
     * Backing list shared with the adapter: members first, then one placeholder UserInfo for the
     * add slot and, when isOwner, a second one for the delete slot.
     */
    private ArrayList<GroupUserInfoModel.UserInfo> userInfoModelList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater mInflater, ViewGroup mpContainer) {
        binding = ActivityGroupAllUserBinding.inflate(mInflater,mpContainer,false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        // The list is still empty here; items appear only after loadData succeeds.
        userInfoAdapter = new GroupUserInfoAdapter(userInfoModelList);
        binding.recyclerView.setAdapter(userInfoAdapter);
        userInfoAdapter.notifyDataSetChanged();
        // The state container wraps the root view, and its retry action simply fetches the list
        // again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
        // Any UPDATE_GROUP_USER event reloads the list whatever Boolean it carries, so changes
        // made on the add or delete screens show up here.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_GROUP_USER, Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestGroupUserInfoModel requestGroupUserInfoModel = new RequestGroupUserInfoModel();
        requestGroupUserInfoModel.groupId = groupId;
        // The body is RequestGroupUserInfoModel with only groupId set, serialized to JSON by the
        // shared Gson instance.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestGroupUserInfoModel), JSON);
        EasyHttp.post(this)
                .api(new GroupUserInfoListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<GroupUserInfoModel,Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<GroupUserInfoModel,Object> result) {
                        super.onSucceed(result);
                        // A reply with a non-zero code, no data or an empty member list changes
                        // nothing, so the old list, title and userIds stay as they were.
                        if(result.getCode() == 0 && result.getData() != null && result.getData().members.size() > 0){
                            userInfoModelList.clear();
                            // The count in the title covers members only, because it is taken
                            // before the placeholders are added.
                            setTitle("群组信息("+result.getData().members.size()+")");
                            isOwner = result.getData().isOwner;
                            // The same empty UserInfo stands in for each action slot; the adapter
                            // is told isOwner so it can draw those slots differently from members.
                            GroupUserInfoModel.UserInfo userInfo = new GroupUserInfoModel.UserInfo();
                            userInfoModelList.addAll(result.getData().members);
                            // For an owner the list ends with the add slot and then the delete
                            // slot. With 3 members the list holds 5 items, with add at position 3
                            // and delete at position 4.
                            if(result.getData().isOwner){
                                userInfoModelList.add(userInfo);
                            }
                            userInfoModelList.add(userInfo);
                            userInfoAdapter.setIsOwner(result.getData().isOwner);
                            userInfoAdapter.setList(userInfoModelList);
                            userInfoAdapter.notifyDataSetChanged();

                            userIds.clear();
                            // The loop bound drops the trailing slots. With 3 members and isOwner
                            // the size is 5 and i runs 0 to 2; without it the size is 4 and i
                            // still runs 0 to 2.
                            if(result.getData().isOwner){
                                for (int i = 0; i < userInfoModelList.size()-2; i++) {
                                    userIds.add(userInfoModelList.get(i).id);
                                }
                            }else {
                                for (int i = 0; i < userInfoModelList.size()-1; i++) {
                                    userIds.add(userInfoModelList.get(i).id);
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

    @Override
    public void initListener() {
        // Positions are checked against the current list size, so they only line up while the list
        // keeps the layout built in loadData.
        userInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (isOwner){
                    //群主
                    if (i == userInfoModelList.size() - 1){
                        //删除人
                        Intent intent = new Intent(GroupAllUserInfoActivity.this, DeleteGroupUserActivity.class);
                        // The delete screen receives only the group id and name.
                        intent.putExtra("groupId",groupId);
                        intent.putExtra("groupName",groupName);
                        startActivity(intent);
                    }else if (i == userInfoModelList.size() - 2){
                        //添加人
                        Intent intent = new Intent(GroupAllUserInfoActivity.this, AddGroupUserActivity.class);
                        // The add screen gets the member ids collected in loadData along with the
                        // group id and name.
                        intent.putIntegerArrayListExtra("userIds",userIds);
                        intent.putExtra("groupName",groupName);
                        intent.putExtra("groupId",groupId);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(GroupAllUserInfoActivity.this,UserHomeActivity.class);
                        // Any other position is a real member, and its id opens that user's home
                        // page.
                        intent.putExtra("id",userInfoModelList.get(i).id);
                        startActivity(intent);
                    }
                }else {
                    //不是群主
                    if (i == userInfoModelList.size() - 1){
                        //添加人
                        Intent intent = new Intent(GroupAllUserInfoActivity.this, AddGroupUserActivity.class);
                        // Without owner rights the single trailing slot is the add action, so only
                        // the last position leads off the member list.
                        intent.putIntegerArrayListExtra("userIds",userIds);
                        intent.putExtra("groupName",groupName);
                        intent.putExtra("groupId",groupId);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(GroupAllUserInfoActivity.this,UserHomeActivity.class);
                        intent.putExtra("id",userInfoModelList.get(i).id);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops reload events from reaching an activity that has been destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
