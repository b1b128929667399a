/*
 * Gives typed access to nineteen views of the activity_network_optimize layout and the static
 * factories for its binding. The views include a ScrollView, a ProgressBar, two RelativeLayout
 * fields, five LinearLayout fields, seven ImageView fields, and TextViews including the app's
 * RunTextView. A binding is made by inflating the layout, optionally into a parent, or by binding
 * a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins. Those twins reach
 * ViewDataBinding with this layout's id.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.view.RunTextView;

public abstract class ActivityNetworkOptimizeBinding extends ViewDataBinding {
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
  public final ImageView img6;

  @NonNull
  public final ImageView imgFanhui;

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
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final RunTextView tvNum;

  /**
   * The parameter list is sorted by field name, not by position in the layout, so img1 to img6
   * come together before imgFanhui, and the ll fields before progressBar. The subclass must follow
   * this order exactly, since views of the same type would swap silently instead of failing a
   * cast.
   */
  protected ActivityNetworkOptimizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn, ImageView img1, ImageView img2, ImageView img3,
      ImageView img4, ImageView img5, ImageView img6, ImageView imgFanhui, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6,
      ProgressBar progressBar, RelativeLayout rl, RelativeLayout rlOk, ScrollView scrollView,
      TextView tvAdd, RunTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgFanhui = imgFanhui;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.progressBar = progressBar;
    this.rl = rl;
    this.rlOk = rlOk;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityNetworkOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks what is inflated; the type parameter fixes the returned binding type.
    return ViewDataBinding.<ActivityNetworkOptimizeBinding>inflateInternal(inflater, R.layout.activity_network_optimize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<ActivityNetworkOptimizeBinding>inflateInternal(inflater, R.layout.activity_network_optimize, null, false, component);
  }

  public static ActivityNetworkOptimizeBinding bind(@NonNull View view) {
    // Supplies the default component so callers bind with just the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so the cast holds for a view inflated from
    // activity_network_optimize.
    return (ActivityNetworkOptimizeBinding)bind(component, view, R.layout.activity_network_optimize);
  }
}
