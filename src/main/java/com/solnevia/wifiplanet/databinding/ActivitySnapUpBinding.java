/*
 * Declares typed references to the activity_snap_up layout's views, among them a VerticalTextview,
 * a ViewPager and a RecyclerView. It also provides static factories that either inflate that
 * layout or bind to an already inflated tree. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one. These overloads then call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_snap_up.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.view.VerticalTextview;

public abstract class ActivitySnapUpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final VerticalTextview text;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in field-name order. The subclass maps them from its slots, for example text
   * from slot 5 and viewPager from slot 7.
   */
  protected ActivitySnapUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout expressContainer, ImageView imgFanhui, RecyclerView recyclerview,
      RelativeLayout rlBanner, VerticalTextview text, TextView tvList, TextView tvRule,
      ViewPager viewPager) {
    // The subclass passes zero as the local field count, so no observables are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.expressContainer = expressContainer;
    this.imgFanhui = imgFanhui;
    this.recyclerview = recyclerview;
    this.rlBanner = rlBanner;
    this.text = text;
    this.tvList = tvList;
    this.tvRule = tvRule;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySnapUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySnapUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the view tree from activity_snap_up and returns its binding, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivitySnapUpBinding>inflateInternal(inflater, R.layout.activity_snap_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnapUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySnapUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false give a detached tree whose root has no
    // parent-generated layout params.
    return ViewDataBinding.<ActivitySnapUpBinding>inflateInternal(inflater, R.layout.activity_snap_up, null, false, component);
  }

  public static ActivitySnapUpBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnapUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding for activity_snap_up to this type.
    return (ActivitySnapUpBinding)bind(component, view, R.layout.activity_snap_up);
  }
}
