/*
 * Gives typed access to the views of the activity_choose_area layout: three RecyclerView lists and
 * the binding of an included title bar. Each inflate and bind overload ends in the library's
 * inflateInternal or bind with this layout id. The shorter overloads just fill in the default
 * component first.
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

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityChooseAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  /**
   * Receives views that a subclass has already located; _localFieldCount is the number of
   * observable slots the base class reserves.
   */
  protected ActivityChooseAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvArea, RecyclerView rvCity, RecyclerView rvProvince,
      CommonTitleBarLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvArea = rvArea;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseAreaBinding>inflateInternal(inflater, R.layout.activity_choose_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<ActivityChooseAreaBinding>inflateInternal(inflater, R.layout.activity_choose_area, null, false, component);
  }

  public static ActivityChooseAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating one; the view is expected to be
    // the root of activity_choose_area.
    return (ActivityChooseAreaBinding)bind(component, view, R.layout.activity_choose_area);
  }
}
