/*
 * Renames a group. The save button checks that the trimmed text is not blank and posts the group
 * id with the new name. On success it refreshes the group cache with the existing image,
 * broadcasts the new name and a list reload over RxBus, and returns RESULT_OK. groupInfoModel,
 * read from the intent in initView, must be present before saving.
 */
package com.garrilix.hualu.rongim.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityEditGroupNameBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rongim.api.UpdateGroupInfoApi;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.RequestUpdateGroupInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.XClickUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditGroupNameActivity extends BaseDarkUiActivity {
    private ActivityEditGroupNameBinding binding;
    private GroupInfoModel groupInfoModel;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityEditGroupNameBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("修改群昵称");
        setShapeText("保存");
        // Supplies the group id and the current image URL used when saving; it is read from the
        // serializable extra "groupInfoModel".
        groupInfoModel = (GroupInfoModel) getIntent().getSerializableExtra("groupInfoModel");
    }

    @Override
    public void loadData() {
        // There is nothing to fetch here, so the state page is turned off and the form is shown as
        // it is.
        isShowStatePage = false;
    }

    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (binding.editName.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入新的群名称");
            } else {
                updateGroupName();
            }
        }
    }

    public void updateGroupName() {
        RequestUpdateGroupInfoModel model = new RequestUpdateGroupInfoModel();
        model.groupId = groupInfoModel.id;
        model.groupName = binding.editName.getText().toString().trim();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this)
                .api(new UpdateGroupInfoApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        // The image is taken unchanged from groupInfoModel, so only the name
                        // changes in the local cache.
                        Group group = new Group(groupInfoModel.id, binding.editName.getText().toString().trim(), Uri.parse(groupInfoModel.headImg));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                        // Listeners get the trimmed new name directly, so they can update without
                        // a new request.
                        RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_INFO, binding.editName.getText().toString().trim());
                        RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, true);
                        ToastUtils.show("修改成功");
                        setResult(Activity.RESULT_OK);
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
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 10, e.g. typing "abc" shows "3/10". The count
                // includes spaces, while the saved name is trimmed.
                binding.textNum.setText(s.length() + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
