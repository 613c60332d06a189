/*
 * Holds typed references to the acitivity_about layout's views and lets callers get one either by
 * inflating that layout or by binding a view already inflated from it. Each inflate and bind
 * overload without a component forwards to its component-taking twin with DataBindingUtil's
 * default component. Those twins hand the layout id R.layout.acitivity_about to ViewDataBinding,
 * so what comes back is the concrete AcitivityAboutBindingImpl. The constructor only stores the
 * views it is given; finding them in the tree is the subclass's job.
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

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/** Binding for layout acitivity_about: title bar, version label and update check. */
public abstract class AcitivityAboutBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title bar layout, not a View, and the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receives views that the subclass has already located in the tree; _localFieldCount goes
   * straight to ViewDataBinding and sizes its table of observed fields.
   */
  protected AcitivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarLayoutBinding toolBar, TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static AcitivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivityAboutBinding>inflateInternal(inflater, R.layout.acitivity_about, root, attachToRoot, component);
  }

  @NonNull
  public static AcitivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcitivityAboutBinding>inflateInternal(inflater, R.layout.acitivity_about, null, false, component);
  }

  public static AcitivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcitivityAboutBinding)bind(component, view, R.layout.acitivity_about);
  }
}
