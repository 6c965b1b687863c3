/*
 * Binds the compilation layout: it fills the base class view fields from the inflated tree and
 * wires one expression, the click on shapeView, to CompilationFragment.addCompilation. mDirtyFlags
 * holds the pending work, bit 0x1 for a new view model and bit 0x2 for a full refresh.
 * setViewModel and invalidateAll set bits under the instance lock and request a rebind, and
 * executeBindings later takes and clears them before touching views. A single OnClickListenerImpl
 * is made on first need and reused, only its target being swapped.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class FragmentCompilationBindingImpl extends FragmentCompilationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id get fixed slots in the bindings array, header at 2 and recyclerView at
        // 3; slot 0 is the root refreshLayout and slot 1 is shapeView, found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // listeners
    private OnClickListenerImpl mViewModelAddCompilationAndroidViewViewOnClickListener;

    public FragmentCompilationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompilationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[1]
            );
        this.shapeView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings sets or clears the click
        // listener even if no view model is ever given.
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
        // Only variable id 5 maps to setViewModel; any other id returns false to report that this
        // layout has no such variable.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.fragment.CompilationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.fragment.CompilationFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setViewModel that lands during
            // this pass sets its bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.fragment.CompilationFragment viewModel = mViewModel;
        OnClickListenerImpl viewModelAddCompilationAndroidViewViewOnClickListener = null;

        // Either bit re-evaluates the listener. Example: after construction the flags are 0x2 and
        // mViewModel is null, so the listener stays null and shapeView gets no click handler;
        // after setViewModel(f) they are 0x1, and the cached listener is aimed at f and installed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::addCompilation
                    viewModelAddCompilationAndroidViewViewOnClickListener = (((mViewModelAddCompilationAndroidViewViewOnClickListener == null) ? (mViewModelAddCompilationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mViewModelAddCompilationAndroidViewViewOnClickListener)).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.shapeView.setOnClickListener(viewModelAddCompilationAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.fragment.CompilationFragment value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.fragment.CompilationFragment value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass null to
            // setOnClickListener, removing the handler instead of keeping one that would call into
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addCompilation(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
