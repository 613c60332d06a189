/*
 * Gives typed access to four LinearLayout rows and a cancel TextView of R.layout.dialog_app_share
 * through public final fields set once by a subclass constructor. Static inflate overloads build a
 * new hierarchy from that layout, and bind overloads wrap an existing one. Overloads lacking a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with this layout id.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.dialog_app_share; no variables. */
public abstract class DialogAppShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llCreatePoster;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxCircle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are in alphabetical order and the subclass maps each one to its slot, so a wrong
   * index would go unnoticed among the same-typed rows.
   */
  protected DialogAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCopyLink, LinearLayout llCreatePoster, LinearLayout llWx,
      LinearLayout llWxCircle, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopyLink = llCopyLink;
    this.llCreatePoster = llCreatePoster;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() to a container.
    return ViewDataBinding.<DialogAppShareBinding>inflateInternal(inflater, R.layout.dialog_app_share, null, false, component);
  }

  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppShareBinding>inflateInternal(inflater, R.layout.dialog_app_share, root, attachToRoot, component);
  }

  /**
   * view must come from dialog_app_share; the cast below depends on the binding class registered
   * for that layout id.
   */
  public static DialogAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAppShareBinding)bind(component, view, R.layout.dialog_app_share);
  }
}
