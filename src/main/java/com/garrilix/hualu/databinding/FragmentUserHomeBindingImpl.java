/*
 * Wires the user home screen's layout to a UserHomeFragment. The constructor maps the inflated
 * view tree into a 24-slot array, keeps the views it needs and clears their binding tags.
 * setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock, attaches one cached click listener per
 * menu row and rebinds the two included layouts last. The included header and middle bindings are
 * watched as local fields 0 and 1, and pending-state and lifecycle calls are passed on to them.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.UserHomeFragment;
import com.garrilix.hualu.view.GestureDragDrawerLayout;

public class FragmentUserHomeBindingImpl extends FragmentUserHomeBinding {

    /**
     * Describes the includes for a 24-slot bindings array: the view in slot 1 hosts the header and
     * middle layouts, whose bindings land in slots 14 and 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_home_head", "layout_user_home_middle"},
            new int[] {14, 15},
            new int[] {R.layout.layout_user_home_head,
                R.layout.layout_user_home_middle});
        // Views that carry an id but no binding expression; mapBindings puts each one into the
        // given slot, 16 through 23, so the constructor can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 16);
        sViewsWithIds.put(R.id.appBar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
        sViewsWithIds.put(R.id.cacheSize, 21);
        sViewsWithIds.put(R.id.version, 22);
        sViewsWithIds.put(R.id.versionTag, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final RelativeLayout mboundView13;
    /**
     * The slot-1 container hosts both includes but gets no click listener in executeBindings;
     * apart from this field it is only untagged in the constructor.
     */
    @NonNull
    private final CollapsingToolbarLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelExitLoginAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a non-null view model and is
     * reused afterwards, with setValue swapping in the current fragment.
     */
    private OnClickListenerImpl1 mViewModelBadgeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClearCacheAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelWalletAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelSettingPayPassAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelCollectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelBlacklistAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelCallCustomerAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mViewModelGoPersonalAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 24-slot array with tagged views, include bindings and
     * id'd views, which the private constructor then casts by slot.
     */
    public FragmentUserHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the cases 0 and 1 in
        // onFieldChange; slot 0 is the root drawer layout, and slots 14 and 15 are the include
        // bindings.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[17]
            , (TextView) bindings[21]
            , (LayoutUserHomeMiddleBinding) bindings[15]
            , (CoordinatorLayout) bindings[16]
            , (GestureDragDrawerLayout) bindings[0]
            , (LayoutUserHomeHeadBinding) bindings[14]
            , (RelativeLayout) bindings[4]
            , (TabLayout) bindings[19]
            , (Toolbar) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (ViewPager2) bindings[20]
            , (RelativeLayout) bindings[3]
            );
        // Links each included binding to this one as its parent before any bind runs.
        setContainedBinding(this.centerContainer);
        // Each kept view has its binding tag cleared now that mapping has used it.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.homeBg);
        this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.payPassLayout.setTag(null);
        this.walletLayout.setTag(null);
        // Stores this binding on the root view so that a binding lookup on that view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind, so the
        // listeners get set, as null, even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops other pending bits, but 0x8 alone already passes the
        // 0xc test in executeBindings, so every listener is still reapplied.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated before the rebind request so that the parent's pass re-runs
        // them as well.
        homeBg.invalidateAll();
        centerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the same lock executeBindings uses, then asks each include,
        // so an include still waiting to bind keeps the whole tree pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeBg.hasPendingBindings()) {
            return true;
        }
        if (centerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            // The cast throws ClassCastException if something other than a UserHomeFragment is
            // passed under id 5.
            setViewModel((UserHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserHomeFragment ViewModel) {
        // Example: after setViewModel(f), mDirtyFlags holds at least 0x4, so the next
        // executeBindings reattaches all twelve listeners bound to f.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the owner to both includes too, so the whole tree shares one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        homeBg.setLifecycleOwner(lifecycleOwner);
        centerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the observed fields: 0 is homeBg and 1 is
        // centerContainer; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeBg((LayoutUserHomeHeadBinding) object, fieldId);
            case 1 :
                return onChangeCenterContainer((LayoutUserHomeMiddleBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole binding changed
    private boolean onChangeHomeBg(LayoutUserHomeHeadBinding HomeBg, int fieldId) {
        // Returning true reports the change so that a rebind is scheduled; bit 0x1 alone fails the
        // 0xc test, so the listeners stay as they are and only executeBindingsOn runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterContainer(LayoutUserHomeMiddleBinding CenterContainer, int fieldId) {
        // Same rule as onChangeHomeBg, but for the middle include, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every listener in this pass points at the same fragment.
        UserHomeFragment viewModel = mViewModel;
        OnClickListenerImpl5 viewModelWalletAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelBadgeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 viewModelCallCustomerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelAddressAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelClearCacheAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelCollectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelBlacklistAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelAboutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelSettingPayPassAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 viewModelGoPersonalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelExitLoginAndroidViewViewOnClickListener = null;

        // Runs only for a view-model change (0x4) or a full invalidation (0x8); the include-change
        // bits 0x1 and 0x2 skip it.
        if ((dirtyFlags & 0xcL) != 0) {



                // When the view model is null every local stays null, so the block below detaches
                // all twelve click listeners.
                if (viewModel != null) {
                    // read viewModel::exitLogin
                    viewModelExitLoginAndroidViewViewOnClickListener = ((mViewModelExitLoginAndroidViewViewOnClickListener == null) ? (mViewModelExitLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelExitLoginAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::badge
                    viewModelBadgeAndroidViewViewOnClickListener = ((mViewModelBadgeAndroidViewViewOnClickListener == null) ? (mViewModelBadgeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBadgeAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::address
                    viewModelAddressAndroidViewViewOnClickListener = ((mViewModelAddressAndroidViewViewOnClickListener == null) ? (mViewModelAddressAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelAddressAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::clearCache
                    viewModelClearCacheAndroidViewViewOnClickListener = ((mViewModelClearCacheAndroidViewViewOnClickListener == null) ? (mViewModelClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClearCacheAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::about
                    viewModelAboutAndroidViewViewOnClickListener = ((mViewModelAboutAndroidViewViewOnClickListener == null) ? (mViewModelAboutAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelAboutAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::wallet
                    viewModelWalletAndroidViewViewOnClickListener = ((mViewModelWalletAndroidViewViewOnClickListener == null) ? (mViewModelWalletAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelWalletAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::settingPayPass
                    viewModelSettingPayPassAndroidViewViewOnClickListener = ((mViewModelSettingPayPassAndroidViewViewOnClickListener == null) ? (mViewModelSettingPayPassAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelSettingPayPassAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::collection
                    viewModelCollectionAndroidViewViewOnClickListener = ((mViewModelCollectionAndroidViewViewOnClickListener == null) ? (mViewModelCollectionAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelCollectionAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::setting
                    viewModelSettingAndroidViewViewOnClickListener = ((mViewModelSettingAndroidViewViewOnClickListener == null) ? (mViewModelSettingAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelSettingAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::blacklist
                    viewModelBlacklistAndroidViewViewOnClickListener = ((mViewModelBlacklistAndroidViewViewOnClickListener == null) ? (mViewModelBlacklistAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelBlacklistAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::callCustomer
                    viewModelCallCustomerAndroidViewViewOnClickListener = ((mViewModelCallCustomerAndroidViewViewOnClickListener == null) ? (mViewModelCallCustomerAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelCallCustomerAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::goPersonal
                    viewModelGoPersonalAndroidViewViewOnClickListener = ((mViewModelGoPersonalAndroidViewViewOnClickListener == null) ? (mViewModelGoPersonalAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mViewModelGoPersonalAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Uses the same mask as above, so listeners are computed and applied in one pass; each
            // row maps to one fragment action, for example slot 10 to clearCache and slot 13 to
            // exitLogin.
            this.mboundView10.setOnClickListener(viewModelClearCacheAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelAboutAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelSettingAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelExitLoginAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelGoPersonalAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelAddressAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelCollectionAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelBadgeAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelBlacklistAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelCallCustomerAndroidViewViewOnClickListener);
            this.payPassLayout.setOnClickListener(viewModelSettingPayPassAndroidViewViewOnClickListener);
            this.walletLayout.setOnClickListener(viewModelWalletAndroidViewViewOnClickListener);
        }
        // The include bindings run last and on every pass, whatever flags were set.
        executeBindingsOn(homeBg);
        executeBindingsOn(centerContainer);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        /**
         * Returns null for a null fragment, so the result can go straight to setOnClickListener;
         * otherwise it returns this, keeping one instance per action.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment stored by the last setValue call.
            this.value.exitLogin(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to badge; executeBindings attaches it to mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.badge(arg0); 
        }
    }
    /**
     * Forwards to address; attached to mboundView5.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.address(arg0); 
        }
    }
    /**
     * Forwards to clearCache; attached to mboundView10.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearCache(arg0); 
        }
    }
    /**
     * Forwards to about; attached to mboundView11.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.about(arg0); 
        }
    }
    /**
     * Forwards to wallet; attached to walletLayout.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl5 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wallet(arg0); 
        }
    }
    /**
     * Forwards to settingPayPass; attached to payPassLayout.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl6 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.settingPayPass(arg0); 
        }
    }
    /**
     * Forwards to collection; attached to mboundView6.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl7 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.collection(arg0); 
        }
    }
    /**
     * Forwards to setting; attached to mboundView12.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl8 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setting(arg0); 
        }
    }
    /**
     * Forwards to blacklist; attached to mboundView8.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl9 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.blacklist(arg0); 
        }
    }
    /**
     * Forwards to callCustomer; attached to mboundView9.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl10 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.callCustomer(arg0); 
        }
    }
    /**
     * The last of the twelve forwarders, sent to goPersonal; executeBindings attaches it to
     * mboundView2.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.UserHomeFragment value;
        public OnClickListenerImpl11 setValue(com.garrilix.hualu.mycenter.UserHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goPersonal(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeBg
        flag 1 (0x2L): centerContainer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
