/*
 * Connects the activity_release_dynamic view tree to a ReleaseDynamicActivity by installing five
 * click listeners that forward to methods of that activity. The constructor fills a 16-slot view
 * array and passes it to the parent fields, then calls invalidateAll. setViewModel stores the
 * activity, sets dirty bit 0x1 and requests a rebind. executeBindings reads and clears the dirty
 * bits under a lock, then reuses or creates one listener per handler and attaches it, or clears
 * the handlers when no activity is set. Access to mDirtyFlags is locked on this in every method
 * that touches it.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityReleaseDynamicBindingImpl extends ActivityReleaseDynamicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, each mapped to its slot in the bindings
        // array. For example, R.id.edit maps to slot 11, which the constructor casts to EditText
        // and passes as the edit argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputLayout, 10);
        sViewsWithIds.put(R.id.edit, 11);
        sViewsWithIds.put(R.id.tips, 7);
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.leftLine, 13);
        sViewsWithIds.put(R.id.icon, 14);
        sViewsWithIds.put(R.id.titleLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind and reused afterwards. A rebind with a
     * different activity only changes the target held inside the listener.
     */
    private OnClickListenerImpl1 mViewModelAddTopicAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelReleaseDynamicAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelAddCollectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelAddAtUserAndroidViewViewOnClickListener;

    public ActivityReleaseDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 16 slots. Slots 0 to 5 hold the root and the views
        // that carry binding expressions, found through their tags. Slots 6 to 15 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Once the references are stored, the lookup tags on the bound views are reset to null.
        this.atLayout.setTag(null);
        this.collection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        this.topic.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // Forces a first executeBindings pass. That pass attaches the click listeners, or null
        // listeners while no activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, so all other bits are dropped. 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work to do. The read is locked because the
            // setters write the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it is routed to setViewModel. Any other id returns
        // false, which tells the caller this layout does not use that variable.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.activity.ReleaseDynamicActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.ReleaseDynamicActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new activity, and the 0x3 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 on this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked block. A setViewModel that arrives during
        // the pass sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.circles.activity.ReleaseDynamicActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAddTopicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelReleaseDynamicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelAddCollectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelAddAtUserAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this branch
        // runs. After setViewModel it is 0x1 and the branch runs again.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the activity is null, every local listener stays null, so the views below
                // are left with no click handler.
                if (viewModel != null) {
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::addTopic
                    viewModelAddTopicAndroidViewViewOnClickListener = (((mViewModelAddTopicAndroidViewViewOnClickListener == null) ? (mViewModelAddTopicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAddTopicAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::releaseDynamic
                    viewModelReleaseDynamicAndroidViewViewOnClickListener = (((mViewModelReleaseDynamicAndroidViewViewOnClickListener == null) ? (mViewModelReleaseDynamicAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelReleaseDynamicAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::addCollection
                    viewModelAddCollectionAndroidViewViewOnClickListener = (((mViewModelAddCollectionAndroidViewViewOnClickListener == null) ? (mViewModelAddCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelAddCollectionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::addAtUser
                    viewModelAddAtUserAndroidViewViewOnClickListener = (((mViewModelAddAtUserAndroidViewViewOnClickListener == null) ? (mViewModelAddAtUserAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelAddAtUserAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same mask as above, so listeners are reassigned only in passes where they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: atLayout calls addAtUser, collection calls addCollection, view slot 1 calls
            // onBack, submitButton calls releaseDynamic and topic calls addTopic.
            this.atLayout.setOnClickListener(viewModelAddAtUserAndroidViewViewOnClickListener);
            this.collection.setOnClickListener(viewModelAddCollectionAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelReleaseDynamicAndroidViewViewOnClickListener);
            this.topic.setOnClickListener(viewModelAddTopicAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this without a check, so the listener is attached only after
         * setValue has received a non-null activity.
         */
        private com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value;
        /**
         * Returns null for a null target, so the caller attaches no listener instead of one with
         * no target.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onBack.
            value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's addTopic. The setValue null rule is the
            // same as in the first listener.
            value.addTopic(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's releaseDynamic. It is attached to
            // submitButton.
            value.releaseDynamic(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's addCollection.
            value.addCollection(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.circles.activity.ReleaseDynamicActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's addAtUser. It is attached to atLayout.
            value.addAtUser(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
