/*
 * Concrete binding for layout_user_home_head: mapBindings fills a two-slot array with the root
 * DisInterceptNestedScrollView in slot 0 and the banner in slot 1. setVariable routes the homeBg
 * id to setHomeBg, which only stores the fragment. executeBindings just clears the dirty flag, so
 * no view depends on that variable.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class LayoutUserHomeHeadBindingImpl extends LayoutUserHomeHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.banner, 1);
    }
    // views
    @NonNull
    private final com.garrilix.hualu.view.DisInterceptNestedScrollView scrollView;

    public LayoutUserHomeHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutUserHomeHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.hualu.view.MyBannerViewPager) bindings[1]
            );
        // The root is kept in a private field because the base binding has no field for it; its
        // tag is then cleared and the binding stored on the root.
        this.scrollView = (com.garrilix.hualu.view.DisInterceptNestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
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
        // variable id of homeBg
        if (2 == variableId) {
            setHomeBg((com.garrilix.hualu.mycenter.UserHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeBg(@Nullable com.garrilix.hualu.mycenter.UserHomeFragment HomeBg) {
        // Sets no dirty flag and requests no rebind, so storing a new fragment changes nothing on
        // screen.
        this.mHomeBg = HomeBg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
