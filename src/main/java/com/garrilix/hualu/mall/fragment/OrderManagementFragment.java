/*
 * Shows one tab of paged goods orders, either all orders or only unpaid ones as chosen by the
 * orderStatus argument, in a pull-to-refresh list backed by orderModelList. loadData posts a JSON
 * page request built from pageNo, pageSize and orderStatus, then either replaces the list
 * (refresh) or appends to it (load more). Cancel and delete calls do not edit the list themselves;
 * on success they post an order-update event on RxBus, and the subscription made in initView
 * updates or removes the matching row. The pay button only opens the payment screen. initView must
 * run before initListener, because initListener registers listeners on mAdapter, which initView
 * creates.
 */
package com.garrilix.hualu.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentOrderManagementBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.PayActivity;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;
import com.garrilix.hualu.mall.adapter.OrderManagementAdapter;
import com.garrilix.hualu.mall.api.CancelOrderApi;
import com.garrilix.hualu.mall.api.DeleteOrderApi;
import com.garrilix.hualu.mall.api.OrderListApi;
import com.garrilix.hualu.mall.model.RequestOrderListModel;
import com.garrilix.hualu.mall.model.SchoolOrderModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxOrderModel;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;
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
 * 订单管理
 */
public class OrderManagementFragment extends BaseDarkStatusFragment {

    /**
     * View binding created in initContentView; initView, loadData's callbacks and initListener all
     * read it, so they depend on initContentView having run first.
     */
    private FragmentOrderManagementBinding binding;

    private int orderStatus;//0：全部；1：待支付

    /**
     * Requested page size, sent as-is in every RequestOrderListModel.
     */
    private int pageSize = 30;
    /**
     * One-based page index: refresh resets it to 1, load more increments it, and a failed load
     * more steps it back.
     */
    private int pageNo = 1;

    private boolean isLoad;//是否是加载更多
    private OrderManagementAdapter mAdapter;
    /**
     * Backing list given to OrderManagementAdapter, so every change to it is followed by the
     * matching notify call on mAdapter.
     */
    private List<SchoolOrderModel> orderModelList = new ArrayList<>();


