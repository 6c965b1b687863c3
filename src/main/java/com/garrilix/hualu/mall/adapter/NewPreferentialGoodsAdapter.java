/*
 * Fills horizontal cards for new discounted goods from HomeSchoolMallModel.CoupleGoods entries.
 * Each card shows a cover image loaded with Glide, a title, a struck-through guide price and a
 * styled sale price. The styled price is built by setSpannableString as a symbol span followed by
 * a price span. The first card gets an extra left margin so the row is inset at its start.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.HomeSchoolMallModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 新品优惠商品adapter
 */

public class NewPreferentialGoodsAdapter extends BaseQuickAdapter<HomeSchoolMallModel.CoupleGoods, BaseViewHolder> {
    public NewPreferentialGoodsAdapter(List<HomeSchoolMallModel.CoupleGoods> data) {
        super(R.layout.item_new_preferential_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSchoolMallModel.CoupleGoods model) {
        // Views are recycled, so the margin is set on every bind: 10dp for the item at adapter
        // position 0, otherwise reset to 0. Without the reset, a recycled first-item view would
        // keep the 10dp margin at another position.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 10);
        } else {
            layoutParams.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
        // A plain EEEEEE color fills the image while loading and when loading fails; dontAnimate
        // stops Glide fading between placeholder and image.
        Glide.with(getContext()).load(model.commodityCover).dontAnimate()
                .apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                .into((ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.content, model.commodityTitle);
        //原价
        holder.setText(R.id.originalPrice, "¥" + MathUtils.formatToNumber(new BigDecimal(model.guidePrice)));
        //商品价格和符号样式
        setSpannableString("¥", "" + MathUtils.formatToNumber(new BigDecimal(model.commodityPrice)),
                (TextView) holder.getView(R.id.salePrice));
        //给原价加上中刻线
        TextView originalPrice = holder.getView(R.id.originalPrice);
        // setFlags replaces all paint flags with exactly these two, giving the guide price a
        // strike-through line and keeping anti-aliasing.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 设置商品价格和符号样式，某种样式一对一
     *
     * @param symbol 符号
     * @param price  商品价格
     */
    private void setSpannableString(String symbol, String price, TextView salePrice) {
        // The TextView is cleared first, then a new SpannableString of symbol plus price replaces
        // its text.
        salePrice.setText("");
        //要显示的资源，生成一个可变的对象
        SpannableString msp = new SpannableString(symbol + price);
        //符号设置样式
        ForegroundColorSpan colorSpan_symbol = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        // Span ranges are derived from the symbol length. For "¥" and "12.50", the text is
        // "¥12.50": [0,1) gets 11dp and [1,6) gets 20dp, both in the same color.
        // AbsoluteSizeSpan's true flag makes the sizes dip rather than pixels.
        msp.setSpan(new AbsoluteSizeSpan(11, true), 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(colorSpan_symbol, 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //商品价格设置样式
        ForegroundColorSpan colorSpan_content = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        msp.setSpan(new AbsoluteSizeSpan(20, true), symbol.length(), symbol.length() + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(colorSpan_content, symbol.length(), symbol.length() + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        salePrice.setText(msp);
    }
}
