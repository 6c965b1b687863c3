/*
 * Binds MultiCollectionDynamicModel items in two layouts chosen by item type: 2 for image rows and
 * 1 for text rows. Both kinds show the content text (hidden when empty), an avatar whose fallback
 * icon depends on sex, and the user name. Image rows take their height from a precomputed mHeight.
 * They load the first imgJson entry with top corners rounded 8 dp, and their badge marks either
 * video content or more than one image. Text rows get a background height derived from the screen
 * width.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.MultiCollectionDynamicModel;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class CollectionDynamicAdapter extends BaseMultiItemQuickAdapter<MultiCollectionDynamicModel, BaseViewHolder> {

    public CollectionDynamicAdapter(List<MultiCollectionDynamicModel> circlesModelList) {
        super(circlesModelList);

        // BaseMultiItemQuickAdapter picks the layout from each model's item type, so models must
        // report 1 or 2; these numbers are also what convert checks.
        addItemType(2, R.layout.item_collection_dynamic_image);
        addItemType(1, R.layout.item_collection_dynamic_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiCollectionDynamicModel multiCollectionDynamicModel) {
        if (holder.getItemViewType() == 2) {

            ImageView dynamicImageView = holder.getView(R.id.dynamicImageView);

            ViewGroup.LayoutParams imageViewLayoutParams = dynamicImageView.getLayoutParams();
            // Only the height changes, taken in pixels straight from mHeight, which must already
            // be set; the width stays as the layout defines it.
            imageViewLayoutParams.height = multiCollectionDynamicModel.dynamicsModel.mHeight;
            dynamicImageView.setLayoutParams(imageViewLayoutParams);


            holder.setText(R.id.content, multiCollectionDynamicModel.dynamicsModel.newsContent);
            // Empty content is set GONE so it takes no space; newsContent must be non-null or
            // isEmpty throws.
            if (multiCollectionDynamicModel.dynamicsModel.newsContent.isEmpty()) {
                holder.setGone(R.id.content, true);
            } else {
                holder.setGone(R.id.content, false);
            }

            // The sex flag picks which mipmap fills the avatar while loading and on failure:
            // quexing_icon_nan when true, quexing_icon_nv when false.
            if (multiCollectionDynamicModel.dynamicsModel.sex) {
                Glide.with(getContext()).load(multiCollectionDynamicModel.dynamicsModel.headImg).dontAnimate()
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan))
                        .into((ImageFilterView)holder.getView(R.id.headImg));
            } else {
                Glide.with(getContext()).load(multiCollectionDynamicModel.dynamicsModel.headImg).dontAnimate()
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv))
                        .into((ImageFilterView)holder.getView(R.id.headImg));
            }

            holder.setText(R.id.name, multiCollectionDynamicModel.dynamicsModel.userName);

            // Rounds only the top corners, by 8 dp. optionalTransform lets Glide skip the
            // transformation for resource types it cannot apply to, rather than failing.
            GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(getContext(), BGAQRCodeUtil.dp2px(getContext(), 8), GlideRoundedCorners.CornerType.TOP);
            RequestOptions options = new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE).optionalTransform(glideRoundedCorners);
            // contentType 3 always shows the video badge and loads imgJson's first entry. The list
            // therefore needs at least one element or get(0) throws.
            if (multiCollectionDynamicModel.dynamicsModel.contentType == 3) {
                holder.setVisible(R.id.playerButton,true);
                holder.setBackgroundResource(R.id.playerButton,R.mipmap.shouye_biaoshi_shipin_xiao);
                Glide.with(getContext()).load(multiCollectionDynamicModel.dynamicsModel.imgJson.get(0).url).dontAnimate().apply(options).into(dynamicImageView);
            } else {
                // For other types the same badge view shows the multi-image mark, visible only
                // when imgJson has more than one entry. This load leaves Glide's default animation
                // on.
                if (multiCollectionDynamicModel.dynamicsModel.imgJson.size() > 1) {
                    holder.setVisible(R.id.playerButton,true);
                }else {
                    holder.setVisible(R.id.playerButton,false);
                }
                holder.setBackgroundResource(R.id.playerButton,R.mipmap.shouye_biaoshi_duotu_xiao);
                CircleCrop circleCrop = new CircleCrop();
                Glide.with(getContext()).load(multiCollectionDynamicModel.dynamicsModel.imgJson.get(0).url).apply(options).into(dynamicImageView);
            }

        } else {
            // Text rows size their background from the screen: on a 1080 px screen at density 3,
            // 56 dp is 168 px, so the height is (1080-168)/2 = 456 px.
            int width = ScreenUtils.getScreenWidth(getContext());

            ImageView textBg = holder.getView(R.id.textBg);

            ViewGroup.LayoutParams imageViewLayoutParams = textBg.getLayoutParams();
            imageViewLayoutParams.height = (width - BGAQRCodeUtil.dp2px(getContext(), 56)) / 2;
            textBg.setLayoutParams(imageViewLayoutParams);

            holder.setText(R.id.content, multiCollectionDynamicModel.dynamicsModel.newsContent);
            // Same rule as image rows: empty content is GONE, and a null one throws.
            if (multiCollectionDynamicModel.dynamicsModel.newsContent.isEmpty()) {
                holder.setGone(R.id.content, true);
            } else {
                holder.setGone(R.id.content, false);
            }
            // Avatar fallback follows the same sex-based choice as image rows.
            if (multiCollectionDynamicModel.dynamicsModel.sex) {
                Glide.with(getContext()).load(multiCollectionDynamicModel.dynamicsModel.headImg).dontAnimate()
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan))
                        .into((ImageFilterView)holder.getView(R.id.headImg));
            } else {
                Glide.with(getContext()).load(multiCollectionDynamicModel.dynamicsModel.headImg).dontAnimate()
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv))
                        .into((ImageFilterView)holder.getView(R.id.headImg));
            }
            holder.setText(R.id.name, multiCollectionDynamicModel.dynamicsModel.userName);
        }
    }
}
