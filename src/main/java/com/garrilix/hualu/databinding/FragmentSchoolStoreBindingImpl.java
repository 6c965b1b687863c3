/*
 * Connects the school store fragment's layout to a SchoolStoreFragment used as its view model,
 * wiring eleven clickable views to seven of the fragment's click handlers. The constructor
 * collects the layout's 53 views into an array, hands them to the base class and marks everything
 * dirty. setViewModel stores the fragment and sets flag 0x1. executeBindings later takes a
 * snapshot of the flags, clears them and, when either bit was set, refreshes the click listeners.
 * mDirtyFlags is the state these steps share, always read or written while synchronized on the
 * binding, and the listener objects are cached in fields and re-pointed at the current fragment on
 * each pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class FragmentSchoolStoreBindingImpl extends FragmentSchoolStoreBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view found by id to its slot in the bindings array, slots 12 to
     * 52; slots 0 to 11 are filled from the views' layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 12);
        sViewsWithIds.put(R.id.appBar, 13);
        sViewsWithIds.put(R.id.collapsingToolbar, 14);
        sViewsWithIds.put(R.id.linearHead, 15);
        sViewsWithIds.put(R.id.iv_scale, 16);
        sViewsWithIds.put(R.id.bannerImgView, 17);
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(R.id.classLayout, 19);
        sViewsWithIds.put(R.id.tvGoodsCategory1, 20);
        sViewsWithIds.put(R.id.tvGoodsCategory2, 21);
        sViewsWithIds.put(R.id.tvGoodsCategory3, 22);
        sViewsWithIds.put(R.id.tvGoodsCategory4, 23);
        sViewsWithIds.put(R.id.tvGoodsCategory5, 24);
        sViewsWithIds.put(R.id.coupleGoodsLayout, 25);
        sViewsWithIds.put(R.id.tip, 26);
        sViewsWithIds.put(R.id.newRecyclerView, 27);
        sViewsWithIds.put(R.id.flashSaleLayout, 28);
        sViewsWithIds.put(R.id.flashSaleTag, 29);
        sViewsWithIds.put(R.id.hour, 30);
        sViewsWithIds.put(R.id.colonText1, 31);
        sViewsWithIds.put(R.id.min, 32);
        sViewsWithIds.put(R.id.colonText2, 33);
        sViewsWithIds.put(R.id.seconds, 34);
        sViewsWithIds.put(R.id.flashSaleText, 35);
        sViewsWithIds.put(R.id.flashSaleRecyclerView, 36);
        sViewsWithIds.put(R.id.shapeTab, 37);
        sViewsWithIds.put(R.id.tabLayout, 38);
        sViewsWithIds.put(R.id.motionLayout, 39);
        sViewsWithIds.put(R.id.bgView, 40);
        sViewsWithIds.put(R.id.addressLayout, 41);
        sViewsWithIds.put(R.id.line, 42);
        sViewsWithIds.put(R.id.imageView, 43);
        sViewsWithIds.put(R.id.viewPager, 44);
        sViewsWithIds.put(R.id.floatTop, 45);
        sViewsWithIds.put(R.id.floatTab, 46);
        sViewsWithIds.put(R.id.floatCartLayout, 47);
        sViewsWithIds.put(R.id.cartCount, 48);
        sViewsWithIds.put(R.id.closeStoreLayout, 49);
        sViewsWithIds.put(R.id.closeStoreImg, 50);
        sViewsWithIds.put(R.id.deliveryTip, 51);
        // Slot 52 is the highest index, so the array size of 53 passed to mapBindings must stay
        // one above it; adding a view here means raising that size as well.
        sViewsWithIds.put(R.id.statusImg, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    // listeners
    private OnClickListenerImpl mViewModelSelectAddressAndroidViewViewOnClickListener;
    /**
     * One cached listener per handler, created on the first bind that has a view model and reused
     * afterwards; only the fragment it points at is replaced.
     */
    private OnClickListenerImpl1 mViewModelCouponsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShoppingCartAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSearchGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelGoodsCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelFlashSaleAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOrderManagementAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 53-slot array: 12 tagged views at
     * slots 0 to 11 plus 41 views listed by id at slots 12 to 52.
     */
    public FragmentSchoolStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match both the view types in the layout and the parameter order of the base
     * constructor. The 0 is the count of observable fields watched, which is why onFieldChange has
     * nothing to handle.
     */
    private FragmentSchoolStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[41]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.zhpan.bannerview.BannerViewPager) bindings[17]
            , (android.view.View) bindings[40]
            , (com.hjq.shape.view.ShapeTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[50]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[49]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[51]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (com.garrilix.hualu.mall.flexible.FlexibleLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (com.google.android.material.tabs.TabLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[34]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[52]
            , (com.google.android.material.tabs.TabLayout) bindings[38]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[44]
            );
        // The tagged views at slots 0 to 11 have their lookup tags cleared once each is held in a
        // field.
        this.classification1.setTag(null);
        this.classification2.setTag(null);
        this.classification3.setTag(null);
        this.classification4.setTag(null);
        this.classification5.setTag(null);
        this.couponsIcon.setTag(null);
        this.flexLayout.setTag(null);
        // Slot 11 has no field in the base class, so it is kept here; it is the click target for
        // the shopping cart handler.
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.moreFlashSale.setTag(null);
        this.orderLayout.setTag(null);
        this.school.setTag(null);
        this.search.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding on that view
        // returns this instance.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first executeBindings, so listeners are assigned even
        // before a view model exists; with no view model they are set to null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in, which also drops the initial
     * all-ones value. Because executeBindings tests both bits together, 0x2 alone is enough to
     * refresh every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setViewModel or invalidateAll until the next executeBindings clears the flags.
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
     * Only variable id 5 is accepted and is cast to SchoolStoreFragment, so passing another type
     * under that id throws ClassCastException; any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.fragment.SchoolStoreFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x1 under the lock, notifies observers of property
     * 5 and schedules a pass. Null is accepted and clears every listener on the next pass. For
     * example, if the constructor's pass has not run yet, the flags go from 0x2 to 0x3.
     */
    public void setViewModel(@Nullable com.garrilix.hualu.mall.fragment.SchoolStoreFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under one lock means a setViewModel arriving
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every listener in this pass targets the same fragment even if
        // mViewModel is replaced meanwhile.
        com.garrilix.hualu.mall.fragment.SchoolStoreFragment viewModel = mViewModel;
        // These locals stay null when viewModel is null, and the null values are then installed,
        // which removes click handling from all eleven views.
        OnClickListenerImpl viewModelSelectAddressAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        OnClickListenerImpl1 viewModelCouponsAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        OnClickListenerImpl2 viewModelShoppingCartAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        OnClickListenerImpl3 viewModelSearchGoodsAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        OnClickListenerImpl4 viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        OnClickListenerImpl6 viewModelOrderManagementAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        OnClickListenerImpl5 viewModelFlashSaleAndroidViewViewOnClickListenerMCallableJavaLangObject = null;
        // Mask 0x3 covers both the view model bit and the invalidateAll bit: flags 0x1 give 1 and
        // flags 0x2 give 2, so either one leads to a refresh, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::selectAddress
                    OnClickListenerImpl viewModelSelectAddressAndroidViewViewOnClickListener = mViewModelSelectAddressAndroidViewViewOnClickListener;
                    // Created at most once per binding, so later passes install the same listener
                    // instance again instead of allocating a new one.
                    if (viewModelSelectAddressAndroidViewViewOnClickListener == null) {
                        viewModelSelectAddressAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelSelectAddressAndroidViewViewOnClickListener = viewModelSelectAddressAndroidViewViewOnClickListener;
                    }
                    // setValue returns the listener itself here, because viewModel has already
                    // been checked to be non-null.
                    viewModelSelectAddressAndroidViewViewOnClickListener = viewModelSelectAddressAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::coupons
                    OnClickListenerImpl1 viewModelCouponsAndroidViewViewOnClickListener = mViewModelCouponsAndroidViewViewOnClickListener;
                    if (viewModelCouponsAndroidViewViewOnClickListener == null) {
                        viewModelCouponsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelCouponsAndroidViewViewOnClickListener = viewModelCouponsAndroidViewViewOnClickListener;
                    }
                    viewModelCouponsAndroidViewViewOnClickListener = viewModelCouponsAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::shoppingCart
                    OnClickListenerImpl2 viewModelShoppingCartAndroidViewViewOnClickListener = mViewModelShoppingCartAndroidViewViewOnClickListener;
                    if (viewModelShoppingCartAndroidViewViewOnClickListener == null) {
                        viewModelShoppingCartAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mViewModelShoppingCartAndroidViewViewOnClickListener = viewModelShoppingCartAndroidViewViewOnClickListener;
                    }
                    viewModelShoppingCartAndroidViewViewOnClickListener = viewModelShoppingCartAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::searchGoods
                    OnClickListenerImpl3 viewModelSearchGoodsAndroidViewViewOnClickListener = mViewModelSearchGoodsAndroidViewViewOnClickListener;
                    if (viewModelSearchGoodsAndroidViewViewOnClickListener == null) {
                        viewModelSearchGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        mViewModelSearchGoodsAndroidViewViewOnClickListener = viewModelSearchGoodsAndroidViewViewOnClickListener;
                    }
                    viewModelSearchGoodsAndroidViewViewOnClickListener = viewModelSearchGoodsAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::goodsCategory
                    OnClickListenerImpl4 viewModelGoodsCategoryAndroidViewViewOnClickListener = mViewModelGoodsCategoryAndroidViewViewOnClickListener;
                    if (viewModelGoodsCategoryAndroidViewViewOnClickListener == null) {
                        viewModelGoodsCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        mViewModelGoodsCategoryAndroidViewViewOnClickListener = viewModelGoodsCategoryAndroidViewViewOnClickListener;
                    }
                    viewModelGoodsCategoryAndroidViewViewOnClickListener = viewModelGoodsCategoryAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::flashSale
                    OnClickListenerImpl5 viewModelFlashSaleAndroidViewViewOnClickListener = mViewModelFlashSaleAndroidViewViewOnClickListener;
                    if (viewModelFlashSaleAndroidViewViewOnClickListener == null) {
                        viewModelFlashSaleAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        mViewModelFlashSaleAndroidViewViewOnClickListener = viewModelFlashSaleAndroidViewViewOnClickListener;
                    }
                    viewModelFlashSaleAndroidViewViewOnClickListener = viewModelFlashSaleAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::orderManagement
                    OnClickListenerImpl6 viewModelOrderManagementAndroidViewViewOnClickListener = mViewModelOrderManagementAndroidViewViewOnClickListener;
                    if (viewModelOrderManagementAndroidViewViewOnClickListener == null) {
                        viewModelOrderManagementAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                        mViewModelOrderManagementAndroidViewViewOnClickListener = viewModelOrderManagementAndroidViewViewOnClickListener;
                    }
                    viewModelOrderManagementAndroidViewViewOnClickListener = viewModelOrderManagementAndroidViewViewOnClickListener.setValue(viewModel);

                    viewModelSelectAddressAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelSelectAddressAndroidViewViewOnClickListener;
                    viewModelCouponsAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelCouponsAndroidViewViewOnClickListener;
                    viewModelShoppingCartAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelShoppingCartAndroidViewViewOnClickListener;
                    viewModelSearchGoodsAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelSearchGoodsAndroidViewViewOnClickListener;
                    viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelGoodsCategoryAndroidViewViewOnClickListener;
                    viewModelOrderManagementAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelOrderManagementAndroidViewViewOnClickListener;
                    viewModelFlashSaleAndroidViewViewOnClickListenerMCallableJavaLangObject = viewModelFlashSaleAndroidViewViewOnClickListener;
                }
        }
        // Same mask as the block above: the first block prepares the listeners, and this one
        // applies them to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            // One goodsCategory listener is shared by all five category views; the clicked view
            // passed to the handler is the only thing that tells those clicks apart.
            this.classification1.setOnClickListener(viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.classification2.setOnClickListener(viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.classification3.setOnClickListener(viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.classification4.setOnClickListener(viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.classification5.setOnClickListener(viewModelGoodsCategoryAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.couponsIcon.setOnClickListener(viewModelCouponsAndroidViewViewOnClickListenerMCallableJavaLangObject);
            // The unnamed slot-11 layout sends its clicks to shoppingCart.
            this.mboundView11.setOnClickListener(viewModelShoppingCartAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.moreFlashSale.setOnClickListener(viewModelFlashSaleAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.orderLayout.setOnClickListener(viewModelOrderManagementAndroidViewViewOnClickListenerMCallableJavaLangObject);
            // The school view sends its clicks to selectAddress.
            this.school.setOnClickListener(viewModelSelectAddressAndroidViewViewOnClickListenerMCallableJavaLangObject);
            this.search.setOnClickListener(viewModelSearchGoodsAndroidViewViewOnClickListenerMCallableJavaLangObject);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click; it is replaced on every pass that has a view
         * model.
         */
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        /**
         * Stores the value, then returns null instead of this when the value is null, so a caller
         * that installs the result removes the listener rather than installing one with no target.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAddress(arg0); 
        }
    }
    /**
     * Same caching and null rule as the class above, forwarding clicks to coupons.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.coupons(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to shoppingCart.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shoppingCart(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to searchGoods.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchGoods(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to goodsCategory; one instance serves all five category
     * views.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsCategory(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to flashSale.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        public OnClickListenerImpl5 setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.flashSale(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to orderManagement.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.fragment.SchoolStoreFragment value;
        public OnClickListenerImpl6 setValue(com.garrilix.hualu.mall.fragment.SchoolStoreFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.orderManagement(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
