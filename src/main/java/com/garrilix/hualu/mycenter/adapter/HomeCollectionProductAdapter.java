/*
 * Binds one collected product to a card. The first cover from a comma-separated list is loaded
 * with rounded top corners, using a video-snapshot frame when the cover is a video, and the title
 * and price are shown. setSpannableString renders the price as a small bold currency symbol
 * followed by a larger bold amount, both in black.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.MyCollectionModel;
import com.garrilix.hualu.view.GlideRoundedCorners;

import java.util.List;

public class HomeCollectionProductAdapter extends BaseQuickAdapter<MyCollectionModel.GoodsModel, BaseViewHolder> {
    public HomeCollectionProductAdapter(List<MyCollectionModel.GoodsModel> data) {
        super(R.layout.item_home_collection_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionModel.GoodsModel item) {
        // Only the first comma-separated URL is used. A string without commas yields itself as
        // strings[0], and an empty string yields one empty element.
        String[] strings = item.goodsCover.split(",");
        ImageView imageView = helper.getView(R.id.imageView);
        // Rounds only the top corners, with a 4dp radius.
        GlideRoundedCorners glideRoundedCorners = new GlideRoundedCorners(getContext(), BGAQRCodeUtil.dp2px(getContext(), 4F), GlideRoundedCorners.CornerType.TOP);
        // optionalTransform skips the rounding for resource types Glide cannot transform, so the
        // request does not fail for them.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE).optionalTransform(glideRoundedCorners);
        if (item.coverIsVideo) {
            // Appends the snapshot query to the first URL so a still frame of the video is loaded
            // instead of the video itself.
            Glide.with(getContext()).load(strings[0] + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").apply(requestOptions).into(imageView);
        } else {
            Glide.with(getContext()).load(strings[0]).apply(requestOptions).into(imageView);
        }
        helper.setText(R.id.content, item.goodsTitle);
        // String concatenation turns the price into text whatever its numeric type.
        setSpannableString("¥", item.goodsPrice + "", helper.getView(R.id.price));
    }

    /**
     * Writes content1 at 10dp and content2 at 14dp, both bold black, as one run of text: for "¥"
     * and "99" the symbol appears smaller than the digits. The sizes are in dp because each
     * AbsoluteSizeSpan is built with dip set to true.
     */
    private void setSpannableString(String content1, String content2, TextView textView) {
        // Clears the view first, since the two appends below would otherwise add to text left from
        // an earlier bind of this recycled view.
        textView.setText("");
        SpannableString spannableString1 = new SpannableString(content1);
        SpannableString spannableString2 = new SpannableString(content2);
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#000000"));
        // Each string is styled on its own across its full length before appending, so the two
        // sizes stay separate in the combined text.
        spannableString1.setSpan(new AbsoluteSizeSpan(10, true), 0, content1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(what, 0, content1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, content1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan what1 = new ForegroundColorSpan(Color.parseColor("#000000"));
        spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(what1, 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString1);
        textView.append(spannableString2);
    }
}
