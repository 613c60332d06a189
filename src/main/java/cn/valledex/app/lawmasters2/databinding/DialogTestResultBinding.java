/*
 * Gives typed access to the background image, title and confirm views of the dialog_test_result
 * layout, and builds an instance either by inflating that layout or by binding a view that is
 * already inflated. Each shorter inflate or bind overload supplies DataBindingUtil's default
 * component and forwards to the overload that accepts one. That overload passes the layout id to
 * ViewDataBinding. The subclass finds the three views and hands them to the protected constructor
 * in the parameter order ivBg, tvConfirm, tvTitle, so the fields are set once.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.dialog_test_result; no variables. */
public abstract class DialogTestResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order rather than the order the views appear in the layout, so the
   * subclass must map each slot to the right argument.
   */
  protected DialogTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, with layout params not
    // resolved against any parent.
    return ViewDataBinding.<DialogTestResultBinding>inflateInternal(inflater, R.layout.dialog_test_result, null, false, component);
  }

  @NonNull
  public static DialogTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is also added to the given parent.
    return ViewDataBinding.<DialogTestResultBinding>inflateInternal(inflater, R.layout.dialog_test_result, root, attachToRoot, component);
  }

  public static DialogTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The dialog_test_result id is passed so the base bind builds the matching binding type for
    // the view.
    return (DialogTestResultBinding)bind(component, view, R.layout.dialog_test_result);
  }
}
