/*
 * Holds final references to the tab strip, the view pager and the included title bar binding of
 * the activity_product_payed layout, all set by a subclass through the protected constructor. The
 * inflate overloads create the tree from the layout and bind it, while bind wraps a tree already
 * inflated from it. Each overload without a component argument forwards to its deprecated
 * counterpart with DataBindingUtil.getDefaultComponent().
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.valledex.app.lawmasters2.R;

import com.google.android.material.tabs.TabLayout;
import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityProductPayedBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A binding rather than a view; the title bar's root and views are reached through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive as tabLayout, toolBar, viewPager, and the subclass call must keep that order.
   */
  protected ActivityProductPayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, CommonTitleBarLayoutBinding toolBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityProductPayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductPayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to place.
    return ViewDataBinding.<ActivityProductPayedBinding>inflateInternal(inflater, R.layout.activity_product_payed, null, false, component);
  }

  @NonNull
  public static ActivityProductPayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductPayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductPayedBinding>inflateInternal(inflater, R.layout.activity_product_payed, root, attachToRoot, component);
  }

  public static ActivityProductPayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductPayedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_product_payed; the layout id lets
    // the base lookup pick the concrete class.
    return (ActivityProductPayedBinding)bind(component, view, R.layout.activity_product_payed);
  }
}
