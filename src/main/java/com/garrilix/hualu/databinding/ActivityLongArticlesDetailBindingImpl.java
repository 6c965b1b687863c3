/*
 * Connects the long-article detail layout's views to click handlers on a
 * LongArticlesDetailActivity. The constructor takes the 23-slot array from mapBindings, passes the
 * public views to the parent and keeps the root and one text view in private fields. It then
 * clears their tags and calls invalidateAll. setViewModel sets a dirty bit and requests a rebind;
 * executeBindings takes and clears the bits under the instance lock and, if either bit was set,
 * attaches listeners that forward each click to a view model method. Each listener object is
 * created once and reused, and a null view model leaves every bound view with a null listener.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;

public class ActivityLongArticlesDetailBindingImpl extends ActivityLongArticlesDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 11);
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.shareImg, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.webParent, 16);
        sViewsWithIds.put(R.id.lineLayout, 17);
        sViewsWithIds.put(R.id.tips, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.topLayout, 20);
        sViewsWithIds.put(R.id.titleHeadImg, 21);
        // Slots 11 to 22 are views found only by id and get no listeners; slots 0 to 10 are tagged
        // views, where slot 0 is the root and slots 1 to 10 receive click listeners.
        sViewsWithIds.put(R.id.titleText, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The text view in slot 1 is not exposed by the parent class; it opens the comment dialog just
     * as the comment icon and count do.
     */
    @NonNull
    private final ShapeTextView mboundView1;
    /**
     * Cached listener objects, each created on the first pass with a non-null view model and
     * reused afterwards with the current view model set into it.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickLikeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickRightAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mViewModelOnBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelCollectionAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelCommentDialogAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnClickAttentionAndroidViewViewOnClickListener;

    public ActivityLongArticlesDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 23 covers the 11 tagged views plus the 12 id-only views listed in the
        // static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLongArticlesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[19]
            , (SmartRefreshLayout) bindings[14]
            , (NestedScrollView) bindings[15]
            , (ImageView) bindings[13]
            , (TextView) bindings[18]
            , (ImageFilterView) bindings[21]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[20]
            , (LinearLayout) bindings[16]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.attentionLayout.setTag(null);
        this.back.setTag(null);
        this.collectImg.setTag(null);
        this.collectionText.setTag(null);
        this.commentImg.setTag(null);
        this.commentNum.setTag(null);
        this.likeImg.setTag(null);
        this.likeNum.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.menu.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The field initializer has just set every bit; this replaces them with 0x2, so the first
        // pass runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable and forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from setViewModel or invalidateAll until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A value under id 5 that is not a LongArticlesDetailActivity throws
            // ClassCastException; other ids return false.
            setViewModel((LongArticlesDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LongArticlesDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to take and clear the
            // flags means a change made during a running pass stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model property, id 5, changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings; the listeners are not updated within this call.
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
            // Copying and then zeroing under the lock lets the rest of the pass run without
            // holding it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        LongArticlesDetailActivity viewModel = mViewModel;
        OnClickListenerImpl2 viewModelOnClickAttentionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelCommentDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelCollectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnClickLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickRightAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits: after the constructor the flags are 0x2 and after
        // setViewModel they are 0x3, and in either case this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local stays null, so the setOnClickListener calls
                // below replace any earlier handlers with null.
                if (viewModel != null) {
                    // read viewModel::onClickLike
                    viewModelOnClickLikeAndroidViewViewOnClickListener = (((mViewModelOnClickLikeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickLikeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickRight
                    viewModelOnClickRightAndroidViewViewOnClickListener = (((mViewModelOnClickRightAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickRightAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAttention
                    viewModelOnClickAttentionAndroidViewViewOnClickListener = (((mViewModelOnClickAttentionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAttentionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickAttentionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::commentDialog
                    viewModelCommentDialogAndroidViewViewOnClickListener = (((mViewModelCommentDialogAndroidViewViewOnClickListener == null) ? (mViewModelCommentDialogAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelCommentDialogAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::collection
                    viewModelCollectionAndroidViewViewOnClickListener = (((mViewModelCollectionAndroidViewViewOnClickListener == null) ? (mViewModelCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelCollectionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask, so the listeners just built are applied in this pass; the
        // collection, comment and like handlers are each shared by an icon and its text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.attentionLayout.setOnClickListener(viewModelOnClickAttentionAndroidViewViewOnClickListener);
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.collectImg.setOnClickListener(viewModelCollectionAndroidViewViewOnClickListener);
            this.collectionText.setOnClickListener(viewModelCollectionAndroidViewViewOnClickListener);
            this.commentImg.setOnClickListener(viewModelCommentDialogAndroidViewViewOnClickListener);
            this.commentNum.setOnClickListener(viewModelCommentDialogAndroidViewViewOnClickListener);
            this.likeImg.setOnClickListener(viewModelOnClickLikeAndroidViewViewOnClickListener);
            this.likeNum.setOnClickListener(viewModelOnClickLikeAndroidViewViewOnClickListener);
            // The slot 1 text view also opens the comment dialog.
            this.mboundView1.setOnClickListener(viewModelCommentDialogAndroidViewViewOnClickListener);
            this.menu.setOnClickListener(viewModelOnClickRightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; each setValue call overwrites it.
         */
        private LongArticlesDetailActivity value;
        /**
         * Returning null for a null value lets the caller hand the result straight to
         * setOnClickListener to clear the handler.
         */
        public OnClickListenerImpl setValue(LongArticlesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A listener is attached only through a setValue call with a non-null view model, so
            // value is set whenever a click arrives.
            value.onClickLike(arg0); 
        }
    }
    /**
     * Forwards clicks on menu to onClickRight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LongArticlesDetailActivity value;
        public OnClickListenerImpl1 setValue(LongArticlesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickRight(arg0); 
        }
    }
    /**
     * Forwards clicks on attentionLayout to onClickAttention.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LongArticlesDetailActivity value;
        public OnClickListenerImpl2 setValue(LongArticlesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickAttention(arg0); 
        }
    }
    /**
     * Forwards clicks on commentImg, commentNum and the slot 1 text view to commentDialog.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LongArticlesDetailActivity value;
        public OnClickListenerImpl3 setValue(LongArticlesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.commentDialog(arg0); 
        }
    }
    /**
     * Forwards clicks on collectImg and collectionText to collection.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LongArticlesDetailActivity value;
        public OnClickListenerImpl4 setValue(LongArticlesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.collection(arg0); 
        }
    }
    /**
     * Forwards clicks on back to onBack.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private LongArticlesDetailActivity value;
        public OnClickListenerImpl5 setValue(LongArticlesDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
