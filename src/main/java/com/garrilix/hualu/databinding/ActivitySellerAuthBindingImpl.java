/*
 * Builds the seller authentication binding: it finds 23 views of the layout by slot index, hands
 * them to the base constructor, and wires five click targets to methods of the current
 * SellerAuthActivity. A long of dirty bits records what changed. setViewModel and invalidateAll
 * set bits and request a rebind, and executeBindings later takes and clears those bits under the
 * object lock before it attaches listeners. The five nested listener classes each forward a click
 * to one activity method. Each binding caches one instance of each, so a rebind only swaps the
 * activity it holds.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivitySellerAuthBindingImpl extends ActivitySellerAuthBinding  {

    /**
     * Null because this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 6 to 22 hold views known only by id,
     * and slots 0 to 5 are filled from views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.bottom goes to slot 6, and the constructor passes bindings[6] as the
        // base field bottom.
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.protocolLayout, 7);
        sViewsWithIds.put(R.id.chooseProtocol, 8);
        sViewsWithIds.put(R.id.protocolText, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.no_auth_layout, 11);
        sViewsWithIds.put(R.id.editName, 12);
        sViewsWithIds.put(R.id.editCard, 13);
        sViewsWithIds.put(R.id.frontImg, 14);
        sViewsWithIds.put(R.id.handFrontImg, 15);
        sViewsWithIds.put(R.id.auth_result_layout, 16);
        sViewsWithIds.put(R.id.authBg, 17);
        sViewsWithIds.put(R.id.authStatusImg, 18);
        sViewsWithIds.put(R.id.authStatusText, 19);
        sViewsWithIds.put(R.id.reasonText, 20);
        sViewsWithIds.put(R.id.authResultName, 21);
        sViewsWithIds.put(R.id.authResultCardNo, 22);
    }
    // variables
    private ActivitySellerAuthBindingImpl.OnClickListenerImpl mViewModelFrontResultIDCardImgAndroidViewViewOnClickListener;
    /**
     * These listener caches start null; executeBindings creates each on the first rebind with a
     * non-null view model and reuses it afterwards.
     */
    private ActivitySellerAuthBindingImpl.OnClickListenerImpl1 mViewModelOnClickBottomAndroidViewViewOnClickListener;
    private ActivitySellerAuthBindingImpl.OnClickListenerImpl2 mViewModelUpHandIDAndroidViewViewOnClickListener;
    private ActivitySellerAuthBindingImpl.OnClickListenerImpl3 mViewModelUpIDFrontAndroidViewViewOnClickListener;
    private ActivitySellerAuthBindingImpl.OnClickListenerImpl4 mViewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1L sets every
     * bit, so a binding is pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public ActivitySellerAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-slot array, using sViewsWithIds for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySellerAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter pairing is fixed: slot 0 is rootView, slot 1 submitText, slots 2
        // and 3 upFront and upHandFront, slots 4 and 5 the two RoundedImageViews.
        super(bindingComponent, root, 0
            , (com.garrilix.hualu.view.CornerLinearView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.itheima.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (com.itheima.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the layout tags on the six expression-bearing views once mapBindings has used
        // them to find those views.
        this.frontResultIDCardImg.setTag(null);
        this.handResultFrontIDCardImg.setTag(null);
        this.rootView.setTag(null);
        this.submitText.setTag(null);
        this.upFront.setTag(null);
        this.upHandFront.setTag(null);
        // Links this binding to the root view so a later static bind on that view can find it.
        setRootTag(root);
        // Schedules the first executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the result still falls inside the 0x3 mask that
                // executeBindings tests.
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
        // Only variable id 5, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; the cast fails for an object that is not a SellerAuthActivity.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.SellerAuthActivity) variable);
        }
        else {
            // Any other id returns false so the caller can see the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.SellerAuthActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the flag, so a rebind that sees bit 0x1 also sees the
            // new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the base is 0, so no observable fields are tracked and no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as the setters keeps any bit set after this
        // snapshot for the following rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.SellerAuthActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelFrontResultIDCardImgAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickBottomAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelUpHandIDAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelUpIDFrontAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; invalidateAll's 0x2 passes the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity, all five locals stay null, so the block below removes
                // every click handler.
                if (viewModel != null) {
                    // read viewModel::frontResultIDCardImg
                    viewModelFrontResultIDCardImgAndroidViewViewOnClickListener = ((mViewModelFrontResultIDCardImgAndroidViewViewOnClickListener == null) ? (mViewModelFrontResultIDCardImgAndroidViewViewOnClickListener = new ActivitySellerAuthBindingImpl.OnClickListenerImpl()) : mViewModelFrontResultIDCardImgAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onClickBottom
                    viewModelOnClickBottomAndroidViewViewOnClickListener = ((mViewModelOnClickBottomAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBottomAndroidViewViewOnClickListener = new ActivitySellerAuthBindingImpl.OnClickListenerImpl1()) : mViewModelOnClickBottomAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::upHandID
                    viewModelUpHandIDAndroidViewViewOnClickListener = ((mViewModelUpHandIDAndroidViewViewOnClickListener == null) ? (mViewModelUpHandIDAndroidViewViewOnClickListener = new ActivitySellerAuthBindingImpl.OnClickListenerImpl2()) : mViewModelUpHandIDAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::upIDFront
                    viewModelUpIDFrontAndroidViewViewOnClickListener = ((mViewModelUpIDFrontAndroidViewViewOnClickListener == null) ? (mViewModelUpIDFrontAndroidViewViewOnClickListener = new ActivitySellerAuthBindingImpl.OnClickListenerImpl3()) : mViewModelUpIDFrontAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::handResultFrontIDCardImg
                    viewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener = ((mViewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener == null) ? (mViewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener = new ActivitySellerAuthBindingImpl.OnClickListenerImpl4()) : mViewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // Same mask as the read phase; the listeners are computed first and then applied to the
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairings: frontResultIDCardImg and handResultFrontIDCardImg call the same-named
            // methods, submitText calls onClickBottom, upFront calls upIDFront and upHandFront
            // calls upHandID.
            this.frontResultIDCardImg.setOnClickListener(viewModelFrontResultIDCardImgAndroidViewViewOnClickListener);
            this.handResultFrontIDCardImg.setOnClickListener(viewModelHandResultFrontIDCardImgAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(viewModelOnClickBottomAndroidViewViewOnClickListener);
            this.upFront.setOnClickListener(viewModelUpIDFrontAndroidViewViewOnClickListener);
            this.upHandFront.setOnClickListener(viewModelUpHandIDAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SellerAuthActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.SellerAuthActivity value) {
            this.value = value;
            // Returning null for a null activity means a listener is attached only while it has a
            // target, so onClick never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's handler.
            this.value.frontResultIDCardImg(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SellerAuthActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.SellerAuthActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from submitText.
            this.value.onClickBottom(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SellerAuthActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.mycenter.activity.SellerAuthActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from upHandFront.
            this.value.upHandID(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SellerAuthActivity value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.mycenter.activity.SellerAuthActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from upFront.
            this.value.upIDFront(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SellerAuthActivity value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.mycenter.activity.SellerAuthActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from handResultFrontIDCardImg.
            this.value.handResultFrontIDCardImg(arg0); 
        }
    }
}
