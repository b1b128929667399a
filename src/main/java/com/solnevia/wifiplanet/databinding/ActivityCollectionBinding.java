/*
 * Typed holder for the three views of R.layout.activity_collection: a RecyclerView inside a
 * BGARefreshLayout and a RelativeLayout. Static inflate overloads create the layout and static
 * bind overloads wrap a root that already exists. All of them pass the activity_collection layout
 * id to ViewDataBinding. Overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and the deprecated ones accept any component, null included.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGARefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlError;

  /**
   * Receives the views in field order and passes _localFieldCount on, which the base class uses to
   * size its observer tracking.
   */
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BGARefreshLayout refreshView, RelativeLayout rlError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.rlError = rlError;
  }

  /**
   * With attachToRoot true the layout joins root; with false root only provides layout params.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not yet attached anywhere.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  /**
   * The view has to be the root of an inflated activity_collection layout for the library to match
   * it to this binding.
   */
  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
