/*
 * Implements the business-hours dialog binding and wires the cancel and OK text views to the view
 * model's onClickCancel and onClickOk. The constructor maps the inflated layout into a nine-slot
 * array and hands typed views to the base class. setViewModel and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings later takes and clears the bits under the lock and, if
 * either bit is set, reattaches both click listeners. Each of the two static listener classes
 * holds the current BusinessHoursDialog, is created once and is reused across rebinds.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;
import com.garrilix.hualu.view.BusinessHoursDialog;

public class LayoutBusinessTimeDialogBindingImpl extends LayoutBusinessTimeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get slots 3 to 8, and slots 0 to 2 are the root and the two tagged
        // text views, so mapBindings is sized 9.
        sViewsWithIds.put(R.id.layout_wheel_comfirm, 3);
        sViewsWithIds.put(R.id.layout_wheel, 4);
        sViewsWithIds.put(R.id.startHours, 5);
        sViewsWithIds.put(R.id.startMinutes, 6);
        sViewsWithIds.put(R.id.endHours, 7);
        sViewsWithIds.put(R.id.endMinutes, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Listeners
    private OnClickListenerImpl cancelAndroidViewViewOnClickListenerC;
    /**
     * Cached per binding, so a rebind only swaps the target dialog instead of allocating new
     * listeners.
     */
    private OnClickListenerImpl1 okAndroidViewViewOnClickListenerC;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; starting at -1
     * sets both until the constructor's invalidateAll leaves 0x2.
     */
    private long dirtyFlags = -1L;
    public LayoutBusinessTimeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBusinessTimeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (kankan.wheel.widget.WheelView) bindings[7]
    , (kankan.wheel.widget.WheelView) bindings[8]
    , (android.widget.TextView) bindings[1]
    , (android.widget.TextView) bindings[2]
    , (android.widget.LinearLayout) bindings[4]
    , (android.widget.RelativeLayout) bindings[3]
    , (kankan.wheel.widget.WheelView) bindings[5]
    , (kankan.wheel.widget.WheelView) bindings[6]
    );
    this.ivWheelCancel.setTag(null);
    this.ivWheelOk.setTag(null);
        // The base class takes no handle for the root LinearLayout, so this subclass holds it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x2L;
    }
    requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view-model variable; any other id reports false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.view.BusinessHoursDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BusinessHoursDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // monitor.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5 before scheduling the rebind that reads the new value.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a setViewModel call made during
            // the rest of this method sets a fresh bit and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessHoursDialog viewModel = mViewModel;
        // Either bit triggers rebinding: after invalidateAll, 0x2 & 0x3 is 2, and after
        // setViewModel alone, 0x1 & 0x3 is 1.
        long dirtyFlagsOrViewModel = dirtyFlags & 0x3L;
        OnClickListenerImpl androidViewViewOnClickListenerC = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerC1 = null;

        // With a null view model both listeners stay null, so the calls below clear any earlier
        // click handlers.
        if ((dirtyFlagsOrViewModel != 0) && (viewModel != null)) {
            // read viewModel::onClickCancel
            androidViewViewOnClickListenerC = (((cancelAndroidViewViewOnClickListenerC == null) ? (cancelAndroidViewViewOnClickListenerC = new OnClickListenerImpl()) : cancelAndroidViewViewOnClickListenerC).setValue(viewModel));
            // read viewModel::onClickOk
            androidViewViewOnClickListenerC1 = (((okAndroidViewViewOnClickListenerC == null) ? (okAndroidViewViewOnClickListenerC = new OnClickListenerImpl1()) : okAndroidViewViewOnClickListenerC).setValue(viewModel));
        }
        if ((dirtyFlagsOrViewModel) != 0) {
            this.ivWheelCancel.setOnClickListener(androidViewViewOnClickListenerC);
            this.ivWheelOk.setOnClickListener(androidViewViewOnClickListenerC1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BusinessHoursDialog value;
        /**
         * Returning null for a null dialog lets the caller pass the result straight to
         * setOnClickListener to remove the handler.
         */
        public OnClickListenerImpl1 setValue(BusinessHoursDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Forwards the clicked view; value is non-null whenever executeBindings attached this
        // listener.
        this.value.onClickOk(arg0);        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BusinessHoursDialog value;
        public OnClickListenerImpl setValue(BusinessHoursDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        this.value.onClickCancel(arg0);        }
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
