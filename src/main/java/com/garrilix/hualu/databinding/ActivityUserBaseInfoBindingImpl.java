/*
 * Concrete binding that maps 20 view slots, hands 19 of them to the base class and wires four
 * RelativeLayout rows to the activity. setViewModel stores the activity, sets flag 0x1, notifies
 * property 5 and requests a rebind. executeBindings snapshots and clears the flags under the lock.
 * When 0x1 or 0x2 was set, it points four cached listeners at the activity and installs them, or
 * installs null on every row when the activity is null.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.UserBaseInfoActivity;

/**
 * Routes the sex, birthday, city and school rows to UserBaseInfoActivity.chooseSex, chooseBirthday, city and goAuthSchoolDetail.
 */
public class ActivityUserBaseInfoBindingImpl extends ActivityUserBaseInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 19 are views found by id alone; slots 1 to 4 are absent here because they
        // carry click expressions and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickTag, 5);
        sViewsWithIds.put(R.id.editNick, 6);
        sViewsWithIds.put(R.id.sexTag, 7);
        sViewsWithIds.put(R.id.sexText, 8);
        sViewsWithIds.put(R.id.birthdayTag, 9);
        sViewsWithIds.put(R.id.birthday, 10);
        sViewsWithIds.put(R.id.cityTag, 11);
        sViewsWithIds.put(R.id.cityText, 12);
        sViewsWithIds.put(R.id.schoolTag, 13);
        sViewsWithIds.put(R.id.schoolName, 14);
        sViewsWithIds.put(R.id.schoolAuthStatus, 15);
        sViewsWithIds.put(R.id.photoTitle, 16);
        sViewsWithIds.put(R.id.imgCount, 17);
        sViewsWithIds.put(R.id.image, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelChooseSexAndroidViewViewOnClickListener;
    /**
     * Each cached listener has its own class because each calls a different activity method; all
     * four are created lazily on the first pass with a non-null activity.
     */
    private OnClickListenerImpl1 mViewModelChooseBirthdayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelGoAuthSchoolDetailAndroidViewViewOnClickListener;

    public ActivityUserBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, the clickable views by tag, then the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameter order; the four
        // RelativeLayouts come from slots 4, 2, 3 and 1, the only views with click bindings.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the mapping tags on the root and the four clickable rows so setTag stays free for
        // other code.
        this.mboundView0.setTag(null);
        this.sexLayout.setTag(null);
        this.birthdayLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.authLayout.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2, so the first pass runs and, with no activity yet, leaves all four
        // rows without click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh, which executeBindings treats like a new view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from construction until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable.
        if (5 == variableId) {
            // Throws ClassCastException if the object for id 5 is not a UserBaseInfoActivity.
            setViewModel((UserBaseInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserBaseInfoActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because the bit is set under the lock, a pass that already took its snapshot leaves
            // it for the next pass, which requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that property 5, the viewModel, changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock; e.g. flags 0x3 after construction plus
            // setViewModel are read here and leave 0 behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps all four listeners on the same activity within one
        // pass.
        UserBaseInfoActivity viewModel = mViewModel;
        // Each listener starts null, and the rows receive null if the activity is null.
        android.view.View.OnClickListener viewModelChooseSexAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelChooseBirthdayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelGoAuthSchoolDetailAndroidViewViewOnClickListener = null;

        // 0x3 matches a new view model (0x1) or a full refresh (0x2); e.g. 0x1 & 0x3 = 0x1, so the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listeners null, which removes the handlers below.
                if (viewModel != null) {
                    // read viewModel::chooseSex
                    viewModelChooseSexAndroidViewViewOnClickListener = (((mViewModelChooseSexAndroidViewViewOnClickListener == null) ? (mViewModelChooseSexAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelChooseSexAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::chooseBirthday
                    viewModelChooseBirthdayAndroidViewViewOnClickListener = (((mViewModelChooseBirthdayAndroidViewViewOnClickListener == null) ? (mViewModelChooseBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelChooseBirthdayAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::city
                    viewModelCityAndroidViewViewOnClickListener = (((mViewModelCityAndroidViewViewOnClickListener == null) ? (mViewModelCityAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelCityAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::goAuthSchoolDetail
                    viewModelGoAuthSchoolDetailAndroidViewViewOnClickListener = (((mViewModelGoAuthSchoolDetailAndroidViewViewOnClickListener == null) ? (mViewModelGoAuthSchoolDetailAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelGoAuthSchoolDetailAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same mask as above, so listeners are installed exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes the row's click handler, so a cleared activity leaves the rows
            // inert.
            this.sexLayout.setOnClickListener(viewModelChooseSexAndroidViewViewOnClickListener);
            this.birthdayLayout.setOnClickListener(viewModelChooseBirthdayAndroidViewViewOnClickListener);
            this.cityLayout.setOnClickListener(viewModelCityAndroidViewViewOnClickListener);
            this.authLayout.setOnClickListener(viewModelGoAuthSchoolDetailAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserBaseInfoActivity value;
        public OnClickListenerImpl setValue(UserBaseInfoActivity value) {
            // Rebinding the cached instance to a new activity redirects clicks on the row it is
            // installed on; a null activity yields null so no listener is installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings installs this listener only after
            // setValue with a non-null activity.
            this.value.chooseSex(arg0); 
        }
    }
    /**
     * The four listener classes differ only in the activity method onClick calls.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UserBaseInfoActivity value;
        public OnClickListenerImpl1 setValue(UserBaseInfoActivity value) {
            // Same contract as OnClickListenerImpl.setValue: null in, null out.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseBirthday(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private UserBaseInfoActivity value;
        public OnClickListenerImpl2 setValue(UserBaseInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.city(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private UserBaseInfoActivity value;
        public OnClickListenerImpl3 setValue(UserBaseInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from authLayout, the row executeBindings pairs with this listener.
            this.value.goAuthSchoolDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
