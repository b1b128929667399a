/*
 * Typed holder for the three views of the invite_top layout, with static factories that inflate
 * the layout or bind an existing view of it. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.invite_top. Both bind overloads go through
 * ViewDataBinding.bind with the same id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class InviteTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvNum;

  /**
   * The views come from the subclass and are stored once; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected InviteTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShare, TextView tvJinbi, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.tvJinbi = tvJinbi;
    this.tvNum = tvNum;
  }

  /**
   * Uses the default component; root also supplies layout params when attachToRoot is false.
   */
  @NonNull
  public static InviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteTopBinding>inflateInternal(inflater, R.layout.invite_top, root, attachToRoot, component);
  }

  @NonNull
  public static InviteTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
   * must add it.
   */
  @Deprecated
  @NonNull
  public static InviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteTopBinding>inflateInternal(inflater, R.layout.invite_top, null, false, component);
  }

  /**
   * view should be the root of an invite_top tree, since that layout id is what is passed along.
   */
  public static InviteTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.invite_top being of this type.
    return (InviteTopBinding)bind(component, view, R.layout.invite_top);
  }
}
