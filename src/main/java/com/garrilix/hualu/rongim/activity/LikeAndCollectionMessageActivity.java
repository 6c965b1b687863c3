/*
 * Shows a paged list of like and collection notifications, fetched by a JSON POST of pageNo and
 * pageSize 30. Pull-to-refresh sets page 1 and replaces the list, while load-more advances pageNo
 * and appends. pageNo and isLoad are shared between the refresh listeners, the retry handler and
 * the HTTP callback, which uses isLoad to choose between clearing and appending. Each server item
 * is wrapped in a multi-type row whose item type comes from its type and contentType. A tap on a
 * row opens a detail screen chosen from the same two fields, and a tap on the avatar opens the
 * sender's home page.
 */
package com.garrilix.hualu.rongim.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.databinding.ActivityLikeAndCollectionMessageBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.rongim.adapter.CustomSystemMessageAdapter;
import com.garrilix.hualu.rongim.api.LikeAndCollectionMessageApi;
import com.garrilix.hualu.rongim.model.MultiICustomMessageModel;
import com.garrilix.hualu.rongim.model.PushMessageModel;
import com.garrilix.hualu.util.WebUrlUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 赞和收藏消息
 */
public class LikeAndCollectionMessageActivity extends BaseDarkUiActivity {
    private ActivityLikeAndCollectionMessageBinding binding;
    private View emptyView;
    private CustomSystemMessageAdapter messageAdapter;
    /**
     * The rows shown by the adapter. It is mutated in place, and each change is followed by a
     * notify call. The click handlers index it by adapter position, so it must stay in the
     * adapter's order.
     */
    private List<MultiICustomMessageModel> multiICustomMessageModelList = new ArrayList<>();

