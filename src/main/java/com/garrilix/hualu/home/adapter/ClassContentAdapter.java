/*
 * Shows one column per day, each holding a vertical inner list of ClassAdapter cells, and keeps
 * every inner list at the same vertical scroll. initRecyclerView enrols a list in observerList and
 * restores the last shared position. It also stops all enrolled lists on a new touch and attaches
 * a scroll listener that pushes the source list's first visible position and edge to every other
 * enrolled list. convert calls it for each inner list it binds, and the constructor calls it for
 * the list it is given. Clicks on inner cells go to OnItemEditListener: type 1 cells to onEdit,
 * others to onDetail.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassContentModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.HashSet;
import java.util.List;

public class ClassContentAdapter extends BaseQuickAdapter<ClassContentModel, BaseViewHolder> {
    /**
     * Optional; while it is null, clicks on inner cells do nothing.
     */
    private OnItemEditListener editListener;

    /**
     * Every list passed to initRecyclerView. A set, so rebinding the same RecyclerView registers
     * it once. An entry is removed when its view is recycled.
     */
    private HashSet<RecyclerView> observerList = new HashSet<>();

    /**
     * Last first-visible position and that child's bottom edge written by a sync, both -1 until
     * the first one; initRecyclerView reads them to line up lists bound later.
     */
    private int firstPos = -1;
    private int firstOffset = -1;

    public void setOnItemEditListener(OnItemEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * The given list joins the sync group; its layout manager must be a LinearLayoutManager or
     * null, since initRecyclerView casts it.
     */
    public ClassContentAdapter(List<ClassContentModel> dataList, RecyclerView recyclerView) {
        super(R.layout.item_class_content, dataList);
        initRecyclerView(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassContentModel classContentModel) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first column gets a 2dp left margin; the others are set back to 0 because holders
        // are reused.
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 2);
        } else {
            layoutParams.leftMargin = 0;

        }
        holder.itemView.setLayoutParams(layoutParams);

        holder.setText(R.id.shapeText, DateUtil.getWeekToString(classContentModel.dayOfWeek));
        holder.setText(R.id.date, classContentModel.date);
        // The last two columns, positions 5 and 6 when there are seven, are greyed; the rest
        // alternate by position parity, with even positions taking the first colour pair.
        if (holder.getBindingAdapterPosition() == getData().size() - 1 || holder.getBindingAdapterPosition() == getData().size() - 2) {
            holder.setBackgroundColor(R.id.week, Color.parseColor("#222D3E"));
            holder.setTextColor(R.id.shapeText,Color.parseColor("#90969E"));
        }else {
            if (holder.getBindingAdapterPosition() % 2 == 0) {
                holder.setBackgroundColor(R.id.week, Color.parseColor("#304154"));
                holder.setTextColor(R.id.shapeText,Color.parseColor("#B6E5AB"));

            } else {
                holder.setBackgroundColor(R.id.week, Color.parseColor("#4D355C7D"));
                holder.setTextColor(R.id.shapeText,Color.parseColor("#99C6EC"));
            }
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // A new adapter is made on each bind and given this column's position.
        ClassAdapter classAdapter = new ClassAdapter(classContentModel.multiItemClassModelList, holder.getBindingAdapterPosition());
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (editListener != null) {
                        if (classContentModel.multiItemClassModelList.get(position).getItemType() == 1) {
                            // Both ids are read at click time: the column's current position and
                            // the row within multiItemClassModelList.
                            editListener.onEdit(classAdapter, holder.getBindingAdapterPosition(), position);
                        } else {
                            editListener.onDetail(classAdapter, holder.getBindingAdapterPosition(), position);
                        }
                    }
                }
        );
        // Called after the layout manager is set, so the restore step can scroll this inner list
        // to the shared position.
        initRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Dropping the recycled list keeps the sync loop from scrolling views that are no longer
        // bound.
        observerList.remove(holder.getView(R.id.recyclerView));
    }

    public void initRecyclerView(RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The shared scroll is restored only when a sync has stored a position of 0 or more and a
        // positive offset.
        if (layoutManager != null && firstPos >= 0 &&
                firstOffset > 0) {

            // Worked example: firstPos 3 and firstOffset 40 place item 4 with its top 40px down,
            // right under item 3's bottom edge as seen in the source list.
            layoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset);

        }
        observerList.add(recyclerView);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a new touch stops every linked list from scrolling
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        for (RecyclerView otherRecyclerView : observerList
                        ) {
                            otherRecyclerView.stopScroll();
                        }
                        break;
                }
                // Returning false leaves the touch to the list's own scrolling.
                return false;
            }
        });
        // The listener from an earlier bind is kept under this tag and removed first, so each list
        // carries a single sync listener.
        Object oldListener = recyclerView.getTag(R.id.recyclerView);
        if (oldListener instanceof RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) oldListener);
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // keep the other lists at the same position and offset
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.getChildAt(0);
                // An empty list has no child, so nothing is synced; otherwise child 0's decorated
                // bottom, item decorations included, becomes the offset for the next item.
                if (view != null) {
                    int offset = layoutManager.getDecoratedBottom(view);
                    for (RecyclerView otherRecyclerView : observerList
                    ) {
                        if (recyclerView != otherRecyclerView) {
                            LinearLayoutManager otherLayoutmanager = (LinearLayoutManager) otherRecyclerView.getLayoutManager();
                            if (otherLayoutmanager != null) {
                                // The shared values are updated only when at least one other list
                                // has a layout manager.
                                firstPos = findFirstVisibleItemPosition;
                                firstOffset = offset;
                                otherLayoutmanager.scrollToPositionWithOffset(firstPos + 1, offset);

                            }

                        }
                    }

                }

            }

        };
        recyclerView.setTag(R.id.recyclerView, scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public interface OnItemEditListener {
        void onEdit(ClassAdapter adapter, int parentPosition, int position);

        void onDetail(ClassAdapter adapter, int parentPosition, int position);
    }
}
