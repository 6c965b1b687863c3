/*
 * Fills each cell of a note's image grid by loading the image's url with Glide into
 * R.id.imageView.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.NotepadListModel;

import java.util.List;

public class NotepadImgAdapter extends BaseQuickAdapter<NotepadListModel.ImgModel, BaseViewHolder> {

    public NotepadImgAdapter(List<NotepadListModel.ImgModel> data) {
        super(R.layout.item_notepad_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotepadListModel.ImgModel model) {
        // A flat color resource is used both while the image loads and when the load fails, so a
        // recycled cell shows that color rather than its previous picture.
        Glide.with(getContext())
                .load(model.url)
                .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                .into((ImageView) holder.getView(R.id.imageView));
    }
}
