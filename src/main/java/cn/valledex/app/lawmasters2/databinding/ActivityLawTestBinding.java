/*
 * Declares the typed handle for the law test screen's layout, holding twelve public final
 * references. These are a circular progress bar and its frame, a background image, a top bar, a
 * loading view, a result panel, a result list, the included title bar binding, three text views
 * and a ViewPager2. The protected constructor sets each reference once. Static inflate methods
 * build a tree from R.layout.activity_law_test, and the bind methods wrap a view that already
 * holds that layout. Each route yields an instance of a concrete subclass that has located the
 * views.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.CircleProgressBar;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityLawTestBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressBar circleProgress;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llResult;

    /**
     * llTop is the container in which the title bar layout is included.
     */
    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LoadingStatusView loadingView;

    @NonNull
    public final RecyclerView rvResult;

    /**
     * This is a binding, not a View; the title bar's views are reached through its own fields.
     */
    @NonNull
    public final CommonTitleBarLayoutBinding toolBar;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * A ViewPager2, not the older ViewPager used by the knowledge list binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the shown subclass
     * passes 1, for the toolbar binding.
     */
    protected ActivityLawTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CircleProgressBar circleProgress, FrameLayout flProgress, ImageView ivBg,
                                     LinearLayout llResult, LinearLayout llTop, LoadingStatusView loadingView,
                                     RecyclerView rvResult, CommonTitleBarLayoutBinding toolBar, TextView tvCommit,
                                     TextView tvTime, TextView tvTitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.flProgress = flProgress;
        this.ivBg = ivBg;
        this.llResult = llResult;
        this.llTop = llTop;
        this.loadingView = loadingView;
        this.rvResult = rvResult;
        this.toolBar = toolBar;
        this.tvCommit = tvCommit;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityLawTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and leaves the work to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated tree is not
        // added to it.
        return ViewDataBinding.<ActivityLawTestBinding>inflateInternal(inflater, R.layout.activity_law_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLawTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new root gets no layout parameters from a container and stays
        // detached.
        return ViewDataBinding.<ActivityLawTestBinding>inflateInternal(inflater, R.layout.activity_law_test, null, false, component);
    }

    public static ActivityLawTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLawTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against this layout id, then casts it to this
        // type.
        return (ActivityLawTestBinding) bind(component, view, R.layout.activity_law_test);
    }
}
