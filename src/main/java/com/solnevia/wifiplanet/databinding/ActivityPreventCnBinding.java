/*
 * Exposes the views of the activity_prevent_cn layout as final fields: a RecyclerView (rcview),
 * two RelativeLayouts, one LinearLayout, five ImageViews and four TextViews. The static inflate
 * and bind overloads all route to ViewDataBinding with R.layout.activity_prevent_cn.
 * ActivityPreventCnBindingImpl fills the fields through the protected constructor. Calls without a
 * component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;

public abstract class ActivityPreventCnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llOk;

  /**
   * Only the reference is held here; the caller must attach a layout manager and adapter before
   * the RecyclerView lays out any rows.
   */
  @NonNull
  public final RecyclerView rcview;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlDh;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserIp;

  /**
   * The layout root is not among these fields; ActivityPreventCnBindingImpl keeps it separately,
   * and getRoot() returns it. Argument order must match the order in which that subclass reads its
   * bindings array.
   */
  protected ActivityPreventCnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView img1, ImageView img2, ImageView imgFanhui, ImageView imgUser,
      LinearLayout llOk, RecyclerView rcview, RelativeLayout rl, RelativeLayout rlDh, TextView tv,
      TextView tvNum, TextView tvUser, TextView tvUserIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.imgFanhui = imgFanhui;
    this.imgUser = imgUser;
    this.llOk = llOk;
    this.rcview = rcview;
    this.rl = rl;
    this.rlDh = rlDh;
    this.tv = tv;
    this.tvNum = tvNum;
    this.tvUser = tvUser;
    this.tvUserIp = tvUserIp;
  }

  @NonNull
  public static ActivityPreventCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreventCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreventCnBinding>inflateInternal(inflater, R.layout.activity_prevent_cn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreventCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreventCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is attached.
    return ViewDataBinding.<ActivityPreventCnBinding>inflateInternal(inflater, R.layout.activity_prevent_cn, null, false, component);
  }

  public static ActivityPreventCnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreventCnBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_prevent_cn.
    return (ActivityPreventCnBinding)bind(component, view, R.layout.activity_prevent_cn);
  }
}
