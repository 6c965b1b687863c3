/*
 * Binds video posts into cards, each with a thumbnail taken from a snapshot of the video, the
 * author's avatar and name, the post text, relation badges and a like count. The two-argument
 * convert does the full bind and sizes the thumbnail from the screen width. The payload overload
 * refreshes only the like icon and count, or only the relation badges, when an item is notified
 * with the "like" or "attention" payload, so the thumbnail and avatar are not reloaded.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<FriendDynamicsModel, BaseViewHolder> {
    public VideoListAdapter(List<FriendDynamicsModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsModel item, List<?> payloads) {
        // With no payloads the call is left to the base implementation. Only the two string
        // payloads below trigger partial updates, and any other payload object is ignored.
        if (payloads.isEmpty()){
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Each payload in the list is handled in turn, so one notification carrying both
                // "like" and "attention" refreshes both parts.
                if (payloads.get(i).equals("like")) {
                    ImageView likeImg = helper.getView(R.id.likeImg);
                    if (item.currentUserIsLike) {
                        Glide.with(getContext())
                                .load(R.mipmap.shouye_icon_yidianzan_xiao)
                                .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                                .into(likeImg);
                    } else {
                        Glide.with(getContext())
                                .load(R.mipmap.shouye_icon_weidianzan_xiao)
                                .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                                .into(likeImg);
                    }
                    helper.setText(R.id.likeNum, MathUtils.formatBigNum(String.valueOf(item.likeNum)));
                } else if (payloads.get(i).equals("attention")) {
                    // This branch must stay identical to the badge logic in the full bind. The
                    // author's own posts hide the whole badge container.
                    if (GlobalUtil.getUserInfo().id == item.uid){
                        helper.setGone(R.id.constraintLayout,true);
                    } else {
                        // The container shows when the author is from the same school or
                        // friendEachOther is 1 or 3. schoolTag uses setVisible, which keeps its
                        // space when hidden, while attentionTag uses setGone, which removes it.
                        if (item.sameSchool || item.friendEachOther == 1 || item.friendEachOther == 3){
                            helper.setGone(R.id.constraintLayout,false);
                            if (item.sameSchool){
                                helper.setVisible(R.id.schoolTag,true);
                            } else {
                                helper.setVisible(R.id.schoolTag,false);
                            }
                            if (item.friendEachOther == 1 || item.friendEachOther == 3){
                                helper.setGone(R.id.attentionTag,false);
                            } else {
                                helper.setGone(R.id.attentionTag,true);
                            }
                        } else {
                            helper.setGone(R.id.constraintLayout, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsModel item) {
        // The adapter's context must be an Activity, otherwise this cast throws
        // ClassCastException.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ImageView imageView = helper.getView(R.id.dynamicImageView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Heights are derived from half of (screen width − 26dp) and clamped between that half and
        // the full (screen width − 26dp). For example, at 1080px and density 3, the base is (1080
        // − 78)/2 = 501. A 600×900 image gives 501·900/600 = 751, which is kept, a 1000×3000 image
        // gives 1503, cut to 1002, and any landscape image is raised to 501.
        if (item.imgHeight != 0 && item.imgWidth != 0){
            if (item.imgWidth == item.imgHeight){
                params.height = (width - BGAQRCodeUtil.dp2px(getContext(),26))/2;
            } else {
                int dynamicHeight = (width - BGAQRCodeUtil.dp2px(getContext(),26))/2;
                int imgHeight = dynamicHeight * item.imgHeight / item.imgWidth;
                //小于宽限制
                if (imgHeight < (width - BGAQRCodeUtil.dp2px(getContext(),26))/2){
                    params.height = (width-BGAQRCodeUtil.dp2px(getContext(),26))/2;
                }
                //大于宽限制但小于适合最大宽限制
                else if (imgHeight >= (width - BGAQRCodeUtil.dp2px(getContext(),26))/2 && imgHeight <= width - BGAQRCodeUtil.dp2px(getContext(),26)){
                    params.height = imgHeight;
                }
                //大于适合的最大宽限制
                else if (imgHeight > width - BGAQRCodeUtil.dp2px(getContext(),26)){
                    params.height = width - BGAQRCodeUtil.dp2px(getContext(),26);
                }
            }
        } else {
            // If either image dimension is 0, the thumbnail uses the maximum height.
            params.height = width - BGAQRCodeUtil.dp2px(getContext(),26);
        }
        imageView.setLayoutParams(params);
        helper.setText(R.id.content,item.newsContent);

        // The author's own posts hide the badge container; the same rules run in the "attention"
        // payload branch.
        if (GlobalUtil.getUserInfo().id == item.uid){
            helper.setGone(R.id.constraintLayout,true);
        } else {
            if (item.sameSchool || item.friendEachOther == 1 || item.friendEachOther == 3){
                helper.setGone(R.id.constraintLayout,false);
                if (item.sameSchool){
                    helper.setVisible(R.id.schoolTag,true);
                } else {
                    helper.setVisible(R.id.schoolTag,false);
                }
                if (item.friendEachOther == 1 || item.friendEachOther == 3){
                    helper.setGone(R.id.attentionTag,false);
                } else {
                    helper.setGone(R.id.attentionTag,true);
                }
            } else {
                helper.setGone(R.id.constraintLayout, true);
            }
        }

        // newsContent must be non-null, since isEmpty is called on it. Empty text removes the
        // content view from layout.
        if (!item.newsContent.isEmpty()){
            helper.setGone(R.id.content,false);
        } else {
            helper.setGone(R.id.content,true);
        }
        ImageFilterView imageFilterView = helper.getView(R.id.headImg);
        // The sex flag only picks which default avatar appears as placeholder and on error.
        // dontAnimate drops Glide's transition when the image is set.
        if (item.sex){
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nan)
                            .error(R.mipmap.quexing_icon_nan))
                    .dontAnimate()
                    .into(imageFilterView);
        } else {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nv)
                            .error(R.mipmap.quexing_icon_nv))
                    .dontAnimate()
                    .into(imageFilterView);
        }

        helper.setText(R.id.name,item.userName);
        // Every item in this list is a video, so the play button is always shown.
        helper.setVisible(R.id.playerButton,true);
        // Only the top corners are rounded, by 4dp.
        GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(getContext(), BGAQRCodeUtil.dp2px(getContext(),4), GlideRoundedCorners.CornerType.TOP);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_EEEEEE);
        options.error(R.color.color_EEEEEE);
        //使用自定义的Transformation覆盖之前的Transformation
        options = options.optionalTransform(glideRoundedCorners);
        // The thumbnail URL is the video link plus a snapshot query, the same suffix
        // TopicImageAdapter checks for.
        Glide.with(getContext())
                .load(item.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                .dontAnimate()
                .apply(options)
                .into(imageView);

        // Same like-icon and count binding as the "like" payload branch, with the icon sized to
        // 12×10dp.
        ImageView likeImg = helper.getView(R.id.likeImg);
        if (item.currentUserIsLike){
            Glide.with(getContext())
                    .load(R.mipmap.shouye_icon_yidianzan_xiao)
                    .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                    .into(likeImg);
        } else {
            Glide.with(getContext())
                    .load(R.mipmap.shouye_icon_weidianzan_xiao)
                    .override(BGAQRCodeUtil.dp2px(getContext(),12),BGAQRCodeUtil.dp2px(getContext(),10))
                    .into(likeImg);
        }
        helper.setText(R.id.likeNum, MathUtils.formatBigNum(String.valueOf(item.likeNum)));
    }
}
