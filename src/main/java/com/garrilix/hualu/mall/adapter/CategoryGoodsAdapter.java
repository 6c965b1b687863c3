/*
 * Binds goods to item_category_goods rows: a struck-through guide price, a styled sale price, an
 * optional first tag shown as a gradient badge and title prefix, a cart-count badge, a cart icon
 * chosen by stock, and a cover image loaded through Glide. The payload overload handles
 * "updateShoppingCart" by repeating only the badge and icon steps of the full bind, so a count
 * change redraws part of the row. The two cart blocks use the same rules and have to change
 * together. Counts above 99 show "99+", and counts under 10 give a square badge. Larger counts use
 * wrap-content width with 5dp side padding, and counts of 0 or less hide the badge.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

public class CategoryGoodsAdapter extends BaseQuickAdapter<SchoolMallGoodsModel, BaseViewHolder> {


    public CategoryGoodsAdapter(List<SchoolMallGoodsModel> data) {
        super(R.layout.item_category_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolMallGoodsModel item, @NonNull List<?> list) {
        // With no payloads the base class handles the bind; otherwise only the payload steps below
        // run.
        if (list.isEmpty()) {
            super.convert(helper, item, list);
        } else {
            for (int i=0;i<list.size();i++){
                // Payloads other than "updateShoppingCart" are skipped; if the same payload
                // appears more than once, the same work is repeated.
                if (!list.get(i).equals("updateShoppingCart")) continue;
                //更新购物车数量
                if (item.commodityCart > 99){
                    helper.setText(R.id.cartView,"99+");
                }else {
                    helper.setText(R.id.cartView,""+item.commodityCart);
                }
                ShapeTextView cartView = helper.getView(R.id.cartView);
                ViewGroup.LayoutParams layoutParams = cartView.getLayoutParams();
                // A single-digit count gets a square badge, with width copied from height and no
                // padding; 10 or more, for example 15, widens to fit with 5dp on each side.
                if (item.commodityCart < 10){
                    cartView.setPadding(0,0,0,0);
                    layoutParams.width = layoutParams.height;
                }else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cartView.setPadding(BGAQRCodeUtil.dp2px(getContext(),5),0,BGAQRCodeUtil.dp2px(getContext(),5),0);
                }
                cartView.setLayoutParams(layoutParams);
                if (item.commodityCart <= 0){
                    helper.setGone(R.id.cartView,true);
                }else {
                    helper.setGone(R.id.cartView,false);
                }
                // stockNum of 0 or less, or a cart count that has reached stock (for example,
                // stock 3 with 3 in the cart), gets anniu_jiarugouwuche_buketianjia; only stock
                // above the cart count gets anniu_jiarugouwuche.
                if (item.stockNum <= 0){
                    helper.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
                }else if (item.stockNum > item.commodityCart){
                    helper.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche);
                }else {
                    helper.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolMallGoodsModel item) {
        /*设置item外边距*/
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the row at position 0 gets a 6dp top margin; other rows are set back to 0 because
        // recycled holders keep their old layout params.
        if (helper.getBindingAdapterPosition() == 0){
            layoutParams.topMargin = com.garrilix.hualu.util.BGAQRCodeUtil.dp2px(getContext(),6);
        }else {
            layoutParams.topMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);

        ((TextView) helper.getView(R.id.originalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.originalPrice,"¥"+ MathUtils.formatToNumber(new BigDecimal(item.guidePrice)));

        setSpannableString("¥",MathUtils.formatToNumber(new BigDecimal(item.commodityPrice)),helper.getView(R.id.price));

        ShapeTextView shapeTextView = helper.getView(R.id.shapeTag);
        // With a tag, the title begins with the first tag plus four spaces and the badge shows
        // that tag; the other tags are not shown.
        if (item.tag.size() > 0){
            setSpannableString2(item.tag.get(0)+"    ",item.commodityTitle,helper.getView(R.id.title));
            shapeTextView.setVisibility(View.VISIBLE);
            shapeTextView.setText(item.tag.get(0));
            // The gradient is chosen by the tag text; any unlisted tag gets the same colors as
            // "首购价".
            if ("限时特价".equals(item.tag.get(0))) {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#AAC7FF"))
                        .intoBackground();
            }else if ("首购价".equals(item.tag.get(0))){
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            }else if ("新品".equals(item.tag.get(0))){
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#FEDF98"), Color.parseColor("#FC8A81"))
                        .intoBackground();
            }else {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            }
        }else {
            // Without a tag, the badge is emptied and gone, and the title is shown plain.
            shapeTextView.setText("");
            shapeTextView.setVisibility(View.GONE);
            helper.setText(R.id.title,item.commodityTitle);
        }

        //更新购物车数量
        if (item.commodityCart > 99){
            helper.setText(R.id.cartView,"99+");
        }else {
            helper.setText(R.id.cartView,""+item.commodityCart);
        }
        ShapeTextView cartView = helper.getView(R.id.cartView);
        ViewGroup.LayoutParams shapeLayoutParams = cartView.getLayoutParams();
        if (item.commodityCart < 10){
            cartView.setPadding(0,0,0,0);
            shapeLayoutParams.width = shapeLayoutParams.height;
        }else {
            shapeLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            cartView.setPadding(BGAQRCodeUtil.dp2px(getContext(),5),0,BGAQRCodeUtil.dp2px(getContext(),5),0);
        }
        cartView.setLayoutParams(shapeLayoutParams);
        if (item.commodityCart <= 0){
            helper.setGone(R.id.cartView,true);
        }else {
            helper.setGone(R.id.cartView,false);
        }
        if (item.stockNum <= 0){
            helper.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
        }else if (item.stockNum > item.commodityCart){
            helper.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche);
        }else {
            helper.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
        }

        /*加载图片*/
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.zhanweitu_shangpin)//占位图
                .error(R.drawable.zhanweitu_shangpin);
        // The same placeholder is used while loading and on error; dontAnimate skips Glide's fade
        // so rebinds do not flicker.
        Glide.with(getContext())
                .load(item.commodityCover)
                .apply(options)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.imageView));
    }

    /**设置"¥12 .3 9"的样式*/
    private void setSpannableString(String s,String mMoneyString,TextView mTvPromotionPrice) {
        // The prefix gets 12sp, the money string except its last two characters gets 20sp, and
        // those last two get 13sp, all in one color. For example, "¥12.39" gives "¥" at 12sp,
        // "12." at 20sp and "39" at 13sp. The money string needs at least two characters for these
        // ranges to be valid.
        mTvPromotionPrice.setText("");
        SpannableString spannableString = new SpannableString(s + mMoneyString);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), s.length(), spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, s.length(), s.length() + mMoneyString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPromotionPrice.setText(spannableString);
    }

    /**设置"标签+标题"的样式*/
    private void setSpannableString2(String s,String mMoneyString,TextView mTvPromotionPrice) {
        // The prefix (tag plus spaces) is drawn at 10sp and the title at 13sp, both in the same
        // color.
        mTvPromotionPrice.setText("");
        SpannableString spannableString = new SpannableString(s + mMoneyString);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#E7E7E7"));
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#E7E7E7"));
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), s.length(), s.length() + mMoneyString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, s.length(), s.length() + mMoneyString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPromotionPrice.setText(spannableString);
    }

}
