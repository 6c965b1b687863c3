/*
 * Binds activity_head from a 5-slot array, where slot 0 is the root, slots 1 and 2 come from
 * binding tags, and slots 3 and 4 come from sViewsWithIds. Construction clears the tags, registers
 * the binding on the root and calls invalidateAll, which sets dirty bit 0x2 and queues
 * executeBindings; setViewModel sets bit 0x1 and queues a rebind the same way. executeBindings
 * snapshots and clears the bits, then builds or reuses one listener per method aimed at the
 * current viewModel. It installs those listeners, or null when viewModel is null.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Wires two clicks to HeadPortraitActivity: back to onBack and nextButton to onNext.
 * Views with a click are found by their binding_N tags, the others by id.
 */
public class ActivityHeadBindingImpl extends ActivityHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCount, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    /**
     * Created on the first rebind with a non-null viewModel and reused afterwards, retargeted
     * through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnNextAndroidViewViewOnClickListener;

    public ActivityHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in order: nextButton is slot 2 and imgCount is slot 3, matching
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views found by tag (the root, back and nextButton) have their tags cleared;
        // imgCount and recyclerView are found by id.
        this.mboundView0.setTag(null);
        this.back.setTag(null);
        this.nextButton.setTag(null);
        // Lets bind(view) on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still passes the 0x3 test in
                // executeBindings.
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
        // 5 is the id of viewModel.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.login.activity.HeadPortraitActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.HeadPortraitActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2, so right after construction the flags become 0x3, and one
            // pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Queues executeBindings; several calls before it runs lead to one pass that uses the last
        // value stored.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a concurrent setViewModel either joins
            // this pass or marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.login.activity.HeadPortraitActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnNextAndroidViewViewOnClickListener = null;

        // A null viewModel leaves every listener null, which clears the click handlers below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onBack
                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance, which now points at viewModel.
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onNext
                    if (mViewModelOnNextAndroidViewViewOnClickListener == null) {
                        mViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnNextAndroidViewViewOnClickListener = mViewModelOnNextAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
            // this block runs with both locals still null.
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.HeadPortraitActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.HeadPortraitActivity value) {
            this.value = value;
            // A null value returns null, which setOnClickListener treats as removing the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set here, because this instance is installed only after setValue received a
            // non-null viewModel.
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.HeadPortraitActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.HeadPortraitActivity value) {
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
