/*
 * Exposes the list screen's container, the ask bar with its two text views, and the included title
 * bar binding. It also offers static inflate and bind entry points for the activity_list layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated form, which calls inflateInternal or bind with this layout id. The concrete
 * binding supplies every field through the protected constructor.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llAsk;

  /**
   * The binding of the included common_title_bar_layout, not a View. Its root view sits inside
   * this layout.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvImageAsk;

  @NonNull
  public final TextView tvPhoneAsk;

  /**
   * _localFieldCount sizes the observed-field table. ActivityListBindingImpl passes 1 here, for
   * the title bar.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llAsk, CommonTitleBarLayoutBinding toolBar,
      TextView tvImageAsk, TextView tvPhoneAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llAsk = llAsk;
    this.toolBar = toolBar;
    this.tvImageAsk = tvImageAsk;
    this.tvPhoneAsk = tvPhoneAsk;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so container layout params are not applied to the root.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_list.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
