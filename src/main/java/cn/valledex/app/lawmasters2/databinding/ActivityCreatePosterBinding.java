/*
 * Holds typed references to the activity_create_poster views: a ConstraintLayout, three images,
 * four LinearLayouts, a loading-state view and two text labels, with no included layout. Callers
 * get one by inflating the layout or by binding a view already inflated from it. The overloads
 * without a component supply DataBindingUtil's default, and the others hand
 * R.layout.activity_create_poster to ViewDataBinding, which returns the concrete implementation.
 * The constructor just stores views found by the subclass.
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
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

/** Binding for layout activity_create_poster: invitation poster and share actions. */
public abstract class ActivityCreatePosterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxCircle;

  /**
   * This is a loading-state view from this app's widget package, not a framework view.
   */
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical field order; _localFieldCount sizes ViewDataBinding's
   * observed-field table and is zero for this layout's implementation.
   */
  protected ActivityCreatePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPoster, ImageView ivBack, ImageView ivPoster, ImageView ivQrcode,
      LinearLayout llSave, LinearLayout llShare, LinearLayout llWx, LinearLayout llWxCircle,
      LoadingStatusView loadingView, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPoster = clPoster;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
    this.loadingView = loadingView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCreatePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated component-taking form. The three-argument inflate calls it with the
   * default component, and attachToRoot true adds the tree to root.
   */
  @NonNull
  @Deprecated
  public static ActivityCreatePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePosterBinding>inflateInternal(inflater, R.layout.activity_create_poster, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached.
   */
  @NonNull
  public static ActivityCreatePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreatePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePosterBinding>inflateInternal(inflater, R.layout.activity_create_poster, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the layout id tells the mapper which binding to build.
   */
  public static ActivityCreatePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreatePosterBinding)bind(component, view, R.layout.activity_create_poster);
  }
}
