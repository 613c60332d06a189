/*
 * Gives typed, final handles to the nine id-bearing views of the user_detail_layout layout: a
 * FlowLayout, three ImageViews and five TextViews. Every inflate and bind overload resolves
 * through ViewDataBinding with R.layout.user_detail_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

import cc.ibooker.zflowlayoutlib.FlowLayout;

/** Views with ids in R.layout.user_detail_layout; no variables. */
public abstract class UserDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsNum;

  /**
   * Parameters are in field-name order; the three ImageViews and the five TextViews share types,
   * so a swapped argument compiles and only misplaces a view at run time.
   */
  protected UserDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView ivAvatar, ImageView ivBack, ImageView ivVip, TextView tvDesc,
      TextView tvFollow, TextView tvLikeNum, TextView tvName, TextView tvNewsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvNewsNum = tvNewsNum;
  }

  @NonNull
  public static UserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: with no parent, root layout attributes are not applied until the
    // caller attaches it.
    return ViewDataBinding.<UserDetailLayoutBinding>inflateInternal(inflater, R.layout.user_detail_layout, null, false, component);
  }

  @NonNull
  public static UserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<UserDetailLayoutBinding>inflateInternal(inflater, R.layout.user_detail_layout, root, attachToRoot, component);
  }

  public static UserDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from user_detail_layout, since the lookup is keyed by that
    // layout id.
    return (UserDetailLayoutBinding)bind(component, view, R.layout.user_detail_layout);
  }
}
