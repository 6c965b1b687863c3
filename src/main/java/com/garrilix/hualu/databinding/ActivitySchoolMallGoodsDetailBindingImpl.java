/*
 * Wires the school-mall goods detail layout to a SchoolMallGoodsDetailActivity by installing click
 * listeners that forward to its shoppingCart, addOrRemoveGoods and callCustomer methods. The
 * constructor gathers 38 views into a slot array, passes 35 of them to the superclass, keeps three
 * more privately, and starts with invalidateAll. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those bits under the
 * lock and either installs the three cached listeners, each pointed at the current view model, or
 * removes every handler when the view model is null.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivitySchoolMallGoodsDetailBindingImpl extends ActivitySchoolMallGoodsDetailBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 37 are found by view id; slots 0 to 5 (root layout, callCustomerView,
        // shoppingCartLayout, addLayout, subtractLayout, addButton) are found by binding tag
        // instead, which is why they have no entry here.
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.indicatorLayout, 8);
        sViewsWithIds.put(R.id.flashSaleLayout, 9);
        sViewsWithIds.put(R.id.bgView, 10);
        sViewsWithIds.put(R.id.flashSaleTag, 11);
        sViewsWithIds.put(R.id.hour, 12);
        sViewsWithIds.put(R.id.colonText1, 13);
        sViewsWithIds.put(R.id.min, 14);
        sViewsWithIds.put(R.id.colonText2, 15);
        sViewsWithIds.put(R.id.seconds, 16);
        sViewsWithIds.put(R.id.flashSaleText, 17);
        sViewsWithIds.put(R.id.amountLayout, 18);
        sViewsWithIds.put(R.id.icon2, 19);
        sViewsWithIds.put(R.id.price, 20);
        sViewsWithIds.put(R.id.shapeTag, 21);
        sViewsWithIds.put(R.id.marketPrice, 22);
        sViewsWithIds.put(R.id.stockNum, 23);
        sViewsWithIds.put(R.id.goodTitle, 24);
        sViewsWithIds.put(R.id.describeTitle, 25);
        sViewsWithIds.put(R.id.goodDescribe, 26);
        sViewsWithIds.put(R.id.detailTitle, 27);
        sViewsWithIds.put(R.id.imageRecyclerView, 28);
        sViewsWithIds.put(R.id.goodsRecyclerView, 29);
        sViewsWithIds.put(R.id.left, 30);
        sViewsWithIds.put(R.id.cartIcon, 31);
        sViewsWithIds.put(R.id.cartCount, 32);
        sViewsWithIds.put(R.id.right, 33);
        sViewsWithIds.put(R.id.constraintLayout, 34);
        sViewsWithIds.put(R.id.currentGoodsShoppingCartCount, 35);
        sViewsWithIds.put(R.id.addIcon, 36);
        sViewsWithIds.put(R.id.removeIcon, 37);
    }
    /**
     * The root layout, callCustomerView and shoppingCartLayout are held here rather than in the
     * superclass, so only this class can reach them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView callCustomerView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout shoppingCartLayout;
    /**
     * Each listener field is created on the first rebind with a non-null view model and reused
     * afterwards; OnClickListenerImpl1 serves addOrRemoveGoods, OnClickListenerImpl2 serves
     * callCustomer and OnClickListenerImpl serves shoppingCart, so the suffixes do not follow the
     * order of the methods.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelAddOrRemoveGoodsAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelCallCustomerAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mViewModelShoppingCartAndroidViewViewOnClickListener;

    public ActivitySchoolMallGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots, because the highest index used is 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolMallGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match that view's slot in sViewsWithIds; for example banner is slot
        // 7 in both places, and a mismatch would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.garrilix.hualu.view.FigureIndicatorView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Tags are cleared only on views that were found by tag: addButton (slot 5), addLayout
        // (3), subtractLayout (4) and the three private views.
        this.addButton.setTag(null);
        this.addLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callCustomerView = (android.widget.TextView) bindings[1];
        this.callCustomerView.setTag(null);
        this.shoppingCartLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.shoppingCartLayout.setTag(null);
        this.subtractLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings runs and
        // sets up the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; losing a pending 0x1 bit does no harm because the
                // 0x3 mask in executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setViewModel or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 so that the next executeBindings sees 0x1 & 0x3 = 1 and rebinds all
            // three listeners.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 5, the same id setVariable uses.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step, so a setViewModel that arrives during
            // this pass sets new bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity viewModel = mViewModel;
        OnClickListenerImpl1 viewModelAddOrRemoveGoodsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelCallCustomerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelShoppingCartAndroidViewViewOnClickListener = null;

        // Example: flags of 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the listeners are
        // rebuilt; with flags of 0 nothing below runs and the current listeners stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null view model the three locals stay null, and the cached listener
                    // objects keep their earlier target untouched.
                    if (viewModel != null) {
                        // read viewModel::addOrRemoveGoods
                        viewModelAddOrRemoveGoodsAndroidViewViewOnClickListener = ((mViewModelAddOrRemoveGoodsAndroidViewViewOnClickListener == null) ? (mViewModelAddOrRemoveGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAddOrRemoveGoodsAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel::callCustomer
                        viewModelCallCustomerAndroidViewViewOnClickListener = ((mViewModelCallCustomerAndroidViewViewOnClickListener == null) ? (mViewModelCallCustomerAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelCallCustomerAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel::shoppingCart
                        viewModelShoppingCartAndroidViewViewOnClickListener = ((mViewModelShoppingCartAndroidViewViewOnClickListener == null) ? (mViewModelShoppingCartAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShoppingCartAndroidViewViewOnClickListener).setValue(viewModel);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // addButton, addLayout and subtractLayout share one listener, so the clicked view
            // passed to addOrRemoveGoods is the only thing that tells the three apart.
            this.addButton.setOnClickListener(viewModelAddOrRemoveGoodsAndroidViewViewOnClickListener);
            this.addLayout.setOnClickListener(viewModelAddOrRemoveGoodsAndroidViewViewOnClickListener);
            // Passing null here removes the handler when there is no view model.
            this.callCustomerView.setOnClickListener(viewModelCallCustomerAndroidViewViewOnClickListener);
            this.shoppingCartLayout.setOnClickListener(viewModelShoppingCartAndroidViewViewOnClickListener);
            this.subtractLayout.setOnClickListener(viewModelAddOrRemoveGoodsAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity value) {
            this.value = value;
            // Returns null for a null value so that the caller installs no listener; onClick would
            // otherwise dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives taps on shoppingCartLayout only.
            this.value.shoppingCart(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged, whichever of addButton, addLayout or
            // subtractLayout it is.
            this.value.addOrRemoveGoods(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives taps on callCustomerView only.
            this.value.callCustomer(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
