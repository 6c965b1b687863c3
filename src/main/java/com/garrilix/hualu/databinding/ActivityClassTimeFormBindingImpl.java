/*
 * Wires the activity_class_time_form buttons to a ClassTimeFormDetailActivity view model.
 * Construction maps the hierarchy into five slots, keeps the root and the two button views
 * privately, clears their tags and marks everything dirty. setViewModel sets flag 0 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. When either flag is set, it
 * points two cached listeners at the activity, one per method, or hands null to both views when no
 * activity is set.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_class_time_form. The two bottom buttons call onReSetting and saveAndUse on the
 * ClassTimeFormDetailActivity view model.
 */
public class ActivityClassTimeFormBindingImpl extends ActivityClassTimeFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 3 to 4.
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 hold the root and the two views with click expressions, so these ids start
        // at 3 and mapBindings needs five slots.
        sViewsWithIds.put(R.id.duration, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the text view whose click calls onReSetting.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 2 is the ShapeTextView whose click calls saveAndUse.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnReSettingAndroidViewViewOnClickListener;
    /**
     * A second listener class is needed because each stub forwards to exactly one method.
     */
    private OnClickListenerImpl1 mViewModelSaveAndUseAndroidViewViewOnClickListener;

    public ActivityClassTimeFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns the views indexed by slot, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityClassTimeFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 3 and 4 go to the parent; slots 1 and 2 are kept here because only this class
        // sets their listeners.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags used to locate the bound views are cleared once each view is stored.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass runs even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; 0x2 lies inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any remaining bit means the two listeners have not yet been brought up to date.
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
            setViewModel((com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity) variable);
        }
        else {
            // Ids other than 5 are ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0 | 0x1 = 0x1, and 0x1 & 0x3 = 0x1, so the next pass updates both
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 5 that the view model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a setViewModel during this pass sets its
            // bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnReSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSaveAndUseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::onReSetting
                    if (mViewModelOnReSettingAndroidViewViewOnClickListener == null) {
                        mViewModelOnReSettingAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The cached stub is reused and only re-pointed, so repeated rebinds do not
                    // allocate new listeners.
                    viewModelOnReSettingAndroidViewViewOnClickListener = mViewModelOnReSettingAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::saveAndUse
                    if (mViewModelSaveAndUseAndroidViewViewOnClickListener == null) {
                        mViewModelSaveAndUseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    // viewModel is non-null here, so setValue returns the stub itself rather than
                    // null.
                    viewModelSaveAndUseAndroidViewViewOnClickListener = mViewModelSaveAndUseAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated in the same pass, so they always point at the same activity
            // or both lose their listeners together.
            this.mboundView1.setOnClickListener(viewModelOnReSettingAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelSaveAndUseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity value) {
            this.value = value;
            // A null activity yields a null listener, so the view gets none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns the
            // stub only for a non-null activity.
            this.value.onReSetting(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity value) {
            this.value = value;
            // As in the first stub, a null activity yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed unchanged to saveAndUse.
            this.value.saveAndUse(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
