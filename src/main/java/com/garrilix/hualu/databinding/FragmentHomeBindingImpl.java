/*
 * Connects the home screen's inflated view tree to a HomeFragment: it collects the views into an
 * array, keeps the ones it writes to, and sends clicks on fourteen of them to methods of the
 * fragment. Setting the fragment or invalidating sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object's lock, then attaches or
 * clears the listeners. Each of seven small listener classes holds the fragment and forwards one
 * kind of click to one fragment method, and each is created once and reused across rebinds.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Passed to mapBindings. Null means no included layouts are resolved into their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array, for views that have an id but no
     * binding tag. Slots 15 to 35 are filled this way, and slots 0 to 14 come from views tagged in
     * the layout, so no two views share a slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.loopLayout, 18);
        sViewsWithIds.put(R.id.switcherView, 19);
        sViewsWithIds.put(R.id.relative, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.studyLayout, 22);
        sViewsWithIds.put(R.id.studyTag, 23);
        sViewsWithIds.put(R.id.studyTitle, 24);
        sViewsWithIds.put(R.id.studyRecyclerView, 25);
        sViewsWithIds.put(R.id.informationLayout, 26);
        sViewsWithIds.put(R.id.informationTitle, 27);
        sViewsWithIds.put(R.id.informationBanner, 28);
        sViewsWithIds.put(R.id.fictionStoryLayout, 29);
        sViewsWithIds.put(R.id.storyTag, 30);
        sViewsWithIds.put(R.id.storyTitle, 31);
        sViewsWithIds.put(R.id.cartoonRecyclerView, 32);
        sViewsWithIds.put(R.id.textView, 33);
        sViewsWithIds.put(R.id.titleLayout, 34);
        sViewsWithIds.put(R.id.tvTitle, 35);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * These three image views (slots 11, 5 and 6) get click listeners but have no field in the
     * superclass, so this class keeps them itself. They are assigned in the private constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnClickStudyTypeAndroidViewViewOnClickListener;
    /**
     * Cached listeners, one per fragment method. Each stays null until the first bind with a
     * non-null fragment, and is then reused, with only its held fragment replaced.
     */
    private OnClickListenerImpl1 mViewModelStoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickStoryTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelAllClassAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelTeachAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnSignAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelCallCustomerAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 36 slots, which must be
     * larger than the highest slot, 35, used in sViewsWithIds.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects, in that constructor's
     * parameter order, so a layout view of another type at a slot throws ClassCastException here.
     * The 0 means no observable fields are tracked, which matches onFieldChange always returning
     * false.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[17]
            , (com.garrilix.hualu.view.ScrollRecyclerView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (com.zhpan.bannerview.BannerViewPager) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.garrilix.hualu.view.ObservableScrollView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.garrilix.hualu.view.ScrollRecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (com.garrilix.hualu.view.SwitcherView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the tag that mapBindings used to find each tagged view, leaving the view's tag
        // free for other use.
        this.englishStudy.setTag(null);
        this.hotStory.setTag(null);
        this.imageView.setTag(null);
        this.management.setTag(null);
        this.mathematicsStudy.setTag(null);
        // The three views without a superclass field are pulled from their slots and kept here, so
        // executeBindings can reach them.
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.newStory.setTag(null);
        this.parent.setTag(null);
        this.professionStudy.setTag(null);
        this.recommendStory.setTag(null);
        this.signButton.setTag(null);
        this.signButton2.setTag(null);
        this.todayStory.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs after every field is set, so the first rebind finds all views in place. It also
        // replaces the all-ones value that mDirtyFlags gets from its initializer once the
        // superclass constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 bit is dropped, but executeBindings
                // tests the mask 0x3, so either bit alone triggers the same full rebind.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later rather than running it now, so several changes in a
        // row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. The flags are read under the same lock
            // that executeBindings clears them with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it goes to setViewModel. Any other id returns false,
        // so the caller can tell this binding has no such variable. An object that is not a
        // HomeFragment under id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.home.HomeFragment ViewModel) {
        // The field is written outside the lock, and the dirty bit is set after it, so a rebind
        // that sees the bit also finds the new fragment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that variable 5 changed, before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A change that arrives while the
        // listeners are being applied sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.home.HomeFragment viewModel = mViewModel;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl viewModelOnClickStudyTypeAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl1 viewModelStoryAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl2 viewModelOnClickStoryTypeAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl3 viewModelAllClassAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl4 viewModelTeachAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl5 viewModelOnSignAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl6 viewModelCallCustomerAndroidViewViewOnClickListener = null;

        // 0x3 covers both the fragment bit and the invalidate-all bit, so either one rebuilds the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment every local listener stays null, and the block below then
                // clears the click listeners of all fourteen views. Otherwise each cached listener
                // is created on first use and pointed at the current fragment.
                if (viewModel != null) {
                    // read viewModel::onClickStudyType
                    viewModelOnClickStudyTypeAndroidViewViewOnClickListener = (((mViewModelOnClickStudyTypeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickStudyTypeAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl()) : mViewModelOnClickStudyTypeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::story
                    viewModelStoryAndroidViewViewOnClickListener = (((mViewModelStoryAndroidViewViewOnClickListener == null) ? (mViewModelStoryAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl1()) : mViewModelStoryAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickStoryType
                    viewModelOnClickStoryTypeAndroidViewViewOnClickListener = (((mViewModelOnClickStoryTypeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickStoryTypeAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl2()) : mViewModelOnClickStoryTypeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::allClass
                    viewModelAllClassAndroidViewViewOnClickListener = (((mViewModelAllClassAndroidViewViewOnClickListener == null) ? (mViewModelAllClassAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl3()) : mViewModelAllClassAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::teach
                    viewModelTeachAndroidViewViewOnClickListener = (((mViewModelTeachAndroidViewViewOnClickListener == null) ? (mViewModelTeachAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl4()) : mViewModelTeachAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSign
                    viewModelOnSignAndroidViewViewOnClickListener = (((mViewModelOnSignAndroidViewViewOnClickListener == null) ? (mViewModelOnSignAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl5()) : mViewModelOnSignAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::callCustomer
                    viewModelCallCustomerAndroidViewViewOnClickListener = (((mViewModelCallCustomerAndroidViewViewOnClickListener == null) ? (mViewModelCallCustomerAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.FragmentHomeBindingImpl.OnClickListenerImpl6()) : mViewModelCallCustomerAndroidViewViewOnClickListener).setValue(viewModel));
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener is shared by several views: the study-type listener serves four views,
            // the story-type listener four others, and the sign listener two. The fragment method
            // gets the clicked View, which is what tells those views apart.
            this.englishStudy.setOnClickListener(viewModelOnClickStudyTypeAndroidViewViewOnClickListener);
            this.hotStory.setOnClickListener(viewModelOnClickStoryTypeAndroidViewViewOnClickListener);
            this.imageView.setOnClickListener(viewModelCallCustomerAndroidViewViewOnClickListener);
            this.management.setOnClickListener(viewModelOnClickStudyTypeAndroidViewViewOnClickListener);
            this.mathematicsStudy.setOnClickListener(viewModelOnClickStudyTypeAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelStoryAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelAllClassAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelTeachAndroidViewViewOnClickListener);
            this.newStory.setOnClickListener(viewModelOnClickStoryTypeAndroidViewViewOnClickListener);
            this.professionStudy.setOnClickListener(viewModelOnClickStudyTypeAndroidViewViewOnClickListener);
            this.recommendStory.setOnClickListener(viewModelOnClickStoryTypeAndroidViewViewOnClickListener);
            this.signButton.setOnClickListener(viewModelOnSignAndroidViewViewOnClickListener);
            this.signButton2.setOnClickListener(viewModelOnSignAndroidViewViewOnClickListener);
            this.todayStory.setOnClickListener(viewModelOnClickStoryTypeAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to, replaced on each rebind.
         */
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the binding never attaches a listener that
            // holds no target. A non-null fragment returns this same instance, so the view keeps
            // one listener object across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so one fragment method can handle several views.
            value.onClickStudyType(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.story(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickStoryType(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.allClass(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.teach(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl5 setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSign(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.HomeFragment value;
        public OnClickListenerImpl6 setValue(com.garrilix.hualu.home.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.callCustomer(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
