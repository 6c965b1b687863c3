/*
 * Declares the binding for the activity_user_base_info layout, exposing nineteen views as final,
 * non-null fields and one bindable UserBaseInfoActivity slot. The protected constructor fills the
 * fields once from views a concrete subclass passes in. setViewModel is abstract, so that subclass
 * decides how assigning the activity schedules a rebind. Instances come from inflate, which builds
 * the layout, or bind, which wraps an existing view; the overloads without a component delegate
 * with DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.UserBaseInfoActivity;

public abstract class ActivityUserBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout authLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTag;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final TextView cityTag;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final EditText editNick;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView nickTag;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schoolAuthStatus;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView schoolTag;

  @NonNull
  public final RelativeLayout sexLayout;

  @NonNull
  public final TextView sexTag;

  @NonNull
  public final TextView sexText;

  @Bindable
  protected UserBaseInfoActivity mViewModel;

  protected ActivityUserBaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout authLayout, TextView birthday,
      RelativeLayout birthdayLayout, TextView birthdayTag, RelativeLayout cityLayout,
      TextView cityTag, TextView cityText, EditText editNick, ImageView image, TextView imgCount,
      TextView nickTag, TextView photoTitle, RecyclerView recyclerView, TextView schoolAuthStatus,
      TextView schoolName, TextView schoolTag, RelativeLayout sexLayout, TextView sexTag,
      TextView sexText) {
    // _localFieldCount is passed on so the base class knows how many observable fields to track.
    // The views are assigned afterwards and, being final, cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.authLayout = authLayout;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTag = birthdayTag;
    this.cityLayout = cityLayout;
    this.cityTag = cityTag;
    this.cityText = cityText;
    this.editNick = editNick;
    this.image = image;
    this.imgCount = imgCount;
    this.nickTag = nickTag;
    this.photoTitle = photoTitle;
    this.recyclerView = recyclerView;
    this.schoolAuthStatus = schoolAuthStatus;
    this.schoolName = schoolName;
    this.schoolTag = schoolTag;
    this.sexLayout = sexLayout;
    this.sexTag = sexTag;
    this.sexText = sexText;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable UserBaseInfoActivity viewModel);

  @Nullable
  public UserBaseInfoActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user_base_info and returns its binding; with attachToRoot
    // true, the root view is also added to root.
    return ViewDataBinding.<ActivityUserBaseInfoBinding>inflateInternal(inflater, R.layout.activity_user_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the root view comes back detached, for example for
    // setContentView.
    return ViewDataBinding.<ActivityUserBaseInfoBinding>inflateInternal(inflater, R.layout.activity_user_base_info, null, false, component);
  }

  public static ActivityUserBaseInfoBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of an activity_user_base_info
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it, which holds only when view was inflated from
    // activity_user_base_info.
    return (ActivityUserBaseInfoBinding)bind(component, view, R.layout.activity_user_base_info);
  }
}
