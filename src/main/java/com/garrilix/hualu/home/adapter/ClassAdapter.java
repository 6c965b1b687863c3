/*
 * Renders one column of class slots as a nested list, with parentPosition choosing between two
 * colour palettes by its parity. Type 2 items show a class entry with its name and room. All other
 * items show an add slot, whose icon and outline appear only while isEdit is true. Margins give
 * the first item a small top gap and the last item a larger bottom gap.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.MultiItemClassModel;

import java.util.List;

public class ClassAdapter extends BaseMultiItemQuickAdapter<MultiItemClassModel, BaseViewHolder> {

    /**
     * Only the parity of parentPosition is used: even and odd parents get alternating palettes.
     */
    private int parentPosition;

    public ClassAdapter(List<MultiItemClassModel> data, int parentPosition) {
        super(data);
        this.parentPosition = parentPosition;
        // 1: empty slot, 2: class entry
        addItemType(1, R.layout.item_add_class);
        addItemType(2, R.layout.item_has_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemClassModel model) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Position 0 gets a 2dp top margin and the last position a 30dp bottom margin; with a
        // single item, both apply. Every branch writes a value because recycled holders keep their
        // old margins. For example, with 5 items, position 4 gets 0 on top and 30dp at the bottom.
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.topMargin = BGAQRCodeUtil.dp2px(getContext(), 2);
        } else {
            layoutParams.topMargin = 0;
        }
        if (holder.getBindingAdapterPosition() == getData().size() - 1) {
            layoutParams.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 30);
        } else {
            layoutParams.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 0);
        }
        holder.itemView.setLayoutParams(layoutParams);

        ShapeConstraintLayout root = holder.getView(R.id.shapeConstraintLayout);
        // Any type other than 2 takes the add-slot branch.
        if (holder.getItemViewType() == 2){
            if (parentPosition % 2 == 0){
                holder.setTextColor(R.id.className, Color.parseColor("#B6E5AB"));
                root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#304154")).intoBackground();
            }else {
                holder.setTextColor(R.id.className, Color.parseColor("#EAEDF0"));
                root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();
            }
            holder.setText(R.id.className, model.classData.className);
            holder.setText(R.id.address, model.classData.classRoom);
        } else {
            TextView addIcon = holder.getView(R.id.addIcon);
            if (parentPosition % 2 == 0){
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.a_kechengbiao_icon_tianjiakecheng_dan), null, null);
                holder.setTextColor(R.id.addIcon, Color.parseColor("#B6E5AB"));
            }else {
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.a_kechengbiao_icon_tianjiakecheng_shuang), null, null);
                holder.setTextColor(R.id.addIcon, Color.parseColor("#99C6EC"));
            }
            // In edit mode, the slot shows the add icon and a stroke in a contrasting colour.
            // Outside edit mode, the stroke equals the fill, so no outline is visible.
            if (model.isEdit){
                holder.setGone(R.id.addIcon, false);
                if (parentPosition % 2 == 0){
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#36494B")).setStrokeColor(Color.parseColor("#B6E5AB")).intoBackground();
                }else {
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#304154")).setStrokeColor(Color.parseColor("#83ABCD")).intoBackground();
                }
            } else {
                // The icon's drawable is removed as well as the view being hidden. The parity
                // branch above sets it again on every bind.
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.setGone(R.id.addIcon, true);
                if (parentPosition % 2 == 0){
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#233143")).setStrokeColor(Color.parseColor("#233143")).intoBackground();
                }else {
                    root.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1B2B3F")).setStrokeColor(Color.parseColor("#1B2B3F")).intoBackground();
                }
            }
        }
    }
}
