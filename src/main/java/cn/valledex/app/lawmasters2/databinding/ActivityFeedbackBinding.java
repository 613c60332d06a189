/*
 * Declares the handles of the feedback layout: a content EditText, a word-count label, two
 * RecyclerViews, a confirm label and the included title bar binding. Instances come from inflating
 * activity_feedback or binding an existing tree. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding helpers. The fields are assigned once, in the constructor.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/** Binding for layout activity_feedback: feedback type, content and images. */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * This is the binding of the included title bar, not a View.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding toolBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Arguments are stored unchanged, in alphabetical order of field name; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, RecyclerView recyclerView, RecyclerView rvImage,
      CommonTitleBarLayoutBinding toolBar, TextView tvConfirm, TextView tvWordNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.rvImage = rvImage;
    this.toolBar = toolBar;
    this.tvConfirm = tvConfirm;
    this.tvWordNum = tvWordNum;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attachToRoot decides whether the new tree
    // is added to root.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the tree comes back detached.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under the activity_feedback layout id and casts the result.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
