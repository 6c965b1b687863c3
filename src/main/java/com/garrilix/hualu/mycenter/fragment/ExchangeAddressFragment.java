/*
 * Lists the user's shop delivery addresses, posting a JSON page request of size 20 with pageNo and
 * lastItemId to AddressListApi. Refresh, refresh(), and a RESULT_OK return from
 * EditAddressActivity each reset the page to 1 and the cursor to 0 before loadData. Load-more
 * takes the last loaded address id as the cursor and advances the page. The response either
 * replaces or extends addressModelList, which backs the adapter and is indexed by position on item
 * clicks.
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
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.model.RequestPageModel;
import com.garrilix.hualu.databinding.FragmentExchangeAddressBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.EditAddressActivity;
import com.garrilix.hualu.mycenter.adapter.ExchangeAddressListAdapter;
import com.garrilix.hualu.mycenter.api.AddressListApi;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
* 兑换地址
* */
public class ExchangeAddressFragment extends BaseDarkStatusFragment {


    private FragmentExchangeAddressBinding binding;
    private ExchangeAddressListAdapter addressAdapter;
    private List<AddressModel> addressModelList = new ArrayList<>();
    private int pageNo = 1;    //  页码
    /**
     * True when the response should be appended rather than replace the list.
     */
    private boolean  isLoad;

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Id of the last loaded address, sent as a paging cursor; it is 0 when requesting the first
     * page.
     */
    private int lastItemId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentExchangeAddressBinding.inflate(inflater,container,false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public static ExchangeAddressFragment getInstance(){
        return new ExchangeAddressFragment();
    }

    @Override
    public void initView() {
        addressAdapter = new ExchangeAddressListAdapter(addressModelList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        binding.recyclerView.setAdapter(addressAdapter);
        // Registers the editAddress view so that taps on it are reported as child clicks.
        addressAdapter.addChildClickViewIds(R.id.editAddress);

        View emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("你还没添加元气商城收货地址哦");
        addressAdapter.setEmptyView(emptyView);
        // Hidden until a successful response shows whether any address exists.
        addressAdapter.getEmptyLayout().setVisibility(View.GONE);
        addressAdapter.notifyDataSetChanged();

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer multiStateContainer) {
                requestCount = 0;
                loadData();
            }
        });

        // Only a RESULT_OK return from the editor reloads from the first page; any other result
        // leaves the list untouched.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    isLoad = false;
                    pageNo = 1;
                    lastItemId = 0;
                    loadData();
                }
            }
        });

    }

    @Override
    public void loadData() {
        // The paging parameters go in a JSON body built by Gson from RequestPageModel, not as
        // query parameters.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestPageModel model = new RequestPageModel();
        model.pageSize = 20;
        model.pageNo = pageNo;
        model.lastItemId = lastItemId;
        String jsonData = GsonFactory.getSingletonGson().toJson(model);
        RequestBody requestBody = RequestBody.create(jsonData, mediaType);
        EasyHttp.post(this)
                .api(new AddressListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<AddressModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<AddressModel>, Object> data) {
                        super.onSucceed(data);
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        if (data.getCode() == 0) {
                            if (!isLoad) {
                                addressModelList.clear();
                            }
                            // Twenty items, a full page, keep load-more enabled; fewer or null
                            // mark the end of the data.
                            if (data.getData() != null && data.getData().size() >= 20) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // A null data field leaves the list as it is, apart from the clear on
                            // refresh that has already run.
                            if (data.getData() != null) {
                                addressModelList.addAll(data.getData());
                                addressAdapter.setList(addressModelList);
                            }
                            // With zero addresses after the merge, the empty view is shown instead
                            // of the list.
                            if (addressModelList == null || addressModelList.size() <= 0) {
                                addressAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                addressAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            addressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Failure finishes both indicators with the failed state.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // With 20 items loaded and the last id 57, the next request sends lastItemId 57
                // and pageNo 2; an empty list falls back to a first-page request.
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
                Intent intent = new Intent(getLifecycleActivity(), EditAddressActivity.class);
                intent.putExtra("isAdd", false);
                // The tapped address goes to the editor as a Serializable extra with isAdd set to
                // false, and the result returns through launcher.
                intent.putExtra("addressData", (Serializable) addressModelList.get(position));
                launcher.launch(intent);
            }
        });
    }

    /**
     * Public reload from the first page that resets the same state as a pull-to-refresh.
     */
    public void refresh() {
        isLoad = false;
        pageNo = 1;
        lastItemId = 0;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the result launcher when the fragment is destroyed.
        if (launcher!=null){
            launcher.unregister();
        }
    }
}
