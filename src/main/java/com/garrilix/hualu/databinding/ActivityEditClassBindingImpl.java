/*
 * Connects the edit-class layout to an EditClassActivity through click handlers. backImg calls
 * onBack. The ShapeTextView in slot 2 calls createClass. Both nodeNum and tvClassTime call
 * showClassNodeDialog through one shared listener. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and,
 * on any set bit, rebuilds the three listener objects from the current view model and assigns them
 * to the four views. The listener objects are created lazily once and reused, with setValue
 * swapping the target activity.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityEditClassBindingImpl extends ActivityEditClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each id-only view its slot in the bindings array. For example, R.id.empty_view
        // maps to 21, and the constructor casts bindings[21] to View for emptyView. Slots 0 to 4
        // are absent; those are the views whose tags the constructor resets.
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.editClassName, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.editAddress, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.editTeacherName, 15);
        sViewsWithIds.put(R.id.tv5, 16);
        sViewsWithIds.put(R.id.editMark, 17);
        sViewsWithIds.put(R.id.popView, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.empty_view, 21);
    }
    /**
     * The view in slot 2, kept only in this class because it has no public field; it receives the
     * createClass listener.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    /**
     * Cached listener instances, null until the first pass with a non-null view model, then reused
     * on every later pass.
     */
    private OnClickListenerImpl1 mViewModelCreateClassAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelShowClassNodeDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivityEditClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array length, covering slots 0 to 21, which is the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEditClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields matches onFieldChange returning false. The casts must line up with
        // the superclass parameter order: for example, bindings[3] becomes nodeNum and bindings[4]
        // becomes tvClassTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        // Resets the tags of the five views located outside sViewsWithIds, after their references
        // are stored.
        this.backImg.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nodeNum.setTag(null);
        this.rootView.setTag(null);
        this.tvClassTime.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass, so the listener state is set even when no view model is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because executeBindings treats bit 0x2 and bit 0x1
                // alike through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending, including the initial all-ones value before
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted; any other id returns false and nothing
        // changes.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.home.activity.EditClassActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies property 5 and requests a rebind.
     * The new activity reaches the listeners only in the next executeBindings.
     */
    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.EditClassActivity ViewModel) {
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
            // Copying and zeroing inside one lock means a change made during this pass sets a new
            // bit and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.home.activity.EditClassActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelShowClassNodeDialogListener = null;
        OnClickListenerImpl1 viewModelCreateClassListener = null;
        OnClickListenerImpl2 viewModelOnBackListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, all three locals stay null, and the next block clears
                // the click listeners on all four views.
                if (viewModel != null) {
                    // Each ternary creates the cached listener on first use and otherwise reuses
                    // it. setValue returns that same instance because viewModel is non-null here.
                    viewModelShowClassNodeDialogListener = (((mViewModelShowClassNodeDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowClassNodeDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowClassNodeDialogAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelCreateClassListener = (((mViewModelCreateClassAndroidViewViewOnClickListener == null) ? (mViewModelCreateClassAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCreateClassAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnBackListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same mask as above, so listeners are installed exactly when they were recomputed.
        // tvClassTime and nodeNum share one instance, so both open the same dialog handler.
        if ((dirtyFlags & 0x3L) != 0) {
                this.backImg.setOnClickListener(viewModelOnBackListener);
                this.mboundView2.setOnClickListener(viewModelCreateClassListener);
                this.nodeNum.setOnClickListener(viewModelShowClassNodeDialogListener);
                this.tvClassTime.setOnClickListener(viewModelShowClassNodeDialogListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.EditClassActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.EditClassActivity value) {
            this.value = value;
            // Returns null when given null, so the view gets no listener instead of one with no
            // activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the slot 2 view to createClass on the stored activity.
            this.value.createClass(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.EditClassActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.activity.EditClassActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the back image's click to onBack on the activity last stored by setValue.
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.EditClassActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.EditClassActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Serves both nodeNum and tvClassTime; the clicked view is passed through, so
            // showClassNodeDialog can tell which one fired.
            this.value.showClassNodeDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
