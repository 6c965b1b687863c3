/*
 * Binding for a layout whose root LinearLayout holds one LottieAnimationView. The constructor maps
 * the inflated views into a two-slot array, passes slot 1 to the base class as the animation view
 * and keeps slot 0 as the root. One dirty bit (0x1) is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, all under the same lock.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

/**
 * The layout binds no expressions, so a binding pass only clears the flags.
 */
public class LoadingLayoutBindingImpl extends LoadingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The root is slot 0 and lottieView slot 1, which gives 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root view so it can be found from that view later.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written here and read in hasPendingBindings and executeBindings under the
        // same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is stored for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched by this binding, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
