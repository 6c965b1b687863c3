/*
 * A bottom sheet with a vertical list of strings and a cancel button, reporting only the tapped
 * position to the caller. The list given to setList is passed to the adapter when onCreate runs,
 * so it must be set before the popup is shown.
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
import com.garrilix.hualu.circles.adapter.DialogListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomListDialog2 extends BottomPopupView {
    public CustomListDialog2(Context context) {
        super(context);
    }

    private OnItemClickListener listener;

    public CustomListDialog2 setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts as an empty list, so showing the dialog without calling setList gives the adapter an
     * empty list rather than null.
     */
    private List<String> list = new ArrayList<>();

    public CustomListDialog2 setList(List<String> list) {
        this.list = list;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        DialogListAdapter dialogListAdapter = new DialogListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dialogListAdapter);
        dialogListAdapter.notifyDataSetChanged();
        dialogListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap dismisses the sheet only when a listener is set; the position is reported
                // after dismiss is called. Cancel always dismisses.
                if (listener != null) {
                    dismiss();
                    listener.onItemClick(position);
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the index of the tapped row in the list passed to setList.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
