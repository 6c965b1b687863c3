/*
 * Concrete binding for activity_search_result_user. Its constructor looks up the two views, hands
 * them to the base class and marks the binding dirty so that a first pass is scheduled.
 * setViewModel only stores the activity; it sets no dirty bit and requests no rebind.
 * executeBindings writes nothing to any view and only clears the flags, so hasPendingBindings is
 * true only between invalidateAll and the next pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_search_result_user to its SearchResultUserActivity; no view reads the view model.
 */
public class ActivitySearchResultUserBindingImpl extends ActivitySearchResultUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recyclerView is found by id, into slot 1; the root fills slot 0 from its binding
        // tag.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    // variables

    public ActivitySearchResultUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup array has 2 slots: 0 for the root and 1 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the marker tag on the root so its tag is free for app code; setRootTag then links
        // the root back to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets only flag 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of viewModel. Any other id returns false, telling callers this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.activity.SearchResultUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.SearchResultUserActivity ViewModel) {
        // Only stores the value, with no dirty bit, notify or rebind, because no view in the
        // layout reads viewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
