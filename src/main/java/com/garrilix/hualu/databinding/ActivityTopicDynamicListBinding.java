/*
 * Declares the binding for the activity_topic_dynamic_list layout: thirteen views exposed as
 * final, non-null fields, plus one bindable TopicDynamicListActivity used as the view model. The
 * protected constructor receives every view from a concrete subclass and stores it once, so
 * activity code can reach the header, refresh layout, scroll view and RecyclerView without
 * lookups. The subclass implements setViewModel to store the activity and schedule a rebind.
 * Instances come from inflate, which builds the layout, or bind, which wraps an existing view.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;

public abstract class ActivityTopicDynamicListBinding extends ViewDataBinding {
  /**
   * Wired by the subclass's executeBindings to the view model's onBack handler.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dynamicCount;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ShapeLinearLayout linear;

  /**
   * Exposed so the activity can attach its adapter and layout manager; this binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding only holds this SmartRefreshLayout; refresh and load listeners have to be set by
   * the activity.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final ImageView view;

  @Bindable
  protected TopicDynamicListActivity mViewModel;

  protected ActivityTopicDynamicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView dynamicCount, TextView likeNum,
      ShapeLinearLayout linear, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, TextView tag, TextView title, ConstraintLayout titleLayout,
      ImageView topBg, TextView topicName, ImageView view) {
    // _localFieldCount tells the base class how many observable fields to track. The views are
    // assigned afterwards and, being final, cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dynamicCount = dynamicCount;
    this.likeNum = likeNum;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tag = tag;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topBg = topBg;
    this.topicName = topicName;
    this.view = view;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable TopicDynamicListActivity viewModel);

  @Nullable
  public TopicDynamicListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTopicDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no binding component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_topic_dynamic_list and returns its binding; with
    // attachToRoot true, the root view is added to root.
    return ViewDataBinding.<ActivityTopicDynamicListBinding>inflateInternal(inflater, R.layout.activity_topic_dynamic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root view, ready to be passed to
    // setContentView.
    return ViewDataBinding.<ActivityTopicDynamicListBinding>inflateInternal(inflater, R.layout.activity_topic_dynamic_list, null, false, component);
  }

  public static ActivityTopicDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDynamicListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind only wraps an existing view; the view must be the root of an
    // activity_topic_dynamic_list layout for this cast to succeed.
    return (ActivityTopicDynamicListBinding)bind(component, view, R.layout.activity_topic_dynamic_list);
  }
}
