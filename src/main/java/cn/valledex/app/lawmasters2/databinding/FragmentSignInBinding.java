/*
 * Gives typed, final handles to the four id-bearing views of the fragment_sign_in layout,
 * including the app's own LoadingStatusView. All inflate and bind overloads resolve through
 * ViewDataBinding with R.layout.fragment_sign_in, and they take
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

/** Views with ids in R.layout.fragment_sign_in; no variables. */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is field-name order; the subclass passes flContainer, flTop, loadingView and
   * tvTitle in that order.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, FrameLayout flTop, LoadingStatusView loadingView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flTop = flTop;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the view returned is not attached, and its root layout attributes are
    // not applied until the caller adds it.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_sign_in, since the lookup is keyed by that layout id.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
