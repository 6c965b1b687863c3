/*
 * Keeps references to two caller lists: all collections, which back the adapter, and the selected
 * ones. A row tap flips isSelect on the model, edits the selected list to match and redraws, then
 * tells OnSelectClickListener the row position. Pull-to-refresh and load-more hand the adapter to
 * OnRefreshOrLoadListener, and update swaps in new lists. The add button passes a typed name to
 * OnAddClickListener; creating the collection and refreshing the list are left to the caller.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.adapter.CollectionDialogAdapter;
import com.garrilix.hualu.circles.model.CollectionTextModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing all of the user's collections, with a field to create a new one. A post
 * goes into at most one collection: tapping an unselected row makes it the only selection,
 * tapping the selected row clears it. Both lists are the caller's and are changed in place, then
 * reported through OnSelectClickListener; paging goes through OnRefreshOrLoadListener.
 */
public class CollectionDialog extends BottomPopupView {

    /**
     * Empty lists by default, so onCreate and taps work even if setData is never called.
     */
    private List<CollectionTextModel> collectionTextModels = new ArrayList<>();
    private List<CollectionTextModel> selectCollectionTextModels = new ArrayList<>();
    private CollectionDialogAdapter mAdapter;
    private RefreshLayout smartRefreshLayout;
    private OnRefreshOrLoadListener onRefreshOrLoadListener;
    private OnSelectClickListener onSelectClickListener;
    private OnAddClickListener onAddClickListener;

    public CollectionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The list adapter is built on these references in onCreate, so call this before the popup
     * is first shown.
     */
    public CollectionDialog setData(List<CollectionTextModel> collectionTextModels, List<CollectionTextModel> selectCollectionTextModels) {
        // The references are kept, not copied: taps change these very lists, which the caller then
        // sees.
        this.collectionTextModels = collectionTextModels;
        this.selectCollectionTextModels = selectCollectionTextModels;
        return this;
    }

    /**
     * Takes the (possibly refilled) lists and redraws the rows.
     */
    public CollectionDialog update(List<CollectionTextModel> collectionTextModels, List<CollectionTextModel> selectCollectionTextModels) {
        this.collectionTextModels = collectionTextModels;
        this.selectCollectionTextModels = selectCollectionTextModels;
        if (mAdapter != null) {
            // Before onCreate there is no adapter; the lists are only stored and used when it is
            // built.
            mAdapter.setNewInstance(collectionTextModels);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public CollectionDialog setOnRefreshOrLoadListener(OnRefreshOrLoadListener onRefreshOrLoadListener) {
        this.onRefreshOrLoadListener = onRefreshOrLoadListener;
        return this;
    }

    public CollectionDialog setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
        return this;
    }

    public CollectionDialog setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
        return this;
    }

    /**
     * Null until the popup is created.
     */
    public RefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_collection;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Both callbacks receive the adapter so the caller can fill it with a new or next page.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshOrLoadListener != null) {
                    onRefreshOrLoadListener.onLoad(mAdapter);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshOrLoadListener != null) {
                    onRefreshOrLoadListener.onRefresh(mAdapter);
                }
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectionDialogAdapter(collectionTextModels);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the list stored by setData or update, which after update is also the
                // adapter's list.
                CollectionTextModel item = collectionTextModels.get(position);
                if (item.isSelect) {
                    item.isSelect = false;
                    // Walks backwards so a removal does not shift entries still to be checked, and
                    // removes every entry with this nid, duplicates included.
                    for (int i = selectCollectionTextModels.size() - 1; i >= 0; i--) {
                        if (selectCollectionTextModels.get(i).nid == item.nid) {
                            selectCollectionTextModels.remove(i);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (onSelectClickListener != null) {
                        onSelectClickListener.remove(position);
                    }
                } else {
                    // Single choice: every row is cleared first, then the selected list is reset
                    // to just this item. Example: rows A (selected) and B; tapping B leaves A
                    // unselected, B selected, the selected list [B], and calls add(1).
                    for (CollectionTextModel model : collectionTextModels) {
                        model.isSelect = false;
                    }
                    item.isSelect = true;
                    selectCollectionTextModels.clear();
                    selectCollectionTextModels.add(item);
                    mAdapter.notifyDataSetChanged();
                    if (onSelectClickListener != null) {
                        onSelectClickListener.add(position);
                    }
                }
            }
        });

        EditText editText = findViewById(R.id.editText);
        findViewById(R.id.addButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty and shows the toast.
                String name = editText.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtils.show("请输入合集名称");
                    return;
                }
                // Cleared before reporting, so the field is empty for the next name whatever the
                // listener does.
                editText.setText("");
                if (onAddClickListener != null) {
                    onAddClickListener.onAdd(name);
                }
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Both get the popup's adapter, for the caller to refill.
     */
    public interface OnRefreshOrLoadListener {
        void onRefresh(CollectionDialogAdapter adapter);

        void onLoad(CollectionDialogAdapter adapter);
    }

    public interface OnSelectClickListener {
        /** position indexes the list given to setData; that row is now the only selection. */
        void add(int position);

        /** position indexes the list given to setData; that row is no longer selected. */
        void remove(int position);
    }

    public interface OnAddClickListener {
        /** The trimmed, non-empty name typed for a new collection. */
        void onAdd(String et);
    }
}
