/*
 * Gives typed, final references to every id'd view of the activity_product_pay_success layout,
 * plus the included title bar as a binding of its own, so callers never search the tree by id. A
 * concrete subclass fills all fields through the protected constructor after it has walked the
 * inflated tree. Callers get an instance from the static inflate overloads, which inflate the
 * layout first, or from bind, which wraps a tree already inflated from this layout. Each overload
 * without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(), so both routes end in ViewDataBinding with the same
 * layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityProductPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clCouponInfo;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flProductPrice;

  @NonNull
  public final FrameLayout flTotalPrice;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Typed as ConstraintLayout whatever its id suggests, so only ConstraintLayout APIs apply to it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCouponBtn;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Declared as the project's LoadingStatusView rather than a plain View, so its own methods can
   * be called without a cast.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * Not a View but the binding of the included title bar layout; its views are reached through its
   * own fields and its root through getRoot().
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponOrderNum;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnuse;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUseRule;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * The view arguments follow the field order exactly, and many neighbours share a type, such as
   * the long run of TextViews, so a swapped argument in the subclass call still compiles but wires
   * the wrong widget to a field.
   */
  protected ActivityProductPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clCoupon, ConstraintLayout clCouponInfo,
      ConstraintLayout clInfo, FrameLayout flProductPrice, FrameLayout flTotalPrice,
      FrameLayout frameLayout, ImageView ivBg, ImageView ivCoupon, ImageView ivCouponBg,
      ImageView ivPoster, ConstraintLayout linearLayout, LinearLayout llContent,
      LinearLayout llCouponBtn, LinearLayout llTop, LoadingStatusView loadingView,
      CommonTitleBarLayoutBinding toolBar, TextView tvAddress, TextView tvConfirm,
      TextView tvCouponCoin, TextView tvCouponName, TextView tvCouponOrderNum,
      TextView tvCouponPrice, TextView tvCouponRule, TextView tvDeliverInfo,
      TextView tvExpiredTime, TextView tvGuige, TextView tvName, TextView tvNamePhone,
      TextView tvOrderNum, TextView tvOrderTime, TextView tvPrice, TextView tvProductPrice,
      TextView tvTime, TextView tvTotalPrice, TextView tvUnuse, TextView tvUse, TextView tvUseRule,
      View view, View viewLine) {
    // The base constructor runs first with the root and the observed-field count; the assignments
    // below only store the references handed in and look nothing up.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clCoupon = clCoupon;
    this.clCouponInfo = clCouponInfo;
    this.clInfo = clInfo;
    this.flProductPrice = flProductPrice;
    this.flTotalPrice = flTotalPrice;
    this.frameLayout = frameLayout;
    this.ivBg = ivBg;
    this.ivCoupon = ivCoupon;
    this.ivCouponBg = ivCouponBg;
    this.ivPoster = ivPoster;
    this.linearLayout = linearLayout;
    this.llContent = llContent;
    this.llCouponBtn = llCouponBtn;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvCouponCoin = tvCouponCoin;
    this.tvCouponName = tvCouponName;
    this.tvCouponOrderNum = tvCouponOrderNum;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvExpiredTime = tvExpiredTime;
    this.tvGuige = tvGuige;
    this.tvName = tvName;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnuse = tvUnuse;
    this.tvUse = tvUse;
    this.tvUseRule = tvUseRule;
    this.view = view;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityProductPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's global component, so the result matches the deprecated two-argument
    // form called with that same component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and the caller must place
    // it in a window or parent itself.
    return ViewDataBinding.<ActivityProductPaySuccessBinding>inflateInternal(inflater, R.layout.activity_product_pay_success, null, false, component);
  }

  @NonNull
  public static ActivityProductPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false the parent's layout params are applied but the tree
    // stays detached; with true it is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductPaySuccessBinding>inflateInternal(inflater, R.layout.activity_product_pay_success, root, attachToRoot, component);
  }

  /**
   * For a view tree inflated from this layout without data binding; the default component is
   * supplied as in the inflate overloads.
   */
  public static ActivityProductPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductPaySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base lookup choose the matching concrete binding class; its result is
    // cast to this abstract type.
    return (ActivityProductPaySuccessBinding)bind(component, view, R.layout.activity_product_pay_success);
  }
}
