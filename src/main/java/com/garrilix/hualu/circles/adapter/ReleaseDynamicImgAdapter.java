/*
 * Shows the picked images of a post being composed, loading each model's path into the row image
 * with Glide and no placeholder. Implementing DraggableModule makes BRVAH attach its drag module
 * to this adapter. Through that module a caller can let the user reorder rows, and with them the
 * backing list.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.ImgPathModel;

import java.util.List;

public class ReleaseDynamicImgAdapter extends BaseQuickAdapter<ImgPathModel, BaseViewHolder> implements DraggableModule {
    public ReleaseDynamicImgAdapter(List<ImgPathModel> data) {
        super(R.layout.item_release_dynamic_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPathModel item) {
        Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.imageView));
    }
}
