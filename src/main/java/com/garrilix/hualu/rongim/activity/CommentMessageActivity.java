/*
 * Shows a paged list of comment and mention messages, with pull-to-refresh and load-more. loadData
 * posts a JSON page request, wraps each returned PushMessageModel in a MultiICustomMessageModel
 * whose item type picks its row layout, and appends the items to the list given to the adapter.
 * The pageNo and isLoad fields are shared by the refresh listeners, the retry handler and the
 * response callback: refresh resets to page 1 and replaces the list, while load-more advances the
 * page and appends. Row clicks open a detail screen chosen from the message's type fields and then
 * mark that row read.
 */
package com.garrilix.hualu.rongim.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;
import com.garrilix.hualu.databinding.ActivityCommentMessageBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.rongim.adapter.CustomSystemMessageAdapter;
import com.garrilix.hualu.rongim.api.CommentMessageApi;
import com.garrilix.hualu.rongim.model.MultiICustomMessageModel;
import com.garrilix.hualu.rongim.model.PushMessageModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 评论和@
 */
public class CommentMessageActivity extends BaseDarkUiActivity {

    /**
     * Data binding for the layout; it also exposes this activity to the layout as its view model.
     */
    private ActivityCommentMessageBinding binding;
    /**
     * True while the current request is a load-more, so the response is appended; false for a
     * refresh, so the response replaces the list.
     */
    private boolean isLoad;
    private CustomSystemMessageAdapter messageAdapter;
    private View emptyView;
    /**
     * The backing list handed to the adapter. It is changed in place and then followed by a notify
     * call, and click positions index straight into it.
     */
    private List<MultiICustomMessageModel> multiICustomMessageModelList = new ArrayList<>();

    /**
     * One-based page number sent with each request.
     */
    private int pageNo = 1;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityCommentMessageBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("评论和@");

        // Inflated without a parent because the adapter attaches it as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("还未收到消息");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new CustomSystemMessageAdapter(multiICustomMessageModelList);
        // Registers the avatar as a child-click target, so taps on it reach the child-click
        // listener instead of the row listener.
        messageAdapter.addChildClickViewIds(R.id.headImg);
        binding.recyclerView.setAdapter(messageAdapter);

        messageAdapter.setEmptyView(emptyView);
        // Hidden at first so the "no messages" placeholder does not flash before the first
        // response decides whether the list is empty.
        messageAdapter.getEmptyLayout().setVisibility(View.GONE);
        messageAdapter.notifyDataSetChanged();

        //状态控制器绑定
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // A retry reuses the current isLoad. A failed load-more stepped pageNo back, so the
                // retry steps it forward again and repeats the request that was last made.
                if (isLoad) {
                    pageNo = pageNo + 1;
                }
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        // Builds a pageSize/pageNo JSON body and posts it; the callback below is the only place
        // the list is filled.
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel requestModel = new BaseRequestPageModel();
        // Page size 30 is also the full-page threshold below: a 30-item reply keeps load-more
        // enabled, while a 12-item reply ends it.
        requestModel.pageSize = 30;
        requestModel.pageNo = pageNo;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), json);
        EasyHttp.post(this)
                .api(new CommentMessageApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<PushMessageModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<PushMessageModel>, Object> result) {
                        super.onSucceed(result);
                        // Both indicators are stopped on every success, whichever gesture started
                        // the request.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();

                        // A non-zero code leaves the list and the empty view exactly as they were.
                        if (result.getCode() == 0) {
                            if (!isLoad) {
                                // Only a refresh discards old rows; a load-more keeps them and
                                // appends.
                                multiICustomMessageModelList.clear();
                            }

                            // A null or short page marks the end of the data, so further pulls to
                            // load more stop until the next refresh resets this flag.
                            if (result.getData() != null && result.getData().size() >= 30) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if (result.getData() != null) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    MultiICustomMessageModel multiICustomMessageModel = new MultiICustomMessageModel();
                                    multiICustomMessageModel.messageModel = result.getData().get(i);
                                    // Row type mapping: message type 4 gives row type 4 whatever
                                    // its contentType; otherwise contentType 1 gives 4,
                                    // contentType 4 gives 6, and any other value gives 5. For
                                    // example, type 2 with contentType 3 becomes row type 5.
                                    if (result.getData().get(i).type == 4) {
                                        multiICustomMessageModel.setItemType(4);
                                    } else if (result.getData().get(i).contentType == 1 || result.getData().get(i).contentType == 4) {
                                        if (result.getData().get(i).contentType == 4) {
                                            multiICustomMessageModel.setItemType(6);
                                        } else {
                                            multiICustomMessageModel.setItemType(4);
                                        }
                                    } else {
                                        multiICustomMessageModel.setItemType(5);
                                    }
                                    multiICustomMessageModelList.add(multiICustomMessageModel);
                                }
                            }

                            // Uses the whole accumulated list, not just this page, so an empty
                            // load-more page does not show the placeholder over existing rows.
                            if (multiICustomMessageModelList == null || multiICustomMessageModelList.size() == 0) {
                                messageAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                messageAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }

                            messageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false reports the refresh or load-more as failed instead of
                        // finishing normally.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                        // Undoes the increment made by onLoadMore, so the page that failed is
                        // asked for again. If page 3 fails, pageNo drops to 2 and the next
                        // load-more requests 3 again.
                        if (isLoad) {
                            pageNo = pageNo - 1;
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Routing follows the same type-then-contentType order as the row mapping. Type 4
                // opens the current user's list screen with type_list 1. contentType 1 to 4 opens
                // the post detail. Anything else opens the article page, whose URL is built from
                // the message id.
                if (multiICustomMessageModelList.get(position).messageModel.type == 4) {
                    Intent intent = new Intent(CommentMessageActivity.this, PersonalInfoPVListActivity.class);
                    intent.putExtra("type_list", 1);
                    intent.putExtra("uid", GlobalUtil.getUserInfo().id);
                    startActivity(intent);
                } else if (multiICustomMessageModelList.get(position).messageModel.contentType == 1 || multiICustomMessageModelList.get(position).messageModel.contentType == 2
                        || multiICustomMessageModelList.get(position).messageModel.contentType == 3 || multiICustomMessageModelList.get(position).messageModel.contentType == 4) {
                    Intent lmdtDetail = new Intent(CommentMessageActivity.this, CirclesDetailActivity.class);
                    lmdtDetail.putExtra("id", multiICustomMessageModelList.get(position).messageModel.id);
                    startActivity(lmdtDetail);
                } else {
                    //文章
                    Intent intent = new Intent(CommentMessageActivity.this, LongArticlesDetailActivity.class);
                    intent.putExtra("id", multiICustomMessageModelList.get(position).messageModel.id);
                    intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + multiICustomMessageModelList.get(position).messageModel.id + "&share=1&app=1");
                    intent.putExtra("title", "文章详情");
                    startActivity(intent);
                }

                // Only the local read flag is set here, and just this row is redrawn.
                multiICustomMessageModelList.get(position).messageModel.read = true;
                messageAdapter.notifyItemChanged(position);
            }
        });

        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the home page of the message's sender, using the message's uid and not its
                // id.
                Intent intent = new Intent(CommentMessageActivity.this, UserHomeActivity.class);
                intent.putExtra("id", multiICustomMessageModelList.get(position).messageModel.uid);
                startActivity(intent);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more advances to the next page and appends. On failure, onFail steps
                // pageNo back.
                isLoad = true;
                pageNo = pageNo + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and the success callback clears the list before
                // adding the new rows.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
    }
}
