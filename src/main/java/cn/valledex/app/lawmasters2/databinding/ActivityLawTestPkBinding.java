/*
 * Declares the typed handle for the law test PK layout, holding seven public final references:
 * three images, a top bar and three text views. There is no included binding. The protected
 * constructor sets each reference once. Static inflate methods build a tree from
 * R.layout.activity_law_test_pk, and the bind methods wrap a view that already holds that layout,
 * returning an instance of a concrete subclass.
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

import cn.valledex.app.lawmasters2.R;

public abstract class ActivityLawTestPkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvActivityRule;

    @NonNull
    public final TextView tvAuto;

    @NonNull
    public final TextView tvInvite;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the shown subclass
     * passes 0, since nothing here is observed.
     */
    protected ActivityLawTestPkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
                                       ImageView ivBg, ImageView ivTitle, LinearLayout llTop, TextView tvActivityRule,
                                       TextView tvAuto, TextView tvInvite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivTitle = ivTitle;
        this.llTop = llTop;
        this.tvActivityRule = tvActivityRule;
        this.tvAuto = tvAuto;
        this.tvInvite = tvInvite;
    }

    @NonNull
    public static ActivityLawTestPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and leaves the work to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawTestPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated tree is not
        // added to it.
        return ViewDataBinding.<ActivityLawTestPkBinding>inflateInternal(inflater, R.layout.activity_law_test_pk, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLawTestPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawTestPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new root gets no layout parameters and stays detached.
        return ViewDataBinding.<ActivityLawTestPkBinding>inflateInternal(inflater, R.layout.activity_law_test_pk, null, false, component);
    }

    public static ActivityLawTestPkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLawTestPkBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against this layout id, then casts it to this
        // type.
        return (ActivityLawTestPkBinding) bind(component, view, R.layout.activity_law_test_pk);
    }
}
