/*
 * Lists the user's MyCompilationModel entries, each with a title, a count label and a horizontal
 * strip of imgJson thumbnails shown by a new CompilationImgAdapter. A tap on a thumbnail reaches
 * the single OnItemChildClickListener with two numbers: the outer row position and the tapped
 * thumbnail's index in the strip. The listener is looked up when the tap happens, so taps before
 * it is set are ignored.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.MyCompilationModel;

import java.util.List;

public class CompilationAdapter extends BaseQuickAdapter<MyCompilationModel, BaseViewHolder> {
    public CompilationAdapter(List<MyCompilationModel> list) {
        super(R.layout.item_compilation, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCompilationModel myCompilationModel) {
        holder.setText(R.id.title, myCompilationModel.collectTitle);

        // The label is countNum plus a fixed suffix, so 3 becomes "3个内容・公开".
        holder.setText(R.id.dynamicCount,myCompilationModel.countNum+"个内容・公开");

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are created on every bind, recycled rows
        // included, so each strip reflects its current item.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        CompilationImgAdapter compilationImgAdapter = new CompilationImgAdapter(myCompilationModel.imgJson);
        recyclerView.setAdapter(compilationImgAdapter);
        compilationImgAdapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(false);

        compilationImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener!=null){
                    // position is read from the outer holder at tap time and is -1 if the row has
                    // been unbound; the inner adapter's position becomes the index argument.
                    listener.onItemClick(holder.getBindingAdapterPosition(),position);
                }
            }
        });

    }

    /**
     * Shared by all rows; null until setOnItemChildClickListener is called.
     */
    private OnItemChildClickListener listener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener){
        this.listener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener{
        void onItemClick(int position,int index);
    }
}
