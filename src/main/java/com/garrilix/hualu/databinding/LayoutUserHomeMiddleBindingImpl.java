/*
 * Concrete binding for layout_user_home_middle that turns the centerContainer fragment into click
 * handlers on six views. mapBindings fills a 23-slot array: slot 0 is the root, slots 1 to 6 are
 * the clickable views it finds through their layout tags, and slots 7 to 22 are the id'd views in
 * sViewsWithIds. setCenterContainer sets dirty bit 0x1 and requests a rebind. executeBindings then
 * points four cached listener stubs at the fragment and sets them on the views. Each stub forwards
 * its click to one method of the fragment.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class LayoutUserHomeMiddleBindingImpl extends LayoutUserHomeMiddleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are looked up by id; that is why the slots start at
     * 7, after the root and the six clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.nickName, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.info, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.centerBlurringView, 12);
        sViewsWithIds.put(R.id.leftBlurringView, 13);
        sViewsWithIds.put(R.id.attentionView, 14);
        sViewsWithIds.put(R.id.tvAttention, 15);
        sViewsWithIds.put(R.id.rightBlurringView, 16);
        sViewsWithIds.put(R.id.attentionCount, 17);
        sViewsWithIds.put(R.id.fansCount, 18);
        sViewsWithIds.put(R.id.newFansCount, 19);
        sViewsWithIds.put(R.id.visitorsCount, 20);
        sViewsWithIds.put(R.id.newVisitorsCount, 21);
        sViewsWithIds.put(R.id.indicatorLayout, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mCenterContainerChatAndroidViewViewOnClickListener;
    /**
     * Cached stubs, created on first use in executeBindings and reused on every later rebind
     * instead of allocating new listeners.
     */
    private OnClickListenerImpl1 mCenterContainerAttentionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mCenterContainerEditInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mCenterContainerGoPvListAndroidViewViewOnClickListener;

    public LayoutUserHomeMiddleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutUserHomeMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, not slot order: attentionCount
        // comes first from slot 17, attentionLayout second from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (eightbitlab.com.blurview.BlurView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.garrilix.hualu.view.RoundLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zhpan.indicator.IndicatorView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (com.garrilix.hualu.view.RoundLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (eightbitlab.com.blurview.BlurView) bindings[16]
            , (com.garrilix.hualu.view.RoundLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate the clickable views, now that their slots are
        // filled.
        this.attentionLayout.setTag(null);
        this.editButton.setTag(null);
        this.fansLayout.setTag(null);
        this.leftButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Unlike the other tagged views, the root gets the string tag "middle" rather than null.
        this.mboundView0.setTag("middle");
        this.rightButton.setTag(null);
        this.visitorsLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, which sets all six listeners to null if no
        // container has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit; it lies inside the 0x3 mask in
                // executeBindings, so an invalidation reruns the listener code.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of centerContainer
        if (1 == variableId) {
            setCenterContainer((com.garrilix.hualu.mycenter.UserHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCenterContainer(@Nullable com.garrilix.hualu.mycenter.UserHomeFragment CenterContainer) {
        // Stores the fragment, sets bit 0x1, tells observers that property 1 changed and requests
        // a rebind. Example: if it is set right after construction, before the first pass,
        // mDirtyFlags is 0x2 | 0x1 = 0x3, and a single pass handles both.
        this.mCenterContainer = CenterContainer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a setter call made while binding sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.UserHomeFragment centerContainer = mCenterContainer;
        OnClickListenerImpl1 centerContainerAttentionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 centerContainerGoPvListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 centerContainerEditInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl centerContainerChatAndroidViewViewOnClickListener = null;

        // Runs if either bit is set, meaning the container changed (0x1) or everything was
        // invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null container the four locals stay null, so the block below removes the
                // listeners from all six views.
                if (centerContainer != null) {
                    // read centerContainer::chat
                    centerContainerChatAndroidViewViewOnClickListener = (((mCenterContainerChatAndroidViewViewOnClickListener == null) ? (mCenterContainerChatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCenterContainerChatAndroidViewViewOnClickListener).setValue(centerContainer));
                    // read centerContainer::attention
                    centerContainerAttentionAndroidViewViewOnClickListener = (((mCenterContainerAttentionAndroidViewViewOnClickListener == null) ? (mCenterContainerAttentionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCenterContainerAttentionAndroidViewViewOnClickListener).setValue(centerContainer));
                    // read centerContainer::editInfo
                    centerContainerEditInfoAndroidViewViewOnClickListener = (((mCenterContainerEditInfoAndroidViewViewOnClickListener == null) ? (mCenterContainerEditInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mCenterContainerEditInfoAndroidViewViewOnClickListener).setValue(centerContainer));
                    // read centerContainer::goPvList
                    centerContainerGoPvListAndroidViewViewOnClickListener = (((mCenterContainerGoPvListAndroidViewViewOnClickListener == null) ? (mCenterContainerGoPvListAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mCenterContainerGoPvListAndroidViewViewOnClickListener).setValue(centerContainer));
                }
        }
        // attentionLayout, fansLayout and visitorsLayout share the goPvList stub; editButton goes
        // to editInfo, leftButton to attention and rightButton to chat.
        if ((dirtyFlags & 0x3L) != 0) {

            this.attentionLayout.setOnClickListener(centerContainerGoPvListAndroidViewViewOnClickListener);
            this.editButton.setOnClickListener(centerContainerEditInfoAndroidViewViewOnClickListener);
            this.fansLayout.setOnClickListener(centerContainerGoPvListAndroidViewViewOnClickListener);
            this.leftButton.setOnClickListener(centerContainerAttentionAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(centerContainerChatAndroidViewViewOnClickListener);
            this.visitorsLayout.setOnClickListener(centerContainerGoPvListAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives clicks; setValue returns null for a null fragment, so a
         * caller that sets its result would leave the view without a listener.
         */
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the fragment's chat method; installed on rightButton.
            this.value.chat(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to attention; installed on leftButton.
            this.value.attention(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to editInfo; installed on editButton.
            this.value.editInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to goPvList; this one stub serves the attention, fans and visitors layouts.
            this.value.goPvList(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): centerContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
