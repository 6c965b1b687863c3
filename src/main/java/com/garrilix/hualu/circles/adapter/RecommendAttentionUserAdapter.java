/*
 * Binds recommended users to cards with an avatar, the same image again in a background view, a
 * sex badge, name, school and a follow button. The full convert sets everything. The payload
 * convert lets a caller refresh only the follow button after a follow change, by notifying the
 * item with the payload string attention, which skips reloading both images.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.RecommendUserModel;

import java.util.List;

public class RecommendAttentionUserAdapter extends BaseQuickAdapter<RecommendUserModel, BaseViewHolder> {

    public RecommendAttentionUserAdapter(List<RecommendUserModel> data) {
        super(R.layout.item_recommend_attention_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserModel item, List<?> payloads) {
        // An empty payload list defers to the base class. A non-empty list is scanned, and only
        // entries equal to attention have any effect, so notifying with any other payload leaves
        // the row unchanged.
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("attention")) {
                    // Codes 1 and 3 show tuijian_yiguanzhu and all other codes show
                    // tuijian_weiguanzhu. This test must stay identical to the one in the full
                    // convert below, or partial and full binds would disagree.
                    if (item.friendEachOther == 1 || item.friendEachOther == 3) {
                        helper.setBackgroundResource(R.id.addAttention, R.mipmap.tuijian_yiguanzhu);
                    } else {
                        helper.setBackgroundResource(R.id.addAttention, R.mipmap.tuijian_weiguanzhu);
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserModel item) {
        ImageView imageView = helper.getView(R.id.headImg);
        ImageView bgImageView = helper.getView(R.id.imageView);
        Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into(imageView);
        // The second load uses asBitmap, so the background view receives a static bitmap decoded
        // from the same headImg, with the same placeholder and error image.
        Glide.with(getContext()).asBitmap().load(item.headImg).dontAnimate().apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into(bgImageView);
        if (item.sex) {
            helper.setBackgroundResource(R.id.sex, R.mipmap.faxian_shipin_icon_nan);
        } else {
            helper.setBackgroundResource(R.id.sex, R.mipmap.faxian_shipin_icon_nv);
        }

        helper.setText(R.id.name, item.userName);
        helper.setText(R.id.schoolName, item.schoolName);
        if (item.friendEachOther == 1 || item.friendEachOther == 3) {
            helper.setBackgroundResource(R.id.addAttention, R.mipmap.tuijian_yiguanzhu);
        } else {
            helper.setBackgroundResource(R.id.addAttention, R.mipmap.tuijian_weiguanzhu);
        }
    }
}
