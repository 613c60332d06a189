/*
 * Concrete binding for the law test layout. It locates thirteen slots once, keeps a dirty-flag
 * word, and passes invalidation, pending-binding checks, the lifecycle owner and execution on to
 * the included title bar binding. No variables or expressions are declared, so a rebind only
 * clears the flags and runs the toolbar's pending bindings. Bit 0 records a whole-object change
 * reported for the toolbar and bit 1 a full invalidation. Every access to the flag word is made
 * under the instance lock.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.valledex.app.lawmasters2.BR;
import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.CircleProgressBar;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public class ActivityLawTestBindingImpl extends ActivityLawTestBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root FrameLayout, 1 is llTop, which holds the include, 2 is the
        // title bar binding, and 3 to 12 come from the id map below.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"common_title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.common_title_bar_layout});
        // For example R.id.circleProgress maps to slot 11, which the private constructor casts
        // first, to CircleProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.llResult, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.rvResult, 8);
        sViewsWithIds.put(R.id.tvCommit, 9);
        sViewsWithIds.put(R.id.flProgress, 10);
        sViewsWithIds.put(R.id.circleProgress, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public ActivityLawTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a thirteen-element array from sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLawTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (CircleProgressBar) bindings[11],
                (FrameLayout) bindings[10],
                (ImageView) bindings[3],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[1],
                (LoadingStatusView) bindings[4],
                (RecyclerView) bindings[8],
                (CommonTitleBarLayoutBinding) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (ViewPager2) bindings[5]
        );
        // llTop has no entry in sViewsWithIds, so mapBindings found it by its tag; that tag is
        // reset, as the root's is.
        this.llTop.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.toolBar);
        // Stores this binding on root so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1 alone; bit 0 stays free for toolbar change reports.
            mDirtyFlags = 2;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's flags are
        // zero.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The super call does not reach the included binding, so it is given the same owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only local field, matching the count of 1 passed to the base
                // constructor.
                return onChangeToolBar((CommonTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolBar(CommonTitleBarLayoutBinding toolBar, int fieldId) {
        // Only BR._all sets bit 0 and returns true; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a change arriving meanwhile leaves a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so both arguments are ignored and true is returned.
        return true;
    }
    /*flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
