/*
 * Shows the user's viewing history as a paged three-column grid, with each day's entries grouped
 * under a date header item that also sticks to the top while scrolling. loadData posts the page
 * number and size as JSON and either replaces or extends the shared multiCloudClassRoomModelList,
 * adding a header item wherever an entry's formatted date differs from the one before it.
 * Pull-to-refresh and load-more set isLoad and pageNo before calling loadData, and the pull offset
 * and last scroll delta recorded in initListener decide whether the sticky header shows. Tapping
 * an entry opens its url in a web view and posts that url as a new browse record.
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
import com.garrilix.hualu.databinding.ActivityCloudClassRoomBinding;
import com.garrilix.hualu.home.adapter.CloudClassRoomAdapter;
import com.garrilix.hualu.home.api.AddClassHistoryApi;
import com.garrilix.hualu.home.api.CloudClassHistoryApi;
import com.garrilix.hualu.home.api.CloudClassHistoryModel;
import com.garrilix.hualu.home.model.MultiCloudClassRoomModel;
import com.garrilix.hualu.home.model.RequestAddClassBrowseModel;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 观看记录
 */
public class CloudClassRoomActivity extends BaseDarkUiActivity {
    private ActivityCloudClassRoomBinding binding;

    /**
     * Page numbers start at 1: refresh resets to 1, load-more increments before the request, and a
     * failed load-more decrements again.
     */
    public int pageNo = 1;
    /**
     * A response with fewer than this many entries, or no data, is treated as the last page.
     */
    public int pageSize = 30;

    // item type 1: date header, item type 2: history entry
    private List<MultiCloudClassRoomModel> multiCloudClassRoomModelList = new ArrayList<>();

    private CloudClassRoomAdapter classRoomAdapter;

    /**
     * Latest pull-down offset from onHeaderMoving; outside idle and pull-down states, the sticky
     * header is hidden while this is above 0.
     */
    private int headOffset;
    /**
     * Last vertical delta from onScrolled; during pull-down and refresh states the sticky header
     * stays visible only while this is positive.
     */
    private int dy = 0;
    /**
     * True after load-more and false after refresh; decides whether a response is appended or
     * replaces the list, and whether retry and failure shift pageNo.
     */
    private boolean isLoad;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityCloudClassRoomBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#0E0E0E"));
        setHeadBackgroundColor(Color.parseColor("#0E0E0E"));
        getImmersionBar()
                .statusBarColor(R.color.color_0E0E0E)
                .navigationBarColor(R.color.color_0E0E0E)
                .init();

        setTitle("观看记录");

