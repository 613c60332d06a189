/*
 * Maps the activity_news_detail view tree onto twenty slots and passes the views to the typed
 * parent, with the title bar as an included binding in slot 1. Because the parent takes its views
 * in name order, the constructor casts the slots out of numeric order. The dirty state holds bit
 * 0x2 for a full invalidation and bit 0x1 for a whole-object change on local field 0.
 * executeBindings clears both bits and only runs the title bar's own pending bindings.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.BR;
import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Inside slot 0, the include tagged common_title_bar_layout becomes a separate binding in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_bar_layout});
        // The ids take slots 2 to 19; with the root and the include, this gives the 20 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.clUser, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.ivVip, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
        sViewsWithIds.put(R.id.tvFollow, 9);
        sViewsWithIds.put(R.id.webView, 10);
        sViewsWithIds.put(R.id.loadingView, 11);
        sViewsWithIds.put(R.id.llLike, 12);
        sViewsWithIds.put(R.id.ivLike, 13);
        sViewsWithIds.put(R.id.tvLikeNum, 14);
        sViewsWithIds.put(R.id.llCollect, 15);
        sViewsWithIds.put(R.id.ivCollect, 16);
        sViewsWithIds.put(R.id.tvCollectNum, 17);
        sViewsWithIds.put(R.id.llShare, 18);
        sViewsWithIds.put(R.id.llMore, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared. Because the parent takes views in name order, the
        // casts jump around: the third view argument, ivCollect, reads bindings[16], where
        // R.id.ivCollect was put, and ivLike, the fourth, reads bindings[13].
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (CommonTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the title bar as well gives its next executeBindingsOn run work to do.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only when this binding and the title bar are both clean.
        return toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on field 0 sets bit 0x1, turning 0x0 into 0x1 for example;
        // any other field or id returns false and leaves the flags untouched.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the title bar runs, so a bit set during that run
            // survives to the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
