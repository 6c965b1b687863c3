/*
 * Binds feed entries of two view types into cells. Image-or-video entries get a thumbnail whose
 * height follows the media's aspect ratio within fixed bounds, a badge, and like and comment
 * counts. Text entries get a fixed-height image area, their text and the same counts. The payload
 * overload of convert lets a partial notify carrying "like" refresh only the like count without
 * rebinding the whole cell.
 */
package com.garrilix.hualu.circles.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class CompilationDynamicListAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {
    public CompilationDynamicListAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        // Each item type constant is registered to a layout here, because the base multi-item
        // adapter picks a holder's layout from the item's type.
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.item_compilation_dynamic_list);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.item_compilation_dynamic_list_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiOurSchoolDynamicModel item, List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload equal to "like"
        // rewrites just the like count, and any other payload leaves the cell untouched.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("like")) {
                    holder.setText(R.id.likeNum, MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.likeNum)));
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiOurSchoolDynamicModel item) {
        if (holder.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO) {
            ImageView icon = holder.getView(R.id.imageView);
            // Cell width is a third of the screen width after subtracting 48dp. At density 3 on a
            // 1080px screen that is (1080 − 144) / 3 = 312px.
            int width = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 48))/3;
            int imgHeight;
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // contentType 3 takes its dimensions from the entry itself, and other types from the
            // first imgJson element, so those entries need at least one image. A zero side falls
            // back to a 143dp height.
            if (item.dynamicsModel.contentType == 3){
                if (item.dynamicsModel.imgHeight == 0 || item.dynamicsModel.imgWidth == 0){
                    imgHeight = BGAQRCodeUtil.dp2px(getContext(), 143);
                }else {
                    imgHeight = width * item.dynamicsModel.imgHeight / item.dynamicsModel.imgWidth;
                }

            }else {
                if (item.dynamicsModel.imgJson.get(0).height == 0 || item.dynamicsModel.imgJson.get(0).width == 0){
                    imgHeight = BGAQRCodeUtil.dp2px(getContext(), 143);
                }else {
                    imgHeight = width * item.dynamicsModel.imgJson.get(0).height / item.dynamicsModel.imgJson.get(0).width;
                }
            }

            // Clamps the height to the range 40dp..143dp. With a 312px width at density 3, a
            // 1000×2000 image gives 624px, capped to 429px, and a 2000×500 image gives 78px,
            // raised to 120px.
            if (imgHeight >= BGAQRCodeUtil.dp2px(getContext(), 143)){
                layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 143);
            }else if (imgHeight > BGAQRCodeUtil.dp2px(getContext(), 40)){
                layoutParams.height = imgHeight;
            }else {
                layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 40);
            }
            if (item.dynamicsModel.contentType == 3){
                holder.setVisible(R.id.playerButton, true);
                holder.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_shipin_xiao);
            }else {
                if (item.dynamicsModel.imgJson.size() > 1){
                    holder.setVisible(R.id.playerButton, true);
                }else {
                    holder.setVisible(R.id.playerButton, false);
                }
                // The badge background is set in both branches, even when the badge is hidden, so
                // a recycled holder does not keep the icon from a previous entry.
                holder.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_duotu_xiao);

            }
            icon.setLayoutParams(layoutParams);
            // Only contentType 2 loads the first image URL. Every other type loads a still frame
            // by appending the snapshot query to videoLink.
            if (item.dynamicsModel.contentType == 2){
                Glide.with(getContext()).load(item.dynamicsModel.imgJson.get(0).url).into(icon);
            }else {
                Glide.with(getContext()).load(item.dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").into(icon);
            }
            holder.setText(R.id.likeNum, MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.likeNum)));
            holder.setText(R.id.commentNum, MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.commentNum)));
        }else {
            ImageView icon = holder.getView(R.id.imageView);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // Text cells fix the image area height to the same third-of-screen value, converted
            // here through ScreenUtils.dip2px.
            layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 48))/3;
            icon.setLayoutParams(layoutParams);
            holder.setText(R.id.content, item.dynamicsModel.newsContent);
            holder.setText(R.id.likeNum, MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.likeNum)));
            holder.setText(R.id.commentNum, MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.commentNum)));
        }

    }
}
