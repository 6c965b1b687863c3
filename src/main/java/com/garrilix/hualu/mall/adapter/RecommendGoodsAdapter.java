/*
 * Binds recommended goods into list items, each showing a cover image, a title, a struck-through
 * guide price, a styled sale price, a cart-count badge, an add-to-cart icon chosen by stock, and
 * an optional colored tag. A full bind goes through the two-argument convert. A bind that carries
 * payloads goes through the three-argument convert, which only redraws the badge and icon for an
 * "updateShoppingCart" payload, so cart changes can refresh without reloading the image. The
 * caller sets totalCount and marginBottom through the setters; convert reads them to give the last
 * two positions extra bottom space.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsAdapter extends BaseQuickAdapter<SchoolMallGoodsModel, BaseViewHolder> {
    /**
     * 推荐商品列表一共有多少项
     */
    private int totalCount = 0;
    /**
     * 商品列表底边底边距
     */
    private int marginBottom = 0;


    /**
     * The list passed in becomes the adapter's data, and each entry is inflated from
     * item_recommend_goods.
     */
    public RecommendGoodsAdapter(List<SchoolMallGoodsModel> dataList) {
        super(R.layout.item_recommend_goods, dataList);
    }

    /**
     * A bind with no payloads is handed to the superclass. A bind with payloads is a partial
     * refresh that touches only the cart badge and the cart icon, leaving the image, prices and
     * tag as they were last bound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SchoolMallGoodsModel model, @NonNull List<?> payloads) {
        if(payloads.isEmpty()){
            super.convert(holder,model,payloads);
        }else{
            for(int i=0;i<payloads.size();i++){
                // Only this payload string is acted on. Any other payload object is skipped, so
                // its item keeps its current views.
                if(payloads.get(i).equals("updateShoppingCart")){
                    // The badge text is capped, so a count of 150 shows "99+" and a count of 7
                    // shows "7".
                    if(model.commodityCart>99){
                        holder.setText(R.id.cartView,"99+");
                    }else{
                        holder.setText(R.id.cartView,""+model.commodityCart);
                    }
                    ShapeTextView cartView = holder.getView(R.id.cartView);
                    ViewGroup.LayoutParams params = cartView.getLayoutParams();
                    // A single digit gets a square badge (width set to the layout height, no
                    // padding). Two or more digits, including "99+", wrap their content with 5dp
                    // horizontal padding. Both branches assign width and padding, so a recycled
                    // view never keeps the other shape.
                    if(model.commodityCart<10){
                        cartView.setPadding(0,0,0,0);
                        params.width=params.height;
                    }else{
                        params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                        cartView.setPadding(BGAQRCodeUtil.dp2px(getContext(),5),0,BGAQRCodeUtil.dp2px(getContext(),5),0);
                    }
                    cartView.setLayoutParams(params);

                    // A count of zero or less hides the badge, even though text and size were set
                    // above.
                    if(model.commodityCart<=0){
                        holder.setVisible(R.id.cartView,false);
                    }else{
                        holder.setVisible(R.id.cartView,true);
                    }
                    // The icon is the normal add-to-cart image only while stock exceeds the cart
                    // count. With stock 5 and cart 3 it is normal; with stock 5 and cart 5, or
                    // with stock 0, it switches to the can't-add image.
                    if(model.stockNum<=0){
                        holder.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
                    }else if(model.stockNum>model.commodityCart){
                        holder.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche);
                    }else{
                        holder.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
                    }
                }
            }
        }
    }

    /**
     * Full bind for one goods item. It sets the margin, the image size, the texts, the badge, the
     * icon and the tag, then starts the image load last.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SchoolMallGoodsModel model) {
        RecyclerView.LayoutParams  params= (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // Extra bottom margin goes to the last two positions, counted against totalCount rather
        // than the data size, so totalCount must match the list length. If totalCount is 0, no
        // position matches and no item gets the margin. marginBottom is taken as dp.
        if (holder.getBindingAdapterPosition() == totalCount - 1 ||
                holder.getBindingAdapterPosition() == totalCount - 2) {
            params.bottomMargin=BGAQRCodeUtil.dp2px(getContext(),marginBottom);
        }else{
            // The margin is reset on every other position because views are recycled and would
            // otherwise keep the extra margin.
            params.bottomMargin=0;
        }
        holder.itemView.setLayoutParams(params);


        // The image height is half of the screen width minus 30dp. On a 1080px screen at density
        // 3, 30dp is 90px, so the height is (1080 - 90) / 2 = 495px.
        int defauHeight = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 30)) / 2;
        ImageView imageView = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
        imageViewParams.height = defauHeight;
        imageView.setLayoutParams(imageViewParams);

        holder.setText(R.id.title,model.commodityTitle);
        TextView originalPriceView = holder.getView(R.id.originalPrice);
        //为TextView添加横向删除线
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.originalPrice,"¥"+ MathUtils.formatToNumber(new BigDecimal(model.guidePrice)));
        //商品售价
        TextView priceView = holder.getView(R.id.price);
        // The price goes through setSpannableString so that the currency sign, the main digits and
        // the last two characters get different sizes.
        setSpannableString("¥",MathUtils.formatToNumber(new BigDecimal(model.commodityPrice)),priceView);
        //设置购物车
        if(model.commodityCart>99){
            holder.setText(R.id.cartView,"99+");
        }else{
            holder.setText(R.id.cartView,""+model.commodityCart);
        }
        ShapeTextView cartView = holder.getView(R.id.cartView);
        ViewGroup.LayoutParams params1 = cartView.getLayoutParams();
        if(model.commodityCart<10){
            cartView.setPadding(0,0,0,0);
            params1.width=params1.height;
        }else{
            params1.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            cartView.setPadding(BGAQRCodeUtil.dp2px(getContext(),5),0,BGAQRCodeUtil.dp2px(getContext(),5),0);
        }
        cartView.setLayoutParams(params1);

        if(model.commodityCart<=0){
            holder.setVisible(R.id.cartView,false);
        }else{
            holder.setVisible(R.id.cartView,true);
        }
        if(model.stockNum<=0){
            holder.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
        }else if(model.stockNum>model.commodityCart){
            holder.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche);
        }else{
            holder.setBackgroundResource(R.id.cartIcon,R.mipmap.anniu_jiarugouwuche_buketianjia);
        }
        ShapeTextView shapeTag = holder.getView(R.id.shapeTag);
        // Only the first tag is shown. A non-empty list makes the tag view visible, and an empty
        // list clears and hides it. model.tag must not be null here.
        if(model.tag.size()>0){
            holder.setGone(R.id.shapeTag,false);
            shapeTag.setText(model.tag.get(0));
            // Each of the three known tag texts gets its own two-color gradient background.
            if("限时特价".equals(model.tag.get(0))){
                shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(
                                Color.parseColor("#F0E3C8"),
                                Color.parseColor("#AAC7FF")
                        )
                        .intoBackground();
            }else if("首购价".equals(model.tag.get(0))){
                shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(
                                Color.parseColor("#F0E3C8"),
                                Color.parseColor("#90EAD4")
                        )
                        .intoBackground();
            }else if("新品".equals(model.tag.get(0))){
                shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(
                                Color.parseColor("#FEDF98"),
                                Color.parseColor("#FC8A81")
                        )
                        .intoBackground();
            }else{
                // Any other tag text falls back to the same gradient as "首购价".
                shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(
                                Color.parseColor("#F0E3C8"),
                                Color.parseColor("#90EAD4")
                        )
                        .intoBackground();
            }
        }else{
            shapeTag.setText("");
            holder.setGone(R.id.shapeTag,true);
        }

        // The placeholder and the error image are the same drawable, so an item shows it both
        // while loading and when the load fails. dontAnimate skips the crossfade.
        Glide.with(getContext()).load(model.commodityCover)
                .dontAnimate()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.zhanweitu_shangpin)
                        .error(R.drawable.zhanweitu_shangpin))
                .into(imageView);
    }

    /**
     * Renders symbol plus price in one color. The symbol is 10dp, the last two characters are
     * 13dp, and everything between is 20dp. For "¥" and "12.50", "¥" is 10dp, "12." is 20dp and
     * "50" is 13dp.
     */
    private void setSpannableString(String symbolString,String priceString,TextView textView){
        textView.setText("");
        SpannableString styleSymbol = new SpannableString(symbolString+priceString);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF9752"));//十六进制的颜色
        //AbsoluteSizeSpan span 字体大小
        AbsoluteSizeSpan a = new AbsoluteSizeSpan(10, true);//第二个参数boolean dip
        //如果true，表示前面的字体大小单位为dip，否则为像素，同上。
        styleSymbol.setSpan(a, 0,symbolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSymbol.setSpan(foregroundColorSpan1, 0,symbolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF9752"));//十六进制的颜色
        //AbsoluteSizeSpan span 字体大小
        AbsoluteSizeSpan a1 = new AbsoluteSizeSpan(20, true);//第二个参数boolean dip
        // This range ends two characters before the end of the text. It therefore relies on the
        // price string being at least two characters long, so the end never falls before the
        // start.
        styleSymbol.setSpan(a1, symbolString.length(),styleSymbol.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //最后两位
        AbsoluteSizeSpan a2 = new AbsoluteSizeSpan(13, true);//第二个参数boolean dip
        styleSymbol.setSpan(a2, styleSymbol.length()-2,styleSymbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSymbol.setSpan(foregroundColorSpan2, symbolString.length(),symbolString.length()+priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styleSymbol);// 分段设置不同文字颜色以及大小
    }
    /**
     * This only stores the value and triggers no redraw, so it should be set before items are
     * bound or followed by a refresh.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    /**
     * Takes a dp value; convert turns it into pixels for the last two items. Like setTotalCount,
     * it does not refresh any bound items.
     */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }
}
