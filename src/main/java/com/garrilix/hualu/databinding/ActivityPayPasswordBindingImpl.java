/*
 * Connects the pay-password layout to a PayPassWordActivity so that buttonCode calls getCode and
 * shapeView calls onNext. The constructor finds the views once through the id table and
 * mapBindings. setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits and sets or clears both listeners together. Two
 * listener classes exist because each one forwards clicks to a different activity method. Each
 * instance is kept and re-pointed at the current activity on every pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityPayPasswordBindingImpl extends ActivityPayPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to binding slots 3 to 7. Slot 0 (the root LinearLayout), slot 1 (buttonCode)
    // and slot 2 (shapeView) have no id entry. Those are the three views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.topText, 3);
    sViewsWithIds.put(R.id.tips, 4);
    sViewsWithIds.put(R.id.phone, 5);
    sViewsWithIds.put(R.id.editCode, 6);
    sViewsWithIds.put(R.id.imageView, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelOnNextAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mViewModelGetCodeAndroidViewViewOnClickListener;

  public ActivityPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 binding slots cover indexes 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.hjq.shape.view.ShapeTextView) bindings[1]
      , (android.widget.EditText) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.buttonCode.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shapeView.setTag(null);
    setRootTag(root);
    // Runs an initial binding pass, so both listeners are set or cleared even if no view model is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with 0x2, which lies inside the 0x3 mask and forces a full
        // rebind.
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
    // Only variable id 5 is recognised. Other ids store nothing and return false.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.mycenter.activity.PayPassWordActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.PayPassWordActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 records the view model change. The lock keeps it from being lost while executeBindings
      // clears the flags.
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
      // Because the flags are copied and zeroed atomically, a setViewModel call during this pass
      // sets a new bit and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.mycenter.activity.PayPassWordActivity viewModel = mViewModel;
    android.view.View.OnClickListener viewModelOnNextAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewModelGetCodeAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



			// Both listeners are built from the same view model. When it is null, both locals stay
			// null and both views lose their click listeners in the block below.
			if (viewModel != null) {
				// read viewModel::onNext
				viewModelOnNextAndroidViewViewOnClickListener = (((mViewModelOnNextAndroidViewViewOnClickListener == null) ? (mViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNextAndroidViewViewOnClickListener)).setValue(viewModel);


				// read viewModel::getCode
				viewModelGetCodeAndroidViewViewOnClickListener = (((mViewModelGetCodeAndroidViewViewOnClickListener == null) ? (mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelGetCodeAndroidViewViewOnClickListener)).setValue(viewModel);
			}
    }
    // Both listeners are always updated together, since they depend on the same two flag bits.
    if ((dirtyFlags & 0x3L) != 0) {

      this.buttonCode.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
      this.shapeView.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.mycenter.activity.PayPassWordActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.PayPassWordActivity value) {
      this.value = value;
      // Returns null for a null activity so that no listener is installed whose onClick would
      // dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onNext(arg0); 
    }
  }
  /**
   * Same contract as OnClickListenerImpl, but forwards clicks to getCode instead of onNext.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.garrilix.hualu.mycenter.activity.PayPassWordActivity value;
    public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.PayPassWordActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.getCode(arg0); 
    }
  }
}
