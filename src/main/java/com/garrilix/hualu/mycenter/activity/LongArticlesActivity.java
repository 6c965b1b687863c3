/*
 * Shows a paged list of long articles for the user id passed in the intent, fetching 30 per page
 * through MyArticlesApi into one list that the adapter renders. initView builds the list, the
 * empty placeholder, the event-bus subscription and the retry handler. initListener needs the
 * adapter that initView creates, and it wires item clicks and pull-to-refresh or load-more.
 * Refresh and load-more set isLoad and pageNo before calling loadData, whose callbacks replace or
 * append rows and roll the page back on failure. Bus events edit the same list in place, and
 * onDestroy disposes that subscription.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.model.HomeArticlesModel;
import com.garrilix.hualu.databinding.ActivityLongArticlesBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.LongArticlesAdapter;
import com.garrilix.hualu.mycenter.api.MyArticlesApi;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LongArticlesActivity extends BaseDarkUiActivity {


    private ActivityLongArticlesBinding binding;


    /**
     * The single list shared by the adapter, the network callbacks and the bus handler; the
     * adapter is built on it, so in-place edits followed by notify calls are what update the
     * screen.
     */
    private List<HomeArticlesModel> articlesModelList = new ArrayList<>();

    private LongArticlesAdapter articlesAdapter;


    /**
     * Read from the intent, defaulting to 0 when absent; it selects the empty-state text and is
     * sent to the list request and the detail screen.
     */
    private int uid;

    //加载更多
    private boolean isLoad;
    //页码
    private int pageNo = 1;

    /**
     * Held so onDestroy can dispose the bus subscription.
     */
    private Disposable subscribe;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup root) {
        binding = ActivityLongArticlesBinding.inflate(inflater, root, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("文章");
        uid = getIntent().getIntExtra("uid", 0);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        // Compares with the logged-in user's id so the empty text addresses the owner differently
        // from a visitor.
        if (GlobalUtil.getUserInfo().id == uid) {
            dataTip.setText("你还没有长文");
        } else {
            dataTip.setText("Ta还没有长文");
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        articlesAdapter = new LongArticlesAdapter(articlesModelList);
        articlesAdapter.setEmptyView(emptyView);
        // Kept hidden until a response arrives; onSucceed shows it only when the list is still
        // empty after merging the page.
        articlesAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(articlesAdapter);
        articlesAdapter.notifyDataSetChanged();
        binding.recyclerView.setNestedScrollingEnabled(true);

        //评论
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel model) throws Exception {
                        // Only these three event types are handled, each matched by article id;
                        // any other type is ignored.
                        if (model.typeEnum == TypeEnum.ARTICLES_COMMENT) {
                            for (int i = 0; i < articlesModelList.size(); i++) {
                                // A match adds exactly one comment and refreshes just that row
                                // with the R.id.comment payload rather than rebinding the whole
                                // list.
                                if (articlesModelList.get(i).id == model.id) {
                                    articlesModelList.get(i).commentNum = articlesModelList.get(i).commentNum + 1;
                                    articlesAdapter.setList(articlesModelList);
                                    articlesAdapter.notifyItemChanged(i, R.id.comment);
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.ARTICLES_DELETE) {
                            for (int i = 0; i < articlesModelList.size(); i++) {
                                if (articlesModelList.get(i).id == model.id) {
                                    // Removes the row from the shared list and animates removal at
                                    // the same index it occupied.
                                    articlesModelList.remove(i);
                                    articlesAdapter.setList(articlesModelList);
                                    articlesAdapter.notifyItemRemoved(i);
                                }
                            }
                        } else if (model.typeEnum == TypeEnum.ARTICLES_COMMENT_DELETE) {
                            for (int i = 0; i < articlesModelList.size(); i++) {
                                if (articlesModelList.get(i).id == model.id) {
                                    // Adds model.count as given, so its sign decides the
                                    // direction: commentNum 5 with count 2 becomes 7.
                                    articlesModelList.get(i).commentNum = articlesModelList.get(i).commentNum + model.count;
                                    articlesAdapter.setList(articlesModelList);
                                    articlesAdapter.notifyItemChanged(i, R.id.comment);
                                }
                            }
                        }

                    }
                });

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // Retry resets requestCount before reloading. onEnd adds one after every request,
                // whether it succeeded or failed. After a load-more the page steps forward again
                // to the one that failed.
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        // Requests the page in pageNo, 30 rows at a time, for the uid from the intent.
        EasyHttp.get(this).api(new MyArticlesApi().setCurrentPage(pageNo).setPageSize(30).setUid(uid)).
                request(new HttpCallback<MDatas<List<HomeArticlesModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<HomeArticlesModel>, Object> result) {
                        super.onSucceed(result);
                        // Both indicators are finished on every success because the same callback
                        // serves refresh and load-more.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // A refresh (isLoad false) replaces the rows, while a load-more appends to
                        // what is already shown.
                        if (!isLoad) {
                            articlesModelList.clear();
                        }
                        // A short page ends paging: 12 rows stops load-more, 30 keeps it enabled.
                        // A final page of exactly 30 leaves it on, and the next request, returning
                        // fewer rows, then stops it.
                        if (result.getData() == null || result.getData().size() < 30) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.setNoMoreData(false);
                        }
                        if (result.getData() != null) {
                            articlesModelList.addAll(result.getData());
                        }
                        if (articlesModelList == null || articlesModelList.size() == 0) {
                            articlesAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        } else {
                            articlesAdapter.getEmptyLayout().setVisibility(View.GONE);
                        }
                        // Full rebind because rows may have been cleared and appended in one step.
                        articlesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                        // Undoes the increment made by onLoadMore so the next load-more asks for
                        // the same page: a failure at page 3 sets pageNo back to 2, and the next
                        // pull requests 3 again. The pageNo > 1 check keeps it from dropping below
                        // 1.
                        if (isLoad && pageNo > 1) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // Runs after success and failure alike, so the counter tracks finished
                        // requests, not successful ones.
                        requestCount++;
                    }
                });
    }

    @Override
    public void initListener() {
        articlesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(LongArticlesActivity.this, LongArticlesDetailActivity.class);
                // The detail screen receives the article id, the list owner's uid and a page URL
                // built from the article id plus fixed share and app query flags.
                intent.putExtra("id", articlesModelList.get(position).id);
                intent.putExtra("uid", uid);
                intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + articlesModelList.get(position).id + "&share=1&app=1");
                intent.putExtra("title", "文章详情");
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the request as an append and advances the page before loading.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                // Resets to the first page so onSucceed clears old rows instead of appending.
                pageNo = 1;
                loadData();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this activity's list and adapter once it is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
