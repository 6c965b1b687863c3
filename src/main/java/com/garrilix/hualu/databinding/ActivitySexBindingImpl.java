/*
 * Wires the activity_sex layout to a SexActivity: four clickable views each get a listener that
 * forwards the tap to one activity method. mapBindings fills an 11-slot view array, with slots 1
 * to 4 holding the clickable views and slots 5 to 10 the views listed by ID. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes those bits
 * under the lock and, if either bit is set, rebuilds all four listeners together. Each listener
 * object is created once and kept in a field, so later passes only swap its target activity.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivitySexBindingImpl extends ActivitySexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs map to slots 5 through 10. Slots 0 to 4 are not listed here; they are the root and
        // the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.editNick, 7);
        sViewsWithIds.put(R.id.sexLayout, 8);
        sViewsWithIds.put(R.id.man, 9);
        sViewsWithIds.put(R.id.woman, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelChooseManAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelChooseWomenAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnNextAndroidViewViewOnClickListener;

    public ActivitySexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: back is slot 1, nan 2, nv 3 and shapeView 4, while
        // editNick sits at slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nan.setTag(null);
        this.nv.setTag(null);
        this.shapeView.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first pass can attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and the 0x3 mask in executeBindings treats it the same as a
                // new view model.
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
        // Only variable id 5 is handled. The cast throws ClassCastException if an object that is
        // not a SexActivity is passed with that id.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.login.activity.SexActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.SexActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the work; the listeners themselves are attached later, in
        // executeBindings.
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
            // Reading and zeroing the flags under the lock gives this pass a snapshot, while a
            // concurrent setViewModel sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.login.activity.SexActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelChooseManAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelChooseWomenAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnNextAndroidViewViewOnClickListener = null;

        // Both mapped bits lead to the same work, so a change to either one rebuilds all four
        // listeners at once.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the activity is null, all four locals stay null and the clickable views
                // lose their listeners below.
                if (viewModel != null) {
                    // read viewModel::chooseMan
                    if (mViewModelChooseManAndroidViewViewOnClickListener == null) {
                        mViewModelChooseManAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelChooseManAndroidViewViewOnClickListener = mViewModelChooseManAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::chooseWomen
                    if (mViewModelChooseWomenAndroidViewViewOnClickListener == null) {
                        mViewModelChooseWomenAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelChooseWomenAndroidViewViewOnClickListener = mViewModelChooseWomenAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onBack
                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onNext
                    if (mViewModelOnNextAndroidViewViewOnClickListener == null) {
                        mViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelOnNextAndroidViewViewOnClickListener = mViewModelOnNextAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairs each view with its handler: back goes to onBack, nan to chooseMan, nv to
            // chooseWomen and shapeView to onNext.
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.nan.setOnClickListener(viewModelChooseManAndroidViewViewOnClickListener);
            this.nv.setOnClickListener(viewModelChooseWomenAndroidViewViewOnClickListener);
            this.shapeView.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose chooseMan receives the tapped view; it is replaced on every binding
         * pass.
         */
        private com.garrilix.hualu.login.activity.SexActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.SexActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseMan(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards the tapped view to chooseWomen.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.SexActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.SexActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseWomen(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the tapped view to onBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.SexActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.login.activity.SexActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the tapped view to onNext.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.SexActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.login.activity.SexActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
