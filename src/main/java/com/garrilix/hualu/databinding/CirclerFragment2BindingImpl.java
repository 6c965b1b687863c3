/*
 * Connects a layout's views to a CirclesFragment2 so that taps on three of them call its
 * releasePop, search and scanLogin methods. The constructor maps the inflated tree into a
 * seven-slot array, hands the named views to the base class and calls invalidateAll. setViewModel
 * or setVariable store the fragment and set a dirty bit. The next executeBindings pass reads and
 * clears those bits and, if any was set, attaches cached listener objects pointing at the
 * fragment. The dirty-flag word is the shared state, and every read or write of it synchronizes on
 * this binding.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.CirclesFragment2;

public class CirclerFragment2BindingImpl extends CirclerFragment2Binding {

    /**
     * Null because this layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 4 to 6 are found by id, while slots
        // 0 to 3 are the views whose binding tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.releaseIcon, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    /**
     * Root of the tree (slot 0); it has no listener, only its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    /**
     * Slot 1; executeBindings gives it the listener that calls search.
     */
    @NonNull
    private final android.widget.ImageView boundIcon;

    /**
     * Each of the three listener fields is created on the first bind with a non-null fragment and
     * then reused, with only its target fragment replaced on later binds.
     */
    private OnClickListenerImpl mViewModelReleasePopAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelScanLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSearchAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must be rebound; it starts
     * with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CirclerFragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots (indices 0 to 6), which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CirclerFragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot that mapBindings assigned, or the cast fails; the local
        // field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (RelativeLayout) bindings[3], (ImageView) bindings[2], (TabLayout) bindings[4], (ViewPager2) bindings[6]);
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.boundLayout.setTag(null);
        this.boundIcon = (android.widget.ImageView) bindings[1];
        this.boundIcon.setTag(null);
        this.releaseLayout.setTag(null);
        this.scanView.setTag(null);
        // Links this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        // Forces a first pass; with no fragment set yet, that pass sets null listeners on the
        // three clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced, but 0x2 still falls
            // inside the 0x3 mask checked in executeBindings, so the next pass rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether 0x1, 0x2 or the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable id routed to setViewModel; any other id returns false and
        // leaves this binding unchanged.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.CirclesFragment2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.CirclesFragment2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs in 0x1 so a pending full rebind (0x2) is kept, then notifies observers of
            // property 5 and schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no id ever reaches a case, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a setViewModel that arrives
        // during this pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.circles.CirclesFragment2 viewModel = mViewModel;
        android.view.View.OnClickListener viewModelReleasePopAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelScanLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSearchAndroidViewViewOnClickListener = null;

        // Example: after setViewModel the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so listeners
        // are rebuilt; after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the three locals stay null, so the block below removes any
                // listeners the views had.
                if (viewModel != null) {
                    // read viewModel::releasePop
                    OnClickListenerImpl viewModelReleasePopAndroidViewViewOnClickListener1 = (mViewModelReleasePopAndroidViewViewOnClickListener == null) ? null : mViewModelReleasePopAndroidViewViewOnClickListener;
                    if (viewModelReleasePopAndroidViewViewOnClickListener1 == null) {
                        viewModelReleasePopAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                        mViewModelReleasePopAndroidViewViewOnClickListener = viewModelReleasePopAndroidViewViewOnClickListener1;
                    }
                    // setValue returns the same instance when the fragment is non-null, so the
                    // view keeps one listener object across rebinds.
                    OnClickListenerImpl workerImpl1 = viewModelReleasePopAndroidViewViewOnClickListener1.setValue(viewModel);
                    viewModelReleasePopAndroidViewViewOnClickListener = ((android.view.View.OnClickListener) (workerImpl1));

                    OnClickListenerImpl1 viewModelSearchAndroidViewViewOnClickListener1 = (mViewModelSearchAndroidViewViewOnClickListener == null) ? null : mViewModelSearchAndroidViewViewOnClickListener;
                    if (viewModelSearchAndroidViewViewOnClickListener1 == null) {
                        viewModelSearchAndroidViewViewOnClickListener1 = new OnClickListenerImpl1();
                        mViewModelSearchAndroidViewViewOnClickListener = viewModelSearchAndroidViewViewOnClickListener1;
                    }
                    viewModelSearchAndroidViewViewOnClickListener1 = viewModelSearchAndroidViewViewOnClickListener1.setValue(viewModel);
                    viewModelSearchAndroidViewViewOnClickListener = ((android.view.View.OnClickListener) (viewModelSearchAndroidViewViewOnClickListener1));

                    OnClickListenerImpl2 viewModelScanLoginAndroidViewViewOnClickListener1 = (mViewModelScanLoginAndroidViewViewOnClickListener == null) ? null : mViewModelScanLoginAndroidViewViewOnClickListener;
                    if (viewModelScanLoginAndroidViewViewOnClickListener1 == null) {
                        viewModelScanLoginAndroidViewViewOnClickListener1 = new OnClickListenerImpl2();
                        mViewModelScanLoginAndroidViewViewOnClickListener = viewModelScanLoginAndroidViewViewOnClickListener1;
                    }
                    // No cast is needed here because OnClickListenerImpl2 is itself an
                    // OnClickListener.
                    viewModelScanLoginAndroidViewViewOnClickListener = viewModelScanLoginAndroidViewViewOnClickListener1.setValue(viewModel);

            }
        }
        // The views are only touched when the snapshot had a bit in 0x3; a pass with no bits set
        // leaves their listeners as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            this.boundIcon.setOnClickListener(viewModelSearchAndroidViewViewOnClickListener);
            this.releaseLayout.setOnClickListener(viewModelReleasePopAndroidViewViewOnClickListener);
            this.scanView.setOnClickListener(viewModelScanLoginAndroidViewViewOnClickListener);
        }
    }

    /**
     * Holds the fragment and forwards the clicked view to scanLogin; setValue returns null for a
     * null fragment, so in that case the view gets no listener.
     */
    public static class OnClickListenerImpl2  implements android.view.View.OnClickListener{
        private CirclesFragment2 value;

        public OnClickListenerImpl2 setValue(com.garrilix.hualu.circles.CirclesFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.scanLogin(view);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl2, but it forwards the click to search; it is attached to
     * boundIcon.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CirclesFragment2 value;

        public OnClickListenerImpl1 setValue(com.garrilix.hualu.circles.CirclesFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.search(view);
        }
    }

    /**
     * Same pattern, forwarding to releasePop; it is attached to releaseLayout.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CirclesFragment2 value;

        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.CirclesFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.releasePop(view);
        }
    }
}
