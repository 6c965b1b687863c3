/*
 * Finds the calendar screen's views in the inflated tree and hooks one click action: a tap on
 * yearLayout calls onJumpDate on the NotepadCalendarActivity held as the view model. Construction
 * maps the views into an array, clears their lookup tags and marks the bindings dirty.
 * setViewModel sets its own dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the object lock, then reuses or creates the cached listener and installs
 * it; a null view model leaves yearLayout with no listener.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityNotepadCalendarBindingImpl extends ActivityNotepadCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1
        // (yearLayout) are not listed; mapBindings fills them from the tags those views carry, and
        // the constructor then clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.year, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.englishMonth, 5);
        sViewsWithIds.put(R.id.week, 6);
        sViewsWithIds.put(R.id.monthCalendar, 7);
        sViewsWithIds.put(R.id.lottieView, 8);
        sViewsWithIds.put(R.id.notepadLayout, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnJumpDateAndroidViewViewOnClickListener;

    public ActivityNotepadCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, slots 0 through 13, matching the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNotepadCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.garrilix.hualu.view.CustomMonthCalendar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[10]
            , (com.garrilix.hualu.view.WeekBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Only the root and yearLayout had their tags used for lookup, so only those two are
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yearLayout.setTag(null);
        setRootTag(root);
        // Puts the flags at 0x2, so the first binding pass sets the yearLayout listener, or clears
        // it if no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags. 0x2 alone still falls inside the 0x3 mask tested
            // in executeBindings, so the listener block reruns even if the view model did not
            // change.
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
        // Id 5 is the same id setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a view model change; ORing keeps a 0x2 bit that may already be
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules a pass; yearLayout keeps its old listener until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setViewModel that arrives during
        // this pass sets a fresh bit and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnJumpDateAndroidViewViewOnClickListener = null;

        // Either bit triggers the rebuild. For example, right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so this block runs even while the view model is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onJumpDate
                    viewModelOnJumpDateAndroidViewViewOnClickListener = mViewModelOnJumpDateAndroidViewViewOnClickListener;
                    // The listener object is created once and then reused; later passes only
                    // change which activity it points at.
                    if (viewModelOnJumpDateAndroidViewViewOnClickListener == null) {
                        viewModelOnJumpDateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelOnJumpDateAndroidViewViewOnClickListener = viewModelOnJumpDateAndroidViewViewOnClickListener;
                    }
                    // viewModel is non-null here, so setValue stores it and returns the same
                    // cached listener.
                    viewModelOnJumpDateAndroidViewViewOnClickListener = viewModelOnJumpDateAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If viewModel was null, the local is still null here, so this call removes any
            // listener set on yearLayout by an earlier pass.
            this.yearLayout.setOnClickListener(viewModelOnJumpDateAndroidViewViewOnClickListener);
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
         * The activity a tap is sent to; setValue replaces it on each pass that sees a non-null
         * view model.
         */
        private com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null activity, so a listener
            // installed on the view has a target to call.
            this.value.onJumpDate(arg0);
        }
    }
}
