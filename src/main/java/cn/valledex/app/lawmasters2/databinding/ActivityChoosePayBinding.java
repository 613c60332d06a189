/*
 * Gives typed access to the views of the activity_choose_pay layout: image and text views, several
 * LinearLayouts, a FrameLayout, a WebView and the binding of an included title bar. A subclass
 * locates each view and passes it to the constructor, which stores it in a final field. Every
 * inflate and bind overload reaches the library's inflateInternal or bind with this layout id, and
 * the overloads without a component pass the default one.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public abstract class ActivityChoosePayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvAskType;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. This is why the subclass passes its slot indices out of sequence, starting with slot
   * 10.
   */
  protected ActivityChoosePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDiscount, ImageView ivAli, ImageView ivBg, ImageView ivWx,
      LinearLayout linearLayout, LinearLayout llAli, LinearLayout llTop, LinearLayout llWx,
      CommonTitleBarLayoutBinding toolBar, TextView tvAskType, TextView tvDiscountPrice,
      TextView tvOriPrice, TextView tvPay, TextView tvPrice, TextView tvTime, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDiscount = flDiscount;
    this.ivAli = ivAli;
    this.ivBg = ivBg;
    this.ivWx = ivWx;
    this.linearLayout = linearLayout;
    this.llAli = llAli;
    this.llTop = llTop;
    this.llWx = llWx;
    this.toolBar = toolBar;
    this.tvAskType = tvAskType;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriPrice = tvOriPrice;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and is left without the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePayBinding>inflateInternal(inflater, R.layout.activity_choose_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no parent layout params.
    return ViewDataBinding.<ActivityChoosePayBinding>inflateInternal(inflater, R.layout.activity_choose_pay, null, false, component);
  }

  public static ActivityChoosePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it should be the root of activity_choose_pay, since
    // that layout id selects the binding.
    return (ActivityChoosePayBinding)bind(component, view, R.layout.activity_choose_pay);
  }
}
