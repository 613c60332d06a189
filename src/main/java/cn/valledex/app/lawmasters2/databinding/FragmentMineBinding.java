/*
 * Gives typed, final handles to the sixteen id-bearing views of the fragment_mine layout: a
 * ConstraintLayout, a FrameLayout, an ImageView, six LinearLayouts, a RecyclerView and six
 * TextViews. The four inflate overloads and the two bind overloads all resolve through
 * ViewDataBinding with R.layout.fragment_mine. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The instance returned is the concrete subclass the
 * library builds, and its constructor passes the looked-up views in here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

/**
 * Binding for layout fragment_mine: the user block, the follow/collect/like entries, coins, the
 * function grid and the unpaid-order bar.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUnPayOrder;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCoinDetail;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final TextView tvAskContent;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  /**
   * Parameters run in field-name order, so a subclass must pass each view at its matching
   * position; mixing up two views of the same type still compiles and only shows up at run time.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUnPayOrder, FrameLayout flMsg, ImageView ivAvatar,
      LinearLayout llCoinDetail, LinearLayout llCollect, LinearLayout llFollow,
      LinearLayout llInfo, LinearLayout llLike, LinearLayout llTop, RecyclerView rvFunction,
      TextView tvAskContent, TextView tvCoinNum, TextView tvDesc, TextView tvMsgCount,
      TextView tvName, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnPayOrder = clUnPayOrder;
    this.flMsg = flMsg;
    this.ivAvatar = ivAvatar;
    this.llCoinDetail = llCoinDetail;
    this.llCollect = llCollect;
    this.llFollow = llFollow;
    this.llInfo = llInfo;
    this.llLike = llLike;
    this.llTop = llTop;
    this.rvFunction = rvFunction;
    this.tvAskContent = tvAskContent;
    this.tvCoinNum = tvCoinNum;
    this.tvDesc = tvDesc;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvPay = tvPay;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned detached: no parent is given, so root layout attributes are not applied until the
    // caller attaches the view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the container only supplies layout parameters; with true the
    // inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_mine, since the lookup is keyed by that layout
    // id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
