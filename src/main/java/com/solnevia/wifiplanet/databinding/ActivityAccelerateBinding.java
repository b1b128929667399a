/*
 * Typed view holder for R.layout.activity_accelerate, with ten public final fields for views of
 * that layout. Static factories either inflate the layout or attach to a root that was already
 * inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this one layout id, and passes DataBindingUtil's default component when the caller gives none. A
 * subclass supplies the actual views through the protected constructor.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class ActivityAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout rlDh;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWifi;

  /**
   * Views arrive in the same order as the field declarations; _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ActivityAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView img1, ImageView img2, ImageView img3, ImageView imgFanhui,
      LinearLayout llOk, LinearLayout rlDh, TextView tv, TextView tvNum, TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgFanhui = imgFanhui;
    this.llOk = llOk;
    this.rlDh = rlDh;
    this.tv = tv;
    this.tvNum = tvNum;
    this.tvWifi = tvWifi;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params, as in LayoutInflater.
   */
  @NonNull
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller chooses the binding component; a null
   * component is passed through as it is.
   */
  @Deprecated
  @NonNull
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccelerateBinding>inflateInternal(inflater, R.layout.activity_accelerate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccelerateBinding>inflateInternal(inflater, R.layout.activity_accelerate, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_accelerate layout, because the library
   * matches it against that layout id to build the binding.
   */
  public static ActivityAccelerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccelerateBinding)bind(component, view, R.layout.activity_accelerate);
  }
}
