/*
 * Holds typed references to the activity_deliver_address views: a loading-state view, a list, an
 * add-address label and the included title bar binding. The inflate and bind overloads without a
 * component forward to their twins with DataBindingUtil's default component. Those twins pass
 * R.layout.activity_deliver_address to ViewDataBinding, which returns the concrete implementation
 * for that layout. The constructor only stores what it is given.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/** Binding for layout activity_deliver_address: title bar, address list and add button. */
public abstract class ActivityDeliverAddressBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the included title bar, through which the title bar's own views are
   * reached.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvAddAddress;

  /**
   * Parameters come in alphabetical field order, and the subclass has to pass its mapped views in
   * exactly this order.
   */
  protected ActivityDeliverAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusView loadingView, RecyclerView recyclerView, CommonTitleBarLayoutBinding toolBar,
      TextView tvAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvAddAddress = tvAddAddress;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only lends layout parameters.
   */
  @NonNull
  public static ActivityDeliverAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverAddressBinding>inflateInternal(inflater, R.layout.activity_deliver_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliverAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverAddressBinding>inflateInternal(inflater, R.layout.activity_deliver_address, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityDeliverAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliverAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeliverAddressBinding)bind(component, view, R.layout.activity_deliver_address);
  }
}
