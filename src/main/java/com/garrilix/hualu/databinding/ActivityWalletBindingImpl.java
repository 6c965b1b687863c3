/*
 * Maps the wallet layout's view tree into an array of slots, hands the slots to the superclass
 * constructor and wires two click listeners to the bound MyWalletActivity. setViewModel sets dirty
 * bit 0x1 and invalidateAll sets bit 0x2; each requests a rebind. executeBindings reads and clears
 * the flags under the instance lock. When either bit was set, it points cached listener objects at
 * the current view model and installs them on mboundView1 and withdrawalButton. With a null view
 * model, both views receive a null click listener.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed: they
        // hold the root and the two views that get listeners, which are found through their
        // binding tags and cleared further down.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.imgBg, 4);
        sViewsWithIds.put(R.id.unboundedLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.tips, 7);
        sViewsWithIds.put(R.id.boundLayout, 8);
        sViewsWithIds.put(R.id.accountTitle, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.account, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.balance, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.indicatorView, 15);
        sViewsWithIds.put(R.id.recordTitle, 16);
        sViewsWithIds.put(R.id.titleLayout, 17);
        sViewsWithIds.put(R.id.tabLayout, 18);
        sViewsWithIds.put(R.id.refreshLayout, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    /**
     * The view in slot 1, which has no public field but receives the listener that calls
     * bidingAccount.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView1;
    /**
     * Cached listener instances, created on first use and re-pointed on every later rebind instead
     * of being allocated again.
     */
    private OnClickListenerImpl mViewModelBidingAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelToWithdrawalAndroidViewViewOnClickListener;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots because the highest index used, in sViewsWithIds and the
        // constructor's casts, is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (TextView) bindings[13]
            , (com.zhpan.bannerview.BannerViewPager) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (com.zhpan.indicator.IndicatorView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            );
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        // Clears the tags that were used to locate these views during mapping, so they do not stay
        // attached to the views.
        this.mboundView1.setTag(null);
        this.refreshView.setTag(null);
        this.withdrawalButton.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run with every binding marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever was pending with the full-rebind
                // bit; 0x2 still falls inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the time of any setViewModel or invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 (viewModel) is used by this layout; any other id returns false so the
        // caller knows it was ignored.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.MyWalletActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.MyWalletActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so that a pending 0x2 from invalidateAll is kept alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property first, then schedules executeBindings.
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
            // Copies and clears the flags under the lock, so a change made while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.MyWalletActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelBidingAccountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelToWithdrawalAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flags. For example, right after construction dirtyFlags is 0x2, 0x2
        // & 0x3 = 2, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // Inside this branch setValue receives a non-null activity, so it returns the
                // listener itself.
                if (viewModel != null) {
                    // read viewModel::bidingAccount
                    viewModelBidingAccountAndroidViewViewOnClickListener = (((mViewModelBidingAccountAndroidViewViewOnClickListener == null) ? (mViewModelBidingAccountAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBidingAccountAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::toWithdrawal
                    viewModelToWithdrawalAndroidViewViewOnClickListener = (((mViewModelToWithdrawalAndroidViewViewOnClickListener == null) ? (mViewModelToWithdrawalAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelToWithdrawalAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes any earlier click handling from the view when the view
            // model was cleared.
            this.mboundView1.setOnClickListener(viewModelBidingAccountAndroidViewViewOnClickListener);
            this.withdrawalButton.setOnClickListener(viewModelToWithdrawalAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to bidingAccount on the stored activity; it is only installed while value
     * is non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyWalletActivity value;
        @Override
        public void onClick(View view) {
            value.bidingAccount(view); 
        }

        public OnClickListenerImpl setValue(MyWalletActivity value) {
            this.value = value;
            // Returning null for a null activity gives the caller a null listener to install
            // instead of one that would call through null.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyWalletActivity value;
        @Override
        public void onClick(View view) {
            value.toWithdrawal(view); 
        }

        public OnClickListenerImpl1 setValue(MyWalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
