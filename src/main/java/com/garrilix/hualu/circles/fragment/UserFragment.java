/*
 * Searches users by keyword in pages and lets the user follow or unfollow each result. A host
 * calls refreshLayout with a keyword, which resets paging and calls search; search posts the
 * keyword, page number and the last row's id, then replaces or appends rows depending on isLoad.
 * Follow toggles go through goAttention, which posts the new relation state on the RxBus
 * CIRCLES_DYNAMIC channel, and the subscription made in initView listens on that channel and
 * updates matching rows, so a row changes through the event rather than directly. loadData is
 * empty, so no request runs until a keyword is supplied, and onDestroy disposes the subscription.
 */
package com.garrilix.hualu.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.adapter.SearchUserAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.SearchUserApi;
import com.garrilix.hualu.circles.model.RequestSearchModel;
import com.garrilix.hualu.circles.model.SearchUserModel;
import com.garrilix.hualu.databinding.UserFragmentBinding;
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

public class UserFragment extends BaseDarkStatusFragment {
    private UserFragmentBinding binding;
    /**
     * Current result rows; item and child clicks index this list by adapter position.
     */
    private List<SearchUserModel.UserModel> searchUserModelList = new ArrayList<>();
    private int pageNo = 1;
    private boolean isLoad;
    /**
     * Keyword from the last refreshLayout call, reused by load-more, pull-to-refresh and the retry
     * handler.
     */
    private String keyWord;
    private SearchUserAdapter userAdapter;
    /**
     * Handle of the RxBus subscription, kept so onDestroy can dispose it.
     */
    private Disposable subscribe;
    /**
     * Relation state last received from an event or computed by goAttention, which writes it
     * before posting.
     */
    private int friendEachOther;
    private View emptyView;

    /**
     * id of the last row already shown, sent as lastItemId so the server can continue after it; 0
     * on a fresh search.
     */
    private int loadIndex;

    /**
     * Receives the total match count of a search; search calls it only for page 1 and only when a
     * listener is set.
     */
    public interface OnSearchResultCountListener {
        void resultCount(int count);
    }

    private OnSearchResultCountListener listener;

    public void setOnSearchResultCountListener(OnSearchResultCountListener listener) {
        this.listener = listener;
    }