        // Retry after a failed load-more moves pageNo forward again, because onFail stepped it
        // back: pageNo 1 becomes 2 on load-more, returns to 1 on failure, then becomes 2 here
        // before the reload.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        // date header items (type 1) stick to the top
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(binding.shc, 1);
        // Gets the adapter position of the header now stuck on top and writes its date into the
        // sticky container.
        binding.shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                TextView tvDate = binding.shc.findViewById(R.id.date);
                // The text before 年 is the year; a date in the current year shows only what
                // follows 年, and any other year shows the full date.
                if (!multiCloudClassRoomModelList.get(pos).date.split("年")[0].equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) {
                    tvDate.setText(multiCloudClassRoomModelList.get(pos).date);
                } else {
                    tvDate.setText(multiCloudClassRoomModelList.get(pos).date.split("年")[1]);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        binding.recyclerView.addItemDecoration(stickyItemDecoration);

        classRoomAdapter = new CloudClassRoomAdapter(multiCloudClassRoomModelList);
        binding.recyclerView.setAdapter(classRoomAdapter);

        // One empty view is built here and attached to the adapter; later loads only toggle its
        // visibility.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);

        TextView textView = view.findViewById(R.id.dataTip);
        textView.setText("你还没浏览过，快去看看吧");

        classRoomAdapter.setEmptyView(view);
        // Hidden at first so it does not show before the first response arrives.
        classRoomAdapter.getEmptyLayout().setVisibility(View.GONE);


        // Every branch scrolls the sticky container by translationY; only visibility differs:
        // shown when idle, shown in pull-down and refresh states only while dy is positive, hidden
        // in other states while headOffset is above 0, and always hidden when the list is empty.
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int translationY) {
                if (multiCloudClassRoomModelList.size() > 0) {
                    if (binding.refreshLayout.getState() == RefreshState.None) {
                        binding.shc.scrollChild(translationY);
                        binding.shc.setVisibility(View.VISIBLE);
                    } else if (binding.refreshLayout.getState() == RefreshState.PullDownToRefresh
                            || binding.refreshLayout.getState() == RefreshState.Refreshing
                            || binding.refreshLayout.getState() == RefreshState.RefreshReleased
                            || binding.refreshLayout.getState() == RefreshState.PullDownCanceled
                            || binding.refreshLayout.getState() == RefreshState.ReleaseToRefresh
                            || binding.refreshLayout.getState() == RefreshState.ReleaseToTwoLevel) {
                        if (dy > 0) {
                            binding.shc.scrollChild(translationY);
                            binding.shc.setVisibility(View.VISIBLE);
                        } else {
                            binding.shc.scrollChild(translationY);
                            binding.shc.setVisibility(View.GONE);
                        }
                    } else {
                        if (headOffset > 0) {
                            binding.shc.scrollChild(translationY);
                            binding.shc.setVisibility(View.GONE);
                        } else {
                            binding.shc.scrollChild(translationY);
                            binding.shc.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    binding.shc.scrollChild(translationY);
                    binding.shc.setVisibility(View.GONE);
                }
            }

            // Called when no sticky header applies; both branches reset the container and hide it.
            @Override
            public void onInVisible() {
                if (multiCloudClassRoomModelList.size() > 0) {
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
        // The page request is serialized with the shared Gson instance and sent as a JSON body.
        BaseRequestPageModel requestModel = new BaseRequestPageModel();
        requestModel.pageNo = pageNo;
        requestModel.pageSize = pageSize;
        MediaType mJsonMediaType = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), mJsonMediaType);
        EasyHttp.post(this).api(new CloudClassHistoryApi()).body(body).request(new HttpCallback<MDatas<List<CloudClassHistoryModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<CloudClassHistoryModel>, Object> data) {
                super.onSucceed(data);

                // Only one of refresh or load-more is active at a time; calling both ends
                // whichever is running.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // Refresh replaces the list; load-more keeps earlier pages and appends to them.
                if (!isLoad) {
                    multiCloudClassRoomModelList.clear();
                }

                // With pageSize 30, a page of 30 entries keeps load-more enabled, while a page of
                // 12 marks that there is no more data.
                if (data.getData() != null && data.getData().size() >= pageSize) {
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                // Each entry is added after a date header when its date starts a new group; dates
                // A, A, B give head A, entry, entry, head B, entry.
                if (data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        MultiCloudClassRoomModel dateModel = new MultiCloudClassRoomModel(MultiCloudClassRoomModel.HEAD_TYPE);
                        dateModel.date = DateUtil.getDateToString(data.getData().get(i).createTime);

                        // Inside a page, each entry is compared with the entry just before it in
                        // the same response.
                        if (i > 0) {
                            if (!DateUtil.getDateToString(data.getData().get(i).createTime).equals(DateUtil.getDateToString(data.getData().get(i - 1).createTime))) {
                                multiCloudClassRoomModelList.add(dateModel);
                            }
                        } else {
                            // The first entry of a page walks back to the nearest header already
                            // in the list, so a day split across two pages gets only one header.
                            if (multiCloudClassRoomModelList.size() > 0) {
                                for (int j = multiCloudClassRoomModelList.size() - 1; j >= 0; j--) {
                                    if (multiCloudClassRoomModelList.get(j).getItemType() == MultiCloudClassRoomModel.HEAD_TYPE) {
                                        if (!multiCloudClassRoomModelList.get(j).date.equals(dateModel.date)) {
                                            multiCloudClassRoomModelList.add(dateModel);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // An empty list means a refresh or first load, so the first entry
                                // always gets a header.
                                multiCloudClassRoomModelList.add(dateModel);
                            }

                        }

                        MultiCloudClassRoomModel model = new MultiCloudClassRoomModel(MultiCloudClassRoomModel.CONTENT_TYPE);
                        model.classHistoryModel = data.getData().get(i);
                        multiCloudClassRoomModelList.add(model);
                    }
                    // The adapter is handed the same list instance that the sticky header and
                    // click handlers read by position.
                    classRoomAdapter.setList(multiCloudClassRoomModelList);
                }

                // The empty view shows only when the combined list has no items, not when a single
                // page comes back empty.
                if (multiCloudClassRoomModelList != null && multiCloudClassRoomModelList.size() > 0) {
                    classRoomAdapter.getEmptyLayout().setVisibility(View.GONE);
                } else {
                    classRoomAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                }

                classRoomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

                // Passing false marks the pull or load as failed in the refresh layout.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // A failed load-more returns to the last page that was loaded so it can be retried.
                if (isLoad && pageNo > 1) {
                    pageNo--;
                }
            }
        });

    }

    @Override
    public void initListener() {

        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Only the header offset is used from this listener; it feeds the sticky header
                // visibility in onScrollable.
                headOffset = offset;
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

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
                // The parameter shadows the field, so the field is set through the outer instance.
                CloudClassRoomActivity.this.dy = dy;
                Log.e("recyclerView", dy + "");
            }
        });

        // Both handlers set isLoad and pageNo first, because loadData and its callbacks read them.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        classRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // date header items carry no history entry
                if (multiCloudClassRoomModelList.get(position).classHistoryModel == null) {
                    return;
                }
                // The web view receives the entry's url and an empty title.
                Intent intent = new Intent(CloudClassRoomActivity.this, HiddenLabelWebViewActivity.class);
                intent.putExtra("url", multiCloudClassRoomModelList.get(position).classHistoryModel.url);
                intent.putExtra("title", "");
                startActivity(intent);
                // The browse record is posted after the web view is started; its result does not
                // affect navigation.
                addBrowse(multiCloudClassRoomModelList.get(position).classHistoryModel.url);
            }
        });

    }


    /**
     * 添加浏览记录
     *
     * @param url
     */
    public void addBrowse(String url) {
        // Sends the url as a JSON body; the callbacks leave handling of the result to the
        // HttpCallback base class.
        RequestAddClassBrowseModel requestModel = new RequestAddClassBrowseModel();
        requestModel.url = url;

        MediaType mJsonMediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), mJsonMediaType);
        EasyHttp.post(CloudClassRoomActivity.this).api(new AddClassHistoryApi()).body(body).request(new HttpCallback<MDatas<Object, Object>>(CloudClassRoomActivity.this) {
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

}
