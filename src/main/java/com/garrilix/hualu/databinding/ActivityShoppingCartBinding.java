/*
 * Holds typed references to the views of the activity_shopping_cart layout and a
 * ShoppingCartActivity view-model slot, leaving setViewModel to a concrete subclass. The class
 * only stores the views and does not set their content; screen code reads the public fields
 * directly. Every static inflate and bind method delegates to a ViewDataBinding helper with the
 * activity_shopping_cart layout id. The overloads without a component use DataBindingUtil's
 * default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.mall.activity.ShoppingCartActivity;

public abstract class ActivityShoppingCartBinding extends ViewDataBinding {

    /**
     * Each field is public and final and is set once in the constructor; the annotation marks it
     * as never null.
     */
    @NonNull
    public final ConstraintLayout allGoodsLayout;
    @NonNull
    public final TextView bottomSelect;
    @NonNull
    public final ShapeLinearLayout canBuyLayout;
    @NonNull
    public final ConstraintLayout canNotBuyLayout;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView colonText1;
    @NonNull
    public final TextView colonText2;
    @NonNull
    public final TextView discountAmount;
    @NonNull
    public final ShapeLinearLayout flashSaleLayout;
    /**
     * This is one of six distinct RecyclerView fields: flashSale, lose, noBuy, recommend, the
     * plain recyclerView and underStock.
     */
    @NonNull
    public final RecyclerView flashSaleRecyclerView;
    @NonNull
    public final ImageView flashSaleTag;
    /**
     * hour, min and seconds are the three ShapeTextView fields.
     */
    @NonNull
    public final ShapeTextView hour;
    @NonNull
    public final ConstraintLayout loseGoodsLayout;
    @NonNull
    public final RecyclerView loseRecyclerView;
    @NonNull
    public final ShapeTextView min;
    @NonNull
    public final RecyclerView noBuyRecyclerView;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout schoolLayout;
    @NonNull
    public final TextView schoolName;
    @NonNull
    public final ShapeTextView seconds;
    @NonNull
    public final TextView settlement;
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final ShapeConstraintLayout underStockLayout;
    @NonNull
    public final RecyclerView underStockRecyclerView;
    @Bindable
    protected ShoppingCartActivity mViewModel;

    /**
     * Parameters arrive in alphabetical order of the field names and are assigned one to one. Nine
     * TextViews and six RecyclerViews share types, so a reordered call still compiles but binds
     * the wrong views.
     */
    protected ActivityShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout allGoodsLayout
        , TextView bottomSelect
        , ShapeLinearLayout canBuyLayout
        , ConstraintLayout canNotBuyLayout
        , TextView clearButton
        , TextView colonText1
        , TextView colonText2
        , TextView discountAmount
        , ShapeLinearLayout flashSaleLayout
        , RecyclerView flashSaleRecyclerView
        , ImageView flashSaleTag
        , ShapeTextView hour
        , ConstraintLayout loseGoodsLayout
        , RecyclerView loseRecyclerView
        , ShapeTextView min
        , RecyclerView noBuyRecyclerView
        , RecyclerView recommendRecyclerView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout schoolLayout
        , TextView schoolName
        , ShapeTextView seconds
        , TextView settlement
        , TextView totalAmount
        , TextView tv1
        , ShapeConstraintLayout underStockLayout
        , RecyclerView underStockRecyclerView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.allGoodsLayout = allGoodsLayout;
        this.bottomSelect = bottomSelect;
        this.canBuyLayout = canBuyLayout;
        this.canNotBuyLayout = canNotBuyLayout;
        this.clearButton = clearButton;
        this.colonText1 = colonText1;
        this.colonText2 = colonText2;
        this.discountAmount = discountAmount;
        this.flashSaleLayout = flashSaleLayout;
        this.flashSaleRecyclerView = flashSaleRecyclerView;
        this.flashSaleTag = flashSaleTag;
        this.hour = hour;
        this.loseGoodsLayout = loseGoodsLayout;
        this.loseRecyclerView = loseRecyclerView;
        this.min = min;
        this.noBuyRecyclerView = noBuyRecyclerView;
        this.recommendRecyclerView = recommendRecyclerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.schoolLayout = schoolLayout;
        this.schoolName = schoolName;
        this.seconds = seconds;
        this.settlement = settlement;
        this.totalAmount = totalAmount;
        this.tv1 = tv1;
        this.underStockLayout = underStockLayout;
        this.underStockRecyclerView = underStockRecyclerView;
    }

    public abstract void setViewModel(@Nullable ShoppingCartActivity ViewModel);

    @Nullable
    public ShoppingCartActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root; the component defaults
        // to DataBindingUtil's.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_shopping_cart, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_shopping_cart, null, false, component);
    }
    public static ActivityShoppingCartBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding result; the view must come from activity_shopping_cart for
        // that cast to hold.
        return (ActivityShoppingCartBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_shopping_cart);
    }
}
