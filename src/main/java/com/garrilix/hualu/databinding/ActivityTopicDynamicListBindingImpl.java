/*
 * Concrete binding for the topic dynamic list layout. It fills the base class's view fields from a
 * fifteen-slot array and connects two click targets, back and a ShapeTextView, to the view model.
 * setViewModel stores the activity, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads and clears the flags under the lock and, if bit 0x1 or 0x2 is set, installs or clears both
 * listeners. The listener objects are created once and re-pointed at the current view model on
 * each rebind.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;

public class ActivityTopicDynamicListBindingImpl extends ActivityTopicDynamicListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 to 2 (root, back and the
    // ShapeTextView) are absent here because they are found by tag, not by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBg, 3);
    sViewsWithIds.put(R.id.titleLayout, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.linear, 8);
    sViewsWithIds.put(R.id.view, 9);
    sViewsWithIds.put(R.id.topicName, 10);
    sViewsWithIds.put(R.id.tag, 11);
    sViewsWithIds.put(R.id.dynamicCount, 12);
    sViewsWithIds.put(R.id.likeNum, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Slot 2 has no id of its own, so it stays private; it only receives the releaseDynamic click
   * listener.
   */
  @NonNull
  private final com.hjq.shape.view.ShapeTextView mboundView2;
  // listener instances, reused across rebinds
  private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mViewModelReleaseDynamicAndroidViewViewOnClickListener;

  public ActivityTopicDynamicListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 covers slots 0 to 14, matching the highest index, 14, used by recyclerView in
    // the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityTopicDynamicListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument's array index must match its slot in sViewsWithIds, or the cast hands the
    // wrong view to the field; for example, slot 12 is dynamicCount.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
      , (androidx.core.widget.NestedScrollView) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (android.widget.ImageView) bindings[9]
      );
    // Clears the tag used to find this view during mapping, so a later lookup does not treat it as
    // an unbound view.
    this.back.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the listener state is applied even if
    // setViewModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 5 is accepted, the same id notifyPropertyChanged reports in setViewModel; any other
    // id returns false.
    if (5 == variableId) {
      setViewModel((TopicDynamicListActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TopicDynamicListActivity ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the view model property changed before the rebind is
    // requested.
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
      // Flags are copied and zeroed inside the lock, so a setViewModel racing with this call sets
      // its bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TopicDynamicListActivity viewModel = mViewModel;
    android.view.View.OnClickListener viewModelReleaseDynamicAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;

    // The mask 0x3 covers both bits: after setViewModel dirtyFlags is 0x1 and after invalidateAll
    // it is 0x2; either gives a nonzero result, so listeners are rebound.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model both locals stay null, so the two setOnClickListener calls below
        // remove any earlier listeners.
        if (viewModel != null) {
            viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = (new OnClickListenerImpl())) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
            viewModelReleaseDynamicAndroidViewViewOnClickListener = (((mViewModelReleaseDynamicAndroidViewViewOnClickListener == null) ? (mViewModelReleaseDynamicAndroidViewViewOnClickListener = (new OnClickListenerImpl1())) : mViewModelReleaseDynamicAndroidViewViewOnClickListener).setValue(viewModel));
        }
        this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(viewModelReleaseDynamicAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private TopicDynamicListActivity value;
      public OnClickListenerImpl setValue(TopicDynamicListActivity value) {
          this.value = value;
          // Returns null for a null value, so a cleared view model yields no listener rather than
          // one that would hit a null target in onClick.
          return value == null ? null : this;}
      @Override
      public void onClick(android.view.View arg0) {
          // Calls onBack on whichever activity the last setValue stored.
          this.value.onBack(arg0);
      }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      private TopicDynamicListActivity value;
      public OnClickListenerImpl1 setValue(TopicDynamicListActivity value) {
          this.value = value;
          return value == null ? null : this;}
      @Override
      public void onClick(android.view.View arg0) {
          // Calls releaseDynamic on the activity set by the latest rebind.
          this.value.releaseDynamic(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
