/*
 * Gives typed, final references to the search screen's views: the input field, back and cancel
 * controls, the hot list and the result container. Static factories inflate activity_search or
 * attach to an existing view through ViewDataBinding, which creates the concrete subclass. That
 * subclass passes the six views in this constructor's order.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvCancel;

  /**
   * The views arrive positionally, so reordering these parameters breaks the subclass call unless
   * it changes too.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FrameLayout flResult, ImageView ivBack, LinearLayout llHot,
      RecyclerView rvHot, TextView tvCancel) {
    // _localFieldCount is the number of observable slots. The subclass passes 0, because this
    // layout has no includes or variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.llHot = llHot;
    this.rvHot = rvHot;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and left unattached, so the root's layout params
    // apply only once a caller adds the view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag are kept, and only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    // This attaches to a view already inflated from activity_search, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
