/*
 * Typed holder for the views of the fragment_my layout. The constructor stores one final reference
 * per view, and the static inflate and bind factories are how callers get an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_my. Both bind
 * overloads pass an already inflated view to ViewDataBinding.bind with the same layout id, and the
 * returned object is cast to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers usually need only an inflater or a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solnevia.wifiplanet.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFankui;

  @NonNull
  public final ImageView imgGuize;

  @NonNull
  public final ImageView imgTx;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llHaoyou;

  @NonNull
  public final LinearLayout llJilu;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llShoucang;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJbNum;

  @NonNull
  public final TextView tvJilu;

  @NonNull
  public final TextView tvMasterId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYaoqing;

  @NonNull
  public final TextView tvYydNum;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFankui, ImageView imgGuize, ImageView imgTx, ImageView ivSetting,
      LinearLayout llHaoyou, LinearLayout llJilu, LinearLayout llKefu, LinearLayout llShoucang,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tvId, TextView tvJbNum,
      TextView tvJilu, TextView tvMasterId, TextView tvName, TextView tvYaoqing,
      TextView tvYydNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFankui = imgFankui;
    this.imgGuize = imgGuize;
    this.imgTx = imgTx;
    this.ivSetting = ivSetting;
    this.llHaoyou = llHaoyou;
    this.llJilu = llJilu;
    this.llKefu = llKefu;
    this.llShoucang = llShoucang;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvId = tvId;
    this.tvJbNum = tvJbNum;
    this.tvJilu = tvJilu;
    this.tvMasterId = tvMasterId;
    this.tvName = tvName;
    this.tvYaoqing = tvYaoqing;
    this.tvYydNum = tvYydNum;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root is still used by
   * LayoutInflater to build layout params for the inflated root.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the overload above reaches this with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_my; the layout id passed along is fixed to
   * fragment_my, so view should be the root of that layout.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.fragment_my being of this type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
