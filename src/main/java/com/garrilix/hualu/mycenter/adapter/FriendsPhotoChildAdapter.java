/*
 * Loads each string in the list as an image into the cell's imageView, showing a grey colour while
 * loading and if the load fails.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class FriendsPhotoChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FriendsPhotoChildAdapter(List<String> list) {
        super(R.layout.friends_photo_child_item, list);
    }

    /**
     * Only the image is bound, so a cell depends on nothing but its URL.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).apply(new RequestOptions()
                .error(R.color.color_999999)
                .placeholder(R.color.color_999999)).into(((ImageView) helper.getView(R.id.imageView)));
    }
}
