/*
 * Concrete binding for fragment_discover: mapBindings fills three slots, the LinearLayout root at
 * 0 and the tab layout and pager at the indexes set in sViewsWithIds, and the constructor passes
 * the latter two to the base class. No expression reads the view model, so setViewModel only
 * stores it and executeBindings just clears mDirtyFlags. hasPendingBindings is true from
 * construction until that first pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binding with no expressions: every child is found by id, so only the root's tag is cleared.
 */
public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the others are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 must match the highest slot in sViewsWithIds plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // Clearing the root's tag and then calling setRootTag lets the library find this binding from
    // root later.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x2 and asks for a first pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other id, so the caller learns the variable is not part of this
    // layout.
    boolean variableSet = true;
    // 5 is the id of the "viewModel" variable.
    if (5 == variableId) {
      setViewModel((com.garrilix.hualu.circles.fragment.DiscoverFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Neither notifies property 5 nor sets a dirty bit or requests a rebind, so listeners on the
   * binding hear nothing.
   */
  @Override
  public void setViewModel(@Nullable com.garrilix.hualu.circles.fragment.DiscoverFragment ViewModel) {
    // Only stored: no view reads the variable.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since the binding observes no fields (its local field count
    // is 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * caller can read it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
