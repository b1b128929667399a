/*
 * Typed view holder for R.layout.activity_chat: an EditText, two ImageViews, a RecyclerView, a
 * BGARefreshLayout and a TextView. Each inflate overload calls ViewDataBinding.inflateInternal
 * with the activity_chat layout id, and each bind overload calls bind with that same id. When no
 * component is given, the default from DataBindingUtil is used. A subclass provides the concrete
 * view instances through the protected constructor.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGARefreshLayout refreshView;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores the given views in the final fields, in declaration order; _localFieldCount is
   * forwarded for observable-field tracking in the base class.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView img, ImageView imgRefresh, RecyclerView recyclerView,
      BGARefreshLayout refreshView, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.img = img;
    this.imgRefresh = imgRefresh;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvSend = tvSend;
  }

  /**
   * Passing attachToRoot true adds the inflated chat layout to root; false uses root only for
   * layout params.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller pick the binding component, null included.
   */
  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * The given view must be the root of an inflated activity_chat layout, because the library
   * resolves the binding by that layout id.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
