/*
 * Declares typed handles to the views of the nearby user layout and the view model slot that a
 * concrete subclass fills. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with the activity_nearby_user layout, using the default binding
 * component when none is passed, and casts the result to this type. Subclasses must implement
 * setViewModel; getViewModel only reads the protected field that setter writes.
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

import com.itheima.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.NearbyUserActivity;

public abstract class ActivityNearbyUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView bgLayout;
    @NonNull
    public final RecyclerView bigRecyclerView;
    @NonNull
    public final TextView count;
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final RoundedImageView headImg;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RecyclerView smallRecyclerView;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final View view;

    /**
     * Marked bindable so notifyPropertyChanged can report changes to it; the subclass's
     * setViewModel writes it and then notifies.
     */
    @Bindable
    protected NearbyUserActivity mViewModel;

    /**
     * Views arrive already cast by the subclass; order matters because pairs share a type (two
     * ImageViews, two RecyclerViews, two TextViews) and a swapped pair still compiles while
     * binding the wrong views.
     */
    protected ActivityNearbyUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bg
        , ImageView bgLayout
        , RecyclerView bigRecyclerView
        , TextView count
        , LinearLayout countLayout
        , RoundedImageView headImg
        , SmartRefreshLayout refreshLayout
        , TextView rightText
        , RecyclerView smallRecyclerView
        , ConstraintLayout titleLayout
        , View view
    ) {
        // _localFieldCount sizes the observable fields the base class tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.bgLayout = bgLayout;
        this.bigRecyclerView = bigRecyclerView;
        this.count = count;
        this.countLayout = countLayout;
        this.headImg = headImg;
        this.refreshLayout = refreshLayout;
        this.rightText = rightText;
        this.smallRecyclerView = smallRecyclerView;
        this.titleLayout = titleLayout;
        this.view = view;
    }

    /**
     * The implementation must store the activity in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable NearbyUserActivity viewModel);
    @Nullable
    public NearbyUserActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNearbyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; a null root attaches
        // nothing.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNearbyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the type
        // argument only fixes the cast.
        return ViewDataBinding.<ActivityNearbyUserBinding>inflateInternal(inflater, R.layout.activity_nearby_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNearbyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNearbyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so no parent layout params are applied.
        return ViewDataBinding.<ActivityNearbyUserBinding>inflateInternal(inflater, R.layout.activity_nearby_user, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNearbyUserBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNearbyUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an existing view of this layout; the cast assumes it is this
        // layout's binding.
        return (ActivityNearbyUserBinding)bind(bindingComponent, view, R.layout.activity_nearby_user);
    }
}
