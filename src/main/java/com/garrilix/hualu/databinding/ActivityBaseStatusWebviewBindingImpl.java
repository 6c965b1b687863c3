/*
 * Binds the web-view status layout to a BaseStatusWebViewActivity so that tapping the back icon
 * calls the activity's onBack. The constructor maps views into a six-slot array and ends with
 * invalidateAll to schedule a first pass. setViewModel raises a dirty bit under a lock and
 * requests a rebind. executeBindings snapshots and clears the bits; when either bit is set, it
 * reinstalls the back listener, or removes it if no view model is present.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityBaseStatusWebviewBindingImpl extends ActivityBaseStatusWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are reached by view ID, while slot 0 (the root) and slot 1 (the back icon)
        // are found through tags. Each slot number must match the cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.rightView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl backClickListener;

    public ActivityBaseStatusWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBaseStatusWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag used to locate the back icon during mapping.
        this.back.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask in executeBindings, so the first pass
                // installs the listener whenever a view model is already set.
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
        // Only id 5 maps to the view model; other ids return false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.base.BaseStatusWebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.base.BaseStatusWebViewActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is raised before the rebind request so the pass that follows sees it.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a view model set during the pass raises
            // a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.base.BaseStatusWebViewActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelOnBack = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setViewModel(null) gives dirtyFlags 0x1, the mask passes, viewModelOnBack
            // stays null and the back icon's listener is removed.
            if (viewModel != null) {
                // One listener object is kept and retargeted through setValue on each pass.
                if (backClickListener == null) {
                    backClickListener = new OnClickListenerImpl();
                }
                viewModelOnBack = backClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(viewModelOnBack);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.base.BaseStatusWebViewActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.base.BaseStatusWebViewActivity value) {
            this.value = value;
            // A null input returns null, so no listener is installed when the view model is
            // missing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // setValue is only called here with a non-null view model, so value is set whenever
            // this listener is installed.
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
