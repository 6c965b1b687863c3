/*
 * Binds the activity_birthday layout to a BirthdayActivity view model by attaching two click
 * listeners. On inflation the public constructor gathers nine views into a bindings array with
 * mapBindings, hands them to the parent class and marks everything dirty. setViewModel sets a
 * dirty bit and requests a rebind. executeBindings later consumes the bits and, when either bit is
 * set, routes back's clicks to onBack and shapeView's clicks to onNext. Every read and write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityBirthdayBindingImpl extends ActivityBirthdayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 2 (the root, back and
     * shapeView) are absent because those views are located by their tags, which the constructor
     * then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleImg, 4);
        sViewsWithIds.put(R.id.dateLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.constellationText, 7);
        sViewsWithIds.put(R.id.englishConstellation, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnNextAndroidViewViewOnClickListener;

    public ActivityBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses nine slots: the root at 0, the two click-bound views at 1 and 2, and the six
        // id-mapped views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.garrilix.hualu.view.DateWheelLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags that located these views during mapBindings. setRootTag then links the
        // root to this binding.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shapeView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with only the invalidate bit. The first pass
        // therefore still runs the listener step, setting null listeners if no view model is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It lies inside the 0x3 mask that
                // executeBindings tests.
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
        // 5 is the only variable id this layout accepts. Any other id returns false, which tells
        // the caller the variable was not used here.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.login.activity.BirthdayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.BirthdayActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model. It is set under the lock before requestRebind, so
            // the pass that runs will see it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent received a local field count of 0), so a
        // field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags atomically. A setViewModel that arrives during this pass
            // then sets a fresh bit and triggers another pass, and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.login.activity.BirthdayActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnNextAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both listener locals stay null, so the views below lose any
                // click handler set earlier.
                if (viewModel != null) {
                    // read viewModel::onBack
                    OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener1 = mViewModelOnBackAndroidViewViewOnClickListener;
                    // Each listener object is created once and reused; each pass only retargets it
                    // to the current activity.
                    if (viewModelOnBackAndroidViewViewOnClickListener1 == null) {
                        viewModelOnBackAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                        mViewModelOnBackAndroidViewViewOnClickListener = viewModelOnBackAndroidViewViewOnClickListener1;
                    }
                    viewModelOnBackAndroidViewViewOnClickListener = viewModelOnBackAndroidViewViewOnClickListener1.setValue(viewModel);
                    // read viewModel::onNext
                    OnClickListenerImpl1 viewModelOnNextAndroidViewViewOnClickListener1 = mViewModelOnNextAndroidViewViewOnClickListener;
                    if (viewModelOnNextAndroidViewViewOnClickListener1 == null) {
                        viewModelOnNextAndroidViewViewOnClickListener1 = new OnClickListenerImpl1();
                        mViewModelOnNextAndroidViewViewOnClickListener = viewModelOnNextAndroidViewViewOnClickListener1;
                    }
                    viewModelOnNextAndroidViewViewOnClickListener = viewModelOnNextAndroidViewViewOnClickListener1.setValue(viewModel);
                }
        }
        // For example, after setViewModel(a) the flags are 0x1, and 0x1 & 0x3 is nonzero. back
        // then gets the onBack listener bound to a, and shapeView gets the onNext listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.shapeView.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.BirthdayActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.BirthdayActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because setValue returns this listener for attachment only
            // when value is non-null.
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.BirthdayActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.BirthdayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as above, forwarding the clicked view to the activity's onNext.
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
