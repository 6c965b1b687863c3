/*
 * Binds nearby feed posts into cards with a cover image, author avatar, text with mentioned users,
 * an image count and a distance. Each bind reads the screen width from the Activity context and
 * sizes only the cover's height from the post's image dimensions. It then loads either the video
 * link with the snapshot query or the first comma-separated image URL, with 6 dp rounded top
 * corners. Item IDs equal adapter positions.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class NearbyDynamicAdapter extends BaseQuickAdapter<FriendDynamicsModel, BaseViewHolder> {
    public NearbyDynamicAdapter(List<FriendDynamicsModel> data) {
        super(R.layout.item_nearby_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsModel item) {

        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; //获取屏幕的宽度
        TextView content = helper.getView(R.id.content);
        // A null list is split as an empty string. An empty string yields one empty element, so
        // imgNum is hidden and imgs[0] is "".
        String[] imgs = (item.imgs == null ? "" : item.imgs).split(",");

        // The text may take five lines only when the card has no video and no images; any cover
        // shrinks it to two.
        if (!item.newsHasVideo) {

            if (item.imgs == null || item.imgs.isEmpty()) {
                helper.setGone(R.id.dynamicImageView, true);
                content.setMaxLines(5);
            } else {
                helper.setGone(R.id.dynamicImageView, false);
                content.setMaxLines(2);
            }

        } else {
            helper.setGone(R.id.dynamicImageView, false);
            content.setMaxLines(2);
        }


        ImageView dynamicImageView = helper.getView(R.id.dynamicImageView);
        ViewGroup.LayoutParams layoutParams = dynamicImageView.getLayoutParams();

        // Missing dimensions give a fixed 220 dp height; only the height is changed, and the width
        // comes from the layout.
        if (item.imgHeight == 0 || item.imgWidth == 0) {
            layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 220);
        } else {

            // The threshold is half the width left after three 6 dp gaps: at 1080 px and density
            // 3, (1080 - 54) / 2 = 513, so any image shorter than 513 px gets a 513 px cover.
            if (item.imgHeight < (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 6) * 3) / 2) {
                layoutParams.height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 6) * 3) / 2;
            } else {
                if (item.imgHeight < 2500) {

                    // Divides by 2 before scaling, so a 1200 by 800 image gets 513 * 800 / 1200 =
                    // 342 px and an 800 by 1200 one gets 769.
                    if (item.imgWidth > item.imgHeight) {
                        layoutParams.height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 18)) / 2 * item.imgHeight / item.imgWidth;
                    } else if (item.imgWidth == item.imgHeight) {
                        layoutParams.height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 6) * 3) / 2;
                    } else {
                        layoutParams.height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 18)) / 2 * item.imgHeight / item.imgWidth;
                    }

                } else {

                    // From a height of 2500 px on, square images keep the 513 px cover and all
                    // others get the fixed 220 dp height.
                    if (item.imgWidth == item.imgHeight) {
                        layoutParams.height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 6) * 3) / 2;
                    } else {
                        layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 220);
                    }
                }

            }
        }

        dynamicImageView.setLayoutParams(layoutParams);

        if (item.newsHasVideo) {
            // setVisible keeps the play button's space when it is hidden in the other branch; the
            // cover loads the video link with the snapshot query appended.
            helper.setVisible(R.id.playerButton, true);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_EEEEEE)
                    .error(R.color.color_EEEEEE);

            // optionalTransform applies the rounded-top transform to the resource types Glide
            // knows how to transform and skips the others instead of failing.
            GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(
                    getContext(), BGAQRCodeUtil.dp2px(getContext(), 6), GlideRoundedCorners.CornerType.TOP);
            RequestOptions requestOptions2 = options.optionalTransform(glideRoundedCorners);
            Glide.with(getContext())
                    .load(item.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                    .apply(requestOptions2)
                    .into(dynamicImageView);
        } else {
            helper.setVisible(R.id.playerButton, false);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_EEEEEE)
                    .error(R.color.color_EEEEEE);
            GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(
                    getContext(), BGAQRCodeUtil.dp2px(getContext(), 6), GlideRoundedCorners.CornerType.TOP);
            RequestOptions requestOptions2 = options.optionalTransform(glideRoundedCorners);
            // imgs[0] is the first URL in the list, or "" when the post has none.
            Glide.with(getContext())
                    .load(imgs[0])
                    .apply(requestOptions2)
                    .into(dynamicImageView);
        }


        helper.setText(R.id.name, item.userName);

        // The avatar placeholder follows the poster's own sex flag.
        if (item.sex) {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nan)
                            .error(R.mipmap.quexing_icon_nan))
                    .dontAnimate()
                    .into((ImageFilterView) helper.getView(R.id.headImg));
        } else {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nv)
                            .error(R.mipmap.quexing_icon_nv))
                    .dontAnimate()
                    .into((ImageFilterView) helper.getView(R.id.headImg));
        }

        StringBuffer stringBuffer2 = new StringBuffer();

        // Mentions are joined as "@name," and the final comma is dropped below, so names A and B
        // give "@A,@B".
        if (item.atUserNameList != null && item.atUserNameList.size() > 0) {
            for (int i = 0; i < item.atUserNameList.size(); i++) {
                stringBuffer2.append("@" + item.atUserNameList.get(i).userName + ",");
            }
        }

        // With mentions, setSpannableString2 appends them directly after the text with no
        // separator; without mentions, the plain text is shown.
        if (!stringBuffer2.toString().isEmpty()) {
            setSpannableString2(item.newsContent, stringBuffer2.substring(0, stringBuffer2.toString().length() - 1), content);
        } else {
            content.setText(item.newsContent);
        }

        // String.split drops trailing empty parts, so "a,b," counts as 2 images, and a single URL
        // or none hides the label.
        helper.setText(R.id.imgNum, "共" + imgs.length + "图");
        if (imgs.length > 1) {
            helper.setGone(R.id.imgNum, false);
        } else {
            helper.setGone(R.id.imgNum, true);
        }
        helper.setText(R.id.distance, MathUtils.distanceTransition(item.distance, 2));
    }

    private void setSpannableString2(String content, String by, TextView tvTitle) {
        if (content == null) {
            content = "";
        }
        tvTitle.setText("");
        SpannableString spannableString = new SpannableString(content + by);
        ForegroundColorSpan redBlackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(span, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redBlackSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#00ca9d"));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(span2, content.length(), content.length() + by.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueSpan, content.length(), content.length() + by.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
