/*
 * Finds the views of an inflated activity_about once and keeps the two clickable rows. On each
 * rebind it points them at listener objects that forward the click to the current AboutActivity.
 * setViewModel and invalidateAll only raise dirty bits and schedule a rebind. executeBindings
 * later takes and clears those bits under the object lock and reassigns both listeners. The two
 * listener objects are created on first use and then reused, with only their target replaced.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.AboutActivity;

/**
 * Routes the privacy-policy and update-check rows to AboutActivity.protocol and checkVersion.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold the views known by id; slots 1 and 2 are the two views carrying click
        // expressions, reached through bindings[1] and bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.version, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelProtocolAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelCheckVersionAndroidViewViewOnClickListener;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the clickable views by tag, then the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The views are passed in the superclass's parameter order
        // (content, title, version), which is why the slot indexes run 4, 3, 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate the view in mapBindings, so it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the rows get their listeners (or none
        // while the view model is null) without waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier bits are dropped; 0x2 alone still
                // matches the 0x3 mask in executeBindings.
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
        // 5 is the id of the viewModel variable.
        if (5 == variableId) {
            setViewModel((AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AboutActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind only schedules the pass; the views change when executeBindings runs, so
        // the listeners are not in place right after this call returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never trigger a rebind; only
        // setViewModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared in one locked step, so a setViewModel during this pass
            // raises fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelProtocolAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCheckVersionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listeners null, which removes the handlers below.
                if (viewModel != null) {
                    // read viewModel::protocol
                    viewModelProtocolAndroidViewViewOnClickListener = (((mViewModelProtocolAndroidViewViewOnClickListener == null) ? (mViewModelProtocolAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelProtocolAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::checkVersion
                    viewModelCheckVersionAndroidViewViewOnClickListener = (((mViewModelCheckVersionAndroidViewViewOnClickListener == null) ? (mViewModelCheckVersionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCheckVersionAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelProtocolAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelCheckVersionAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AboutActivity value;
        public OnClickListenerImpl setValue(AboutActivity value) {
            this.value = value;
            // A null target yields a null listener, so the view ends up with no click handler
            // instead of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only through a view that received this object, which happens only
            // after setValue with a non-null activity.
            this.value.protocol(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AboutActivity value;
        public OnClickListenerImpl1 setValue(AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkVersion(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
