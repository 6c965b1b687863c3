/*
 * Binds the goods search screen to a SearchGoodsHistoryActivity and nests the binding of the
 * included search history layout. The constructor maps thirteen slots, registers the included
 * binding and invalidates both, and setViewModel marks flag 0x2 and requests a rebind.
 * executeBindings takes the flags under the lock and points the back, clear and search buttons at
 * the activity's onBack, cleanEdit and clickSearchButton. It then runs the included binding.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the included binding, so
 * both stay in step.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivitySearchGoodsHistoryBindingImpl extends ActivitySearchGoodsHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 4 holds a container that includes layout_search_goods. Its binding lands in slot 5,
        // which the constructor casts to LayoutSearchGoodsBinding.
        sIncludes.setIncludes(4, 
            new String[] {"layout_search_goods"},
            new int[] {5},
            new int[] {com.garrilix.hualu.R.layout.layout_search_goods});
        // Ids map to slots 6 to 12, while slots 0 to 5 are found without an id entry. The total of
        // 13 matches the count given to IncludedLayouts and mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.searchResultLayout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.resultRecyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout searchHistoryContainer;
    // variables
    @Nullable
    private OnClickListenerImpl2 mViewModelCleanEditAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mViewModelClickSearchButtonAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivitySearchGoodsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySearchGoodsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and observed field 0 is searchHistoryLayout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.garrilix.hualu.databinding.LayoutSearchGoodsBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.back.setTag(null);
        this.cleanEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchHistoryContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.searchHistoryContainer.setTag(null);
        this.searchButton.setTag(null);
        // Registering the included binding as contained lets it rebind as part of this binding
        // rather than on its own.
        setContainedBinding(this.searchHistoryLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone satisfies the 0x6 mask in executeBindings, so every listener is
                // set on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its own expressions are recomputed in the
        // same pass.
        searchHistoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (searchHistoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and other ids return false without change. A value of the wrong
        // type makes the cast throw.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes under the same lifecycle as
        // this screen.
        this.searchHistoryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchHistoryLayout((com.garrilix.hualu.databinding.LayoutSearchGoodsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchHistoryLayout(com.garrilix.hualu.databinding.LayoutSearchGoodsBinding SearchHistoryLayout, int fieldId) {
        // A change with field id 0 on the included binding sets flag 0x1 and reports that a rebind
        // is needed. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a flag raised during the pass triggers
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickSearchButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCleanEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;

        // The mask 0x6 covers the view model flag 0x2 and the invalidation flag 0x4. A change
        // reported only by the included layout (0x1) skips the listener update. With a null view
        // model all three listeners stay null and the buttons lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each listener object is built on first use and then retargeted, so repeated
                // passes reuse the same three instances.
                if (viewModel != null) {
                    // read (viewModel::clickSearchButton)
                    viewModelClickSearchButtonAndroidViewViewOnClickListener = (((mViewModelClickSearchButtonAndroidViewViewOnClickListener == null) ? (mViewModelClickSearchButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickSearchButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::onBack)
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::cleanEdit)
                    viewModelCleanEditAndroidViewViewOnClickListener = (((mViewModelCleanEditAndroidViewViewOnClickListener == null) ? (mViewModelCleanEditAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelCleanEditAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.cleanEdit.setOnClickListener(viewModelCleanEditAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(viewModelClickSearchButtonAndroidViewViewOnClickListener);
        }
        // This runs on every pass whatever the flags, so the included layout's bindings execute
        // after this binding's own.
        executeBindingsOn(searchHistoryLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity value) {
            this.value = value;
            // A null target yields a null listener, so onClick never runs with a null value
            // through this binding.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity value) {
            this.value = value;
            // The null check works the same way for the clear button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cleanEdit(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity value) {
            this.value = value;
            // The null check works the same way for the search button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSearchButton(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchHistoryLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
