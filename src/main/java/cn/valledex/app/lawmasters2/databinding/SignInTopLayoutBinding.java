/*
 * Gives typed access to twenty-five views of sign_in_top_layout, together with static factories
 * that create or attach the binding. The views include a ConstraintLayout, two LinearLayouts, two
 * RecyclerView lists, a Space and a run of numbered score text views. inflate builds the view tree
 * from R.layout.sign_in_top_layout through ViewDataBinding.inflateInternal, and bind wraps a tree
 * already inflated from that layout. The short overloads add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones that take a component. The final fields are assigned only in
 * the protected constructor, which a concrete subclass must call.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

public abstract class SignInTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCoinDetail;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * A Space only reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvAllTask;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvRecord;

  /**
   * The score views are listed in string order, so tvScore10 and tvScore11 sit between tvScore1
   * and tvScore2, both in the field list and in the constructor.
   */
  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore10;

  @NonNull
  public final TextView tvScore11;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScore3;

  @NonNull
  public final TextView tvScore4;

  @NonNull
  public final TextView tvScore5;

  @NonNull
  public final TextView tvScore6;

  @NonNull
  public final TextView tvScore7;

  @NonNull
  public final TextView tvScore8;

  @NonNull
  public final TextView tvScore9;

  @NonNull
  public final TextView tvSignInNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every view is taken by position in that same string order: counting from clTop, tvScore1 is
   * the thirteenth argument, tvScore10 the fourteenth and tvScore2 the sixteenth. A subclass that
   * assumed numeric order would put views into the wrong fields.
   */
  protected SignInTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivBg, LinearLayout linearLayout, LinearLayout llCoinDetail,
      RecyclerView rvSignIn, RecyclerView rvTask, Space space, TextView textView,
      TextView tvActivityRule, TextView tvAllTask, TextView tvCoinNum, TextView tvRecord,
      TextView tvScore1, TextView tvScore10, TextView tvScore11, TextView tvScore2,
      TextView tvScore3, TextView tvScore4, TextView tvScore5, TextView tvScore6,
      TextView tvScore7, TextView tvScore8, TextView tvScore9, TextView tvSignInNum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBg = ivBg;
    this.linearLayout = linearLayout;
    this.llCoinDetail = llCoinDetail;
    this.rvSignIn = rvSignIn;
    this.rvTask = rvTask;
    this.space = space;
    this.textView = textView;
    this.tvActivityRule = tvActivityRule;
    this.tvAllTask = tvAllTask;
    this.tvCoinNum = tvCoinNum;
    this.tvRecord = tvRecord;
    this.tvScore1 = tvScore1;
    this.tvScore10 = tvScore10;
    this.tvScore11 = tvScore11;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvScore4 = tvScore4;
    this.tvScore5 = tvScore5;
    this.tvScore6 = tvScore6;
    this.tvScore7 = tvScore7;
    this.tvScore8 = tvScore8;
    this.tvScore9 = tvScore9;
    this.tvSignInNum = tvSignInNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root; with false, root only
    // contributes layout parameters.
    return ViewDataBinding.<SignInTopLayoutBinding>inflateInternal(inflater, R.layout.sign_in_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach returns a detached tree that has no layout parameters from a
    // parent.
    return ViewDataBinding.<SignInTopLayoutBinding>inflateInternal(inflater, R.layout.sign_in_top_layout, null, false, component);
  }

  public static SignInTopLayoutBinding bind(@NonNull View view) {
    // The default component is whatever was registered globally with DataBindingUtil, and it may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a sign_in_top_layout inflation; the object the library creates for
    // that layout id is cast to this type.
    return (SignInTopLayoutBinding)bind(component, view, R.layout.sign_in_top_layout);
  }
}
