/*
 * Form screen that either adds a new address or edits or deletes an existing one, depending on the
 * boolean intent extra isAdd. In edit mode initView copies the serialized AddressModel into the
 * form and the region fields. In add mode the delete button is hidden and addressModel stays null.
 * The region comes from a linkage dialog fed by the assets file pca_code.json, and the right-hand
 * title action validates the form, posts it as JSON and, on code 0, finishes with RESULT_OK;
 * delete asks for confirmation and then posts the address id the same way.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.address.BaseLinkageItemAdapter;
import com.garrilix.hualu.address.LinkageItem;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityEditAddressBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.MyLinkageItemAdapter;
import com.garrilix.hualu.mycenter.api.AddressDeleteApi;
import com.garrilix.hualu.mycenter.api.UpdateAddressApi;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.garrilix.hualu.mycenter.model.City2;
import com.garrilix.hualu.mycenter.model.DeleteAddressModel;
import com.garrilix.hualu.mycenter.model.RequestAddressModel;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.RegUtils;
import com.garrilix.hualu.util.SoftKeyBoardListener;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.AddressDialog;
import com.garrilix.hualu.view.CustomTextDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 编辑地址
 */
public class EditAddressActivity extends BaseDarkUiActivity {

    /**
     * Set only in edit mode and null when adding; onClickRight uses it to decide whether to send
     * an id.
     */
    private AddressModel addressModel;

    /**
     * Region parts sent on save; they are filled from addressModel when editing and replaced by
     * each region pick, and the area becomes empty when a pick has no third level.
     */
    private String addressProvince = ""; //省
    private String addressCity = "";   //市
    private String addressArea = "";   //区
    /**
     * Mirrors the switch; updated by its listener and sent as addressDefault on save.
     */
    private boolean isDefault; // 是否默认地址
    private boolean isAdd;  // false 编辑地址   true 新增地址
    private ActivityEditAddressBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityEditAddressBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setShapeText("保存");
        binding.switchButton.setBackgroundColorChecked(getResources().getColor(R.color.color_02FE71));
        binding.switchButton.setBackgroundColorUnchecked(getResources().getColor(R.color.color_5A5A5A));

