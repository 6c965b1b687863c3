/*
 * Declares typed references to the long-article detail layout's views and the bindable
 * LongArticlesDetailActivity view model, leaving setViewModel to a subclass. The constructor only
 * stores views that the subclass pulls out of its mapped bindings array, so each field points into
 * the already inflated root. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_long_articles_detail. When no component is given,
 * DataBindingUtil's default component is used, and the result is cast to this type.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;

public abstract class ActivityLongArticlesDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView attentionLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectionText;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ConstraintLayout lineLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageFilterView titleHeadImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout webParent;

  @Bindable
  protected LongArticlesDetailActivity mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed to the
   * base class unchanged; the views are stored in the order given.
   */
  protected ActivityLongArticlesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView attentionLayout, ImageView back, ImageView bg,
      ConstraintLayout bottom, ImageView collectImg, TextView collectionText, ImageView commentImg,
      TextView commentNum, ImageView likeImg, TextView likeNum, ConstraintLayout lineLayout,
      ImageView menu, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, ImageView shareImg, TextView tips, ImageFilterView titleHeadImg,
      TextView titleText, ConstraintLayout topLayout, LinearLayout webParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionLayout = attentionLayout;
    this.back = back;
    this.bg = bg;
    this.bottom = bottom;
    this.collectImg = collectImg;
    this.collectionText = collectionText;
    this.commentImg = commentImg;
    this.commentNum = commentNum;
    this.likeImg = likeImg;
    this.likeNum = likeNum;
    this.lineLayout = lineLayout;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.shareImg = shareImg;
    this.tips = tips;
    this.titleHeadImg = titleHeadImg;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.webParent = webParent;
  }

  /**
   * The subclass stores the value in mViewModel, marks the binding dirty and requests a rebind, so
   * the click handlers follow the new value.
   */
  public abstract void setViewModel(@Nullable LongArticlesDetailActivity viewModel);

  @Nullable
  public LongArticlesDetailActivity getViewModel() {
    // Returns the last value stored by setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityLongArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; when root is given, its layout
    // params are also applied.
    return ViewDataBinding.<ActivityLongArticlesDetailBinding>inflateInternal(inflater, R.layout.activity_long_articles_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLongArticlesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongArticlesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityLongArticlesDetailBinding>inflateInternal(inflater, R.layout.activity_long_articles_detail, null, false, component);
  }

  public static ActivityLongArticlesDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongArticlesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an
    // activity_long_articles_detail layout.
    return (ActivityLongArticlesDetailBinding)bind(component, view, R.layout.activity_long_articles_detail);
  }
}
