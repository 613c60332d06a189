/*
 * Declares the handles of the web-view screen layout: a back ImageView, a title TextView and a
 * FrameLayout container. Instances come from inflating activity_h5_webview or binding an existing
 * tree. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give the layout id to ViewDataBinding helpers.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/** Binding for layout activity_h5_webview: own back button and title over the web view container. */
public abstract class ActivityH5WebviewBinding extends ViewDataBinding {
  /**
   * A plain FrameLayout; its children are not bound through this class.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored unchanged, in alphabetical order of field name; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ActivityH5WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attachToRoot decides whether the new tree
    // is added to root.
    return ViewDataBinding.<ActivityH5WebviewBinding>inflateInternal(inflater, R.layout.activity_h5_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the tree comes back detached.
    return ViewDataBinding.<ActivityH5WebviewBinding>inflateInternal(inflater, R.layout.activity_h5_webview, null, false, component);
  }

  public static ActivityH5WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under the activity_h5_webview layout id and casts the result.
    return (ActivityH5WebviewBinding)bind(component, view, R.layout.activity_h5_webview);
  }
}
