/*
 * Gives typed, final references to the views of the product pay layout, covering the address,
 * product, coupon and total price sections. Static factories either inflate activity_product_pay
 * or attach to an existing view. All of them go through ViewDataBinding, which creates the
 * concrete subclass that passes the views in this constructor's order. The title bar comes in as a
 * nested binding instead of a View.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityProductPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clCouponInfo;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llAddAddress;

  /**
   * llTop is the container that holds the included title bar.
   */
  @NonNull
  public final LinearLayout llTop;

  /**
   * This is the include's own binding object; its views are reached through its fields or
   * getRoot().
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
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUseRule;

  /**
   * The subclass supplies all 23 views positionally in this order, so the signature and its caller
   * must change together.
   */
  protected ActivityProductPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clCoupon, ConstraintLayout clCouponInfo,
      ConstraintLayout clProductInfo, ImageView ivBg, ImageView ivCoupon, ImageView ivCouponBg,
      ImageView ivPoster, LinearLayout llAddAddress, LinearLayout llTop,
      CommonTitleBarLayoutBinding toolBar, TextView tvAddress, TextView tvConfirm,
      TextView tvCouponCoin, TextView tvCouponName, TextView tvCouponPrice, TextView tvCouponRule,
      TextView tvExpiredTime, TextView tvName, TextView tvNamePhone, TextView tvPrice,
      TextView tvTotalPrice, TextView tvUseRule) {
    // _localFieldCount sets how many observable slots the base class watches, one per observed
    // child or variable.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clCoupon = clCoupon;
    this.clCouponInfo = clCouponInfo;
    this.clProductInfo = clProductInfo;
    this.ivBg = ivBg;
    this.ivCoupon = ivCoupon;
    this.ivCouponBg = ivCouponBg;
    this.ivPoster = ivPoster;
    this.llAddAddress = llAddAddress;
    this.llTop = llTop;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvCouponCoin = tvCouponCoin;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvExpiredTime = tvExpiredTime;
    this.tvName = tvName;
    this.tvNamePhone = tvNamePhone;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUseRule = tvUseRule;
  }

  @NonNull
  public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the result is a standalone view tree whose root layout params
    // wait for whoever adds it.
    return ViewDataBinding.<ActivityProductPayBinding>inflateInternal(inflater, R.layout.activity_product_pay, null, false, component);
  }

  @NonNull
  public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag are kept, and only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. Otherwise root only informs its
    // layout params.
    return ViewDataBinding.<ActivityProductPayBinding>inflateInternal(inflater, R.layout.activity_product_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductPayBinding bind(@NonNull View view) {
    // This attaches to a view already inflated from activity_product_pay, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which relies on the view having been inflated from
    // R.layout.activity_product_pay.
    return (ActivityProductPayBinding)bind(component, view, R.layout.activity_product_pay);
  }
}
