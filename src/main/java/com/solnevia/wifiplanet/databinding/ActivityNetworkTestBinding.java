/*
 * Gives typed, final access to the views of the activity_network_test layout: a Button, an
 * ImageView, an InstrumentView, a RelativeLayout and ten TextViews. Callers get an instance
 * through the static inflate and bind factories. These pass R.layout.activity_network_test to
 * ViewDataBinding and receive an object whose constructor has already filled every field. The
 * short overloads look up DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take an explicit component, so every path ends in inflateInternal or the
 * inherited bind.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.view.InstrumentView;

public abstract class ActivityNetworkTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final InstrumentView instrumentView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Delay, download, num and upload each have a value TextView and a separate unit TextView, so a
   * number can be updated without touching its unit label.
   */
  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayUnit;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadUnit;

  @NonNull
  public final TextView tvWifi;

  /**
   * Arguments are stored by position, and ten of them are TextViews, so swapping two of them in a
   * caller still compiles and silently binds the wrong label. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityNetworkTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView imgFanhui, InstrumentView instrumentView, RelativeLayout rl,
      TextView tvDelay, TextView tvDelayUnit, TextView tvDownload, TextView tvDownloadUnit,
      TextView tvNum, TextView tvNumUnit, TextView tvTips, TextView tvUpload, TextView tvUploadUnit,
      TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imgFanhui = imgFanhui;
    this.instrumentView = instrumentView;
    this.rl = rl;
    this.tvDelay = tvDelay;
    this.tvDelayUnit = tvDelayUnit;
    this.tvDownload = tvDownload;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvNum = tvNum;
    this.tvNumUnit = tvNumUnit;
    this.tvTips = tvTips;
    this.tvUpload = tvUpload;
    this.tvUploadUnit = tvUploadUnit;
    this.tvWifi = tvWifi;
  }

  @NonNull
  public static ActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkTestBinding>inflateInternal(inflater, R.layout.activity_network_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false leave the inflated view without a parent or parent-supplied
    // layout parameters until the caller attaches it.
    return ViewDataBinding.<ActivityNetworkTestBinding>inflateInternal(inflater, R.layout.activity_network_test, null, false, component);
  }

  public static ActivityNetworkTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from activity_network_test.
    return (ActivityNetworkTestBinding)bind(component, view, R.layout.activity_network_test);
  }
}
