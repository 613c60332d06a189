/*
 * Exposes the login screen's two input fields, its image views and its text views as final fields,
 * and provides static inflate and bind entry points for activity_login. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated form, which hands this
 * layout id to inflateInternal or bind. No title bar is included, so every field is a plain view
 * handed in by the concrete binding.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSend;

  /**
   * The subclass passes views in this parameter order, which differs from their slot order.
   * Swapping two arguments of the same type would still compile, but would bind the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, ImageView ivBack, ImageView ivBg, ImageView ivQQ,
      ImageView ivSelect, ImageView ivWx, TextView tvLogin, TextView tvPrivacy, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivQQ = ivQQ;
    this.ivSelect = ivSelect;
    this.ivWx = ivWx;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is inflated without container layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by layout id, so the cast holds only for activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
