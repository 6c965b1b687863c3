/*
 * Concrete binding for the badge-rank screen that finds its twenty views once, then wires two
 * click listeners to the BadgeRankActivity view model. setViewModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object's lock and, if either bit was set, attaches or clears the listeners. The two listener
 * objects are created lazily, kept in fields and re-pointed at the current view model, so repeated
 * rebinds reuse them. Clicking the ConstraintLayout in slot 1 calls lookBadge, and clicking
 * rlBackImg calls onBack.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityBadgeRankBindingImpl extends ActivityBadgeRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to 2
     * have no entry here, and the constructor reads those slots and clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.llTop, 7);
        sViewsWithIds.put(R.id.rank, 8);
        sViewsWithIds.put(R.id.rankLayout, 9);
        sViewsWithIds.put(R.id.headImg, 10);
        sViewsWithIds.put(R.id.nameLayout, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.rankCount, 13);
        sViewsWithIds.put(R.id.badgeRecyclerView, 14);
        sViewsWithIds.put(R.id.comeImg, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.backImg, 17);
        sViewsWithIds.put(R.id.titleText, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelLookBadgeAndroidViewViewOnClickListener;

    public ActivityBadgeRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one more than the highest index 19 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBadgeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false;
        // bindings[0] is the root coordinator and bindings[2] becomes rlBackImg.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.itheima.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // The three views not listed in sViewsWithIds have their tags set to null once their slots
        // are read.
        this.coordinator.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBackImg.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings finds the views in
        // place; it also replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending viewModel bit is folded into this one; 0x2
                // still falls inside the 0x3 mask, so executeBindings rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setViewModel or invalidateAll, counts as a pending binding until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel, the same one passed to notifyPropertyChanged; any
        // other id changes nothing and returns false, and a non-null value of another type makes
        // the cast throw ClassCastException.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.BadgeRankActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.BadgeRankActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model; requestRebind then asks the base class to
            // schedule executeBindings rather than running it inline.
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
        // Flags are copied and reset inside the lock, so a setViewModel arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both listeners are built from the same view model even if
        // setViewModel runs meanwhile.
        com.garrilix.hualu.mycenter.activity.BadgeRankActivity viewModel = mViewModel;
        OnClickListenerImpl1 viewModelLookBadgeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both locals stay null and the setOnClickListener calls below
            // remove the handlers; for example setViewModel(null) sets 0x1, 0x1 & 0x3 is nonzero,
            // and both views lose their click handlers.
            if (viewModel != null) {
                    // The listener object is created on the first pass with a non-null view model;
                    // later passes reuse it and only swap its target through setValue.
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelLookBadgeAndroidViewViewOnClickListener = (((mViewModelLookBadgeAndroidViewViewOnClickListener == null) ? (mViewModelLookBadgeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelLookBadgeAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelLookBadgeAndroidViewViewOnClickListener);
            this.rlBackImg.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.garrilix.hualu.mycenter.activity.BadgeRankActivity value;

        // returns null when there is no view model, so the click listener gets cleared
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.BadgeRankActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null view model.
            this.value.lookBadge(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.garrilix.hualu.mycenter.activity.BadgeRankActivity value;

        // returns null when there is no view model, so the click listener gets cleared
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.BadgeRankActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
