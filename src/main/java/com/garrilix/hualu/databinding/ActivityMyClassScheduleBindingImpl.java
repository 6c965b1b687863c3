/*
 * Connects the class schedule layout to a MyClassScheduleActivity: it maps thirteen views into the
 * base class fields and two private ones, then routes clicks to three activity methods. The
 * add-class form calls addClassForm, the back image calls onBack, and the arrow, the title and the
 * RelativeLayout at slot 4 all call translation through one shared listener. setViewModel and
 * invalidateAll set dirty bits and request a rebind; executeBindings reads and clears the bits and
 * reinstalls every listener. No observable field is tracked.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;

public class ActivityMyClassScheduleBindingImpl extends ActivityMyClassScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 are found by id; slots 0 to 5 are the views that carry bindings, which is
        // why exactly those get setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.topRecyclerView, 7);
        sViewsWithIds.put(R.id.addClass, 8);
        sViewsWithIds.put(R.id.headRecyclerView, 9);
        sViewsWithIds.put(R.id.tipLayout, 10);
        sViewsWithIds.put(R.id.titleLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelAddClassFormAndroidViewViewOnClickListener;
    /**
     * One listener exists per activity method, created on the first bind with a view model and
     * reused afterwards.
     */
    private OnClickListenerImpl1 mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelTranslationAndroidViewViewOnClickListener;

    public ActivityMyClassScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, the highest index being viewPager at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyClassScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field: 1 is addClassForm, 2 backImg, 3 title and 5 ivArrow, the clickable views
        // wired in executeBindings; the rest are only exposed as handles.
        super(bindingComponent, root, 0
            , (ShapeView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[7]
            , (ViewPager2) bindings[12]
            );
        // Tags are cleared both on views reached through base fields and on the two private ones
        // below.
        this.addClassForm.setTag(null);
        this.backImg.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Last step, so the first pass, with flags 0x2 and no view model, sets null listeners on
        // all five clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending viewModel bit, but 0x2 still matches the 0x3 mask,
                // so all listeners are rebound.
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
        // Only variable id 5 is accepted; any other id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((MyClassScheduleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyClassScheduleActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bit before requesting a rebind ensures the coming pass sees the change.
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
            // Snapshot and clear happen under one lock, so a change made while bindings run sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyClassScheduleActivity viewModel = mViewModel;

        // Example: only setViewModel ran, flags are 0x1, 0x1 & 0x3 is nonzero, so all five
        // listeners are rebound together since each depends only on the view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addClassForm.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl) null : ((mViewModelAddClassFormAndroidViewViewOnClickListener == null) ? (mViewModelAddClassFormAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAddClassFormAndroidViewViewOnClickListener).setValue(viewModel)));
            this.backImg.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl1) null : ((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel)));
            // This line creates OnClickListenerImpl2 if needed and the next two reuse the same
            // instance, so ivArrow, mboundView4 and title share one target; each setValue call
            // rewrites it with the same activity.
            this.ivArrow.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl2) null : ((mViewModelTranslationAndroidViewViewOnClickListener == null) ? (mViewModelTranslationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelTranslationAndroidViewViewOnClickListener).setValue(viewModel)));
            this.mboundView4.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl2) null : ((mViewModelTranslationAndroidViewViewOnClickListener == null) ? (mViewModelTranslationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelTranslationAndroidViewViewOnClickListener).setValue(viewModel)));
            this.title.setOnClickListener(((viewModel == null) ? (OnClickListenerImpl2) null : ((mViewModelTranslationAndroidViewViewOnClickListener == null) ? (mViewModelTranslationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelTranslationAndroidViewViewOnClickListener).setValue(viewModel)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MyClassScheduleActivity value;
        public OnClickListenerImpl setValue(MyClassScheduleActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the listener is only installed after setValue
            // received a non-null activity.
            value.addClassForm(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MyClassScheduleActivity value;
        public OnClickListenerImpl1 setValue(MyClassScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Same rule as above: only reached with a non-null activity.
            value.onBack(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MyClassScheduleActivity value;
        public OnClickListenerImpl2 setValue(MyClassScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from any of the three views that share this listener; the clicked view is
            // passed through so the activity can tell them apart.
            value.translation(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
