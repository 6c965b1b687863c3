/*
 * Shows a paged blacklist with pull-to-refresh and load-more. loadData posts page pageNo, 30 items
 * per page, as JSON to BlackListApi; isLoad decides whether the result replaces blackUserModelList
 * (refresh) or is appended to it (load-more). pageNo is raised before a load-more and lowered
 * again when that load fails, and the retry action raises it back. A row's cancel button calls
 * cancelBlack, which flips that row's isBlack flag after a successful PullBlackApi call and leaves
 * the row in the list.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.model.RequestPageModel;
import com.garrilix.hualu.databinding.ActivityBlackListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.BlackListAdapter;
import com.garrilix.hualu.mycenter.api.BlackListApi;
import com.garrilix.hualu.mycenter.api.PullBlackApi;
import com.garrilix.hualu.mycenter.model.BlackUserModel;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BlackListActivity extends BaseDarkUiActivity {
    private ActivityBlackListBinding binding;
    /**
     * 1-based page number sent with each request.
     */
    private int pageNo = 1;
    private int lastItemId;
    /**
     * True for a load-more, false for a refresh; decides between append and replace, and whether a
     * failure steps pageNo back.
     */
    private boolean isLoad;
    private BlackListAdapter blackAdapter;
    private View emptyView;
    /**
     * Backing list for blackAdapter, cleared and appended to in place and passed to setList after
     * each change.
     */
    private List<BlackUserModel> blackUserModelList = new ArrayList<>();
    private int index;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityBlackListBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("黑名单");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        blackAdapter = new BlackListAdapter(blackUserModelList);
        binding.recyclerView.setAdapter(blackAdapter);
        blackAdapter.addChildClickViewIds(R.id.cancel_button);
        blackAdapter.notifyDataSetChanged();

        // Hidden right after being attached and only shown once a response leaves the list empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        blackAdapter.setEmptyView(emptyView);
        blackAdapter.getEmptyLayout().setVisibility(View.GONE);
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // A load-more that was stepped back steps forward again to the page that failed.
                if (isLoad && blackUserModelList.size() > 0) {
                    pageNo++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestPageModel model = new RequestPageModel();
        // Must match the 30 compared against below to decide whether more pages exist.
        model.pageSize = 30;
        model.pageNo = pageNo;
        Gson gson = GsonFactory.getSingletonGson();
        String json = gson.toJson(model);
        RequestBody requestBody = RequestBody.create(json, mediaType);
        EasyHttp.post(this).api(new BlackListApi()).body(requestBody).request(new HttpCallback<MDatas<List<BlackUserModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<BlackUserModel>, Object> result) {
                super.onSucceed(result);
                // Both indicators are finished, since either a refresh or a load-more may have
                // started this request.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                if (result.getCode() == 0) {
                    if (!isLoad) {
                        blackUserModelList.clear();
                    }

                    // A short page ends paging: 12 items shows the no-more-data footer, while
                    // exactly 30 re-enables load-more even if the next page turns out empty.
                    if (result.getData() == null || result.getData().size() < 30) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.setNoMoreData(false);
                    }

                    // Size before appending, used as the start of the changed range.
                    int lastSize = blackUserModelList.size();
                    if (result.getData() != null) {
                        blackUserModelList.addAll(result.getData());
                        blackAdapter.setList(blackUserModelList);
                    }
                    // The empty view follows the list after every successful response, so a
                    // refresh that returns nothing shows it again.
                    if (blackUserModelList == null || blackUserModelList.size() <= 0) {
                        blackAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    } else {
                        blackAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }
                    blackAdapter.notifyItemRangeChanged(lastSize, blackUserModelList.size());
                }

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Example: a load-more for page 3 fails, pageNo returns to 2, and the next
                // load-more asks for page 3 again. A failed refresh leaves pageNo at 1.
                if (isLoad && pageNo > 1) {
                    pageNo--;
                }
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
                // With nothing loaded yet, a load-more starts from page 1 instead of advancing.
                if (blackUserModelList.size() > 0) {
                    lastItemId = blackUserModelList.get(blackUserModelList.size() - 1).id;
                    pageNo++;
                } else {
                    lastItemId = 0;
                    pageNo = 1;
                }
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets paging so the response replaces the whole list.
                isLoad = false;
                pageNo = 1;
                lastItemId = 0;
                loadData();
            }
        });
        blackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // position indexes blackUserModelList, which is the adapter's backing list.
                    cancelBlack(blackUserModelList.get(position).uid, position);
                }
            }
        });
    }

    /**
     * On code 0 the row's isBlack flag is flipped in place; the row stays in the list and is
     * redrawn with R.id.cancel_button as the change payload.
     */
    public void cancelBlack(int uid, int position) {
        EasyHttp.post(this).api(new PullBlackApi(uid)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {
                    blackUserModelList.get(position).isBlack = !blackUserModelList.get(position).isBlack;
                    blackAdapter.setList(blackUserModelList);
                    if (blackUserModelList == null || blackUserModelList.size() <= 0) {
                        blackAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    } else {
                        blackAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }
                    blackAdapter.notifyItemChanged(position, R.id.cancel_button);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });

    }
}
