/*
 * Holds final, non-null references to the views of the activity_phone_cool layout: three
 * RelativeLayouts, five ImageViews, two plain TextViews and a RunTextView. Instances come from the
 * static inflate and bind methods, which resolve the layout through ViewDataBinding using
 * R.layout.activity_phone_cool. ActivityPhoneCoolBindingImpl is the subclass that supplies the
 * views to the protected constructor. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.view.RunTextView;

public abstract class ActivityPhoneCoolBinding extends ViewDataBinding {
  /**
   * btn is typed as a TextView rather than a Button, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlDh;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final RunTextView tv;

  @NonNull
  public final TextView tvNum;

  /**
   * ActivityPhoneCoolBindingImpl passes these in this exact order from its bindings array, so
   * changing the parameter order here requires changing that call too.
   */
  protected ActivityPhoneCoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView imageView2, ImageView imageView8, ImageView img1, ImageView img2,
      ImageView imgFanhui, RelativeLayout rl, RelativeLayout rlDh, RelativeLayout rlOk,
      RunTextView tv, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imageView2 = imageView2;
    this.imageView8 = imageView8;
    this.img1 = img1;
    this.img2 = img2;
    this.imgFanhui = imgFanhui;
    this.rl = rl;
    this.rlDh = rlDh;
    this.rlOk = rlOk;
    this.tv = tv;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityPhoneCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneCoolBinding>inflateInternal(inflater, R.layout.activity_phone_cool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneCoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false leave the inflated view parentless, for uses such as
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityPhoneCoolBinding>inflateInternal(inflater, R.layout.activity_phone_cool, null, false, component);
  }

  public static ActivityPhoneCoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneCoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_phone_cool.
    return (ActivityPhoneCoolBinding)bind(component, view, R.layout.activity_phone_cool);
  }
}
