/*
 * Binds the voice-release screen's layout to a ReleaseVoiceActivity. The constructor resolves 25
 * view slots from the inflated tree, hands them to the superclass fields and schedules a first
 * bind. setViewModel stores the activity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the dirty bits under the object lock and, when either
 * bit is set, points six clickable views at cached listener objects that forward clicks to the
 * activity. The only state the methods share is mDirtyFlags, guarded by synchronized(this), plus
 * one reusable listener instance per handler.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityReleaseVoiceBindingImpl extends ActivityReleaseVoiceBinding  {

    /**
     * No included layouts are bound through this layout, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 7 to 24 are found by id, while slots
        // 0 to 6 are the views located through binding tags and cleared with setTag(null) in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.tips, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.inputLayout, 10);
        sViewsWithIds.put(R.id.edit, 11);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.leftLine, 13);
        sViewsWithIds.put(R.id.icon, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.selectedRecyclerView, 16);
        sViewsWithIds.put(R.id.labelRecyclerView, 17);
        sViewsWithIds.put(R.id.tipLayout, 18);
        sViewsWithIds.put(R.id.emptyText, 19);
        sViewsWithIds.put(R.id.duration, 20);
        sViewsWithIds.put(R.id.pointView, 21);
        sViewsWithIds.put(R.id.progress, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.text, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 image view, held only privately; executeBindings gives it the onBack listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl mViewModelResetRecordAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one instance. It is created on the first bind with a non-null
     * activity and repointed with setValue on later binds rather than allocated again.
     */
    private com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl1 mViewModelOnSubmitAndroidViewViewOnClickListener;
    private com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl2 mViewModelRequestPermissionAndroidViewViewOnClickListener;
    private com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl3 mViewModelOnMoreUserAndroidViewViewOnClickListener;
    private com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl4 mViewModelOnBackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 25-slot array, enough for indices 0 to 24, and the
     * private constructor then casts each slot to its view type.
     */
    public ActivityReleaseVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameter order; a slot
     * holding a different view class fails here with ClassCastException.
     */
    private ActivityReleaseVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeView) bindings[21]
            , (com.garrilix.hualu.view.CircularProgressView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.hjq.shape.view.ShapeView) bindings[23]
            );
        // Clears the tags mapBindings used to find slots 0 to 6 before setRootTag tags the root.
        // invalidateAll is called last, so every field is assigned before the first bind reads it.
        this.atLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.moreText.setTag(null);
        this.recordButton.setTag(null);
        this.resetRecord.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Must stay after all field assignments, since the bind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing leaves only the 0x2 all-invalidate bit and replaces the
        // all-ones starting value; the 0x3 mask in executeBindings still catches it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings; there are no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing. The cast
        // throws ClassCastException if id 5 arrives with an object that is not a
        // ReleaseVoiceActivity.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.activity.ReleaseVoiceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.ReleaseVoiceActivity ViewModel) {
        // Assigned before the dirty bit is set, so the bind this call triggers sees the new
        // activity. Null is allowed and clears the listeners on the next bind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5, the same id setVariable matches, and then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means bits that setViewModel sets during a bind are
        // kept for a fresh pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.circles.activity.ReleaseVoiceActivity viewModel = mViewModel;
        com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl viewModelResetRecordAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl1 viewModelOnSubmitAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl2 viewModelRequestPermissionAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl3 viewModelOnMoreUserAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl4 viewModelOnBackAndroidViewViewOnClickListener = null;

        // Example: after setViewModel on a fresh binding the flags are 0x2 | 0x1 = 0x3 and this
        // branch runs; with flags at 0 nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity every local stays null, so the block below removes all six
                // click listeners.
                if (viewModel != null) {
                    // read viewModel::resetRecord
                    viewModelResetRecordAndroidViewViewOnClickListener = (((mViewModelResetRecordAndroidViewViewOnClickListener == null) ? (mViewModelResetRecordAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl()) : mViewModelResetRecordAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSubmit
                    viewModelOnSubmitAndroidViewViewOnClickListener = (((mViewModelOnSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl1()) : mViewModelOnSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::requestPermission
                    viewModelRequestPermissionAndroidViewViewOnClickListener = (((mViewModelRequestPermissionAndroidViewViewOnClickListener == null) ? (mViewModelRequestPermissionAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl2()) : mViewModelRequestPermissionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onMoreUser
                    viewModelOnMoreUserAndroidViewViewOnClickListener = (((mViewModelOnMoreUserAndroidViewViewOnClickListener == null) ? (mViewModelOnMoreUserAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl3()) : mViewModelOnMoreUserAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl.OnClickListenerImpl4()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // atLayout and moreText share the onMoreUser listener, so one instance serves both views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.atLayout.setOnClickListener(viewModelOnMoreUserAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.moreText.setOnClickListener(viewModelOnMoreUserAndroidViewViewOnClickListener);
            this.recordButton.setOnClickListener(viewModelRequestPermissionAndroidViewViewOnClickListener);
            this.resetRecord.setOnClickListener(viewModelResetRecordAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelOnSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value;
        /**
         * Returns null for a null activity so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the activity that setValue last
            // stored.
            value.resetRecord(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSubmit(arg0);
        }
    }
    /**
     * Same pattern, forwarding to requestPermission for the record button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.requestPermission(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onMoreUser.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMoreUser(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onBack.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.circles.activity.ReleaseVoiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
