/*
 * Typed view holder for R.layout.activity_deep_clean, with thirteen public final fields: a
 * TextView btn, seven ImageViews, a LinearLayout, a RelativeLayout and two more TextViews. Static
 * inflate overloads create that layout, and static bind overloads attach to an existing root. All
 * of them delegate to ViewDataBinding with the activity_deep_clean layout id. The default
 * component from DataBindingUtil is used unless a deprecated overload supplies another, and the
 * concrete views come in through the protected constructor.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class ActivityDeepCleanBinding extends ViewDataBinding {
  /**
   * btn is typed TextView, not Button, so code that reads it must treat it as a TextView.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgDh;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  /**
   * The thirteen views must be passed in field declaration order; _localFieldCount is forwarded
   * for observable-field tracking in the base class.
   */
  protected ActivityDeepCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5,
      ImageView imgDh, ImageView imgFanhui, ImageView imgOk, LinearLayout ll, RelativeLayout rl,
      TextView tvNum, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgDh = imgDh;
    this.imgFanhui = imgFanhui;
    this.imgOk = imgOk;
    this.ll = ll;
    this.rl = rl;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  /**
   * When attachToRoot is true the layout is added to root; when false root only contributes layout
   * params.
   */
  @NonNull
  public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeepCleanBinding>inflateInternal(inflater, R.layout.activity_deep_clean, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeepCleanBinding>inflateInternal(inflater, R.layout.activity_deep_clean, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_deep_clean layout, or the library cannot
   * match it to this binding.
   */
  public static ActivityDeepCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result to this type, which matches because the library picks the binding
   * by the same layout id.
   */
  @Deprecated
  public static ActivityDeepCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeepCleanBinding)bind(component, view, R.layout.activity_deep_clean);
  }
}
