/*
 * Binds each AtUserTextModel to a compact label row that shows only the user's name and avatar,
 * with no selection state.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.AtUserTextModel;

import java.util.List;

public class AtUserLabelAdapter extends BaseQuickAdapter<AtUserTextModel, BaseViewHolder> {

    public AtUserLabelAdapter(List<AtUserTextModel> data) {
        super(R.layout.item_at_user_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtUserTextModel item) {
        ImageView headImg = helper.getView(R.id.headImg);
        helper.setText(R.id.text, item.userName);
        // The avatar loads from item.headImg without animation. With no fallback set, Glide shows
        // the error image both for a failed load and for a null URL.
        Glide.with(getContext())
                .load(item.headImg)
                .dontAnimate()
                .apply(new RequestOptions()
                        .error(R.mipmap.quexing_icon_nv)
                        .error(R.mipmap.quexing_icon_nv))
                .into(headImg);

    }
}
