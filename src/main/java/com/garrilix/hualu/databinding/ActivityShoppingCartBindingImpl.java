/*
 * Concrete binding for the cart layout. The constructor collects 28 views into the base class,
 * clears the marker tags on the root and on the three clickable views, and marks everything dirty.
 * setViewModel stores the ShoppingCartActivity, sets bit 0x1, notifies property 5 and asks for a
 * rebind. executeBindings then swaps the flags out under the lock and, if bit 0x1 or 0x2 is set,
 * points three cached listener objects at the activity and installs them on bottomSelect,
 * clearButton and settlement. Each listener class forwards its click to one activity method, and a
 * null activity leaves all three views without a listener.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds the cart layout to a ShoppingCartActivity: the select-all tick, the clear button of the
 * invalid goods and the settle button call the screen's handlers.
 */
public class ActivityShoppingCartBindingImpl extends ActivityShoppingCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 4 to 27.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 4 because slots 0 to 3 hold the root and the three views found by
        // binding tag; each id must get its own slot below 28.
        sViewsWithIds.put(R.id.allGoodsLayout, 4);
        sViewsWithIds.put(R.id.canBuyLayout, 5);
        sViewsWithIds.put(R.id.canNotBuyLayout, 6);
        sViewsWithIds.put(R.id.colonText1, 7);
        sViewsWithIds.put(R.id.colonText2, 8);
        sViewsWithIds.put(R.id.discountAmount, 9);
        sViewsWithIds.put(R.id.flashSaleLayout, 10);
        sViewsWithIds.put(R.id.flashSaleRecyclerView, 11);
        sViewsWithIds.put(R.id.flashSaleTag, 12);
        sViewsWithIds.put(R.id.hour, 13);
        sViewsWithIds.put(R.id.loseGoodsLayout, 14);
        sViewsWithIds.put(R.id.loseRecyclerView, 15);
        sViewsWithIds.put(R.id.min, 16);
        sViewsWithIds.put(R.id.noBuyRecyclerView, 17);
        sViewsWithIds.put(R.id.recommendRecyclerView, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.schoolLayout, 21);
        sViewsWithIds.put(R.id.schoolName, 22);
        sViewsWithIds.put(R.id.seconds, 23);
        sViewsWithIds.put(R.id.totalAmount, 24);
        sViewsWithIds.put(R.id.tv1, 25);
        sViewsWithIds.put(R.id.underStockLayout, 26);
        sViewsWithIds.put(R.id.underStockRecyclerView, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelSelectAllGoodsAndroidViewViewOnClickListener;
    /**
     * Cached across passes like the select-all listener; each listener class calls a different
     * activity method.
     */
    private OnClickListenerImpl1 mViewModelDeleteGoodsAndroidViewViewOnClickListener;
    /**
     * Cached the same way; this one forwards to confirmOrder.
     */
    private OnClickListenerImpl2 mViewModelConfirmOrderAndroidViewViewOnClickListener;

    public ActivityShoppingCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup array has 28 slots: 0 for the root, 1 to 3 for the click views found by
        // binding tag, and 4 to 27 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order; each cast must
        // match the view type in the layout, or construction fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        // Clears the marker tags that mapBindings used to find these views, leaving getTag free
        // for app code.
        this.bottomSelect.setTag(null);
        this.clearButton.setTag(null);
        this.settlement.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 0x2 forces the first pass through the listener block, so the three views get their click
        // state even if no view model is ever set.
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
            // A value of any other type fails this cast with ClassCastException.
            setViewModel((com.garrilix.hualu.mall.activity.ShoppingCartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.ShoppingCartActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR adds the view-model bit while keeping any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of this binding that id 5 changed.
        notifyPropertyChanged(5);
        // Only schedules the pass, so several quick sets are handled by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setViewModel that arrives mid-pass
        // raises a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every listener in this pass targets the same activity.
        com.garrilix.hualu.mall.activity.ShoppingCartActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelSelectAllGoodsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelDeleteGoodsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelConfirmOrderAndroidViewViewOnClickListener = null;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so this block
        // runs; with a null view model all three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::selectAllGoods
                    if (mViewModelSelectAllGoodsAndroidViewViewOnClickListener == null) {
                        // Each listener is created on the first non-null view model and then only
                        // retargeted.
                        mViewModelSelectAllGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns this for the non-null activity, so the local becomes the
                    // cached listener.
                    viewModelSelectAllGoodsAndroidViewViewOnClickListener = mViewModelSelectAllGoodsAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::deleteGoods
                    if (mViewModelDeleteGoodsAndroidViewViewOnClickListener == null) {
                        // Its own class, because it must call deleteGoods rather than
                        // selectAllGoods.
                        mViewModelDeleteGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelDeleteGoodsAndroidViewViewOnClickListener = mViewModelDeleteGoodsAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::confirmOrder
                    if (mViewModelConfirmOrderAndroidViewViewOnClickListener == null) {
                        // A third class, for confirmOrder.
                        mViewModelConfirmOrderAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelConfirmOrderAndroidViewViewOnClickListener = mViewModelConfirmOrderAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Uses the same mask as above, so the listeners computed there are always installed in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call replaces the view's previous listener; null clears it.
            this.bottomSelect.setOnClickListener(viewModelSelectAllGoodsAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(viewModelDeleteGoodsAndroidViewViewOnClickListener);
            this.settlement.setOnClickListener(viewModelConfirmOrderAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that every click is sent to; setValue replaces it on each pass.
         */
        private com.garrilix.hualu.mall.activity.ShoppingCartActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.ShoppingCartActivity value) {
            this.value = value;
            // Returns null for a null activity so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to selectAllGoods.
            this.value.selectAllGoods(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it calls deleteGoods.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.ShoppingCartActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mall.activity.ShoppingCartActivity value) {
            this.value = value;
            // Null in gives null out, which clears the clear button's click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteGoods(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding the click to confirmOrder.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.ShoppingCartActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mall.activity.ShoppingCartActivity value) {
            this.value = value;
            // Null in gives null out, which clears the settle button's click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirmOrder(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
