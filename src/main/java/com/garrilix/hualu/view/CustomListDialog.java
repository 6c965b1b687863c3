/*
 * A bottom sheet that lists strings in a vertical RecyclerView and reports the tapped item's text
 * and position. The list must be set before the popup is shown, because onCreate hands it to the
 * adapter once.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.adapter.CustomListDialogAdapter;

import java.util.List;

public class CustomListDialog extends BottomPopupView {
    public CustomListDialog(Context context) {
        super(context);
    }
    public CustomListDialog setData(List<String> list) {
        this.data = list;
        return this;
    }

    /**
     * Handed to the adapter and indexed by position on click, so replacing it after onCreate does
     * not refresh the list.
     */
    private List<String> data;
    public CustomListDialog setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    private OnItemClickListener mListener;
    @Override
    protected int getImplLayoutId() {
        return R.layout.list_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CustomListDialogAdapter dialogListAdapter = new CustomListDialogAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dialogListAdapter);
        dialogListAdapter.notifyDataSetChanged();
        dialogListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Without a listener, a tap neither dismisses nor reports anything. With one, the
                // sheet dismisses first and then calls back with the item text read from data by
                // position.
                if (mListener!=null){
                    dismiss();
                    mListener.onItemClick(data.get(position),position);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(String content,int position);
    }
}
