/*
 * Lets the user pick a shipping address for the current school store and hands the chosen address
 * back to the caller. initView reads the schoolId request header and the incoming address id. It
 * also sets up the list adapter with a hidden empty view, a retry container and a launcher for the
 * add-address screen. loadData posts the address request and replaces the adapter's list,
 * highlighting the preselected id. Tapping an address whose schoolId matches the header records it
 * on the server, returns it under ADDRESS_MODEL and finishes; a RESULT_OK from the add screen
 * reloads the list.
 */
package com.garrilix.hualu.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySelectShippingAddressBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.SelectShippingAddressAdapter;
import com.garrilix.hualu.mall.api.RecordSchoolAddressApi;
import com.garrilix.hualu.mall.api.SchoolMallAddressManagerApi;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectShippingAddressActivity  extends BaseDarkUiActivity {
    @NonNull
    @Override
    protected View initContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        // The binding is assigned here before the other setup methods use it, and
        // setViewModel(this) lets layout expressions call this activity's public handlers such as
        // addAddress.
        binding = ActivitySelectShippingAddressBinding.inflate(inflater, group, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    private ActivitySelectShippingAddressBinding binding;
    public static final String ADDRESS_MODEL = "addressModel";
    /**
     * The click handler reads models from this field by adapter position, so it relies on loadData
     * assigning the same list it passes to setList.
     */
    private List<SchoolMallAddressModel> addressModelList=new ArrayList<>();
    private SelectShippingAddressAdapter addressAdapter;

    /**
     * Stays 0 when the schoolId header is missing or empty, in which case only addresses whose
     * schoolId is 0 can be chosen.
     */
    private int schoolId;
    private int addressId;
    public static final String ADDRESS_ID="address_id";
    @Override
    public void initView() {
        setTitle("选择收货地址");
        String mSchoolId = EasyConfig.getInstance().getHeaders().get("schoolId");
        if (mSchoolId!=null &&  !mSchoolId.isEmpty()){
            // A header value that is not numeric makes parseInt throw NumberFormatException.
            schoolId=Integer.parseInt(mSchoolId);
        }
        // Defaults to 0 when the caller passes no id; it is handed to the adapter after every load
        // to highlight the current address.
        addressId = getIntent().getIntExtra(ADDRESS_ID, 0);
        binding.addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter=new SelectShippingAddressAdapter(addressModelList);
        binding.addressRecyclerView.setAdapter(addressAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView=emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView emptyTip=emptyView.findViewById(R.id.dataTip);
        emptyTip.setText("当前门店没有收货地址");
        addressAdapter.setEmptyView(emptyView);
        // The empty view is attached but hidden until a response says whether the list is empty,
        // so the placeholder is not shown before data arrives.
        addressAdapter.getEmptyLayout().setVisibility(View.GONE);
        // The whole address list comes back in one request, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        multiStateContainer= MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer container) {
                loadData();
            }
        });
        // androidx requires registering before the activity is started, so it is done during
        // setup; a RESULT_OK from the edit screen reloads so the new address shows.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result !=null && result.getResultCode()== Activity.RESULT_OK){
                            loadData();
                        }
                    }
                }
        );
    }

    @Override
    public void loadData() {
        EasyHttp.post(this)
                .api(new SchoolMallAddressManagerApi())
                .request(new HttpCallback<MDatas<List<SchoolMallAddressModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolMallAddressModel>, Object> data) {
                        super.onSucceed(data);
                        // The refresh is finished before the code check, so the spinner also stops
                        // when the server answers with a non-zero code; in that case the list is
                        // left unchanged.
                        binding.refreshLayout.finishRefresh();
                        if (data.getCode()==0){
                            // A null or empty list makes the empty view visible.
                            addressModelList=data.getData();
                            if (addressModelList!=null && addressModelList.size()>0){
                                addressAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }else {
                                addressAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }
                            // The selection is set before setList so that the rebind draws the
                            // highlight.
                            addressAdapter.setSelection(addressId);
                            addressAdapter.setList(addressModelList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks the refresh as failed, and the previous list stays
                        // on screen.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    private ActivityResultLauncher<Intent> launcher;
    public void addAddress(View view) {
        // The screen opens only when XClickUtil.isFastDoubleClick returns true for a 1000 ms
        // window.
        if (XClickUtil.isFastDoubleClick(view, 1000L)){
            Intent intent = new Intent(SelectShippingAddressActivity.this, EditSchoolMallAddressActivity.class);
            intent.putExtra("isAdd", true);
            launcher.launch(intent);
        }
    }
    @Override
    public void initListener() {
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only addresses belonging to the header's store are accepted. For example, with
                // header schoolId 12, an address with schoolId 15 shows the out-of-range toast and
                // the screen stays open.
                if (addressModelList.get(position).schoolId==schoolId){
                    addressAdapter.setSelection(addressModelList.get(position).id);
                    addressAdapter.notifyDataSetChanged();
                    // The record request is not awaited; the result is set and the activity
                    // finishes right after it is sent.
                    recordAddress(addressModelList.get(position).id);
                    Intent intent=new Intent();
                    // The cast requires SchoolMallAddressModel to implement Serializable, or it
                    // throws ClassCastException.
                    intent.putExtra(ADDRESS_MODEL, (Serializable) addressModelList.get(position));
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtils.show("该地址超出配送范围，请重新选择~");
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }
    /**
     * Posts the chosen address id; both callbacks only defer to the base callback, so the response
     * does not affect this screen.
     */
    public void recordAddress(int addressId) {
        EasyHttp.post(this)
                .api(new RecordSchoolAddressApi(addressId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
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
        // The launcher is still null if initView never ran.
        if (launcher!=null){
            launcher.unregister();
        }
    }
}