    /**
     * Puts the tab's status in the arguments Bundle; the framework keeps arguments across fragment
     * re-creation, and onCreate reads them back.
     */
    public static OrderManagementFragment getInstance(int orderStatus) {
        OrderManagementFragment fragment = new OrderManagementFragment();
        //创建用于传递参数的bundle对象
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, orderStatus keeps its default of 0, the all-orders tab.
        if (getArguments() != null) {
            //获取参数
            orderStatus = getArguments().getInt("orderStatus");
        }
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderManagementBinding.inflate(inflater, container, false);
        // Sets this fragment as the layout's data-binding variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mAdapter = new OrderManagementAdapter(orderModelList);
        binding.recyclerView.setAdapter(mAdapter);
        // The empty view is built once and kept by the adapter; later code only toggles its
        // visibility.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无相关订单");
        mAdapter.setEmptyView(emptyView);
        // Hidden until the first response arrives, so the "no orders" hint does not show while the
        // first page is still loading.
        mAdapter.getEmptyLayout().setVisibility(View.GONE);

        // Only clicks on these two ids reach the OnItemChildClickListener registered in
        // initListener.
        mAdapter.addChildClickViewIds(R.id.statusButton, R.id.payButton);


        // Retry resends the same page that failed, because onFail already stepped pageNo back for
        // a load more.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // A retry from the multi-state page resets requestCount before loading again; a
                // failed load-more stepped pageNo back, so it is stepped forward again.
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });

        // Stored in subscribe2 so onDestroy can dispose it; the handler matches the event's
        // orderId against supermarketOrderId in the current list.
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.GOODS_ORDER_STATUS_UPDATE, RxOrderModel.class)
                .subscribe(new Consumer<RxOrderModel>() {
                    @Override
                    public void accept(RxOrderModel rxOrderModel) throws Exception {
                        // On an empty list, no row can match, so the event is ignored.
                        if (orderModelList != null && orderModelList.size() > 0) {
                            for (int i = 0; i < orderModelList.size(); i++) {
                                if (rxOrderModel.orderId == orderModelList.get(i).supermarketOrderId) {
                                    // handleType 1 marks a cancel, 2 a delete and 3 a payment, the
                                    // same values cancelOrder and deleteOrder post.
                                    if (rxOrderModel.handleType == 1) {
                                        //取消订单
                                        if (orderStatus == 0) {
                                            //全部
                                            orderModelList.get(i).status = 7;
                                            // In the all-orders tab a cancelled order stays in the
                                            // list with status 7, and only its row is redrawn.
                                            mAdapter.notifyItemChanged(i);
                                        }
                                        if (orderStatus == 1) {
                                            //待支付

                                            orderModelList.remove(i);
                                            // In the unpaid tab a cancelled order no longer
                                            // belongs, so its row is removed rather than updated.
                                            mAdapter.notifyItemRemoved(i);

                                            if (orderModelList != null && orderModelList.size() > 0) {
                                                mAdapter.getEmptyLayout().setVisibility(View.GONE);
                                            } else {
                                                mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                                            }
                                            // Returning right after a removal stops the loop
                                            // before it reads the shifted indices that follow.
                                            return;
                                        }
                                    } else if (rxOrderModel.handleType == 2) {
                                        //删除
                                        orderModelList.remove(i);
                                        // A deleted order is removed from either tab.
                                        mAdapter.notifyItemRemoved(i);

                                        if (orderModelList != null && orderModelList.size() > 0) {
                                            mAdapter.getEmptyLayout().setVisibility(View.GONE);
                                        } else {
                                            mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                                        }
                                        return;
                                    } else if (rxOrderModel.handleType == 3) {
                                        //付款
                                        if (orderStatus == 0) {
                                            //全部
                                            orderModelList.get(i).status = 2;//已支付
                                            // In the all-orders tab the paid order stays, now
                                            // shown with status 2.
                                            mAdapter.notifyItemChanged(i);
                                        }
                                        if (orderStatus == 1) {
                                            //待支付

                                            orderModelList.remove(i);
                                            // In the unpaid tab a paid order is removed, just as a
                                            // cancelled one is.
                                            mAdapter.notifyItemRemoved(i);

                                            if (orderModelList != null && orderModelList.size() > 0) {
                                                mAdapter.getEmptyLayout().setVisibility(View.GONE);
                                            } else {
                                                mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void loadData() {

        // Request body for one page; status filters the list by this tab's orderStatus.
        RequestOrderListModel model = new RequestOrderListModel();
        model.pageSize = pageSize;
        model.pageNo = pageNo;
        model.status = orderStatus;

        // The model is sent as a JSON body made by the shared Gson instance, not as form fields.
        MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), MEDIA_TYPE_TEXT);

        // Callbacks are bound to this fragment, and both ends of the refresh layout are finished
        // on success and on failure.
        EasyHttp.post(this)
                .api(new OrderListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<SchoolOrderModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolOrderModel>, Object> result) {
                        super.onSucceed(result);

                        // Both finish calls are made whichever gesture started the request; the
                        // one not in progress has nothing to finish.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // Only a result code of 0 changes the list; any other code leaves it as it
                        // was, with the spinners already stopped.
                        if (result.getCode() == 0) {
                            //请求成功
                            if (!isLoad) {
                                // On a refresh the old rows are removed first, so the page that
                                // follows replaces the list instead of adding to it.
                                int count = orderModelList.size();
                                orderModelList.clear();
                                mAdapter.notifyItemRangeRemoved(0, count);
                            }
                            // Size before appending; it is the insert offset for a load more and 0
                            // after a refresh cleared the list.
                            int count = orderModelList.size();

                            // A missing page, or one with fewer than 20 orders, ends load more; a
                            // full page re-enables it, since an earlier refresh may have ended it.
                            if (result.getData() == null || result.getData().size() < 20) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }

                            // A null page adds nothing, so the list keeps its earlier rows.
                            if (result.getData() != null) {
                                orderModelList.addAll(result.getData());
                            }

                            // The empty hint tracks the list after the merge, e.g. a refresh that
                            // returns no orders shows it.
                            if (orderModelList != null && orderModelList.size() > 0) {
                                mAdapter.getEmptyLayout().setVisibility(View.GONE);
                            } else {
                                mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }

                            // Example: 30 rows held and a load more returning 30 gives
                            // notifyItemRangeInserted(30, 30); a refresh redraws the whole list
                            // instead.
                            if (isLoad) {
                                mAdapter.notifyItemRangeInserted(count, orderModelList.size() - count);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        // Passing false finishes the gestures as failed.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Undoes the increment made in onLoadMore, e.g. 2 → 3 on the gesture, back
                        // to 2 on failure, so the next load more or retry asks for page 3 again.
                        if (isLoad) {
                            pageNo--;
                        }
                    }
                });

    }

    @Override
    public void initListener() {

        // isLoad is set before loadData runs, because the success and failure callbacks read it to
        // choose between append and replace.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page, which onSucceed appends after the existing rows.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from the first page, which onSucceed uses to replace the list.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        // Tapping a row opens its order detail screen, keyed by supermarketOrderId.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The detail screen opens only when XClickUtil.isFastDoubleClick returns true for
                // this view with a 1000 ms window.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    //防止1秒内重复点击
                    Intent intent = new Intent(getLifecycleActivity(), SchoolMallOrderDetailActivity.class);
                    intent.putExtra("orderId", orderModelList.get(position).supermarketOrderId);
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same 1000 ms XClickUtil check gates both child buttons.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    //防止1秒内重复点击
                    if (view.getId() == R.id.statusButton) {
                        // statusButton does different things by status: 1 to 4 ask to cancel, 6 or
                        // 7 ask to delete, and any other status does nothing.
                        if (orderModelList.get(position).status == 1 || orderModelList.get(position).status == 2
                                || orderModelList.get(position).status == 3 || orderModelList.get(position).status == 4) {
                            //取消
                            new XPopup.Builder(getLifecycleActivity()).asCustom(new CustomTextDialog(getLifecycleActivity())
                                    .setConfirmText("确定")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("再想想")
                                    .setContent("确定取消该订单吗？")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Runs only after the user confirms; dismissing the
                                            // dialog sends no request.
                                            cancelOrder(position);
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    })).show();
                        } else if (orderModelList.get(position).status == 6 || orderModelList.get(position).status == 7) {
                            //删除
                            new XPopup.Builder(getLifecycleActivity()).asCustom(new CustomTextDialog(getLifecycleActivity())
                                    .setConfirmText("确定")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("取消")
                                    .setContent("确定删除该订单吗？")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Like the cancel dialog, the delete request is sent
                                            // only on confirm.
                                            deleteOrder(position);
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    })).show();
                        }

                    } else if (view.getId() == R.id.payButton) {
                        //付款
                        createOrder(position);
                    }
                }

            }
        });
    }

    //取消订单
    public void cancelOrder(int position) {
        // Reads the order when the request is sent, so the success handler no longer depends on
        // the row's position.
        final SchoolOrderModel order = orderModelList.get(position);
        EasyHttp.post(this)
                .api(new CancelOrderApi(order.supermarketOrderId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        ToastUtils.show("取消成功");
                        RxOrderModel orderModel = new RxOrderModel();
                        orderModel.handleType = 1;//取消
                        // The id is taken from the order captured when the request was sent.
                        orderModel.orderId = order.supermarketOrderId;
                        // Posting the event, rather than editing the list here, lets the
                        // subscription in initView apply the change to every open order tab that
                        // holds this order.
                        RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, orderModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //删除订单
    public void deleteOrder(int position) {
        // The order is captured at send time, as in cancelOrder.
        final SchoolOrderModel order = orderModelList.get(position);
        EasyHttp.post(this)
                .api(new DeleteOrderApi(order.supermarketOrderId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        ToastUtils.show("删除成功");
                        RxOrderModel orderModel = new RxOrderModel();
                        orderModel.handleType = 2;//删除
                        orderModel.orderId = order.supermarketOrderId;
                        // Sends the delete event through the same bus path as a cancel, and the
                        // subscription then removes the row.
                        RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, orderModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //付款、购买
    public void createOrder(int position) {
        // The list does not change here; it is updated only when a handleType 3 event with this
        // order's id arrives on the bus.
        Intent intent = new Intent(getLifecycleActivity(), PayActivity.class);
        intent.putExtra("order_id", orderModelList.get(position).supermarketOrderId);
        // Two flags are passed with the order id for PayActivity to read.
        intent.putExtra("is_jump_order_detail_page", true);
        intent.putExtra("is_back_home", false);
        startActivity(intent);
    }

    /**
     * The single bus subscription, made in initView and disposed in onDestroy.
     */
    private Disposable subscribe2;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops bus events from reaching the adapter and list of a destroyed fragment;
        // the null check covers a fragment destroyed before initView ran.
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
    }
}
