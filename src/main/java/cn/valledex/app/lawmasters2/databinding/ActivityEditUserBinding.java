/*
 * Declares the view handles of the edit-user layout and the static ways to obtain them: inflate a
 * new view tree, or bind a tree that already exists. Every path ends in a ViewDataBinding helper
 * given R.layout.activity_edit_user. The non-deprecated overloads only add DataBindingUtil's
 * default component and delegate to the deprecated ones. A subclass fills the public final fields
 * once, in the constructor, and they never change afterwards.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/** Binding for layout activity_edit_user: avatar, nickname and sex rows under a title bar inside llTop. */
public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This is the binding of the included title bar, not a View; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvGander;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The remaining
   * arguments are stored unchanged, in alphabetical order of field name.
   */
  protected ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatar, ImageView ivAvatar, LinearLayout llNickname, LinearLayout llSex,
      LinearLayout llTop, CommonTitleBarLayoutBinding toolBar, TextView tvGander,
      TextView tvNickname, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.llNickname = llNickname;
    this.llSex = llSex;
    this.llTop = llTop;
    this.toolBar = toolBar;
    this.tvGander = tvGander;
    this.tvNickname = tvNickname;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attachToRoot decides whether the new tree
    // is added to root.
    return ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the tree comes back detached.
    return ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, null, false, component);
  }

  public static ActivityEditUserBinding bind(@NonNull View view) {
    // Used for a view tree that was already inflated; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout id and casts it to this type.
    return (ActivityEditUserBinding)bind(component, view, R.layout.activity_edit_user);
  }
}
