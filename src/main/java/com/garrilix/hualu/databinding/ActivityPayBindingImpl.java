/*
 * Connects the pay layout to a PayActivity so that tapping payButton calls its payButton method.
 * The constructor locates the views once through the id table and mapBindings. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and sets or clears payButton's click listener. A single OnClickListenerImpl
 * instance is reused and re-pointed at whichever activity is current.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to binding slots 2 to 9. Slot 0 (the root ConstraintLayout) and slot 1
    // (payButton) are left out. The constructor clears the tags of exactly those two views.
    sViewsWithIds.put(R.id.timeLayout, 2);
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.payAmount, 4);
    sViewsWithIds.put(R.id.originalPrice, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.bottom, 7);
    sViewsWithIds.put(R.id.text2, 8);
    sViewsWithIds.put(R.id.bottomTotalAmount, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelPayButtonAndroidViewViewOnClickListener;

  public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the number of binding slots, indexes 0 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.payButton.setTag(null);
    setRootTag(root);
    // Triggers an initial binding pass, so payButton's listener state is set even before any view
    // model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever bits were pending. 0x2 alone is enough to pass the 0x3 check in
        // executeBindings.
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
    // Accepts only variable id 5. Any other id returns false without storing anything.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.mall.activity.PayActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.PayActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 marks the view model as changed. The lock orders this update against executeBindings
      // zeroing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The swap is done under the lock. If setViewModel runs during a binding pass, its new bit
      // survives and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.mall.activity.PayActivity viewModel = mViewModel;
    android.view.View.OnClickListener viewModelPayButtonAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



			// A null view model leaves the listener local null, and payButton's listener is then
			// removed.
			if (viewModel != null) {
				// read viewModel::payButton
				viewModelPayButtonAndroidViewViewOnClickListener = (((mViewModelPayButtonAndroidViewViewOnClickListener == null) ? (mViewModelPayButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPayButtonAndroidViewViewOnClickListener)).setValue(viewModel);
			}
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.payButton.setOnClickListener(viewModelPayButtonAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.mall.activity.PayActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.PayActivity value) {
      this.value = value;
      // Returning null for a null activity keeps a listener from being installed that would throw
      // in onClick.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.payButton(arg0); 
    }
  }
}
