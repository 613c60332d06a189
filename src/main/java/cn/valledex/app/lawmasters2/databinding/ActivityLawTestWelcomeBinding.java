/*
 * Exposes the welcome page's five views as final fields, and offers static ways to inflate the
 * activity_law_test_welcome layout or to bind a view that is already inflated. Every inflate and
 * bind variant ends in ViewDataBinding's inflateInternal or bind with this layout id. The variants
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 * ActivityLawTestWelcomeBindingImpl supplies the views through the protected constructor.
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

/** Binding for layout activity_law_test_welcome: quiz welcome page without a title bar. */
public abstract class ActivityLawTestWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvStart;

  /**
   * _localFieldCount sizes the parent's table of observed fields. The view arguments are stored
   * exactly as given.
   */
  protected ActivityLawTestWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTop, ImageView ivBack, ImageView ivBg, TextView tvActivityRule,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.tvActivityRule = tvActivityRule;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityLawTestWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawTestWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityLawTestWelcomeBinding>inflateInternal(inflater, R.layout.activity_law_test_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawTestWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawTestWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so no container layout params are applied to the root
    // view.
    return ViewDataBinding.<ActivityLawTestWelcomeBinding>inflateInternal(inflater, R.layout.activity_law_test_welcome, null, false, component);
  }

  public static ActivityLawTestWelcomeBinding bind(@NonNull View view) {
    // Uses the default component. The view must already have been inflated from
    // activity_law_test_welcome.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawTestWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class by layout id, so the cast holds only for this layout.
    return (ActivityLawTestWelcomeBinding)bind(component, view, R.layout.activity_law_test_welcome);
  }
}
