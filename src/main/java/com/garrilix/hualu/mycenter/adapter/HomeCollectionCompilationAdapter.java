/*
 * Binds collected compilations; each row holds a title, the author's avatar and name, and a
 * horizontal strip of images from a nested CollectionCompilationImgAdapter. A tap on any image in
 * the strip is reported through OnImageItemClickListener with the outer row's position. Callers
 * therefore learn which compilation was tapped, not which image.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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

public class HomeCollectionCompilationAdapter extends BaseQuickAdapter<MyCollectionModel.CompilationModel, BaseViewHolder> {
    public HomeCollectionCompilationAdapter(@Nullable List<MyCollectionModel.CompilationModel> data) {
        super(R.layout.item_home_collection_compilation, data);
    }

    /**
     * Optional; while null, image taps are ignored.
     */
    private OnImageItemClickListener listener;

    public void setOnImageItemClickListener(OnImageItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the outer row's binding position, never the index of the tapped image.
     */
    public interface OnImageItemClickListener{
        void onItemClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder holder,MyCollectionModel.CompilationModel item) {
        holder.setText(R.id.compilationName, item.collectTitle);
        holder.setText(R.id.name, item.userName);
        Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions()
                .placeholder(R.mipmap.quexing_icon_nv)
                .error(R.mipmap.quexing_icon_nv)).into(((ImageView) holder.getView(R.id.headImg)));

        // Each bind builds a new layout manager and child adapter over item.imgJson, so a recycled
        // row never shows the previous compilation's images. Nested scrolling is turned off for
        // the inner strip.
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        CollectionCompilationImgAdapter chileAdapter = new CollectionCompilationImgAdapter(item.imgJson);
        recyclerView.setAdapter(chileAdapter);
        chileAdapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(false);
        chileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (listener!=null){
                    // The row position is read when the click happens, so it reflects the row's
                    // current place even after rows above it change.
                    listener.onItemClick(holder.getBindingAdapterPosition());
                }
            }
        });
    }
}
