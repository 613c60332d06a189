/*
 * Holds the lawyer detail screen's back button view, and provides static entry points that inflate
 * activity_lawyer_detail or bind an existing view. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart
 * calls inflateInternal or bind with this layout id.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/** Binding for layout activity_lawyer_detail: only the back button. */
public abstract class ActivityLawyerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Called by the concrete binding with the view it located. The parent constructor runs before
   * the field is set.
   */
  protected ActivityLawyerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityLawyerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawyerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityLawyerDetailBinding>inflateInternal(inflater, R.layout.activity_lawyer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawyerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflation without a parent, so no container layout params are applied.
    return ViewDataBinding.<ActivityLawyerDetailBinding>inflateInternal(inflater, R.layout.activity_lawyer_detail, null, false, component);
  }

  public static ActivityLawyerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawyerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout is activity_lawyer_detail.
    return (ActivityLawyerDetailBinding)bind(component, view, R.layout.activity_lawyer_detail);
  }
}
