/*
 * Binds the coupons centre screen's views and wires its back button to
 * CouponsCentreActivity.onBack. setViewModel stores the activity, sets flag 0x1, notifies property
 * 5 and requests a rebind, while invalidateAll sets 0x2 instead. executeBindings then takes and
 * clears the flags under the lock. If either bit is set, it points one cached OnClickListenerImpl
 * at the current view model and installs it on back. The other views are only handed to the parent
 * class.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityCouponsCentreBindingImpl extends ActivityCouponsCentreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 2 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.headView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.titleText, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivityCouponsCentreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root CoordinatorLayout at 0, back at 1 because it carries a click
        // expression instead of a table entry, and the six id views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCouponsCentreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // bindings[2] comes before bindings[1].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.garrilix.hualu.view.WordSpaceTextView) bindings[7]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // 5 is the viewModel variable id, the same id setViewModel notifies.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.CouponsCentreActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.CouponsCentreActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the view model as changed; the OR keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules executeBindings; the cached listener keeps its old target until that
        // runs, so a click in between still reaches the previous view model.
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
            // Copy then zero under the lock, so a setViewModel arriving during this method sets a
            // fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mall.activity.CouponsCentreActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;

        // Worked case: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // listener is rebuilt; after invalidateAll they are 0x2 and the same happens.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::onBack
                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null view model, setValue returns the cached listener itself; the
                    // instance is reused across rebinds and only its target changes.
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null listener also makes back clickable, as View.setOnClickListener does.
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.CouponsCentreActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.CouponsCentreActivity value) {
            this.value = value;
            // Returning null for a null value keeps a listener with no target off the view, so
            // through this binding onClick never meets a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
