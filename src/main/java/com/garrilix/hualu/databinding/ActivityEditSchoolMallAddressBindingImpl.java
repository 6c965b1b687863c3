/*
 * Connects the edit-address screen's click targets to methods of EditSchoolMallAddressActivity and
 * keeps them in step with the viewModel variable. Construction maps the root into a 12-slot array,
 * passes the slots to the base constructor, clears binding tags and calls invalidateAll, which
 * sets dirty bit 0x2 and queues executeBindings. setViewModel, or setVariable with id 5, sets bit
 * 0x1 and also queues a rebind. executeBindings takes the bits under the lock, builds or reuses
 * one listener per method, and installs the listeners on the views.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityEditSchoolMallAddressBindingImpl extends ActivityEditSchoolMallAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 7 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editAddress, 7);
        sViewsWithIds.put(R.id.editName, 8);
        sViewsWithIds.put(R.id.editPhone, 9);
        sViewsWithIds.put(R.id.school, 10);
        sViewsWithIds.put(R.id.schoolDetail, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 6 is bound to save and kept private, because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelAddSchoolToMapAndroidViewViewOnClickListener;
    /**
     * Each listener field is created lazily in executeBindings and reused on later rebinds; only
     * its target is replaced.
     */
    private OnClickListenerImpl1 mViewModelSelectSexAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelDeleteAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the tree under root and fills slots 0 to 6 from binding tags and slots 7
     * to 11 from sViewsWithIds; 12 is the array size.
     */
    public ActivityEditSchoolMallAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditSchoolMallAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 and 7 to 11 go to the base fields in the base constructor's parameter
        // order; a mismatch would fail in a cast or put a view into the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Only views found by tag have their tag cleared; the EditTexts and TextViews found by id
        // are left alone.
        this.addLayout.setTag(null);
        this.addressInfo.setTag(null);
        this.deleteButton.setTag(null);
        this.nan.setTag(null);
        this.nv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so that bind(view) returns this instance instead of
        // mapping the tree again.
        setRootTag(root);
        // The field initializer already ran after super returned, so this call replaces the
        // all-ones start value with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 test in executeBindings, so no rebind is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setViewModel or invalidateAll.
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
            setViewModel((com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2; for example, right after construction the flags go from 0x2
            // to 0x3, and one executeBindings handles both.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers registered for the @Bindable viewModel property before the rebind is
        // queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0, so no field change
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a concurrent setViewModel either lands in
        // this pass or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelAddSchoolToMapAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSelectSexAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelDeleteAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::addSchoolToMap
                    if (mViewModelAddSchoolToMapAndroidViewViewOnClickListener == null) {
                        mViewModelAddSchoolToMapAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance, so the field and the local point to
                    // one listener aimed at viewModel.
                    viewModelAddSchoolToMapAndroidViewViewOnClickListener = mViewModelAddSchoolToMapAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::selectSex
                    if (mViewModelSelectSexAndroidViewViewOnClickListener == null) {
                        mViewModelSelectSexAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelSelectSexAndroidViewViewOnClickListener = mViewModelSelectSexAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::save
                    if (mViewModelSaveAndroidViewViewOnClickListener == null) {
                        mViewModelSaveAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelSaveAndroidViewViewOnClickListener = mViewModelSaveAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::delete
                    if (mViewModelDeleteAndroidViewViewOnClickListener == null) {
                        mViewModelDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelDeleteAndroidViewViewOnClickListener = mViewModelDeleteAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Runs when any bit in 0x3 is set; for example, flags 0x1 after setViewModel or 0x2 after
        // invalidateAll both reinstall all six handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            // addLayout and addressInfo share one listener instance, so taps on either call
            // addSchoolToMap.
            this.addLayout.setOnClickListener(viewModelAddSchoolToMapAndroidViewViewOnClickListener);
            this.addressInfo.setOnClickListener(viewModelAddSchoolToMapAndroidViewViewOnClickListener);
            // nan and nv share the selectSex listener; each tap passes its own View as the
            // argument.
            this.nan.setOnClickListener(viewModelSelectSexAndroidViewViewOnClickListener);
            this.nv.setOnClickListener(viewModelSelectSexAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelSaveAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(viewModelDeleteAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; replaced on each rebind that has a non-null viewModel.
         */
        private com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value) {
            this.value = value;
            // A null value returns null, and setOnClickListener(null) removes the handler instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null when this runs through executeBindings, because setValue hands out
            // this only for a non-null value.
            this.value.addSchoolToMap(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectSex(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs for taps on the slot-6 view.
            this.value.save(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs for taps on deleteButton.
            this.value.delete(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
