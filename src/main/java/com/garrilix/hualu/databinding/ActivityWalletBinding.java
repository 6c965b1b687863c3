/*
 * Holds typed references to the views of the wallet screen layout, plus the MyWalletActivity
 * instance that acts as the layout's binding variable, and offers static factories that produce a
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_wallet. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() first. The bind overloads wrap a view tree that already
 * exists instead of inflating a new one. The constructor only stores the view references it is
 * handed after the ViewDataBinding constructor runs; the subclass supplies setViewModel and
 * decides how mViewModel reaches the views.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Callers work with this abstract type, while the concrete subclass extracts the views from the
 * layout and implements the rebinding that setViewModel triggers.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextView account;
    @NonNull
    public final TextView accountTitle;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView balance;
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final ConstraintLayout boundLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView recordTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * In the implementation this is the layout's root view (bindings slot 0), whereas
     * refreshLayout is a separate SmartRefreshLayout nested inside it.
     */
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tips;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ConstraintLayout unboundedLayout;
    /**
     * The implementation installs a click listener here that forwards to
     * MyWalletActivity.toWithdrawal whenever a non-null view model is bound.
     */
    @NonNull
    public final ShapeTextView withdrawalButton;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; the implementation
     * registers this variable under id 5.
     */
    @Bindable
    protected MyWalletActivity mViewModel;

    /**
     * Arguments arrive in this fixed order from the subclass, which casts each one from its slot
     * in the mapped bindings array, so adding or reordering a view means changing both sides
     * together.
     */
    protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView account, TextView accountTitle, AppBarLayout appBar, TextView balance,
        BannerViewPager banner, ConstraintLayout boundLayout, ImageView imageView,
        ImageView imgBg, IndicatorView indicatorView, TextView name, TextView recordTitle,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SmartRefreshLayout refreshView,
        TabLayout tabLayout, TextView text, TextView tips, RelativeLayout titleLayout,
        ConstraintLayout unboundedLayout, ShapeTextView withdrawalButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.account = account;
      this.accountTitle = accountTitle;
      this.appBar = appBar;
      this.balance = balance;
      this.banner = banner;
      this.boundLayout = boundLayout;
      this.imageView = imageView;
      this.imgBg = imgBg;
      this.indicatorView = indicatorView;
      this.name = name;
      this.recordTitle = recordTitle;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.refreshView = refreshView;
      this.tabLayout = tabLayout;
      this.text = text;
      this.tips = tips;
      this.titleLayout = titleLayout;
      this.unboundedLayout = unboundedLayout;
      this.withdrawalButton = withdrawalButton;
    }

    /**
     * In the implementation this stores the activity, marks bit 0x1 dirty and requests a rebind,
     * which re-points the two click listeners at the new value.
     */
    public abstract void setViewModel(@Nullable MyWalletActivity viewModel);

    /**
     * Returns null until setViewModel has been called, and again after it is called with null.
     */
    @Nullable
    public MyWalletActivity getViewModel() {
      return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true and a non-null root, the inflated
     * tree is added to root.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates the layout by its resource id and returns the binding created for it, typed
      // through the explicit type argument.
      return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
    }

    /**
     * No parent is supplied, so the inflated tree is attached nowhere and the root element's
     * layout parameters are not applied.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
    }

    /**
     * The view passed in should be the root of a tree inflated from R.layout.activity_wallet,
     * because the lookup is made against that layout id.
     */
    public static ActivityWalletBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because the inherited bind returns a general ViewDataBinding.
      return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
    }
  }
