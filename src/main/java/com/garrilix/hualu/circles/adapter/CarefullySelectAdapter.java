/*
 * Binds a feed of posts in two card styles chosen by item type. Type 2 is an image card whose
 * cover uses a height precomputed on the model. Type 1 is a text-only card that shows an extra
 * control when its content runs past three lines. Both styles show the author's avatar and name, a
 * relationship badge block, and a like icon with its count. Full binds go through convert(helper,
 * item), while the payload strings "like" or "attention" refresh only the like views or only the
 * badge block, without reloading images.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.MultiCircleModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class CarefullySelectAdapter extends BaseMultiItemQuickAdapter<MultiCircleModel, BaseViewHolder> {


    public CarefullySelectAdapter(List<MultiCircleModel> data) {
        super(data);
        // Type 2 maps to the image card and type 1 to the text card. convert treats every type
        // other than 2 as the text card.
        addItemType(2,R.layout.item_carefully_select);
        addItemType(1,R.layout.item_carefully_select_text);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiCircleModel item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. A non-empty list is walked in order, and only
        // the strings "like" and "attention" act, so any other payload changes nothing.
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("like")){
                    // Like refresh picks the liked or unliked icon from currentUserIsLike, sized
                    // to 12dp by 10dp, then rewrites the count. The same code appears in both
                    // full-bind branches, so icon or size changes belong in all three places.
                    ImageView likeView = helper.getView(R.id.likeImg);
                    if (item.dynamicsModel.currentUserIsLike){
                        Glide.with(getContext())
                                .load(R.mipmap.shouye_icon_yidianzan_xiao)
                                .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                                .into(likeView);
                    }else{
                        Glide.with(getContext())
                                .load(R.mipmap.shouye_icon_weidianzan_xiao)
                                .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                                .into(likeView);

                    }
                    // likeNum is passed as its decimal string to MathUtils.formatBigNum, and the
                    // returned text is shown as is.
                    helper.setText(R.id.likeNum,MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.likeNum)));

                }else if (payloads.get(i).equals("attention")){
                    // Badge rules: on the viewer's own post the whole block is gone. Otherwise the
                    // block shows when sameSchool is true or friendEachOther is 1 or 3, and is
                    // gone for any other combination.
                    if (GlobalUtil.getUserInfo().id == item.dynamicsModel.uid){
                        helper.setGone(R.id.constraintLayout,true);
                    }else{
                        if (item.dynamicsModel.sameSchool  || item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3){
                            helper.setGone(R.id.constraintLayout,false);
                            if (item.dynamicsModel.sameSchool){
                                // schoolTag switches between visible and invisible, so it keeps
                                // its space, while attentionTag below switches to gone and frees
                                // its space. Example: sameSchool false with friendEachOther 3
                                // shows the block, leaves an empty slot for the school tag, and
                                // shows the attention tag.
                                helper.setVisible(R.id.schoolTag,true);
                            }else{
                                helper.setVisible(R.id.schoolTag,false);

                            }
                            if (item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3){
                                helper.setGone(R.id.attentionTag,false);
                            }else{
                                helper.setGone(R.id.attentionTag,true);
                            }

                        }else{
                            helper.setGone(R.id.constraintLayout,true);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiCircleModel item) {
        // The cast requires the adapter's context to be an Activity. This runs on every full bind
        // of either type.
        WindowManager wm = ((Activity)getContext()).getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        if (helper.getItemViewType() == 2){
            ImageView imageView = helper.getView(R.id.dynamicImageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Only the height comes from the model's mHeight, in pixels. The width stays as the
            // layout defines it, so cards can differ in height.
            layoutParams.height = item.dynamicsModel.mHeight;
            imageView.setLayoutParams(layoutParams);
            helper.setText(R.id.content, item.dynamicsModel.newsContent);

            // Empty or missing text collapses the content view.
            if (item.dynamicsModel.newsContent != null && !item.dynamicsModel.newsContent.isEmpty()) {
                helper.setGone(R.id.content,false);
            } else {
                helper.setGone(R.id.content,true);
            }
            // The default avatar used for placeholder and error is one of two images chosen by
            // sex, so a missing or failing headImg still shows a matching default.
            if (item.dynamicsModel.sex){
                Glide.with(getContext())
                        .load(item.dynamicsModel.headImg)
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan)
                                .error(R.mipmap.quexing_icon_nan))
                        .dontAnimate()
                        .into((ImageFilterView)helper.getView(R.id.headImg));
            }else {
                Glide.with(getContext())
                        .load(item.dynamicsModel.headImg)
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)
                                .error(R.mipmap.quexing_icon_nv))
                        .dontAnimate()
                        .into((ImageFilterView)helper.getView(R.id.headImg));
            }
            helper.setText(R.id.name,item.dynamicsModel.userName);

            // These are the same badge rules as in the "attention" payload branch. Keep the two in
            // step so a partial refresh and a full bind give the same result.
            if (GlobalUtil.getUserInfo().id == item.dynamicsModel.uid){
                helper.setGone(R.id.constraintLayout,true);
            }else {
                if (item.dynamicsModel.sameSchool || item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3) {
                    helper.setGone(R.id.constraintLayout, false);
                    if (item.dynamicsModel.sameSchool) {
                        helper.setVisible(R.id.schoolTag, true);
                    } else {
                        helper.setVisible(R.id.schoolTag, false);

                    }
                    if (item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3) {
                        helper.setGone(R.id.attentionTag, false);
                    } else {
                        helper.setGone(R.id.attentionTag, true);
                    }

                } else {
                    helper.setGone(R.id.constraintLayout, true);
                }
            }
            // Only the top corners of the cover are rounded, by 4dp. optionalTransform lets Glide
            // skip the rounding for resource types it cannot transform instead of failing the
            // load. The color placeholder fills the cover while loading and on error.
            GlideRoundedCorners mGlideRoundedCorners = new GlideRoundedCorners(getContext(), BGAQRCodeUtil.dp2px(getContext(),4),
                    GlideRoundedCorners.CornerType.TOP);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_EEEEEE)
                    .error(R.color.color_EEEEEE).
                            optionalTransform(mGlideRoundedCorners);
            // contentType 3 is treated as video: the badge gets the video icon and the cover is a
            // snapshot of videoLink. Every other contentType is treated as an image post.
            if (item.dynamicsModel.contentType == 3){
                helper.setVisible(R.id.playerButton,true);
                helper.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_shipin_xiao
                );
                // first video frame as cover
                Glide.with(getContext())
                        .load(item.dynamicsModel.videoLink+"?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                        .dontAnimate()
                        .apply(requestOptions)
                        .into(imageView);
            }else{
                // The multi-image badge shows only with two or more entries in imgJson. Its icon
                // is set on every bind whatever its visibility, replacing the video icon a
                // recycled holder may carry.
                if (item.dynamicsModel.imgJson.size()>1){
                    helper.setVisible(R.id.playerButton,true);
                }else{
                    helper.setVisible(R.id.playerButton,false);
                }
                helper.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_duotu_xiao);
                CircleCrop circleCrop = new CircleCrop();
                // The cover is the first entry of imgJson. An empty list starts no load and clears
                // the recycled cover.
                if (item.dynamicsModel.imgJson.size() > 0){
                    Glide.with(getContext())
                            .load(item.dynamicsModel.imgJson.get(0).url)
                            .apply(requestOptions)
                            .into(imageView);
                }else{
                    Glide.with(getContext()).clear(imageView);
                }

            }
            // Like icon and count, bound as in the "like" payload branch.
            ImageView likeView = helper.getView(R.id.likeImg);
            if (item.dynamicsModel.currentUserIsLike){
                Glide.with(getContext())
                        .load(R.mipmap.shouye_icon_yidianzan_xiao)
                        .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                        .into(likeView);
            }else{
                Glide.with(getContext())
                        .load(R.mipmap.shouye_icon_weidianzan_xiao)
                        .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                        .into(likeView);

            }
            helper.setText(R.id.likeNum,MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.likeNum)));
        }else{
            // The text is set before the line check is posted, so the measured count belongs to
            // this item's text.
            TextView textView = helper.getView(R.id.content);
            helper.setText(R.id.content, item.dynamicsModel.newsContent);
            // line count is only known after layout
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // More than three lines shows checkBox, and three or fewer hides it. Example:
                    // a post that wraps to four lines gets the control, and one that wraps to
                    // three does not.
                    if (textView.getLineCount() > 3) {
                        helper.setGone(R.id.checkBox,false);
                    } else {
                        helper.setGone(R.id.checkBox,true);
                    }
                }
            });
            // Empty or missing text collapses the content view here too.
            if (item.dynamicsModel.newsContent != null && !item.dynamicsModel.newsContent.isEmpty()) {
                helper.setGone(R.id.content,false);
            } else {
                helper.setGone(R.id.content,true);
            }
            if (item.dynamicsModel.sex){
                Glide.with(getContext())
                        .load(item.dynamicsModel.headImg)
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan)
                                .error(R.mipmap.quexing_icon_nan))
                        .dontAnimate()
                        .into((ImageFilterView)helper.getView(R.id.headImg));
            }else {
                Glide.with(getContext())
                        .load(item.dynamicsModel.headImg)
                        .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)
                        .error(R.mipmap.quexing_icon_nv))
                        .dontAnimate()
                        .into((ImageFilterView)helper.getView(R.id.headImg));
            }
            helper.setText(R.id.name,item.dynamicsModel.userName);
            // Badge rules identical to the image card and the "attention" payload branch.
            if (GlobalUtil.getUserInfo().id == item.dynamicsModel.uid){
                helper.setGone(R.id.constraintLayout,true);
            }else{
            if (item.dynamicsModel.sameSchool || item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3){
                helper.setGone(R.id.constraintLayout,false);
                if (item.dynamicsModel.sameSchool){
                    helper.setVisible(R.id.schoolTag,true);
                }else{
                    helper.setVisible(R.id.schoolTag,false);

                }
                if (item.dynamicsModel.friendEachOther == 1 || item.dynamicsModel.friendEachOther == 3){
                    helper.setGone(R.id.attentionTag,false);
                }else{
                    helper.setGone(R.id.attentionTag,true);
                }

            }else{
                helper.setGone(R.id.constraintLayout,true);
            }
            }
            // Like icon and count, bound the same way as on the image card.
            ImageView likeView = helper.getView(R.id.likeImg);
            if (item.dynamicsModel.currentUserIsLike){
                Glide.with(getContext())
                        .load(R.mipmap.shouye_icon_yidianzan_xiao)
                        .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                        .into(likeView);
            }else{
                Glide.with(getContext())
                        .load(R.mipmap.shouye_icon_weidianzan_xiao)
                        .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))

                        .into(likeView);

            }
            helper.setText(R.id.likeNum,MathUtils.formatBigNum(String.valueOf(item.dynamicsModel.likeNum)));
        }
    }
}
