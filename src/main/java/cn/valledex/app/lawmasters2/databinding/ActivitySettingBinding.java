/*
 * Holds typed references to the views of the settings layout: the rows, the switch, three text
 * views and the included title bar. Each field is set once in the constructor and never
 * reassigned. Callers get an instance from the static inflate or bind factories. Each factory
 * resolves the activity_setting layout through ViewDataBinding, and the concrete subclass supplies
 * the actual views.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * This is the binding object of the included title bar layout, not a plain view, so the bar's
   * own views are reached through it.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhone;

  /**
   * Stores each reference exactly as given. _localFieldCount goes to the base class, which uses it
   * to size its table of observed fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAbout, LinearLayout llAccount, LinearLayout llInfo, LinearLayout llNotice,
      LinearLayout llPrivacy, LinearLayout llService, LinearLayout llSignOut,
      SwitchCompat switchCompat, CommonTitleBarLayoutBinding toolBar, TextView tvLoginOut,
      TextView tvNotice, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAbout = llAbout;
    this.llAccount = llAccount;
    this.llInfo = llInfo;
    this.llNotice = llNotice;
    this.llPrivacy = llPrivacy;
    this.llService = llService;
    this.llSignOut = llSignOut;
    this.switchCompat = switchCompat;
    this.toolBar = toolBar;
    this.tvLoginOut = tvLoginOut;
    this.tvNotice = tvNotice;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that supplies the default binding component from DataBindingUtil and no parent
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is not attached anywhere, so
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same inflation with an explicit parent. When attachToRoot is true, the new root view is
    // added to that parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view is expected to be the root of
    // activity_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type for the
    // given layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
