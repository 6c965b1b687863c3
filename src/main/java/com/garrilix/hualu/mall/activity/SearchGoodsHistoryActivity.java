/*
 * Runs the goods search screen: before a search it shows stored search history and server-provided
 * hot keywords as wrapping tag lists, and afterwards a paged list of matching goods. A search can
 * start from the keyboard's search action, the search button, or a history or hot tag, and each of
 * these goes through goSearch, which records the term and calls queryGoods. queryGoods either
 * replaces or appends results, depending on isLoad and currentPage, which pull-to-refresh and
 * load-more set first. Cart additions from the result rows post a shopping-cart event, and the
 * RxBus subscription made in initView applies such events to the rows' cart counts until onDestroy
 * disposes it.
 */
package com.garrilix.hualu.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivitySearchGoodsHistoryBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.GoodsResultAdapter;
import com.garrilix.hualu.mall.adapter.SearchGoodsHistoryAdapter;
import com.garrilix.hualu.mall.api.QueryCategoryGoodsApi;
import com.garrilix.hualu.mall.api.SearchGoodsKeyWordApi;
import com.garrilix.hualu.mall.api.UpdateShoppingCartApi;
import com.garrilix.hualu.mall.model.RequestQueryGoodsModel;
import com.garrilix.hualu.mall.model.RequestUpdateShoppingCartModel;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.SeachHisUtil;
import com.garrilix.hualu.util.SoftKeyBoardListener;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商品搜索
 */
public class SearchGoodsHistoryActivity extends BaseDarkStatusActivity {

    /**
     * Generated view binding, set in initContentView; every other method reaches the views through
     * it, so initContentView must run first.
     */
    private ActivitySearchGoodsHistoryBinding binding;

    /**
     * History terms shown by historyAdapter; history taps index into this list, so it is reloaded
     * together with the adapter whenever the stored history changes.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Hot keywords shown by hotAdapter; loadData replaces it with the server's list, and hot tag
     * taps index into it.
     */
    private List<String> hotList = new ArrayList<>();

    private SearchGoodsHistoryAdapter historyAdapter;
    private SearchGoodsHistoryAdapter hotAdapter;
    private GoodsResultAdapter resultAdapter;

    /**
     * True while the soft keyboard is showing: keyBoardShow sets it and keyBoardHide clears it.
     * The text watcher reads it to decide whether the search button may be enabled.
     */
    private boolean isHideSoftKeyBoard;
    /**
     * Page number sent to the server, starting at 1; load-more increments it, and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    private int pageSize = 30;
    /**
     * True when the request in flight is a load-more, so its result is appended instead of
     * replacing the list.
     */
    private boolean isLoad;

    /**
     * Last searched term, reused by pull-to-refresh and load-more so that they query the same
     * keyword.
     */
    private String keyWord;

    /**
     * Backing list of resultAdapter, which is mutated in place so that the adapter's notify calls
     * line up with its contents.
     */
    private List<SchoolMallGoodsModel> goodsModelList = new ArrayList<>();

