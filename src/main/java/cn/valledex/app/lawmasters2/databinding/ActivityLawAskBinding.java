/*
 * Declares the handles of the law-ask layout: two ImageViews, two LinearLayouts, a
 * LoadingStatusView, a RecyclerView list, a package title label and the included title bar
 * binding. Instances come from inflating activity_law_ask or binding an existing tree. Each
 * overload without a component adds DataBindingUtil's default component and delegates to a
 * deprecated overload, which gives the layout id to a ViewDataBinding helper. The public final
 * fields are set once, in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/** Binding for layout activity_law_ask: consultation packages under a title bar inside llTop. */
public abstract class ActivityLawAskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTag;

  /**
   * The parent of the title bar according to the class comment; it is exposed as a plain
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is the binding of the included title bar, not a View; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvPackageTitle;

  /**
   * Arguments are stored unchanged, in alphabetical order of field name, so ivBg comes first and
   * tvPackageTitle last; _localFieldCount goes to ViewDataBinding.
   */
  protected ActivityLawAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivTop, LinearLayout llTag, LinearLayout llTop,
      LoadingStatusView loadingView, RecyclerView rvList, CommonTitleBarLayoutBinding toolBar,
      TextView tvPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivTop = ivTop;
    this.llTag = llTag;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.tvPackageTitle = tvPackageTitle;
  }

  @NonNull
  public static ActivityLawAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attachToRoot decides whether the new tree
    // is added to root.
    return ViewDataBinding.<ActivityLawAskBinding>inflateInternal(inflater, R.layout.activity_law_ask, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the tree comes back detached.
    return ViewDataBinding.<ActivityLawAskBinding>inflateInternal(inflater, R.layout.activity_law_ask, null, false, component);
  }

  public static ActivityLawAskBinding bind(@NonNull View view) {
    // Used for a view tree that was already inflated; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawAskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under the activity_law_ask layout id and casts the result to this type.
    return (ActivityLawAskBinding)bind(component, view, R.layout.activity_law_ask);
  }
}
