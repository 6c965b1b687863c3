/*
 * Wires the activity_chat views to a ChatActivity view model. The constructor maps the layout into
 * slots, stores the views, clears their binding tags and marks everything dirty. setViewModel sets
 * flag 0 and asks for a rebind. executeBindings later reads and clears the dirty bits under the
 * lock, and when either flag is set it attaches a cached listener that forwards clicks on rightImg
 * to groupInfo, or removes it when the view model is null.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

/**
 * Concrete binding of activity_chat. rightImg (slot 1) calls ChatActivity.groupInfo; the other
 * views are found by id.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is rightImg, the view bound by an expression; the views
        // listed here have only an id and fill slots 2 to 5, so six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mGroupInfoListener;

    public ActivityChatBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of six views indexed by slot, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to locate the bound views during mapping are cleared once the views are
        // stored.
        this.rightImg.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first executeBindings runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because flag 1 alone already passes the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it comes from invalidateAll or from setViewModel, means
            // executeBindings still has work to do.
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
            setViewModel((com.garrilix.hualu.rongim.activity.ChatActivity) variable);
        }
        else {
            // Other ids are not variables of this layout, so false tells the caller that nothing
            // was stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.rongim.activity.ChatActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with no pending work the flags go from 0 to 0x1, and 0x1 & 0x3 is non-zero,
            // so the next executeBindings rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 5 that the view model has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The layout watches no observable fields (its field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setViewModel that arrives during
            // this pass sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelGroupInfoAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.rongim.activity.ChatActivity viewModel = mViewModel;

        // Flag 0 (view model set) or flag 1 (invalidateAll) rebuilds the listeners; without a
        // view model they stay null and the views lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                        // A single listener object is created once and reused; setValue only
                        // points it at the current view model.
                        viewModelGroupInfoAndroidViewViewOnClickListener = ((mGroupInfoListener == null) ? (mGroupInfoListener = new OnClickListenerImpl()) : mGroupInfoListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rightImg.setOnClickListener(viewModelGroupInfoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.ChatActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.rongim.activity.ChatActivity value) {
            this.value = value;
            // Returning null for a null value makes the caller install no listener instead of one
            // that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue hands the
            // listener back only for a non-null value.
            this.value.groupInfo(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
