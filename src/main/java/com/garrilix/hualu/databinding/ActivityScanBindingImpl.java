/*
 * Binds the scan screen's layout to a ScanActivity: the view tree is mapped once into a six-slot
 * array, and the back image and the two corner text views get click listeners that call the
 * activity's onBack, inputCode and recode. setViewModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and, when either of the
 * two low bits is set, reattaches all three listeners. Listener objects are cached in fields and
 * reused, with only their target activity swapped, and a null view model detaches every listener.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityScanBindingImpl extends ActivityScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag; they fill slots 4 and 5 of
        // the bindings array, which the constructor passes up as scanView and buttonLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanView, 4);
        sViewsWithIds.put(R.id.buttonLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.garrilix.hualu.view.CornerTextView mboundView2;
    @NonNull
    private final com.garrilix.hualu.view.CornerTextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelRecodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelInputCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-entry array: slots 0 to 3 hold the root and the
        // three clickable views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the view has been located into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garrilix.hualu.view.CornerTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garrilix.hualu.view.CornerTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets the listeners even if no view
        // model is ever set; with a null view model it sets them to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it, so any pending bits are replaced;
                // executeBindings tests 0x1 and 0x2 together with the mask 0x3, so a full rebind
                // still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero from a setViewModel or invalidateAll call until
            // executeBindings consumes them, and the initial all-ones value also counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled and is cast to ScanActivity, so another type throws
        // ClassCastException; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.ScanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.ScanActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view-model change, and notifyPropertyChanged(5) notifies this
            // binding's observers before the rebind is scheduled.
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
            // The flags are read and reset under the lock, so a setViewModel that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.ScanActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelRecodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelInputCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnBackAndroidViewViewOnClickListener = null;

        // For example, after only setViewModel the flags are 0x1 and 0x1 & 0x3 is non-zero, so the
        // listeners are rebuilt; after invalidateAll they are 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each cached listener is created on first use and then retargeted with setValue; if
            // the view model is null, all three locals stay null.
            if (viewModel != null) {
                // read viewModel::recode
                viewModelRecodeAndroidViewViewOnClickListener = (((mViewModelRecodeAndroidViewViewOnClickListener == null) ? (mViewModelRecodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelRecodeAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::inputCode
                viewModelInputCodeAndroidViewViewOnClickListener = (((mViewModelInputCodeAndroidViewViewOnClickListener == null) ? (mViewModelInputCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelInputCodeAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onBack
                viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clearing the view model makes these
            // three views stop forwarding clicks.
            this.mboundView1.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelInputCodeAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelRecodeAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.ScanActivity value;
        /**
         * This listener is only attached when value is non-null, because setValue returns null
         * otherwise.
         */
        @Override
        public void onClick(android.view.View view) { 
            this.value.recode(view); 
        }


        /**
         * Returns this for a non-null target and null otherwise, so the result can go straight
         * into setOnClickListener and clear the handler when there is no target.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.ScanActivity value) {
            this.value = value; 
            return value == null ? null : this;}
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to inputCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.ScanActivity value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.inputCode(view); 
        }


        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.ScanActivity value) {
            this.value = value; 
            return value == null ? null : this;}
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to onBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.ScanActivity value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.onBack(view); 
        }


        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mycenter.activity.ScanActivity value) {
            this.value = value; 
            return value == null ? null : this;}
    }
}
