/*
 * Previews the images chosen for a note that is being written, loading each ImgPathModel.path with
 * Glide. A flat color resource fills the cell while the image loads and when loading fails.
 * Implementing DraggableModule lets the base adapter provide drag support, so these items can be
 * reordered by dragging once that support is enabled.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.ImgPathModel;

import java.util.List;

public class ReleaseNotepadImgAdapter extends BaseQuickAdapter<ImgPathModel, BaseViewHolder> implements DraggableModule {

    public ReleaseNotepadImgAdapter(List<ImgPathModel> data) {
        super(R.layout.item_release_notepad_img, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ImgPathModel model) {
        Glide.with(getContext())
                .load(model.path)
                .apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                .into((ImageView) holder.getView(R.id.imageView));
    }
}
