/*
 * Shows the user's cartoon browsing history as a paged three-column grid grouped under date
 * headers, with a floating date header that tracks the group being scrolled. loadData posts pageNo
 * and pageSize as JSON and merges each returned page into multiCartoonModelList, which the adapter
 * displays. The refresh and load-more listeners set isLoad and pageNo before each load, and onFail
 * and the retry handler undo and redo the page step in pairs. The sticky header's visibility
 * depends on the last scroll delta and header offset, which the scroll and header listeners
 * record. Tapping a record re-posts it to the history API and opens it in a web view.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityCartoonBrowseHistoryBinding;
import com.garrilix.hualu.home.adapter.CartoonHistoryAdapter;
import com.garrilix.hualu.home.api.AddCartoonHistoryApi;
import com.garrilix.hualu.home.api.CartoonHistoryApi;
import com.garrilix.hualu.home.model.CartoonHistoryModel;
import com.garrilix.hualu.home.model.MultiCartoonModel;
import com.garrilix.hualu.home.model.RequestAddCartoonHistoryModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.stickylist.OnStickyChangeListener;
import com.garrilix.hualu.stickylist.StickyHeadContainer;
import com.garrilix.hualu.stickylist.StickyItemDecoration;
import com.garrilix.hualu.util.DateUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 漫画之旅历史记录页面
 */
public class CartoonBrowseHistoryActivity extends BaseDarkUiActivity {

    private ActivityCartoonBrowseHistoryBinding binding;
    /**
     * One-based page requested next; refresh resets it to 1, load-more raises it by one, and a
     * failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Page size sent to the server and also the threshold for "more pages exist": a reply with
     * fewer records than this ends load-more.
     */
    private int pageSize = 30;
    /**
     * True while the latest load was a load-more, so results are appended; false for a refresh, so
     * the list is cleared first.
     */
    private boolean isLoad;
    /**
     * Flat list that interleaves HEAD_TYPE date items with CONTENT_TYPE record items; the adapter
     * and the sticky callbacks all index into this same list.
     */
    private List<MultiCartoonModel> multiCartoonModelList = new ArrayList<>();
    private CartoonHistoryAdapter cartoonHistoryAdapter;
    /**
     * Latest pull-down header offset reported by onHeaderMoving; onScrollable uses a positive
     * value to hide the sticky header.
     */
    private int headOffset;
    /**
     * Vertical delta of the last RecyclerView scroll, recorded in onScrolled and read by
     * onScrollable while a refresh gesture is in progress.
     */
    private int dy = 0;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityCartoonBrowseHistoryBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#0E0E0E"));
        setHeadBackgroundColor(Color.parseColor("#0E0E0E"));
        getImmersionBar().statusBarColor(R.color.color_0E0E0E)
                .navigationBarColor(R.color.color_0E0E0E).init();
        setTitle("我的漫画之旅");

        // Retry reloads with the current isLoad; in load-more mode it steps pageNo forward again to
        // the page that failed.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // onFail stepped pageNo back after a failed load-more, so adding one here requests
                // that same page again; for a refresh pageNo stays at 1.
                if (isLoad) {
                    pageNo += 1;
                }
                loadData();
            }
        });

        // The decoration drives the sticky container binding.shc through the listener set below.
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(binding.shc, 1);
        binding.shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // Fills the floating header for the group at pos, reading the date string of that
                // list entry.
                TextView tv = binding.shc.findViewById(R.id.date);
