/*
 * Concrete binding for activity_test that wires the TextView in slot 1 to
 * TestActivity.shoppingCart. setViewModel stores the activity, sets flag 0x1, notifies property 5
 * and requests a rebind. executeBindings then snapshots and clears the flags under the lock. If
 * bit 0x1 or 0x2 was set, it installs a cached OnClickListenerImpl pointing at the activity, or
 * removes the click handler when the activity is null.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 2 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelShoppingCartAndroidViewViewOnClickListener;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the TextView at 1 found by its binding tag rather than an id,
        // and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with flag 0x2 makes the first pass run even if setViewModel is never called;
        // that pass sets the text view's listener to null.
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
        // 5 is the viewModel variable id, the same id setViewModel notifies.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.TestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.TestActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A bit set here after a running pass took its snapshot stays for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5, the viewModel, changed.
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
            // Snapshot and reset happen in one locked step, so flags such as 0x3 are read here and
            // 0 is left behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one value even if setViewModel runs
        // meanwhile.
        com.garrilix.hualu.mall.activity.TestActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelShoppingCartAndroidViewViewOnClickListener = null;

        // 0x3 matches either a new view model (0x1) or a full refresh (0x2); e.g. after only
        // invalidateAll, 0x2 & 0x3 = 0x2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::shoppingCart
                    if (mViewModelShoppingCartAndroidViewViewOnClickListener == null) {
                        // Created once and reused across passes; only its target changes.
                        mViewModelShoppingCartAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelShoppingCartAndroidViewViewOnClickListener = mViewModelShoppingCartAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelShoppingCartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.TestActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.TestActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's listener instead
            // of installing one with no activity behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue stored a non-null
            // activity.
            this.value.shoppingCart(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
