/*
 * Links the base screen layout to a BaseUiActivity. The constructor gathers the layout's views
 * into fixed slots and hands them to the parent binding. setViewModel and invalidateAll only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits,
 * then installs two reusable click listeners that forward taps to the activity. Bit 0x1 marks a
 * changed view model and bit 0x2 marks a full pass, so until a rebind runs the back view and right
 * button keep their old listeners.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Wires the back view and the right button of this layout to onBack and onClickRight of the
 * BaseUiActivity set as view model.
 */
public class ActivityBaseUiLayoutBindingImpl extends ActivityBaseUiLayoutBinding {

    /**
     * There are no included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 are found by view id. Slots 1 (back) and 2 (rightButton) are found by their
        // tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headView, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.rightView, 5);
        sViewsWithIds.put(R.id.rightText, 6);
        sViewsWithIds.put(R.id.content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl1 rightClickListener;
    /**
     * Both listeners are created on the first pass that has a view model and are kept afterwards;
     * later passes only change which activity they point at.
     */
    @Nullable
    private OnClickListenerImpl backClickListener;

    public ActivityBaseUiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root at 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBaseUiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes its slot holds that view type in the layout. Slot 0, the root, is kept
        // here instead of being passed to the parent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.garrilix.hualu.view.WordSpaceTextView) bindings[4]
            );
        // The tags used to find back, the root and rightButton are cleared before setRootTag
        // stores this binding on the root view.
        this.back.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // The first pass runs even if setViewModel is never called; with no view model it sets
        // both click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing a bit in. 0x2 alone still
                // passes the 0x3 mask in executeBindings, so both listeners are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setViewModel or invalidateAll means executeBindings has not run
            // since then.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.base.BaseUiActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.base.BaseUiActivity ViewModel) {
        // The field is written outside the lock; the lock guards only the flag bits that
        // executeBindings reads and clears.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // The flags are copied and reset under the lock. A setViewModel that arrives during
            // the pass therefore marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.base.BaseUiActivity viewModel = mViewModel;
        OnClickListenerImpl1 viewModelOnClickRight = null;
        OnClickListenerImpl viewModelOnBack = null;
        // The mask 0x3 covers both bits. For example, 0x1 after setViewModel or 0x2 after
        // invalidateAll each make this block run.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model both locals stay null, so the views below lose their click
            // listeners.
            if (viewModel != null) {
                if (rightClickListener == null) {
                    rightClickListener = new OnClickListenerImpl1();
                }
                // setValue returns the listener itself for a non-null activity, so the same object
                // is installed again with the new target.
                viewModelOnClickRight = rightClickListener.setValue(viewModel);
                if (backClickListener == null) {
                    backClickListener = new OnClickListenerImpl();
                }
                viewModelOnBack = backClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting null here removes a listener installed by an earlier pass.
            this.back.setOnClickListener(viewModelOnBack);
            this.rightButton.setOnClickListener(viewModelOnClickRight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.base.BaseUiActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener instead of one
         * whose onClick would hit a null value.
         */
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.base.BaseUiActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view on to the activity's onClickRight.
            value.onClickRight(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.base.BaseUiActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.base.BaseUiActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view on to the activity's onBack.
            value.onBack(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
