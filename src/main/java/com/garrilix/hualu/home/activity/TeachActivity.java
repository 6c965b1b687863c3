/*
 * Shows a news feed with ten category types: a five-column grid of types sits above a paged list
 * that is loaded from HomeNewsApi with a JSON POST. Tapping a type or pulling to refresh reloads
 * page 1 and replaces the list, while load-more asks for the next page and appends to it. isLoad
 * tells the shared success handler whether to clear first. type, pageNo, isLoad and typePosition
 * are shared by the listeners, the retry handler and loadData, so each caller sets them before
 * calling loadData. A collapsing app bar switches the title between the fixed heading and the
 * selected type's name.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityTeachBinding;
import com.garrilix.hualu.home.adapter.RealTimeNewsAdapter;
import com.garrilix.hualu.home.adapter.TeachTypeAdapter;
import com.garrilix.hualu.home.api.HomeNewsApi;
import com.garrilix.hualu.home.model.HomeNewsModel;
import com.garrilix.hualu.home.model.MultiRealTimeNewsModel;
import com.garrilix.hualu.home.model.RequestNewsModel;
import com.garrilix.hualu.home.model.TeachTypeModel;
import com.garrilix.hualu.http.model.MDatas;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 高校快报
 */
public class TeachActivity extends BaseDarkUiActivity {

    private ActivityTeachBinding binding;
    /**
     * One entry per typeName in the same order, so a grid position is also an index into typeName.
     */
    private List<TeachTypeModel> typeModelList = new ArrayList<>();
    private TeachTypeAdapter typeAdapter;
    private RealTimeNewsAdapter newsAdapter;

    /**
     * Order matters: for any grid position above 0 the index itself is sent to the server as the
     * type.
     */
    private String[] typeName = {"教育", "高校", "高考", "出国", "素质教育", "外语", "考研", "商学院",
            "教师", "职业教育"};

    /**
     * Type code sent with each request; 10 for the first grid entry, otherwise the entry's
     * position (1 to 9).
     */
    private int type = 10;
    private int pageNo = 1;
    /**
     * Also the full-page threshold that decides whether load-more stays enabled.
     */
    private int pageSize = 30;

    /**
     * The same list instance is given to newsAdapter; it is cleared on refresh or type change and
     * appended to on load-more.
     */
    private List<MultiRealTimeNewsModel> realTimeNewsModelList = new ArrayList<>();
    /**
     * True while the current request is a load-more, false for a refresh, a type change or the
     * first load.
     */
    private boolean isLoad;

