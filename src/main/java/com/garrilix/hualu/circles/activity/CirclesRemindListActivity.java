/*
 * Lists the current user's follow list from the server in pages of 10 and lets the user pick at
 * most five people to remind, then returns the picks. The caller's earlier picks arrive as
 * "input_data" in mDatas. Each loaded page is marked against mDatas, and every tap writes the new
 * state back into mDatas. attentions is both the adapter's data and the result list. lastItemId
 * and pageNo form the paging cursor that the load-more listener moves before each loadData call.
 * Tapping the right-hand "完成" merges caller picks that are not among the loaded rows and returns
 * them as "output_data".
 */
package com.garrilix.hualu.circles.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.circles.adapter.CirclesRemindAdapter;
import com.garrilix.hualu.circles.api.AttentionListApi;
import com.garrilix.hualu.circles.model.AttentionListModel;
import com.garrilix.hualu.circles.model.RequestAttentionModel;
import com.garrilix.hualu.databinding.ActivityCirclesRemindBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.GlobalUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CirclesRemindListActivity extends BaseUiActivity {
    private ActivityCirclesRemindBinding binding;
    private CirclesRemindAdapter remindAdapter;
    private View emptyView;
    /**
     * Sent unchanged as queryType in every request; nothing here changes it.
     */
    private int queryType = 1;
    /**
     * Paging cursor: the id of the last loaded row, sent with pageNo so the server returns the
     * following page.
     */
    private int lastItemId;
    private int pageNo = 1;
    /**
     * Only the load-more listener sets this, to true, so the first response replaces attentions
     * and every later response appends to it.
     */
    private boolean isLoad;
    private ArrayList<AttentionListModel> attentions = new ArrayList<>();
    /**
     * The caller's earlier picks; their isSelect flags seed the loaded rows and are kept in step
     * with each tap.
     */
    private ArrayList<AttentionListModel> mDatas = new ArrayList<>();
    /**
     * Scratch counters for the five-person limit, filled and zeroed again within each tap.
     */
    private int count = 0;
    private int existCount;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityCirclesRemindBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("提醒Ta看");
        setRightText("完成");
        setRightTextColor(getResources().getColor(R.color.color_00CA9D));
        // This can be null when the caller passes no extra, which is why every later use checks
        // mDatas for null first.
        mDatas = getIntent().getParcelableArrayListExtra("input_data");
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("还没有粉丝哦");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        remindAdapter = new CirclesRemindAdapter(attentions);
        remindAdapter.setEmptyView(emptyView);
        // Kept hidden until a successful response shows whether the list is empty, so no empty
        // message flashes before the first page.
        remindAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(remindAdapter);
        remindAdapter.notifyDataSetChanged();
        // Only loading more is enabled; pull-to-refresh is off.
        binding.refreshLayout.setEnableRefresh(false);
        // Retrying repeats the request with the current cursor values.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestAttentionModel requestAttentionModel = new RequestAttentionModel();
        requestAttentionModel.lastItemId = lastItemId;
        requestAttentionModel.pageNo = pageNo;
        // Matches the ">= 10" test in onSucceed that decides whether another page may exist.
        requestAttentionModel.pageSize = 10;
        requestAttentionModel.queryType = queryType;
        // Lists the follow list of the logged-in user.
        requestAttentionModel.queryUid = GlobalUtil.getUserInfo().id;
        String json = GsonFactory.getSingletonGson().toJson(requestAttentionModel);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        EasyHttp.post(this)
                .api(new AttentionListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<AttentionListModel>, Object>>(this) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSucceed(MDatas<List<AttentionListModel>, Object> result) {
                        super.onSucceed(result);
                        // Both indicators stop on any reply, even one whose code is not 0, so the
                        // footer never stays spinning.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        int code = result.getCode();
                        if (code == 0) {
                            if (!isLoad) {
                                attentions.clear();
                            }
                            // A full page of 10 means more may follow. A reply of 7 rows, or no
                            // data, calls finishLoadMoreWithNoMoreData, which stops further
                            // loading.
                            if (result.getData() != null && result.getData().size() >= 10) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (result.getData() != null) {
                                attentions.addAll(result.getData());
                                // Marks each newly loaded row whose id matches a caller pick that
                                // is still selected. This keeps selections made before a page was
                                // loaded. The check runs over all rows, including ones already on
                                // screen.
                                if (mDatas != null && mDatas.size() > 0) {
                                    for (int i = 0; i < mDatas.size(); i++) {
                                        for (int j = 0; j < attentions.size(); j++) {
                                            if (mDatas.get(i).isSelect && mDatas.get(i).id == attentions.get(j).id) {
                                                attentions.get(j).isSelect = true;
                                            }
                                        }
                                    }
                                }
                                remindAdapter.setList(attentions);
                            }
                            // The empty view shows only after a successful reply leaves no rows at
                            // all.
                            if (attentions == null || attentions.size() == 0) {
                                remindAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                remindAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            remindAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks the load as failed, so the footer shows failure
                        // instead of success.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        // With no rows loaded no result is set, so the caller receives Activity.RESULT_CANCELED
        // with no data.
        if (attentions != null && attentions.size() > 0) {
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < attentions.size(); i++) {
                ids.add(attentions.get(i).id);
            }
            // Adds caller picks that are not among the loaded rows, for example someone on a page
            // not yet loaded, so they are not lost on return.
            if (mDatas != null && mDatas.size() > 0) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).isSelect && !ids.contains(mDatas.get(i).id)) {
                        attentions.add(mDatas.get(i));
                    }
                }
            }
            Intent intent = new Intent();
            // Holds every loaded row, selected or not, plus the added picks; isSelect marks which
            // ones are chosen.
            intent.putParcelableArrayListExtra("output_data", attentions);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // Sets the cursor to the last row's id and the next page number. With nothing
                // loaded it starts again from page 1 with id 0.
                if (attentions.size() > 0) {
                    lastItemId = attentions.get(attentions.size() - 1).id;
                    pageNo++;
                } else {
                    lastItemId = 0;
                    pageNo = 1;
                }
                loadData();
            }
        });
        remindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Counts current selections in two parts: existCount counts caller picks outside
                // the loaded rows, and count counts selected loaded rows. Their sum is checked
                // against the limit of five.
                List<Integer> ids = new ArrayList<>();
                for (int j = 0; j < attentions.size(); j++) {
                    ids.add(attentions.get(j).id);
                }
                for (int j = 0; mDatas != null && j < mDatas.size(); j++) {
                    if (mDatas.get(j).isSelect && !ids.contains(mDatas.get(j).id)) {
                        existCount++;
                    }
                }
                for (int j = 0; j < attentions.size(); j++) {
                    if (attentions.get(j).isSelect) {
                        count++;
                    }
                }
                // Example: 3 selected rows plus 1 outside pick is 4, so any tap toggles. At 5, a
                // tap can only deselect a row; tapping an unselected row shows the limit toast
                // instead.
                if (count + existCount < 5) {
                    attentions.get(position).isSelect = !attentions.get(position).isSelect;
                } else {
                    if (attentions.get(position).isSelect) {
                        attentions.get(position).isSelect = !attentions.get(position).isSelect;
                    } else {
                        ToastUtils.show("最多只能@五个人");
                    }
                }
                // These fields add up on every tap, so they must be zeroed here or the next tap
                // would reach the limit too early.
                count = 0;
                existCount = 0;
                remindAdapter.setList(attentions);
                // Passing R.id.imageView as the payload asks the adapter for a partial update of
                // only that row.
                remindAdapter.notifyItemChanged(position, R.id.imageView);
                // Copies the new flag into the matching caller pick. The next tap's existCount and
                // the marking of later pages then reflect this choice and not the stale one.
                if (mDatas != null && mDatas.size() > 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        for (int j = 0; j < attentions.size(); j++) {
                            if (mDatas.get(i).id == attentions.get(j).id) {
                                mDatas.get(i).isSelect = attentions.get(j).isSelect;
                            }
                        }
                    }
                }
            }
        });
    }
}
