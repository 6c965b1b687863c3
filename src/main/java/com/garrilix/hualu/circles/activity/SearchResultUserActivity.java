/*
 * Shows users matching a search keyword in a paged, pull-to-refresh list and lets the viewer
 * follow or unfollow each one. The keyword comes from the KEY_WORD intent extra. The refresh and
 * load-more handlers in initListener set pageNo, loadIndex and isLoad, then loadData posts them as
 * JSON and either replaces or appends the rows. A follow tap calls goAttention, which posts an
 * ATTENTION event on the CIRCLES_DYNAMIC bus channel. The subscription made in initView receives
 * that event and updates the matching rows, and onDestroy disposes the subscription.
 */
package com.garrilix.hualu.circles.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.adapter.SearchUserAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.SearchUserApi;
import com.garrilix.hualu.circles.model.RequestSearchModel;
import com.garrilix.hualu.circles.model.SearchUserModel;
import com.garrilix.hualu.databinding.ActivitySearchResultUserBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchResultUserActivity extends BaseDarkUiActivity {
    private ActivitySearchResultUserBinding binding;
    private SearchUserAdapter userAdapter;
    private List<SearchUserModel.UserModel> searchUserModelList = new ArrayList<>();
    /**
     * Id of the last user in the list, sent as lastItemId; onLoadMore sets it, and it is reset to
     * 0 on refresh or when the list is empty.
     */
    private int loadIndex;
    /**
     * True while the current request is a load-more, so onSucceed appends to the list instead of
     * clearing it first.
     */
    private boolean isLoad;
    /**
     * One-based page number sent with each request; refresh resets it to 1, and a failed load-more
     * steps it back.
     */
    private int pageNo = 1;
    private String keyWord;
    private Disposable subscribe;
    /**
     * Holds the last follow state computed by goAttention or received from the bus; each path
     * assigns it before reading it.
     */
    private int friendEachOther;
    public static final String KEY_WORD = "keyWord";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Setting this activity as the binding's view model lets the layout's data-binding
        // expressions refer to it.
        binding = ActivitySearchResultUserBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("相关用户");
        keyWord = getIntent().getStringExtra(KEY_WORD);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new SearchUserAdapter(searchUserModelList);
        // Both ids are registered for child clicks, but the listener in initListener only acts on
        // shapeButton.
        userAdapter.addChildClickViewIds(R.id.recyclerView, R.id.shapeButton);
        binding.recyclerView.setAdapter(userAdapter);
        userAdapter.notifyDataSetChanged();
        // Retry reruns loadData with the current pageNo, loadIndex and isLoad, so it repeats
        // whichever request was last made.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer container) {
                loadData();
            }
        });
        // Follow changes made here or elsewhere arrive as events on this channel; only ATTENTION
        // events are handled.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                    // The loop does not stop at the first match, so every row with this id gets
                    // the new state. notifyItemChanged with the "attention" payload hands the
                    // change to the adapter's partial bind instead of a full rebind.
                    for (int i = 0; i < searchUserModelList.size(); i++) {
                        if (searchUserModelList.get(i).id == rxBusDetailModel.uid) {
                            friendEachOther = rxBusDetailModel.friendEachOther;
                            searchUserModelList.get(i).friendEachOther = rxBusDetailModel.friendEachOther;
                            userAdapter.notifyItemChanged(i, "attention");
                        }
                    }

                }
            }
        });
    }

    @Override
    public void loadData() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestSearchModel model = new RequestSearchModel();
        // With pageSize 30 and full pages, a second load-more sends pageNo 3 and, as lastItemId,
        // the id of the 60th row.
        model.lastItemId = loadIndex;
        model.pageNo = pageNo;
        model.pageSize = 30;
        model.searchKey = keyWord;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        PostRequest postRequest = EasyHttp.post(this).api(new SearchUserApi()).body(body);
        postRequest.request(new HttpCallback<MDatas<SearchUserModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<SearchUserModel, Object> data) {
                super.onSucceed(data);
                // Both indicators are finished whichever action started the request, because the
                // callback does not track which one did.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A non-zero code leaves the list and its no-more-data flag unchanged.
                if (data.getCode() == 0) {
                    if (!isLoad) {
                        searchUserModelList.clear();
                    }
                    if (data.getData() != null && data.getData().searchList != null)
                        searchUserModelList.addAll(data.getData().searchList);
                    // A page of 30 or more keeps load-more enabled. A shorter, empty or missing
                    // page marks the end; for example, 12 results disable further loading.
                    if (data.getData() != null && data.getData().searchList != null && data.getData().searchList.size() >= 30) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    userAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; a failed page 3 leaves pageNo at 2. loadIndex needs no rollback
                // because onLoadMore recomputes it from the last row.
                if (isLoad && pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // With rows present, the next page is keyed by the last row's id. With none,
                // load-more sends a first-page request, and appending to the empty list fills it.
                if (searchUserModelList.size() > 0) {
                    loadIndex = searchUserModelList.get(searchUserModelList.size() - 1).id;
                    pageNo++;
                } else {
                    loadIndex = 0;
                    pageNo = 1;
                }
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadIndex = 0;
                loadData();
            }
        });
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchResultUserActivity.this, UserHomeActivity.class);
                intent.putExtra("id", searchUserModelList.get(position).id);
                startActivity(intent);
            }
        });
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.shapeButton) {
                    // Passes the position so goAttention can read the row's current follow state
                    // before the request is sent.
                    goAttention(searchUserModelList.get(position).id, position);
                }

            }
        });
    }

    /**
     * Toggles following for uid. On success the new state is derived from the row's state at tap:
     * 1 becomes 0 and 3 becomes 2 ("cancel" toast), 2 becomes 3, and anything else becomes 1
     * ("follow" toast). The row is changed only when the bus event comes back to this activity.
     */
    public void goAttention(int uid, int position) {
        final int state = searchUserModelList.get(position).friendEachOther;
        PostRequest postRequest = EasyHttp.post(this).api(new AttentionApi(uid));
        postRequest.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> data) {
                super.onSucceed(data);
                // On a non-zero code no toast is shown and no event is posted, so the row keeps
                // its state.
                if (data.getCode() == 0) {
                    RxBusDetailModel model = new RxBusDetailModel();
                    // uid and state were taken at tap time, so a reloaded list does not matter.
                    model.uid = uid;
                    if (state == 1) {
                        friendEachOther = 0;
                        ToastUtils.show("取消成功");
                    } else if (state == 3) {
                        friendEachOther = 2;
                        ToastUtils.show("取消成功");
                    } else if (state == 2) {
                        friendEachOther = 3;
                        ToastUtils.show("关注成功");
                    } else {
                        ToastUtils.show("关注成功");
                        friendEachOther = 1;
                    }
                    model.typeEnum = TypeEnum.ATTENTION;
                    // The new state travels in the event, and this activity's own subscriber
                    // writes it into the row.
                    model.friendEachOther = friendEachOther;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
                }
            }


            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus from calling into this activity's list and adapter after the
        // activity is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
