/*
 * Gives typed access to the two views of fragment_homepage_child: a RecyclerView and the
 * BGARefreshLayout that wraps it. Callers create the views with an inflate overload or wrap an
 * existing tree with bind; the overloads without a component pass DataBindingUtil's default one.
 * Both fields are final and are set once by the constructor.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;

public abstract class FragmentHomepageChildBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here; the caller must attach them before items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The implementing class reads this from slot 0, so it is the root of the layout rather than a
   * child.
   */
  @NonNull
  public final BGARefreshLayout refreshView;

  /**
   * Parameters follow field order: the list comes first, then the refresh container.
   */
  protected FragmentHomepageChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BGARefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentHomepageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_homepage_child and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentHomepageChildBinding>inflateInternal(inflater, R.layout.fragment_homepage_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree detached, so the caller must add the binding's root to a container.
    return ViewDataBinding.<FragmentHomepageChildBinding>inflateInternal(inflater, R.layout.fragment_homepage_child, null, false, component);
  }

  public static FragmentHomepageChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from fragment_homepage_child, cast
    // to this type.
    return (FragmentHomepageChildBinding)bind(component, view, R.layout.fragment_homepage_child);
  }
}
