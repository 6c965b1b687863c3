/*
 * Implements the goods-search binding; its one bound behaviour routes clicks on the clear-history
 * text view to the activity's cleanHistory. The constructor maps the layout into six slots, passes
 * four views up, keeps the root and that text view, and marks the binding dirty. setSearchHistory
 * and invalidateAll set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock and reattaches the listener, reusing one cached listener object whose target it
 * swaps on each pass.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity;

public class LayoutSearchGoodsBindingImpl extends LayoutSearchGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.historyRecyclerView, 3);
        sViewsWithIds.put(R.id.view, 4);
        // Views found by id take slots 2 to 5, slot 0 is the root and slot 1 the tagged
        // clear-history text view, so mapBindings is sized 6.
        sViewsWithIds.put(R.id.hotRecyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView cleanHistoryView;
    // Listeners
    private OnClickListenerImpl cleanHistoryAndroidViewViewOnClickListenerC;
    /**
     * Bit 0x1 marks a new searchHistory and 0x2 a full invalidation; the constructor's
     * invalidateAll leaves 0x2.
     */
    private long dirtyFlags = -1L;
    public LayoutSearchGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (androidx.recyclerview.widget.RecyclerView) bindings[3]
    , (androidx.recyclerview.widget.RecyclerView) bindings[5]
    , (android.widget.LinearLayout) bindings[2]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
    );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Held here rather than in the base class, so only this binding can reach it.
        this.cleanHistoryView = (android.widget.TextView) bindings[1];
        this.cleanHistoryView.setTag(null);
        setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
    }
    requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the searchHistory variable; other ids report false.
        if (4 == variableId) {
            setSearchHistory((com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchHistory(@Nullable SearchGoodsHistoryActivity SearchHistory) {
        this.mSearchHistory = SearchHistory;
        synchronized(this) {
            // Updated under the same monitor that executeBindings uses to read and clear the
            // flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchGoodsHistoryActivity searchHistory = mSearchHistory;
        // After invalidateAll alone, 0x2 & 0x3 is 2, so the listener is set even though the
        // activity did not change.
        long dirtyFlagsOrSearchHistory = dirtyFlags & 0x3L;
        OnClickListenerImpl cleanHistoryListener = null;

        // A null activity leaves the listener null, so the call below removes any click handler.
        if ((dirtyFlagsOrSearchHistory != 0) && (searchHistory != null)) {
            // read searchHistory::cleanHistory
            cleanHistoryListener = (((cleanHistoryAndroidViewViewOnClickListenerC == null) ? (cleanHistoryAndroidViewViewOnClickListenerC = new OnClickListenerImpl()) : cleanHistoryAndroidViewViewOnClickListenerC).setValue(searchHistory));
        }
        if ((dirtyFlagsOrSearchHistory) != 0) {
            this.cleanHistoryView.setOnClickListener(cleanHistoryListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchGoodsHistoryActivity value;
        public OnClickListenerImpl setValue(SearchGoodsHistoryActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight into
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        this.value.cleanHistory(arg0);        }
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
