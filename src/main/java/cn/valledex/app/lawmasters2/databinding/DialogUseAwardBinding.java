/*
 * Gives typed access to the code, contact and copy text views of the dialog_use_award layout, and
 * builds an instance either by inflating that layout or by binding a view that is already
 * inflated. Each shorter inflate or bind overload fills in DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload hands the layout id to ViewDataBinding.
 * The subclass locates the three views and passes them to the protected constructor in the order
 * tvCode, tvContact, tvCopy, so the fields are assigned once.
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

/** Views with ids in R.layout.dialog_use_award; no variables. */
public abstract class DialogUseAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopy;

  /**
   * Parameters follow the field order, not the order the views appear in the tree, so callers must
   * pass each view in the matching position.
   */
  protected DialogUseAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCode, TextView tvContact, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvContact = tvContact;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public static DialogUseAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUseAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give back a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<DialogUseAwardBinding>inflateInternal(inflater, R.layout.dialog_use_award, null, false, component);
  }

  @NonNull
  public static DialogUseAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUseAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent during inflation.
    return ViewDataBinding.<DialogUseAwardBinding>inflateInternal(inflater, R.layout.dialog_use_award, root, attachToRoot, component);
  }

  public static DialogUseAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUseAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the dialog_use_award id lets the base bind create the binding that matches this
    // view's layout.
    return (DialogUseAwardBinding)bind(component, view, R.layout.dialog_use_award);
  }
}
