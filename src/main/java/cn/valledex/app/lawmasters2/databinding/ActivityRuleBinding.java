/*
 * Exposes the included title bar binding and one TextView of the activity_rule layout as final
 * fields set by a subclass constructor. The inflate overloads create and bind the layout, and bind
 * wraps a tree already inflated from it. The variants without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityRuleBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvContent;

  /**
   * toolBar comes before tvContent; the subclass passes slots 1 and 2 in that order.
   */
  protected ActivityRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarLayoutBinding toolBar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must attach it.
    return ViewDataBinding.<ActivityRuleBinding>inflateInternal(inflater, R.layout.activity_rule, null, false, component);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRuleBinding>inflateInternal(inflater, R.layout.activity_rule, root, attachToRoot, component);
  }

  public static ActivityRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_rule; the result is cast to this
    // abstract type.
    return (ActivityRuleBinding)bind(component, view, R.layout.activity_rule);
  }
}
