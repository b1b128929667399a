/*
 * Holds final references to the views of the activity_safety_inspection layout: a ScrollView, two
 * RelativeLayouts, seven LinearLayouts, twelve ImageViews and seven TextViews. Most come in
 * numbered sets (ll1 to ll6, tv1 to tv6, img1 to img6), and the base names ll, tv and img are
 * separate views beside them. Instances are obtained through the static inflate and bind methods,
 * which pass R.layout.activity_safety_inspection to ViewDataBinding. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class ActivitySafetyInspectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  /**
   * img11, img22 and img33 are separate ImageViews, not aliases of img1, img2 and img3; only those
   * first three numbers have a second view.
   */
  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img33;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlOk;

  /**
   * A ScrollView accepts only one direct child, so any content under it must stay inside a single
   * container.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Twenty-nine views arrive by position, many of the same type in long runs (ImageView,
   * LinearLayout, TextView). A swapped pair among them compiles and silently binds the wrong view,
   * so any caller must follow this exact order.
   */
  protected ActivitySafetyInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView7, ImageView img, ImageView img1, ImageView img11,
      ImageView img2, ImageView img22, ImageView img3, ImageView img33, ImageView img4,
      ImageView img5, ImageView img6, ImageView imgFanhui, LinearLayout ll, LinearLayout ll1,
      LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6,
      RelativeLayout rl, RelativeLayout rlOk, ScrollView scrollView, TextView tv, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.img = img;
    this.img1 = img1;
    this.img11 = img11;
    this.img2 = img2;
    this.img22 = img22;
    this.img3 = img3;
    this.img33 = img33;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgFanhui = imgFanhui;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.rl = rl;
    this.rlOk = rlOk;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @NonNull
  public static ActivitySafetyInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and only lends layout parameters; with true, the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySafetyInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component to inflateInternal, which inflates the layout and builds the binding
    // for it.
    return ViewDataBinding.<ActivitySafetyInspectionBinding>inflateInternal(inflater, R.layout.activity_safety_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafetyInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySafetyInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters until it is attached, for example
    // through setContentView.
    return ViewDataBinding.<ActivitySafetyInspectionBinding>inflateInternal(inflater, R.layout.activity_safety_inspection, null, false, component);
  }

  public static ActivitySafetyInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafetyInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_safety_inspection.
    return (ActivitySafetyInspectionBinding)bind(component, view, R.layout.activity_safety_inspection);
  }
}
