/*
 * Lists the goods of an order detail screen in the item_confirm_order layout, with name, quantity,
 * struck-through list price, paid price and image. The paid price is the promotion value when a
 * promotion with a nonzero id exists, otherwise realPrice. While collapsed, getItemCount caps the
 * list at three rows. Callers flip this with setExpandOrCollapse and then notify the adapter.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolOrderDetailModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 订单详情里面商品cover
 */

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<SchoolOrderDetailModel.OrderGoodsModel, BaseViewHolder> {
    /**
     * Defaults to false, so a new adapter starts collapsed and shows at most three goods.
     */
    private boolean isExpand;

    public OrderDetailGoodsAdapter(List<SchoolOrderDetailModel.OrderGoodsModel> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolOrderDetailModel.OrderGoodsModel model) {
        holder.setText(R.id.title, model.goodsName);
        holder.setText(R.id.goodsCount, String.valueOf(model.quantity));
        //给原价加上中刻线
        TextView originalPrice = holder.getView(R.id.originalPrice);
        // setFlags replaces every paint flag with strike-through plus anti-alias. It runs on every
        // bind, so recycled views keep the line.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.originalPrice, "¥" + MathUtils.formatToNumber(new BigDecimal(model.price)));
        // A promotion counts only when the object is present and its promotionId is not 0;
        // otherwise realPrice is shown.
        if (model.promotion != null && model.promotion.promotionId != 0) {
            setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(model.promotion.value)), (TextView) holder.getView(R.id.price));
        } else {
            setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(model.realPrice)), (TextView) holder.getView(R.id.price));
        }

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
            // Collapsed, 5 goods give a count of 3 and 2 goods give 2. RecyclerView therefore
            // never binds rows beyond the third until the flag is set and the adapter is notified.
            return getData().size() > 3 ? 3 : super.getItemCount();
        }
    }

    private void setSpannableString(String symbol, String price, TextView salePrice) {
        salePrice.setText("");
        //要显示的资源，生成一个可变的对象
        SpannableString msp = new SpannableString(symbol + price);
        //符号设置样式
        ForegroundColorSpan colorSpan_symbol = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        msp.setSpan(new AbsoluteSizeSpan(11, true), 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(colorSpan_symbol, 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //商品价格设置样式，最后两位字号较小
        ForegroundColorSpan colorSpan_content = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        // The last two characters get a smaller size. For "¥12.50": [0,1) is 11dp, [1,4) "12." is
        // 16dp and [4,6) "50" is 11dp, all in one grey. The ranges assume the price string has at
        // least two characters.
        msp.setSpan(new AbsoluteSizeSpan(16, true), symbol.length(), msp.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(11, true), msp.length() - 2, msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(colorSpan_content, symbol.length(), symbol.length() + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        salePrice.setText(msp);
    }
}
