/*
 * Implements the schedule A binding for a layout with no binding expressions. The public
 * constructor has mapBindings gather eleven views. The private one casts slots 1 to 10 into the
 * parent's fields and keeps slot 0, the RelativeLayout root, in its own field. It then tags the
 * root with this binding and calls invalidateAll. The dirty flags, guarded by the lock on this,
 * are raised by invalidateAll and cleared by executeBindings without any view being written.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binding with no expressions. It exposes ten views and stores the view model without using it.
 */
public class FragmentClassScheduleABindingImpl extends FragmentClassScheduleABinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftRecyclerView, 1);
        sViewsWithIds.put(R.id.leftRecyclerView2, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.month2, 5);
        sViewsWithIds.put(R.id.recyclerContent, 6);
        sViewsWithIds.put(R.id.recyclerContent2, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.year, 9);
        sViewsWithIds.put(R.id.year2, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentClassScheduleABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus the ten ids mapped in the static block; for example,
        // bindings[8] holds the plain View with id view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentClassScheduleABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields come first, then the ten views in the parent constructor's order,
        // which matches slots 1 to 10.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has used it; setRootTag then puts this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; 0x2 is the one flag set here.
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
            setViewModel((com.garrilix.hualu.home.fragment.AClassScheduleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.fragment.AClassScheduleFragment ViewModel) {
        // No view reads the view model, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
