/*
 * Holds typed references to the activity_mine_order tab strip, pager and included title bar, and
 * offers static inflate and bind helpers that build the binding from the layout id. A subclass
 * finds the views and passes them to the constructor, which only stores them. Helpers called
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMineOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a nested binding for the included title bar rather than a View, and the title bar's
   * views are reached through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments come in field-name order, so the subclass passes slot 2 for tabLayout, slot 1 for
   * toolBar and slot 3 for viewPager.
   */
  protected ActivityMineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CommonTitleBarLayoutBinding toolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineOrderBinding>inflateInternal(inflater, R.layout.activity_mine_order, null, false, component);
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineOrderBinding>inflateInternal(inflater, R.layout.activity_mine_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (ActivityMineOrderBinding)bind(component, view, R.layout.activity_mine_order);
  }
}
