/*
 * Gives typed access to six views of the activity_lucky_draw layout, including the app's
 * LuckyPanView and VerticalTextview, plus the static factories for the binding. A binding comes
 * from inflating the layout or from binding a view already inflated from it. Each short overload
 * adds DataBindingUtil.getDefaultComponent() and forwards to the component-taking form. That form
 * calls ViewDataBinding with this layout's id.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.view.LuckyPanView;
import com.solnevia.wifiplanet.view.VerticalTextview;

public abstract class ActivityLuckyDrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView imgDh;

  @NonNull
  public final LuckyPanView imgLuckypan;

  @NonNull
  public final VerticalTextview text;

  @NonNull
  public final TextView tvGuize;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters run alphabetically by field name: btn, imgDh, imgLuckypan, text, tvGuize, tvNum;
   * the subclass must pass views in this order.
   */
  protected ActivityLuckyDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView imgDh, LuckyPanView imgLuckypan, VerticalTextview text,
      TextView tvGuize, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imgDh = imgDh;
    this.imgLuckypan = imgLuckypan;
    this.text = text;
    this.tvGuize = tvGuize;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false takes only layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type parameter fixes the return type; the layout id picks which layout is inflated.
    return ViewDataBinding.<ActivityLuckyDrawBinding>inflateInternal(inflater, R.layout.activity_lucky_draw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityLuckyDrawBinding>inflateInternal(inflater, R.layout.activity_lucky_draw, null, false, component);
  }

  public static ActivityLuckyDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLuckyDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view with this layout's id and casts it to this type.
    return (ActivityLuckyDrawBinding)bind(component, view, R.layout.activity_lucky_draw);
  }
}
