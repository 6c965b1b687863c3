/*
 * Binds one long article to a list row: title, indented body text, relative publish time, author
 * name and avatar, heat and comment counts with label text, and a cover image. Only the first row
 * gets extra top margin.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.HomeArticlesModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class LongArticlesAdapter extends BaseQuickAdapter<HomeArticlesModel, BaseViewHolder> {
    public LongArticlesAdapter(List<HomeArticlesModel> data) {
        super(R.layout.item_articles, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticlesModel item) {
        // Only adapter position 0 gets an 18dp top margin. Other rows reset it to 0 so a recycled
        // holder that was once the first row does not keep the gap.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (helper.getBindingAdapterPosition() == 0) {
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 18);
        } else {
            params.topMargin = 0;
        }
        helper.itemView.setLayoutParams(params);
        // Pads the body so it starts with at least four tabs. No leading tab gets four, one tab
        // gets three more, and two or more get two more, so "\tText" becomes four tabs followed by
        // Text. newsContent must not be null.
        if (item.newsContent.startsWith("\t\t")) {
            helper.setText(R.id.content, "\t\t" + item.newsContent);
        } else if (item.newsContent.startsWith("\t")) {
            helper.setText(R.id.content, "\t\t\t" + item.newsContent);
        } else {
            helper.setText(R.id.content, "\t\t\t\t" + item.newsContent);
        }
        helper.setText(R.id.title, item.title);
        // Passes both the elapsed milliseconds since createTime and createTime itself to
        // DateUtil.formatTime.
        helper.setText(R.id.date, DateUtil.formatTime(System.currentTimeMillis() - item.createTime, item.createTime));
        helper.setText(R.id.name, item.userName);
        Glide.with(getContext()).load(item.headImg).dontAnimate()
                .apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                .into((ImageView) helper.getView(R.id.headImg));
        // Counts are shortened by MathUtils.formatBigNum before the label text is appended.
        helper.setText(R.id.hotCount, MathUtils.formatBigNum(String.valueOf(item.heat)) + "热度・");
        helper.setText(R.id.comment, MathUtils.formatBigNum(String.valueOf(item.commentNum)) + "条评论");
        // The cover comes from item.imgs, with a grey placeholder shown while loading and on
        // error.
        Glide.with(getContext()).load(item.imgs).dontAnimate()
                .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                .into((ImageView) helper.getView(R.id.imageView));
    }
}
