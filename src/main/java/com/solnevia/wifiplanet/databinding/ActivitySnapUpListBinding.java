/*
 * Gives typed access to the two views of the activity_snap_up_list layout, imgFanhui and
 * recyclerview, which a subclass constructor fills once. The static factories either inflate that
 * layout or wrap a view that already holds it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id; the shorter
 * overloads only add DataBindingUtil.getDefaultComponent() first.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;

public abstract class ActivitySnapUpListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observed fields to track, and the shown subclass passes 0.
   */
  protected ActivitySnapUpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFanhui, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFanhui = imgFanhui;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivitySnapUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySnapUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySnapUpListBinding>inflateInternal(inflater, R.layout.activity_snap_up_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnapUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySnapUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the returned root unattached until the caller adds it,
    // for example with setContentView.
    return ViewDataBinding.<ActivitySnapUpListBinding>inflateInternal(inflater, R.layout.activity_snap_up_list, null, false, component);
  }

  public static ActivitySnapUpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnapUpListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, so the result is cast down to this type.
    return (ActivitySnapUpListBinding)bind(component, view, R.layout.activity_snap_up_list);
  }
}
