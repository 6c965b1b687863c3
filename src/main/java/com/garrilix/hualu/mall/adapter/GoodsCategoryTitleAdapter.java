/*
 * Draws a vertical list of category titles with one selected entry, whose index is kept in
 * position and changed through setSelected. Each bind wraps long names and marks the selected row
 * with bold white text and a visible shapeView. It also shapes every row's background from its
 * place relative to the selection: the selected row uses a lighter fill, and the rows directly
 * above and below it get a rounded bottom-right or top-right corner. Because the neighbours' look
 * depends on the selection, setSelected rebinds the whole list.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.GoodsCategoryTitleModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;

import java.util.List;

public class GoodsCategoryTitleAdapter extends BaseQuickAdapter<GoodsCategoryTitleModel, BaseViewHolder> {

    /**
     * Index of the selected row. It starts at 0, so the first row is selected until setSelected is
     * called, and it is never checked against the data size.
     */
    private int position;

    public GoodsCategoryTitleAdapter(@Nullable List<GoodsCategoryTitleModel> data) {
        super(R.layout.item_goods_category_title, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsCategoryTitleModel item) {
        RecyclerView.LayoutParams  params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the last row gets a 20dp bottom margin. Other rows are set to 0dp, so a recycled
        // view that was once the last row loses the margin.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 20f);
        } else {
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 0f);
        }
        helper.itemView.setLayoutParams(params);

        TextView title = helper.getView(R.id.title);
        // Names longer than two characters wrap after the second character
        if (item.name.length()>2){
            // The loop adds a line break right after index 1, so "ABCD" becomes "AB" on one line
            // and "CD" on the next. Names of one or two characters are shown unchanged.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < item.name.length(); i++) {
                if (i == 1){
                    buffer.append(item.name.charAt(i));
                    buffer.append("\n");
                }else {
                    buffer.append(item.name.charAt(i));
                }
            }
            helper.setText(R.id.title,buffer.toString());
        }else {
            helper.setText(R.id.title,item.name);
        }

        // The bold flag, the indicator and the colour are set in both branches, so a recycled view
        // never keeps the selected look.
        if (helper.getBindingAdapterPosition() == position) {
            title.getPaint().setFakeBoldText(true);
            helper.setVisible(R.id.shapeView, true);
            helper.setTextColor(R.id.title, Color.parseColor("#FFFFFF"));
        } else {
            helper.setVisible(R.id.shapeView, false);
            helper.setTextColor(R.id.title, Color.parseColor("#A1A1A1"));
            title.getPaint().setFakeBoldText(false);
        }
        ShapeConstraintLayout itemLayout = helper.getView(R.id.item);
        // The selected row uses #1F1F1F and every other row uses #0E0E0E. Only the rows directly
        // next to the selection get an 8dp corner. A selection at either end has a neighbour on
        // one side only, which is why the two edge branches exist; position 0 is tested first, so
        // a one-row list takes the first branch.
        if (position == 0) {
            if (helper.getBindingAdapterPosition() == 0) {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#1F1F1F"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(0)
                        .intoBackground();
            } else if (helper.getBindingAdapterPosition() == 1) {
                // With the first row selected, row 1 is its only neighbour and gets the rounded
                // top-right corner.
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(BGAQRCodeUtil.dp2px(getContext(), 8F))
                        .intoBackground();
            } else {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(0)
                        .intoBackground();
            }
        } else if (position == getData().size() - 1) {
            if (helper.getBindingAdapterPosition() == getData().size() - 1) {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#1F1F1F"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(0)
                        .intoBackground();
            } else if (helper.getBindingAdapterPosition() == getData().size() - 2) {
                // With the last row selected, the row just before it is its only neighbour and
                // gets the rounded bottom-right corner.
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(BGAQRCodeUtil.dp2px(getContext(), 8F))
                        .setTopRightRadius(0)
                        .intoBackground();
            } else {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(0)
                        .intoBackground();
            }
        } else {
            // General case, for example position 3: row 3 is lighter, row 2 has a rounded
            // bottom-right corner, row 4 has a rounded top-right corner, and every other row is
            // square.
            if (helper.getBindingAdapterPosition() == position) {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#1F1F1F"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(0)
                        .intoBackground();
            } else if (helper.getBindingAdapterPosition() == position - 1) {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(BGAQRCodeUtil.dp2px(getContext(), 8F))
                        .setTopRightRadius(0)
                        .intoBackground();
            } else if (helper.getBindingAdapterPosition() == position + 1) {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(BGAQRCodeUtil.dp2px(getContext(), 8F))
                        .intoBackground();
            } else {
                itemLayout.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0E0E0E"))
                        .setBottomRightRadius(0)
                        .setTopRightRadius(0)
                        .intoBackground();
            }
        }
    }


    /**
     * Stores the new index and calls notifyDataSetChanged. The old selection, the new one and the
     * neighbours of both all need their backgrounds redrawn.
     */
    public void setSelected(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the index last passed to setSelected, or 0 if it was never called.
     */
    public int getSelected() {
        return this.position;
    }

}
