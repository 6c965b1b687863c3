/*
 * Holds typed references to the views of the withdrawal screen layout and the WithdrawalActivity
 * used as its binding variable, and provides static factories for obtaining a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_withdrawal,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads
 * attach to a tree that is already inflated. The constructor only stores the view references after
 * the ViewDataBinding constructor runs; the subclass supplies setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.WithdrawalActivity;

/**
 * Callers depend on this abstract type, and a subclass provides setViewModel and the mapping of
 * layout views into the constructor arguments.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final TextView account;
    @NonNull
    public final TextView balance;
    @NonNull
    public final ShapeTextView button1;
    @NonNull
    public final ShapeTextView button2;
    @NonNull
    public final ShapeTextView button3;
    @NonNull
    public final ShapeTextView button4;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final LinearLayout linear2;
    @NonNull
    public final ShapeRelativeLayout rlLayout;
    @NonNull
    public final ShapeTextView withdrawalButton;
    @NonNull
    public final TextView withdrawalText;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected WithdrawalActivity mViewModel;

    /**
     * The subclass must pass the views in exactly this parameter order, since each is assigned by
     * position to the matching public field.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView account, TextView balance, ShapeTextView button1, ShapeTextView button2,
        ShapeTextView button3, ShapeTextView button4, ConstraintLayout constraintLayout,
        LinearLayout linear, LinearLayout linear2, ShapeRelativeLayout rlLayout,
        ShapeTextView withdrawalButton, TextView withdrawalText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.account = account;
      this.balance = balance;
      this.button1 = button1;
      this.button2 = button2;
      this.button3 = button3;
      this.button4 = button4;
      this.constraintLayout = constraintLayout;
      this.linear = linear;
      this.linear2 = linear2;
      this.rlLayout = rlLayout;
      this.withdrawalButton = withdrawalButton;
      this.withdrawalText = withdrawalText;
    }

    public abstract void setViewModel(@Nullable WithdrawalActivity viewModel);

    /**
     * Returns null until a view model is set.
     */
    @Nullable
    public WithdrawalActivity getViewModel() {
      return mViewModel;
    }

    /**
     * Uses the default component; the tree is added to root only when attachToRoot is true and
     * root is non-null.
     */
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates the layout by its resource id and returns its binding, typed through the explicit
      // type argument.
      return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the tree stays detached and the root element's layout parameters are
     * not applied.
     */
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
    }

    /**
     * The view should be the root of a tree inflated from R.layout.activity_withdrawal.
     */
    public static ActivityWithdrawalBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because the inherited bind returns a general ViewDataBinding.
      return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
    }
  }
