/*
 * Declares the typed handle for the law knowledge list screen's layout, holding six public final
 * references: a banner, a card, a loading view, a tab layout, a view pager and the included title
 * bar binding. The protected constructor sets each reference once. Static inflate methods build a
 * new view tree from R.layout.activity_law_knowledge_list, and the bind methods wrap a view that
 * already holds that layout. Either route returns an instance of a concrete subclass that has
 * located the views.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.google.android.material.tabs.TabLayout;
import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;
import com.youth.banner.Banner;

public abstract class ActivityLawKnowledgeListBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LoadingStatusView loadingView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Unlike the other fields this is a binding, not a View; the title bar's own views are reached
     * through it.
     */
    @NonNull
    public final CommonTitleBarLayoutBinding toolBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the shown subclass
     * passes 1, for the toolbar binding.
     */
    protected ActivityLawKnowledgeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Banner banner, CardView cardView, LoadingStatusView loadingView, TabLayout tabLayout,
                                              CommonTitleBarLayoutBinding toolBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.cardView = cardView;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityLawKnowledgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and leaves the work to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawKnowledgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated tree is not
        // added to it.
        return ViewDataBinding.<ActivityLawKnowledgeListBinding>inflateInternal(inflater, R.layout.activity_law_knowledge_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLawKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLawKnowledgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // No parent is given, so the new root gets no layout parameters from a container and stays
        // detached.
        return ViewDataBinding.<ActivityLawKnowledgeListBinding>inflateInternal(inflater, R.layout.activity_law_knowledge_list, null, false, component);
    }

    public static ActivityLawKnowledgeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLawKnowledgeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against this layout id, then casts it to this
        // type.
        return (ActivityLawKnowledgeListBinding) bind(component, view, R.layout.activity_law_knowledge_list);
    }
}
