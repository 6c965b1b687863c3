/*
 * Binds the city layout: one pass over the inflated tree fills eight slots, then back is wired to
 * the view model's onBack and shapeView to its onNext. Changes go into a bitmask where 0x1 means a
 * new model and 0x2 means invalidate everything. Setters only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, and reapplies both listeners
 * when either bit is set.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityCityBindingImpl extends ActivityCityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 3 to 7. Slots 0 to 2 are the root, back and shapeView, which are
    // located by layout tag instead.
    sViewsWithIds.put(R.id.titleLayout, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.cityWheelLayout, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.cityText, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelOnNextAndroidViewViewOnClickListener;
  /**
   * Kept across passes so that rebinding reuses this instance and only changes its stored model.
   */
  @Nullable
  private OnClickListenerImpl1 mViewModelOnBackAndroidViewViewOnClickListener;

  public ActivityCityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover indices 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityCityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order: cityText comes from slot 7
    // and titleLayout from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.garrilix.hualu.view.LinkageWheelLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // The tags that served only to locate these three views are cleared after the parent has
    // assigned the fields.
    this.back.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shapeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask instead of ORing. 0x2 alone satisfies the 0x3 check, so a pending
        // model change is still bound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5 is handled. Other ids return false, and a value that is not a CityActivity fails
    // the cast.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.login.activity.CityActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.garrilix.hualu.login.activity.CityActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: right after construction the mask is 0x2, so this makes it 0x3 and a single pass
      // covers both causes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.login.activity.CityActivity viewModel = mViewModel;
    OnClickListenerImpl viewModelOnNextAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelOnBackAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null both listeners stay null and are removed from back and
                // shapeView below.
                if (viewModel != null) {
                    // read viewModel::onNext
                    viewModelOnNextAndroidViewViewOnClickListener = (((mViewModelOnNextAndroidViewViewOnClickListener == null) ? (mViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNextAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
    }
    // Both views are updated together whenever either bit was set, even if only the model
    // reference changed.
    if ((dirtyFlags & 0x3L) != 0) {

      this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
      this.shapeView.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.login.activity.CityActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.CityActivity value) {
      this.value = value;
      // A null model yields a null listener, so the view ends up with no click handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls onNext with the clicked view on the model stored by the latest pass.
      value.onNext(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.garrilix.hualu.login.activity.CityActivity value;
    public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.CityActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls onBack with the clicked view on the stored model.
      value.onBack(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
