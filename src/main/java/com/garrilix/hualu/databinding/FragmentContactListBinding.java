/*
 * Gives typed access to six views of the fragment_contact_list layout, two lists among them, and
 * holds the ContactListFragment set as the layout variable. The inflate overloads send that layout
 * id to the data binding library's inflateInternal, and the bind overloads wrap a view already
 * inflated from it. The forms without a component argument add DataBindingUtil's default
 * component. The subclass fills the fields from the inflated tree and supplies setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.fragment.ContactListFragment;

public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createGroup;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel in the subclass stores one.
   */
  @Bindable
  protected ContactListFragment mViewModel;

  /**
   * Parameter order here, not the order of ids in the layout, decides which mapped view lands in
   * which field, so the subclass must pass them in exactly this order.
   */
  protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createGroup, RecyclerView groupRecyclerView, ImageView imageView, View line2,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroup = createGroup;
    this.groupRecyclerView = groupRecyclerView;
    this.imageView = imageView;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ContactListFragment viewModel);

  @Nullable
  public ContactListFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Marked deprecated; the three-argument overload reaches it and supplies the default
    // component.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_contact_list.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}
