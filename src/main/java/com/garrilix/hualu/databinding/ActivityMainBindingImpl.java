/*
 * Binds activity_main by locating its views and handing them to the base class. mapBindings fills
 * a 14-slot array from the root and the id table, and the private constructor casts each slot to
 * its view type. invalidateAll then schedules a first pass. That pass only clears the dirty flags,
 * so the stored MainActivity view model never reaches a view.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Concrete binding of activity_main. The tabs take their clicks from MainActivity itself, so the
 * layout binds no expressions.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the 13 views with ids fill slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.tab_peripher, 3);
        sViewsWithIds.put(R.id.peripherImg, 4);
        sViewsWithIds.put(R.id.tab_circler, 5);
        sViewsWithIds.put(R.id.circlerImg, 6);
        sViewsWithIds.put(R.id.tab_mall, 7);
        sViewsWithIds.put(R.id.releaseButton, 8);
        sViewsWithIds.put(R.id.tab_message, 9);
        sViewsWithIds.put(R.id.messageImg, 10);
        sViewsWithIds.put(R.id.messageNum, 11);
        sViewsWithIds.put(R.id.tab_center, 12);
        sViewsWithIds.put(R.id.centerImg, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is root slot 0 plus the 13 id slots, so it must stay larger than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order: slot 2
        // (bottom) comes first and slot 13 (centerImg) second. A new view must be placed at the
        // matching position on both sides.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so that a later bind or DataBindingUtil.getBinding on
        // that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.MainActivity ViewModel) {
        // Only stores the value. No flag is set and no rebind is requested, which has no visible
        // effect because executeBindings reads no variable.
        this.mViewModel = ViewModel;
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
}
