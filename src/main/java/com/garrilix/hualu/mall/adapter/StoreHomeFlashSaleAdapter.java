/*
 * Binds flash-sale goods cards for the store home page. Each card shows a cover image, a
 * struck-through guide price and a styled sale price. The gap between cards is computed from the
 * screen width: whatever is left beyond 344dp is split into three equal gaps, and the first card
 * sits flush against the start edge.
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
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.HomeFlashSaleModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

public class StoreHomeFlashSaleAdapter extends BaseQuickAdapter<HomeFlashSaleModel.FlashSaleGoods, BaseViewHolder> {

    public StoreHomeFlashSaleAdapter(List<HomeFlashSaleModel.FlashSaleGoods> goodsList) {
        // All cards use one layout; the list is passed to the base adapter.
        super(R.layout.item_store_home_flash_sale_goods, goodsList);

    }
    /**
     * The gap is the screen width minus 344dp, divided by three. On a 1080px screen at density 3,
     * 344dp is 1032px, so each gap is (1080 - 1032) / 3 = 16px. Position 0 gets no left margin and
     * every later position gets the gap. The margin is written on each bind because a recycled
     * view may carry the margin from another position.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeFlashSaleModel.FlashSaleGoods item) {

        int spacing = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 344))/ 3;
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = spacing;
        }
        holder.itemView.setLayoutParams(layoutParams);

        TextView originalPrice = holder.getView(R.id.originalPrice);
        // setFlags replaces every paint flag, so anti-aliasing is restored together with the
        // strike-through.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setText(new StringBuilder().append("¥").append(MathUtils.formatToNumber(new BigDecimal(item.guidePrice))).toString());

        setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(item.commodityPrice)), holder.getView(R.id.price));

        // The same drawable is shown while the cover loads and if loading fails.
        Glide.with(getContext()).load(item.commodityCover)
                .dontAnimate()
                .apply(new RequestOptions().error(R.drawable.zhanweitu_shangpin)
                .placeholder(R.drawable.zhanweitu_shangpin))
                .into((ImageView) holder.getView(R.id.imageView));
    }

    /**
     * Same span layout as the cart adapter but with sizes 11, 17 and 14sp in a single color: the
     * symbol, then the amount up to its last two characters, then those two characters smaller.
     * Content shorter than two characters would give an inverted span range.
     */
    private void setSpannableString(String symbol, String content, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(symbol + content);
        int symbolColor = Color.parseColor("#191816");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(symbolColor);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int contentColor = Color.parseColor("#191816");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(contentColor);
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), symbol.length(), spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, symbol.length(), symbol.length() + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
