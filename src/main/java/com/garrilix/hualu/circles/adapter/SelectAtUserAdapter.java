/*
 * Binds AtUserTextModel entries into item_at_user_select rows, each showing the user's name and an
 * avatar loaded with Glide.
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

public class SelectAtUserAdapter extends BaseQuickAdapter<AtUserTextModel, BaseViewHolder> {

    public SelectAtUserAdapter(List<AtUserTextModel> data) {
        super(R.layout.item_at_user_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtUserTextModel model) {
        helper.setText(R.id.name, model.userName);
        ImageView imageView = helper.getView(R.id.headImg);
        // dontAnimate skips Glide's fade, so avatars appear at once when rows are rebound. The
        // female default icon is the placeholder and error image for every user.
        Glide.with(getContext())
                .load(model.headImg)
                .dontAnimate()
                .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv))
                .into(imageView);
    }

}
