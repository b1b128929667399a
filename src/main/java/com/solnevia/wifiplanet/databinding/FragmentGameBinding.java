/*
 * Gives typed access to the views of fragment_game: a search row, a top area, a background image,
 * two session text labels, a tab strip from the XTabLayout library and a ViewPager. Callers
 * inflate fresh views with inflate or wrap existing ones with bind, and the overloads without a
 * component pass DataBindingUtil's default one. The tab strip and the pager are separate fields,
 * so any link between them has to be made by the caller.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import com.solnevia.wifiplanet.R;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView snapupBg;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores each view once; the parameter order is alphabetical by field name, so a subclass must
   * pass the views in that order rather than in layout order.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch, ImageView snapupBg, XTabLayout tablayout, RelativeLayout topview,
      TextView tvSession, TextView tvSessionTime, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.snapupBg = snapupBg;
    this.tablayout = tablayout;
    this.topview = topview;
    this.tvSession = tvSession;
    this.tvSessionTime = tvSessionTime;
    this.vp = vp;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_game and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the caller must add the returned binding's root to
    // the view hierarchy itself.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from fragment_game, cast to this
    // type.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
