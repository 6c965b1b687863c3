/*
 * Lists the goods of an order being confirmed: title, quantity, the price struck through, a styled
 * price, and the cover image. The styled price is the promotion value when a promotion with a
 * non-zero id exists, and realPrice otherwise. getItemCount shows at most three rows until
 * setExpandOrCollapse(true) is called. The setter only stores the flag, so the caller has to
 * notify the adapter for the row count to change on screen.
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

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.ShoppingCartGoodsModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ShoppingCartGoodsModel, BaseViewHolder> {

    /**
     * False by default, so a new adapter starts with at most three rows.
     */
    private boolean isExpand;/*默认收缩*/
    public ConfirmOrderAdapter(List<ShoppingCartGoodsModel> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShoppingCartGoodsModel item) {
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.goodsCount,String.valueOf(item.quantity));
        ((TextView) helper.getView(R.id.originalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.originalPrice,"¥"+ MathUtils.formatToNumber(new BigDecimal(item.price)));

        // A missing promotion or a promotionId of 0 both mean no promotion, so realPrice is shown.
        if (item.promotion == null || item.promotion.promotionId == 0){
            setSpannableString("¥",MathUtils.formatToNumber(new BigDecimal(item.realPrice)),helper.getView(R.id.price));
        }else {
            setSpannableString("¥",MathUtils.formatToNumber(new BigDecimal(item.promotion.value)),helper.getView(R.id.price));
        }

        /*加载图片*/
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.zhanweitu_shangpin)//占位图
                .error(R.drawable.zhanweitu_shangpin);
        Glide.with(getContext())
                .load(item.imgUrl)
                .apply(options)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.imageView));
    }

    /**设置"¥12 .3 9"的样式*/
    private void setSpannableString(String s,String mMoneyString,TextView mTvPromotionPrice) {
        // The prefix gets 11sp, the money string except its last two characters gets 16sp, and
        // those last two get 11sp, all in one grey. For example, "¥12.39" gives "12." at 16sp and
        // "39" at 11sp; the money string needs at least two characters.
        mTvPromotionPrice.setText("");
        SpannableString spannableString = new SpannableString(s + mMoneyString);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), s.length(), spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, s.length(), s.length() + mMoneyString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPromotionPrice.setText(spannableString);
    }

    /**
     * Stores the flag only; nothing is redrawn until the adapter is notified.
     */
    public void setExpandOrCollapse(boolean expandOrCollapse){
        isExpand = expandOrCollapse;
    }
    public boolean getExpandOrCollapse(){
        return isExpand;
    }
    /*动态控制数量*/
    @Override
    public int getItemCount() {
        // For example, five goods show 3 rows collapsed and 5 expanded, while two goods show 2
        // either way.
        if (isExpand){
            return super.getItemCount();
        }else if (getData().size() > 3){//大于3条则最多显示3条
            return 3;
        }else {
            return super.getItemCount();
        }
    }
}
