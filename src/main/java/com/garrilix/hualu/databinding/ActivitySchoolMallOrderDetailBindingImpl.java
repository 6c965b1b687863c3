/*
 * Connects the order detail layout to its SchoolMallOrderDetailActivity view model by wiring four
 * click listeners onto the clickable containers. Construction resolves the views into a 49-slot
 * array through mapBindings, passes them to the parent constructor and then calls invalidateAll so
 * that a first binding pass runs. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, and when either bit is
 * set it points cached listener objects at the current view model and attaches them. Each listener
 * forwards its click to one view model method.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;

public class ActivitySchoolMallOrderDetailBindingImpl extends ActivitySchoolMallOrderDetailBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 4 are
        // absent: slot 0 is the root scroll view and slots 1 to 4 are the clickable containers,
        // which are located by tag. For example, R.id.orderStatusText maps to slot 5, which the
        // constructor casts and passes as the orderStatusText argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderStatusText, 5);
        sViewsWithIds.put(R.id.timeTitle, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.codeLayout, 8);
        sViewsWithIds.put(R.id.pickUpCode, 9);
        sViewsWithIds.put(R.id.button1, 10);
        sViewsWithIds.put(R.id.button2, 11);
        sViewsWithIds.put(R.id.button3, 12);
        sViewsWithIds.put(R.id.title1, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.zhankai, 15);
        sViewsWithIds.put(R.id.title2, 16);
        sViewsWithIds.put(R.id.amount, 17);
        sViewsWithIds.put(R.id.title3, 18);
        sViewsWithIds.put(R.id.tag1, 19);
        sViewsWithIds.put(R.id.deliveryConditionPrice, 20);
        sViewsWithIds.put(R.id.shippingFee, 21);
        sViewsWithIds.put(R.id.originalShippingFee, 22);
        sViewsWithIds.put(R.id.title4, 23);
        sViewsWithIds.put(R.id.tag2, 24);
        sViewsWithIds.put(R.id.couponsAmount, 25);
        sViewsWithIds.put(R.id.payAmount, 26);
        sViewsWithIds.put(R.id.text, 27);
        sViewsWithIds.put(R.id.discountsAmount, 28);
        sViewsWithIds.put(R.id.goodsCount, 29);
        sViewsWithIds.put(R.id.title5, 30);
        sViewsWithIds.put(R.id.addressTitle, 31);
        sViewsWithIds.put(R.id.addressDetail, 32);
        sViewsWithIds.put(R.id.consigneeTitle, 33);
        sViewsWithIds.put(R.id.sex, 34);
        sViewsWithIds.put(R.id.phoneTitle, 35);
        sViewsWithIds.put(R.id.phone, 36);
        sViewsWithIds.put(R.id.deliveryTitle, 37);
        sViewsWithIds.put(R.id.deliveryTime, 38);
        sViewsWithIds.put(R.id.remarkTitle, 39);
        sViewsWithIds.put(R.id.mark, 40);
        sViewsWithIds.put(R.id.title6, 41);
        sViewsWithIds.put(R.id.orderNoTitle, 42);
        sViewsWithIds.put(R.id.orderNo, 43);
        sViewsWithIds.put(R.id.createTimeTitle, 44);
        sViewsWithIds.put(R.id.createTime, 45);
        sViewsWithIds.put(R.id.payTypeTitle, 46);
        sViewsWithIds.put(R.id.payType, 47);
        sViewsWithIds.put(R.id.payTypeIcon, 48);
    }
    /**
     * The layout root is kept here because the parent type has no field for it; its tag is cleared
     * in the constructor like the other tagged views.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These listener objects are created on the first binding pass that has a non-null view model
     * and are reused afterwards, so a rebind only changes their target instead of allocating new
     * objects.
     */
    private OnClickListenerImpl mViewModelClickButton3AndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelExpandOrCollapseAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickButton1AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickButton2AndroidViewViewOnClickListener;

    public ActivitySchoolMallOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the length of the bindings array, one slot per indexed view, from slot 0 for the
        // root to slot 48 for payTypeIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolMallOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange reacting to
        // none. The arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[32] comes first because it is addressDetail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (com.hjq.shape.view.ShapeTextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            );
        // These views were found by tag during mapBindings. Their tags are cleared afterwards, and
        // setRootTag links the root view to this binding so that bind can find it again.
        this.linear.setTag(null);
        this.linear1.setTag(null);
        this.linear2.setTag(null);
        this.linear3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so the first pass sees a complete object and
        // wires the listeners as soon as a view model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty. It overwrites the flags instead of ORing them
                // in, because a full rebind already covers any pending bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id returns false, so generic callers can tell that the variable does not belong to
        // this layout.
        if (5 == variableId) {
            setViewModel((SchoolMallOrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SchoolMallOrderDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a view model change. requestRebind schedules executeBindings instead
            // of running it here, so several quick setter calls can collapse into one pass.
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
        // Reading and zeroing the flags together under the lock means a setter that runs during
        // this pass sets fresh bits and causes another pass, instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelClickButton3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelExpandOrCollapseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelClickButton1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelClickButton2AndroidViewViewOnClickListener = null;
        SchoolMallOrderDetailActivity viewModel = mViewModel;

        // 0x3 covers both the view model bit and the invalidate-all bit. For example, after
        // setViewModel(activity) the flags are 0x1, 0x1 & 0x3 is nonzero, and all four listeners
        // get the activity as their target. With a null view model the locals stay null and the
        // next block removes every click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // reuse the cached listener stubs, pointing them at the current view model
                    viewModelClickButton3AndroidViewViewOnClickListener = (((mViewModelClickButton3AndroidViewViewOnClickListener == null) ? (mViewModelClickButton3AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickButton3AndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelExpandOrCollapseAndroidViewViewOnClickListener = (((mViewModelExpandOrCollapseAndroidViewViewOnClickListener == null) ? (mViewModelExpandOrCollapseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelExpandOrCollapseAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelClickButton1AndroidViewViewOnClickListener = (((mViewModelClickButton1AndroidViewViewOnClickListener == null) ? (mViewModelClickButton1AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickButton1AndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelClickButton2AndroidViewViewOnClickListener = (((mViewModelClickButton2AndroidViewViewOnClickListener == null) ? (mViewModelClickButton2AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickButton2AndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // linear triggers expandOrCollapse, and linear1 to linear3 forward to clickButton1 to
            // clickButton3.
            this.linear.setOnClickListener(viewModelExpandOrCollapseAndroidViewViewOnClickListener);
            this.linear1.setOnClickListener(viewModelClickButton1AndroidViewViewOnClickListener);
            this.linear2.setOnClickListener(viewModelClickButton2AndroidViewViewOnClickListener);
            this.linear3.setOnClickListener(viewModelClickButton3AndroidViewViewOnClickListener);
        }
    }
    /**
     * Each listener class holds one target view model and forwards the clicked view to one method
     * on it. setValue returns null for a null target, so attaching its result removes the listener
     * instead of attaching one that has no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SchoolMallOrderDetailActivity value;
        public OnClickListenerImpl setValue(SchoolMallOrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue has received a non-null view model, so
            // a click reaches the view model bound at the last pass that had one.
            this.value.clickButton3(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SchoolMallOrderDetailActivity value;
        public OnClickListenerImpl1 setValue(SchoolMallOrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.expandOrCollapse(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SchoolMallOrderDetailActivity value;
        public OnClickListenerImpl2 setValue(SchoolMallOrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickButton1(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SchoolMallOrderDetailActivity value;
        public OnClickListenerImpl3 setValue(SchoolMallOrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickButton2(arg0); 
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
