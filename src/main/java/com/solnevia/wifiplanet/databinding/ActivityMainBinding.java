/*
 * Gives typed access to the content FrameLayout, the RadioGroup and its four RadioButtons in the
 * activity_main layout, along with static factories for the binding. Callers can inflate the
 * layout, optionally into a parent, or bind a view already inflated from it. Component-less
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the component-taking ones.
 * Those reach ViewDataBinding with this layout's id.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioFour;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThree;

  /**
   * Parameters are alphabetical, so radioFour comes before radioSecond and radioThree; a subclass
   * passing buttons in screen order would swap them.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, RadioGroup radio, RadioButton radioFirst, RadioButton radioFour,
      RadioButton radioSecond, RadioButton radioThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.radio = radio;
    this.radioFirst = radioFirst;
    this.radioFour = radioFour;
    this.radioSecond = radioSecond;
    this.radioThree = radioThree;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and returns its binding typed as ActivityMainBinding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup by this layout's id; the cast holds for a view inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
