/*
 * Exposes the six views of mine_info_layout as final fields: a CircleImageView, three TextViews, a
 * TabLayout and a FragmentContainerView. It also supplies the static factories that produce a
 * binding for that layout. inflate creates the view tree from R.layout.mine_info_layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a tree that was already inflated. The
 * short overloads only add DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which take the component explicitly.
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
import androidx.fragment.app.FragmentContainerView;

import cn.valledex.app.lawmasters2.R;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineInfoLayoutBinding extends ViewDataBinding {
  /**
   * The binding only holds this container view and does not perform any fragment transaction on
   * it.
   */
  @NonNull
  public final FragmentContainerView flFragment;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameter order is alphabetical by field name, and a subclass fills the parameters by position
   * from its slot array.
   */
  protected MineInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView flFragment, CircleImageView ivAvatar, TabLayout tabLayout,
      TextView tvEdit, TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.ivAvatar = ivAvatar;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static MineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<MineInfoLayoutBinding>inflateInternal(inflater, R.layout.mine_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineInfoLayoutBinding>inflateInternal(inflater, R.layout.mine_info_layout, null, false, component);
  }

  public static MineInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a mine_info_layout inflation; the library picks the binding
    // class for that layout id, and the result is cast here.
    return (MineInfoLayoutBinding)bind(component, view, R.layout.mine_info_layout);
  }
}
