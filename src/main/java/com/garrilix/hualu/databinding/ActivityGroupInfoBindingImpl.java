/*
 * Connects the clickable views of the group-info screen to methods of a GroupInfoActivity.
 * mapBindings walks the root view and fills a twelve-slot array. Slots 0 to 6 hold views that the
 * layout tags for binding, and slots 7 to 11 come from the ids listed in sViewsWithIds.
 * setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock, then sets a cached listener, or
 * null, on each of six views. Only the view model variable is bound, so onFieldChange observes
 * nothing.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; these views get public fields but
        // no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.moreUserLayout, 8);
        sViewsWithIds.put(R.id.tag, 9);
        sViewsWithIds.put(R.id.groupName, 10);
        sViewsWithIds.put(R.id.switchButton, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.hjq.shape.layout.ShapeRelativeLayout mboundView3;
    @NonNull
    private final com.hjq.shape.layout.ShapeRelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl1 mCheckAllUserListener;
    @Nullable
    private OnClickListenerImpl mClearMessageListener;
    @Nullable
    private OnClickListenerImpl5 mDeleteAndExitListener;
    @Nullable
    private OnClickListenerImpl2 mEditGroupNameListener;
    @Nullable
    private OnClickListenerImpl3 mReportListener;
    @Nullable
    private OnClickListenerImpl4 mSearchMessageListener;

    public ActivityGroupInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest slot index used (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked observable fields. Each slot is cast to the type the parent field
        // expects, so a view of another type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garrilix.hualu.view.SwitchButton) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // The binding tags are cleared once each view has been collected into a field.
        this.bottom.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.layout.ShapeRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.hjq.shape.layout.ShapeRelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Marks the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first executeBindings pass even if setViewModel is never called; in that case
        // every listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 & 0x3 is non-zero, so the next pass reapplies every
                // listener, and a dropped 0x1 bit is covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the one variable id this layout declares.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // Throws ClassCastException if variable is not a GroupInfoActivity; a null value
            // passes through and clears the listeners on the next pass.
            setViewModel((com.garrilix.hualu.rongim.activity.GroupInfoActivity) variable);
        }
        else {
            // Returning false tells the caller that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.rongim.activity.GroupInfoActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a view model change. It is ORed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id that setVariable accepts.
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // pass lead to a single rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so every change notice is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock. A setViewModel that runs during
        // this pass sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelClearMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelCheckAllUserAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelEditGroupNameAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelReportAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSearchMessageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelDeleteAndExitAndroidViewViewOnClickListener = null;
        // Reads the field once, so all six listeners are built from the same view model.
        com.garrilix.hualu.rongim.activity.GroupInfoActivity viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the view model is null, every local listener stays null.
                if (viewModel != null) {
                        // Each setValue stores the model in the cached listener and returns that
                        // listener, or null when given null. For example, the first pass with a
                        // model creates mClearMessageListener, and later passes reuse that same
                        // object with the new model.
                        viewModelClearMessageAndroidViewViewOnClickListener = ((mClearMessageListener == null) ? (mClearMessageListener = new OnClickListenerImpl()) : mClearMessageListener).setValue(viewModel);
                        viewModelCheckAllUserAndroidViewViewOnClickListener = ((mCheckAllUserListener == null) ? (mCheckAllUserListener = new OnClickListenerImpl1()) : mCheckAllUserListener).setValue(viewModel);
                        viewModelEditGroupNameAndroidViewViewOnClickListener = ((mEditGroupNameListener == null) ? (mEditGroupNameListener = new OnClickListenerImpl2()) : mEditGroupNameListener).setValue(viewModel);
                        viewModelReportAndroidViewViewOnClickListener = ((mReportListener == null) ? (mReportListener = new OnClickListenerImpl3()) : mReportListener).setValue(viewModel);
                        viewModelSearchMessageAndroidViewViewOnClickListener = ((mSearchMessageListener == null) ? (mSearchMessageListener = new OnClickListenerImpl4()) : mSearchMessageListener).setValue(viewModel);
                        viewModelDeleteAndExitAndroidViewViewOnClickListener = ((mDeleteAndExitListener == null) ? (mDeleteAndExitListener = new OnClickListenerImpl5()) : mDeleteAndExitListener).setValue(viewModel);
                }
        }
        // Uses the same 0x3 mask as above, so a change to either the view model bit or the
        // catch-all bit reapplies all six listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // without a view model the listeners are cleared
            this.bottom.setOnClickListener(viewModelDeleteAndExitAndroidViewViewOnClickListener);
            // mboundView1 to mboundView5 have no ids and are reached only through these private
            // fields.
            this.mboundView1.setOnClickListener(viewModelCheckAllUserAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelEditGroupNameAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSearchMessageAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelReportAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelClearMessageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * This listener is attached to mboundView3. value holds the view model captured at the
         * last bind, and onClick forwards to its searchMessage.
         */
        private com.garrilix.hualu.rongim.activity.GroupInfoActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.rongim.activity.GroupInfoActivity value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass the result straight to
            // setOnClickListener, which removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This listener is attached only after a setValue with a non-null model has returned
            // it.
            this.value.searchMessage(view); 
        }
    }
    /**
     * Attached to mboundView4; forwards clicks to report.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupInfoActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.rongim.activity.GroupInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.report(view); 
        }
    }
    /**
     * Attached to mboundView1; forwards clicks to checkAllUser.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupInfoActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.rongim.activity.GroupInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.checkAllUser(view); 
        }
    }
    /**
     * Attached to bottom; forwards clicks to deleteAndExit.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupInfoActivity value;
        public OnClickListenerImpl5 setValue(com.garrilix.hualu.rongim.activity.GroupInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.deleteAndExit(view); 
        }
    }
    /**
     * Attached to mboundView2; forwards clicks to editGroupName.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupInfoActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.rongim.activity.GroupInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.editGroupName(view); 
        }
    }
    /**
     * Attached to mboundView5; forwards clicks to clearMessage.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupInfoActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.rongim.activity.GroupInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearMessage(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
