/*
 * Exposes fourteen views of the activity_we_chat_clean layout as final fields, which a subclass
 * constructor fills in one call. The static factories inflate that layout or wrap an existing view
 * of it. Each overload without a component argument adds DataBindingUtil.getDefaultComponent() and
 * delegates. All of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * the same layout id, so the fields here must match the views the layout actually contains.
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

public abstract class ActivityWeChatCleanBinding extends ViewDataBinding {
  /**
   * The fields are sorted by name, not by where the views sit in the layout. The constructor takes
   * them in the same order, so a subclass has to line up each slot with its parameter position.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgFanhui;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvv;

  /**
   * The fourteen view parameters are stored unchanged. _localFieldCount goes to the base class as
   * the number of observed fields it watches.
   */
  protected ActivityWeChatCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView img, ImageView imgFanhui, LinearLayout llNum, LinearLayout lll,
      RelativeLayout rl, RelativeLayout rlOk, TextView tv1, TextView tv2, TextView tv3,
      TextView tvAdd, TextView tvNum, TextView tvNum2, TextView tvv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.img = img;
    this.imgFanhui = imgFanhui;
    this.llNum = llNum;
    this.lll = lll;
    this.rl = rl;
    this.rlOk = rlOk;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvv = tvv;
  }

  @NonNull
  public static ActivityWeChatCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree is added to root
    // or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeChatCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated. It still inflates R.layout.activity_we_chat_clean through the base class
    // with whatever component is given, which may be null.
    return ViewDataBinding.<ActivityWeChatCleanBinding>inflateInternal(inflater, R.layout.activity_we_chat_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeChatCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeChatCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityWeChatCleanBinding>inflateInternal(inflater, R.layout.activity_we_chat_clean, null, false, component);
  }

  public static ActivityWeChatCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeChatCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind works on an already inflated view and returns a ViewDataBinding. The
    // result is cast to this class.
    return (ActivityWeChatCleanBinding)bind(component, view, R.layout.activity_we_chat_clean);
  }
}
