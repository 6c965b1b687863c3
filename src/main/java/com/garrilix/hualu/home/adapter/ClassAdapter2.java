/*
 * Binds class slots for the item_add_class2 / item_has_class2 layouts. Every row gets a numbered
 * title from its position. Class entries show the time range, name and room. Add slots show an
 * icon and outline only in edit mode. The parentPosition given at construction picks one of two
 * palettes by parity, covering backgrounds, text and icons.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.MultiItemClassModel;

import java.util.List;

public class ClassAdapter2 extends BaseMultiItemQuickAdapter<MultiItemClassModel, BaseViewHolder> {

    private int parentPosition;

    public ClassAdapter2(List<MultiItemClassModel> data, int parentPosition) {
        super(data);
        this.parentPosition = parentPosition;
        // 1: empty slot, 2: class entry
        addItemType(1, R.layout.item_add_class2);
        addItemType(2, R.layout.item_has_class2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemClassModel model) {
        // The label is built from the 1-based position, so position 0 reads as slot 1. It is set
        // only here, so rows shifted by an insert keep their old numbers until they are bound
        // again.
        holder.setText(R.id.title, "第" + (holder.getBindingAdapterPosition() + 1) + "节");
        // Class entries colour the whole item background, not a shape view, with the fill chosen
        // by parity.
        if (holder.getItemViewType() == 2){
            if (parentPosition % 2 == 0){
                holder.itemView.setBackgroundColor(Color.parseColor("#36494B"));
                holder.setTextColor(R.id.className, Color.parseColor("#B6E5AB"));
            }else {
                holder.itemView.setBackgroundColor(Color.parseColor("#1F344B"));
                holder.setTextColor(R.id.className, Color.parseColor("#95C1E6"));
            }
            // Start and end times are joined with a hyphen exactly as stored.
            holder.setText(R.id.time, model.classData.startTime + "-" + model.classData.endTime);
            holder.setText(R.id.className, model.classData.className);
            holder.setText(R.id.address, model.classData.classRoom);
        } else {
            ShapeConstraintLayout root = holder.getView(R.id.shapeView);
            TextView addIcon = holder.getView(R.id.addIcon);
            if (parentPosition % 2 == 0){
                holder.setTextColor(R.id.addIcon, Color.parseColor("#B6E5AB"));
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.b_kechengbiao_icon_tianjiakecheng_dan), null, null);
            }else {
                holder.setTextColor(R.id.addIcon, Color.parseColor("#95C1E6"));
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.b_kechengbiao_icon_tianjiakecheng_shuang), null, null);
            }
            // Edit mode shows the add icon and draws a stroke in the palette's text colour.
            // Otherwise the icon is hidden and the stroke equals the fill, so the outline
            // disappears.
            if (model.isEdit){
                holder.setGone(R.id.addIcon, false);
                if (parentPosition % 2 == 0){
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#36494B")).setStrokeColor(Color.parseColor("#B6E5AB")).intoBackground();
                }else {
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1F344B")).setStrokeColor(Color.parseColor("#95C1E6")).intoBackground();
                }
            } else {
                holder.setGone(R.id.addIcon, true);
                if (parentPosition % 2 == 0){
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#36494B")).setStrokeColor(Color.parseColor("#36494B")).intoBackground();
                }else {
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1F344B")).setStrokeColor(Color.parseColor("#1F344B")).intoBackground();
                }
            }
        }
    }
}
