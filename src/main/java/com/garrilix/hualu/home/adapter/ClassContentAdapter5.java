/*
 * Lays out one column per day in a horizontal list, each holding its own vertical RecyclerView of
 * classes, and keeps every inner list scrolled to the same spot. Every list passed to
 * initRecyclerView joins observerList; this includes the list given to the constructor and each
 * inner list bound in convert. When any of them scrolls, its first visible position and that
 * item's bottom edge are stored in firstPos and firstOffset, and every other list jumps to match.
 * A newly bound list restores the stored values, and a recycled one leaves the set.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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

public class ClassContentAdapter5 extends BaseQuickAdapter<ClassContentModel, BaseViewHolder> {
    /**
     * Every list kept in sync. A list is added on each bind and removed when its view is recycled;
     * the set holds each view instance only once.
     */
    private HashSet<RecyclerView> observerList = new HashSet<>();
    /**
     * Last scroll state recorded from any synced list: the adapter position of its first visible
     * item and the bottom edge of that item's view in pixels. A value of -1 means nothing has been
     * recorded yet, so no restore happens.
     */
    private int firstPos = -1;
    private int firstOffset = -1;

    /**
     * The list passed in joins the synced set at once. Its layout manager must be a
     * LinearLayoutManager or null, because initRecyclerView casts it.
     */
    public ClassContentAdapter5(List<ClassContentModel> data, RecyclerView recyclerView) {
        super(R.layout.item_class_content, data);

        initRecyclerView(recyclerView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassContentModel classContentModel) {
        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // Only the first column gets a 2dp left margin. Other columns are reset to 0 because a
        // reused holder would otherwise keep the margin from its last bind.
        if (baseViewHolder.getBindingAdapterPosition() == 0) {
            params.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 2);
        } else {
            params.leftMargin = 0;
        }
        baseViewHolder.itemView.setLayoutParams(params);

        //星期
        baseViewHolder.setText(R.id.shapeText, DateUtil.getWeekToString(classContentModel.dayOfWeek));
        //日期
        baseViewHolder.setText(R.id.date, classContentModel.date);

        // The last two columns get one fixed color pair, and the others alternate by parity. For
        // example, with 7 days, positions 5 and 6 take the first branch, 0, 2 and 4 take the even
        // colors, and 1 and 3 take the odd colors.
        if (baseViewHolder.getBindingAdapterPosition() == getData().size() - 1 || baseViewHolder.getBindingAdapterPosition() == getData().size() - 2) {
            baseViewHolder.setBackgroundColor(R.id.week, Color.parseColor("#222D3E"));
            baseViewHolder.setTextColor(R.id.shapeText, Color.parseColor("#90969E"));
        } else {
            if (baseViewHolder.getBindingAdapterPosition() % 2 == 0) {
                baseViewHolder.setBackgroundColor(R.id.week, Color.parseColor("#304154"));
                baseViewHolder.setTextColor(R.id.shapeText, Color.parseColor("#B6E5AB"));
            } else {
                baseViewHolder.setBackgroundColor(R.id.week, Color.parseColor("#4D355C7D"));
                baseViewHolder.setTextColor(R.id.shapeText, Color.parseColor("#99C6EC"));
            }
        }

        // Each bind gives the inner list a fresh layout manager and a fresh ClassAdapter5 built
        // from this day's classes and its position. The list is then registered, so it jumps to
        // the recorded scroll before it joins syncing.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        ClassAdapter5 adapter = new ClassAdapter5(classContentModel.multiItemClassModelList, baseViewHolder.getBindingAdapterPosition());
        recyclerView.setAdapter(adapter);

        initRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops the inner list so scroll and touch events stop driving a view that no longer shows
        // a column. Its next bind adds it back.
        observerList.remove(holder.getView(R.id.recyclerView));
    }

    public void initRecyclerView(RecyclerView mRecyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (null != linearLayoutManager) {
            // Restores only once a scroll has been recorded, i.e. neither value is still -1.
            if (firstPos >= 0 && firstOffset >= 0) {
                /**
                 * 滑动到记录的位置，位置同样加1
                 */
                linearLayoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset);
            }
        }
        //添加到同步滑动的列表
        observerList.add(mRecyclerView);
        //监听触摸
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event for the RecyclerView itself to handle. The
                // listener only adds one thing: when a first or extra finger goes down, every
                // synced list stops, so a fling still running in one list halts when another is
                // grabbed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        //当down和poindown的时候，停止所有的RecyclerView的滑动
                        for (RecyclerView recyclerView : observerList) {
                            recyclerView.stopScroll();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });

        //添加滑动监听
        RecyclerView.OnScrollListener oldListener = (RecyclerView.OnScrollListener) mRecyclerView.getTag(R.id.recyclerView);
        if (oldListener != null) {
            mRecyclerView.removeOnScrollListener(oldListener);
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other lists are scrolled so the item after the first visible one starts
                // where that item ends. For example, if item 3 is first and its bottom is at 40px,
                // each other list gets scrollToPositionWithOffset(4, 40), which places item 4's
                // top 40px down, matching this list when items have no gap between them.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见view的位置
                int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = mLayoutManager.getChildAt(0);
                if (null != firstVisiableChildView) {
                    int firstItemLeft = mLayoutManager.getDecoratedBottom(firstVisiableChildView);
                    //如果这不是我们拖动的RecyclerView，那么就把他滑动到与正在拖动的RecyclerView一样的位置，实现同步的重点
                    for (RecyclerView recyclerView1 : observerList) {
                        // Skips the list that is scrolling. The recorded values are written only
                        // when at least one other synced list has a layout manager.
                        if (recyclerView != recyclerView1) {
                            //得到另外RecyclerView的LayoutManager
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
                            if (null != layoutManager) {
                                //记录正在拖动的RecyclerView位置和距离，以便更新的时候滑动
                                firstPos = firstItemPosition;
                                firstOffset = firstItemLeft;
                                //同步到记录的位置，位置加1
                                layoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset);
                            }
                        }
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setTag(R.id.recyclerView, scrollListener);
    }
}
