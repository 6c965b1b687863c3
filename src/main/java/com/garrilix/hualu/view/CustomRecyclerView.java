/*
 * RecyclerView that decides on each move whether to keep a drag or hand it to its parent. It bases
 * the choice on the drag's main axis and on whether the list can still scroll that way.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private int startX,startY;
    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept in fields, so every MOVE is measured from the DOWN
                // position rather than from the previous move.
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Claims the gesture at once, so the parent cannot take it before the first MOVE
                // is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // 判断左右滑动和上下滑动
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {//左右滑动

                    // The direction is start minus end. Dragging left from x=300 to x=200 gives
                    // +100, which asks whether the content can scroll further; if it cannot, the
                    // parent is allowed to intercept.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {//上下滑动

                    // Equal horizontal and vertical distances land here, so a tie is treated as a
                    // vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Drops the claim when the gesture ends, so the parent handles the next gesture
                // normally.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


}
