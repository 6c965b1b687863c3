/*
 * Connects a CartoonListActivity to the activity_cartoon_list layout: five views get click
 * listeners that call the activity's onBack, clearEdit, browseHistory, cleanHistory and
 * showFloatLayout. The constructor maps the whole tree into 33 slots, passes 31 of them to the
 * base constructor, keeps the two ImageViews in slots 3 and 4 as private fields, clears the
 * binding tags and requests a first pass. setViewModel and invalidateAll mark bits 0x1 and 0x2 of
 * mDirtyFlags; executeBindings clears those bits under the lock and, when either was set,
 * retargets the five cached listeners and applies them to the views in one block.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_cartoon_list: the title bar (back, search field, clear, history), the inline
 * and floating filters and the list. Clicks go to the CartoonListActivity view model.
 */
public class ActivityCartoonListBindingImpl extends ActivityCartoonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 6 to 32.
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 are not in this map: 0 is the root and 1 to 5 are found by tag, so
        // numbering by id starts at 6 and ends at 32.
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.floatConstraintLayout, 8);
        sViewsWithIds.put(R.id.floatTv1, 9);
        sViewsWithIds.put(R.id.floatTv2, 10);
        sViewsWithIds.put(R.id.floatTv3, 11);
        sViewsWithIds.put(R.id.keyRecyclerView, 12);
        sViewsWithIds.put(R.id.linear, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.resultRecyclerView, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.searchHistoryLayout, 18);
        sViewsWithIds.put(R.id.searchLayout, 19);
        sViewsWithIds.put(R.id.searchResultTitle, 20);
        sViewsWithIds.put(R.id.sortRecyclerView, 21);
        sViewsWithIds.put(R.id.sortRecyclerView2, 22);
        sViewsWithIds.put(R.id.stateRecyclerView, 23);
        sViewsWithIds.put(R.id.stateRecyclerView2, 24);
        sViewsWithIds.put(R.id.themeRecyclerView, 25);
        sViewsWithIds.put(R.id.themeRecyclerView2, 26);
        sViewsWithIds.put(R.id.titleLayout, 27);
        sViewsWithIds.put(R.id.tv1, 28);
        sViewsWithIds.put(R.id.tv2, 29);
        sViewsWithIds.put(R.id.tv3, 30);
        sViewsWithIds.put(R.id.tvTag, 31);
        sViewsWithIds.put(R.id.view, 32);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slots 3 and 4 are held here rather than in the base class; in this class they only receive
     * the browseHistory and cleanHistory clicks.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClearEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelBrowseHistoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelCleanHistoryAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is filled on the first pass that has a view model and is
     * then reused on later passes with a new target.
     */
    private OnClickListenerImpl4 mViewModelShowFloatLayoutAndroidViewViewOnClickListener;

    public ActivityCartoonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count, one more than the highest index 32 that sViewsWithIds and the
        // constructor use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCartoonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are listed in the base constructor's parameter order, not slot order: the root
        // at bindings[0] is the eleventh argument and bindings[5] the twenty-sixth, between
        // bindings[27] and bindings[28].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            );
        // Tags are cleared on six views, parent, the two private image views, back, clear and
        // topText, matching in count the root plus the five tag-mapped slots.
        this.parent.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.back.setTag(null);
        this.clear.setTag(null);
        this.topText.setTag(null);
        setRootTag(root);
        // invalidateAll must come after all fields are assigned, since the pass it requests sets
        // listeners on back, clear, topText and both image views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the flags: the initial all-ones value becomes 0x2,
                // and 0x2 & 0x3 = 0x2 keeps the first pass rewiring every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True right after construction as well, since invalidateAll leaves 0x2 set until
                // a pass clears it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id, the same id setViewModel notifies.
        if (5 == variableId) {
            // The cast accepts null; a value of any type other than CartoonListActivity throws
            // ClassCastException before the field is touched.
            setViewModel((com.garrilix.hualu.home.activity.CartoonListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.CartoonListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending bit; for example a pending 0x2 becomes 0x3, and one pass
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks registered on this binding hear of the change now, while the views
        // are rewired only in the pass that requestRebind schedules.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, since the base was given 0 local
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a setViewModel call during this pass
            // leaves a fresh bit for the next pass instead of being swallowed.
            mDirtyFlags = 0;
        }
        // viewModel is read once into a local, so all five listeners are aimed at the same
        // activity even if mViewModel changes during the pass.
        com.garrilix.hualu.home.activity.CartoonListActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClearEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelBrowseHistoryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelCleanHistoryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelShowFloatLayoutAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::onBack
                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // viewModel is non-null here, so setValue retargets the cached listener and
                    // returns it; the same pattern repeats for the four listeners below.
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clearEdit
                    if (mViewModelClearEditAndroidViewViewOnClickListener == null) {
                        mViewModelClearEditAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelClearEditAndroidViewViewOnClickListener = mViewModelClearEditAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::browseHistory
                    if (mViewModelBrowseHistoryAndroidViewViewOnClickListener == null) {
                        mViewModelBrowseHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelBrowseHistoryAndroidViewViewOnClickListener = mViewModelBrowseHistoryAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::cleanHistory
                    if (mViewModelCleanHistoryAndroidViewViewOnClickListener == null) {
                        mViewModelCleanHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelCleanHistoryAndroidViewViewOnClickListener = mViewModelCleanHistoryAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::showFloatLayout
                    if (mViewModelShowFloatLayoutAndroidViewViewOnClickListener == null) {
                        mViewModelShowFloatLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelShowFloatLayoutAndroidViewViewOnClickListener = mViewModelShowFloatLayoutAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // With a view model every one of the five views gets a handler; with none, all five get
        // null and lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.clear.setOnClickListener(viewModelClearEditAndroidViewViewOnClickListener);
            // The two private image views carry the history actions: slot 3 calls browseHistory
            // and slot 4 calls cleanHistory.
            this.mboundView3.setOnClickListener(viewModelBrowseHistoryAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelCleanHistoryAndroidViewViewOnClickListener);
            this.topText.setOnClickListener(viewModelShowFloatLayoutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CartoonListActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.CartoonListActivity value) {
            this.value = value;
            // Returning this for a non-null target lets executeBindings pass the result straight
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever back calls this, since the stub is attached only after
            // setValue returned it for a non-null activity.
            this.value.onBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CartoonListActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.CartoonListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is the clear view, the only view this stub is attached to.
            this.value.clearEdit(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CartoonListActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.activity.CartoonListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is the slot 3 image view, the only view this stub is attached to.
            this.value.browseHistory(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CartoonListActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.home.activity.CartoonListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is the slot 4 image view, the only view this stub is attached to.
            this.value.cleanHistory(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CartoonListActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.home.activity.CartoonListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is topText, since this stub is set only on topText.
            this.value.showFloatLayout(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
