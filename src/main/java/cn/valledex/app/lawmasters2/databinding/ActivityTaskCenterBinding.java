/*
 * Gives typed access to the task center layout: a recycler view, a loading status view and the
 * included title bar binding. The references are fixed at construction. The static inflate and
 * bind factories resolve activity_task_center through ViewDataBinding, and the shorter overloads
 * supply the default binding component.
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

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding object of the included title bar, not a view, so its root and child views
   * are reached through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  /**
   * Stores each reference once. _localFieldCount goes up to the base class unchanged.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusView loadingView, RecyclerView recyclerView,
      CommonTitleBarLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, for the caller to place.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the root is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base class returns for this layout id.
    return (ActivityTaskCenterBinding)bind(component, view, R.layout.activity_task_center);
  }
}
