/*
 * Binds a two-type grid of dynamic items for picking entries. The constructor maps
 * TYPE_IMAGE_OR_VIDEO and TYPE_TEXT to separate layouts, and BaseMultiItemQuickAdapter picks the
 * layout from each item's type. The two-argument convert does a full bind: it sizes the cell from
 * the screen width, loads the picture, and draws the selection state from dynamicsModel.choose.
 * The payload overload redraws only the tag and mask, so it must keep the same choose-to-resource
 * mapping as the full bind.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;

import java.util.List;

public class AddCompilationDynamicAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel, BaseViewHolder> {
    public AddCompilationDynamicAdapter(List<MultiOurSchoolDynamicModel> data) {
        super(data);
        addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO,R.layout.item_add_compilation_dynamic_image_video);
        addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT,R.layout.item_add_compilation_dynamic_list_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiOurSchoolDynamicModel item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads);
        }else {
            for (int i = 0; i < payloads.size(); i++) {
                // Only the "isSelect" payload is acted on, and any other payload leaves the cell
                // as it is. A chosen item gets the selected tag and a visible maskView. An
                // unchosen one gets the other tag, and its mask is removed from layout.
                if (payloads.get(i).equals("isSelect")) {
                    ImageView tagView = holder.getView(R.id.tagView);
                    if (item.dynamicsModel.choose) {
                        tagView.setBackgroundResource(R.mipmap.heji_anniu_chuangjian_xuanzhong);
                        holder.setGone(R.id.maskView,false);
                    } else {
                        tagView.setBackgroundResource(R.mipmap.heji_anniu_chuangjian_weixuanzhong);
                        holder.setGone(R.id.maskView,true);
                    }
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiOurSchoolDynamicModel item) {
        if (holder.getItemViewType() == MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO) {
            // 图片视频
            ImageView imageView = holder.getView(R.id.imageView);
            // The cell width is a third of the screen width after 48dp is taken out. For example,
            // 1080px at density 3 gives (1080 - 144) / 3 = 312px.
            int itemWidth = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 48f)) / 3;
            int itemHeight;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // For contentType 3 the aspect ratio comes from imgWidth and imgHeight. Every other
            // item reads the first imgJson entry, so it needs at least one entry or get(0) throws.
            // A zero width or height falls back to 143dp, which also avoids dividing by zero.
            if (item.dynamicsModel.contentType == 3) {
                if (item.dynamicsModel.imgHeight == 0 || item.dynamicsModel.imgWidth == 0) {
                    itemHeight = BGAQRCodeUtil.dp2px(getContext(), 143);
                }else {
                    // Keeps the source aspect ratio with integer math. For example, 312 * 1500 /
                    // 1000 = 468.
                    itemHeight = itemWidth * item.dynamicsModel.imgHeight / item.dynamicsModel.imgWidth;
                }
            }else {
                if (item.dynamicsModel.imgJson.get(0).height == 0 || item.dynamicsModel.imgJson.get(0).width == 0) {
                    itemHeight = BGAQRCodeUtil.dp2px(getContext(), 143);
                }else {
                    itemHeight = itemWidth * item.dynamicsModel.imgJson.get(0).height / item.dynamicsModel.imgJson.get(0).width;
                }
            }
            // Clamps the height into 72dp..143dp, which is 216..429px at density 3. The 468 from
            // above becomes 429, and a result of 150 becomes 216.
            if (itemHeight >= BGAQRCodeUtil.dp2px(getContext(), 143)) {
                layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 143);
            } else if (itemHeight > BGAQRCodeUtil.dp2px(getContext(), 72)) {
                layoutParams.height = itemHeight;
            } else {
                layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 72);
            }

            // playerButton always shows for contentType 3. For other items it shows only when
            // imgJson holds more than one entry.
            if (item.dynamicsModel.contentType == 3) {
                holder.setVisible(R.id.playerButton,true);
                holder.setBackgroundResource(R.id.playerButton,R.mipmap.shouye_biaoshi_shipin_xiao);
            }else {
                if (item.dynamicsModel.imgJson.size() > 1) {
                    holder.setVisible(R.id.playerButton,true);
                }else {
                    holder.setVisible(R.id.playerButton,false);
                }
                holder.setBackgroundResource(R.id.playerButton,R.mipmap.shouye_biaoshi_duotu_xiao);
            }

            imageView.setLayoutParams(layoutParams);
            // Only contentType 2 loads the first imgJson URL. Every other type loads videoLink
            // with a snapshot processing query appended.
            if (item.dynamicsModel.contentType == 2) {
                Glide.with(getContext()).load(item.dynamicsModel.imgJson.get(0).url).into(imageView);
            }else {
                Glide.with(getContext()).load(item.dynamicsModel.videoLink+"?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").into(imageView);
            }
            // Selection is set on every bind because the holder may be recycled from a cell in the
            // opposite state.
            if (item.dynamicsModel.choose) {
                holder.setBackgroundResource(R.id.tagView,R.mipmap.heji_anniu_chuangjian_xuanzhong);
                holder.setGone(R.id.maskView,false);
            }else {
                holder.setBackgroundResource(R.id.tagView,R.mipmap.heji_anniu_chuangjian_weixuanzhong);
                holder.setGone(R.id.maskView,true);
            }
        } else {
            // 纯文本
            ImageView imageView = holder.getView(R.id.imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(),48)) / 3;
            imageView.setLayoutParams(layoutParams);

            holder.setText(R.id.content,item.dynamicsModel.newsContent);
            if (item.dynamicsModel.choose) {
                holder.setBackgroundResource(R.id.tagView,R.mipmap.heji_anniu_chuangjian_xuanzhong);
                holder.setGone(R.id.maskView,false);
            }else {
                holder.setBackgroundResource(R.id.tagView,R.mipmap.heji_anniu_chuangjian_weixuanzhong);
                holder.setGone(R.id.maskView,true);
            }
        }

    }
}
