/*
 * Wires the goods category layout to a GoodsCategoryActivity so that clicks on two views reach the
 * activity. The constructor fills nine slots from the inflated tree with mapBindings and then
 * calls invalidateAll to schedule a first pass. setViewModel stores the activity and sets dirty
 * bit 0x1. executeBindings takes and clears the dirty bits under the object lock. When bit 0x1 or
 * 0x2 is set, it attaches two cached listener objects, which forward clicks on floatCartLayout and
 * search to shoppingCart and searchGoods.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityGoodsCategoryBindingImpl extends ActivityGoodsCategoryBinding  {

    /**
     * Null because the layout embeds no included layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots for the views found by id. Slots 0 to 2 are filled from the
        // layout's binding tags instead, which is why these numbers start at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.categoryRecyclerView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.goodsRecyclerView, 6);
        sViewsWithIds.put(R.id.cartView, 7);
        sViewsWithIds.put(R.id.cartCount, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShoppingCartAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSearchGoodsAndroidViewViewOnClickListener;

    public ActivityGoodsCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the three tag-found views and the six ids above. The size must exceed
        // the highest index used, 8, or the private constructor's array reads fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. Each cast
        // must match the view type in its slot, and the argument order follows the superclass
        // parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the tagged views, so getTag is free
        // again on floatCartLayout, the root and search.
        this.floatCartLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        // Links the root view to this binding so later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing, which also replaces the all-ones start value of
     * mDirtyFlags. Because executeBindings tests the mask 0x3, a lone 0x2 is enough to reattach
     * both listeners.
     */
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
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.GoodsCategoryActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, then reports property 5 and requests a rebind; the views change
     * only in executeBindings. Example: flags are 0x2 after the constructor, this call makes them
     * 0x3, and one pass clears both.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.GoodsCategoryActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setViewModel call made during the pass
            // sets fresh bits and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mall.activity.GoodsCategoryActivity viewModel = mViewModel;
        com.garrilix.hualu.databinding.ActivityGoodsCategoryBindingImpl.OnClickListenerImpl viewModelShoppingCartAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityGoodsCategoryBindingImpl.OnClickListenerImpl1 viewModelSearchGoodsAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity both locals stay null, so the views lose their click
                // handlers.
                if (viewModel != null) {
                    // Each listener object is created once and then re-pointed through setValue on
                    // later passes.
                    if (mViewModelShoppingCartAndroidViewViewOnClickListener == null) {
                        mViewModelShoppingCartAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelShoppingCartAndroidViewViewOnClickListener = mViewModelShoppingCartAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelSearchGoodsAndroidViewViewOnClickListener == null) {
                        mViewModelSearchGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelSearchGoodsAndroidViewViewOnClickListener = mViewModelSearchGoodsAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.floatCartLayout.setOnClickListener(viewModelShoppingCartAndroidViewViewOnClickListener);
            this.search.setOnClickListener(viewModelSearchGoodsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.GoodsCategoryActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener;
         * onClick therefore runs only while value is non-null.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.GoodsCategoryActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.shoppingCart(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but calls searchGoods, so search keeps its own cached
     * listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.GoodsCategoryActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mall.activity.GoodsCategoryActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.searchGoods(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
