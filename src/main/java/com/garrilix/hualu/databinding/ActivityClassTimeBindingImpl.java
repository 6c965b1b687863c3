/*
 * Connects activity_class_time to a ClassTimeListActivity view model: the views are found once,
 * then a click on shapeView is forwarded to createClassTimeName. setViewModel stores the activity
 * and sets dirty flag 0, invalidateAll sets flag 1, and both ask for a rebind. executeBindings
 * then takes and clears the flags under the lock. Whenever either flag is set, it reuses one
 * cached listener pointed at the current activity, or passes null when there is none, which leaves
 * shapeView with no click listener.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_class_time: the list of class time forms in a refresh layout and the bottom
 * button that calls ClassTimeListActivity.createClassTimeName.
 */
public class ActivityClassTimeBindingImpl extends ActivityClassTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is shapeView, the view with a click expression; these ids
        // fill the remaining slots, so mapBindings needs six.
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelCreateClassTimeNameAndroidViewViewOnClickListener;

    public ActivityClassTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views come back as an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityClassTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: slot 1,
        // the ShapeLinearLayout, goes fourth and slot 5, the ImageView, goes last. Reordering them
        // would hand the wrong views to the fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to find the bound views during mapping are cleared once the views are stored.
        this.shapeView.setTag(null);
        setRootTag(root);
        // Flag 1 makes the first executeBindings set the listener state even before setViewModel
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is replaced by flag 1 alone, which is enough because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, from either flag, means a pass of executeBindings is still owed.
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
            setViewModel((com.garrilix.hualu.home.activity.ClassTimeListActivity) variable);
        }
        else {
            // Unknown ids return false and leave the view model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.ClassTimeListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: the flags go from 0 to 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so the next
            // pass re-installs the listener for the new activity.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 5 that the view model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setViewModel during this pass sets its
            // bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.home.activity.ClassTimeListActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelCreateClassTimeNameAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::createClassTimeName
                    if (mViewModelCreateClassTimeNameAndroidViewViewOnClickListener == null) {
                        mViewModelCreateClassTimeNameAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Because viewModel is non-null here, setValue returns the cached listener
                    // itself, and that object is what the view receives.
                    viewModelCreateClassTimeNameAndroidViewViewOnClickListener = mViewModelCreateClassTimeNameAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both the view model flag and the invalidate flag reach this call, so setting the
            // same activity again still re-attaches the listener.
            this.shapeView.setOnClickListener(viewModelCreateClassTimeNameAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.ClassTimeListActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.ClassTimeListActivity value) {
            this.value = value;
            // A null activity yields a null listener, so callers never install one that would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged to the activity method.
            this.value.createClassTimeName(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
