/*
 * Concrete binding for the compilation dynamic list layout: it maps the inflated views into the
 * base-class fields, then routes five click targets to methods of the bound
 * CompilationDynamicListActivity. A long of dirty flags records what changed; invalidateAll and
 * setViewModel set bits and ask for a rebind, and executeBindings later reads and clears them
 * under the same lock, then reinstalls listeners when either bit was set. Each click target keeps
 * one cached listener object whose setValue swaps in the current model, so later passes reuse
 * those objects instead of allocating new ones.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityCompilationDynamicListBindingImpl extends ActivityCompilationDynamicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 18; slots 0 to 5 are filled from binding tags in the
        // layout instead, which is why they are absent from this table.
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.collectionName, 12);
        sViewsWithIds.put(R.id.dynamicCount, 13);
        sViewsWithIds.put(R.id.likeNum, 14);
        sViewsWithIds.put(R.id.compilationCount, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.bottom, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mViewModelDeleteAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelAddCollectionAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelShowShareDialogAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelEditCompilationAndroidViewViewOnClickListener;

    public ActivityCompilationDynamicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 to 5 from tags and 6 to 18 from the id table; mapBindings walks the view
        // tree and fills this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCompilationDynamicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags these views carried in the layout, now that mapBindings has used
        // them to find the views.
        this.collectionLayout.setTag(null);
        this.deleteLayout.setTag(null);
        this.editLayout.setTag(null);
        // The root RelativeLayout (slot 0) and the ImageView at slot 1 are not exposed by the base
        // class, so they are kept here; slot 1 later receives the onBack listener.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so the first pass runs, leaving null listeners on every click
        // target until a model is set.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier bits become 0x2, which executeBindings
            // still treats as dirty through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set from another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only one accepted and goes to setViewModel; any other id returns false with
        // nothing stored.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.activity.CompilationDynamicListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.CompilationDynamicListActivity ViewModel) {
        // Order: store the model, set bit 0x1 under the lock, notify observers of property 5, then
        // schedule a rebind; the listeners only change later, when executeBindings runs.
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
            // Copies and zeroes the flags in one locked step, so a change arriving during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so both blocks below work with the same instance.
        com.garrilix.hualu.circles.activity.CompilationDynamicListActivity viewModel = mViewModel;
        // Locals start null; with a null model they stay null, and the views below get null
        // listeners, which drops handlers left by an earlier model.
        OnClickListenerImpl mViewModelDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mViewModelAddCollectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mViewModelShowShareDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mViewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 mViewModelEditCompilationAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs; with a model it fills the locals, without one it leaves them null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each line reuses the cached listener field if set, otherwise creates it once,
                // and points it at the current model; setValue returns the listener itself because
                // viewModel is non-null inside this check.
                if (viewModel != null) {
                    // read viewModel::delete
                    mViewModelDeleteAndroidViewViewOnClickListener = (((mViewModelDeleteAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::showShareDialog
                    mViewModelShowShareDialogAndroidViewViewOnClickListener = (((mViewModelShowShareDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowShareDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowShareDialogAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onBack
                    mViewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::addCollection
                    mViewModelAddCollectionAndroidViewViewOnClickListener = (((mViewModelAddCollectionAndroidViewViewOnClickListener == null) ? (mViewModelAddCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelAddCollectionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::editCompilation
                    mViewModelEditCompilationAndroidViewViewOnClickListener = (((mViewModelEditCompilationAndroidViewViewOnClickListener == null) ? (mViewModelEditCompilationAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelEditCompilationAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as above, so listeners are set on exactly the passes that recomputed
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.collectionLayout.setOnClickListener(mViewModelAddCollectionAndroidViewViewOnClickListener);
            this.deleteLayout.setOnClickListener(mViewModelDeleteAndroidViewViewOnClickListener);
            this.editLayout.setOnClickListener(mViewModelEditCompilationAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(mViewModelOnBackAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(mViewModelShowShareDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls through this field with no null check; setValue returns null for a null
         * model, so executeBindings never hands a view a listener that holds null.
         */
        private com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, forwarding the clicked view to showShareDialog; the
     * numeric suffixes only tell the five listener types apart.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showShareDialog(arg0); 
        }
    }
    /**
     * Forwards clicks on the slot 1 ImageView to onBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    /**
     * Forwards clicks on collectionLayout to addCollection.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addCollection(arg0); 
        }
    }
    /**
     * Forwards clicks on editLayout to editCompilation.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.circles.activity.CompilationDynamicListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editCompilation(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.null
    flag mapping end*/
}
