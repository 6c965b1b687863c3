/*
 * Connects the nearby user layout to a NearbyUserActivity: it maps thirteen views into the base
 * class fields and two private ones, then routes the back image click to onBack and the right text
 * click to onClickRight. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings reads and clears those bits, then installs both listeners, or clears them when
 * no view model is set. No observable field is tracked.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.itheima.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.NearbyUserActivity;

public class ActivityNearbyUserBindingImpl extends ActivityNearbyUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 12 are found by id; slots 0 to 2 are the views that carry bindings and are
        // the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.bgLayout, 6);
        sViewsWithIds.put(R.id.headImg, 7);
        sViewsWithIds.put(R.id.countLayout, 8);
        sViewsWithIds.put(R.id.count, 9);
        sViewsWithIds.put(R.id.bigRecyclerView, 10);
        sViewsWithIds.put(R.id.smallRecyclerView, 11);
        sViewsWithIds.put(R.id.titleLayout, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first bind with a view model and reused on later passes.
     */
    private OnClickListenerImpl1 mViewModelOnClickRightAndroidViewViewOnClickListener;

    public ActivityNearbyUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12; titleLayout at 12 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNearbyUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rightText at slot 2 is the only base field that also gets a click listener; slot 4
        // becomes the plain View handle named view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (RoundedImageView) bindings[7]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // The back image is kept private and only used for its click listener.
        this.mboundView1.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Last step, so the first pass, with flags 0x2 and no view model, sets null listeners on
        // both clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending viewModel bit, but 0x2 still matches the 0x3 mask,
                // so both listeners are rebound.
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
        // Only variable id 5 is accepted; any other id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((NearbyUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NearbyUserActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bit before requesting a rebind ensures the coming pass sees the new
            // activity.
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
            // Snapshot and clear happen under one lock, so a change made while bindings run sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearbyUserActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel(activity) flags are 0x1, 0x1 & 0x3 is nonzero, so both
            // listeners are bound to activity; after setViewModel(null) both views get null and
            // lose their listeners.
            this.mboundView1.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl) null : ((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel)));
            // Uses its own cached listener, so the back and right clicks never share a target
            // method.
            this.rightText.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl1) null : ((mViewModelOnClickRightAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickRightAndroidViewViewOnClickListener).setValue(viewModel)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NearbyUserActivity value;
        public OnClickListenerImpl setValue(NearbyUserActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the listener is only installed after setValue
            // received a non-null activity.
            value.onBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private NearbyUserActivity value;
        public OnClickListenerImpl1 setValue(NearbyUserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Same rule: only reached with a non-null activity, and the clicked view is passed on.
            value.onClickRight(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
