/*
 * Looks up the views of an inflated activity_add_compilation into ten slots. Seven go to the
 * superclass fields; the back ImageView and the done ShapeTextView stay here. setViewModel raises
 * bit 0x1 and schedules a pass. executeBindings then takes the bits under lock and, when any of
 * 0x3 is set, gives both views listeners that call onBack and onClickRight on the current
 * activity, or removes their listeners when it is null.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;

/**
 * Routes the back icon to AddCompilationActivity.onBack and the done button to onClickRight.
 */
public class ActivityAddCompilationBindingImpl extends ActivityAddCompilationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 hold the views found by id; slots 1 and 2 are the two clickable views.
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.dynamicCount, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.hRefreshLayout, 6);
        sViewsWithIds.put(R.id.hRecyclerView, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickRightAndroidViewViewOnClickListener;

    public ActivityAddCompilationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the clickable views by tag, then the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddCompilationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, for example bindings[4] is
        // dynamicCount and bindings[3] is editText. Adding a view with an id therefore changes
        // both this list and the slot map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        // Clears the tag used to locate the view, now that the field holds it.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs with whatever view model is set by then; with none, both views are
        // left without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone, discarding any 0x1, which does no harm because executeBindings
                // treats either bit the same.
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
            setViewModel((AddCompilationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddCompilationActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, right after construction the flags are 0x2; setting the activity makes
            // them 0x3, and the one pending pass still wires both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the pass; the click listeners are not updated until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means bits raised during this pass
            // trigger another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        AddCompilationActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickRightAndroidViewViewOnClickListener = null;

        // Both blocks test 0x3, so a change to the view model or a full invalidation rewires both
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listeners null, which removes the handlers below.
                if (viewModel != null) {
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickRight
                    viewModelOnClickRightAndroidViewViewOnClickListener = (((mViewModelOnClickRightAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickRightAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnClickRightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddCompilationActivity value;
        public OnClickListenerImpl setValue(AddCompilationActivity value) {
            this.value = value;
            // Returns null for a null activity, so setOnClickListener(null) removes the handler;
            // the same object is reused on later passes with a new target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped back icon on as the view argument.
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddCompilationActivity value;
        public OnClickListenerImpl1 setValue(AddCompilationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped done button on as the view argument.
            this.value.onClickRight(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
