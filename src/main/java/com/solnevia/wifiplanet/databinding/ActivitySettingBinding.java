/*
 * Declares typed references to eight views of the activity_setting layout, three RelativeLayouts
 * and five TextViews, with static factories for them. The inflate methods create the view tree
 * from R.layout.activity_setting and return the binding built for it. The bind methods attach a
 * binding to a tree that already exists. Each overload without a component forwards
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Only stores the views passed in. Their order is alphabetical by field name, which differs from
   * the slot order the subclass uses.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAgreement, RelativeLayout rlPrivacy, RelativeLayout rlUserName,
      TextView tvDelete, TextView tvExit, TextView tvUserId, TextView tvUsername,
      TextView tvVersionName) {
    // The base class receives the field count from the subclass, which passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAgreement = rlAgreement;
    this.rlPrivacy = rlPrivacy;
    this.rlUserName = rlUserName;
    this.tvDelete = tvDelete;
    this.tvExit = tvExit;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting under root, attaching only if attachToRoot is true, and returns
    // the binding created for that layout.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params for the root element are not generated.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Uses the default component to bind to an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for activity_setting to this subclass.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
