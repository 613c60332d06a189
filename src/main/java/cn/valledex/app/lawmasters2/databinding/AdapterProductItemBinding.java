/*
 * Exposes the container, poster image and three text views of R.layout.adapter_product_item as
 * public final fields that a subclass constructor fills once. Static inflate overloads create a
 * fresh hierarchy from that layout, and bind overloads wrap one already inflated. Each overload
 * without a component argument hands DataBindingUtil's default component to its deprecated twin,
 * which calls ViewDataBinding with this layout id.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.adapter_product_item; no variables. */
public abstract class AdapterProductItemBinding extends ViewDataBinding {
  /**
   * Sits in slot 0 of the mapped array, so it is the root view returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Views arrive in alphabetical field order, not slot order; the subclass reorders them from the
   * mapped array.
   */
  protected AdapterProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView ivPoster, TextView tvName, TextView tvNum,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivPoster = ivPoster;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static AdapterProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterProductItemBinding>inflateInternal(inflater, R.layout.adapter_product_item, null, false, component);
  }

  /**
   * Passing the parent with attachToRoot false gives the root layout params from that parent while
   * leaving the view unattached.
   */
  @NonNull
  public static AdapterProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterProductItemBinding>inflateInternal(inflater, R.layout.adapter_product_item, root, attachToRoot, component);
  }

  public static AdapterProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an adapter_product_item hierarchy.
    return (AdapterProductItemBinding)bind(component, view, R.layout.adapter_product_item);
  }
}
