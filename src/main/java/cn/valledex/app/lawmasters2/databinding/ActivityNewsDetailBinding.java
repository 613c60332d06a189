/*
 * Exposes the views of the activity_news_detail layout as public final fields: eighteen views,
 * from the web view and refresh container to the like, collect, share and more controls with their
 * counters, plus the included title bar's binding. The subclass locates these views through
 * mapBindings and passes them to the constructor, which stores each one once. The static inflate
 * and bind helpers build that subclass from the layout id, using DataBindingUtil's default
 * component unless one is given.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llShare;

  /**
   * An app widget held by reference only; nothing in this class calls it.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A binding for the included title bar rather than a View; the implementation registers it as a
   * contained binding.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  /**
   * The WebView is handed over as inflated, and no settings or content are applied to it here.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters run in field-name order, not layout order, so the subclass casts slots to match:
   * ivCollect comes from slot 16 and ivLike from slot 13.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUser, ImageView ivAvatar, ImageView ivCollect, ImageView ivLike,
      ImageView ivVip, LinearLayout llCollect, LinearLayout llContent, LinearLayout llLike,
      LinearLayout llMore, LinearLayout llShare, LoadingStatusView loadingView,
      SmartRefreshLayout smartRefreshLayout, CommonTitleBarLayoutBinding toolBar,
      TextView tvCollectNum, TextView tvDesc, TextView tvFollow, TextView tvLikeNum,
      TextView tvName, WebView webView) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.llCollect = llCollect;
    this.llContent = llContent;
    this.llLike = llLike;
    this.llMore = llMore;
    this.llShare = llShare;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolBar = toolBar;
    this.tvCollectNum = tvCollectNum;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the root unattached, and the component argument
    // replaces the default one.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_news_detail binding.
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
