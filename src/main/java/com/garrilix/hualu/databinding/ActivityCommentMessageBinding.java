/*
 * Gives typed access to the two views of the activity_comment_message layout, a RecyclerView and
 * the SmartRefreshLayout around it, and holds a CommentMessageActivity as the bound model. Every
 * static inflate and bind entry point ends in the ViewDataBinding library, which builds the
 * concrete subclass for this layout and returns it as this type. Callers either inflate new views
 * or wrap a view tree already inflated from that layout.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.CommentMessageActivity;

public abstract class ActivityCommentMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only written through setViewModel in the subclass, so it stays null until that runs.
   */
  @Bindable
  protected CommentMessageActivity mViewModel;

  protected ActivityCommentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable CommentMessageActivity viewModel);

  @Nullable
  public CommentMessageActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the library's default component; with attachToRoot false, the root only supplies layout
   * params and the view is not added to it.
   */
  @NonNull
  public static ActivityCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentMessageBinding>inflateInternal(inflater, R.layout.activity_comment_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentMessageBinding>inflateInternal(inflater, R.layout.activity_comment_message, null, false, component);
  }

  /**
   * The view must come from activity_comment_message, because the cast assumes that layout's
   * binding class.
   */
  public static ActivityCommentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentMessageBinding)bind(component, view, R.layout.activity_comment_message);
  }
}
