/*
 * Renders each MyCollectionModel.CompilationModel as a row with avatar, user name, collect title
 * and a count label. Each row also holds a horizontal nested RecyclerView of the item's imgJson
 * previews, shown by a fresh CollectionCompilationListImgAdapter. A tap on any preview is passed
 * to the single OnImageItemClickListener with only the outer row's position, not which preview was
 * tapped. The listener field is read at click time, so it can be set before or after rows bind.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.MyCollectionModel;

import java.util.List;

public class CollectionCompilationAdapter extends BaseQuickAdapter<MyCollectionModel.CompilationModel, BaseViewHolder> {
    public CollectionCompilationAdapter(List<MyCollectionModel.CompilationModel> circlesModelList) {
        super(R.layout.item_collection_compilation, circlesModelList);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionModel.CompilationModel item) {
        ImageView headImg = holder.getView(R.id.headImg);
        // The quexing_icon_nv mipmap fills the avatar while loading and on failure.
        Glide.with(getContext()).load(item.headImg).dontAnimate()
                .apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv))
                .into(headImg);
        holder.setText(R.id.name, item.userName);
        holder.setText(R.id.compilationName, item.collectTitle);
        // The count label is countNum followed by a fixed suffix, so 5 gives "5个内容".
        holder.setText(R.id.count, item.countNum+"个内容");

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are built on every bind, recycled rows included,
        // so the strip always shows the current item's imgJson and not a previous row's.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        CollectionCompilationListImgAdapter adapter = new CollectionCompilationListImgAdapter(item.imgJson);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With nested scrolling off, the inner horizontal list does not join in the outer list's
        // nested scroll handling.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (listener!=null){
                    // The row position is read when the tap happens rather than captured at bind,
                    // so it follows later inserts or removals. It is RecyclerView.NO_POSITION (-1)
                    // if the row is no longer bound.
                    listener.onItemClick(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives preview taps from every row; it is null until setOnImageItemClickListener is
     * called, and taps are dropped while it is null.
     */
    private OnImageItemClickListener listener;

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener){
        this.listener = onImageItemClickListener;
    }

    /**
     * Callback carrying the outer compilation row's adapter position for a tapped preview.
     */
    public interface OnImageItemClickListener{
        void onItemClick(int position);
    }
}
