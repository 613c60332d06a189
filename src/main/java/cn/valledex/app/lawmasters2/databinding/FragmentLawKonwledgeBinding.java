/*
 * Gives typed, final handles to the eight id-bearing views of the fragment_law_konwledge layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads go through ViewDataBinding.bind with the same id. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The concrete instance comes back from
 * those library calls; this class only keeps the views it is handed.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.R;

/**
 * Binding for layout fragment_law_konwledge: the two tabs on top and the container of their lists.
 */
public abstract class FragmentLawKonwledgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View tabView1;

  @NonNull
  public final View tabView2;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Each view is assigned once and never reassigned; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected FragmentLawKonwledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout2, LinearLayout llFollow, LinearLayout llRecommend,
      LinearLayout llTop, View tabView1, View tabView2, TextView tvFollow, TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout2 = frameLayout2;
    this.llFollow = llFollow;
    this.llRecommend = llRecommend;
    this.llTop = llTop;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.tvFollow = tvFollow;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public static FragmentLawKonwledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLawKonwledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false leave the result detached, and layout attributes on the
    // layout's root are not applied until the caller adds it to a parent.
    return ViewDataBinding.<FragmentLawKonwledgeBinding>inflateInternal(inflater, R.layout.fragment_law_konwledge, null, false, component);
  }

  @NonNull
  public static FragmentLawKonwledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLawKonwledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLawKonwledgeBinding>inflateInternal(inflater, R.layout.fragment_law_konwledge, root, attachToRoot, component);
  }

  public static FragmentLawKonwledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLawKonwledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the cast assumes the view was inflated from
    // fragment_law_konwledge.
    return (FragmentLawKonwledgeBinding)bind(component, view, R.layout.fragment_law_konwledge);
  }
}
