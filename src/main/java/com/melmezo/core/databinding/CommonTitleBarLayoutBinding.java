/*
 * Data-binding holder for the title bar layout. It exposes the bar's views as final fields and
 * gives the back arrow a default click action. The static inflate and bind methods go through
 * ViewDataBinding with the default binding component, which builds the concrete subclass for this
 * layout id, so callers never construct the class themselves.
 */
package com.melmezo.core.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmezo.core.R;

/**
 * Typed holder for layout common_title_bar_layout, the title bar that screens include as toolBar.
 */
public abstract class CommonTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  protected CommonTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, LinearLayout llRight, TextView tvRight, TextView tvTitle) {
    // The super constructor must run first; the subclass passes the number of observed fields and
    // the views it mapped from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.llRight = llRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    // The back arrow goes back from its screen unless the screen sets its own listener.
    ivBack.setOnClickListener(v -> {
      Context context = v.getContext();
      // A view inside a themed wrapper or a dialog reports a ContextWrapper rather than the
      // Activity, so base contexts are unwrapped until an Activity appears or the chain ends.
      while (!(context instanceof Activity) && context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      // When no Activity is found, for example under an application context, the click does
      // nothing.
      if (context instanceof Activity) ((Activity) context).onBackPressed();
    });
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view comes back detached; the layout id tells
    // ViewDataBinding which binding class to build.
    return ViewDataBinding.<CommonTitleBarLayoutBinding>inflateInternal(inflater, R.layout.common_title_bar_layout, null, false, component);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBarLayoutBinding>inflateInternal(inflater, R.layout.common_title_bar_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a title bar view that is already inflated, such as one included in a screen layout,
   * instead of inflating a new one.
   */
  public static CommonTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonTitleBarLayoutBinding)bind(component, view, R.layout.common_title_bar_layout);
  }
}
