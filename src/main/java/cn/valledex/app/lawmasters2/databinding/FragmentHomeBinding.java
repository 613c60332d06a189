/*
 * Gives typed access to the nine id'd views of the fragment_home layout, and builds an instance
 * either by inflating that layout or by binding a view that is already inflated. The nine views
 * are a frame, two images, three linear layouts, a RecyclerView and two text views. Each shorter
 * inflate or bind overload supplies DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload passes the layout id to ViewDataBinding. The subclass
 * finds the views and hands them to the protected constructor in field order, so every public
 * field is set once and stays fixed.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

/** Views with ids in R.layout.fragment_home; no variables. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMsgCount;

  /**
   * The nine view parameters run in the same order as the fields, flMsg through tvMsgCount, which
   * differs from the order the views appear in the layout; callers must match each view to its
   * position.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMsg, ImageView ivSignIn, ImageView ivTopBg, LinearLayout llLocation,
      LinearLayout llSearch, LinearLayout llTop, RecyclerView recyclerView, TextView tvLocation,
      TextView tvMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMsg = flMsg;
    this.ivSignIn = ivSignIn;
    this.ivTopBg = ivTopBg;
    this.llLocation = llLocation;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvLocation = tvLocation;
    this.tvMsgCount = tvMsgCount;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, so its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is also added to the given parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_home id is passed so the base bind builds the binding that matches this view's
    // layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