    public static UserFragment getInstance() {
        return new UserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = UserFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        emptyView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("暂无搜索结果，换个关键词试试");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        userAdapter = new SearchUserAdapter(searchUserModelList);
        userAdapter.setEmptyView(emptyView);
        // Hidden until the first response, so the empty message does not show before any search
        // has run.
        userAdapter.getEmptyLayout().setVisibility(View.GONE);
        userAdapter.addChildClickViewIds(R.id.recyclerView, R.id.shapeButton);
        binding.recyclerView.setAdapter(userAdapter);
        userAdapter.notifyDataSetChanged();

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // Retry runs a fresh search from page 1 with the stored keyword rather than
                // repeating a load-more.
                requestCount = 0;
                refreshLayout(keyWord);
            }
        });

        // Every row whose id equals the event's uid takes the new friendEachOther and is redrawn
        // with the "attention" payload, so the adapter can update just the follow state; if the
        // same user appears twice, both rows change.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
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
    }

    public void search() {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestSearchModel requestSearchModel = new RequestSearchModel();
        // lastItemId and pageNo travel together: onLoadMore sets both from the current list, and
        // refresh paths reset them to 0 and 1.
        requestSearchModel.lastItemId = loadIndex;
        requestSearchModel.pageNo = pageNo;
        requestSearchModel.pageSize = 30;
        requestSearchModel.searchKey = keyWord;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestSearchModel), JSON);
        EasyHttp.post(this)
                .api(new SearchUserApi())
                .body(body)
                .request(new HttpCallback<MDatas<SearchUserModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<SearchUserModel, Object> data) {
                        super.onSucceed(data);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A non-zero code leaves the list and the empty view as they were; the
                        // refresh and load-more indicators were already finished above.
                        if (data.getCode() == 0) {
                            if (!isLoad) {
                                searchUserModelList.clear();
                            }
                            if (data.getData() != null && data.getData().searchList != null){
                                searchUserModelList.addAll(data.getData().searchList);
                                // Only the first page reports the total, so later pages do not
                                // send the count again.
                                if (pageNo == 1 && listener !=null)
                                    listener.resultCount(data.getData().searchRowsTotal);
                                // The adapter is given the merged list after rows are added, then
                                // redrawn below.
                                userAdapter.setList(searchUserModelList);
                            }
                            userAdapter.notifyDataSetChanged();
                            // As with the page size of 30, a full page keeps load-more enabled and
                            // anything shorter or null ends it.
                            if (data.getData() != null && data.getData().searchList != null && data.getData().searchList.size() >= 30)
                                binding.refreshLayout.setNoMoreData(false);
                            else
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            // Judged on the accumulated list, so a short last page after earlier
                            // results still hides the empty view.
                            if (searchUserModelList == null || searchUserModelList.size() == 0)
                                userAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            else
                                userAdapter.getEmptyLayout().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false finishes both indicators as failed; the list is left
                        // unchanged and pageNo keeps the value set before the request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // With rows present the cursor moves to the last row's id and the page advances,
                // e.g. 30 rows ending in id 512 give lastItemId 512 and page 2; with no rows it
                // falls back to a first-page request, which, with isLoad true, is appended to the
                // empty list.
                if (searchUserModelList.size() > 0) {
                    loadIndex = searchUserModelList.get(searchUserModelList.size() - 1).id;
                    pageNo++;
                } else {
                    loadIndex = 0;
                    pageNo = 1;
                }
                search();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the stored keyword and only resets paging.
                isLoad = false;
                pageNo = 1;
                loadIndex = 0;
                search();
            }
        });
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id", searchUserModelList.get(position).id);
                startActivity(intent);
            }
        });
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.shapeButton:
                        // goAttention receives both the id and the position and reads the row
                        // itself by position.
                        goAttention(searchUserModelList.get(position).id, position);
                        break;
                }
            }
        });
    }

    /**
     * Public entry for a new search; the keyword set here replaces the stored one used later by
     * load-more, pull-to-refresh and retry.
     */
    public void refreshLayout(String keyWord) {
        isLoad = false;
        pageNo = 1;
        loadIndex = 0;
        this.keyWord = keyWord;
        search();
    }

    public void goAttention(int uid, int position) {
        // The row is read now, at tap time, so the callback uses this object even if the list is
        // replaced before the response arrives.
        final SearchUserModel.UserModel user = searchUserModelList.get(position);
        EasyHttp.post(UserFragment.this)
                .api(new AttentionApi(uid))
                .request(new HttpCallback<MDatas<Object, Object>>(UserFragment.this) {

                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        if (data.getCode() == 0) {
                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.uid = user.id;
                            // Maps the current state to the new one: 1 becomes 0 and 3 becomes 2
                            // with one toast text, 2 becomes 3 and any other value becomes 1 with
                            // another; e.g. a row at 2 posts 3.
                            if (user.friendEachOther == 1) {
                                friendEachOther = 0;
                                ToastUtils.show("取消成功");
                            } else if (user.friendEachOther == 3) {
                                friendEachOther = 2;
                                ToastUtils.show("取消成功");
                            } else if (user.friendEachOther == 2){
                                friendEachOther = 3;
                                ToastUtils.show("关注成功");
                            } else {
                                ToastUtils.show("关注成功");
                                friendEachOther = 1;
                            }
                            rxBusDetailModel.typeEnum = TypeEnum.ATTENTION;
                            rxBusDetailModel.friendEachOther = friendEachOther;
                            // The row is not changed here; the initView subscription on this same
                            // channel applies the posted friendEachOther to every row with this
                            // uid.
                            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus events from reaching the list and adapter once the fragment is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
