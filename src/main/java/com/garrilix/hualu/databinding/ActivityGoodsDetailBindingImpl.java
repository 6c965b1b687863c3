/*
 * Connects the goods detail layout to a GoodsDetailActivity by routing three clicks: back goes to
 * onBack, exchangeButton to exchange, and mboundView2 to orderList. The constructor fills
 * twenty-five slots with mapBindings, clears the lookup tags and calls invalidateAll. setViewModel
 * records the activity and sets dirty bit 0x1. executeBindings takes and clears the bits under the
 * lock. If bit 0x1 or 0x2 is set, it reattaches three cached listener objects to those views.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 24 are found by view id. Slots 0 to 3 hold the root, back, mboundView2 and
        // exchangeButton, which are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.indicatorLayout, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.icon1, 10);
        sViewsWithIds.put(R.id.integralCount, 11);
        sViewsWithIds.put(R.id.jiahao, 12);
        sViewsWithIds.put(R.id.icon2, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.marketPrice, 15);
        sViewsWithIds.put(R.id.stockNum, 16);
        sViewsWithIds.put(R.id.goodTitle, 17);
        sViewsWithIds.put(R.id.ruleTitle, 18);
        sViewsWithIds.put(R.id.ruleDesc, 19);
        sViewsWithIds.put(R.id.reason, 20);
        sViewsWithIds.put(R.id.describeTitle, 21);
        sViewsWithIds.put(R.id.goodDescribe, 22);
        sViewsWithIds.put(R.id.detailTitle, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private rather than exposed as a public field; executeBindings gives it the orderList
     * listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOrderListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelExchangeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots covers the highest index used, 24; a smaller count would break the slot reads
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slot numbers jump around: back
        // comes from slot 1 and banner from slot 7. Each cast has to match the view at that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.garrilix.hualu.view.FigureIndicatorView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garrilix.hualu.view.WordSpaceTextView) bindings[5]
            );
        // Clears the tags used to find the four tagged views, so they carry no binding data
        // afterward.
        this.back.setTag(null);
        this.exchangeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root and then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit, including the all-ones start value of mDirtyFlags, with 0x2. That bit
     * alone satisfies the 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means a pass is still owed; no included bindings need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, the same id setViewModel passes to notifyPropertyChanged.
     * Other ids return false, and an object of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.home.activity.GoodsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies observers and asks for a rebind.
     * The listeners are swapped in executeBindings, not here.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.GoodsDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a concurrent setViewModel
            // from being lost, because its bit lands after the copy and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.home.activity.GoodsDetailActivity viewModel = mViewModel;
        com.garrilix.hualu.databinding.ActivityGoodsDetailBindingImpl.OnClickListenerImpl viewModelOrderListAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityGoodsDetailBindingImpl.OnClickListenerImpl2 viewModelExchangeAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityGoodsDetailBindingImpl.OnClickListenerImpl1 viewModelOnBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves all three locals null, so the following
                // setOnClickListener calls remove the old handlers.
                if (viewModel != null) {
                    // Each listener is allocated only on the first pass with an activity and then
                    // re-pointed through setValue.
                    if (mViewModelOrderListAndroidViewViewOnClickListener == null) {
                        mViewModelOrderListAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOrderListAndroidViewViewOnClickListener = mViewModelOrderListAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelExchangeAndroidViewViewOnClickListener == null) {
                        mViewModelExchangeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelExchangeAndroidViewViewOnClickListener = mViewModelExchangeAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // back gets onBack, exchangeButton gets exchange and mboundView2 gets orderList.
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.exchangeButton.setOnClickListener(viewModelExchangeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOrderListAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.GoodsDetailActivity value;
        /**
         * Returning null for a null activity lets the caller detach the handler, so onClick runs
         * only with a non-null value.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.GoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.orderList(view); 
        }
    }
    /**
     * Calls onBack; it is a separate class so that back has its own cached instance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.GoodsDetailActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.GoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onBack(view); 
        }
    }
    /**
     * Calls exchange on the stored activity, and is cached for exchangeButton the same way.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.GoodsDetailActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.activity.GoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.exchange(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
