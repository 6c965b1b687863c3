/*
 * Wires four clickable views of the group-member screen to a GroupUserDetailActivity. Tapping the
 * avatar calls goPersonal, and three text views call chat, voice and video. mapBindings fills a
 * six-slot array: slots 0 to 4 come from views tagged for binding, and slot 5 comes from the name
 * id in sViewsWithIds. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. Later, executeBindings takes and clears those bits under the lock and attaches cached
 * listeners, or null when there is no view model.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityGroupUserInfoBindingImpl extends ActivityGroupUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // name gets a public field but no bound expression, so it is located by id into slot 5.
        sViewsWithIds.put(R.id.name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mChatListener;
    @Nullable
    private OnClickListenerImpl2 mGoPersonalListener;
    @Nullable
    private OnClickListenerImpl1 mVideoListener;
    @Nullable
    private OnClickListenerImpl3 mVoiceListener;

    public ActivityGroupUserInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracks no observable fields; headImg comes from slot 1 and name from slot 5.
        super(bindingComponent, root, 0
            , (com.itheima.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.headImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Guarantees one executeBindings pass; with no view model yet, that pass sets all four
        // listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the bind mask 0x3 includes it.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // Throws ClassCastException for a non-GroupUserDetailActivity value; null is accepted
            // and clears the listeners.
            setViewModel((com.garrilix.hualu.rongim.activity.GroupUserDetailActivity) variable);
        }
        else {
            // false tells the caller this layout does not declare the variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.rongim.activity.GroupUserDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so that a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setter that runs during the pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelChatAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelVideoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelGoPersonalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelVoiceAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.rongim.activity.GroupUserDetailActivity viewModel = mViewModel;

        // After setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listeners are rebuilt.
        // After only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, which also rebuilds
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                        // setValue stores the model and returns the cached listener, or null for a
                        // null model, which removes the handler below.
                        viewModelChatAndroidViewViewOnClickListener = ((mChatListener == null) ? (mChatListener = new OnClickListenerImpl()) : mChatListener).setValue(viewModel);
                        viewModelVideoAndroidViewViewOnClickListener = ((mVideoListener == null) ? (mVideoListener = new OnClickListenerImpl1()) : mVideoListener).setValue(viewModel);
                        viewModelGoPersonalAndroidViewViewOnClickListener = ((mGoPersonalListener == null) ? (mGoPersonalListener = new OnClickListenerImpl2()) : mGoPersonalListener).setValue(viewModel);
                        viewModelVoiceAndroidViewViewOnClickListener = ((mVoiceListener == null) ? (mVoiceListener = new OnClickListenerImpl3()) : mVoiceListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // without a view model the listeners are cleared
            this.headImg.setOnClickListener(viewModelGoPersonalAndroidViewViewOnClickListener);
            // mboundView2 to mboundView4 have no ids and are reached only through these fields.
            this.mboundView2.setOnClickListener(viewModelChatAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelVoiceAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelVideoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * This listener is attached to mboundView3. It keeps the model from the last bind and
         * forwards clicks to voice.
         */
        private com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value) {
            this.value = value;
            // Returning null for a null value means setOnClickListener receives null and the view
            // loses its handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.voice(view); 
        }
    }
    /**
     * Attached to headImg; forwards clicks to goPersonal.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.goPersonal(view); 
        }
    }
    /**
     * Attached to mboundView2; forwards clicks to chat.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.chat(view); 
        }
    }
    /**
     * Attached to mboundView4; forwards clicks to video.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.rongim.activity.GroupUserDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.video(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
