/*
 * Gives typed access to the views of the fragment_test layout: a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and two ViewStubs for empty and error states, each stub
 * wrapped as a ViewStubProxy. Callers get an instance from the inflate overloads, which inflate
 * R.layout.fragment_test, or from bind, which attaches to a view already inflated from that
 * layout. Each short overload fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * longer one. The final fields are assigned once, in the protected constructor, which only a
 * concrete subclass can call.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy emptyViewStub;

  @NonNull
  public final ViewStubProxy errorViewStub;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Arguments must arrive in exactly this order, because the subclass passes them by position;
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyViewStub, ViewStubProxy errorViewStub, LinearLayout linearLayout,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewStub = emptyViewStub;
    this.errorViewStub = errorViewStub;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated tree to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach leaves the inflated view without a parent, and without layout
    // parameters from a parent, until the caller adds it somewhere.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_test inflation; the library picks the binding class
    // for that layout id, and the result is cast to this type.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
