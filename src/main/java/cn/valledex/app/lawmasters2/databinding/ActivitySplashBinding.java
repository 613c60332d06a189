/*
 * Exposes the views of the splash layout as typed final fields: a banner and its frame, three
 * image views, a text view and a stub. The stub is held as a ViewStubProxy because its content
 * exists only after it has been inflated. Instances come from the static inflate and bind
 * factories, each resolving the activity_splash layout through ViewDataBinding.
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
import androidx.databinding.ViewStubProxy;

import cn.valledex.app.lawmasters2.R;

import com.youth.banner.Banner;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSlogan;

  /**
   * Wraps a ViewStub. The stub's inflated view and binding are available only after the stub has
   * been inflated.
   */
  @NonNull
  public final ViewStubProxy serviceLayout;

  @NonNull
  public final TextView tvJump;

  /**
   * Assigns each reference once and passes _localFieldCount up to the base class unchanged.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout flBanner, ImageView ivBg, ImageView ivLogo, ImageView ivSlogan,
      ViewStubProxy serviceLayout, TextView tvJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBanner = flBanner;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivSlogan = ivSlogan;
    this.serviceLayout = serviceLayout;
    this.tvJump = tvJump;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the root is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    // Uses the default binding component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for activity_splash to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
