/*
 * Shows badge groups as rows. Each row has a title built from levelTitle and a nested three-column
 * grid of BadgeListAdapter cells for levelData. Taps in the grid go to optional listeners along
 * with the outer row position and the inner cell position. A receiveButton tap goes to
 * OnReceiveBadgeListener, and a tap on the cell itself goes to OnBadgeTaskListener. A null
 * listener means the tap is ignored.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.BadgeListModel;
import com.garrilix.hualu.util.XClickUtil;

import java.util.List;

public class BadgeListAdapter2 extends BaseQuickAdapter<BadgeListModel.BadgeEntry, BaseViewHolder> {
    public OnReceiveBadgeListener onReceiveBadgeListener;

    public void setOnReceiveBadgeListener(OnReceiveBadgeListener onReceiveBadgeListener) {
        this.onReceiveBadgeListener = onReceiveBadgeListener;
    }

    public OnBadgeTaskListener onBadgeTaskListener;

    public void setOnBadgeTaskListener(OnBadgeTaskListener onBadgeTaskListener) {
        this.onBadgeTaskListener = onBadgeTaskListener;
    }

    public BadgeListAdapter2(List<BadgeListModel.BadgeEntry> data) {
        super(R.layout.item_badge_list2,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BadgeListModel.BadgeEntry data) {
        holder.setText(R.id.title,data.levelTitle+"徽章");
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are built on every bind. This way a recycled row
        // never keeps the grid of the group it showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        BadgeListAdapter badgeListAdapter = new BadgeListAdapter(data.levelData);
        // receiveButton must be registered as a child click view, or the child click listener
        // below never receives its taps.
        badgeListAdapter.addChildClickViewIds(R.id.receiveButton);
        recyclerView.setAdapter(badgeListAdapter);
        badgeListAdapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(false);

        badgeListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (onReceiveBadgeListener != null) {
                    //防止短时间内多次点击 1000ms
                    if (XClickUtil.isFastDoubleClick(view,1000)) {
                        // The row position is read at click time rather than captured at bind
                        // time, so it reflects the row's current place. The callback fires only
                        // when XClickUtil.isFastDoubleClick(view, 1000) returns true.
                        onReceiveBadgeListener.receiveBadge(holder.getBindingAdapterPosition(),position);
                    }
                }
            }
        });
        badgeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (onBadgeTaskListener != null) {
                    if (XClickUtil.isFastDoubleClick(view,1000)) {
                        onBadgeTaskListener.badgeTask(holder.getBindingAdapterPosition(),i);
                    }
                }
            }
        });


    }


    public interface OnReceiveBadgeListener {
        void receiveBadge(int on,int tn);
    }

    public interface OnBadgeTaskListener {
        void badgeTask(int on,int tn);
    }
}
