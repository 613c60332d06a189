/*
 * Exposes four TextViews of R.layout.dialog_law_story as public final fields set once by a
 * subclass constructor. Static inflate overloads build a new hierarchy from that layout, and bind
 * overloads wrap one already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding's
 * inflateInternal or bind with this layout id.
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

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.dialog_law_story; no variables. */
public abstract class DialogLawStoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * All four views share one type, so a wrong slot from the subclass would compile and run while
   * filling the wrong field.
   */
  protected DialogLawStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoinNum, TextView tvConfirm, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoinNum = tvCoinNum;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogLawStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLawStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLawStoryBinding>inflateInternal(inflater, R.layout.dialog_law_story, null, false, component);
  }

  @NonNull
  public static DialogLawStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the hierarchy to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLawStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLawStoryBinding>inflateInternal(inflater, R.layout.dialog_law_story, root, attachToRoot, component);
  }

  public static DialogLawStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLawStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which holds only for a view inflated from dialog_law_story.
    return (DialogLawStoryBinding)bind(component, view, R.layout.dialog_law_story);
  }
}
