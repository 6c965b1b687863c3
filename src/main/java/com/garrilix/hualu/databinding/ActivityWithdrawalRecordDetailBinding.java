/*
 * Abstract binding base for activity_withdrawal_record_detail: eight final TextView fields for one
 * withdrawal record and a bindable WithdrawalRecordDetailActivity. The subclass locates the views
 * and passes them to the constructor in the alphabetical order shown there; setViewModel is left
 * for it to implement. Static inflate overloads call ViewDataBinding.inflateInternal with this
 * layout, and the bind overloads wrap an inflated root. Overloads without a component pass
 * DataBindingUtil's default component.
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
import com.garrilix.hualu.mycenter.activity.WithdrawalRecordDetailActivity;

/**
 * Binding for activity_withdrawal_record_detail: the status, tips, amount, account and date lines of one withdrawal.
 */
public abstract class ActivityWithdrawalRecordDetailBinding extends ViewDataBinding {
  /**
   * Each TextView field is set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountChannel;

  @NonNull
  public final TextView auditDate;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tips;

  @Bindable
  protected WithdrawalRecordDetailActivity mViewModel;

  /**
   * All eight parameters share one type, so passing two of them in swapped order would still
   * compile and silently swap the fields; the subclass maps each one from a different bindings
   * slot.
   */
  protected ActivityWithdrawalRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account,
      TextView accountChannel,
      TextView auditDate,
      TextView createDate,
      TextView name,
      TextView price,
      TextView statusText,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountChannel = accountChannel;
    this.auditDate = auditDate;
    this.createDate = createDate;
    this.name = name;
    this.price = price;
    this.statusText = statusText;
    this.tips = tips;
  }

  /**
   * The subclass implements this by storing the value only.
   */
  public abstract void setViewModel(@Nullable WithdrawalRecordDetailActivity viewModel);

  @Nullable
  public WithdrawalRecordDetailActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityWithdrawalRecordDetailBinding>inflateInternal(inflater, R.layout.activity_withdrawal_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<ActivityWithdrawalRecordDetailBinding>inflateInternal(inflater, R.layout.activity_withdrawal_record_detail, null, false, component);
  }

  public static ActivityWithdrawalRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id; view should be the root of this layout.
    return (ActivityWithdrawalRecordDetailBinding)bind(component, view, R.layout.activity_withdrawal_record_detail);
  }
}
