/*
 * Shows a paged list of activities, filtered by one of four status tabs, above a vertical result
 * list. initView builds the tabs, the adapters and a hidden empty view. loadData posts the current
 * statusType and pageNo as JSON and merges the reply into bannerModelList. initListener wires tab
 * clicks, item clicks and pull-to-refresh/load-more. All of these paths share pageNo and isLoad:
 * refreshes and tab switches go back to page 1 and replace the list, load-more moves to the next
 * page and appends, and a failed load-more steps the page back.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.base.BaseWebViewActivity;
import com.garrilix.hualu.databinding.ActivityActionBinding;
import com.garrilix.hualu.home.adapter.ActionAdapter;
import com.garrilix.hualu.home.adapter.ActionStatusAdapter;
import com.garrilix.hualu.home.api.ActionApi;
import com.garrilix.hualu.home.model.ActionStatusModel;
import com.garrilix.hualu.home.model.HomeBannerModel;
import com.garrilix.hualu.home.model.RequestActionModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActionActivity extends BaseDarkUiActivity {
    private ActivityActionBinding binding;
    private List<ActionStatusModel> statusModels = new ArrayList<>();
    private ActionStatusAdapter statusAdapter;
    /**
     * Status of the selected tab, sent as the request type. It starts at 0 to match the first tab,
     * which initView preselects.
     */
    private int statusType;
    private ActionAdapter actionAdapter;
    private List<HomeBannerModel> bannerModelList = new ArrayList<>();
    /**
     * One-based number of the page that loadData requests.
     */
    private int pageNo = 1;
    /**
     * True while the pending request is a load-more that appends, false for a refresh or tab
     * switch that replaces. onSucceed, onFail and retry all read it.
     */
    private boolean isLoad;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityActionBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor(""));
        setHeadBackgroundColor(Color.parseColor(""));
        getImmersionBar().statusBarColor(R.color.color_0E0E0E).navigationBarColor(R.color.color_0E0E0E).init();
        // A retry re-runs loadData. If the failed request was a load-more, onFail has already
        // stepped pageNo back, so it is advanced again to retry that same page: for example, 2
        // fails and drops to 1, then the retry asks for 2 again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                if (isLoad) {
                    pageNo += 1;
                }
                loadData();
            }
        });
        setTitle("");
        // Four tabs with statuses 0 to 3. Only the first starts selected, which matches the
        // initial statusType of 0.
        ActionStatusModel actionStatusModel = new ActionStatusModel();
        actionStatusModel.name = "";
        actionStatusModel.status = 0;
        actionStatusModel.isSelect = true;
        ActionStatusModel actionStatusModel2 = new ActionStatusModel();
        actionStatusModel2.name = "";
        actionStatusModel2.status = 1;
        ActionStatusModel actionStatusModel3 = new ActionStatusModel();
        actionStatusModel3.name = "";
        actionStatusModel3.status = 2;
        ActionStatusModel actionStatusModel4 = new ActionStatusModel();
        actionStatusModel4.name = "";
        actionStatusModel4.status = 3;
        statusModels.add(actionStatusModel);
        statusModels.add(actionStatusModel2);
        statusModels.add(actionStatusModel3);
        statusModels.add(actionStatusModel4);

        binding.headRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        statusAdapter = new ActionStatusAdapter(statusModels);
        binding.headRecyclerView.setAdapter(statusAdapter);


        // The empty view is attached but kept hidden until a reply leaves the list empty, so it
        // does not show before the first load finishes.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = (TextView) emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无当前状态的活动");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list, so loadData changes bannerModelList in place and then
        // calls notifyDataSetChanged instead of swapping in new data.
        actionAdapter = new ActionAdapter(bannerModelList);
        actionAdapter.setEmptyView(emptyView);
        actionAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(actionAdapter);

    }

    @Override
    public void loadData() {
        RequestActionModel requestActionModel = new RequestActionModel();
        requestActionModel.type = statusType;
        requestActionModel.pageNo = pageNo;
        // A page size of 30 is also the threshold that onSucceed uses to decide whether more pages
        // may exist.
        requestActionModel.pageSize = 30;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        //创建okhttp RequestBody
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestActionModel), mediaType);

        EasyHttp.post(this)
                .api(new ActionApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<HomeBannerModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<HomeBannerModel>, Object> result) {
                        super.onSucceed(result);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A refresh or tab switch replaces the list, while a load-more appends to
                        // it.
                        if (!isLoad) {
                            bannerModelList.clear();
                        }
                        // A full page keeps load-more enabled. Fewer items, or null data, marks
                        // the end: 12 items on page 2, for example, disables further load-more.
                        if (result.getData() != null && result.getData().size() >= 30) {
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (result.getData() != null) {
                            bannerModelList.addAll(result.getData());
                        }
                        // The empty layout appears only when the list is still empty after the
                        // merge, whether that came from a refresh or an append.
                        if (bannerModelList.size() > 0) {
                            actionAdapter.getEmptyLayout().setVisibility(View.GONE);
                        } else {
                            actionAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        actionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false ends both indicators as failed, and bannerModelList is
                        // left unchanged.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Undoes the increment that onLoadMore or retry made, so the next attempt
                        // asks for the same page: a failed page 3 goes back to 2.
                        if (isLoad) {
                            pageNo -= 1;
                        }
                    }

                });
    }


    @Override
    public void initListener() {
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Leaves exactly one tab selected, the one that was tapped.
                for (int i = 0; i < statusModels.size(); i++) {
                    if (i == position) {
                        statusModels.get(position).isSelect = true;
                    } else {
                        statusModels.get(i).isSelect = false;
                    }
                }
                statusAdapter.notifyDataSetChanged();
                // Reloads only when the status changes, so tapping the already-selected tab just
                // redraws the tabs.
                if (statusModels.get(position).status != statusType) {
                    statusType = statusModels.get(position).status;
                    // A new status restarts at page 1 in replace mode, so results from the
                    // previous tab are cleared on success.
                    pageNo = 1;
                    isLoad = false;
                    loadData();
                }
            }
        });
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //0不跳转 1跳原生 2跳h5 3不弹出
                if (bannerModelList.get(position).isOpen == 2 && bannerModelList.get(position).url.contains("@")) {
                    // Only items with isOpen 2 and an '@' in their url navigate. The url is split
                    // on '@': array[0] chooses the branch and array[1] is the H5 path.
                    String[] array = bannerModelList.get(position).url.split("@");
                    if ("".equals(array[0])) {
                        // The invite path opens in BaseWebViewActivity and every other path in
                        // BaseStatusWebViewActivity. Both get the H5 host plus the path, with
                        // app=1 and the token as query parameters.
                        if (array[1].equals("pages/app/invite")) {
                            Intent intent = new Intent(ActionActivity.this, BaseWebViewActivity.class);
                            // The token is the second space-separated part of
                            // GlobalUtil.getToken(), so a value such as "Bearer abc" gives "abc".
                            intent.putExtra("url", WebUrlUtil.getH5Host() + array[1] + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                            intent.putExtra("title", "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ActionActivity.this, BaseStatusWebViewActivity.class);
                            intent.putExtra("url", WebUrlUtil.getH5Host() + array[1] + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                            intent.putExtra("title", "");
                            startActivity(intent);
                        }

                    } else if ("marketClassfiy".equals(array[0])) {
                        // Opens the goods category screen with categoryTitleId 0, because the
                        // literal 00 is octal zero.
                        Intent intent = new Intent(ActionActivity.this, GoodsCategoryActivity.class);
                        intent.putExtra("categoryTitleId", 00);
                        startActivity(intent);
                    }
                }
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page before the request; onFail undoes this if that page
                // fails.
                pageNo += 1;
                isLoad = true;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and replaces the list.
                pageNo = 1;
                isLoad = false;
                loadData();
            }
        });
    }

}
