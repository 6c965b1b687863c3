/*
 * Typed holder for the activity_protocol layout, keeping its single text view and a bindable
 * ProtocolActivity reference. The inflate form with a parent calls inflateInternal directly with
 * the default component, the parentless form forwards null and false to it, and bind casts the
 * base bind result for the same layout.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.ProtocolActivity;

/**
 * Binding of activity_protocol: the protocol text, with its screen as the viewModel.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @Bindable
  protected ProtocolActivity mViewModel;

  protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Subclasses decide whether setting the activity schedules a rebind; getViewModel returns what
   * is stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable ProtocolActivity viewModel);

  @Nullable
  public ProtocolActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityProtocolBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_protocol.
    return (ActivityProtocolBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_protocol);
  }
}
