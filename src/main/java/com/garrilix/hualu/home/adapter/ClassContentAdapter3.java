/*
 * Shows one row per day with its weekday name and date, and a four-column grid of ClassAdapter3
 * cells built from the day's nodeList. The row background and the grid's empty view both alternate
 * by position parity, and the weekday text is grey on the last two rows.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

/**
 * 周一到周日
 */
public class ClassContentAdapter3 extends BaseQuickAdapter<ClassFormDetailModel.ClassFormDetailData, BaseViewHolder> {

    public ClassContentAdapter3(List<ClassFormDetailModel.ClassFormDetailData> dataList) {
        super(R.layout.item_class_content3, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassFormDetailModel.ClassFormDetailData item) {

        holder.setText(R.id.week, DateUtil.getWeekToString(item.dayOfWeek));
        holder.setText(R.id.date, item.date);
        ShapeLinearLayout shapeLinearLayout = holder.getView(R.id.shapeView);
        if (holder.getBindingAdapterPosition() % 2 == 0) {
            shapeLinearLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#567063")).intoBackground();
        } else {
            shapeLinearLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();

        }

        // The last two positions, 5 and 6 of seven, get grey weekday text.
        if (holder.getBindingAdapterPosition() == getData().size() - 1 || holder.getBindingAdapterPosition() == getData().size() - 2) {
            holder.setTextColor(R.id.week, Color.parseColor("#90969E"));
        } else {
            holder.setTextColor(R.id.week, Color.parseColor("#FFFFFF"));
        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Four cells per grid row: six nodes fill one row of four and a second row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ClassAdapter3 classAdapter3 = new ClassAdapter3(item.nodeList);

        // A fresh empty view is inflated on each bind and is shown when nodeList has no items.
        View noClassView2 = View.inflate(getContext(), R.layout.empty_view_noclass2, null);
        TextView empty = noClassView2.findViewById(R.id.empty);
        // Odd positions use the colour pair ClassAdapter3 uses for even days, and even positions
        // the pair it uses for odd days.
        if(holder.getBindingAdapterPosition()%2==1){
            empty.setBackgroundColor(Color.parseColor("#1F344B"));
            empty.setTextColor(Color.parseColor("#95C1E6"));
        }else{
            empty.setBackgroundColor(Color.parseColor("#36494B"));
            empty.setTextColor(Color.parseColor("#B6E5AB"));
        }
        classAdapter3.setEmptyView(noClassView2);
        recyclerView.setAdapter(classAdapter3);

    }


}
