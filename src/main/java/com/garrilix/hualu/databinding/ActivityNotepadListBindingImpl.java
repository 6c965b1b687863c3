/*
 * Locates the notepad list screen's views and routes three taps to the NotepadListActivity held as
 * the view model: backIcon to onBack, button to addNotepad and calendarIcon to calendar. Each
 * route has its own small listener class. Its instance is created on the first pass that sees a
 * view model and is reused afterwards, with only its target activity replaced. setViewModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, then installs the three listeners together, or clears all three when the view
 * model is null.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityNotepadListBindingImpl extends ActivityNotepadListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 (root, backIcon, calendarIcon, shc, button) are not listed; mapBindings
        // finds them through view tags instead of ids, which is why the constructor clears exactly
        // those five tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.editTextParentLayout, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.shapeView, 10);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelAddNotepadAndroidViewViewOnClickListener;
    /**
     * One cached listener per route, kept across passes so that a view model change does not
     * allocate new listener objects.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelCalendarAndroidViewViewOnClickListener;

    public ActivityNotepadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 through 10, matching the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNotepadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are watched, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (com.garrilix.hualu.stickylist.StickyHeadContainer) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the lookup tags on the views found by tag, now that mapBindings has placed them.
        this.backIcon.setTag(null);
        this.button.setTag(null);
        this.calendarIcon.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shc.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass installs the three listeners, or clears them
        // if no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidate reruns the listener block even
            // when the view model is unchanged.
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
        // Only id 5, the id setViewModel announces, is accepted; returning false tells the caller
        // this layout has no such variable.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.NotepadListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.NotepadListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a view model change without dropping a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model property changed, before scheduling
        // the pass.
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
        // Swapping the flags out under the lock lets a setViewModel that arrives mid-pass set new
        // bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.NotepadListActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelAddNotepadAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelCalendarAndroidViewViewOnClickListener = null;

        // For example, a setViewModel after the first pass leaves the flags at 0x1; 0x1 & 0x3 = 1,
        // so all three listeners are pointed at the new activity.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, all three locals stay null, and the block below removes
                // every listener.
                if (viewModel != null) {
                    // read viewModel::addNotepad
                    viewModelAddNotepadAndroidViewViewOnClickListener = mViewModelAddNotepadAndroidViewViewOnClickListener;
                    if (viewModelAddNotepadAndroidViewViewOnClickListener == null) {
                        viewModelAddNotepadAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelAddNotepadAndroidViewViewOnClickListener = viewModelAddNotepadAndroidViewViewOnClickListener;
                    }
                    // viewModel is non-null here, so each setValue returns the same cached
                    // instance it was called on.
                    viewModelAddNotepadAndroidViewViewOnClickListener = viewModelAddNotepadAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener;
                    if (viewModelOnBackAndroidViewViewOnClickListener == null) {
                        viewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelOnBackAndroidViewViewOnClickListener = viewModelOnBackAndroidViewViewOnClickListener;
                    }
                    viewModelOnBackAndroidViewViewOnClickListener = viewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::calendar
                    viewModelCalendarAndroidViewViewOnClickListener = mViewModelCalendarAndroidViewViewOnClickListener;
                    if (viewModelCalendarAndroidViewViewOnClickListener == null) {
                        viewModelCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mViewModelCalendarAndroidViewViewOnClickListener = viewModelCalendarAndroidViewViewOnClickListener;
                    }
                    viewModelCalendarAndroidViewViewOnClickListener = viewModelCalendarAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Installing all three in one block keeps them aimed at the same activity; with a null
        // view model, each earlier listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIcon.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.button.setOnClickListener(viewModelAddNotepadAndroidViewViewOnClickListener);
            this.calendarIcon.setOnClickListener(viewModelCalendarAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity this listener calls; it is replaced on every pass that sees a non-null view
         * model.
         */
        private com.garrilix.hualu.mycenter.activity.NotepadListActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.NotepadListActivity value) {
            this.value = value;
            // A null activity yields a null listener, so the view ends up with none instead of one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null activity, so an installed
            // listener always has an activity to call.
            this.value.addNotepad(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.NotepadListActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.NotepadListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, sending the tap and the clicked view to onBack.
            this.value.onBack(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.NotepadListActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mycenter.activity.NotepadListActivity value) {
            this.value = value;
            // Returns null for a null activity, matching the other listener classes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the tap and the clicked view to calendar on the current activity.
            this.value.calendar(arg0);
        }
    }
}
