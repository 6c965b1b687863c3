/*
 * Connects the circle-detail layout to a CirclesDetailActivity that serves as its view model, and
 * wires click handlers on twelve views to methods of that activity. Construction maps the inflated
 * view tree into a 46-slot array, passes the typed views to the superclass and schedules a first
 * bind. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object's lock and, if either bit was
 * set, attaches cached forwarding listeners bound to the current activity, or null listeners when
 * no activity is set. Each nested listener class holds the activity and forwards a click, with the
 * clicked view, to one activity method.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityCirclesDetailBindingImpl extends ActivityCirclesDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array, covering only slots 13 to 45, for
     * views reached by id. Slots 0 to 12 are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.bg is stored in bindings[13], which the constructor
        // passes to the superclass as an ImageView.
        sViewsWithIds.put(R.id.bg, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.motionLayout, 16);
        sViewsWithIds.put(R.id.headLayout, 17);
        sViewsWithIds.put(R.id.nameLayout, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.tvDepartmentsName, 20);
        sViewsWithIds.put(R.id.containerLayout, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.voiceLayout, 23);
        sViewsWithIds.put(R.id.lottieView, 24);
        sViewsWithIds.put(R.id.loadingView, 25);
        sViewsWithIds.put(R.id.voiceLength, 26);
        sViewsWithIds.put(R.id.topicRecyclerView, 27);
        sViewsWithIds.put(R.id.content, 28);
        sViewsWithIds.put(R.id.pvLayout, 29);
        sViewsWithIds.put(R.id.time, 30);
        sViewsWithIds.put(R.id.likeLayout, 31);
        sViewsWithIds.put(R.id.headRecyclerView, 32);
        sViewsWithIds.put(R.id.like_num, 33);
        sViewsWithIds.put(R.id.like_img, 34);
        sViewsWithIds.put(R.id.lineLayout, 35);
        sViewsWithIds.put(R.id.tips, 36);
        sViewsWithIds.put(R.id.commentsRecyclerView, 37);
        sViewsWithIds.put(R.id.headView, 38);
        sViewsWithIds.put(R.id.titleHeadImg, 39);
        sViewsWithIds.put(R.id.titleText, 40);
        sViewsWithIds.put(R.id.leftBlurringView, 41);
        sViewsWithIds.put(R.id.rightBlurringView, 42);
        sViewsWithIds.put(R.id.shareBlurringView, 43);
        sViewsWithIds.put(R.id.collectionBlurringView, 44);
        sViewsWithIds.put(R.id.collectionImg, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickLikeAndroidViewViewOnClickListener;
    /**
     * Each cached listener starts null, is created on the first bind that has a non-null view
     * model, and is then reused, so later rebinds hand the views the same object again.
     */
    private OnClickListenerImpl1 mViewModelCollectionDynamicAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickRightAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickAttentionAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelCommentDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelGoPersonalInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelPrivateChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnClickVoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelGoPvListAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelShowShareDialogAndroidViewViewOnClickListener;

    /**
     * mapBindings is asked for 46 slots, one more than the highest index (45) read by the private
     * constructor, so every cast below indexes inside the array.
     */
    public ActivityCirclesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because this binding tracks no observable fields, which
     * matches onFieldChange always returning false.
     */
    private ActivityCirclesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (eightbitlab.com.blurview.BlurView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (com.garrilix.hualu.view.RoundLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (eightbitlab.com.blurview.BlurView) bindings[41]
            , (com.garrilix.hualu.view.RoundLayout) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (eightbitlab.com.blurview.BlurView) bindings[42]
            , (com.garrilix.hualu.view.RoundLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (eightbitlab.com.blurview.BlurView) bindings[43]
            , (com.garrilix.hualu.view.RoundLayout) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (com.hjq.shape.view.ShapeView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag on every view that gets a click listener below, and on the root, once the
        // array has been built.
        this.attentionLayout.setTag(null);
        this.back.setTag(null);
        this.collectionLayout.setTag(null);
        this.commentNum.setTag(null);
        this.headImg.setTag(null);
        this.leftButton.setTag(null);
        // boundView4 is kept only in this class, read from bindings[4], because the superclass
        // takes no parameter for it. It later receives the like handler.
        this.boundView4 = (android.widget.RelativeLayout) bindings[4];
        this.boundView4.setTag(null);
        this.menu.setTag(null);
        this.pvNum.setTag(null);
        this.rightButton.setTag(null);
        this.rootView.setTag(null);
        this.shareLayout.setTag(null);
        this.voice.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must run last: the rebind it requests reads the view fields assigned above, so calling
        // it earlier could touch unassigned fields.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing them. Dropping a pending 0x1 loses nothing,
     * because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setViewModel or invalidateAll call until the next executeBindings
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the only id this binding accepts. Any other id returns false and changes
     * nothing. A non-null object of another type fails at the cast with ClassCastException, while
     * null passes through and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.activity.CirclesDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.CirclesDetailActivity ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new activity.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 5 changed, then schedules
        // executeBindings. For example, setViewModel(activity) leaves flags at 0x1, and on the
        // next pass 0x1 & 0x3 is non-zero, so the listeners are bound.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * With no observed fields, changes inside the activity never trigger a rebind here. Only
     * setViewModel and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setViewModel that arrives mid-pass then
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so all twelve views receive listeners for the same activity
        // even if the field changes during the pass.
        com.garrilix.hualu.circles.activity.CirclesDetailActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelCollectionDynamicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnClickRightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnClickAttentionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelCommentDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelGoPersonalInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelPrivateChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelOnClickVoiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelGoPvListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 viewModelShowShareDialogAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both flags. Right after construction the flags are 0x2, and 0x2 &
        // 0x3 is non-zero, so this branch runs even before any view model is set. With a null view
        // model every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // cached listeners are reused and rebound to the current view model
                    viewModelOnClickLikeAndroidViewViewOnClickListener = (((mViewModelOnClickLikeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickLikeAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelCollectionDynamicAndroidViewViewOnClickListener = (((mViewModelCollectionDynamicAndroidViewViewOnClickListener == null) ? (mViewModelCollectionDynamicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCollectionDynamicAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickRightAndroidViewViewOnClickListener = (((mViewModelOnClickRightAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickRightAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickAttentionAndroidViewViewOnClickListener = (((mViewModelOnClickAttentionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAttentionAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickAttentionAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelCommentDialogAndroidViewViewOnClickListener = (((mViewModelCommentDialogAndroidViewViewOnClickListener == null) ? (mViewModelCommentDialogAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelCommentDialogAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelGoPersonalInfoAndroidViewViewOnClickListener = (((mViewModelGoPersonalInfoAndroidViewViewOnClickListener == null) ? (mViewModelGoPersonalInfoAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelGoPersonalInfoAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelPrivateChatAndroidViewViewOnClickListener = (((mViewModelPrivateChatAndroidViewViewOnClickListener == null) ? (mViewModelPrivateChatAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelPrivateChatAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnClickVoiceAndroidViewViewOnClickListener = (((mViewModelOnClickVoiceAndroidViewViewOnClickListener == null) ? (mViewModelOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnClickVoiceAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelGoPvListAndroidViewViewOnClickListener = (((mViewModelGoPvListAndroidViewViewOnClickListener == null) ? (mViewModelGoPvListAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelGoPvListAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelShowShareDialogAndroidViewViewOnClickListener = (((mViewModelShowShareDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowShareDialogAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelShowShareDialogAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Applies the locals to the views under the same condition. When the view model is null,
        // every view gets a null listener, which removes any handler set by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.attentionLayout.setOnClickListener(viewModelOnClickAttentionAndroidViewViewOnClickListener);
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.collectionLayout.setOnClickListener(viewModelCollectionDynamicAndroidViewViewOnClickListener);
            // commentNum and leftButton (two lines down) share one listener instance, so both open
            // the comment dialog through the same handler.
            this.commentNum.setOnClickListener(viewModelCommentDialogAndroidViewViewOnClickListener);
            this.headImg.setOnClickListener(viewModelGoPersonalInfoAndroidViewViewOnClickListener);
            this.leftButton.setOnClickListener(viewModelCommentDialogAndroidViewViewOnClickListener);
            this.boundView4.setOnClickListener(viewModelOnClickLikeAndroidViewViewOnClickListener);
            this.menu.setOnClickListener(viewModelOnClickRightAndroidViewViewOnClickListener);
            this.pvNum.setOnClickListener(viewModelGoPvListAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(viewModelPrivateChatAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(viewModelShowShareDialogAndroidViewViewOnClickListener);
            this.voice.setOnClickListener(viewModelOnClickVoiceAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity that receives the like click from boundView4. setValue reassigns it
         * on every bind, so a listener already attached to a view forwards to the newest activity.
         */
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller would attach no listener rather than
            // one whose onClick dereferences null. executeBindings only calls it with a non-null
            // value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is not checked here; the listener is attached to a view only after setValue
            // received a non-null activity.
            value.onClickLike(view);
        }
    }
    /**
     * Forwards clicks on collectionLayout to collectionDynamic.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.collectionDynamic(view);
        }
    }
    /**
     * Forwards clicks on menu to onClickRight.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickRight(view);
        }
    }
    /**
     * Forwards clicks on attentionLayout to onClickAttention.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickAttention(view);
        }
    }
    /**
     * Forwards clicks on both commentNum and leftButton to commentDialog.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.commentDialog(view);
        }
    }
    /**
     * Forwards clicks on headImg to goPersonalInfo.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl5 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.goPersonalInfo(view);
        }
    }
    /**
     * Forwards clicks on rightButton to privateChat.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl6 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.privateChat(view);
        }
    }
    /**
     * Forwards clicks on voice to onClickVoice.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl7 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickVoice(view);
        }
    }
    /**
     * Forwards clicks on back to onBack.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl8 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onBack(view);
        }
    }
    /**
     * Forwards clicks on pvNum to goPvList.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl9 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.goPvList(view);
        }
    }
    /**
     * Forwards clicks on shareLayout to showShareDialog.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.circles.activity.CirclesDetailActivity value;
        public OnClickListenerImpl10 setValue(com.garrilix.hualu.circles.activity.CirclesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.showShareDialog(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
