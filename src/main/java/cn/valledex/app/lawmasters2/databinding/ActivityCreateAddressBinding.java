/*
 * Gives typed access to the views of the activity_create_address layout: three EditText inputs, an
 * ImageView, a LinearLayout, two TextViews and the binding of an included title bar. Each view
 * arrives already located through the constructor and is kept in a final field. Every static
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id.
 * Overloads without a component argument supply the default one.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityCreateAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters come in the alphabetical order of the field names, so a subclass must pass its
   * views in that same order. _localFieldCount is the number of observable slots the base class
   * reserves.
   */
  protected ActivityCreateAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDetail, EditText etName, EditText etPhone, ImageView ivSwitch,
      LinearLayout llLocation, CommonTitleBarLayoutBinding toolBar, TextView tvLocation,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivSwitch = ivSwitch;
    this.llLocation = llLocation;
    this.toolBar = toolBar;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only its layout params and the inflated view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAddressBinding>inflateInternal(inflater, R.layout.activity_create_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the view comes back detached without parent
    // layout params.
    return ViewDataBinding.<ActivityCreateAddressBinding>inflateInternal(inflater, R.layout.activity_create_address, null, false, component);
  }

  public static ActivityCreateAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which should be the root of activity_create_address, instead of
    // inflating a new one.
    return (ActivityCreateAddressBinding)bind(component, view, R.layout.activity_create_address);
  }
}
