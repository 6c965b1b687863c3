/*
 * Shows a paged list of users whose query kind comes from the TYPE_LIST extra: type 1 and type 2
 * set different titles, icons, empty tips and queryType values. Pages of 30 rows are posted as
 * JSON to UserFansListApi. A refresh resets to page 1 and replaces the list, while load-more
 * raises pageNo and appends. Tapping a row's shapeView posts AttentionApi, and on success the
 * activity publishes an ATTENTION event on RxBus instead of editing the row. Its own subscription,
 * created in initView and disposed in onDestroy, then updates every matching row. Leaving a type 1
 * list sets an OK result carrying type 2.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.adapter.PersonalInfoPVAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.databinding.ActivityPersonalInfoPvListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.api.UserFansListApi;
import com.garrilix.hualu.mycenter.model.FansModel;
import com.garrilix.hualu.mycenter.model.RequestFansModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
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

public class PersonalInfoPVListActivity extends BaseDarkUiActivity {

    private ActivityPersonalInfoPvListBinding binding;
    private PersonalInfoPVAdapter pvAdapter;
    /**
     * Rows shown by the adapter; item positions from clicks and bus events index into this same
     * list, so it must stay in the adapter's order.
     */
    private List<FansModel.UserInfo> userInfoList = new ArrayList<>();
    /**
     * True while the latest request came from load-more: a successful reply then appends instead
     * of replacing, and a failed one steps pageNo back.
     */
    private boolean isLoad;
    /**
     * Last follow state, written both by goAttention after a successful request and by the bus
     * subscriber.
     */
    private int friendEachOther;
    /**
     * List kind from the TYPE_LIST extra, default 0; only 1 and 2 make loadData or the refresh
     * listener send a request.
     */
    private int type;
    private int uid;
    public static final String TYPE_LIST = "type_list";
    private TextView dataTip;
    private View emptyView;
    /**
     * Sent as queryType in the request body; loadData sets it equal to type.
     */
    private int queryType;
    /**
     * 1-based page number sent to the server; each page asks for 30 rows.
     */
    private int pageNo = 1;
    /**
     * Bus subscription kept so onDestroy can dispose it.
     */
    private Disposable subscribe;
    private int lastItemId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityPersonalInfoPvListBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(TYPE_LIST, 0);
        uid = getIntent().getIntExtra("uid", 0);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        dataTip = emptyView.findViewById(R.id.dataTip);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pvAdapter = new PersonalInfoPVAdapter(userInfoList);
        pvAdapter.setEmptyView(emptyView);
        // The empty layout stays hidden until a successful reply leaves the list empty, so it does
        // not show before the first data arrives.
        pvAdapter.getEmptyLayout().setVisibility(View.GONE);
        // Only shapeView clicks reach the child click listener set in initListener; pvAdapter is
        // created here, so initListener depends on initView having run first.
        pvAdapter.addChildClickViewIds(R.id.shapeView);
        binding.recyclerView.setAdapter(pvAdapter);
        pvAdapter.notifyDataSetChanged();

        // Handles ATTENTION events, including the ones goAttention posts after its own request
        // succeeds. The loop checks every row, so each row whose id equals the event uid gets the
        // new follow state and is redrawn with notifyItemChanged.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                            for (int i = 0; i < userInfoList.size(); i++) {
                                if (userInfoList.get(i).id == rxBusDetailModel.uid) {
                                    friendEachOther = rxBusDetailModel.friendEachOther;
                                    userInfoList.get(i).friendEachOther = rxBusDetailModel.friendEachOther;
                                    pvAdapter.setList(userInfoList);
                                    pvAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });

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
        // The two types differ only in title, empty tip, icon and queryType; both fetch the
        // current pageNo through getFansOrAttention.
        if (type == 1) {
            setTitle("我的粉丝");
            dataTip.setText("还没有粉丝哦");
            queryType = 1;
            getFansOrAttention();
            binding.pvCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_gerenzhuye_fensi), null, null, null);
        } else if (type == 2) {
            setTitle("我的关注");
            dataTip.setText("还没有关注人哦");
            queryType = 2;
            binding.pvCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_gerenzhuye_guanzhu), null, null, null);
            getFansOrAttention();
        }
    }

    /**
     * Posts one page as a JSON body (pageNo, pageSize 30, queryType) and merges the reply into
     * userInfoList.
     */
    public void getFansOrAttention() {
        RequestFansModel requestFansModel = new RequestFansModel();
        requestFansModel.pageNo = pageNo;
        requestFansModel.pageSize = 30;
        requestFansModel.queryType = queryType;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestFansModel), mediaType);
        EasyHttp.post(this).api(new UserFansListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<FansModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<FansModel, Object> data) {
                        super.onSucceed(data);
                        // Both animations are ended on any reply, including a non-zero code, so
                        // the refresh layout never stays spinning.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        if (data.getCode() == 0) {
                            // On refresh the old rows are dropped only here, after a successful
                            // reply, so a failed refresh keeps what was already shown.
                            if (!isLoad)
                                userInfoList.clear();
                            if (type == 1) {
                                binding.pvCount.setText("有" + data.getData().userCount + "个粉丝");
                            } else {
                                binding.pvCount.setText("关注了" + data.getData().userCount + "个用户");
                            }
                            // A full page means more may follow, so load-more stays enabled; a
                            // short page, e.g. 12 rows on page 3, marks the end and further
                            // load-more stops.
                            if (data.getData().userInfoList != null && data.getData().userInfoList.size() >= 30) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if (data.getData() != null && data.getData().userInfoList != null) {
                                userInfoList.addAll(data.getData().userInfoList);
                                pvAdapter.setList(userInfoList);
                            }
                            // Emptiness is judged on the merged list, so an empty load-more page
                            // after earlier rows keeps the empty layout hidden.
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
                        // Passing false ends the refresh or load-more animation as failed. The
                        // list is left unchanged and a load-more page is stepped back.
                        if (isLoad) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {

        // Refresh: isLoad false, pageNo 1. Load-more: isLoad true, pageNo one higher, e.g. 1 to 2
        // after the first page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                pageNo++;
                if (type == 1) {
                    getFansOrAttention();
                } else if (type == 2) {
                    getFansOrAttention();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                lastItemId = 0;
                pageNo = 1;
                if (type == 1) {
                    getFansOrAttention();
                } else if (type == 2) {
                    getFansOrAttention();
                }
            }
        });

        pvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // goAttention runs only when the XClickUtil check for this view with 1000 returns
                // true.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    switch (view.getId()) {
                        case R.id.shapeView:
                            goAttention(position);
                            break;
                    }
                }
            }
        });
        pvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(PersonalInfoPVListActivity.this, UserHomeActivity.class);
                // Position i indexes userInfoList; the chosen row's id goes to UserHomeActivity
                // under the key "id".
                intent.putExtra("id", userInfoList.get(i).id);
                startActivity(intent);
            }
        });
    }

    public void goAttention(int postion) {
        // Id and state are read before the request, so the toggle in onSucceed works from the
        // state at tap time, even if the list changes while the request runs.
        final int targetUid = userInfoList.get(postion).id;
        final int state = userInfoList.get(postion).friendEachOther;
        EasyHttp.post(this).api(new AttentionApi(targetUid))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        if (data.getCode() == 0) {
                            // Toggle the follow state: 1 <-> 0, 3 <-> 2
                            if (state == 1) {
                                friendEachOther = 0;
                            } else if (state == 3) {
                                friendEachOther = 2;
                            } else if (state == 2) {
                                friendEachOther = 3;
                            } else {
                                friendEachOther = 1;
                            }

                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.typeEnum = TypeEnum.ATTENTION;
                            rxBusDetailModel.friendEachOther = friendEachOther;
                            rxBusDetailModel.uid = targetUid;

                            // The list is not edited here; the subscriber from initView applies
                            // this event to every row with targetUid.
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
    public void onBack(View view) {
        // Gives the same result as onKeyDown, so both back routes report type 2 for a type 1 list.
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            setResult(RESULT_OK, intent);
        }
        super.onBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets a result; other keys pass straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops bus events from reaching the views and list of a destroyed activity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
