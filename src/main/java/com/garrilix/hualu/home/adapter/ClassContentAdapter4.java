/*
 * Shows one column per day with its weekday header, date and a vertical list of ClassAdapter4 rows
 * built from nodeList. Colour is chosen by dayOfWeek rather than by position: days 6 and 7 are
 * greyed in both the header and the empty view, and other days alternate by parity. The empty view
 * is inflated fresh on each bind and shows when nodeList is empty.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

/**
 * 周一到周日
 */
public class ClassContentAdapter4 extends BaseQuickAdapter<ClassFormDetailModel.ClassFormDetailData, BaseViewHolder> {

    public ClassContentAdapter4(List<ClassFormDetailModel.ClassFormDetailData> dataList) {
        super(R.layout.item_class_content4, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassFormDetailModel.ClassFormDetailData item) {

        ShapeConstraintLayout shapeConstraintLayout = holder.getView(R.id.weekLayout);
        // Days 6 and 7 share one grey treatment; for days 1 to 5, odd days take the first header
        // shade and even days the second.
        if (item.dayOfWeek == 6 || item.dayOfWeek == 7) {
            holder.setTextColor(R.id.week, Color.parseColor("#90969E"));
            shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#222D3E")).intoBackground();
        } else {
            holder.setTextColor(R.id.week, Color.parseColor("#FFFFFF"));
            if (item.dayOfWeek % 2 == 1) {
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#567063")).intoBackground();

            } else {
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();
            }

        }
        holder.setText(R.id.week, DateUtil.getWeekToString(item.dayOfWeek));
        holder.setText(R.id.date, item.date);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // ClassAdapter4 binds at most 12 of these records and numbers them by row.
        ClassAdapter4 classAdapter2 = new ClassAdapter4(item.nodeList);
        View noClassView = View.inflate(getContext(), R.layout.empty_view_noclass, null);
        TextView empty = noClassView.findViewById(R.id.empty);
        // Empty-view colours follow the same day rules; for days 1 to 5 they match the pairing
        // ClassAdapter4 uses for its rows, with even days taking the second palette and odd days
        // the first.
        if (item.dayOfWeek == 6 || item.dayOfWeek == 7) {
            empty.setBackgroundColor(Color.parseColor("#222D3E"));
            empty.setTextColor(Color.parseColor("#8D959F"));
        } else {
            if (item.dayOfWeek % 2 == 0) {
                empty.setBackgroundColor(Color.parseColor("#1F344B"));
                empty.setTextColor(Color.parseColor("#95C1E6"));
            } else {
                empty.setBackgroundColor(Color.parseColor("#36494B"));
                empty.setTextColor(Color.parseColor("#B6E5AB"));
            }
        }
        classAdapter2.setEmptyView(noClassView);
        recyclerView.setAdapter(classAdapter2);
    }


}
