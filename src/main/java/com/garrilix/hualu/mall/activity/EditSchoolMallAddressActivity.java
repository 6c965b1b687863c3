/*
 * Lets the user add or edit a school-mall delivery address and sends it to the server. Two intent
 * extras pick the mode: IS_ADD chooses add or edit, and ADDRESS_DATA supplies the address to
 * prefill when editing. The school comes back from SchoolMapActivity through a result launcher and
 * is stored in schoolName, schoolId and schoolDetail. Those fields and sex are shared state that
 * both request builders read, along with the name, phone and house-number inputs. Save and delete
 * each POST through EasyHttp, and the screen closes with RESULT_OK only when the response code is
 * 0.
 */
package com.garrilix.hualu.mall.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityEditSchoolMallAddressBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.api.AddSchoolMallAddressApi;
import com.garrilix.hualu.mall.api.DeleteSchoolMallAddressApi;
import com.garrilix.hualu.mall.api.RequestUpdateSchoolMallAddressModel;
import com.garrilix.hualu.mall.api.UpdateSchoolMallAddressApi;
import com.garrilix.hualu.mall.model.RequestAddSchoolMallAddressModel;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;
import com.garrilix.hualu.util.RegUtils;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditSchoolMallAddressActivity extends BaseDarkUiActivity {
    /**
     * Intent extra key read as a boolean in initView; when it is absent the screen opens in edit
     * mode.
     */
    public static final String IS_ADD = "isAdd";
    /**
     * Intent extra key for a Serializable SchoolMallAddressModel; only edit mode uses it.
     */
    public static final String ADDRESS_DATA = "addressData";

    private ActivityEditSchoolMallAddressBinding binding;

    private ActivityResultLauncher<Intent> launcher;

    private boolean isAdd;

    /**
     * Holds the address passed in for editing; deleteAddress and updateAddress read its id, so
     * both need this to be non-null.
     */
    private SchoolMallAddressModel addressData;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // binding.setViewModel(this) lets the layout call the public click handlers below, such as
        // save, delete, selectSex and addSchoolToMap.
        binding = ActivityEditSchoolMallAddressBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * The three school fields below are set from addressData in edit mode, or from the
     * SchoolMapActivity result in either mode.
     */
    private String schoolName;//学校名称
    private String schoolDetail;//学校位置
    /**
     * A value of 0 means no school is chosen, and addAddress refuses to send while it stays 0.
     */
    private int schoolId;//学校id
    /**
     * true draws the selected icon on nan, and false draws it on nv.
     */
    private boolean sex;//性别

    @Override
    public void initView() {
        isShowStatePage = false;
        getImmersionBar()
                .keyboardEnable(false)
                .init();
        //true 新增 false 编辑
        isAdd = getIntent().getBooleanExtra(IS_ADD, false);
        // Read in both modes, but the add branch never uses it.
        addressData = (SchoolMallAddressModel) getIntent().getSerializableExtra(ADDRESS_DATA);

        // In add mode, addLayout stays visible and addressInfo stays hidden until a school is
        // chosen. The delete button is only made visible in the edit branch.
        if (isAdd) {
            setTitle("新增地址");
            //展示新增布局
            binding.addLayout.setVisibility(View.VISIBLE);
            binding.addressInfo.setVisibility(View.GONE);
        } else {
            setTitle("编辑地址");
            //展示编辑布局
            binding.addLayout.setVisibility(View.GONE);
            binding.addressInfo.setVisibility(View.VISIBLE);
            //展示删除按钮
            binding.deleteButton.setVisibility(View.VISIBLE);
            // If the extra is missing, the inputs stay empty and schoolId stays 0.
            if (addressData != null) {
                schoolName = addressData.schoolName;
                schoolDetail = addressData.addressDetail;
                schoolId = addressData.schoolId;
                sex = addressData.sex;
                // Same drawable swap as selectSex, so the shown selection matches the prefilled
                // sex value.
                if (sex) {
                    binding.nan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbiexuanzhong),
                            null, null, null);
                    binding.nv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbieweixuanzhong),
                            null, null, null);
                } else {
                    binding.nan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbieweixuanzhong),
                            null, null, null);
                    binding.nv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbiexuanzhong),
                            null, null, null);
                }
                binding.school.setText(schoolName);
                binding.schoolDetail.setText(schoolDetail);
                binding.editAddress.setText(addressData.houseNumber);
                binding.editName.setText(addressData.userName);
                binding.editPhone.setText(addressData.userPhone);
            }

        }
        // The launcher is created here, so addSchoolToMap only works after initView has run.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick, or a result with no data, leaves the current school fields and
                // layout unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        Intent intent = result.getData();
                        schoolName = intent.getStringExtra("schoolName");
                        // If the result has no schoolId extra, this falls back to 0. addAddress
                        // then still shows the choose-school toast even though a name is
                        // displayed.
                        schoolId = intent.getIntExtra("schoolId", 0);
                        schoolDetail = intent.getStringExtra("schoolDetail");
                        //展示学校详情布局
                        binding.addLayout.setVisibility(View.GONE);
                        binding.addressInfo.setVisibility(View.VISIBLE);
                        binding.school.setText(schoolName);
                        binding.schoolDetail.setText(schoolDetail);
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * 打开地图选择学校
     * @param view 当前按钮
     */
    public void addSchoolToMap(View view) {
        // The map opens only when XClickUtil.isFastDoubleClick(view, 1000L) returns true. save and
        // delete use the same gate.
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            Intent intent = new Intent(this, SchoolMapActivity.class);
            intent.putExtra("is_update", false);
            // Passes the current schoolId, which is 0 when no school has been chosen yet.
            intent.putExtra("schoolId", schoolId);
            launcher.launch(intent);
        }
    }

    /**
     * 选择性别
     * @param view 当前按钮
     */
    public void selectSex(View view) {
        // Only the nan and nv views change sex; any other view id leaves it as it is.
        if (view.getId() == R.id.nan) {
            binding.nan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbiexuanzhong),
                    null, null, null);
            binding.nv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbieweixuanzhong),
                    null, null, null);
            sex = true;
        } else if (view.getId() == R.id.nv) {
            sex = false;
            binding.nan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbieweixuanzhong),
                    null, null, null);
            binding.nv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_tianxiedizhi_xingbiexuanzhong),
                    null, null, null);
        }
    }

    /**
     *点击保存按钮
     * @param view 当前按钮
     */
    public void save(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            // The mode read once in initView decides which endpoint is called. Both paths check
            // their own input before sending.
            if (isAdd) {
                //新增接口
                addAddress();
            } else {
                //编辑接口
                updateAddress();
            }
        }
    }

    /**
     * 删除地址
     * @param view 当前控件
     */
    public void delete(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            //二次确认
            new XPopup.Builder(this).asCustom(new CustomTextDialog(this).setConfirmText("确定").setConfirmTextColor(R.color.color_02FE71)
                    .setCancelText("取消").setContent("确认删除该条地址吗？")
                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                     @Override
                                     public void onConfirm() {
                                         // Only the confirm callback deletes; cancelling does
                                         // nothing.
                                         deleteAddress();
                                     }
                                 },
                            new CustomTextDialog.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })).show();
        }
    }

    /**
     * 删除地址接口
     */
    public void deleteAddress(){
        // Sends addressData.id without any input checks.
        EasyHttp.post(this)
                .api(new DeleteSchoolMallAddressApi(addressData.id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> model) {
                        super.onSucceed(model);
                        // Only code 0 closes the screen with RESULT_OK so the caller can refresh.
                        // Any other code leaves the screen open, and this callback shows nothing.
                        if (model.getCode() == 0) {
                            ToastUtils.show("删除成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
    /**
     * 校验输入并调用新增地址接口
     */
    public void addAddress() {
        // Example: with no school picked, schoolId is 0, so this toast shows and nothing is sent.
        // Checks run in order and stop at the first failure.
        if (schoolId == 0) {
            ToastUtils.show("请选择收货学校");
            return;
        }
        // The house number is trimmed and passed through StringUtil.replaceAllSpace. If the result
        // is empty, the request is blocked.
        if (StringUtil.replaceAllSpace(binding.editAddress.getText().toString().trim()).isEmpty()) {
            ToastUtils.show("请输入门牌号");
            return;
        }
        if (!contactIsValid()) {
            return;
        }

        // Fills the request from the shared school fields and sex, plus the three inputs, using
        // the same transforms that were just checked.
        RequestAddSchoolMallAddressModel model = new RequestAddSchoolMallAddressModel();
        model.schoolId = schoolId;
        model.schoolName = schoolName;
        model.addressDetail = schoolDetail;
        model.sex = sex;
        model.userName = binding.editName.getText().toString().trim();
        model.userPhone = binding.editPhone.getText().toString().trim();
        model.houseNumber = StringUtil.replaceAllSpace(binding.editAddress.getText().toString().trim());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Gson turns the model into the JSON body, sent with an application/json utf-8 media type.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new AddSchoolMallAddressApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> model) {
                        super.onSucceed(model);
                        // Same success rule as deleteAddress: only code 0 sets RESULT_OK and
                        // finishes.
                        if (model.getCode() == 0) {
                            ToastUtils.show("新增成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Checks the name and phone fields for both the add and the update path, showing the first
     * problem found.
     */
    private boolean contactIsValid() {
        if (binding.editName.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入收货人");
            return false;
        }
        if (binding.editPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return false;
        }
        // Runs only after the empty check passes, so RegUtils.isPhone never sees an empty string.
        if (!RegUtils.isPhone(binding.editPhone.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Builds the update from the current screen state. This path checks the name and phone
     * fields the same way addAddress does.
     */
    public void updateAddress() {
        // This path checks only the contact fields; schoolId and the house number go out as they
        // are.
        if (!contactIsValid()) {
            return;
        }
        RequestUpdateSchoolMallAddressModel model = new RequestUpdateSchoolMallAddressModel();
        // addressData.id identifies which address to update; the other fields reflect the current
        // screen, including any newly picked school.
        model.id = addressData.id;
        model.schoolId = schoolId;
        model.schoolName = schoolName;
        model.addressDetail = schoolDetail;
        model.sex = sex;
        model.userName = binding.editName.getText().toString().trim();
        model.userPhone = binding.editPhone.getText().toString().trim();
        model.houseNumber = StringUtil.replaceAllSpace(binding.editAddress.getText().toString().trim());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new UpdateSchoolMallAddressApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> model) {
                        super.onSucceed(model);
                        // Same success rule as the other requests: only code 0 sets RESULT_OK and
                        // finishes.
                        if (model.getCode() == 0) {
                            ToastUtils.show("保存成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is null only if initView never ran; unregistering drops the callback, so it
        // no longer refers to this activity.
        if (launcher != null) {
            launcher.unregister();//取消注册回调
        }
    }
}
