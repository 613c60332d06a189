/*
 * Gives typed, final references to the views of the product detail layout and offers static entry
 * points that either inflate that layout or attach to an already-inflated view. Every entry point
 * ends in ViewDataBinding, which builds the concrete subclass; that subclass supplies the views in
 * the exact order of this class's constructor parameters. The title bar is held as its own binding
 * object rather than as a View.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;
import com.youth.banner.Banner;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * toolBar is the binding of the included title bar layout, not a view. Its views are reached
   * through its own fields or getRoot().
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvBannerNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnableNum;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuanyifang;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTip;

  /**
   * The subclass passes its views in exactly this parameter order, so adding or reordering a
   * parameter means changing every caller's argument list to match.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llContent, LoadingStatusView loadingView,
      CommonTitleBarLayoutBinding toolBar, TextView tvBannerNum, TextView tvConfirm,
      TextView tvEnableNum, TextView tvExpired, TextView tvLeftNum, TextView tvName,
      TextView tvNotice, TextView tvNum, TextView tvPrice, TextView tvQuanyifang, TextView tvRule,
      TextView tvTip) {
    // _localFieldCount sets how many observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.toolBar = toolBar;
    this.tvBannerNum = tvBannerNum;
    this.tvConfirm = tvConfirm;
    this.tvEnableNum = tvEnableNum;
    this.tvExpired = tvExpired;
    this.tvLeftNum = tvLeftNum;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvQuanyifang = tvQuanyifang;
    this.tvRule = tvRule;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The component comes from DataBindingUtil's default, which is the one set app-wide, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated standalone, so
    // parent-specific layout params on the root element are not applied until a caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // This is for a view that was already inflated from activity_product_detail, for example one
    // set by an activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_product_detail. A view from another
    // layout yields a different binding type or none.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
