/*
 * Exposes the main screen's content container and four LinearLayouts as final fields, and offers
 * static entry points that inflate activity_main or bind an existing view. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * That counterpart passes this layout id to inflateInternal or bind. A subclass supplies the views
 * through the protected constructor.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llLawKnowledge;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llSignIn;

  /**
   * Arguments are stored exactly as given. Four of them share the LinearLayout type, so the
   * caller's order alone decides which field gets which view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llHome, LinearLayout llLawKnowledge,
      LinearLayout llMine, LinearLayout llSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llHome = llHome;
    this.llLawKnowledge = llLawKnowledge;
    this.llMine = llMine;
    this.llSignIn = llSignIn;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflation without a parent, so no container layout params reach the root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
