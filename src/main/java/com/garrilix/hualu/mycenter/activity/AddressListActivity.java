/*
 * Shows the user's addresses in a paged, pull-to-refresh list and lets them pick one. Tapping a
 * row makes it the only selected entry and returns it to the caller as the "addressModel" extra
 * with RESULT_OK. loadData posts a JSON page request with page size, page number and last item id.
 * The response replaces or extends the shared list depending on isLoad, which the refresh,
 * load-more and add-address paths set before calling loadData. The addressId from the caller, or
 * the one picked later, decides which fetched row is flagged as selected.
 */
package com.garrilix.hualu.mycenter.activity;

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
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.model.RequestPageModel;
import com.garrilix.hualu.databinding.ActivityAddressListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.AddressListAdapter;
import com.garrilix.hualu.mycenter.api.AddressListApi;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseDarkUiActivity {
    private AddressListAdapter addressAdapter;
    /**
     * Backing list shared with the adapter; loadData clears or appends to it, and item clicks read
     * from it by position.
     */
    private List<AddressModel> addressModelList = new ArrayList<>();
    private ActivityAddressListBinding binding;
    private View emptyView;
    /**
     * pageNo and lastItemId form the request cursor; isLoad true makes the next response append,
     * false makes it replace the list.
     */
    private int pageNo = 1;
    private int lastItemId;
    private boolean isLoad;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Id of the address to show as selected; taken from the caller's extra and updated when a row
     * is tapped.
     */
    private int addressId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivityAddressListBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("地址管理");
        // When the extra is absent the field's current value 0 is kept, so only a row whose id is
        // 0 would be flagged as selected.
        addressId = getIntent().getIntExtra("addressId", addressId);
        addressAdapter = new AddressListAdapter(addressModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(addressAdapter);
        addressAdapter.addChildClickViewIds(R.id.editAddress);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("你还没添加收货地址哦");
        // The empty view starts hidden and is shown only after a successful response leaves the
        // list empty, so it does not appear before data arrives.
        addressAdapter.setEmptyView(emptyView);
        addressAdapter.getEmptyLayout().setVisibility(View.GONE);
        addressAdapter.notifyDataSetChanged();

        // 将此布局加载到指定的ViewGroup中
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });
        // registerForActivityResult must be called before the activity is started, hence in
        // initView. A RESULT_OK from the editor resets the cursor to the first page and reloads,
        // so a newly saved address appears.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    isLoad = false;
                    pageNo = 1;
                    lastItemId = 0;
                    loadData();
                }
            }
        });
    }

    /**
     * Opens the editor in add mode; the launcher registered in initView reloads the list when the
     * editor returns RESULT_OK.
     */
    public void addAddress(View v) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("isAdd", true);
        launcher.launch(intent);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // The cursor advances from the last row currently shown. For example, with 20 rows
                // whose last id is 57, the request asks for page 2 with lastItemId 57. An empty
                // list falls back to page 1 with lastItemId 0.
                if (addressModelList.size() > 0) {
                    lastItemId = addressModelList.get(addressModelList.size() - 1).id;
                    pageNo++;
                } else {
                    lastItemId = 0;
                    pageNo = 1;
                }
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                lastItemId = 0;
                loadData();
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection is exclusive: only the tapped row keeps isSelect true. Tapping the
                // already selected row skips the loop, but in both cases the chosen model is
                // returned and the activity finishes.
                if (!addressModelList.get(position).isSelect) {
                    for (int i = 0; i < addressModelList.size(); i++) {
                        if (i == position) {
                            addressId = addressModelList.get(position).id;
                            addressModelList.get(position).isSelect = true;
                        } else {
                            addressModelList.get(i).isSelect = false;
                        }
                    }
                    addressAdapter.notifyDataSetChanged();
                }

                Intent intent = new Intent();
                // Putting the model into an intent extra requires it to be Parcelable or
                // Serializable.
                intent.putExtra("addressModel", addressModelList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestPageModel paramsModel = new RequestPageModel();
        // Page size 20 is the same threshold used below to decide whether more pages may exist.
        paramsModel.pageSize = 20;
        paramsModel.pageNo = pageNo;
        paramsModel.lastItemId = lastItemId;
        String json = GsonFactory.getSingletonGson().toJson(paramsModel);
        RequestBody body = RequestBody.create(json, mediaType);
        EasyHttp.post(this)
                .api(new AddressListApi())
                .body(body).request(new HttpCallback<MDatas<List<AddressModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<AddressModel>, Object> result) {
                super.onSucceed(result);
                // Both indicators are stopped whichever gesture started the request.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // A non-zero code leaves the list and the empty view untouched.
                if (result.getCode() == 0) {
                    if (!isLoad) {
                        addressModelList.clear();
                    }
                    // For example, 20 returned rows keep load-more enabled; 7 rows or null data
                    // mark the footer as having no more data.
                    if (result.getData() != null && result.getData().size() >= 20) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (result.getData() != null) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Flags are recomputed from addressId on every fetch, so the selection
                            // survives refresh and paging.
                            if (addressId == result.getData().get(i).id) {
                                result.getData().get(i).isSelect = true;
                            } else {
                                result.getData().get(i).isSelect = false;
                            }
                        }
                        addressModelList.addAll(result.getData());
                        // The adapter is handed the same list it was built with, now holding the
                        // merged rows.
                        addressAdapter.setList(addressModelList);
                    }

                    if (addressModelList != null && addressModelList.size() > 0) {
                        addressAdapter.getEmptyLayout().setVisibility(View.GONE);
                    } else {
                        addressAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    }
                    addressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks both indicators as failed; the list keeps whatever it showed
                // before.
                binding.refreshLayout.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
            }
        });
    }
}
