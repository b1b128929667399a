/*
 * Names the eight views of the chat_item layout in mirrored pairs. Each side has a RelativeLayout
 * holding an ImageView, tied to the img and rlTu fields, and a RelativeLayout holding a TextView,
 * tied to the tv and rlText fields. A subclass constructor fills the fields once. The static
 * inflate and bind methods reach the layout through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, and the overloads without a component supply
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

public abstract class ChatItemBinding extends ViewDataBinding {
  /**
   * The fields are ordered by name, so left and right members are interleaved. The subclass
   * constructor passes slots in this same order.
   */
  @NonNull
  public final ImageView imgLeftKefuTu;

  @NonNull
  public final ImageView imgRightMyTu;

  @NonNull
  public final RelativeLayout rlLeftText;

  @NonNull
  public final RelativeLayout rlLeftTu;

  @NonNull
  public final RelativeLayout rlRightText;

  @NonNull
  public final RelativeLayout rlRightTu;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightMyText;

  /**
   * Stores the eight views unchanged and passes _localFieldCount on as the base class's count of
   * observed fields.
   */
  protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeftKefuTu, ImageView imgRightMyTu, RelativeLayout rlLeftText,
      RelativeLayout rlLeftTu, RelativeLayout rlRightText, RelativeLayout rlRightTu,
      TextView tvLeftText, TextView tvRightMyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftKefuTu = imgLeftKefuTu;
    this.imgRightMyTu = imgRightMyTu;
    this.rlLeftText = rlLeftText;
    this.rlLeftTu = rlLeftTu;
    this.rlRightText = rlRightText;
    this.rlRightTu = rlRightTu;
    this.tvLeftText = tvLeftText;
    this.tvRightMyText = tvRightMyText;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated item is added to root,
    // as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated. It inflates R.layout.chat_item with the component given, which may be
    // null.
    return ViewDataBinding.<ChatItemBinding>inflateInternal(inflater, R.layout.chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false attach. The root LinearLayout is returned without layout
    // parameters from a parent.
    return ViewDataBinding.<ChatItemBinding>inflateInternal(inflater, R.layout.chat_item, null, false, component);
  }

  public static ChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base class returns for the chat_item layout id.
    return (ChatItemBinding)bind(component, view, R.layout.chat_item);
  }
}
