/*
 * Declares the public views of activity_goods_detail and the static inflate and bind entry points
 * for that layout. The inflate overloads pass R.layout.activity_goods_detail to
 * ViewDataBinding.inflateInternal, and bind attaches to a tree that is already inflated. Both
 * return an instance whose constructor hands each view in here. The GoodsDetailActivity in
 * mViewModel is set through the abstract setViewModel.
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

import com.garrilix.hualu.R;

/**
 * Callers work with this type; the instance they receive is a subclass that supplies the views and
 * implements setViewModel.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final, set once in the constructor and marked non-null, so it points at
     * the same view for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager banner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView describeTitle;
    @NonNull
    public final android.widget.TextView detailTitle;
    @NonNull
    public final android.widget.TextView exchangeButton;
    @NonNull
    public final android.widget.TextView goodDescribe;
    @NonNull
    public final android.widget.TextView goodTitle;
    @NonNull
    public final android.widget.ImageView icon1;
    @NonNull
    public final android.widget.ImageView icon2;
    @NonNull
    public final com.garrilix.hualu.view.FigureIndicatorView indicatorLayout;
    @NonNull
    public final android.widget.TextView integralCount;
    @NonNull
    public final android.widget.ImageView jiahao;
    @NonNull
    public final android.widget.TextView marketPrice;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView reason;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView ruleDesc;
    @NonNull
    public final android.widget.TextView ruleTitle;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView stockNum;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final com.garrilix.hualu.view.WordSpaceTextView titleText;
    @Bindable
    protected com.garrilix.hualu.home.activity.GoodsDetailActivity mViewModel;

    /**
     * _localFieldCount sizes the base class's table of watched observable fields. The views arrive
     * in alphabetical order of field name, and a subclass must cast its slots in that same order.
     */
    protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , com.zhpan.bannerview.BannerViewPager banner
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.TextView describeTitle
        , android.widget.TextView detailTitle
        , android.widget.TextView exchangeButton
        , android.widget.TextView goodDescribe
        , android.widget.TextView goodTitle
        , android.widget.ImageView icon1
        , android.widget.ImageView icon2
        , com.garrilix.hualu.view.FigureIndicatorView indicatorLayout
        , android.widget.TextView integralCount
        , android.widget.ImageView jiahao
        , android.widget.TextView marketPrice
        , android.widget.TextView price
        , android.widget.TextView reason
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView ruleDesc
        , android.widget.TextView ruleTitle
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView stockNum
        , android.widget.RelativeLayout titleLayout
        , com.garrilix.hualu.view.WordSpaceTextView titleText
    ) {
        // The base constructor has to run before the fields are assigned; it records the root and
        // the change-tracking setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.banner = banner;
        this.constraintLayout = constraintLayout;
        this.describeTitle = describeTitle;
        this.detailTitle = detailTitle;
        this.exchangeButton = exchangeButton;
        this.goodDescribe = goodDescribe;
        this.goodTitle = goodTitle;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.indicatorLayout = indicatorLayout;
        this.integralCount = integralCount;
        this.jiahao = jiahao;
        this.marketPrice = marketPrice;
        this.price = price;
        this.reason = reason;
        this.recyclerView = recyclerView;
        this.ruleDesc = ruleDesc;
        this.ruleTitle = ruleTitle;
        this.scrollView = scrollView;
        this.stockNum = stockNum;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    /**
     * The implementation also schedules the rebind that attaches the click handlers.
     */
    public abstract void setViewModel(@Nullable com.garrilix.hualu.home.activity.GoodsDetailActivity viewModel);
    /**
     * Returns null until setViewModel has stored an activity.
     */
    @Nullable
    public com.garrilix.hualu.home.activity.GoodsDetailActivity getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil, which may be null when none has been set.
     */
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the inflated tree is added to root, as with
     * LayoutInflater.inflate.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so layout params on the root element are not
     * resolved against a container.
     */
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
    }
    /**
     * The view must be the root of an activity_goods_detail tree.
     */
    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the base class by layout id; the cast relies on that id
        // mapping to this type.
        return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
    }
}
