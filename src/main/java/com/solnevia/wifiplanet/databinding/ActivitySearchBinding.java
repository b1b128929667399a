/*
 * Declares the typed view handles for the activity_search layout and the static entry points that
 * create them. The inflate overloads build a new view tree from R.layout.activity_search, and the
 * bind overloads wrap a view that already exists. The short overloads fill in DataBindingUtil's
 * default component and call the deprecated ones that take it explicitly. The protected
 * constructor only stores the eleven views that a subclass resolves.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView imgShanchu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView recyclerJilu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGARefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlHot;

  @NonNull
  public final RelativeLayout rlJilu;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters are in alphabetical order by field name. The subclass supplies them from its mapped
   * slot array, for example etSearch from slot 2 and tvSearch from slot 3.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout expressContainer, ImageView imgShanchu, ImageView ivBack,
      RecyclerView recyclerHot, RecyclerView recyclerJilu, RecyclerView recyclerView,
      BGARefreshLayout refreshView, RelativeLayout rlHot, RelativeLayout rlJilu,
      TextView tvSearch) {
    // The local field count tells the base class how many observables to track. The subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.expressContainer = expressContainer;
    this.imgShanchu = imgShanchu;
    this.ivBack = ivBack;
    this.recyclerHot = recyclerHot;
    this.recyclerJilu = recyclerJilu;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.rlHot = rlHot;
    this.rlJilu = rlJilu;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search under root, attaching it only when attachToRoot is
    // true, and returns the binding created for the new tree.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent inflates detached, so the layout's root receives no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false yields a standalone view tree.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the given layout id; the cast
    // narrows it to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
