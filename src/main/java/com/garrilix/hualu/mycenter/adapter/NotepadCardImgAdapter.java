/*
 * Loads note thumbnails into the image strip of a notepad card with Glide, showing the
 * color_EEEEEE colour while loading or when a load fails.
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

public class NotepadCardImgAdapter extends BaseQuickAdapter<NotepadListModel.ImgModel, BaseViewHolder> {

    public NotepadCardImgAdapter(List<NotepadListModel.ImgModel> data) {
        super(R.layout.item_notepad_card_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotepadListModel.ImgModel item) {
        Glide.with(getContext()).load(item.url)
                .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                .into((ImageView) holder.getView(R.id.imageView));
    }

    @Override
    public int getItemCount() {
        // Caps the row at three cells whatever the list size; NotepadCardAdapter shows the
        // remaining count in its badge.
        if (getData().size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }
}
