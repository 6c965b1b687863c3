/*
 * Connects the old-password layout to an OldPasswordActivity so that tapping shapeView calls its
 * confirm method. The constructor locates the views once, using the static id table and
 * mapBindings. After that, setViewModel and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. A later executeBindings pass reads and clears those bits, then installs or removes the
 * click listener.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityOldPassWordBindingImpl extends ActivityOldPassWordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 (the root LinearLayout) and slot 1
    // (shapeView) have no entry here. They are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tip, 3);
    sViewsWithIds.put(R.id.isVisibleImg, 4);
    sViewsWithIds.put(R.id.passLayout, 5);
    sViewsWithIds.put(R.id.mPswEditText, 6);
    sViewsWithIds.put(R.id.imageView, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelConfirmAndroidViewViewOnClickListener;

  public ActivityOldPassWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, one slot for each view from 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityOldPassWordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (com.garrilix.hualu.view.CustomMNPasswordEditText) bindings[6]
      , (android.widget.RelativeLayout) bindings[5]
      , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shapeView.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so shapeView's listener is settled even if setViewModel is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces any pending bits instead of adding to them. 0x2 still falls
        // inside the 0x3 mask in executeBindings, so a full rebind follows.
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
    // Only variable id 5 is accepted. For any other id nothing is stored and false is returned.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.mycenter.activity.OldPasswordActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.OldPasswordActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
      // The flags are copied and zeroed under the lock. A setViewModel that arrives during binding
      // therefore sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.mycenter.activity.OldPasswordActivity viewModel = mViewModel;
    android.view.View.OnClickListener viewModelConfirmAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



			// When the view model is null, the listener local stays null, so the
			// setOnClickListener call below removes shapeView's listener.
			if (viewModel != null) {
				// read viewModel::confirm
				viewModelConfirmAndroidViewViewOnClickListener = (((mViewModelConfirmAndroidViewViewOnClickListener == null) ? (mViewModelConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelConfirmAndroidViewViewOnClickListener)).setValue(viewModel);
			}
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.shapeView.setOnClickListener(viewModelConfirmAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.mycenter.activity.OldPasswordActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.OldPasswordActivity value) {
      this.value = value;
      // Returns null for a null activity, so the caller installs no listener rather than one whose
      // onClick would dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.confirm(arg0); 
    }
  }
}
