/*
 * Shows the user's school-mall delivery addresses in a pull-to-refresh list and opens the edit
 * screen for a tapped address. initView builds the adapter over addressModelList, adds a hidden
 * empty view and registers an activity-result launcher. loadData posts SchoolMallAddressManagerApi
 * and, on a zero response code, replaces the list and shows or hides the empty view. initListener
 * sends item taps through the launcher and pull-downs to loadData, and a RESULT_OK return from the
 * editor loads the list again. initListener and loadData both use addressAdapter, so initView has
 * to run before either of them.
 */
package com.garrilix.hualu.mycenter.fragment;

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
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentSchoolMallAddressBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity;
import com.garrilix.hualu.mall.api.SchoolMallAddressManagerApi;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;
import com.garrilix.hualu.mycenter.adapter.SchoolMallAddressAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolMallAddressFragment extends BaseDarkStatusFragment {
    private FragmentSchoolMallAddressBinding binding;
    private SchoolMallAddressAdapter addressAdapter;
    /**
     * Each successful load replaces this field with the response list rather than changing it in
     * place; the item-click handler indexes into it, so it must stay the same list last given to
     * the adapter.
     */
    private List<SchoolMallAddressModel> addressModelList = new ArrayList<>();

    /**
     * Set in initView; launching the editor through it is what lets a saved edit come back here
     * and trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;

    public static SchoolMallAddressFragment getInstance() {
        SchoolMallAddressFragment address = new SchoolMallAddressFragment();
        return address;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSchoolMallAddressBinding.inflate(inflater, container, false);
        // Passes the fragment to the layout's data-binding variable, so layout expressions can
        // reach this fragment.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Load-more is off because the request sends no page parameters and each response replaces
        // the whole list.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter = new SchoolMallAddressAdapter(addressModelList);
        binding.recyclerView.setAdapter(addressAdapter);

        // Builds a custom placeholder with an illustration and a no-address hint; it is attached
        // once here, and later only its visibility changes.
        View emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("你还没添加花路超市收货地址哦");
        addressAdapter.setEmptyView(emptyView);
        // Hidden at first so the placeholder doesn't flash before the first response; loadData
        // shows it only when a successful response has no addresses.
        addressAdapter.getEmptyLayout().setVisibility(View.GONE);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The result is used only as a signal: RESULT_OK reloads from the server and the
                // returned intent is ignored, while a cancel or any other code leaves the list as
                // it is.
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        EasyHttp.post(this)
                .api(new SchoolMallAddressManagerApi())
                .request(new HttpCallback<MDatas<List<SchoolMallAddressModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolMallAddressModel>, Object> data) {
                        super.onSucceed(data);
                        // The refresh spinner is stopped before the code check, so a nonzero code
                        // still ends the animation but leaves the current list and empty view
                        // unchanged.
                        binding.refreshLayout.finishRefresh();
                        if (data.getCode() == 0) {
                            addressModelList = data.getData();
                            // Null and empty data both count as no addresses: for example, []
                            // shows the empty view, while two entries hide it and fill two rows.
                            if (addressModelList == null || addressModelList.size() <= 0) {
                                addressAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                addressAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            addressAdapter.setList(addressModelList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Marks the refresh as failed; the list already on screen stays.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Public way to reload the list; it does the same as a pull-down.
     */
    public void refresh() {
        loadData();
    }

    @Override
    public void initListener() {
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getLifecycleActivity(), EditSchoolMallAddressActivity.class);
                // Opens the editor in edit mode: isAdd is false, and the tapped model goes under
                // addressData.
                intent.putExtra("isAdd", false);
                // The cast throws ClassCastException unless the runtime model is Serializable;
                // position matches a row because this list is the one last passed to setList.
                intent.putExtra("addressData", (Serializable) addressModelList.get(position));
                launcher.launch(intent);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }
}
