/*
 * Concrete binding for activity_confirm_order that fills the parent's view fields from a slot
 * array and turns the ConfirmOrderActivity variable into click listeners. The constructor has
 * mapBindings walk the view tree into 37 slots: slots 7–36 are located by the static id table and
 * slots 0–6 by layout tags. It then casts each slot into the parent constructor. Pending work is
 * kept as bits in mDirtyFlags, guarded by synchronizing on this, where 0x1 marks a variable change
 * and 0x2 a full invalidation. setViewModel and invalidateAll set bits and request a rebind;
 * executeBindings then takes and clears them and wires five cached listeners onto six views.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.ConfirmOrderActivity;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each plain view id to its slot in the bindings array. Only views without a binding
        // of their own are listed, which is why numbering starts at 7, after the root and the six
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addressLayout, 7);
        sViewsWithIds.put(R.id.addressDetail, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.sexTag, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.deliveryTimeTitle, 13);
        sViewsWithIds.put(R.id.closeStoreTip, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.zhankai, 16);
        sViewsWithIds.put(R.id.title1, 17);
        sViewsWithIds.put(R.id.amount, 18);
        sViewsWithIds.put(R.id.title2, 19);
        sViewsWithIds.put(R.id.tag1, 20);
        sViewsWithIds.put(R.id.deliveryConditionPrice, 21);
        sViewsWithIds.put(R.id.shippingFee, 22);
        sViewsWithIds.put(R.id.originalShippingFee, 23);
        sViewsWithIds.put(R.id.title3, 24);
        sViewsWithIds.put(R.id.tag2, 25);
        sViewsWithIds.put(R.id.couponsIcon, 26);
        sViewsWithIds.put(R.id.couponsAmount, 27);
        sViewsWithIds.put(R.id.totalAmount, 28);
        sViewsWithIds.put(R.id.text, 29);
        sViewsWithIds.put(R.id.discountAmount, 30);
        sViewsWithIds.put(R.id.discountText, 31);
        sViewsWithIds.put(R.id.goodsCount, 32);
        sViewsWithIds.put(R.id.edit, 33);
        sViewsWithIds.put(R.id.bottom, 34);
        sViewsWithIds.put(R.id.text2, 35);
        sViewsWithIds.put(R.id.bottomTotalAmount, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl mViewModelExpandOrCollapseAndroidViewViewOnClickListener;
    /**
     * Like the listener field above, each of these is created lazily in executeBindings and then
     * reused, with setValue swapping in the current activity.
     */
    @Nullable
    private com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl1 mViewModelSelectCouponsAndroidViewViewOnClickListener;
    @Nullable
    private com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl2 mViewModelOnSelectAddressAndroidViewViewOnClickListener;
    @Nullable
    private com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl3 mViewModelOnCreateOrderAndroidViewViewOnClickListener;
    @Nullable
    private com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl4 mViewModelSelectDeliveryTimeAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an Object[37] covering slots 0–36, and the private constructor unpacks it.
     */
    public ActivityConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the parent constructor's parameters, so slot 3 becomes
     * addAddressLayout and slot 1 addressContentLayout. Each cast must match the view type at that
     * slot, or construction fails with ClassCastException. The 0 tells ViewDataBinding that no
     * observable fields are tracked.
     */
    private ActivityConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.hjq.shape.view.ShapeEditText) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (com.hjq.shape.view.ShapeTextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            );
        // These six views and the root were found through layout tags; resetting each tag to null
        // after mapping leaves the tag free for other code.
        this.addAddressLayout.setTag(null);
        this.addressContentLayout.setTag(null);
        this.couponsLayout.setTag(null);
        this.deliveryTime.setTag(null);
        this.linear.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payButton.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can return this
        // instance.
        setRootTag(root);
        // The field initializer set all bits, and this overwrites them with 0x2. The first pass
        // therefore runs and sets the six listeners to null until a variable arrives.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, because the full-invalidation bit already covers every
     * other change. requestRebind defers executeBindings instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No child bindings exist, so a non-zero flag alone decides the answer.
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
     * Only variable id 5 is accepted, the same id that setViewModel reports through
     * notifyPropertyChanged. Any other id returns false, so callers learn the layout has no such
     * variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.ConfirmOrderActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before setting bit 0x1, so the next executeBindings reads the new value. A
     * null argument leads to all six listeners being cleared. Observers of id 5 are notified, then
     * a rebind is scheduled.
     */
    public void setViewModel(@Nullable ConfirmOrderActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The variable is not observed, so no field change ever triggers a rebind on its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a setViewModel during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variable once, so the whole pass uses one instance even if setViewModel runs
        // at the same time.
        com.garrilix.hualu.mall.activity.ConfirmOrderActivity viewModel = mViewModel;
        // Locals start null and stay null when no variable is set, which is what clears the views'
        // listeners below.
        com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl viewModelExpandOrCollapseAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl1 viewModelSelectCouponsAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl2 viewModelOnSelectAddressAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl3 viewModelOnCreateOrderAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl.OnClickListenerImpl4 viewModelSelectDeliveryTimeAndroidViewViewOnClickListener = null;

        // Either bit selects this work. Flags 0x1 after setViewModel give 0x1 & 0x3 = 1, and 0x2
        // after invalidateAll gives 2; both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is created on first need and then reused; setValue points it at
                // the current activity and returns it.
                if (viewModel != null) {
                    // read viewModel::expandOrCollapse
                    viewModelExpandOrCollapseAndroidViewViewOnClickListener = (((mViewModelExpandOrCollapseAndroidViewViewOnClickListener == null) ? (mViewModelExpandOrCollapseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelExpandOrCollapseAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::selectCoupons
                    viewModelSelectCouponsAndroidViewViewOnClickListener = (((mViewModelSelectCouponsAndroidViewViewOnClickListener == null) ? (mViewModelSelectCouponsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSelectCouponsAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSelectAddress
                    viewModelOnSelectAddressAndroidViewViewOnClickListener = (((mViewModelOnSelectAddressAndroidViewViewOnClickListener == null) ? (mViewModelOnSelectAddressAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnSelectAddressAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCreateOrder
                    viewModelOnCreateOrderAndroidViewViewOnClickListener = (((mViewModelOnCreateOrderAndroidViewViewOnClickListener == null) ? (mViewModelOnCreateOrderAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnCreateOrderAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::selectDeliveryTime
                    viewModelSelectDeliveryTimeAndroidViewViewOnClickListener = (((mViewModelSelectDeliveryTimeAndroidViewViewOnClickListener == null) ? (mViewModelSelectDeliveryTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelSelectDeliveryTimeAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same mask as above. Both address views route to onSelectAddress, and null locals remove
        // any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addAddressLayout.setOnClickListener(viewModelOnSelectAddressAndroidViewViewOnClickListener);
            this.addressContentLayout.setOnClickListener(viewModelOnSelectAddressAndroidViewViewOnClickListener);
            this.couponsLayout.setOnClickListener(viewModelSelectCouponsAndroidViewViewOnClickListener);
            this.deliveryTime.setOnClickListener(viewModelSelectDeliveryTimeAndroidViewViewOnClickListener);
            this.linear.setOnClickListener(viewModelExpandOrCollapseAndroidViewViewOnClickListener);
            this.payButton.setOnClickListener(viewModelOnCreateOrderAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ConfirmOrderActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener at all rather than
         * one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(ConfirmOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to expandOrCollapse. Value is non-null whenever this
            // listener is installed, because setValue returns null otherwise.
            this.value.expandOrCollapse(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, forwarding couponsLayout clicks to selectCoupons.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ConfirmOrderActivity value;
        public OnClickListenerImpl1 setValue(ConfirmOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCoupons(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks from both address views to onSelectAddress.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ConfirmOrderActivity value;
        public OnClickListenerImpl2 setValue(ConfirmOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectAddress(arg0); 
        }
    }
    /**
     * Same pattern, forwarding payButton clicks to onCreateOrder.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ConfirmOrderActivity value;
        public OnClickListenerImpl3 setValue(ConfirmOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateOrder(arg0); 
        }
    }
    /**
     * Same pattern, forwarding deliveryTime clicks to selectDeliveryTime.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ConfirmOrderActivity value;
        public OnClickListenerImpl4 setValue(ConfirmOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectDeliveryTime(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