    /**
     * Starting as INTERMEDIATE means the first callback at offset 0 counts as a change and sets
     * the title.
     */
    private State mCurrentState = State.INTERMEDIATE;
    /**
     * Index of the selected type, used for the title when the app bar is collapsed.
     */
    private int typePosition;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityTeachBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // With the defaults the body carries type 10, pageNo 1 and pageSize 30, serialized as JSON
        // by the shared Gson.
        RequestNewsModel newsModel = new RequestNewsModel();
        newsModel.type = type;
        newsModel.pageNo = pageNo;
        newsModel.pageSize = pageSize;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(newsModel), mediaType);
        EasyHttp.post(this).api(new HomeNewsApi()).body(body).request(new HttpCallback<MDatas<List<HomeNewsModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<HomeNewsModel>, Object> response) {
                super.onSucceed(response);
                // Both finish calls are made whichever gesture started the request, since only one
                // of them is active.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A fresh load drops the accumulated items before the new page is added.
                if (!isLoad) {
                    realTimeNewsModelList.clear();
                }
                // A page of at least 30 items keeps load-more enabled; a shorter or null page
                // marks the end, so for example 12 items stop paging.
                if (response.getData() != null && response.getData().size() >= pageSize) {
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (response.getData() != null) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Item view type depends on the image count: none gives 2, exactly one
                        // gives 1, two or more gives 3.
                        if (response.getData().get(i).imgs == null || response.getData().get(i).imgs.size() == 0) {
                            MultiRealTimeNewsModel multiRealTimeNewsModel = new MultiRealTimeNewsModel(2);
                            multiRealTimeNewsModel.newsModel = response.getData().get(i);
                            realTimeNewsModelList.add(multiRealTimeNewsModel);
                        } else {
                            if (response.getData().get(i).imgs.size() == 1) {
                                MultiRealTimeNewsModel multiRealTimeNewsModel = new MultiRealTimeNewsModel(1);
                                multiRealTimeNewsModel.newsModel = response.getData().get(i);
                                realTimeNewsModelList.add(multiRealTimeNewsModel);
                            } else {
                                MultiRealTimeNewsModel multiRealTimeNewsModel = new MultiRealTimeNewsModel(3);
                                multiRealTimeNewsModel.newsModel = response.getData().get(i);
                                realTimeNewsModelList.add(multiRealTimeNewsModel);
                            }
                        }
                    }
                    newsAdapter.setList(realTimeNewsModelList);
                }
                // The empty view is shown only when nothing has accumulated, so an empty later
                // page keeps earlier items visible.
                if (realTimeNewsModelList == null || realTimeNewsModelList.size() <= 0) {
                    newsAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                } else {
                    newsAdapter.getEmptyLayout().setVisibility(View.GONE);
                }
                // Only a fresh list scrolls to the top; load-more keeps the reader's position.
                if (!isLoad) {
                    binding.recyclerView.scrollToPosition(0);
                }
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks the refresh or load-more as failed. A failed load-more steps
                // pageNo back so the same page is requested again.
                if (isLoad && pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        });

    }

    @Override
    public void initView() {
        // Root, header, status bar and navigation bar all use the same dark colour.
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#0E0E0E"));
        setHeadBackgroundColor(Color.parseColor("#0E0E0E"));
        getImmersionBar().statusBarColor(R.color.color_0E0E0E).navigationBarColor(R.color.color_0E0E0E).init();
        // Retry reloads with the current type and isLoad; in load-more mode it steps pageNo forward
        // again to the page that failed.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                if (isLoad) {
                    pageNo = pageNo + 1;
                }
                loadData();
            }
        });
        setTitle("高校快报");
        // The first type starts selected, matching the initial type value of 10.
        for (int i = 0; i < typeName.length; i++) {
            TeachTypeModel typeModel = new TeachTypeModel();
            if (i == 0) {
                typeModel.isSelect = true;
            }
            typeModel.name = typeName[i];
            typeModelList.add(typeModel);
        }

        // Five columns lay the ten types out in two rows.
        binding.hotRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        typeAdapter = new TeachTypeAdapter(typeModelList);
        binding.hotRecyclerView.setAdapter(typeAdapter);
        // Turns off the grid's own nested scrolling so it does not take part in the outer scroll
        // handling.
        binding.hotRecyclerView.setNestedScrollingEnabled(false);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new RealTimeNewsAdapter(realTimeNewsModelList);
        binding.recyclerView.setAdapter(newsAdapter);
        // Custom empty view, hidden until a load leaves the list empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("当前类型暂无数据");
        newsAdapter.setEmptyView(emptyView);
        newsAdapter.getEmptyLayout().setVisibility(View.GONE);
    }

    @Override
    public void initListener() {


        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded and a magnitude of at least the total scroll range
                // means fully collapsed; the title is set only when the state changes, not on
                // every offset event.
                if (verticalOffset == 0) {
                    if (mCurrentState != State.EXPANDED) {
                        setTitle("高校快报");
                    }
                    mCurrentState = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != State.COLLAPSED) {
                        setTitle(typeName[typePosition]);
                    }
                    mCurrentState = State.COLLAPSED;
                } else {
                    if (mCurrentState != State.INTERMEDIATE) {
                        setTitle("高校快报");
                    }
                    mCurrentState = State.INTERMEDIATE;
                }

            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request; onFail moves it back if the
                // request fails.
                isLoad = true;
                pageNo = pageNo + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 with the current type.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stored so a later collapse shows the name of this type.
                typePosition = position;
                setTitle(typeName[position]);
                // Only entries whose flag actually changes are notified, which leaves exactly one
                // entry selected.
                for (int i = 0; i < typeModelList.size(); i++) {
                    if (position == i) {
                        if (!typeModelList.get(i).isSelect) {
                            typeModelList.get(i).isSelect = true;
                            typeAdapter.notifyItemChanged(i);
                        }
                    } else {
                        if (typeModelList.get(i).isSelect) {
                            typeModelList.get(i).isSelect = false;
                            typeAdapter.notifyItemChanged(i);
                        }
                    }
                }

                // For example position 3 sends type 3, while position 0 sends 10.
                if (position != 0) {
                    type = position;
                } else {
                    type = 10;
                }
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(TeachActivity.this, HiddenLabelWebViewActivity2.class);
                // The click position indexes realTimeNewsModelList directly, the same list the
                // adapter displays; the page title is passed empty.
                intent.putExtra("url", realTimeNewsModelList.get(position).newsModel.url);
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
    }


    /**
     * Positions of the app bar, tracked so the title changes only on a transition between them.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }
}
