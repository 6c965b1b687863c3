/*
 * Exposes the views of the activity_cartoon_list layout as final fields and holds an optional
 * CartoonListActivity view model. The views include nine RecyclerViews, four ConstraintLayouts, a
 * NestedScrollView, a SmartRefreshLayout and one EditText. The inflate and bind factories pass
 * R.layout.activity_cartoon_list to the data-binding library and return the subclass it creates.
 * The protected constructor fills every view field once; after that only mViewModel can change.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.CartoonListActivity;

public abstract class ActivityCartoonListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The only editable input among these fields.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final ConstraintLayout floatConstraintLayout;

  @NonNull
  public final TextView floatTv1;

  @NonNull
  public final TextView floatTv2;

  @NonNull
  public final TextView floatTv3;

  @NonNull
  public final RecyclerView keyRecyclerView;

  @NonNull
  public final LinearLayout linear;

  /**
   * A RelativeLayout taken from the layout. It is separate from whatever View.getParent returns
   * for the root.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final RecyclerView sortRecyclerView2;

  @NonNull
  public final RecyclerView stateRecyclerView;

  @NonNull
  public final RecyclerView stateRecyclerView2;

  @NonNull
  public final RecyclerView themeRecyclerView;

  @NonNull
  public final RecyclerView themeRecyclerView2;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared as plain View, so calling a subtype's methods on it needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected CartoonListActivity mViewModel;

  /**
   * Takes thirty-one views in alphabetical field order after the three base arguments. A subclass
   * supplies them positionally, so inserting a view shifts every later argument.
   */
  protected ActivityCartoonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView clear, ConstraintLayout constraintLayout, EditText edit,
      ConstraintLayout floatConstraintLayout, TextView floatTv1, TextView floatTv2,
      TextView floatTv3, RecyclerView keyRecyclerView, LinearLayout linear, RelativeLayout parent,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RecyclerView resultRecyclerView,
      NestedScrollView scrollView, ConstraintLayout searchHistoryLayout, LinearLayout searchLayout,
      TextView searchResultTitle, RecyclerView sortRecyclerView, RecyclerView sortRecyclerView2,
      RecyclerView stateRecyclerView, RecyclerView stateRecyclerView2,
      RecyclerView themeRecyclerView, RecyclerView themeRecyclerView2,
      ConstraintLayout titleLayout, TextView topText, TextView tv1, TextView tv2, TextView tv3,
      TextView tvTag, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clear = clear;
    this.constraintLayout = constraintLayout;
    this.edit = edit;
    this.floatConstraintLayout = floatConstraintLayout;
    this.floatTv1 = floatTv1;
    this.floatTv2 = floatTv2;
    this.floatTv3 = floatTv3;
    this.keyRecyclerView = keyRecyclerView;
    this.linear = linear;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.scrollView = scrollView;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchLayout = searchLayout;
    this.searchResultTitle = searchResultTitle;
    this.sortRecyclerView = sortRecyclerView;
    this.sortRecyclerView2 = sortRecyclerView2;
    this.stateRecyclerView = stateRecyclerView;
    this.stateRecyclerView2 = stateRecyclerView2;
    this.themeRecyclerView = themeRecyclerView;
    this.themeRecyclerView2 = themeRecyclerView2;
    this.titleLayout = titleLayout;
    this.topText = topText;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTag = tvTag;
    this.view = view;
  }

  /**
   * A subclass stores the given model, and null is accepted.
   */
  public abstract void setViewModel(@Nullable CartoonListActivity viewModel);

  @Nullable
  public CartoonListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCartoonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartoonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding the
    // library builds for R.layout.activity_cartoon_list.
    return ViewDataBinding.<ActivityCartoonListBinding>inflateInternal(inflater, R.layout.activity_cartoon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartoonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartoonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root,
    // for example as the activity's content view.
    return ViewDataBinding.<ActivityCartoonListBinding>inflateInternal(inflater, R.layout.activity_cartoon_list, null, false, component);
  }

  public static ActivityCartoonListBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartoonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id; the view should be the root of an
    // inflated activity_cartoon_list layout.
    return (ActivityCartoonListBinding)bind(component, view, R.layout.activity_cartoon_list);
  }
}
