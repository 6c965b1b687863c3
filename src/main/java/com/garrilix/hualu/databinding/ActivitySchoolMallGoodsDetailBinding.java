/*
 * Declares the view fields and the view-model slot for the school-mall goods detail layout, along
 * with the static ways to obtain a binding for it. inflate creates new views from
 * R.layout.activity_school_mall_goods_detail, while bind attaches to views that already exist.
 * Every view field is final and is set exactly once by the constructor from arguments that a
 * subclass supplies; that subclass also implements setViewModel, and getViewModel returns the
 * stored mViewModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity;
import com.garrilix.hualu.view.FigureIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivitySchoolMallGoodsDetailBinding extends ViewDataBinding {
  /**
   * In the implementing class this view shares one click listener with addLayout and
   * subtractLayout, and all three call addOrRemoveGoods.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final ConstraintLayout amountLayout;

  /**
   * The binding only holds this BannerViewPager reference; no binding expression sets data on it.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ShapeTextView cartCount;

  @NonNull
  public final TextView cartIcon;

  @NonNull
  public final TextView colonText1;

  @NonNull
  public final TextView colonText2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentGoodsShoppingCartCount;

  @NonNull
  public final TextView describeTitle;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout flashSaleLayout;

  @NonNull
  public final ImageView flashSaleTag;

  @NonNull
  public final TextView flashSaleText;

  @NonNull
  public final TextView goodDescribe;

  @NonNull
  public final TextView goodTitle;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final ShapeTextView hour;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * This is the app's own FigureIndicatorView type, not one from the banner library, and the
   * binding only keeps the reference.
   */
  @NonNull
  public final FigureIndicatorView indicatorLayout;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final ShapeTextView min;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView seconds;

  @NonNull
  public final ShapeTextView shapeTag;

  @NonNull
  public final TextView stockNum;

  @NonNull
  public final RelativeLayout subtractLayout;

  @Bindable
  protected SchoolMallGoodsDetailActivity mViewModel;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks, and the
   * implementing class passes 0. Views arrive in alphabetical order of field name, matching the
   * assignments below, so a new view has to be inserted at the same position here, in the
   * assignments and in the subclass's super call.
   */
  protected ActivitySchoolMallGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addButton, ImageView addIcon, RelativeLayout addLayout,
      ConstraintLayout amountLayout, BannerViewPager banner, ImageView bgView,
      ShapeTextView cartCount, TextView cartIcon, TextView colonText1, TextView colonText2,
      ConstraintLayout constraintLayout, TextView currentGoodsShoppingCartCount,
      TextView describeTitle, TextView detailTitle, ConstraintLayout flashSaleLayout,
      ImageView flashSaleTag, TextView flashSaleText, TextView goodDescribe, TextView goodTitle,
      RecyclerView goodsRecyclerView, ShapeTextView hour, ImageView icon2,
      RecyclerView imageRecyclerView, FigureIndicatorView indicatorLayout, LinearLayout left,
      TextView marketPrice, ShapeTextView min, TextView price, ImageView removeIcon,
      ConstraintLayout right, NestedScrollView scrollView, ShapeTextView seconds,
      ShapeTextView shapeTag, TextView stockNum, RelativeLayout subtractLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addIcon = addIcon;
    this.addLayout = addLayout;
    this.amountLayout = amountLayout;
    this.banner = banner;
    this.bgView = bgView;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.colonText1 = colonText1;
    this.colonText2 = colonText2;
    this.constraintLayout = constraintLayout;
    this.currentGoodsShoppingCartCount = currentGoodsShoppingCartCount;
    this.describeTitle = describeTitle;
    this.detailTitle = detailTitle;
    this.flashSaleLayout = flashSaleLayout;
    this.flashSaleTag = flashSaleTag;
    this.flashSaleText = flashSaleText;
    this.goodDescribe = goodDescribe;
    this.goodTitle = goodTitle;
    this.goodsRecyclerView = goodsRecyclerView;
    this.hour = hour;
    this.icon2 = icon2;
    this.imageRecyclerView = imageRecyclerView;
    this.indicatorLayout = indicatorLayout;
    this.left = left;
    this.marketPrice = marketPrice;
    this.min = min;
    this.price = price;
    this.removeIcon = removeIcon;
    this.right = right;
    this.scrollView = scrollView;
    this.seconds = seconds;
    this.shapeTag = shapeTag;
    this.stockNum = stockNum;
    this.subtractLayout = subtractLayout;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind; null is accepted and
   * leaves the clickable views without listeners in the implementing class.
   */
  public abstract void setViewModel(@Nullable SchoolMallGoodsDetailActivity viewModel);

  @Nullable
  public SchoolMallGoodsDetailActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root,
   * and otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySchoolMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout resource and creates the binding for its root view.
    return ViewDataBinding.<ActivitySchoolMallGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_school_mall_goods_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload below.
   */
  @NonNull
  public static ActivitySchoolMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivitySchoolMallGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_school_mall_goods_detail, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from this layout; it uses the default component.
   */
  public static ActivitySchoolMallGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolMallGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this class.
    return (ActivitySchoolMallGoodsDetailBinding)bind(component, view, R.layout.activity_school_mall_goods_detail);
  }
}
