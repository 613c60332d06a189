/*
 * Holds typed references to the sixteen views of the home_top_layout layout: a Banner, a CardView,
 * two RecyclerView lists, a LoadingStatusView, a LinearLayout, and several image and text views.
 * It also provides the static ways to create or attach such a binding. The inflate overloads
 * inflate R.layout.home_top_layout through ViewDataBinding.inflateInternal, while bind wraps a
 * view already inflated from that layout. The short forms supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms, which take an explicit
 * component. Fields are final and are set once by the protected constructor, which only a concrete
 * subclass can call.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.youth.banner.Banner;

public abstract class HomeTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLawStoryBg;

  @NonNull
  public final ImageView ivLawTestBg;

  @NonNull
  public final ImageView ivPkBg;

  @NonNull
  public final LinearLayout llTop;

  /**
   * LoadingStatusView is an app widget whose behaviour lives outside this binding; this field only
   * gives access to it.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLawStory;

  @NonNull
  public final TextView tvLawStoryNum;

  @NonNull
  public final TextView tvLawTest;

  @NonNull
  public final TextView tvLawTestNum;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvPkNum;

  /**
   * Parameters follow the field names in alphabetical order, not their order on screen, so a
   * subclass must match them by position: banner comes first and tvPkNum last.
   */
  protected HomeTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CardView cardView, ImageView ivLawStoryBg, ImageView ivLawTestBg,
      ImageView ivPkBg, LinearLayout llTop, LoadingStatusView loadingView,
      RecyclerView rvFunction, RecyclerView rvTag, TextView textView, TextView tvLawStory,
      TextView tvLawStoryNum, TextView tvLawTest, TextView tvLawTestNum, TextView tvPk,
      TextView tvPkNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cardView = cardView;
    this.ivLawStoryBg = ivLawStoryBg;
    this.ivLawTestBg = ivLawTestBg;
    this.ivPkBg = ivPkBg;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.rvFunction = rvFunction;
    this.rvTag = rvTag;
    this.textView = textView;
    this.tvLawStory = tvLawStory;
    this.tvLawStoryNum = tvLawStoryNum;
    this.tvLawTest = tvLawTest;
    this.tvLawTestNum = tvLawTestNum;
    this.tvPk = tvPk;
    this.tvPkNum = tvPkNum;
  }

  @NonNull
  public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot follow the usual
    // LayoutInflater rules, where true with a non-null root adds the new tree to root.
    return ViewDataBinding.<HomeTopLayoutBinding>inflateInternal(inflater, R.layout.home_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned views are detached and have no layout parameters taken from a
    // parent.
    return ViewDataBinding.<HomeTopLayoutBinding>inflateInternal(inflater, R.layout.home_top_layout, null, false, component);
  }

  public static HomeTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is whatever the library created for this layout id, cast to this type;
    // view should be the root of a home_top_layout inflation.
    return (HomeTopLayoutBinding)bind(component, view, R.layout.home_top_layout);
  }
}
