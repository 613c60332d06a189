/*
 * Gives typed access to ten views of R.layout.dialog_app_update through public final fields set
 * once by a subclass constructor: two FrameLayouts, an ImageView, two LinearLayouts and five
 * TextViews. Static inflate overloads create a new hierarchy from that layout, and bind overloads
 * wrap one already inflated. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart, and those call ViewDataBinding's
 * inflateInternal or bind with this layout id.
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

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.dialog_app_update; no variables. */
public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * llHintUpdate and llUpdating are separate containers in the same layout; the binding only holds
   * them and sets no visibility itself.
   */
  @NonNull
  public final LinearLayout llHintUpdate;

  @NonNull
  public final LinearLayout llUpdating;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Ten views arrive in alphabetical field order; the subclass supplies them from the mapped slots
   * in that same order.
   */
  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flProgress, FrameLayout frameLayout, ImageView imageView,
      LinearLayout llHintUpdate, LinearLayout llUpdating, TextView tvClose, TextView tvDesc,
      TextView tvProgress, TextView tvTitle, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgress = flProgress;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.llHintUpdate = llHintUpdate;
    this.llUpdating = llUpdating;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the hierarchy is returned detached, leaving attachment to the caller.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from ViewDataBinding, which is valid only for a view inflated from
    // dialog_app_update.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}
