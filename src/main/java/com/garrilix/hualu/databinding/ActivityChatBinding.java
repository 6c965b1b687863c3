/*
 * Gives typed, non-null access to the five views of the activity_chat layout and holds the
 * ChatActivity that serves as its view model. The static inflate and bind methods pass the layout
 * id to the data binding library, which returns the concrete subclass for R.layout.activity_chat.
 * That subclass supplies setViewModel, so mViewModel is written only there. Callers either inflate
 * a new hierarchy or bind one that already exists, then set the view model so the click wiring can
 * run.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.ChatActivity;

/**
 * Binding for the activity_chat layout: the title bar (back, title, mute mark, the button that
 * opens group info or the chat options) above the container that holds the conversation.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView title;

  @Bindable
  protected ChatActivity mViewModel;

  /**
   * The subclass passes in views it has already found by slot; _localFieldCount is the number of
   * observable fields the layout watches, handed on to ViewDataBinding.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, FrameLayout container, ImageView imageView, ImageView rightImg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.container = container;
    this.imageView = imageView;
    this.rightImg = rightImg;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ChatActivity viewModel);

  @Nullable
  public ChatActivity getViewModel() {
    // Null until setViewModel is called, and null again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere and the caller must add it
    // or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_chat; the cast relies on the library returning this
    // layout's binding for that id.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
