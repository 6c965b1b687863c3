/*
 * Feeds a RecyclerView of media cards from a list of NewsChannelTable entries. An entry with a
 * null path is treated as a fixed add-image cell; any other entry is a removable picture or video.
 * Binding picks the image source, shows the play button only for videos, and shows the delete
 * control only for cells that have a path. Click, delete and touch handlers are attached during
 * binding only if the matching listener or drag callback was already set, so the setters must run
 * before cells are bound. Drag moves reorder the shared list in place, and callers read the new
 * order through getAdapterData.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.NewsChannelTable;
import com.garrilix.hualu.util.ItemDragHelperCallback;

import java.util.Collections;
import java.util.List;

public class NewsChannelAdapter
        extends RecyclerView.Adapter<NewsChannelAdapter.ChannelViewHolder>
        implements ItemDragHelperCallback.OnItemMoveListener {

    /**
     * Receives taps on a whole cell; while it is null, binding attaches no click handler.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Drag callback whose long-press switch is set on every touch; it stays null, and no touch
     * handler is attached, unless setItemDragHelperCallback is called.
     */
    private ItemDragHelperCallback mItemDragHelperCallback;

    private final Context context;
    /**
     * Held by reference, not copied, and reordered in place by onItemMove, so the caller's list
     * sees the new order.
     */
    private List<NewsChannelTable> mTables;
    private final LayoutInflater inflater;

    public NewsChannelAdapter(Context context, List<NewsChannelTable> tables) {
        this.context = context;
        this.mTables = tables;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback callback) {
        mItemDragHelperCallback = callback;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_channel_card, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        final NewsChannelTable tableBean = mTables.get(position);
        if (tableBean.path == null) {
            // Cancels any Glide load still aimed at this recycled ImageView, so it cannot later
            // overwrite the local resource set next.
            Glide.with(context).clear(holder.mImageView);
            holder.mImageView.setImageResource(tableBean.getImgRes());//没有路径，image加载不出来，只能显示本地资源
            holder.playerButton.setVisibility(View.GONE);//添加图片按钮没有播放暂停按钮
        } else {
            if (tableBean.isVideo()) {//如果是视频
                holder.playerButton.setVisibility(View.VISIBLE);//播放暂停按钮显示出来
                // For a video, Glide decodes a single frame as the thumbnail; frame takes
                // microseconds, so 1000000 selects the frame at one second.
                Glide.with(context)
                        .load(tableBean.path)
                        .apply(new RequestOptions().
                                frame(1000000)
                                .centerCrop())
                        .into(holder.mImageView);

            } else {
                holder.playerButton.setVisibility(View.GONE);//播放暂停按钮隐藏掉
                Glide.with(context).load(tableBean.path).into(holder.mImageView);
            }
        }

        // INVISIBLE rather than GONE, so the add cell keeps the delete control's space in its
        // layout.
        if (tableBean.path != null) {
            holder.mDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mDelete.setVisibility(View.INVISIBLE);
        }
        handleLongPress(holder, tableBean, position);
        handleOnClick(holder, tableBean, position);
        handleOnChildClick(holder, tableBean, position);
    }

    private void handleOnChildClick(final ChannelViewHolder holder, final NewsChannelTable channel, final int position) {
        if (mOnItemChildClickListener != null) {
            holder.mDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (channel.path != null) {
                        // The position is read at tap time from getLayoutPosition rather than the
                        // bound position, so it stays correct after drag moves that did not rebind
                        // the cell.
                        mOnItemChildClickListener.onItemChildClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    private void handleOnClick(final ChannelViewHolder holder, final NewsChannelTable channel, final int position) {
        if (mOnItemClickListener != null) {
            holder.mLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    private void handleLongPress(final ChannelViewHolder holder, final NewsChannelTable channel, final int position) {
        if (mItemDragHelperCallback != null) {
            holder.mLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On every touch, the drag callback's long press is enabled for cells with a
                    // path and disabled for the add cell; returning false leaves the event to the
                    // normal click and long-press handling.
                    mItemDragHelperCallback.setLongPressEnabled(channel.path != null);
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTables.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses the move when either end is an add cell, so fixed cells never change place;
        // returning false reports that nothing moved.
        if (isChannelFixed(fromPosition, toPosition)) {
            return false;
        }
        // Moves the item one step at a time, so every item in between shifts by one, which matches
        // notifyItemMoved. Moving 1 to 3 swaps (1,2) and then (2,3): the item ends at 3, and the
        // former items 2 and 3 end at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mTables, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mTables, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    private boolean isChannelFixed(int fromPosition, int toPosition) {
        // 只要有一项没有路径就不能拖动
        NewsChannelTable from_table_bean = mTables.get(fromPosition);
        NewsChannelTable to_table_bean = mTables.get(toPosition);
        return from_table_bean.path == null || to_table_bean.path == null;
    }

    public List<NewsChannelTable> getAdapterData() {
        return mTables;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * Caches the cell's four views once per inflated layout, so binding does no view lookups.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private RelativeLayout mDelete;
        private RelativeLayout mLayout;
        private ImageView playerButton;//播放暂停按钮

        public ChannelViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_channel_logo);
            mDelete = itemView.findViewById(R.id.delete);
            mLayout = itemView.findViewById(R.id.rl_root);
            playerButton = itemView.findViewById(R.id.playerButton);
        }

    }
}
