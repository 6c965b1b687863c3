/*
 * Builds the order management list, with one card per SchoolOrderModel. Each card shows the
 * creation time, a status label, action buttons chosen by status, the total quantity and amount,
 * and a nested OrderGoodsCoverAdapter for the goods. The expand state lives on the order model,
 * not the view. This lets a recycled card restore it, because every bind creates a fresh nested
 * adapter from it. Tapping a goods row opens the order detail activity with the order id.
 */
package com.garrilix.hualu.mall.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;
import com.garrilix.hualu.mall.model.SchoolOrderModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.XClickUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 订单管理adapter
 */

public class OrderManagementAdapter extends BaseQuickAdapter<SchoolOrderModel, BaseViewHolder> {
    public OrderManagementAdapter(List<SchoolOrderModel> data) {
        super(R.layout.item_order_management, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolOrderModel orderModel) {
        holder.setText(R.id.createTime, DateUtil.formatDate(orderModel.createTime));
        // Status codes 1 to 7 map to the labels: awaiting payment, order placed, preparing,
        // prepared, delivering, completed and cancelled.
        if (orderModel.status == 1) {
            holder.setText(R.id.orderStatus, "待支付");
        } else if (orderModel.status == 2) {
            holder.setText(R.id.orderStatus, "下单成功");
        } else if (orderModel.status == 3) {
            holder.setText(R.id.orderStatus, "备货中");
        } else if (orderModel.status == 4) {
            holder.setText(R.id.orderStatus, "备货完成");
        } else if (orderModel.status == 5) {
            holder.setText(R.id.orderStatus, "配送中");
        } else if (orderModel.status == 6) {
            holder.setText(R.id.orderStatus, "已完成");
        } else if (orderModel.status == 7) {
            holder.setText(R.id.orderStatus, "已取消");
        }


        ShapeTextView statusButton = holder.getView(R.id.statusButton);
        // Status 1 shows both the pay button and a cancel button. Statuses 2 to 4 show only
        // cancel, 5 hides both, and any other value shows a delete button in a darker style.
        if (orderModel.status == 1) {
            //显示支付
            holder.setGone(R.id.payButton, false);
            //显示取消按钮
            holder.setGone(R.id.statusButton, false);
            // The shape background, text and color are set on each branch because a recycled card
            // may carry another status's style.
            statusButton.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#5A5A5A")).setSolidColor(Color.parseColor("#1F1F1F")).intoBackground();
            statusButton.setText("取消订单");
            statusButton.setTextColor(Color.parseColor("#898989"));
        } else {
            //隐藏支付
            holder.setGone(R.id.payButton, true);
            if (orderModel.status == 2 || orderModel.status == 3 || orderModel.status == 4) {
                holder.setGone(R.id.statusButton, false);
                statusButton.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#5A5A5A")).setSolidColor(Color.parseColor("#1F1F1F")).intoBackground();
                statusButton.setText("取消订单");
                statusButton.setTextColor(Color.parseColor("#898989"));
            } else if (orderModel.status == 5) {
                //隐藏状态按钮
                holder.setGone(R.id.statusButton, true);
            } else {
                //显示删除订单
                holder.setGone(R.id.statusButton, false);
                statusButton.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#2F2F2F")).setSolidColor(Color.parseColor("#2F2F2F")).intoBackground();
                statusButton.setText("删除订单");
                statusButton.setTextColor(Color.parseColor("#5A5A5A"));
            }

        }
        // The goods count is the sum of quantities, not the number of lines. For example, items
        // with quantities 2 and 3 show "共5件".
        int count = 0;
        for (int i = 0; i < orderModel.commodityList.size(); i++) {
            count += orderModel.commodityList.get(i).quantity;
        }

        holder.setText(R.id.goodsCount, "共" + count + "件");
        holder.setText(R.id.amount, "¥" + MathUtils.formatToNumber(new BigDecimal(orderModel.totalAmount)));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new nested adapter is built on every bind and shares the order's commodityList
        // directly.
        OrderGoodsCoverAdapter adapter = new OrderGoodsCoverAdapter(orderModel.commodityList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen starts only when XClickUtil.isFastDoubleClick returns true for
                // this view with a 1000 ms window. The order id goes in the "orderId" extra.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    Intent intent = new Intent(getContext(), SchoolMallOrderDetailActivity.class);
                    intent.putExtra("orderId", orderModel.supermarketOrderId);
                    getContext().startActivity(intent);
                }
            }
        });


        TextView zhankai = holder.getView(R.id.zhankai);
        // The nested adapter's flag is seeded from orderModel.isExpand. A card scrolled away and
        // back therefore keeps its expanded or collapsed state, and its label and arrow icon are
        // set to match.
        adapter.setExpandOrCollapse(orderModel.isExpand);
        if (adapter.getExpandOrCollapse()) {
            holder.setText(R.id.zhankai, "点击收起");
            zhankai.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_shouqigengduo), null);
        } else {
            holder.setText(R.id.zhankai, "展开更多");
            zhankai.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_zhankaigengduo), null);
        }
        // The expand toggle row is shown only when there are more than 3 goods, which matches the
        // nested adapter's three-row cap.
        if (orderModel.commodityList.size() > 3) {
            holder.setGone(R.id.linear, false);
        } else {
            holder.setGone(R.id.linear, true);
        }
        recyclerView.setAdapter(adapter);
        // The nested adapter is notified after setAdapter so the row count reflects the flag set
        // above.
        adapter.notifyDataSetChanged();
        holder.getView(R.id.linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开或收起
                adapter.setExpandOrCollapse(!adapter.getExpandOrCollapse());
                // The toggle writes back to the model so the state outlives this bind, then
                // refreshes the nested list and switches the label and icon.
                orderModel.isExpand = adapter.getExpandOrCollapse();
                adapter.notifyDataSetChanged();
                if (adapter.getExpandOrCollapse()) {
                    holder.setText(R.id.zhankai, "点击收起");
                    zhankai.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_shouqigengduo), null);
                } else {
                    holder.setText(R.id.zhankai, "展开更多");
                    zhankai.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_zhankaigengduo), null);
                }
            }
        });
    }
}