        // A missing extra defaults to false, meaning edit mode, which then needs the addressData
        // extra.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        if (isAdd) {
            setTitle("新增地址");
            binding.deleteButton.setVisibility(View.GONE);
        } else {
            setTitle("编辑地址");
            addressModel = (AddressModel) getIntent().getSerializableExtra("addressData");

            binding.deleteButton.setVisibility(View.VISIBLE);

            addressProvince = addressModel.addressProvince;
            addressCity = addressModel.addressCity;
            addressArea = addressModel.addressArea;

            binding.recipientName.setText(addressModel.userName);
            binding.editPhone.setText(addressModel.userPhone);
            // Joins the parts with "-": province P, city C and area A give "P-C-A"; area null or
            // empty gives "P-C"; city null or empty gives "P-A", or just "P" when area is null.
            if (addressCity == null || "".equals(addressCity)) {
                binding.tvArea.setText(addressProvince + (addressArea == null ? "" : "-" + addressArea));
            } else {
                if (addressArea == null || "".equals(addressArea)) {
                    binding.tvArea.setText(addressProvince + "-" + addressCity);
                } else {
                    binding.tvArea.setText(addressProvince + "-" + addressCity + "-" + addressArea);
                }
            }
            binding.editAddressDetail.setText(addressModel.addressDetail);
            isDefault = addressModel.addressIsDefault;
            binding.switchButton.setChecked(isDefault);
            binding.switchButton.setSelected(isDefault);
        }
    }


    public void selectCity(View view) {
        KeyboardUtils.hideKeyboard(binding.getRoot());

        // The city list is parsed from the asset again each time the dialog opens.
        new XPopup.Builder(EditAddressActivity.this)
                .asCustom(new AddressDialog.Builder(EditAddressActivity.this, 3)
                        .setLinkageData(getCityList())
                        .setTabTitleColor(Color.parseColor("#898989"), Color.parseColor("#D0D0D0"))
                        .setTabIndicatorColor(Color.WHITE)
                        .setContentHeight((int) getResources().getDimension(R.dimen.dp_336))
                        .setTabIndicator(getResources().getDrawable(R.drawable.tab_indicator))
                        .setOnLinkageAdapterListener(new AddressDialog.IOnLinkageAdapterListener() {
                            @Override
                            public BaseLinkageItemAdapter getAdapter() {
                                return new MyLinkageItemAdapter(EditAddressActivity.this);
                            }
                        })
                        .setOnLinkageSelectListener(new AddressDialog.IOnLinkageSelectListener() {
                            @Override
                            public void onLinkageSelect(LinkageItem... items) {
                                // The first two items are read without a null check, but the third
                                // may be null; in that case the area is cleared and only
                                // "province-city" is shown.
                                addressProvince = items[0].getLinkageName();
                                addressCity = items[1].getLinkageName();

                                if (null != items[2]) {
                                    addressArea = items[2].getLinkageName();
                                    binding.tvArea.setText(items[0].getLinkageName() + "-" + items[1].getLinkageName() + "-" + items[2].getLinkageName());
                                } else {
                                    addressArea = "";
                                    binding.tvArea.setText(items[0].getLinkageName() + "-" + items[1].getLinkageName());
                                }

                            }
                        })
                        .build())
                .show();
    }


    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        // The save runs only when isFastDoubleClick(view, 1000) returns true; otherwise the tap
        // does nothing.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {

            // Checks run in this order and stop at the first failure with a toast: name, phone
            // present, phone format, region, detail. The emptiness tests use the raw text, while
            // the format check and the saved values use trimmed text.
            if (binding.recipientName.getText().toString().isEmpty()) {
                ToastUtils.show("请填写联系人");
                return;
            }

            if (binding.editPhone.getText().toString().isEmpty()) {
                ToastUtils.show("请填写联系电话");
                return;
            }

            if (!RegUtils.isPhone(binding.editPhone.getText().toString().trim())) {
                ToastUtils.show("请填写正确联系电话");
                return;
            }

            // The region label is filled only by initView in edit mode or by a region pick, so an
            // empty label means no region was set.
            if (binding.tvArea.getText().toString().isEmpty()) {
                ToastUtils.show("请选择地区");
                return;
            }

            if (binding.editAddressDetail.getText().toString().isEmpty()) {
                ToastUtils.show("请填写详细地址");
                return;
            }

            MediaType json = MediaType.parse("application/json; charset=utf-8");
            RequestAddressModel requestAddressModel = new RequestAddressModel();
            requestAddressModel.userName = binding.recipientName.getText().toString().trim();
            requestAddressModel.userPhone = binding.editPhone.getText().toString().trim();
            requestAddressModel.addressProvince = addressProvince;
            requestAddressModel.addressCity = addressCity;
            requestAddressModel.addressArea = addressArea;
            requestAddressModel.addressDetail = binding.editAddressDetail.getText().toString().trim();
            requestAddressModel.addressDefault = isDefault;
            // In add mode no id is assigned and the model keeps its default; in edit mode the
            // existing address id is sent.
            if (addressModel != null) {
                requestAddressModel.id = addressModel.id;
            }

            // The same shared Gson serializes the model for both add and edit, and the result is
            // posted to UpdateAddressApi as an application/json UTF-8 body.
            Gson gson = GsonFactory.getSingletonGson();
            String jsonStr = gson.toJson(requestAddressModel);
            RequestBody body = RequestBody.create(jsonStr, json);

            EasyHttp.post(EditAddressActivity.this).api(new UpdateAddressApi(

            )).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {

                @Override
                public void onSucceed(MDatas<Object, Object> data) {
                    super.onSucceed(data);
                    // Only code 0 closes the screen and reports RESULT_OK to the caller; any other
                    // code leaves the form open, and this callback shows no message for it.
                    if (data.getCode() == 0) {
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
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // 注册一个软键盘监听的回调
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        // 打开键盘的回调
                        binding.deleteButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        // 隐藏键盘的回调
                        if (!isAdd) {
                            binding.deleteButton.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // 监听按钮的切换是否开启
        binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isDefault in step with the switch, so a toggle is included in the next
                // save.
                isDefault = isChecked;
            }
        });

    }

    /**
     * Shows a confirm dialog; only the confirm path calls delete(), and cancel does nothing.
     */
    public void deleteAddress(View view) {
        new XPopup.Builder(EditAddressActivity.this)
                .asCustom(new CustomTextDialog(EditAddressActivity.this)

                        .setConfirmText("确定")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("取消")
                        .setContent("确认删除该条地址吗？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                delete();
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                ).show();
    }

    /**
     * Reads addressModel.id without a null check. In this class it is called only from the delete
     * dialog, and that dialog is reached through the delete button, which is visible only in edit
     * mode when addressModel is set.
     */
    public void delete() {
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        DeleteAddressModel deleteAddressModel = new DeleteAddressModel();
        deleteAddressModel.id = addressModel.id;

        Gson gson = GsonFactory.getSingletonGson();
        String jsonStr = gson.toJson(deleteAddressModel);
        RequestBody body = RequestBody.create(jsonStr, json);

        EasyHttp.post(EditAddressActivity.this).api(new AddressDeleteApi(

        )).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {

            @Override
            public void onSucceed(MDatas<Object, Object> data) {
                super.onSucceed(data);
                // Same handling as save: code 0 shows a toast, returns RESULT_OK and finishes, and
                // other codes leave the screen open.
                if (data.getCode() == 0) {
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
     * Parses the asset JSON as a list of City2 and copies it into a new list of LinkageItem for
     * the dialog.
     */
    private List<LinkageItem> getCityList() {
        String json = getJson("pca_code.json");
        Type type = new TypeToken<ArrayList<City2>>() {
        }.getType();
        List<LinkageItem> provinceList = GsonFactory.getSingletonGson().fromJson(json, type);

        List<LinkageItem> datas = new ArrayList<>();
        datas.addAll(provinceList);

        return datas;
    }

    /**
     * Reads an asset file line by line into one string and drops the line breaks, which JSON
     * allows between tokens. On IOException the stack trace is printed and whatever was read so
     * far, possibly an empty string, is returned.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
