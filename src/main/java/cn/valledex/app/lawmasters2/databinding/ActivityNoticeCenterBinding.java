/*
 * Supplies static helpers that inflate or bind activity_notice_center, and a constructor that
 * stores the references a subclass resolves. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to a deprecated overload, which passes the
 * layout id to ViewDataBinding.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/**
 * Binding for layout activity_notice_center: the title bar, the list and its loading view.
 */
public abstract class ActivityNoticeCenterBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding rather than a View; the title bar's own views are reached through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  /**
   * Parameters follow field-name order, so the implementation passes slots 3, 2 and 1 in that
   * order.
   */
  protected ActivityNoticeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusView loadingView, RecyclerView recyclerView, CommonTitleBarLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached.
    return ViewDataBinding.<ActivityNoticeCenterBinding>inflateInternal(inflater, R.layout.activity_notice_center, null, false, component);
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeCenterBinding>inflateInternal(inflater, R.layout.activity_notice_center, root, attachToRoot, component);
  }

  public static ActivityNoticeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_notice_center binding.
    return (ActivityNoticeCenterBinding)bind(component, view, R.layout.activity_notice_center);
  }
}
