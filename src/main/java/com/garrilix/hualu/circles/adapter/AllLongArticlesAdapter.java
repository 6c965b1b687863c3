/*
 * Binds each HomeArticlesModel into an article row. The row shows the title, the author's name and
 * avatar, a time string from DateUtil, the heat and comment counts passed through
 * MathUtils.formatBigNum, a cover image, and a body text padded with leading tabs.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.HomeArticlesModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class AllLongArticlesAdapter extends BaseQuickAdapter<HomeArticlesModel,   BaseViewHolder> {



    public AllLongArticlesAdapter(List<HomeArticlesModel> articlesList) {
        super(R.layout.item_all_long_articles, articlesList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull HomeArticlesModel model) {
        // newsContent must be non-null, or startsWith throws. The body always ends up starting
        // with at least four tabs: "\t\tx" gets two more, "\tx" three more and "x" four, so
        // "\tabc" becomes four tabs followed by "abc".
        if(model.newsContent.startsWith("\t\t")){
            holder.setText(R.id.content, "\t\t" + model.newsContent);
        }else  if(model.newsContent.startsWith("\t")){
            holder.setText(R.id.content, "\t\t\t" + model.newsContent);
        }else{
            holder.setText(R.id.content, "\t\t\t\t" + model.newsContent);
        }

        holder.setText(R.id.title, model.title);
        // DateUtil.formatTime receives both the elapsed milliseconds since createTime and
        // createTime itself.
        holder.setText(R.id.date, DateUtil.formatTime(System.currentTimeMillis()-model.createTime,model.createTime));
        holder.setText(R.id.name, model.userName);

        // Both images use the same grey colour while loading and when loading fails.
        Glide.with(getContext()).load(model.headImg).apply(new RequestOptions()
                .error(R.color.color_EEEEEE)
                .placeholder(R.color.color_EEEEEE))
                .into((ImageView) holder.getView(R.id.headImg));

        holder.setText(R.id.hotCount, MathUtils.formatBigNum(String.valueOf(model.heat))+"热度・");
        holder.setText(R.id.comment, MathUtils.formatBigNum(String.valueOf(model.commentNum))+"条评论");

        Glide.with(getContext()).load(model.imgs).
                apply(new RequestOptions()
                        .placeholder(R.color.color_EEEEEE)
                        .error(R.color.color_EEEEEE)).
                into((ImageView) holder.getView(R.id.imageView));
    }
}
