/*
 * Holds typed references to the views of the activity_order_detail layout: three FrameLayouts,
 * three ImageViews, two LinearLayouts, a RecyclerView, a NestedScrollView, a loading view,
 * fourteen TextViews and the included title bar's binding. A subclass resolves the views and
 * passes them to the constructor, which stores each in a public final field. The class declares no
 * variables, so callers fill the views directly. Static inflate and bind helpers create that
 * subclass from the layout id, using DataBindingUtil's default component unless one is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final FrameLayout flPhoneTime;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLawReply;

  @NonNull
  public final LinearLayout llTop;

  /**
   * An app widget kept by reference only; this class calls nothing on it.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds only the reference; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * The included title bar's binding rather than a View.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLawyerContent;

  @NonNull
  public final TextView tvLawyerDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPhoneTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flConfirm, FrameLayout flDiscount, FrameLayout flPhoneTime, ImageView ivAvatar,
      ImageView ivBg, ImageView ivVip, LinearLayout llLawReply, LinearLayout llTop,
      LoadingStatusView loadingView, NestedScrollView nestedScrollView, RecyclerView rvImage,
      CommonTitleBarLayoutBinding toolBar, TextView tvCancelOrder, TextView tvConfirm,
      TextView tvContent, TextView tvDesc, TextView tvDiscount, TextView tvLawyerContent,
      TextView tvLawyerDesc, TextView tvName, TextView tvOrderNum, TextView tvOrderTime,
      TextView tvOriginPrice, TextView tvPhoneTime, TextView tvPrice, TextView tvTitle) {
    // _localFieldCount is passed through untouched, and the subclass chooses its value.
    super(_bindingComponent, _root, _localFieldCount);
    this.flConfirm = flConfirm;
    this.flDiscount = flDiscount;
    this.flPhoneTime = flPhoneTime;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivVip = ivVip;
    this.llLawReply = llLawReply;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.rvImage = rvImage;
    this.toolBar = toolBar;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvLawyerContent = tvLawyerContent;
    this.tvLawyerDesc = tvLawyerDesc;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPhoneTime = tvPhoneTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_detail and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // view must be the root of an activity_order_detail binding for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id, then casts it to this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