    /**
     * A 1-based page index. It is sent as-is in the request body, so it must already hold the
     * wanted page when loadData runs.
     */
    private int pageNo = 1;
    /**
     * True while the last request was a load-more, so the response appends and a failure rolls
     * pageNo back. False for a refresh, where the response replaces the list.
     */
    private boolean isLoad;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding =ActivityLikeAndCollectionMessageBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("赞和收藏");
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("还未收到消息");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new CustomSystemMessageAdapter(multiICustomMessageModelList);
        // Registers the avatar view for child clicks, so taps on it reach onItemChildClick instead
        // of the row click handler.
        messageAdapter.addChildClickViewIds(R.id.headImg);
        binding.recyclerView.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(emptyView);
        // The empty layout starts hidden, so it does not flash before the first response decides
        // whether there is any data.
        messageAdapter.getEmptyLayout().setVisibility(View.GONE);
        messageAdapter.notifyDataSetChanged();

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // Retries with the current isLoad. A failed load-more stepped pageNo back, so the
                // retry steps it forward again and the same page is requested.
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel model = new BaseRequestPageModel();
        // This size must match the threshold of 30 in onSucceed that decides whether more pages
        // may exist.
        model.pageSize = 30;
        model.pageNo= pageNo;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);

        EasyHttp.post(this)
                .api(new LikeAndCollectionMessageApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<PushMessageModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<PushMessageModel>, Object> listObjectMDatas) {
                        // Both refresh states are ended before the code is checked, so the spinner
                        // stops even when the server reports an error.
                        super.onSucceed(listObjectMDatas);
                        binding.refreshLayout.finishLoadMore();

                        binding.refreshLayout.finishRefresh();
                        // On a non-zero code, the list, the empty view and pageNo are all left
                        // unchanged.
                        if(listObjectMDatas.getCode()==0){
                            if(!isLoad){
                                // Only a refresh discards the old rows; a load-more keeps them and
                                // adds the new page after them.
                                multiICustomMessageModelList.clear();
                            }

                            // A full page keeps load-more enabled and a short page turns it off.
                            // For example, 30 items leave it on and 12 items end paging. An exact
                            // multiple of 30 at the end costs one more request, which returns
                            // fewer items and then turns it off.
                            if(listObjectMDatas.getData()!=null&&listObjectMDatas.getData().size()>=30){
                                binding.refreshLayout.setNoMoreData(false);
                            }else{
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if(listObjectMDatas.getData()!=null){
                                for(int i=0;i<listObjectMDatas.getData().size();i++){
                                    MultiICustomMessageModel model = new MultiICustomMessageModel();
                                    model.messageModel = listObjectMDatas.getData().get(i);
                                    // Item type mapping: type 4 gives 1 regardless of contentType;
                                    // otherwise contentType 1 gives 1 and contentType 4 gives 3;
                                    // anything else gives 2. For example, type 2 with contentType
                                    // 4 becomes item type 3, and type 2 with contentType 5 becomes
                                    // 2.
                                    if(listObjectMDatas.getData().get(i).type==4){
                                        model.setItemType(1);
                                    }else if(listObjectMDatas.getData().get(i).contentType == 1 || listObjectMDatas.getData().get(i).contentType == 4){
                                        if(listObjectMDatas.getData().get(i).contentType==4){
                                            model.setItemType(3);
                                        }else{
                                            model.setItemType(1);
                                        }
                                    }else{
                                        model.setItemType(2);
                                    }
                                    multiICustomMessageModelList.add(model);
                                }
                            }

                            // The check runs after the merge, so the empty tip shows only when the
                            // combined list is empty, not merely when this page is empty.
                            if(multiICustomMessageModelList==null||multiICustomMessageModelList.size()==0){
                                messageAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }else{
                                messageAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            messageAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks the refresh or load-more as failed rather than
                        // successful.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                        if (isLoad) {
                            // Undoes the increment made in onLoadMore, so the next load-more or
                            // retry asks for the same page again.
                            pageNo--;
                        }
                    }
                });
    }


    @Override
    public void initListener() {
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Routing mirrors the item-type mapping. Type 4 opens a compilation list keyed by
                // newsTypeId. contentType 1 to 4 opens the circles detail screen. Anything else
                // opens the article web page at the article base URL plus
                // "?id=<id>&share=1&app=1". For example, id 57 gives "...?id=57&share=1&app=1".
                if(multiICustomMessageModelList.get(position).messageModel.type==4){
                    Intent intent = new Intent(LikeAndCollectionMessageActivity.this, CompilationDynamicListActivity.class);
                    intent.putExtra("newsTypeId", multiICustomMessageModelList.get(position).messageModel.id);
                    startActivity(intent);
                }else if(multiICustomMessageModelList.get(position).messageModel.contentType == 1||multiICustomMessageModelList.get(position).messageModel.contentType == 2||multiICustomMessageModelList.get(position).messageModel.contentType == 3||multiICustomMessageModelList.get(position).messageModel.contentType == 4){
                    Intent intent = new Intent(LikeAndCollectionMessageActivity.this, CirclesDetailActivity.class);
                    intent.putExtra("id", multiICustomMessageModelList.get(position).messageModel.id);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent( LikeAndCollectionMessageActivity.this, LongArticlesDetailActivity.class);
                    intent.putExtra("id", multiICustomMessageModelList.get(position).messageModel.id);
                    intent.putExtra("url", WebUrlUtil.getArticlesHtml()+"?id="+multiICustomMessageModelList.get(position).messageModel.id+"&share=1&app=1");
                    intent.putExtra("title", "文章详情");
                    startActivity(intent);
                }
                // Marks the message read only in the local model and rebinds that single row, so
                // the read style updates without reloading.
                multiICustomMessageModelList.get(position).messageModel.read = true;
                messageAdapter.notifyItemChanged(position);
            }
        });

        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(LikeAndCollectionMessageActivity.this, UserHomeActivity.class);
                // Passes the sender's uid, not the message id, to the user home page.
                intent.putExtra("id", multiICustomMessageModelList.get(position).messageModel.uid);
                startActivity(intent);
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
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Logs the visible range on every scroll event and has no other effect.
                Log.e("VisibleItem", "first="+firstVisibleItem+"===last="+lastVisibleItem);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is already advanced when the request goes out, and a failure steps it
                // back.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                // A refresh always restarts from page 1, no matter how many pages were loaded
                // before.
                pageNo =1;
                loadData();
            }
        });
    }
}
