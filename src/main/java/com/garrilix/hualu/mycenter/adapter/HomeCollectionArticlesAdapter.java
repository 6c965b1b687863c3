/*
 * Binds collected articles: a cover with rounded top corners, the formatted creation date, the
 * title, and the author's avatar and name.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.MyCollectionModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class HomeCollectionArticlesAdapter extends BaseQuickAdapter<MyCollectionModel.ArticlesModel, BaseViewHolder> {
    public HomeCollectionArticlesAdapter(@Nullable List<MyCollectionModel.ArticlesModel> data) {
        super(R.layout.item_home_collection_articles, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionModel.ArticlesModel item) {
        ImageView imageView = holder.getView(R.id.imageView);
        // Only the top corners are rounded, by 4dp. optionalTransform skips the transform for
        // resource types it can't handle instead of failing the load.
        GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(getContext(), BGAQRCodeUtil.dp2px(getContext(),4),GlideRoundedCorners.CornerType.TOP);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.color.color_EEEEEE)
                .error(R.color.color_EEEEEE)
                .optionalTransform(glideRoundedCorners);
        Glide.with(getContext()).load(item.imgs)
                .apply(myOptions)
                .into(imageView);
        // createTime goes through DateUtil, which decides the shown format.
        holder.setText(R.id.date, DateUtil.formatDateYYYYMMDDToDate2(item.createTime));
        holder.setText(R.id.content,item.title);
        // Avatars skip the fade and show the default avatar mipmap while loading or on error.
        Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions()
                .error(R.mipmap.quexing_icon_nv)
                .placeholder(R.mipmap.quexing_icon_nv)).into(((ImageView) holder.getView(R.id.headImg)));

        holder.setText(R.id.name,item.userName);
    }
}
