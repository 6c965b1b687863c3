/*
 * Binds product rows from SchoolMallGoodsModel items: a struck-through guide price, a styled
 * selling price, an optional first tag shown both as a badge and as a title prefix, a cart-count
 * badge, a cart icon chosen from stock and cart count, and a cover image loaded with Glide. A
 * partial refresh with the "updateShoppingCart" payload repeats only the cart badge and cart icon
 * steps. Those two blocks therefore appear twice and must be changed together. Prices pass through
 * MathUtils.formatToNumber before setSpannableString splits them into sized parts.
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
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

public class GoodsResultAdapter extends BaseQuickAdapter<SchoolMallGoodsModel, BaseViewHolder> {

    public GoodsResultAdapter(@Nullable List<SchoolMallGoodsModel> data) {
        super(R.layout.item_goods_result, data);
    }

    /**
     * Handles the "updateShoppingCart" payload after a cart count changes. Prices, tag, title and
     * image are left untouched, and other payloads are ignored.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolMallGoodsModel item, @NonNull List<?> payloads) {
       if (payloads.isEmpty()){
           super.convert(helper, item, payloads);
       }else {
           for (int i=0; i<payloads.size(); i++){
               if (payloads.get(i).equals("updateShoppingCart")){
                   // Counts above 99 are capped at the text "99+".
                   if (item.commodityCart>99){
                       helper.setText(R.id.cartView, "99+");
                   }else {
                       helper.setText(R.id.cartView, item.commodityCart + "");
                   }
                   ShapeTextView cartView = helper.getView(R.id.cartView);
                   // 加入购物车的判断
                   ViewGroup.LayoutParams layoutParams = cartView.getLayoutParams();
                   // Below 10 the badge has no padding and a width equal to its height, giving a
                   // square box for one digit. From 10 upward, "99+" included, the badge wraps its
                   // text with 5dp side padding.
                   if (item.commodityCart < 10) {
                       cartView.setPadding(0,0,0,0);
                       layoutParams.width = layoutParams.height;
                   } else {
                       layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                       cartView.setPadding(BGAQRCodeUtil.dp2px(getContext(),5), 0, BGAQRCodeUtil.dp2px(getContext(),5), 0);
                   }
                   cartView.setLayoutParams(layoutParams);
                   // A count of zero or less hides the badge entirely.
                   if (item.commodityCart <= 0) {
                       helper.setGone(R.id.cartView, true);
                   } else {
                       helper.setGone(R.id.cartView, false);
                   }
                   // Zero or negative stock uses the same icon as a cart count that already
                   // reaches the stock (for example stock 5, cart 5). Only stock strictly above
                   // the cart count uses the icon marked as allowing an add.
                   if (item.stockNum <= 0) {
                       helper.setBackgroundResource(R.id.cartIcon, R.mipmap.anniu_jiarugouwuche_buketianjia);
                   } else if (item.stockNum > item.commodityCart) {
                       //允许加入
                       helper.setBackgroundResource(R.id.cartIcon, R.mipmap.anniu_jiarugouwuche);
                   } else {
                       helper.setBackgroundResource(R.id.cartIcon, R.mipmap.anniu_jiarugouwuche_buketianjia);
                   }
               }
           }
       }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolMallGoodsModel item) {
        TextView originalPrice = helper.getView(R.id.originalPrice);
        // setFlags replaces all paint flags, so anti-aliasing is set together with the
        // strike-through. It is applied on every bind and never cleared, since every row shows a
        // guide price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.originalPrice, "¥" + MathUtils.formatToNumber(new BigDecimal(item.guidePrice)));
        // Both prices are wrapped in BigDecimal and formatted by MathUtils.formatToNumber. The
        // selling price then gets its currency sign and size split from setSpannableString.
        setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(item.commodityPrice)), helper.getView(R.id.price));

        ShapeTextView shapeTextView = helper.getView(R.id.shapeTag);
        // Only the first tag is used. Its text plus four spaces becomes a small prefix of the
        // title, and the same text appears in shapeTag with a gradient chosen by exact string
        // match. Any tag that matches none of the three texts gets the same gradient as "首购价".
        if (item.tag.size() > 0) {
            setSpannableString2(item.tag.get(0) + "    ", item.commodityTitle, helper.getView(R.id.title));
            shapeTextView.setVisibility(View.VISIBLE);
            shapeTextView.setText(item.tag.get(0));
            if ("限时特价".equals(item.tag.get(0))) {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#AAC7FF"))
                        .intoBackground();
            } else if ("首购价".equals(item.tag.get(0))) {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            } else if ("新品".equals(item.tag.get(0))) {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#FEDF98"), Color.parseColor("#FC8A81"))
                        .intoBackground();
            } else {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            }
        } else {
            // With no tags, the badge text is cleared and the badge hidden. The title is then set
            // as plain text, replacing any styled prefix from a previous bind.
            shapeTextView.setText("");
            shapeTextView.setVisibility(View.GONE);
            helper.setText(R.id.title, item.commodityTitle);
        }
        //购物车数量
        if (item.commodityCart > 99) {
            helper.setText(R.id.cartView, "99+");
        } else {
            helper.setText(R.id.cartView, item.commodityCart + "");
        }

        ShapeTextView cartView = helper.getView(R.id.cartView);
        // 加入购物车的判断
        ViewGroup.LayoutParams layoutParams = cartView.getLayoutParams();
        if (item.commodityCart < 10) {
            cartView.setPadding(0,0,0,0);
            layoutParams.width = layoutParams.height;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            cartView.setPadding(BGAQRCodeUtil.dp2px(getContext(), 5), 0, BGAQRCodeUtil.dp2px(getContext(), 5), 0);
        }
        cartView.setLayoutParams(layoutParams);
        if (item.commodityCart <= 0) {
            helper.setGone(R.id.cartView, true);
        } else {
            helper.setGone(R.id.cartView, false);
        }
        if (item.stockNum <= 0) {
            helper.setBackgroundResource(R.id.cartIcon, R.mipmap.anniu_jiarugouwuche_buketianjia);
        } else if (item.stockNum > item.commodityCart) {
            //允许加入
            helper.setBackgroundResource(R.id.cartIcon, R.mipmap.anniu_jiarugouwuche);
        } else {
            helper.setBackgroundResource(R.id.cartIcon, R.mipmap.anniu_jiarugouwuche_buketianjia);
        }

        // The cover image loads without animation. The placeholder and the error image both use
        // the color_EEEEEE resource, so loading and failure look the same.
        RequestBuilder requestBuilder = Glide.with(getContext()).load(item.commodityCover).dontAnimate();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.color.color_EEEEEE);
        options.error(R.color.color_EEEEEE);
        requestBuilder.apply(options).into((ImageView) helper.getView(R.id.imageView));

    }


    /**
     * Sizes the currency sign at 10dp and the value at 20dp, except its last two characters at
     * 13dp, and colours the whole value #FF9752. With "¥" and "12.50", 0 to 1 is 10dp, 1 to 4
     * ("12.") is 20dp and 4 to 6 ("50") is 13dp. str2 must have at least two characters, or the
     * 20dp span would end before it starts.
     */
    private void setSpannableString(String str1, String str2, TextView textView) {
        textView.setText("");
        SpannableString str = new SpannableString(str1 + str2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        str.setSpan(sizeSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        // The last two characters are drawn smaller than the rest of the price
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(20, true);
        str.setSpan(sizeSpan2, str1.length(), (str1 + str2).length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sizeSpan2 = new AbsoluteSizeSpan(13, true);
        str.setSpan(sizeSpan2, (str1 + str2).length() - 2, (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(str);
    }

    /**
     * Styles the tag prefix at 10dp and the title at 13dp, both #E7E7E7. For the prefix "新品" plus
     * four spaces (six characters), the title span runs from index 6 to the end.
     */
    private void setSpannableString2(String str1, String str2, TextView textView) {
        textView.setText("");
        SpannableString str = new SpannableString(str1 + str2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E7E7E7"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        str.setSpan(sizeSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E7E7E7"));
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
        str.setSpan(sizeSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan2, str1.length(), (str1 + str2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(str);

    }
}
