/*
 * Lists the users who viewed one dynamic, with pull-to-refresh and load-more at 30 users per page.
 * The dynamic's id comes from the "dynamicId" intent extra. loadData posts a JSON body with the
 * current pageNo to DynamicPvApi. On success a refresh replaces the list and a load-more appends
 * to it, while the header shows the viewer total and the view total. pageNo and isLoad are shared
 * by the refresh listener, the request callbacks and the retry handler, so a failed load-more
 * steps pageNo back and a retry steps it forward to ask for the same page again.
 */
package com.garrilix.hualu.circles.activity;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.adapter.DynamicVisitorsAdapter;
import com.garrilix.hualu.circles.model.DynamicPvApi;
import com.garrilix.hualu.circles.model.RequestDynamicPvListModel;
import com.garrilix.hualu.databinding.ActivityDynamicVisitorsBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.model.VisitorsModel;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DynamicVisitorsListActivity extends BaseDarkUiActivity {

    private ActivityDynamicVisitorsBinding binding;
    private DynamicVisitorsAdapter pvAdapter;
    /**
     * Backing list that is handed to the adapter. Tapped positions index into it to find the user
     * id.
     */
    private List<VisitorsModel.UserInfo> userInfoList = new ArrayList<>();
    private View emptyView;
    private TextView dataTip;
    /**
     * Id of the dynamic whose viewers are listed. It is 0 when the extra is absent.
     */
    private int dynamicId;
    private int pageNo = 1;
    /**
     * True while the last request was a load-more and false after a refresh. It decides whether a
     * success appends or replaces, and whether a failure or retry moves pageNo.
     */
    private boolean isLoad;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityDynamicVisitorsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("查看的人");
        // The empty view is hidden at first so it does not flash before the first response. The
        // success callback shows it only when the list is still empty.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("还没有浏览过哦");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pvAdapter = new DynamicVisitorsAdapter(userInfoList);
        pvAdapter.setEmptyView(emptyView);
        pvAdapter.getEmptyLayout().setVisibility(View.GONE);
        pvAdapter.addChildClickViewIds(R.id.shapeView);
        binding.recyclerView.setAdapter(pvAdapter);
        pvAdapter.notifyDataSetChanged();

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // onFail has already undone a failed load-more's increment, so adding 1 back asks
                // for the same page again. Example: a load-more on page 2 sets pageNo to 3; the
                // failure drops it to 2; retry raises it to 3 and reloads.
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestDynamicPvListModel model = new RequestDynamicPvListModel();
        // pageSize 30 must match the 30 used in onSucceed to decide whether more pages exist.
        model.pageNo = pageNo;
        model.pageSize = 30;
        model.targetId = dynamicId;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this).api(new DynamicPvApi()).body(requestBody).request(new HttpCallback<MDatas<VisitorsModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<VisitorsModel, Object> datas) {
                super.onSucceed(datas);
                // Both indicators are stopped whichever action started the request, since only one
                // of them is running.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // Only code 0 changes the list. Any other code leaves the current rows and the
                // empty-view state unchanged.
                if (datas.getCode() == 0) {
                    // A refresh clears the rows before adding the new page; a load-more keeps them
                    // and appends.
                    if (!isLoad) {
                        userInfoList.clear();
                    }
                    binding.pvUserCount.setText("有" + datas.getData().userNum + "人查看过");
                    binding.pvCount.setText("被查看次数:" + datas.getData().seeNum);
                    // A page shorter than 30 (or no list at all) marks the end and disables
                    // further load-more. A full page re-enables it, which is needed after a
                    // refresh that follows an earlier end.
                    if (datas.getData().userList == null || datas.getData().userList.size() < 30) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.setNoMoreData(false);
                    }
                    if (datas.getData() != null && datas.getData().userList != null) {
                        userInfoList.addAll(datas.getData().userList);
                        pvAdapter.setList(userInfoList);
                    }
                    if (userInfoList == null || userInfoList.size() == 0) {
                        pvAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    } else {
                        pvAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }
                    pvAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false ends each indicator in its failed state. Only a load-more rolls
                // pageNo back, because a refresh always uses page 1.
                binding.refreshLayout.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
                if (isLoad) {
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
                // Load-more moves to the next page and appends; refresh goes back to page 1 and
                // replaces the list.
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

        pvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the tapped viewer's home page, passing the user's id under "id".
                Intent intent = new Intent(DynamicVisitorsListActivity.this, UserHomeActivity.class);
                intent.putExtra("id", userInfoList.get(position).id);
                startActivity(intent);
            }
        });
    }
}
