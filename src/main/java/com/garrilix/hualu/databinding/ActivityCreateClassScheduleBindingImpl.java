/*
 * Wires six clicks of the create-class-schedule screen to four methods of the view model through
 * four cached listener classes, one per target method. State lives in mDirtyFlags: setViewModel
 * ORs in 0x1, invalidateAll writes 0x2, and executeBindings reads and zeroes it under the object
 * lock. On any set bit, executeBindings retargets each cached listener at the current view model,
 * creating it on first use. It then installs all of them on their views; with no view model, each
 * view gets null.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_create_class_schedule. Back, the three templates, create and scan call into the
 * CreateClassScheduleActivity view model; the templates share onChooseTemplate, which tells
 * them apart by id.
 */
public class ActivityCreateClassScheduleBindingImpl extends ActivityCreateClassScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editName, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnChooseTemplateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelCreateTemplateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelScanClassFormAndroidViewViewOnClickListener;

    public ActivityCreateClassScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, back image at 1, templates A to C at 2 to 4, the create
        // ShapeTextView at 5, the scan TextView at 6 and the name field at 7. Only slot 7 comes
        // from sViewsWithIds; the others carry click expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateClassScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] comes first because the parent constructor takes the name field before the
        // templates.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.hjq.shape.view.ShapeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // The templates live in parent fields, so their tags are cleared through those fields and
        // not through local copies.
        this.templateA.setTag(null);
        this.templateB.setTag(null);
        this.templateC.setTag(null);
        setRootTag(root);
        // Leaves 0x2 in the flags, so hasPendingBindings is true and the first executeBindings
        // installs the listeners, all null if no view model is set yet.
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
            setViewModel((com.garrilix.hualu.home.activity.CreateClassScheduleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.home.activity.CreateClassScheduleActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR instead of assignment keeps a pending 0x2, so a set right after construction
            // gives flags 0x2 | 0x1 = 0x3 and still only one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the pass; until it runs, the cached listeners still target the previous
        // view model.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock means a setViewModel that arrives after this
            // point leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Read once, so all four listeners get the same view model even if the field changes
        // during the pass.
        com.garrilix.hualu.home.activity.CreateClassScheduleActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnChooseTemplateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelCreateTemplateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelScanClassFormAndroidViewViewOnClickListener = null;

        // One test covers both bits: flags 0x1, 0x2 or 0x3 all rebuild the listeners, and 0 skips
        // the whole method body.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every listener stays null, so the clicks are removed.
                if (viewModel != null) {
                    // read viewModel::onBack
                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Each cached listener is created once and then reused; setValue only
                    // retargets it and returns it.
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onChooseTemplate
                    if (mViewModelOnChooseTemplateAndroidViewViewOnClickListener == null) {
                        mViewModelOnChooseTemplateAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    // One listener instance serves all three templates, and onChooseTemplate
                    // receives whichever view was clicked.
                    viewModelOnChooseTemplateAndroidViewViewOnClickListener = mViewModelOnChooseTemplateAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::createTemplate
                    if (mViewModelCreateTemplateAndroidViewViewOnClickListener == null) {
                        mViewModelCreateTemplateAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelCreateTemplateAndroidViewViewOnClickListener = mViewModelCreateTemplateAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::scanClassForm
                    if (mViewModelScanClassFormAndroidViewViewOnClickListener == null) {
                        mViewModelScanClassFormAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelScanClassFormAndroidViewViewOnClickListener = mViewModelScanClassFormAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Listeners are set again even when unchanged; a non-null listener also makes the view
            // clickable.
            this.mboundView1.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            // The same listener object goes to all three templates, so retargeting it once updates
            // every template.
            this.templateA.setOnClickListener(viewModelOnChooseTemplateAndroidViewViewOnClickListener);
            this.templateB.setOnClickListener(viewModelOnChooseTemplateAndroidViewViewOnClickListener);
            this.templateC.setOnClickListener(viewModelOnChooseTemplateAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelCreateTemplateAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelScanClassFormAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target for back clicks, replaced on each rebind that has a view model.
         */
        private com.garrilix.hualu.home.activity.CreateClassScheduleActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.home.activity.CreateClassScheduleActivity value) {
            this.value = value;
            // Returning null for a null value keeps an untargeted listener off the view, so
            // onClick is only reached with value set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl but forwards to onChooseTemplate; a separate class per
     * method lets each cached listener keep its own target method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CreateClassScheduleActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.home.activity.CreateClassScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is whichever of templateA, templateB or templateC was clicked.
            this.value.onChooseTemplate(arg0);
        }
    }
    /**
     * Forwards clicks on the ShapeTextView in slot 5 to createTemplate.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CreateClassScheduleActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.home.activity.CreateClassScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.createTemplate(arg0);
        }
    }
    /**
     * Forwards clicks on the TextView in slot 6 to scanClassForm.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.home.activity.CreateClassScheduleActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.home.activity.CreateClassScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked TextView itself is passed through as the argument.
            this.value.scanClassForm(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
