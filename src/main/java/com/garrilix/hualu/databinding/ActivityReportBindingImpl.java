/*
 * Wires the report layout to a ReportActivity. The constructor maps four view slots, fills the
 * base fields and schedules a first bind. setViewModel sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock and, when bit 0x1 or 0x2 is set,
 * gives the bottom view a listener that calls report on the activity, or removes the listener when
 * the activity is null. One listener instance is cached and reused across binds.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // recyclerView and editText are found by id into slots 2 and 3; slots 0 and 1, the root
        // and bottom, are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.editText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.garrilix.hualu.databinding.ActivityReportBindingImpl.OnClickListenerImpl mViewModelReportAndroidViewViewOnClickListener;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags used to locate bottom and the root before setRootTag. invalidateAll runs
        // last, so every field is assigned before the first bind.
        this.bottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the 0x2 bit, which the 0x3 mask
                // in executeBindings still covers.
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
        // Only id 5 is handled; any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.activity.ReportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.ReportActivity ViewModel) {
        // Null is accepted; the next bind then clears the bottom view's click listener.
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
        // The swap happens under the lock, so a setViewModel call during binding sets bits for a
        // new pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.databinding.ActivityReportBindingImpl.OnClickListenerImpl viewModelReportAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.circles.activity.ReportActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: flags 0x3 with a non-null activity create or reuse the cached listener;
                // a null activity leaves the local null, and bottom loses its listener.
                if (viewModel != null) {
                    // read viewModel::report
                    viewModelReportAndroidViewViewOnClickListener = (((mViewModelReportAndroidViewViewOnClickListener == null) ? (mViewModelReportAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityReportBindingImpl.OnClickListenerImpl()) : mViewModelReportAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottom.setOnClickListener(viewModelReportAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReportActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.ReportActivity value) {
            this.value = value;
            // The null return lets a null activity clear the click listener in a single call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.report(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
