/*
 * Keeps the header pinned in a StickyHeadContainer in step with the list on each draw, working
 * only from adapter view types and the children's top edges. stickyPosition remembers which header
 * the container was last bound to, so onDataChange fires only when the pinned group changes. Any
 * adapter data change, an adapter swap, disabling or hiding resets it to NO_POSITION, which forces
 * a rebind on the next draw. The observer is registered lazily on whatever adapter onDraw finds.
 * Moving the container is left to the listener.
 */
package com.garrilix.hualu.stickylist;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Drives a {@link StickyHeadContainer} from a RecyclerView's scroll position. On every draw it
 * finds the last row of the header type at or above the first visible row; when that changes the
 * container is told to rebind, and the listener gets the push-up offset (0 when the next header is
 * not yet touching) or, when no header is above the top or the pinned header's own row still sits
 * below the top edge, onInVisible.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The decoration only reads its height and calls onDataChange; scrollChild and reset are left
     * to the listener.
     */
    private final StickyHeadContainer container;
    private final int stickyHeadType;
    private boolean enableStickyHead = true;
    private OnStickyChangeListener listener;
    /**
     * Adapter position of the header the container currently shows, or NO_POSITION when nothing is
     * bound or a rebind is due.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;
    /**
     * The adapter dataObserver is registered on, kept so the observer can be unregistered when the
     * RecyclerView gets another adapter.
     */
    private RecyclerView.Adapter<?> observedAdapter;
    /**
     * A data change can alter the pinned header's content even when its position number stays the
     * same, so every callback just invalidates stickyPosition.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            stickyPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            stickyPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            stickyPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            stickyPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            stickyPosition = RecyclerView.NO_POSITION;
        }
    };

    /**
     * @param stickyHeadType the adapter view type of the group header rows
     */
    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        this.container = container;
        this.stickyHeadType = stickyHeadType;
    }

    public void enableStickyHead(boolean enableStickyHead) {
        this.enableStickyHead = enableStickyHead;
        if (!enableStickyHead) {
            // Cleared so that enabling again rebinds the container.
            stickyPosition = RecyclerView.NO_POSITION;
        }
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Identity check on each draw: registers the observer on the first draw and moves it when
        // the RecyclerView's adapter is replaced.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            stickyPosition = RecyclerView.NO_POSITION;
        }
        int first = findFirstVisiblePosition(parent);
        // Also keeps getItemViewType from being asked about positions past the adapter's end.
        if (!enableStickyHead || adapter == null || first == RecyclerView.NO_POSITION || first >= adapter.getItemCount()) {
            hide();
            return;
        }
        int headPosition = RecyclerView.NO_POSITION;
        // Walks back from the first visible row toward 0; with headers at 0 and 7 and row 10 first
        // visible, it picks 7.
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyHeadType) {
                headPosition = i;
                break;
            }
        }
        if (headPosition == RecyclerView.NO_POSITION) {
            hide();
            return;
        }

        // Stays 0 unless the next header's top is within containerHeight of the top edge. With a
        // 120 px container and the next header at top 80, the offset is 80 - 120 = -40, sliding
        // the pinned copy up 40 px.
        int offset = 0;
        int containerHeight = container.getHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            if (position == headPosition && child.getTop() > 0) {
                // The real header row is still fully below the top edge.
                hide();
                return;
            }
            // Only the first later header found counts; the loop stops there whether or not it
            // overlaps.
            if (position > headPosition && adapter.getItemViewType(position) == stickyHeadType) {
                int top = child.getTop();
                if (top < containerHeight) {
                    offset = Math.min(0, top - containerHeight);
                }
                break;
            }
        }

        // Rebinding only on change avoids refilling the header views on every frame.
        if (headPosition != stickyPosition) {
            stickyPosition = headPosition;
            container.onDataChange(headPosition);
        }
        // Called on every visible draw, with 0 as well, so the listener can undo the translation
        // once a push-up ends.
        if (listener != null) {
            listener.onScrollable(offset);
        }
    }

    private void hide() {
        // Reset so the next time a header is pinned it always triggers onDataChange.
        stickyPosition = RecyclerView.NO_POSITION;
        if (listener != null) {
            listener.onInVisible();
        }
    }

    /**
     * For staggered grids this takes the smallest first-visible position across spans;
     * GridLayoutManager extends LinearLayoutManager and uses the first branch. Other managers use
     * child 0's adapter position, or NO_POSITION when the list has no children.
     */
    private static int findFirstVisiblePosition(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int min = RecyclerView.NO_POSITION;
            for (int p : positions) {
                if (p != RecyclerView.NO_POSITION && (min == RecyclerView.NO_POSITION || p < min)) {
                    min = p;
                }
            }
            return min;
        }
        if (parent.getChildCount() > 0) {
            return parent.getChildAdapterPosition(parent.getChildAt(0));
        }
        return RecyclerView.NO_POSITION;
    }
}
