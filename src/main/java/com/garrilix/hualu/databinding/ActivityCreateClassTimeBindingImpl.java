/*
 * Turns the activity_create_class_time view tree into a binding that attaches click handlers from
 * a CreateClassTimeActivity. The constructor maps twelve slots, hands ten views to the parent,
 * keeps the root and the button, then marks everything dirty. setViewModel sets bit 0x1 and
 * requests a rebind. executeBindings later swaps the flags to zero under the lock. If bit 0x1 or
 * 0x2 was set, it repoints three reusable listener objects at the activity and installs them on
 * the rows and the button. Each listener forwards its click, with the clicked view, to one
 * activity method.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_create_class_time. The start-time rows call showTimePicker, the other rows
 * showOptionPicker (both tell the rows apart by id), and the button createClassTimeForm.
 */
public class ActivityCreateClassTimeBindingImpl extends ActivityCreateClassTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slots 7 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pmNodeNum, 7);
        sViewsWithIds.put(R.id.tvAfternoonTime, 8);
        sViewsWithIds.put(R.id.tvClassTime, 9);
        sViewsWithIds.put(R.id.tvInterval, 10);
        sViewsWithIds.put(R.id.tvMorningTime, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 6 is the view whose click runs createClassTimeForm. The parent class does not expose
     * it, so it is reachable only through this field.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelShowOptionPickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowTimePickerAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelCreateClassTimeFormAndroidViewViewOnClickListener;

    public ActivityCreateClassTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots. Slot 0 is the root, slots 1 to 6 are the views whose tags hold
        // click expressions, and slots 7 to 11 are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCreateClassTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // afternoon is slot 5 yet comes first, and classTimeDuration is slot 1. A local field
        // count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find the slots,
        // which leaves the views' tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.hjq.shape.view.ShapeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.classTimeDuration.setTag(null);
        this.intervalDuration.setTag(null);
        this.pmNodeNumLayout.setTag(null);
        this.morning.setTag(null);
        this.afternoon.setTag(null);
        setRootTag(root);
        // Field initializers run once the super constructor returns, so mDirtyFlags already holds
        // all ones. invalidateAll replaces that with 0x2, which still passes the 0x3 test, so the
        // first pass runs even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the flags, and again
            // after each setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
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
            setViewModel((com.garrilix.hualu.home.activity.CreateClassTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.CreateClassTimeActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 gives 0x3, and
            // executeBindings handles both bits in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // This only schedules executeBindings. The listeners change during that pass, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable change ever triggers a rebind through
        // this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means that a setViewModel landing
            // during this pass sets its bit afresh and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all three listeners point at the same activity, even if
        // mViewModel changes mid-pass.
        com.garrilix.hualu.home.activity.CreateClassTimeActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelShowOptionPickerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShowTimePickerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelCreateClassTimeFormAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view-model bit and the invalidate-all bit. With flags at 0
        // nothing is touched, and the current listeners stay.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::showOptionPicker
                    if (mViewModelShowOptionPickerAndroidViewViewOnClickListener == null) {
                        // Created on the first pass that has a view model, then reused. setValue
                        // only swaps the activity the listener forwards to.
                        mViewModelShowOptionPickerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelShowOptionPickerAndroidViewViewOnClickListener = mViewModelShowOptionPickerAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::showTimePicker
                    if (mViewModelShowTimePickerAndroidViewViewOnClickListener == null) {
                        mViewModelShowTimePickerAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelShowTimePickerAndroidViewViewOnClickListener = mViewModelShowTimePickerAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::createClassTimeForm
                    if (mViewModelCreateClassTimeFormAndroidViewViewOnClickListener == null) {
                        mViewModelCreateClassTimeFormAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelCreateClassTimeFormAndroidViewViewOnClickListener = mViewModelCreateClassTimeFormAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Three rows share the option-picker listener and two share the time-picker listener,
            // so one object serves several views.
            this.classTimeDuration.setOnClickListener(viewModelShowOptionPickerAndroidViewViewOnClickListener);
            this.intervalDuration.setOnClickListener(viewModelShowOptionPickerAndroidViewViewOnClickListener);
            this.pmNodeNumLayout.setOnClickListener(viewModelShowOptionPickerAndroidViewViewOnClickListener);
            this.morning.setOnClickListener(viewModelShowTimePickerAndroidViewViewOnClickListener);
            this.afternoon.setOnClickListener(viewModelShowTimePickerAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelCreateClassTimeFormAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CreateClassTimeActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.CreateClassTimeActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can go straight to
            // setOnClickListener and clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is ever installed. The clicked view is passed on
            // unchanged.
            this.value.showOptionPicker(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CreateClassTimeActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.CreateClassTimeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTimePicker(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CreateClassTimeActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.activity.CreateClassTimeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.createClassTimeForm(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
