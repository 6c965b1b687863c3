/*
 * Shows a paged, filterable grid of comics and an inline keyword search on one scrolling screen.
 * Three choice groups (tag, status, sort) are drawn twice, once in the page and once in a panel
 * that slides down from the top. Both adapters of each pair share one model list, so a pick in
 * either copy stays in sync, and every pick resets paging and calls loadData. Submitting a keyword
 * runs goSearch, which swaps the grid for a result list paged by search(). The refresh layout and
 * the isLoad flag serve both modes, and the visibility of resultRecyclerView decides which request
 * a pull triggers.
 */
package com.garrilix.hualu.home.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.CartoonSearchKeyAdapter;
import com.garrilix.hualu.databinding.ActivityCartoonListBinding;
import com.garrilix.hualu.home.adapter.CartoonListAdapter;
import com.garrilix.hualu.home.adapter.CartoonResultAdapter;
import com.garrilix.hualu.home.adapter.CartoonTypeAdapter;
import com.garrilix.hualu.home.api.AddCartoonHistoryApi;
import com.garrilix.hualu.home.api.CartoonListApi;
import com.garrilix.hualu.home.api.SearchCartoonApi;
import com.garrilix.hualu.home.model.CartoonListModel;
import com.garrilix.hualu.home.model.CartoonTypeModel;
import com.garrilix.hualu.home.model.RequestAddCartoonHistoryModel;
import com.garrilix.hualu.home.model.SearchResultCartoonModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.SeachHisUtil;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CartoonListActivity extends BaseDarkStatusActivity {
    private ActivityCartoonListBinding binding;
    private CartoonListAdapter cartoonListAdapter;
    private CartoonTypeAdapter typeAdapter;
    private CartoonTypeAdapter statusAdapter;
    private CartoonTypeAdapter sortAdapter;
    private CartoonTypeAdapter typeAdapter2;
    private CartoonTypeAdapter statusAdapter2;
    private CartoonTypeAdapter sortAdapter2;
    /**
     * True when the next response should be appended as a further page; false when it should
     * replace the list. Both loadData and search read it, so whoever sets it must also set the
     * matching page counter.
     */
    private boolean isLoad;
    /**
     * Each list is the single source of selection state for two adapters (the in-page one and the
     * one in the top panel). That is why every click handler refreshes the twin adapter after
     * changing isSelect.
     */
    private List<CartoonTypeModel> typeModelList = new ArrayList<>();
    private List<CartoonTypeModel> statusModelList = new ArrayList<>();
    private List<CartoonTypeModel> sortModelList = new ArrayList<>();
    /**
     * Query parameters for loadData. The defaults equal the ids of the first entry in each group
     * built in initView, which is the entry marked selected at start.
     */
    public int tagid = 0;//标签
    public int status = 0;//状态
    public int sort = 10;//排序
    /**
     * 1-based page of the grid. It goes up on load-more, back to 1 on refresh or a new filter, and
     * down again if a load-more fails.
     */
    public int pageindex = 1;
    /**
     * Also used as the search page size. A response shorter than this marks the end of data in
     * both modes.
     */
    public int pagesize = 30;
    /**
     * The three parts of the summary in topText. Tag and status end with "·" when set and are
     * empty for the first ("all") entry. Sort always holds a name, so the text never ends with a
     * separator.
     */
    private String selectTagText = "";
    private String selectStatusText = "";
    private String selectSortText = "人气";
    private List<CartoonListModel.CartoonModel> cartoonModelList = new ArrayList<>();
    /**
     * Last vertical offset reported by scrollView. The TextWatcher reuses it to decide whether
     * topText should be visible when search mode is left.
     */
    private int scrollY;//滑动距离
    /**
     * Kept as a field so translationAnim can skip starting a second hide while one is running.
     */
    private ValueAnimator valueAnimator;//顶部弹出布局动画
    private ValueAnimator valueAnimator2;//隐藏搜索布局动画
    private ValueAnimator valueAnimator3;//顶部弹出搜索动画
    private CartoonSearchKeyAdapter keyAdapter;
    private CartoonResultAdapter resultAdapter;
    private List<SearchResultCartoonModel> resultCartoonModelList = new ArrayList<>();
    /**
     * Set true by goSearch and false when the search box is emptied.
     */
    private boolean isSearch;
    /**
     * Keyword of the last submitted search. search() reuses it for every further page, so
     * load-more keeps querying the same term even if the box is edited.
     */
    private String keyString;
    private List<String> keyList = new ArrayList<>();
    /**
     * 1-based page of search results, managed like pageindex but only while the result list is
     * shown.
     */
    private int searchPageNo = 1;

    @Nullable
    @Override
    protected View initContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The binding gets this activity as its view model, so the layout can call the public
        // methods that take a View, such as onBack, cleanHistory, clearEdit and showFloatLayout.
        binding = ActivityCartoonListBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Status and navigation bars take the same dark color as the page background.
        getImmersionBar().statusBarColor(R.color.color_0E0E0E).navigationBarColor(R.color.color_0E0E0E).init();
        // The retry action of the multi-state page simply reloads the grid with the current
        // filters and page.
        multiStateContainer = MultiStatePage.bindMultiState(binding.parent, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
        // At start only the sort part is set, so the summary shows just the default sort name.
        binding.topText.setText(selectTagText + selectStatusText + selectSortText);
        //标签
        String[] types = new String[]{"全部", "热血", "恋爱", "校园", "冒险", "科幻", "生活", "悬疑", "运动"};
        // Ids pair with the labels above by index. Entry 0 pairs with id 0, which equals the
        // default tagid, so the preselected chip matches the first query.
        Integer[] intTypes = new Integer[]{0, 31, 26, 1, 2, 25, 11, 17, 34};
        for (int i = 0; i < types.length; i++) {
            CartoonTypeModel typeModel = new CartoonTypeModel();
            typeModel.tagId = intTypes[i];
            typeModel.name = types[i];
            // Only the first entry starts selected. The click handlers keep exactly one selected
            // entry per group from then on.
            if (i == 0) {
                typeModel.isSelect = true;
            }
            typeModelList.add(typeModel);
        }
        // All three groups use five-column grids, so the nine tags wrap to two rows and the three
        // status or sort chips fit in one.
        binding.themeRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        typeAdapter = new CartoonTypeAdapter(typeModelList);
        binding.themeRecyclerView.setAdapter(typeAdapter);
        //状态
        String[] typeStatus = new String[]{"全部", "连载中", "完结"};
        Integer[] intTypeStatus = new Integer[]{0, 1, 2};
        for (int i = 0; i < typeStatus.length; i++) {
            CartoonTypeModel typeModel = new CartoonTypeModel();
            typeModel.statusId = intTypeStatus[i];
            typeModel.name = typeStatus[i];
            if (i == 0) {
                typeModel.isSelect = true;
            }
            statusModelList.add(typeModel);
        }
        binding.stateRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        statusAdapter = new CartoonTypeAdapter(statusModelList);
        binding.stateRecyclerView.setAdapter(statusAdapter);
        //排序
        String[] typeSort = new String[]{"人气", "更新时间", "上架时间"};
        Integer[] intTypeSort = new Integer[]{10, 2, 18};
        for (int i = 0; i < typeSort.length; i++) {
            CartoonTypeModel typeModel = new CartoonTypeModel();
            typeModel.name = typeSort[i];
            typeModel.sortId = intTypeSort[i];
            if (i == 0) {
                typeModel.isSelect = true;
            }
            sortModelList.add(typeModel);
        }
        binding.sortRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        sortAdapter = new CartoonTypeAdapter(sortModelList);
        binding.sortRecyclerView.setAdapter(sortAdapter);

        // Comic covers are laid out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        cartoonListAdapter = new CartoonListAdapter(cartoonModelList);
        binding.recyclerView.setAdapter(cartoonListAdapter);
        // The empty view is inflated without a parent and hidden at once, so it does not show
        // before the first response arrives. loadData turns it on only when the list is still
        // empty after a reply.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("暂无数据，刷新试试");
        cartoonListAdapter.setEmptyView(emptyView);
        cartoonListAdapter.getEmptyLayout().setVisibility(View.GONE);
        // Nested scrolling is off so the grid scrolls with the outer scrollView instead of on its
        // own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        //顶部弹出布局
        binding.themeRecyclerView2.setLayoutManager(new GridLayoutManager(this, 5));
        // The panel adapters wrap the same lists as the in-page adapters, so both copies always
        // render the same isSelect flags.
        typeAdapter2 = new CartoonTypeAdapter(typeModelList);
        binding.themeRecyclerView2.setAdapter(typeAdapter2);
        binding.stateRecyclerView2.setLayoutManager(new GridLayoutManager(this, 5));
        statusAdapter2 = new CartoonTypeAdapter(statusModelList);
        binding.stateRecyclerView2.setAdapter(statusAdapter2);
        binding.sortRecyclerView2.setLayoutManager(new GridLayoutManager(this, 5));
        sortAdapter2 = new CartoonTypeAdapter(sortModelList);
        binding.sortRecyclerView2.setAdapter(sortAdapter2);
        //顶部弹出布局退到顶部
        binding.floatConstraintLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.floatConstraintLayout.getLayoutParams();
                layoutParams.topMargin = BGAQRCodeUtil.dp2px(CartoonListActivity.this, -146);
                binding.floatConstraintLayout.setLayoutParams(layoutParams);
            }
        });
        //初始化搜索
        SeachHisUtil.getInstance().setHisSize(10);
        // keyList is replaced by the list SeachHisUtil returns, so the adapter built next wraps
        // that instance. goSearch later replaces it again and rebinds the adapter.
        keyList = SeachHisUtil.getInstance().getHis("cartoon");
        // Flexbox rows wrap, so keyword chips of varying width flow left to right onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴方向(默认水平方向从左到右)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置对齐方式，默认主轴的起点对齐
        binding.keyRecyclerView.setLayoutManager(flexboxLayoutManager);
        keyAdapter = new CartoonSearchKeyAdapter(keyList);
        binding.keyRecyclerView.setAdapter(keyAdapter);

        // Search results use a plain vertical list. Their empty view is built and hidden the same
        // way as the grid's, with its own message.
        binding.resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new CartoonResultAdapter(resultCartoonModelList);
        binding.resultRecyclerView.setAdapter(resultAdapter);
        View emptyView2 = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView2 = emptyView2.findViewById(R.id.imageView);
        imageView2.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView2 = emptyView2.findViewById(R.id.dataTip);
        textView2.setText("暂无搜索结果，换个关键词试试");
        resultAdapter.setEmptyView(emptyView2);
        resultAdapter.getEmptyLayout().setVisibility(View.GONE);
    }

    //历史
    public void browseHistory(View view) {
        // The search panel is collapsed as the history screen opens, so it is closed on return.
        startActivity(new Intent(this, CartoonBrowseHistoryActivity.class));
        animation2();
    }

    //返回
    public void onBack(View view) {
        // The first back press leaves search mode. Emptying the box fires the TextWatcher's empty
        // branch, which hides the results and restores the grid before the panel is collapsed.
        if (binding.resultRecyclerView.getVisibility() == View.VISIBLE) {
            binding.edit.setText("");
            animation2();
            return;
        }
        // A top margin other than -140dp means the history panel is open or moving, so back closes
        // it instead of leaving the screen. Only when it is parked does back call finish().
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) binding.searchHistoryLayout.getLayoutParams();
        if (layoutParams.topMargin != BGAQRCodeUtil.dp2px(this, -140)) {
            binding.edit.setText("");
            animation2();
            return;
        }
        finish();
    }

    @Override
    public void loadData() {
        CartoonListApi cartoonListApi = new CartoonListApi();
        // The request carries the current sort, status, tag and page together, so a filter change
        // must update its field before calling this.
        cartoonListApi.setSort(sort).setStatus(status).setTagid(tagid).setPageindex(pageindex).setPagesize(pagesize).setAction("getclasscomics");
        PostRequest request = EasyHttp.post(this).api(cartoonListApi);
        request.request(new HttpCallback<CartoonListModel>(this) {
            @Override
            public void onSucceed(CartoonListModel cartoonListModel) {
                super.onSucceed(cartoonListModel);
                // Both indicators are closed whichever one started the request, since refresh and
                // load-more share this method.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // A refresh or new filter replaces the rows. A load-more keeps them and appends.
                if (!isLoad) {
                    cartoonModelList.clear();
                }
                // A short page ends paging. Example with pagesize 30: page 1 returns 30 items, so
                // load-more stays enabled; page 2 returns 12, so no further load-more fires until
                // a later full page calls setNoMoreData(false).
                if (cartoonListModel == null || cartoonListModel.UpdateComicItems == null || cartoonListModel.UpdateComicItems.size() < pagesize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    binding.refreshLayout.setNoMoreData(false);//恢复上拉状态
                }
                if (cartoonListModel != null && cartoonListModel.UpdateComicItems != null) {
                    cartoonModelList.addAll(cartoonListModel.UpdateComicItems);
                    cartoonListAdapter.setList(cartoonModelList);
                }
                // The empty view is judged on the whole accumulated list, not on this page, so an
                // empty later page still leaves earlier rows visible.
                if (cartoonModelList != null && cartoonModelList.size() > 0) {
                    cartoonListAdapter.getEmptyLayout().setVisibility(View.GONE);
                } else {
                    cartoonListAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                }
                cartoonListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks the refresh and load-more as failed, and the list keeps its
                // current rows. A failed load-more steps pageindex back so the same page is
                // requested again.
                binding.refreshLayout.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
                if (isLoad) {
                    pageindex--;
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Clicks on the in-page tag chips. The panel is hidden first, so a pick made while it is
        // open also closes it.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                translationAnim();
                // Sets only the clicked entry and clears the others, notifying just the rows whose
                // flag actually changed. Clicking the already selected chip changes nothing here
                // but still reloads page 1.
                for (int i = 0; i < typeModelList.size(); i++) {
                    if (position == i) {
                        if (!typeModelList.get(position).isSelect) {
                            typeModelList.get(position).isSelect = true;
                            typeAdapter.notifyItemChanged(position);
                        }
                    } else {
                        if (typeModelList.get(i).isSelect) {
                            typeModelList.get(i).isSelect = false;
                            typeAdapter.notifyItemChanged(i);
                        }
                    }
                }
                // The twin adapter wraps the same list, so it is fully refreshed to show the new
                // selection.
                typeAdapter2.notifyDataSetChanged();
                // Position 0 is the "all" tag and adds nothing to the summary. Otherwise the name
                // plus "·" is used, so picking the second tag and the second status with the
                // default sort gives "热血·连载中·人气".
                if (position == 0) {
                    selectTagText = "";
                } else {
                    selectTagText = typeModelList.get(position).name + "·";
                }
                binding.topText.setText(selectTagText + selectStatusText + selectSortText);
                tagid = typeModelList.get(position).tagId;
                // A new filter always starts over: replace mode and page 1.
                isLoad = false;
                pageindex = 1;
                loadData();
            }
        });
        // Same steps as the tag handler, applied to the status group and the status field.
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                translationAnim();
                for (int i = 0; i < statusModelList.size(); i++) {
                    if (position == i) {
                        if (!statusModelList.get(position).isSelect) {
                            statusModelList.get(position).isSelect = true;
                            statusAdapter.notifyItemChanged(position);
                        }
                    } else {
                        if (statusModelList.get(i).isSelect) {
                            statusModelList.get(i).isSelect = false;
                            statusAdapter.notifyItemChanged(i);
                        }
                    }
                }
                statusAdapter2.notifyDataSetChanged();
                if (position == 0) {
                    selectStatusText = "";
                } else {
                    selectStatusText = statusModelList.get(position).name + "·";
                }
                binding.topText.setText(selectTagText + selectStatusText + selectSortText);
                status = statusModelList.get(position).statusId;
                isLoad = false;
                pageindex = 1;
                loadData();
            }
        });
        // Sort has no "all" entry, so its name is always stored without a separator and ends the
        // summary.
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                translationAnim();
                for (int i = 0; i < sortModelList.size(); i++) {
                    if (position == i) {
                        if (!sortModelList.get(position).isSelect) {
                            sortModelList.get(position).isSelect = true;
                            sortAdapter.notifyItemChanged(position);
                        }
                    } else {
                        if (sortModelList.get(i).isSelect) {
                            sortModelList.get(i).isSelect = false;
                            sortAdapter.notifyItemChanged(i);
                        }
                    }
                }
                sortAdapter2.notifyDataSetChanged();
                selectSortText = sortModelList.get(position).name;
                binding.topText.setText(selectTagText + selectStatusText + selectSortText);
                sort = sortModelList.get(position).sortId;
                isLoad = false;
                pageindex = 1;
                loadData();
            }
        });
        // Panel copy of the tag handler. It also scrolls the page to the top, posted so the scroll
        // runs after the current click has been handled.
        typeAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                translationAnim();
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                // Selection is changed through the panel adapter, and the in-page adapter is
                // refreshed afterwards, mirroring the in-page handler.
                for (int i = 0; i < typeModelList.size(); i++) {
                    if (position == i) {
                        if (!typeModelList.get(position).isSelect) {
                            typeModelList.get(position).isSelect = true;
                            typeAdapter2.notifyItemChanged(position);
                        }
                    } else {
                        if (typeModelList.get(i).isSelect) {
                            typeModelList.get(i).isSelect = false;
                            typeAdapter2.notifyItemChanged(i);
                        }
                    }
                }
                typeAdapter.notifyDataSetChanged();
                if (position == 0) {
                    selectTagText = "";
                } else {
                    selectTagText = typeModelList.get(position).name + "·";
                }
                binding.topText.setText(selectTagText + selectStatusText + selectSortText);
                tagid = typeModelList.get(position).tagId;
                isLoad = false;
                pageindex = 1;
                loadData();
            }
        });
        // Panel copy of the status handler, with the same scroll to top.
        statusAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                translationAnim();
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                for (int i = 0; i < statusModelList.size(); i++) {
                    if (position == i) {
                        if (!statusModelList.get(position).isSelect) {
                            statusModelList.get(position).isSelect = true;
                            statusAdapter2.notifyItemChanged(position);
                        }
                    } else {
                        if (statusModelList.get(i).isSelect) {
                            statusModelList.get(i).isSelect = false;
                            statusAdapter2.notifyItemChanged(i);
                        }
                    }
                }
                statusAdapter.notifyDataSetChanged();
                if (position == 0) {
                    selectStatusText = "";
                } else {
                    selectStatusText = statusModelList.get(position).name + "·";
                }
                binding.topText.setText(selectTagText + selectStatusText + selectSortText);
                status = statusModelList.get(position).statusId;
                isLoad = false;
                pageindex = 1;
                loadData();
            }
        });
        // Panel copy of the sort handler, with the same scroll to top.
        sortAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                translationAnim();
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                for (int i = 0; i < sortModelList.size(); i++) {
                    if (position == i) {
                        if (!sortModelList.get(position).isSelect) {
                            sortModelList.get(position).isSelect = true;
                            sortAdapter2.notifyItemChanged(position);
                        }
                    } else {
                        if (sortModelList.get(i).isSelect) {
                            sortModelList.get(i).isSelect = false;
                            sortAdapter2.notifyItemChanged(i);
                        }
                    }
                }
                sortAdapter.notifyDataSetChanged();
                selectSortText = sortModelList.get(position).name;
                binding.topText.setText(selectTagText + selectStatusText + selectSortText);
                sort = sortModelList.get(position).sortId;
                isLoad = false;
                pageindex = 1;
                loadData();
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more follows whichever list is showing: the grid when the result list is
                // hidden, otherwise the search results.
                isLoad = true;
                if (binding.resultRecyclerView.getVisibility() == View.GONE) {
                    pageindex++;
                    loadData();
                } else {
                    searchPageNo++;
                    search();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh also follows the visible list and restarts its paging at page 1 in
                // replace mode.
                isLoad = false;
                if (binding.resultRecyclerView.getVisibility() == View.GONE) {
                    pageindex = 1;
                    loadData();
                } else {
                    searchPageNo = 1;
                    search();
                }
            }
        });
        cartoonListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Builds the browse-history record from the tapped comic. The page address is the
                // site prefix, the comic's UrlKey and a trailing slash, the same address then
                // opened in the web view.
                RequestAddCartoonHistoryModel addCartoonHistoryModel1 = new RequestAddCartoonHistoryModel();
                addCartoonHistoryModel1.url = "https://www.xmanhua.com/" + cartoonModelList.get(position).UrlKey + "/";
                addCartoonHistoryModel1.img = cartoonModelList.get(position).ShowPicUrlB;
                // An empty latest-chapter name is replaced by a fixed fallback label so the record
                // always has a tag.
                addCartoonHistoryModel1.tag = cartoonModelList.get(position).ShowLastPartName.isEmpty() ? "其他" : cartoonModelList.get(position).ShowLastPartName;
                addCartoonHistoryModel1.title = cartoonModelList.get(position).Title;
                //漫画浏览历史
                addCartoonHistory(addCartoonHistoryModel1);
                Intent intent = new Intent(CartoonListActivity.this, HiddenLabelWebViewActivity3.class);
                intent.putExtra("url", "https://www.xmanhua.com/" + cartoonModelList.get(position).UrlKey + "/");
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If a line break is typed or pasted, the box is rewritten with blanks removed and
                // trimmed. That setText runs this callback again with the cleaned text, and the
                // cursor is moved to its end.
                if (s.toString().contains("\n") || s.toString().contains("\r")) {
                    binding.edit.setText(StringUtil.replaceAllBlank(s.toString()).trim());
                    binding.edit.setSelection(binding.edit.getText().toString().trim().length());
                }
                // Text made only of blanks counts as empty, so a box holding just spaces also
                // leaves search mode.
                if (!StringUtil.replaceAllBlank(s.toString()).trim().isEmpty()) {
                    binding.clear.setVisibility(View.VISIBLE);
                } else {
                    binding.clear.setVisibility(View.GONE);
                    isSearch = false;
                    // requestCount is set to 2 here; addCartoonHistory's onEnd increments it and
                    // goSearch zeroes it.
                    requestCount = 2;
                    // Same rule as the scroll listener: topText shows once the page is scrolled to
                    // within 14dp of the bottom of constraintLayout. For example, with that layout
                    // 600px high and 14dp equal to 42px, the threshold is 558px.
                    if (scrollY >= binding.constraintLayout.getHeight() - BGAQRCodeUtil.dp2px(CartoonListActivity.this, 14)) {
                        binding.topText.setVisibility(View.VISIBLE);
                    } else {
                        binding.topText.setVisibility(View.GONE);
                    }
                    // Leaving search mode restores the grid view: the panel layout comes back and
                    // the result title and list are hidden, which also points refresh and
                    // load-more at loadData again.
                    binding.floatConstraintLayout.setVisibility(View.VISIBLE);
                    binding.searchResultTitle.setVisibility(View.GONE);
                    binding.resultRecyclerView.setVisibility(View.GONE);
                    showHistoryLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Returning false lets the box still take focus and place the cursor after the
                // history panel is asked to open.
                showHistoryLayout();
                return false;
            }
        });
        binding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key. For key events
                // only ACTION_UP continues; the earlier events are consumed so one press searches
                // once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) { // UP事件时才触发相关操作
                        return true;
                    }
                    if (!binding.edit.getText().toString().trim().isEmpty()) {
                        goSearch(binding.edit.getText().toString().trim());
                    } else {
                        ToastUtils.show("请输入关键字搜索");
                    }
                    return true;
                }
                return false;
            }
        });
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stored for the TextWatcher, which needs the offset when search mode is left
                // without a scroll event.
                CartoonListActivity.this.scrollY = scrollY;
                // While results are shown topText stays hidden, because goSearch hid it and this
                // check skips the toggle.
                if (binding.resultRecyclerView.getVisibility() == View.GONE) {
                    if (scrollY >= binding.constraintLayout.getHeight() - BGAQRCodeUtil.dp2px(CartoonListActivity.this, 14)) {
                        binding.topText.setVisibility(View.VISIBLE);
                    } else {
                        binding.topText.setVisibility(View.GONE);
                    }
                }
                Log.e("scrollY", scrollY + "");
            }
        });
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the page starts hiding the top panel. Returning false leaves the
                // scroll itself to proceed.
                translationAnim();
                return false;
            }
        });
        binding.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches on this view collapse the search panel and are consumed, so nothing
                // beneath reacts to them.
                animation2();
                return true;
            }
        });
        // Giving the panel a click listener makes it clickable, so taps on its empty area stay in
        // the panel instead of reaching views behind it.
        binding.searchHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int offset, int footerHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int offset, int footerHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // 仅在未显示搜索结果时随下拉隐藏/显示顶部弹出布局
                if (binding.resultRecyclerView.getVisibility() == View.GONE) {
                    // offset grows above zero as the header is pulled, so the panel is hidden
                    // while the header shows and comes back once it returns to rest.
                    if (offset > 0) {
                        binding.floatConstraintLayout.setVisibility(View.GONE);
                    } else {
                        binding.floatConstraintLayout.setVisibility(View.VISIBLE);
                    }
                }
                Log.e("offset", "offset=" + offset + "maxDragHeight=" + maxDragHeight);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int offset, int headerHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int offset, int headerHeight) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        keyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // A history chip starts a fresh search. Setting the text fires the TextWatcher's
                // non-empty branch, which only shows the clear button.
                isLoad = false;
                searchPageNo = 1;
                binding.edit.setText(keyList.get(position));
                binding.edit.setSelection(keyList.get(position).length());
                goSearch(keyList.get(position));
            }
        });
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                RequestAddCartoonHistoryModel addCartoonHistoryModel1 = new RequestAddCartoonHistoryModel();
                // Same record and navigation as a grid tap, but built from the search model's Url,
                // BigPic and LastPartShowName fields.
                addCartoonHistoryModel1.url = "https://www.xmanhua.com/" + resultCartoonModelList.get(position).Url + "/";
                addCartoonHistoryModel1.img = resultCartoonModelList.get(position).BigPic;
                addCartoonHistoryModel1.tag = resultCartoonModelList.get(position).LastPartShowName.isEmpty() ? "其他" : resultCartoonModelList.get(position).LastPartShowName;
                addCartoonHistoryModel1.title = resultCartoonModelList.get(position).Title;
                //漫画浏览历史
                addCartoonHistory(addCartoonHistoryModel1);
                //跳转到漫画界面
                Intent intent = new Intent(CartoonListActivity.this, HiddenLabelWebViewActivity3.class);
                intent.putExtra("url", "https://www.xmanhua.com/" + resultCartoonModelList.get(position).Url + "/");
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
    }

    /**
     * 动画收搜索布局
     */
    public void animation2() {
        // A collapse already running is left alone rather than restarted from a mid-way margin.
        if (valueAnimator2 != null && valueAnimator2.isStarted()) {
            return;
        }
        // The keyboard is hidden first, so the panel does not collapse while the keyboard still
        // covers the screen.
        KeyboardUtils.hideKeyboard(binding.edit);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.searchHistoryLayout.getLayoutParams();
        // Animates the panel's top margin from where it is now to -140dp over 300ms. onBack
        // compares against this same value to decide whether the panel is closed.
        valueAnimator2 = ValueAnimator.ofInt(layoutParams.topMargin, BGAQRCodeUtil.dp2px(this, -140));
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.e("animation", animation.getAnimatedValue().toString());
                // The animated value is an Integer from ofInt; parsing its text yields the same
                // number for the margin.
                layoutParams.topMargin = Integer.parseInt(animation.getAnimatedValue().toString());
                binding.searchHistoryLayout.setLayoutParams(layoutParams);
            }
        });
        valueAnimator2.setDuration(300);
        valueAnimator2.start();
        valueAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is hidden only after it has slid out. This GONE state is what
                // showHistoryLayout checks before opening it again.
                binding.searchLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 动画展开搜索历史布局
     */
    public void showHistoryLayout() {
        // Opens only from the hidden state and only when at least one saved keyword exists, so an
        // empty history never shows the panel.
        if (binding.searchLayout.getVisibility() == View.GONE && keyList.size() > 0) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            // The panel is made visible before this check, so while an earlier open is still
            // running the call only keeps it visible and starts no second animation.
            if (valueAnimator3 != null && valueAnimator3.isStarted()) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.searchHistoryLayout.getLayoutParams();
            // Slides the panel from its current margin, normally -140dp after a collapse, down to
            // 0 over 300ms.
            valueAnimator3 = ValueAnimator.ofInt(layoutParams.topMargin, 0);
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Log.e("animation", animation.getAnimatedValue().toString());
                    // Layout params are read again on each frame and not captured, so every update
                    // writes to the view's current params object.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.searchHistoryLayout.getLayoutParams();
                    layoutParams.topMargin = Integer.parseInt(animation.getAnimatedValue().toString());
                    binding.searchHistoryLayout.setLayoutParams(layoutParams);
                }
            });
            valueAnimator3.setDuration(300);
            valueAnimator3.start();
        }
    }

    //添加漫画浏览历史
    public void addCartoonHistory(RequestAddCartoonHistoryModel addCartoonHistoryModel) {
        // The record is sent as a JSON body built by the shared Gson instance rather than as form
        // fields from the api object.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(addCartoonHistoryModel), JSON);
        PostRequest request = EasyHttp.post(this).api(new AddCartoonHistoryApi()).body(requestBody);
        request.request(new HttpCallback<MDatas<Object, Object>>(this) {

            @Override
            public void onSucceed(MDatas<Object, Object> data) {
                super.onSucceed(data);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                // Runs when the request ends, after either onSucceed or onFail, so requestCount
                // goes up once per history post.
                requestCount++;
            }

            @Override
            public void onStart(Call call) {

            }
        });
    }

    //执行搜索
    public void goSearch(String keyString) {
        // requestCount is zeroed only when coming from the grid view; a new search made while
        // results are already shown keeps its value.
        if (binding.resultRecyclerView.getVisibility() == View.GONE) {
            requestCount = 0;
        }
        KeyboardUtils.hideKeyboard(binding.edit);
        // Starts a fresh result set: replace mode, page 1, and the keyword stored for later pages.
        isSearch = true;
        isLoad = false;
        searchPageNo = 1;
        this.keyString = keyString;
        binding.searchResultTitle.setText("以下是与“" + keyString + "”相关漫画");
        binding.topText.setVisibility(View.GONE);
        // Collapsing the history panel also hides the keyboard, so the call here is repeated but
        // has no further effect.
        animation2();
        binding.floatConstraintLayout.setVisibility(View.GONE);
        // The keyword is saved before the list is read back, and the adapter gets the new list
        // instance, so the chip shows on the next open.
        SeachHisUtil.getInstance().addHis(keyString, "cartoon");
        keyList = SeachHisUtil.getInstance().getHis("cartoon");
        keyAdapter.setList(keyList);
        keyAdapter.notifyDataSetChanged();
        binding.searchResultTitle.setVisibility(View.VISIBLE);
        // Making the result list visible is what switches refresh, load-more, back and the header
        // listener into search mode.
        binding.resultRecyclerView.setVisibility(View.VISIBLE);
        search();

    }

    public void search() {
        SearchCartoonApi cartoonApi = new SearchCartoonApi();
        // Search uses the grid's page size, so a reply shorter than 30 items ends search paging.
        cartoonApi.setTitle(keyString).setPageindex(searchPageNo).setPagesize(pagesize);
        PostRequest request = EasyHttp.post(this).api(cartoonApi);
        request.request(new HttpCallback<List<SearchResultCartoonModel>>(this) {

            @Override
            public void onSucceed(List<SearchResultCartoonModel> resultCartoonModelList1) {
                super.onSucceed(resultCartoonModelList1);
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                if (!isLoad) {
                    resultCartoonModelList.clear();
                }
                // Same end-of-data rule as loadData. A null reply counts as a short page and also
                // stops load-more.
                if (resultCartoonModelList1 == null || resultCartoonModelList1.size() < pagesize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    binding.refreshLayout.setNoMoreData(false);//恢复上拉状态
                }
                if (resultCartoonModelList1 != null && resultCartoonModelList1.size() > 0) {
                    resultCartoonModelList.addAll(resultCartoonModelList1);
                    resultAdapter.setList(resultCartoonModelList);
                }
                if (resultCartoonModelList != null && resultCartoonModelList.size() > 0) {
                    resultAdapter.getEmptyLayout().setVisibility(View.GONE);
                } else {
                    resultAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                }
                // A fresh search or refresh jumps back to the first result; load-more keeps the
                // current position.
                if (!isLoad) {
                    binding.resultRecyclerView.scrollToPosition(0);
                }
                // The adapter gets the keyword the results were fetched for, which is the stored
                // keyString and not the live box text.
                resultAdapter.setKeyWord(keyString);
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                binding.refreshLayout.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
                if (isLoad) {
                    // A failed further page steps searchPageNo back so the next load-more asks for
                    // the same page again.
                    searchPageNo--;
                }
            }
        });

    }

    //清除历史
    public void cleanHistory(View view) {
        // Clears the stored history first, then empties the in-memory list in place so the
        // adapter's list becomes empty too, before the now empty panel is collapsed.
        SeachHisUtil.getInstance().deleteHis("cartoon");
        keyList.clear();
        keyAdapter.setList(keyList);
        keyAdapter.notifyDataSetChanged();
        animation2();
    }

    //清除编辑
    public void clearEdit(View view) {
        // Emptying the box fires the TextWatcher's empty branch, which leaves search mode and
        // restores the grid.
        binding.edit.setText("");
    }

    /**
     * 动画弹出布局
     */
    public void showFloatLayout(View view) {
        // The panel slides in only when XClickUtil.isFastDoubleClick(view, 500) returns true.
        if (XClickUtil.isFastDoubleClick(view, 500)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.floatConstraintLayout.getLayoutParams();
            // The animator here is a local, not the valueAnimator field, so translationAnim's
            // running check does not see it and a hide can start during this slide-in.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.topMargin, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Log.e("animation", animation.getAnimatedValue().toString());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.floatConstraintLayout.getLayoutParams();
                    layoutParams.topMargin = Integer.parseInt(animation.getAnimatedValue().toString());
                    binding.floatConstraintLayout.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    /**
     * 动画隐藏布局
     */
    public void translationAnim() {
        // A hide already running is not restarted.
        if (valueAnimator != null && valueAnimator.isStarted()) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.floatConstraintLayout.getLayoutParams();
        // A margin at or below -146dp means the layout is already parked, so there is nothing to
        // animate.
        if (layoutParams.topMargin <= BGAQRCodeUtil.dp2px(CartoonListActivity.this, -146)) {
            return;
        }
        // Slides the panel from its current margin up to -146dp over 300ms and keeps the animator
        // in the field for the check above.
        valueAnimator = ValueAnimator.ofInt(layoutParams.topMargin, BGAQRCodeUtil.dp2px(this, -146));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.e("animation", animation.getAnimatedValue().toString());
                // The captured params object is updated on each frame and set again, which makes
                // the layout apply the new margin.
                layoutParams.topMargin = Integer.parseInt(animation.getAnimatedValue().toString());
                binding.floatConstraintLayout.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }
}
