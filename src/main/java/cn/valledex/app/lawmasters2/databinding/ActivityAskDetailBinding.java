/*
 * Holds typed references to the activity_ask_detail views: two text inputs, three LinearLayout
 * rows, two lists, a loading-state view, three text labels and the included title bar binding.
 * Callers get one either by inflating the layout, optionally into a parent, or by binding a view
 * already inflated from it. The overloads without a component supply DataBindingUtil's default,
 * and the rest pass R.layout.activity_ask_detail to ViewDataBinding, which produces the concrete
 * implementation. Nothing here finds views or sets values; the constructor only stores what the
 * subclass located.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/** Binding for layout activity_ask_detail: consultation form with category, content, images, callback time and phone. */
public abstract class ActivityAskDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LoadingStatusView loadingView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * This is the binding for the included title bar rather than a view.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Parameters follow alphabetical field order, so the subclass has to pass its mapped slots in
   * that order rather than by their position in the layout.
   */
  protected ActivityAskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etPhone, LinearLayout llChooseTime, LinearLayout llPay,
      LinearLayout llPhone, LoadingStatusView loadingView, RecyclerView rvCategory,
      RecyclerView rvImage, CommonTitleBarLayoutBinding toolBar, TextView tvPrice, TextView tvTime,
      TextView tvWordNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.llChooseTime = llChooseTime;
    this.llPay = llPay;
    this.llPhone = llPhone;
    this.loadingView = loadingView;
    this.rvCategory = rvCategory;
    this.rvImage = rvImage;
    this.toolBar = toolBar;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvWordNum = tvWordNum;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskDetailBinding>inflateInternal(inflater, R.layout.activity_ask_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskDetailBinding>inflateInternal(inflater, R.layout.activity_ask_detail, null, false, component);
  }

  /**
   * Works on a view inflated from activity_ask_detail; the layout id lets the mapper pick the
   * matching binding class.
   */
  public static ActivityAskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskDetailBinding)bind(component, view, R.layout.activity_ask_detail);
  }
}
