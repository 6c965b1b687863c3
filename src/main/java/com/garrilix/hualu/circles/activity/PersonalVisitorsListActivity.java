/*
 * Shows a paged list of visitors for the uid passed in the intent, together with the visitor count
 * and the visit count. Each page is posted as JSON (pageNo, pageSize 30, uid) to HomePvListApi. A
 * refresh resets to page 1 and replaces the rows, while load-more raises pageNo and appends.
 * Tapping a row opens UserHomeActivity for that visitor, and leaving sets an OK result carrying
 * type 1.
 */
package com.garrilix.hualu.circles.activity;

import android.content.Intent;
import android.view.KeyEvent;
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
import com.garrilix.hualu.circles.adapter.PersonalVisitorsAdapter;
import com.garrilix.hualu.circles.api.HomePvListApi;
import com.garrilix.hualu.circles.model.RequestHomePvListModel;
import com.garrilix.hualu.databinding.ActivityPersonalVistorsBinding;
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

public class PersonalVisitorsListActivity extends BaseDarkUiActivity {

    private ActivityPersonalVistorsBinding binding;
    private PersonalVisitorsAdapter pvAdapter;
    /**
     * Rows shown by the adapter; item click positions index into this same list.
     */
    private List<VisitorsModel.UserInfo> userInfoList = new ArrayList<>();
    /**
     * True while the latest request came from load-more: a successful reply appends, and a failed
     * one steps pageNo back.
     */
    private boolean isLoad;
    private int uid;
    private TextView dataTip;
    private View emptyView;
    /**
     * 1-based page number; each page asks for 30 rows.
     */
    private int pageNo = 1;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityPersonalVistorsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void initView() {
        setTitle("访客");
        uid = getIntent().getIntExtra("uid", 0);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("还没有访客哦");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pvAdapter = new PersonalVisitorsAdapter(userInfoList);
        pvAdapter.setEmptyView(emptyView);
        // Hidden until a successful reply leaves the list empty, so the empty tip does not show
        // before data arrives.
        pvAdapter.getEmptyLayout().setVisibility(View.GONE);
        pvAdapter.addChildClickViewIds(R.id.shapeView);
        binding.recyclerView.setAdapter(pvAdapter);
        pvAdapter.notifyDataSetChanged();


        // Retrying reruns loadData with the current isLoad; in load-more mode it asks for the next
        // page again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the current pageNo, so a refresh or load-more listener must set pageNo and isLoad
        // before calling this.
        RequestHomePvListModel requestHomePvListModel = new RequestHomePvListModel();
        requestHomePvListModel.pageNo = pageNo;
        requestHomePvListModel.pageSize = 30;
        requestHomePvListModel.uid = uid;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestHomePvListModel), mediaType);
        EasyHttp.post(this).api(new HomePvListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<VisitorsModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<VisitorsModel, Object> data) {
                        super.onSucceed(data);

                        // Both animations are ended on any reply, even a non-zero code, so the
                        // refresh layout never stays spinning.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        if (data.getCode() == 0) {
                            // Old rows are dropped only after a successful refresh reply, so a
                            // failed refresh keeps the current list.
                            if (!isLoad)
                                userInfoList.clear();
                            // userNum and seeNum are taken from every successful reply, so the
                            // counts follow the latest page fetched.
                            binding.pvCount.setText(data.getData().userNum + "人访问过你");
                            binding.visitorsCount.setText("被访问次数:" + data.getData().seeNum);


                            // Thirty or more rows keep load-more open; fewer, e.g. 7, mark the end
                            // and stop further load-more.
                            if (data.getData().userList != null && data.getData().userList.size() >= 30) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if (data.getData().userList != null) {
                                userInfoList.addAll(data.getData().userList);
                                pvAdapter.setList(userInfoList);
                            }
                            // Emptiness is judged on the merged list, so an empty later page after
                            // earlier rows keeps the empty layout hidden.
                            if (userInfoList != null && userInfoList.size() != 0) {
                                pvAdapter.getEmptyLayout().setVisibility(View.GONE);
                            } else {
                                pvAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }
                            pvAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The pageNo > 1 guard keeps the page from dropping below 1. For example,
                        // a load-more from page 1 to 2 that fails returns pageNo to 1, so the next
                        // load-more asks for page 2 again.
                        if (isLoad && pageNo > 1) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void onBack(View view) {
        // Sets the same result as onKeyDown, so both back routes report type 1.
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        setResult(RESULT_OK, intent);
        super.onBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets a result; other keys pass straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page, e.g. 2 to 3, and appends; refresh goes back to
                // page 1 and replaces.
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
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(PersonalVisitorsListActivity.this, UserHomeActivity.class);
                // Position i indexes userInfoList; the visitor's id goes to UserHomeActivity under
                // the key "id".
                intent.putExtra("id", userInfoList.get(i).id);
                startActivity(intent);
            }
        });
    }


}