    private Disposable subscribe;
    /**
     * Stays true until the first search after opening the screen or after cleanEdit; goSearch uses
     * it to reset the inherited requestCount only on that first search.
     */
    private boolean isShow = true;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivitySearchGoodsHistoryBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        binding.searchHistoryLayout.setSearchHistory(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Turned off until a search is made; goSearch sets this inherited flag back to true.
        isShowStatePage = false;

        // Search starts greyed and disabled, since the field is empty and the keyboard state is
        // not yet known.
        binding.searchButton.setTextColor(Color.parseColor("#B8B8B8"));
        binding.searchButton.setEnabled(false);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子项与子项之间在是主轴上的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.searchHistoryLayout.historyRecyclerView.setLayoutManager(flexboxLayoutManager);

        // History is read under the "school_mall_goods" key; goSearch, cleanEdit and cleanHistory
        // use the same key, so all of them share one stored list.
        SeachHisUtil.getInstance().setHisSize(10);
        stringList = SeachHisUtil.getInstance().getHis("school_mall_goods");
        historyAdapter = new SearchGoodsHistoryAdapter(stringList);

        binding.searchHistoryLayout.historyRecyclerView.setAdapter(historyAdapter);

        // With no stored terms, the history header row is hidden.
        if (stringList.size() <= 0) {
            binding.searchHistoryLayout.topLayout.setVisibility(View.GONE);
        }

        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        //设置子项与子项之间在是主轴上的对齐方式
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        binding.searchHistoryLayout.hotRecyclerView.setLayoutManager(flexboxLayoutManager1);

        hotAdapter = new SearchGoodsHistoryAdapter(hotList);
        binding.searchHistoryLayout.hotRecyclerView.setAdapter(hotAdapter);

        // Empty view is inflated without a parent and handed to resultAdapter, then kept hidden so
        // that nothing shows before the first result arrives; queryGoods toggles it afterwards.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.sousuo_jieguo_konghzuangtai_meiyoiu);

        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("未搜索到结果");

        binding.resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new GoodsResultAdapter(goodsModelList);
        resultAdapter.setEmptyView(emptyView);
        resultAdapter.getEmptyLayout().setVisibility(View.GONE);

        binding.resultRecyclerView.setAdapter(resultAdapter);

        // Registering cartLayout routes taps on that child view to onItemChildClick instead of
        // onItemClick.
        resultAdapter.addChildClickViewIds(R.id.cartLayout);

        // Retry reruns goSearch with whatever text is in the field now, so page and load state are
        // reset too.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                goSearch(binding.edit.getText().toString());
            }
        });

        // Keeps result rows' cart counts in step with cart events. Types 1 and 2 add quantity to
        // the first row whose id equals goodsId, so a row at 2 receiving quantity 1 shows 3. Any
        // other type sets every row whose id is in goodsIdList to 0. Each changed row is rebound
        // with the "updateShoppingCart" payload.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_SHOPPING_CART, RxUpdateShoppingCartModel.class)
                .subscribe(new Consumer<RxUpdateShoppingCartModel>() {
                    @Override
                    public void accept(RxUpdateShoppingCartModel model) throws Exception {
                        int index = 0;
                        for (int i = 0; i < goodsModelList.size(); i++) {
                            if (model.type == 1 || model.type == 2) {
                                if (goodsModelList.get(i).id == model.goodsId) {
                                    index = i;
                                    goodsModelList.get(i).commodityCart += model.quantity;
                                    resultAdapter.notifyItemChanged(index, "updateShoppingCart");
                                    break;
                                }
                            } else {
                                index = i;
                                for (int j = 0; j < model.goodsIdList.size(); j++) {
                                    if (goodsModelList.get(i).id == model.goodsIdList.get(j)) {
                                        goodsModelList.get(i).commodityCart = 0;
                                        resultAdapter.notifyItemChanged(index, "updateShoppingCart");
                                    }
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void loadData() {
        // Fetches hot keywords once; a response code other than 0 leaves the hot list empty.
        EasyHttp.post(this).api(new SearchGoodsKeyWordApi())
                .request(new HttpCallback<MDatas<List<String>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<String>, Object> hotSearchKeyWordModel) {
                        super.onSucceed(hotSearchKeyWordModel);
                        if (hotSearchKeyWordModel.getCode() == 0) {
                            hotList = hotSearchKeyWordModel.getData();
                            hotAdapter.setList(hotList);
                            hotAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Returns from results to the history view: the field is emptied, the button greyed, history
     * reloaded so that terms added by searches appear, and the header shown only when history
     * exists. isShow is set back so the next search resets requestCount again.
     */
    public void cleanEdit(View view) {
        binding.edit.getText().clear();
        binding.searchButton.setTextColor(Color.parseColor("#B8B8B8"));
        binding.searchButton.setEnabled(false);
        binding.cleanEdit.setVisibility(View.GONE);
        isShow = true;
        binding.searchResultLayout.setVisibility(View.GONE);
        binding.searchHistoryLayout.getRoot().setVisibility(View.VISIBLE);
        stringList = SeachHisUtil.getInstance().getHis("school_mall_goods");
        historyAdapter.setList(stringList);
        historyAdapter.notifyDataSetChanged();
        if (stringList.size() > 0) {
            binding.searchHistoryLayout.topLayout.setVisibility(View.VISIBLE);
        } else {
            binding.searchHistoryLayout.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon tracks whether the field has text.
                if (s.toString().isEmpty()) {
                    binding.cleanEdit.setVisibility(View.GONE);
                } else {
                    binding.cleanEdit.setVisibility(View.VISIBLE);
                }
                // The button is only enabled while the keyboard is up and the field holds text;
                // typing "tea" with the keyboard showing turns it green, and hiding the keyboard
                // greys it again.
                if (isHideSoftKeyBoard) {
                    if (binding.edit.getText().toString().isEmpty()) {
                        binding.searchButton.setTextColor(Color.parseColor("#B8B8B8"));
                        binding.searchButton.setEnabled(false);
                    } else {
                        binding.searchButton.setTextColor(Color.parseColor("#02FE71"));
                        binding.searchButton.setEnabled(true);
                    }
                } else {
                    binding.searchButton.setTextColor(Color.parseColor("#B8B8B8"));
                    binding.searchButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isHideSoftKeyBoard = true;
                if (binding.edit.getText().toString().isEmpty()) {
                    binding.searchButton.setTextColor(Color.parseColor("#B8B8B8"));
                    binding.searchButton.setEnabled(false);
                } else {
                    binding.searchButton.setTextColor(Color.parseColor("#02FE71"));
                    binding.searchButton.setEnabled(true);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                isHideSoftKeyBoard = false;
                binding.searchButton.setTextColor(Color.parseColor("#B8B8B8"));
                binding.searchButton.setEnabled(false);
            }
        });
        // Returning true for the search action consumes it, including the empty-field case that
        // only shows a toast.
        binding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                    if (binding.edit.getText().toString().isEmpty()) {
                        ToastUtils.show("搜索栏不能为空！");
                    } else {
                        KeyboardUtils.hideKeyboard(binding.edit);
                        goSearch(binding.edit.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // setText fires the text watcher before the search starts, and the selection puts the
        // cursor after the last character.
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                KeyboardUtils.hideKeyboard(binding.edit);
                binding.edit.setText(stringList.get(i));
                binding.edit.setSelection(stringList.get(i).length());
                goSearch(stringList.get(i));
            }
        });
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                KeyboardUtils.hideKeyboard(binding.edit);
                binding.edit.setText(hotList.get(i));
                binding.edit.setSelection(hotList.get(i).length());
                goSearch(hotList.get(i));
            }
        });
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The detail screen opens only when XClickUtil.isFastDoubleClick(view, 1000)
                // returns true, and the goods id of the tapped row is passed under "goods_id".
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    Intent intent = new Intent(SearchGoodsHistoryActivity.this, SchoolMallGoodsDetailActivity.class);
                    intent.putExtra("goods_id", goodsModelList.get(i).id);
                    startActivity(intent);
                }
            }
        });

        resultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // A row may be added only while its stock exceeds the count already in the cart;
                // with stock 5 and 5 in the cart, the toast shows and no request is sent.
                if (goodsModelList.get(i).stockNum > goodsModelList.get(i).commodityCart) {
                    addShoppingCart(i);
                } else {
                    ToastUtils.show("库存不足");
                }
            }
        });

        // Both handlers query keyWord, the last searched term; load-more advances the page and
        // appends, while refresh restarts at page 1 and replaces.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                currentPage++;
                queryGoods(keyWord);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                currentPage = 1;
                queryGoods(keyWord);
            }
        });

    }

    /**
     * Entry point for every new search: it stores the term, resets paging to page 1 in replace
     * mode, swaps the history view for the results view, and records the term in history before
     * querying.
     */
    public void goSearch(String keyWord) {
        this.keyWord = keyWord;
        currentPage = 1;
        isLoad = false;
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        binding.searchHistoryLayout.getRoot().setVisibility(View.GONE);
        SeachHisUtil.getInstance().addHis(keyWord, "school_mall_goods");
        isShowStatePage = true;

        if (isShow) {
            requestCount = 0;
            isShow = false;
        }
        queryGoods(keyWord);
    }

    /**
     * Same empty check and keyboard hiding as the keyboard search action.
     */
    public void clickSearchButton(View view) {
        if (binding.edit.getText().toString().isEmpty()) {
            ToastUtils.show("搜索栏不能为空！");
        } else {
            KeyboardUtils.hideKeyboard(binding.edit);
            goSearch(binding.edit.getText().toString());
        }
    }

    /**
     * Posts page currentPage of pageSize items for the title as a JSON body serialized with Gson.
     * The callback reads the isLoad and currentPage values current when the response comes back.
     */
    public void queryGoods(String commodityTitle) {
        RequestQueryGoodsModel queryGoodsModel = new RequestQueryGoodsModel();
        queryGoodsModel.currentPage = currentPage;
        queryGoodsModel.pageSize = pageSize;
        queryGoodsModel.commodityTitle = commodityTitle;
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(queryGoodsModel), json);
        EasyHttp.post(this).api(new QueryCategoryGoodsApi()).body(body)
                .request(new HttpCallback<MDatas<List<SchoolMallGoodsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolMallGoodsModel>, Object> schoolMallGoodsModelMDatas) {
                        super.onSucceed(schoolMallGoodsModelMDatas);

                        // Both spinners are stopped on any successful response, even when the code
                        // is not 0.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();

                        if (schoolMallGoodsModelMDatas.getCode() == 0) {

                            // Title shows the server's total count, not the number of rows loaded
                            // so far.
                            binding.title.setText("共有" + schoolMallGoodsModelMDatas.getTotalCount() + "条搜索结果。");

                            //进行刷新操作
                            if (!isLoad) {
                                // On a refresh the old rows are removed and announced before new
                                // data is added, so a refresh that returns nothing leaves an empty
                                // list.
                                int removeSize = goodsModelList.size();
                                goodsModelList.clear();
                                resultAdapter.notifyItemRangeRemoved(0, removeSize);
                            }

                            // A short page ends paging: with pageSize 30, a page 2 holding 12
                            // items shows no more data and grows the list from 30 to 42 rows,
                            // inserted at 30 with count 12.
                            int startSize = goodsModelList.size();
                            //判断是否已经到底部
                            if (schoolMallGoodsModelMDatas.getData() == null || schoolMallGoodsModelMDatas.getData().size() < pageSize) {
                                //显示刷完无更多数据
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                //恢复加载更多
                                binding.refreshLayout.setNoMoreData(false);
                            }

                            if (schoolMallGoodsModelMDatas.getData() != null) {
                                goodsModelList.addAll(schoolMallGoodsModelMDatas.getData());
                            }

                            // Empty view is shown only when no rows are held after this response
                            // is merged.
                            if (goodsModelList == null || goodsModelList.size() == 0) {
                                resultAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                resultAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }

                            //进行刷新操作
                            if (isLoad) {
                                // Appends announce only the new range, while replacements rebind
                                // the whole list.
                                resultAdapter.notifyItemRangeInserted(startSize, goodsModelList.size() - startSize);
                            } else {
                                resultAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false ends the spinner in its failed state. The list is left
                        // as it is, and a failed load-more steps currentPage back.
                        if (isLoad) {
                            currentPage--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Sends an add request with optType 1 for the row at position, then posts a cart event on
     * success.
     */
    public void addShoppingCart(int position) {
        RequestUpdateShoppingCartModel updateShoppingCartModel = new RequestUpdateShoppingCartModel();
        // The row is read when the request is sent, so the event describes this goods item even if
        // the list changes before the response.
        final SchoolMallGoodsModel goods = goodsModelList.get(position);
        updateShoppingCartModel.partnerGoodsId = goods.id;
        updateShoppingCartModel.optType = 1;

        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(updateShoppingCartModel), json);
        EasyHttp.post(this).api(new UpdateShoppingCartApi()).body(body)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> data) {
                        super.onSucceed(data);
                        // The event is built from the row taken at position when the request was sent.
                        // Its type 1 and quantity 1 make the subscriber add one to that row's cart
                        // count.
                        RxUpdateShoppingCartModel rxUpdateShoppingCartModel = new RxUpdateShoppingCartModel();
                        rxUpdateShoppingCartModel.type = 1;
                        rxUpdateShoppingCartModel.cartId = data.getData();
                        rxUpdateShoppingCartModel.goodsId = goods.id;
                        rxUpdateShoppingCartModel.goodsTitle = goods.commodityTitle;
                        rxUpdateShoppingCartModel.originPrice = goods.guidePrice;
                        rxUpdateShoppingCartModel.price = goods.commodityPrice;
                        rxUpdateShoppingCartModel.imgCover = goods.commodityCover;
                        rxUpdateShoppingCartModel.quantity = 1;
                        rxUpdateShoppingCartModel.stockNum = goods.stockNum;
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxUpdateShoppingCartModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Deletes stored history under the shared key, empties the shown list, and hides the header,
     * since no history remains.
     */
    public void cleanHistory(View view) {
        SeachHisUtil.getInstance().deleteHis("school_mall_goods");
        stringList.clear();
        historyAdapter.setList(stringList);
        historyAdapter.notifyDataSetChanged();
        binding.searchHistoryLayout.topLayout.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the cart subscription, so events posted after destroy no longer touch
        // this screen's list or views.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
