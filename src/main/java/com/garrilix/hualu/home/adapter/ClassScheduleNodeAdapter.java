/*
 * Builds the schedule as a node tree with week headers and class rows. Each node's class is mapped
 * to a view type, the two providers bind those types, and the type-1 header rows are handed to
 * FullSpanUtil both on attach to the list and on each holder attach.
 */
package com.garrilix.hualu.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.FirstWeekNode;
import com.garrilix.hualu.home.model.SecondClassNode;
import com.garrilix.hualu.stickylist.FullSpanUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ClassScheduleNodeAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public ClassScheduleNodeAdapter() {
        super();
        WeekProvider weekProvider = new WeekProvider();
        // The week provider reports clicks on its imageView as child clicks. It must be configured
        // before it is added.
        weekProvider.addChildClickViewIds(R.id.imageView);
        addNodeProvider(weekProvider);
        addNodeProvider(new ClassProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstWeekNode) {
            return 1;
        } else if (node instanceof SecondClassNode) {
            return 2;
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // View type 1 is passed here, which is the type given to FirstWeekNode rows. The same
        // value is passed again in onViewAttachedToWindow for each holder.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
