package com.garrilix.hualu.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of one level's {@link LinkageItem}s in a cascading picker, with one selected entry. A
 * subclass supplies the row view and shows an entry selected or not; a tap selects the entry and
 * reports it.
 */
public abstract class BaseLinkageItemAdapter extends RecyclerView.Adapter<BaseLinkageItemAdapter.ViewHolder> {

    private final Context context;
    private final List<LinkageItem> data = new ArrayList<>();
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnItemClickListener onItemClickListener;

    public BaseLinkageItemAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the entries (null clears them) and clears the selection.
     */
    public void setData(List<LinkageItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public List<LinkageItem> getData() {
        return data;
    }

    public LinkageItem getItem(int position) {
        return data.get(position);
    }

    /**
     * Position of the selected entry, or RecyclerView.NO_POSITION.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old != RecyclerView.NO_POSITION) {
            notifyItemChanged(old);
        }
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Creates the view of one row.
     */
    protected abstract View onCreateItemView(@NonNull ViewGroup parent);

    /**
     * Shows item in the row view, marked as selected or not.
     */
    protected abstract void onBindItemView(@NonNull View itemView, LinkageItem item, boolean selected);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(onCreateItemView(parent));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPosition(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, position, data.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindItemView(holder.itemView, data.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseLinkageItemAdapter adapter, int position, LinkageItem item);
    }
}
