/*
 * Makes the root layout of the text-detail screen call the activity's onBack when it is clicked.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then consumes those bits, points one cached listener at the current activity, and installs it on
 * the root view. The content text view is located by id only and has no bound behaviour.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityDynamicsTextDetailBindingImpl extends ActivityDynamicsTextDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // content is the only view found by id and fills slot 1. Slot 0 is the root, which is found
    // through its binding tag.
    sViewsWithIds.put(R.id.content, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;

  public ActivityDynamicsTextDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root and content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityDynamicsTextDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root carries the click binding, so its binding tag is cleared once the view is stored.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone triggers a full pass, since executeBindings tests 0x3.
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
    // Only id 5 is accepted; other ids return false and change nothing.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.circles.activity.DynamicsTextDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.DynamicsTextDetailActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0 records the new activity. The rebind request that follows makes executeBindings
      // rewire the root's click listener, or clear it when the activity is null.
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
      // Taking and clearing the flags under the lock means a change made during this pass sets a
      // new bit instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.circles.activity.DynamicsTextDetailActivity viewModel = mViewModel;
    OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is
    // rebuilt. With a null activity the local stays null, and the root ends up with no click
    // listener.
    if ((dirtyFlags & 0x3L) != 0) {
        // The listener is created once and retargeted by setValue on later passes.
        if (viewModel != null) {
            // read viewModel.onBack(android.view.View)
            viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.circles.activity.DynamicsTextDetailActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.DynamicsTextDetailActivity value) {
      this.value = value;
      // Returning null for a null activity lets the result go straight into setOnClickListener to
      // clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // This listener is installed only after setValue received a non-null activity, so value is
        // set when a click arrives.
        this.value.onBack(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
