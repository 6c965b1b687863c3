/*
 * Binds dynamics offered for selection in two layouts. Text items only show newsContent. Image or
 * video items get a 70dp-wide thumbnail whose height follows the media's aspect ratio, capped at
 * 95dp. Video items (contentType 3) take the thumbnail from the video link with a snapshot suffix
 * appended. Other items read the first entry of imgJson, so they need a non-empty image list.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;

import java.util.List;

public class CompilationSelectDynamicAdapter extends BaseMultiItemQuickAdapter<MultiOurSchoolDynamicModel,BaseViewHolder> {


        /**
         * Registers one layout per item type; convert branches on the same type constants.
         */
        public CompilationSelectDynamicAdapter(@Nullable List<MultiOurSchoolDynamicModel> data) {
            super(data);
            addItemType(MultiOurSchoolDynamicModel.TYPE_TEXT, R.layout.compilation_select_dynamics_text);
            addItemType(MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO, R.layout.compilation_select_dynamics_img);
        }
        @Override
        protected void convert(BaseViewHolder holder, MultiOurSchoolDynamicModel item) {
            if (holder.getItemViewType()==MultiOurSchoolDynamicModel.TYPE_IMAGE_OR_VIDEO){
                ImageView imageView = holder.getView(R.id.imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = BGAQRCodeUtil.dp2px(getContext(),70);
                int height = 0;

                // Height scales the 70dp width by height over width of the video or the first
                // image. For example, 210px wide and an 800 by 600 image give 210*600/800 = 157px.
                // A zero dimension falls back to 95dp.
                if (item.dynamicsModel.contentType == 3){
                    if (item.dynamicsModel.imgHeight != 0 && item.dynamicsModel.imgWidth != 0){
                        height = layoutParams.width * item.dynamicsModel.imgHeight/item.dynamicsModel.imgWidth;
                    }else {
                        height = BGAQRCodeUtil.dp2px(getContext(),95);
                    }
                }else{
                    if (item.dynamicsModel.imgJson.get(0).height != 0 && item.dynamicsModel.imgJson.get(0).width != 0){
                        height = layoutParams.width * item.dynamicsModel.imgJson.get(0).height/item.dynamicsModel.imgJson.get(0).width;
                    }else {
                        height = BGAQRCodeUtil.dp2px(getContext(),95);
                    }
                }

                // Any height above 95dp is trimmed to 95dp.
                if (height > BGAQRCodeUtil.dp2px(getContext(),95)){
                    layoutParams.height = BGAQRCodeUtil.dp2px(getContext(),95);
                }else{
                    layoutParams.height = height;
                }

                imageView.setLayoutParams(layoutParams);

                // The badge background is set in every branch, even when hidden, so a recycled
                // holder never shows the other icon once the badge becomes visible again.
                if (item.dynamicsModel.contentType == 3){
                    //此处表示为视频
                    holder.setVisible(R.id.playerButton,true);
                    holder.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_shipin_xiao);
                }else {
                    if (item.dynamicsModel.imgJson.size() > 1){
                        //图文动态多于一张图片时显示多图标识
                        holder.setVisible(R.id.playerButton,true);
                    }else{
                        //此处表示为图文动态一张图片
                        holder.setVisible(R.id.playerButton,false);
                    }
                    holder.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_duotu_xiao);
                }

                // The appended query is the same suffix CompilationImgAdapter checks to decide
                // whether a tile shows its play badge.
                if (item.dynamicsModel.contentType == 3){
                    Glide.with(getContext()).load(item.dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                            .apply(new RequestOptions()
                                    .placeholder(R.color.color_EEEEEE)
                                    .error(R.color.color_EEEEEE))
                            .into(imageView);
                }else {
                    Glide.with(getContext()).load(item.dynamicsModel.imgJson.get(0).url)
                            .apply(new RequestOptions()
                                    .placeholder(R.color.color_EEEEEE)
                                    .error(R.color.color_EEEEEE))
                            .into(imageView);
                }

            }else{
                // Text items fill only the content view.
                holder.setText(R.id.content,item.dynamicsModel.newsContent);
            }
        }
}
