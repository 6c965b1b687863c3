/*
 * Binds each CollectionArticlesModel to an item_collect_articles row. Glade loads the cover and
 * avatar with a grey colour as placeholder and error image, and the text views get the title and
 * user name. The date view gets text built by DateUtil from the item's age, and the body text is
 * padded with leading tabs. The adapter keeps no state beyond the list it hands to
 * BaseQuickAdapter.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.CollectionArticlesModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class CollectionArticlesAdapter extends BaseQuickAdapter<CollectionArticlesModel, BaseViewHolder> {
    public CollectionArticlesAdapter(List<CollectionArticlesModel> articlesListDTOList) {
        super(R.layout.item_collect_articles, articlesListDTOList);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionArticlesModel item) {
        ImageView image = holder.getView(R.id.imageView);
        ImageView headImg = holder.getView(R.id.headImg);

        // dontAnimate skips Glide's default crossfade, so a recycled row shows the new image at
        // once; the same grey colour shows while loading and on failure.
        Glide.with(getContext()).load(item.imgs).dontAnimate()
                .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                .into(image);

        Glide.with(getContext()).load(item.headImg).dontAnimate()
                .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                .into(headImg);

        holder.setText(R.id.title, item.title);
        holder.setText(R.id.name, item.userName);

        // DateUtil receives both the age in milliseconds and the creation timestamp; a post
        // created 90,000 ms ago passes 90000 as the first argument.
        holder.setText(R.id.date, DateUtil.formatTime(System.currentTimeMillis() - item.createTime, item.createTime));

        // Pads the body so it starts with four tabs when it began with up to two: two tabs get two
        // more, one tab gets three, none gets four. Text already starting with three tabs still
        // matches this first branch and ends up with five. newsContent must be non-null.
        if (item.newsContent.startsWith("\t\t")) {
            holder.setText(R.id.content, "\t\t" + item.newsContent);
        } else if (item.newsContent.startsWith("\t")) {
            holder.setText(R.id.content, "\t\t\t" + item.newsContent);
        } else {
            holder.setText(R.id.content, "\t\t\t\t" + item.newsContent);
        }
    }
}
