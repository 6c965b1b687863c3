/*
 * Renders the goods inside one order card of the order list as compact rows with name, price,
 * quantity and image. A promotion price is preferred over realPrice when a promotion with a
 * nonzero id is present. While isExpand is false, getItemCount limits the rows to three.
 * OrderManagementAdapter drives that flag from each order's stored expand state.
 */
package com.garrilix.hualu.mall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolOrderModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 订单中商品cover
 */

public class OrderGoodsCoverAdapter extends BaseQuickAdapter<SchoolOrderModel.OrderGoodsModel, BaseViewHolder> {
    private boolean isExpand;

    public OrderGoodsCoverAdapter(List<SchoolOrderModel.OrderGoodsModel> data) {
        super(R.layout.item_order_goods_cover, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolOrderModel.OrderGoodsModel model) {
        holder.setText(R.id.title, model.goodsName);
        // promotion.value replaces realPrice only when the promotion exists and has a nonzero
        // promotionId.
        if (model.promotion != null && model.promotion.promotionId != 0) {
            holder.setText(R.id.price, "¥" + MathUtils.formatToNumber(new BigDecimal(model.promotion.value)));
        } else {
            holder.setText(R.id.price, "¥" + MathUtils.formatToNumber(new BigDecimal(model.realPrice)));
        }
        holder.setText(R.id.goodsCount, "" + model.quantity);
        Glide.with(getContext()).load(model.goodsImg).dontAnimate().apply(new RequestOptions().placeholder(R.drawable.zhanweitu_shangpin).error(R.drawable.zhanweitu_shangpin)).into((ImageView) holder.getView(R.id.imageView));
    }

    public void setExpandOrCollapse(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean getExpandOrCollapse() {
        return isExpand;
    }


    @Override
    public int getItemCount() {
        if (isExpand) {
            return super.getItemCount();
        } else {
            // Collapsed with 7 goods, the count is 3; with 3 or fewer, the real size is used.
            // Expanding returns the full data size.
            return getData().size() > 3 ? 3 : super.getItemCount();
        }
    }
}
