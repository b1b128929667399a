/*
 * Gives typed access to the views of fragment_homepage: two images, a ListView, a RecyclerView and
 * five text views. The static inflate overloads create the views and the binding together, while
 * bind wraps views that are already inflated; the versions without a component pass
 * DataBindingUtil's default one. The layout holds both a ListView and a RecyclerView as separate
 * fields, and nothing here fills either of them, so the caller must set an adapter on each. The
 * fields are final and are set only by the constructor.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.wifiplanet.R;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  /**
   * imgHb and ivPhoto are both ImageViews; the implementing class tells them apart only by the id
   * each was found under.
   */
  @NonNull
  public final ImageView imgHb;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Neither list gets an adapter here; the caller has to attach one before it shows any rows.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The five TextViews hold no bound expressions, so their text and click handling come from the
   * caller.
   */
  @NonNull
  public final TextView tvAqjc;

  @NonNull
  public final TextView tvFcw;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWljc;

  /**
   * Parameters follow alphabetical field order, so five TextViews of the same type must be passed
   * in exactly that order to land in the right fields.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHb, ImageView ivPhoto, ListView listView, RecyclerView recyclerView,
      TextView tvAqjc, TextView tvFcw, TextView tvJs, TextView tvWifi, TextView tvWljc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHb = imgHb;
    this.ivPhoto = ivPhoto;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.tvAqjc = tvAqjc;
    this.tvFcw = tvFcw;
    this.tvJs = tvJs;
    this.tvWifi = tvWifi;
    this.tvWljc = tvWljc;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_homepage and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent, so the caller must add the binding's root to a container.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from fragment_homepage, cast to
    // this type.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
