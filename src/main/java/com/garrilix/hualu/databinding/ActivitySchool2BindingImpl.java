/*
 * Connects activity_school2 to a SchoolActivity2: a click on the back image goes to onBack and a
 * click on the add-school layout goes to addSchool, while the other mapped views only become
 * base-class fields. mapBindings fills a nine-slot array once. setViewModel and invalidateAll set
 * dirty bits and schedule a rebind, and executeBindings takes and clears those bits, then attaches
 * both listeners or clears them when the view model is null. Listener instances are cached and
 * retargeted rather than recreated.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivitySchool2BindingImpl extends ActivitySchool2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are found by id, while slots 0 to 2 hold the root, back and addLayout.
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tip, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelAddSchoolAndroidViewViewOnClickListener;

    public ActivitySchool2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySchool2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: 2 is addLayout, 1 is back, 7 is button, 6 is
        // editText, 4 is imageView, 8 is recyclerView, 5 is tip and 3 is titleLayout.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Only the two clickable views and the root have their tags cleared here.
        this.addLayout.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass so both click handlers reflect the current, possibly null,
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flags stay non-zero after setViewModel or invalidateAll until
                // executeBindings clears them.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; it is cast to SchoolActivity2, and any other id returns false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.login.activity.SchoolActivity2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.SchoolActivity2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // The snapshot and reset happen under the lock so a change made during binding leaves
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.login.activity.SchoolActivity2 viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAddSchoolAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null both locals stay null, and the setOnClickListener calls
            // below clear the handlers.
            if (viewModel != null) {
                // read viewModel::onBack
                viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::addSchool
                viewModelAddSchoolAndroidViewViewOnClickListener = (((mViewModelAddSchoolAndroidViewViewOnClickListener == null) ? (mViewModelAddSchoolAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAddSchoolAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setViewModel(activity) sets 0x1, and 0x1 & 0x3 is non-zero, so
            // addLayout gets OnClickListenerImpl1 targeting addSchool and back gets
            // OnClickListenerImpl targeting onBack.
            this.addLayout.setOnClickListener(viewModelAddSchoolAndroidViewViewOnClickListener);
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.SchoolActivity2 value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.onBack(view); 
        }


        /**
         * Returns null for a null target so no listener is attached that would dereference null in
         * onClick.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.SchoolActivity2 value) {
            this.value = value; 
            return value == null ? null : this;}
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to addSchool.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.SchoolActivity2 value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.addSchool(view); 
        }


        public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.SchoolActivity2 value) {
            this.value = value; 
            return value == null ? null : this;}
    }
}
