/*
 * Binds the cells of one column: type 1 items use the add-class layout and type 2 items the
 * has-class layout, both registered in the constructor. The column's parentPosition is fixed at
 * construction, and its parity picks one of two palettes, so neighbouring columns alternate. Every
 * bind also resets the row's top and bottom margins, so the first cell sits 2dp from the top and
 * the last leaves 30dp below it.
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

/**
 * 一维排列
 */
public class ClassAdapter5 extends BaseMultiItemQuickAdapter<MultiItemClassModel, BaseViewHolder> {
    /**
     * Position of the enclosing column in its parent list; only its parity is read.
     */
    private int parentPosition;

    public ClassAdapter5(List<MultiItemClassModel> dataList, int parentPosition) {
        super(dataList);
        this.parentPosition = parentPosition;
        // Items are expected to be type 1 or 2; convert treats any type other than 2 like type 1.
        addItemType(1, R.layout.item_add_class);
        addItemType(2, R.layout.item_has_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemClassModel item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Both margins are written on every bind, including the zero cases, because holders are
        // reused and would keep a margin set for another position.
        if (helper.getBindingAdapterPosition() == 0) {
            layoutParams.topMargin = BGAQRCodeUtil.dp2px(getContext(), 2);
        } else {
            layoutParams.topMargin = 0;

        }
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            layoutParams.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 30);
        } else {
            layoutParams.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 0);

        }
        helper.itemView.setLayoutParams(layoutParams);

        ShapeConstraintLayout shapeConstraintLayout = helper.getView(R.id.shapeConstraintLayout);
        // Filled cells show the class name and room from item.classData, which must be non-null
        // for type 2 items.
        if (helper.getItemViewType() == 2) {
            if (parentPosition % 2 == 0) {
                helper.setTextColor(R.id.className, Color.parseColor("#B6E5AB"));
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#304154")).intoBackground();

            } else {
                helper.setTextColor(R.id.className, Color.parseColor("#EAEDF0"));
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();

            }
            helper.setText(R.id.className, item.classData.className);
            helper.setText(R.id.address, item.classData.classRoom);


        } else {

            TextView addIcon = helper.getView(R.id.addIcon);
            if (parentPosition % 2 == 0) {
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.a_kechengbiao_icon_tianjiakecheng_dan), null, null);
                helper.setTextColor(R.id.addIcon, Color.parseColor("#B6E5AB"));

            } else {
                addIcon.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.a_kechengbiao_icon_tianjiakecheng_shuang), null, null);
                helper.setTextColor(R.id.addIcon, Color.parseColor("#99C6EC"));

            }
            addIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            helper.setGone(R.id.addIcon, true);
            // Solid and stroke use the same colour, so the empty slot shows no separate border;
            // even columns take the first shade and odd columns the second.
            if (parentPosition % 2 == 0) {
                shapeConstraintLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#233143"))
                        .setStrokeColor(Color.parseColor("#233143"))
                        .intoBackground();
            } else {
                shapeConstraintLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#1B2B3F"))
                        .setStrokeColor(Color.parseColor("#1B2B3F"))
                        .intoBackground();

            }
        }

    }
}
