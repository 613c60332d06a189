/*
 * Gives typed entry points that inflate or bind the activity_mine_detail_info layout; that layout
 * exposes no views by id, so the class holds no fields. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes the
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

import cn.valledex.app.lawmasters2.R;

public abstract class ActivityMineDetailInfoBinding extends ViewDataBinding {
  protected ActivityMineDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMineDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false mean the inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineDetailInfoBinding>inflateInternal(inflater, R.layout.activity_mine_detail_info, null, false, component);
  }

  @NonNull
  public static ActivityMineDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineDetailInfoBinding>inflateInternal(inflater, R.layout.activity_mine_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout's binding.
    return (ActivityMineDetailInfoBinding)bind(component, view, R.layout.activity_mine_detail_info);
  }
}
