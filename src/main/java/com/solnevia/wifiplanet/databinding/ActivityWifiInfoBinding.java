/*
 * Holds the seven TextViews of the activity_wifi_info layout: btn plus six named fields, tvIpdz
 * through tvXhqd. A subclass constructor fills them once. The inflate and bind factories give
 * access to that layout, and each overload without a component adds
 * DataBindingUtil.getDefaultComponent(). Each of them ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using the same layout id.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class ActivityWifiInfoBinding extends ViewDataBinding {
  /**
   * The fields, and the constructor parameters, are in name order. A subclass has to pass views in
   * this order whatever their slot numbers are.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tvIpdz;

  @NonNull
  public final TextView tvJmfs;

  @NonNull
  public final TextView tvLjsd;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvXhqd;

  /**
   * Stores each TextView as given and passes _localFieldCount, the number of observed fields, to
   * the base class.
   */
  protected ActivityWifiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, TextView tvIpdz, TextView tvJmfs, TextView tvLjsd, TextView tvMac,
      TextView tvWifi, TextView tvXhqd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvIpdz = tvIpdz;
    this.tvJmfs = tvJmfs;
    this.tvLjsd = tvLjsd;
    this.tvMac = tvMac;
    this.tvWifi = tvWifi;
    this.tvXhqd = tvXhqd;
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot chooses whether the new tree is added to root or
    // only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated. It inflates R.layout.activity_wifi_info with the component given, which
    // may be null.
    return ViewDataBinding.<ActivityWifiInfoBinding>inflateInternal(inflater, R.layout.activity_wifi_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root LinearLayout is returned free, for the caller to
    // place.
    return ViewDataBinding.<ActivityWifiInfoBinding>inflateInternal(inflater, R.layout.activity_wifi_info, null, false, component);
  }

  public static ActivityWifiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base-class bind for this layout id.
    return (ActivityWifiInfoBinding)bind(component, view, R.layout.activity_wifi_info);
  }
}
