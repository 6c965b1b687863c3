/*
 * Binds the video-list fragment layout to a VideoListFragment held as its view model. The layout's
 * root is a SmartRefreshLayout that holds one RecyclerView. The constructor maps the inflated
 * views into a two-slot array, hands them to the base class, then marks the binding dirty. No view
 * property reads the view model, so executeBindings only clears the flags.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.VideoListFragment;

public class FragmentVideoListBindingImpl extends FragmentVideoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id and takes slot 1, and the root refresh layout fills slot 0,
        // so mapBindings below is sized 2.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    public FragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
    );
    this.refreshLayout.setTag(null);
        setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
    }
    // Schedules executeBindings, which here only resets the flags.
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
        // Id 5 is the only variable this binding accepts; any other id returns false so the caller
        // knows it was not taken.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.fragment.VideoListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and schedules no rebind.
     */
    public void setViewModel(@Nullable VideoListFragment ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