//今年的日期只显示月日，其他年份显示年月日
                if (multiCartoonModelList.get(pos).date
                        .split("年")[0]
                        .equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) {
                    // With a date string whose part before "年" equals the current year, only the
                    // text after "年" is shown, so the month and day remain.
                    tv.setText(multiCartoonModelList.get(pos).date.split("年")[1]);
                } else {
                    tv.setText(multiCartoonModelList.get(pos).date);
                }

            }
        });
        // Three columns per row; each content item takes one cell.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(stickyItemDecoration);
        // The adapter is built on the same list object that loadData fills.
        cartoonHistoryAdapter = new CartoonHistoryAdapter(multiCartoonModelList);
        binding.recyclerView.setAdapter(cartoonHistoryAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("你还没浏览过，快去看看吧");
        cartoonHistoryAdapter.setEmptyView(emptyView);

        // Hidden until the first response, so the empty illustration does not flash before data
        // arrives; loadData decides its visibility afterwards.
        cartoonHistoryAdapter.getEmptyLayout().setVisibility(View.GONE);
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int pos) {
                // With no data the floating header is always hidden; otherwise its visibility
                // depends on the refresh layout's state.
                if (multiCartoonModelList.size() > 0) {
                    // Idle refresh layout: the floating header simply follows the scrolled group.
                    if (binding.refreshLayout.getState() == RefreshState.None) {
                        binding.shc.scrollChild(pos);
                        binding.shc.setVisibility(View.VISIBLE);
                    } else if (binding.refreshLayout.getState() == RefreshState.PullDownToRefresh ||
                            binding.refreshLayout.getState() == RefreshState.Refreshing ||
                            binding.refreshLayout.getState() == RefreshState.RefreshReleased ||
                            binding.refreshLayout.getState() == RefreshState.PullDownCanceled ||
                            binding.refreshLayout.getState() == RefreshState.ReleaseToRefresh ||
                            binding.refreshLayout.getState() == RefreshState.ReleaseToTwoLevel
                    ) {
                        // During a pull-down or refresh the header shows only when the last scroll
                        // delta was positive, and stays hidden otherwise so it does not overlap
                        // the refresh header.
                        if (dy > 0) {
                            binding.shc.scrollChild(pos);
                            binding.shc.setVisibility(View.VISIBLE);
                        } else {
                            binding.shc.scrollChild(pos);
                            binding.shc.setVisibility(View.GONE);
                        }
                    } else {
                        // In any other refresh state, a header still pulled down (offset above 0)
                        // hides the floating header.
                        if (headOffset > 0) {
                            binding.shc.scrollChild(pos);
                            binding.shc.setVisibility(View.GONE);
                        } else {
                            binding.shc.scrollChild(pos);
                            binding.shc.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Still moved to pos so its content stays in step even though it is hidden.
                    binding.shc.scrollChild(pos);
                    binding.shc.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInVisible() {
                if (multiCartoonModelList.size() > 0) {
                    // Both branches reset and hide the container, so the outcome is the same
                    // whether or not the list has data.
                    binding.shc.reset();
                    binding.shc.setVisibility(View.GONE);
                } else {
                    binding.shc.reset();
                    binding.shc.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the current pageNo and pageSize; callers set isLoad and pageNo first, and the
        // reply decides whether the list is cleared or appended to.
        BaseRequestPageModel baseRequestPageModel = new BaseRequestPageModel();
        baseRequestPageModel.pageNo = pageNo;
        baseRequestPageModel.pageSize = pageSize;
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(baseRequestPageModel), json);
        EasyHttp.post(this).api(new CartoonHistoryApi())
                .body(body).request(new HttpCallback<MDatas<List<CartoonHistoryModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<CartoonHistoryModel>, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // Both finish calls run whatever the trigger was, so either the refresh or
                        // the load-more indicator stops.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A refresh replaces the list; a load-more keeps earlier pages and appends
                        // to them.
                        if (!isLoad) {
                            multiCartoonModelList.clear();
                        }
                        // For example, 30 records with pageSize 30 keep load-more enabled, while
                        // 12 records, an empty reply or a null reply mark the end of the data.
                        if (mDatas.getData() != null && mDatas.getData().size() >= pageSize) {
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (mDatas.getData() != null && mDatas.getData().size() > 0) {
                            for (int i = 0; i < mDatas.getData().size(); i++) {
                                MultiCartoonModel multiCartoonModel = new MultiCartoonModel(MultiCartoonModel.HEAD_TYPE);
                                // A header item is built for every record but added only when its
                                // date starts a new group.
                                multiCartoonModel.date = DateUtil.getDateToString(mDatas.getData().get(i).createTime);
                                // Within a page, a header is added only when this record's date
                                // string differs from the previous record's.
                                if (i > 0) {
                                    if (!DateUtil.getDateToString(mDatas.getData().get(i).createTime)
                                            .equals(DateUtil.getDateToString(mDatas.getData().get(i - 1).createTime))) {
                                        multiCartoonModelList.add(multiCartoonModel);
                                    }
                                } else {
                                    // The first record of a page compares against the last header
                                    // already in the list, so a date group that spans two pages
                                    // gets no second header.
                                    if (multiCartoonModelList.size() > 0) {
                                        // Walks back to the nearest header and stops there; any
                                        // non-empty list holds one, because the first record added
                                        // to an empty list always gets a header.
                                        for (int j = multiCartoonModelList.size() - 1; j >= 0; j--) {
                                            if (multiCartoonModelList.get(j).getItemType() == MultiCartoonModel.HEAD_TYPE) {
                                                if (!multiCartoonModelList.get(j).date.equals(multiCartoonModel.date)) {
                                                    multiCartoonModelList.add(multiCartoonModel);
                                                }

                                                break;
                                            }
                                        }
                                    } else {
                                        multiCartoonModelList.add(multiCartoonModel);
                                    }
                                }
                                // Each record becomes one content item placed after its group's
                                // header.
                                MultiCartoonModel multiCartoonModel2 = new MultiCartoonModel(MultiCartoonModel.CONTENT_TYPE);
                                multiCartoonModel2.cartoonHistoryModel = mDatas.getData().get(i);
                                multiCartoonModelList.add(multiCartoonModel2);
                            }
                            // Runs only for a non-empty page; an empty reply leaves the adapter's
                            // data as it was before notifyDataSetChanged.
                            cartoonHistoryAdapter.setList(multiCartoonModelList);
                        }
                        // The empty view shows only when no items remain, for example after a
                        // refresh whose reply has no records.
                        if (multiCartoonModelList != null && multiCartoonModelList.size() > 0) {
                            cartoonHistoryAdapter.getEmptyLayout().setVisibility(View.GONE);
                        } else {
                            cartoonHistoryAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        cartoonHistoryAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks both the refresh and the load-more as failed.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // A failed load-more steps back so the same page is requested again.
                        if (isLoad && pageNo > 1) {
                            pageNo -= 1;
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page and appends; onFail undoes the increment if the request
                // fails.
                isLoad = true;
                pageNo += 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from page 1 and replaces the whole list on success.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Only the header offset is tracked; the other multi-listener callbacks do
                // nothing.
                headOffset = offset;
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the delta so onScrollable can tell the scroll direction during a refresh
                // gesture.
                CartoonBrowseHistoryActivity.this.dy = dy;
                Log.e("recyclerView", "" + dy);
            }
        });
        cartoonHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // date header items carry no history record
                if (multiCartoonModelList.get(position).cartoonHistoryModel == null) {
                    return;
                }
                RequestAddCartoonHistoryModel requestAddCartoonHistoryModel = new RequestAddCartoonHistoryModel();
                // Copies the tapped record into an add-history request so opening it records the
                // visit again.
                requestAddCartoonHistoryModel.url = multiCartoonModelList.get(position).cartoonHistoryModel.url;
                requestAddCartoonHistoryModel.img = multiCartoonModelList.get(position).cartoonHistoryModel.img;
                // An empty tag is sent as "其他" instead of an empty string.
                requestAddCartoonHistoryModel.tag = multiCartoonModelList.get(position).cartoonHistoryModel.tag.isEmpty() ? "其他" : multiCartoonModelList.get(position).cartoonHistoryModel.tag;
                requestAddCartoonHistoryModel.title = multiCartoonModelList.get(position).cartoonHistoryModel.title;
                // The request is sent without waiting for a reply; the web page opens at once
                // whether or not it succeeds.
                addCartoonHistory(requestAddCartoonHistoryModel);
                Intent intent = new Intent(CartoonBrowseHistoryActivity.this, HiddenLabelWebViewActivity3.class);
                intent.putExtra("url", multiCartoonModelList.get(position).cartoonHistoryModel.url);
                // An empty title is passed together with the record's URL.
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Posts one history entry as JSON; success and failure add nothing beyond the base callback's
     * handling.
     */
    public void addCartoonHistory(RequestAddCartoonHistoryModel requestAddCartoonHistoryModel) {
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestAddCartoonHistoryModel), json);
        EasyHttp.post(this).api(new AddCartoonHistoryApi()).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> mDatas) {
                super.onSucceed(mDatas);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(@NonNull Call call) {
                // The inherited requestCount goes up once each time a request ends, whether it
                // succeeded or failed.
                requestCount++;
            }

            @Override
            public void onStart(@NonNull Call call) {

            }
        });
    }
}
