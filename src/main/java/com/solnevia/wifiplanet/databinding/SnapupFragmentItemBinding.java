/*
 * Typed holder for the five views of the snapup_fragment_item layout: a ListView and four
 * TextViews. Static factories inflate the layout or bind an existing view of it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.snapup_fragment_item, and both
 * bind overloads use ViewDataBinding.bind with that id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class SnapupFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are supplied by the subclass and stored once; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected SnapupFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listview, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; root also supplies layout params when attachToRoot is false.
   */
  @NonNull
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnapupFragmentItemBinding>inflateInternal(inflater, R.layout.snapup_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the caller receives a detached root.
    return ViewDataBinding.<SnapupFragmentItemBinding>inflateInternal(inflater, R.layout.snapup_fragment_item, null, false, component);
  }

  /**
   * view should be the root of a snapup_fragment_item tree, since that layout id is what is passed
   * along.
   */
  public static SnapupFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapupFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (SnapupFragmentItemBinding)bind(component, view, R.layout.snapup_fragment_item);
  }
}
