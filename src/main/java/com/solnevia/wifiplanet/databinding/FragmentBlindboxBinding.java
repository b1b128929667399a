/*
 * Exposes the views of the fragment_blindbox layout as typed final fields. These are six numbered
 * task rows, each with its own integral box, integral text and name text, plus three lists, a
 * swipe-to-refresh container, an activity box and two count labels. Callers either inflate the
 * layout through the static inflate overloads or wrap an existing tree with bind. The overloads
 * without a component use DataBindingUtil's default one. The constructor only stores the views it
 * is given, so the layout decides what each field holds, and no field is reassigned after
 * construction.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solnevia.wifiplanet.R;

public abstract class FragmentBlindboxBinding extends ViewDataBinding {
  /**
   * First of six task rows, llTask1 to llTask6; the number in each name pairs the row with the
   * rlTaskIntegral, tvTaskIntegral and tvTaskName fields that share it.
   */
  @NonNull
  public final LinearLayout llTask1;

  @NonNull
  public final LinearLayout llTask2;

  @NonNull
  public final LinearLayout llTask3;

  @NonNull
  public final LinearLayout llTask4;

  @NonNull
  public final LinearLayout llTask5;

  @NonNull
  public final LinearLayout llTask6;

  /**
   * Three separate lists; nothing here attaches an adapter or layout manager, so the caller must
   * set both before any items show.
   */
  @NonNull
  public final RecyclerView recyclerViewSign;

  @NonNull
  public final RecyclerView recyclerViewTask;

  @NonNull
  public final RecyclerView recyclerViewWifi;

  /**
   * Wraps the whole tree; the implementing class fills it from slot 0, which holds the layout's
   * root view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlActivity;

  /**
   * Integral box for task 1; all six rlTaskIntegral fields use the same numbering as the llTask
   * rows.
   */
  @NonNull
  public final RelativeLayout rlTaskIntegral1;

  @NonNull
  public final RelativeLayout rlTaskIntegral2;

  @NonNull
  public final RelativeLayout rlTaskIntegral3;

  @NonNull
  public final RelativeLayout rlTaskIntegral4;

  @NonNull
  public final RelativeLayout rlTaskIntegral5;

  @NonNull
  public final RelativeLayout rlTaskIntegral6;

  /**
   * Plain labels whose text callers set directly, because the binding holds no layout variables
   * that could fill them.
   */
  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvJinbiNum;

  /**
   * Integral text for task 1, numbered like its row and its tvTaskName1 partner.
   */
  @NonNull
  public final TextView tvTaskIntegral1;

  @NonNull
  public final TextView tvTaskIntegral2;

  @NonNull
  public final TextView tvTaskIntegral3;

  @NonNull
  public final TextView tvTaskIntegral4;

  @NonNull
  public final TextView tvTaskIntegral5;

  @NonNull
  public final TextView tvTaskIntegral6;

  /**
   * Name text for task 1; tvTaskName2 to tvTaskName6 follow the same row numbering.
   */
  @NonNull
  public final TextView tvTaskName1;

  @NonNull
  public final TextView tvTaskName2;

  @NonNull
  public final TextView tvTaskName3;

  @NonNull
  public final TextView tvTaskName4;

  @NonNull
  public final TextView tvTaskName5;

  @NonNull
  public final TextView tvTaskName6;

  /**
   * Parameters arrive in alphabetical field order, so a subclass must line each view up with its
   * parameter; two views of the same type passed in swapped places would still compile but would
   * land in the wrong fields.
   */
  protected FragmentBlindboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTask1, LinearLayout llTask2, LinearLayout llTask3, LinearLayout llTask4,
      LinearLayout llTask5, LinearLayout llTask6, RecyclerView recyclerViewSign,
      RecyclerView recyclerViewTask, RecyclerView recyclerViewWifi,
      SwipeRefreshLayout refreshLayout, RelativeLayout rlActivity, RelativeLayout rlTaskIntegral1,
      RelativeLayout rlTaskIntegral2, RelativeLayout rlTaskIntegral3,
      RelativeLayout rlTaskIntegral4, RelativeLayout rlTaskIntegral5,
      RelativeLayout rlTaskIntegral6, TextView tvActiveNum, TextView tvJinbiNum,
      TextView tvTaskIntegral1, TextView tvTaskIntegral2, TextView tvTaskIntegral3,
      TextView tvTaskIntegral4, TextView tvTaskIntegral5, TextView tvTaskIntegral6,
      TextView tvTaskName1, TextView tvTaskName2, TextView tvTaskName3, TextView tvTaskName4,
      TextView tvTaskName5, TextView tvTaskName6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.llTask3 = llTask3;
    this.llTask4 = llTask4;
    this.llTask5 = llTask5;
    this.llTask6 = llTask6;
    this.recyclerViewSign = recyclerViewSign;
    this.recyclerViewTask = recyclerViewTask;
    this.recyclerViewWifi = recyclerViewWifi;
    this.refreshLayout = refreshLayout;
    this.rlActivity = rlActivity;
    this.rlTaskIntegral1 = rlTaskIntegral1;
    this.rlTaskIntegral2 = rlTaskIntegral2;
    this.rlTaskIntegral3 = rlTaskIntegral3;
    this.rlTaskIntegral4 = rlTaskIntegral4;
    this.rlTaskIntegral5 = rlTaskIntegral5;
    this.rlTaskIntegral6 = rlTaskIntegral6;
    this.tvActiveNum = tvActiveNum;
    this.tvJinbiNum = tvJinbiNum;
    this.tvTaskIntegral1 = tvTaskIntegral1;
    this.tvTaskIntegral2 = tvTaskIntegral2;
    this.tvTaskIntegral3 = tvTaskIntegral3;
    this.tvTaskIntegral4 = tvTaskIntegral4;
    this.tvTaskIntegral5 = tvTaskIntegral5;
    this.tvTaskIntegral6 = tvTaskIntegral6;
    this.tvTaskName1 = tvTaskName1;
    this.tvTaskName2 = tvTaskName2;
    this.tvTaskName3 = tvTaskName3;
    this.tvTaskName4 = tvTaskName4;
    this.tvTaskName5 = tvTaskName5;
    this.tvTaskName6 = tvTaskName6;
  }

  @NonNull
  public static FragmentBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_blindbox and adds it to root only when attachToRoot is true, then
    // returns the binding for the new tree.
    return ViewDataBinding.<FragmentBlindboxBinding>inflateInternal(inflater, R.layout.fragment_blindbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut for callers that have no parent at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent, so the caller must add the binding's root to a container
    // itself.
    return ViewDataBinding.<FragmentBlindboxBinding>inflateInternal(inflater, R.layout.fragment_blindbox, null, false, component);
  }

  public static FragmentBlindboxBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlindboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from fragment_blindbox, cast to
    // this type.
    return (FragmentBlindboxBinding)bind(component, view, R.layout.fragment_blindbox);
  }
}
