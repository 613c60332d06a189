/*
 * Declares the typed handle for the law test result layout, holding eleven public final
 * references. These are a background image, two linear layouts, a result list, the included title
 * bar binding and six text views. The protected constructor sets each reference once. Static
 * inflate methods build a tree from R.layout.activity_law_test_result, and the bind methods wrap a
 * view that already holds that layout, returning an instance of a concrete subclass that has
 * located the views.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public abstract class ActivityLawTestResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvResult;

    /**
     * This is a binding, not a View; the title bar's views are reached through its own fields.
     */
    @NonNull
    public final CommonTitleBarLayoutBinding toolBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvErrorNum;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observed fields the base class tracks for change
     * notifications.
     */
    protected ActivityLawTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg,
                                           LinearLayout linearLayout, LinearLayout llTop, RecyclerView rvResult,
                                           CommonTitleBarLayoutBinding toolBar, TextView tvConfirm, TextView tvErrorNum,
                                           TextView tvPercent, TextView tvScore, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.linearLayout = linearLayout;
        this.llTop = llTop;
        this.rvResult = rvResult;
        this.toolBar = toolBar;
        this.tvConfirm = tvConfirm;
        this.tvErrorNum = tvErrorNum;
        this.tvPercent = tvPercent;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityLawTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and leaves the work to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated tree is not
        // added to it.
        return ViewDataBinding.<ActivityLawTestResultBinding>inflateInternal(inflater, R.layout.activity_law_test_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLawTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the two-argument overload, which passes no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new root gets no layout parameters from a container and stays
        // detached.
        return ViewDataBinding.<ActivityLawTestResultBinding>inflateInternal(inflater, R.layout.activity_law_test_result, null, false, component);
    }

    public static ActivityLawTestResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLawTestResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against this layout id, then casts it to this
        // type.
        return (ActivityLawTestResultBinding) bind(component, view, R.layout.activity_law_test_result);
    }
}
