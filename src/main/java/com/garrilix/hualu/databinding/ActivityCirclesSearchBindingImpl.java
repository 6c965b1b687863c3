/*
 * Binds the circles search layout by locating all twelve bound views in one pass over the inflated
 * tree. It wires the cancel button to the view model's onBack and a second text view to its
 * cleanHistory. A long bitmask records what changed: 0x1 means a new view model and 0x2 means
 * everything. Setters and invalidateAll only set bits and request a rebind. executeBindings later
 * reads and clears the mask under the same lock, and reapplies both listeners when either bit is
 * set.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityCirclesSearchBindingImpl extends ActivityCirclesSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids map to fixed slots 3 to 11 of the bindings array. Slots 0 to 2 hold the root
    // and the two views that are found by their layout tags instead of ids.
    sViewsWithIds.put(R.id.editParent, 3);
    sViewsWithIds.put(R.id.editText, 4);
    sViewsWithIds.put(R.id.historyParentLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.hotRecyclerView, 7);
    sViewsWithIds.put(R.id.resultLayout, 8);
    sViewsWithIds.put(R.id.tabLayout, 9);
    sViewsWithIds.put(R.id.resultCount, 10);
    sViewsWithIds.put(R.id.viewPager, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A text view with no id that receives the cleanHistory click listener.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelCleanHistoryAndroidViewViewOnClickListener;
  /**
   * Each cached listener is kept across passes, so a rebind reuses one instance per handler and
   * only swaps its stored model.
   */
  @Nullable
  private OnClickListenerImpl1 mViewModelOnBackAndroidViewViewOnClickListener;

  public ActivityCirclesSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve is the slot count, covering indices 0 through 11, the highest index used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityCirclesSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order. For example, hotRecyclerView
    // comes from slot 7 while recyclerView comes from slot 6, so both must stay in step with
    // sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.hjq.shape.view.ShapeEditText) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[11]
        );
    // super must run first so that cancelButton is already assigned. The tags used only to locate
    // these views are cleared afterwards.
    this.cancelButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Leaves the mask at 0x2, so the first executeBindings pass sets the listeners even before any
    // view model is supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces a pending 0x1. Nothing is lost, because 0x2
        // alone already passes the 0x3 test in executeBindings.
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
    // Only variable id 5 is handled, and it goes to setViewModel. Any other id returns false so
    // the caller knows it was ignored, and a value of the wrong type fails the cast.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.circles.activity.CirclesSearchActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.garrilix.hualu.circles.activity.CirclesSearchActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll. A model set right after construction
      // therefore gives mask 0x3, and both causes are handled in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask under the lock means a setter racing with this pass sets a
    // fresh bit and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.hualu.circles.activity.CirclesSearchActivity viewModel = mViewModel;
    OnClickListenerImpl viewModelCleanHistoryAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelOnBackAndroidViewViewOnClickListener = null;

    // Trace: after setViewModel(model) the mask is 0x3. Both cached listeners are created on first
    // use, reused on later passes, and pointed at the current model.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the click listeners below are
                // removed rather than left pointing at an earlier model.
                if (viewModel != null) {
                    // read viewModel::cleanHistory
                    viewModelCleanHistoryAndroidViewViewOnClickListener = (((mViewModelCleanHistoryAndroidViewViewOnClickListener == null) ? (mViewModelCleanHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCleanHistoryAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.cancelButton.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
      this.mboundView2.setOnClickListener(viewModelCleanHistoryAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.garrilix.hualu.circles.activity.CirclesSearchActivity value;
    public OnClickListenerImpl setValue(com.garrilix.hualu.circles.activity.CirclesSearchActivity value) {
      this.value = value;
      // Returning null for a null model lets the result go straight to setOnClickListener and
      // clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click, with its view, to cleanHistory on the model stored by the latest
      // binding pass.
      value.cleanHistory(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.garrilix.hualu.circles.activity.CirclesSearchActivity value;
    public OnClickListenerImpl1 setValue(com.garrilix.hualu.circles.activity.CirclesSearchActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onBack(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
