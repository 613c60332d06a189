/*
 * Gives typed access to the cancel and confirm text views of the dialog_pay_exit layout, and
 * builds an instance either by inflating that layout or by binding a view that is already
 * inflated. Each shorter inflate or bind overload fills in DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload hands the layout id to ViewDataBinding.
 * The concrete subclass finds the views in the tree and passes them to the protected constructor,
 * so the public fields are set once and never change afterwards.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.dialog_pay_exit; no variables. */
public abstract class DialogPayExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Called by the subclass with views it has already located in the inflated tree;
   * _localFieldCount is how many observable fields the base class must track.
   */
  protected DialogPayExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogPayExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, so its layout params
    // are not resolved against any parent.
    return ViewDataBinding.<DialogPayExitBinding>inflateInternal(inflater, R.layout.dialog_pay_exit, null, false, component);
  }

  @NonNull
  public static DialogPayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent as part of
    // inflation.
    return ViewDataBinding.<DialogPayExitBinding>inflateInternal(inflater, R.layout.dialog_pay_exit, root, attachToRoot, component);
  }

  public static DialogPayExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayExitBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the dialog_pay_exit layout id lets the base bind build the binding type that matches
    // this layout for the given view.
    return (DialogPayExitBinding)bind(component, view, R.layout.dialog_pay_exit);
  }
}
