/*
 * Connects the nearby-user layout to a NearbyUserFragment and routes taps on five of its views to
 * two of the fragment's methods. The constructor collects 19 view slots from the inflated tree and
 * passes most of them to the base binding. It then clears tags on the views that get listeners and
 * marks the whole binding dirty. setViewModel and invalidateAll set bits in mDirtyFlags while
 * holding the instance lock. executeBindings takes a copy of those bits, clears them and attaches
 * two cached listener objects that point at the current fragment. Taps on all, boy and girl go to
 * filterUser, and taps on the relative layout and tvSex go to expanded.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.NearbyUserFragment;

public class FragmentNearbyUserBindingImpl extends FragmentNearbyUserBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array for slots 6 to 18. Slots 0 to 5 are not
     * in this table, and those are the views the constructor clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.locationLayout, 6);
        sViewsWithIds.put(R.id.topRefreshLayout, 7);
        sViewsWithIds.put(R.id.linear, 8);
        sViewsWithIds.put(R.id.tagLayout, 9);
        sViewsWithIds.put(R.id.headRecyclerView, 10);
        sViewsWithIds.put(R.id.bottomRefreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shapeView, 13);
        sViewsWithIds.put(R.id.floatTop, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.filterView, 16);
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(R.id.filterType, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept here, not on the base class, because it needs a click listener but is not one of the
     * views passed to super.
     */
    @NonNull
    private final com.hjq.shape.layout.ShapeRelativeLayout relativeLayout;
    // OnClickListeners
    private OnClickListenerImpl filterUserListener;
    private OnClickListenerImpl1 expandedListener;

    public FragmentNearbyUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, one more than the highest slot index 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNearbyUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange is
        // never asked to react to one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[18]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.garrilix.hualu.view.RecyclerViewAtViewPager2) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        this.all.setTag(null);
        this.boy.setTag(null);
        this.girl.setTag(null);
        // The root layout sits in slot 0. It is held privately because the base constructor does
        // not take it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (com.hjq.shape.layout.ShapeRelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass attaches the listeners, even
        // if no viewModel is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with bit 1. Because executeBindings tests the mask
                // 0x3, 0x2 & 0x3 = 2 is nonzero and causes a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending. The field starts as all ones, so this is
            // true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it goes to setViewModel through an unchecked cast,
        // so an object of the wrong type throws ClassCastException. Any other id leaves the
        // binding unchanged and returns false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.fragment.NearbyUserFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.fragment.NearbyUserFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll while it adds bit 0.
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
            // The copy and reset happen under the same lock the setters use. A setViewModel call
            // that arrives after this point sets fresh bits for another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.circles.fragment.NearbyUserFragment viewModel = mViewModel;
        OnClickListenerImpl viewModelFilterUserListener = null;
        OnClickListenerImpl1 viewModelExpandedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel both locals stay null, so the views below get null
                // listeners and lose any listener from an earlier pass.
                if (viewModel != null) {
                    // read viewModel::filterUser
                    viewModelFilterUserListener = (((filterUserListener == null) ? (filterUserListener = new OnClickListenerImpl()) : filterUserListener).setValue(viewModel));
                    // read viewModel::expanded
                    viewModelExpandedListener = (((expandedListener == null) ? (expandedListener = new OnClickListenerImpl1()) : expandedListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all three views; filterUser receives the tapped view
            // and can tell them apart by it.
            this.all.setOnClickListener(viewModelFilterUserListener);
            this.boy.setOnClickListener(viewModelFilterUserListener);
            this.girl.setOnClickListener(viewModelFilterUserListener);
            this.relativeLayout.setOnClickListener(viewModelExpandedListener);
            this.tvSex.setOnClickListener(viewModelExpandedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null target. The caller then attaches no listener, rather
         * than one whose onClick would dereference null.
         */
        private NearbyUserFragment value;
        public OnClickListenerImpl setValue(NearbyUserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.filterUser(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but onClick calls expanded instead of filterUser.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NearbyUserFragment value;
        public OnClickListenerImpl1 setValue(NearbyUserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.expanded(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
