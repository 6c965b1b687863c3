/*
 * Binds goods list rows. Each image is half as tall as the screen width minus 54dp. goodsType
 * chooses between the cover image and a video snapshot with a play button. The row then sets the
 * score price, market price, description and an exchange-limit label. There is no payType switch
 * and no corner transform here.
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

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    public GoodsListAdapter(List<GoodsModel> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // For example, 1080px minus 162px (54dp at density 3) leaves 918, so the height is 459px.
        int width = ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(),54f);
        layoutParams.height = width/2;
        imageView.setLayoutParams(layoutParams);

        //占位图操作
        if (item.goodsType == 1){
            // Type 1 covers load directly, and the play button is hidden.
            Glide.with(getContext()).load(item.goodsCover)
                    .dontAnimate().apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)).into(imageView);
            helper.setGone(R.id.playerBtn,true);
        } else {
            // Any other type appends a snapshot-processing query so a still frame is shown, and
            // the play button becomes visible.
            Glide.with(getContext()).load(item.goodsCover+"?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                    .dontAnimate().apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)).into(imageView);
            helper.setGone(R.id.playerBtn,false);
        }

        helper.setText(R.id.goldCount,""+item.scorePrice);
        // The price view gets the market-price text, while goldCount holds the score price.
        helper.setText(R.id.price,"市场价："+ MathUtils.subZero(item.price) +"元");

        // The title view is filled from goodsDesc.
        helper.setText(R.id.title,item.goodsDesc);

        // Type 1 hides the label. Types 2 to 4 show exchangeNum per person per month, per person,
        // and per month.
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
}
