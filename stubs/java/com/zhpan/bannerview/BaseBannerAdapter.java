/*
 * Stand-in for BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:bannerviewpager), which is
 * not served on Maven Central.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of banner pages. When looping, the pager sees {@link #LOOP_PAGE_COUNT} pages that map
 * onto the data by position modulo its size; subclasses always get real positions.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** Page count the pager sees while looping. */
    static final int LOOP_PAGE_COUNT = 10000;

    protected final List<T> mList = new ArrayList<>();
    private boolean canLoop;
    private BannerViewPager.OnPageClickListener pageClickListener;

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 requires pages that fill it.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        final int real = getRealPosition(position);
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, real);
            }
        });
        bindData(holder, mList.get(real), real, mList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return isLooping() ? LOOP_PAGE_COUNT : mList.size();
    }

    /**
     * Fills one page.
     *
     * @param position real position in the data
     * @param pageSize size of the data
     */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    /** Layout of the pages of this view type. */
    public abstract int getLayoutId(int viewType);

    /** View type of the page at the real position. */
    protected int getViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mList;
    }

    public int getListSize() {
        return mList.size();
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    boolean isLooping() {
        return canLoop && mList.size() > 1;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    int getRealPosition(int position) {
        int size = mList.size();
        return size == 0 ? 0 : position % size;
    }
}
