/*
 * Exposes an ImageView, a LoadingStatusView and two RecyclerViews of
 * R.layout.dialog_choose_ask_time as public final fields that a subclass constructor sets once.
 * Static inflate overloads build the hierarchy from that layout, and bind overloads wrap an
 * existing one. Those without a component argument forward DataBindingUtil's default component to
 * the deprecated variants, which call ViewDataBinding with this layout id.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

/** Views with ids in R.layout.dialog_choose_ask_time; no variables. */
public abstract class DialogChooseAskTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingStatusView loadingView;

  /**
   * rvDay and rvTime are both RecyclerViews, so only the slot index in the subclass keeps them
   * from trading places.
   */
  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvTime;

  /**
   * Views arrive in alphabetical field order; the subclass reorders them from the mapped slots.
   */
  protected DialogChooseAskTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LoadingStatusView loadingView, RecyclerView rvDay, RecyclerView rvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.rvDay = rvDay;
    this.rvTime = rvTime;
  }

  @NonNull
  public static DialogChooseAskTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseAskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseAskTimeBinding>inflateInternal(inflater, R.layout.dialog_choose_ask_time, null, false, component);
  }

  @NonNull
  public static DialogChooseAskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseAskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root at once.
    return ViewDataBinding.<DialogChooseAskTimeBinding>inflateInternal(inflater, R.layout.dialog_choose_ask_time, root, attachToRoot, component);
  }

  public static DialogChooseAskTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseAskTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a dialog_choose_ask_time hierarchy.
    return (DialogChooseAskTimeBinding)bind(component, view, R.layout.dialog_choose_ask_time);
  }
}
