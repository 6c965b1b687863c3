/*
 * Concrete binding for activity_mall whose only expressions are click handlers. mapBindings fills
 * 12 slots: slots 0 to 4 hold the views carrying binding tags, and slots 5 to 11 come from the id
 * table. Setting the view model raises flag 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, points four cached listener objects at the current view
 * model and sets them on their views. Each onClick forwards the clicked view to one view-model
 * method.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_mall. The eye, the balance block, the points block and the task button call
 * into the MallActivity view model.
 */
public class ActivityMallBindingImpl extends ActivityMallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 5 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance, 5);
        sViewsWithIds.put(R.id.balanceArrowIcon, 6);
        sViewsWithIds.put(R.id.goldCount, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.refreshLayout2, 10);
        sViewsWithIds.put(R.id.typeRecyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; executeBindings gives it the goldDetail listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2; executeBindings gives it the myWallet listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slot 4; executeBindings gives it the goTaskCenter listener.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelGoldDetailAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first pass that has a non-null view model and is
     * reused afterwards. Later passes only change which view model it points to.
     */
    private OnClickListenerImpl1 mViewModelMyWalletAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelBalanceShowOrHiddenAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelGoTaskCenterAndroidViewViewOnClickListener;

    public ActivityMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, found by its binding tag, becomes imageView. Every other base-class view comes
        // from an id slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        // imageView was located through its binding tag, so that tag is cleared the same way as
        // those of the mboundView fields.
        this.imageView.setTag(null);
        setRootTag(root);
        // Until a view model is set, the pass this schedules leaves all four click listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1. The 0x2 bit alone still
                // passes the 0x3 test in executeBindings, so every listener is rebuilt.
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
            setViewModel((com.garrilix.hualu.home.activity.MallActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.MallActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2: setting a view model before the first pass leaves 0x3,
            // and either bit alone triggers the rebuild.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property-change callbacks that property 5 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the field count passed up is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setViewModel arriving
            // mid-pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all four listeners get the same view model even
        // if the field changes during the pass.
        com.garrilix.hualu.home.activity.MallActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelGoldDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelMyWalletAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelBalanceShowOrHiddenAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelGoTaskCenterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::goldDetail
                    if (mViewModelGoldDetailAndroidViewViewOnClickListener == null) {
                        mViewModelGoldDetailAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Because viewModel is non-null here, setValue returns the cached listener
                    // itself.
                    viewModelGoldDetailAndroidViewViewOnClickListener = mViewModelGoldDetailAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::myWallet
                    if (mViewModelMyWalletAndroidViewViewOnClickListener == null) {
                        mViewModelMyWalletAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelMyWalletAndroidViewViewOnClickListener = mViewModelMyWalletAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::balanceShowOrHidden
                    if (mViewModelBalanceShowOrHiddenAndroidViewViewOnClickListener == null) {
                        mViewModelBalanceShowOrHiddenAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelBalanceShowOrHiddenAndroidViewViewOnClickListener = mViewModelBalanceShowOrHiddenAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::goTaskCenter
                    if (mViewModelGoTaskCenterAndroidViewViewOnClickListener == null) {
                        mViewModelGoTaskCenterAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelGoTaskCenterAndroidViewViewOnClickListener = mViewModelGoTaskCenterAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null listener also makes the view clickable. A null one removes the listener
            // but leaves the clickable state as it was.
            this.mboundView1.setOnClickListener(viewModelGoldDetailAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelMyWalletAndroidViewViewOnClickListener);
            this.imageView.setOnClickListener(viewModelBalanceShowOrHiddenAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelGoTaskCenterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * In this class setValue is only called with a non-null view model, so value is set
         * whenever the listener is attached.
         */
        private com.garrilix.hualu.home.activity.MallActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.MallActivity value) {
            this.value = value;
            // Returning null for a null value lets a caller pass the result straight to
            // setOnClickListener to detach the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goldDetail(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to myWallet.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.MallActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.MallActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.myWallet(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to balanceShowOrHidden.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.MallActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.activity.MallActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.balanceShowOrHidden(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to goTaskCenter.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.MallActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.home.activity.MallActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goTaskCenter(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
