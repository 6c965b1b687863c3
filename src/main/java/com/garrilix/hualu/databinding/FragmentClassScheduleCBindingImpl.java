/*
 * Implements the schedule C binding for a layout with no binding expressions. The public
 * constructor has mapBindings collect fifteen views. The private one casts slots 1 to 14 into the
 * parent's fields and keeps slot 0, the RelativeLayout root, then tags the root with this binding
 * and calls invalidateAll. Under the lock on this, invalidateAll raises the dirty flags and
 * executeBindings clears them; no view is written and the stored view model is never read.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binding with no expressions. It exposes fourteen views and stores the view model without using
 * it.
 */
public class FragmentClassScheduleCBindingImpl extends FragmentClassScheduleCBinding {

    /**
     * Null: there are no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addIcon, 1);
        sViewsWithIds.put(R.id.classFormName, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.shapeView, 9);
        sViewsWithIds.put(R.id.shareRecyclerView, 10);
        sViewsWithIds.put(R.id.shc, 11);
        sViewsWithIds.put(R.id.top, 12);
        sViewsWithIds.put(R.id.topBg, 13);
        sViewsWithIds.put(R.id.week, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentClassScheduleCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root's slot plus the fourteen mapped ids; for example, the id shc maps to 11,
        // so bindings[11] is cast to StickyHeadContainer below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentClassScheduleCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent constructor's parameter order. A view whose actual class
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.garrilix.hualu.stickylist.StickyHeadContainer) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag, already read by mapBindings, so setRootTag can keep this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, which is all hasPendingBindings tests.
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
            // A value of another type throws ClassCastException here; null passes the cast and
            // clears the stored model.
            setViewModel((com.garrilix.hualu.home.fragment.CClassScheduleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.fragment.CClassScheduleFragment ViewModel) {
        // No view reads the view model, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so no change can reach here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
