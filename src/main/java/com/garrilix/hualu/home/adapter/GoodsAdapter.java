/*
 * Binds goods cards. Each image is half as tall as the screen width minus 54dp and is loaded with
 * rounded top corners. goodsType decides between the plain cover and a video snapshot, payType
 * decides which price views are visible, and exchangeType sets the limit label. Item ids are list
 * positions.
 */
package com.garrilix.hualu.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.GoodsModel;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    public GoodsAdapter(List<GoodsModel> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // For example, a 1080px screen at density 3 gives 1080 - 162 = 918, so the height is
        // 459px.
        int width = ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(),54f);
        layoutParams.height = width/2;
        imageView.setLayoutParams(layoutParams);
        //占位图操作
        GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(
                getContext(), BGAQRCodeUtil.dp2px(getContext(),4f), GlideRoundedCorners.CornerType.TOP);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.color_EEEEEE)
                .error(R.color.color_EEEEEE)
                .optionalTransform(glideRoundedCorners);
        // goodsType 1 loads the cover URL as an image and hides the play button. In
        // BaseViewHolder, setGone with true hides a view.
        if (item.goodsType == 1){
            Glide.with(getContext()).load(item.goodsCover)
                    .dontAnimate().apply(requestOptions).into(imageView);
            helper.setGone(R.id.playerBtn,true);
        } else {
            // Any other goodsType gets a snapshot-processing query appended to the cover URL, so a
            // still frame is loaded. The play button is shown for these items.
            Glide.with(getContext()).load(item.goodsCover+"?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                    .dontAnimate().apply(requestOptions).into(imageView);
            helper.setGone(R.id.playerBtn,false);
        }


        // Concatenating with "" turns the number into text. This makes the CharSequence overload
        // of setText run instead of the one that reads an int as a string resource id.
        helper.setText(R.id.goldCount,""+item.scorePrice);
        helper.setText(R.id.price,""+item.balancePrice);
        helper.setText(R.id.marketPrice,"市场价："+ MathUtils.subZero(item.price) +"元");

        helper.setText(R.id.title,item.goodsName);

        // payType 1 shows only the score icon and count, and 2 shows only the price and its icon.
        // 3 shows both, joined by the jiahao view. Any other value matches 1. Every branch sets
        // all five views because holders are recycled and must overwrite the previous row's
        // visibility.
        if(item.payType == 1){
            helper.setGone(R.id.jiahao,true);
            helper.setGone(R.id.icon2,true);
            helper.setGone(R.id.price,true);
            helper.setGone(R.id.icon1,false);
            helper.setGone(R.id.goldCount,false);
        }else if(item.payType == 2){
            helper.setGone(R.id.jiahao,true);
            helper.setGone(R.id.icon2,false);
            helper.setGone(R.id.price,false);
            helper.setGone(R.id.icon1,true);
            helper.setGone(R.id.goldCount,true);
        }else if(item.payType == 3){
            helper.setGone(R.id.jiahao,false);
            helper.setGone(R.id.icon2,false);
            helper.setGone(R.id.price,false);
            helper.setGone(R.id.icon1,false);
            helper.setGone(R.id.goldCount,false);
        }else{
            helper.setGone(R.id.jiahao,true);
            helper.setGone(R.id.icon2,true);
            helper.setGone(R.id.price,true);
            helper.setGone(R.id.icon1,false);
            helper.setGone(R.id.goldCount,false);
        }

        // exchangeType 1 sets the label text but hides the label. Types 2, 3 and 4 show it with
        // exchangeNum per person per month, per person, and per month.
        if (item.exchangeType == 1){ //无限次
            helper.setText(R.id.limitCount,"无限次");
            helper.setGone(R.id.limitCount,true);
        }else if(item.exchangeType == 2){ //限制月兑换
            helper.setText(R.id.limitCount,"限"+item.exchangeNum +"次/人/月");
            helper.setGone(R.id.limitCount,false);
        }else if(item.exchangeType == 3){ //限制总兑换
            helper.setText(R.id.limitCount,"限"+item.exchangeNum +"次/人");
            helper.setGone(R.id.limitCount,false);
        }else if(item.exchangeType == 4){ //限制每月总兑换
            helper.setText(R.id.limitCount,"限"+item.exchangeNum +"次/月");
            helper.setGone(R.id.limitCount,false);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id belongs to a slot in the list rather than
        // to a particular goods item.
        return position;
    }

}
