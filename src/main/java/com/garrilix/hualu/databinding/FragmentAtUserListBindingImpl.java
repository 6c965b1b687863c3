/*
 * Connects the inflated fragment_at_user_list views to a SelectAtUserListFragment view model. The
 * constructor collects seven views through mapBindings, clears their binding tags and calls
 * invalidateAll. After that, setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. Each executeBindings pass takes and clears those bits under the object lock. When either
 * bit was set, the pass gives moreText a cached OnClickListenerImpl that forwards clicks to
 * onMoreUser, or a null listener when there is no view model.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds fragment_at_user_list to its SelectAtUserListFragment: each click handler goes to the view of the same name.
 */
public class FragmentAtUserListBindingImpl extends FragmentAtUserListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and put in the given slot; slot 0 (the root) and slot
        // 1 (moreText) are not listed and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelRecyclerView, 2);
        sViewsWithIds.put(R.id.selectedRecyclerView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.tipLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.garrilix.hualu.databinding.FragmentAtUserListBindingImpl.OnClickListenerImpl mViewModelOnMoreUserAndroidViewViewOnClickListener;

    public FragmentAtUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, the ones read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAtUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or a
        // ClassCastException is thrown here; the 0 means no observable fields are tracked, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.moreText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super(...) returns, so mDirtyFlags is all ones until this
        // call sets it to 0x2; that bit alone passes the 0x3 test in executeBindings, so the first
        // pass runs even with no view model and sets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1 bit, but 0x2 passes the same 0x3
                // mask, so the pass still rebinds everything.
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
        // Any other id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException in the cast.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.fragment.SelectAtUserListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.fragment.SelectAtUserListFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, and one pass handles both.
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared together under the lock, a setViewModel
            // during the pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.databinding.FragmentAtUserListBindingImpl.OnClickListenerImpl viewModelOnMoreUserAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.circles.fragment.SelectAtUserListFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the listener stays null, so setOnClickListener(null)
                // below removes any earlier handler from moreText.
                if (viewModel != null) {
                    // read viewModel::onMoreUser
                    viewModelOnMoreUserAndroidViewViewOnClickListener = (((mViewModelOnMoreUserAndroidViewViewOnClickListener == null) ? (mViewModelOnMoreUserAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentAtUserListBindingImpl.OnClickListenerImpl()) : mViewModelOnMoreUserAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.moreText.setOnClickListener(viewModelOnMoreUserAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance is cached in the binding and reused on every pass; only this target
         * changes.
         */
        private com.garrilix.hualu.circles.fragment.SelectAtUserListFragment value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.fragment.SelectAtUserListFragment value) {
            this.value = value;
            // A null target yields null, so the caller detaches the listener instead of attaching
            // one whose onClick would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onMoreUser of the fragment from the last setValue.
            value.onMoreUser(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
