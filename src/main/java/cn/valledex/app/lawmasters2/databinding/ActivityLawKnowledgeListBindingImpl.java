/*
 * Concrete binding for the knowledge list layout. It locates the views once, keeps a dirty-flag
 * word, and passes invalidation, pending-binding checks, the lifecycle owner and execution on to
 * the included title bar binding. The layout has no variables or expressions, so a rebind does
 * nothing of its own beyond clearing the flags and running the toolbar's pending bindings. Bit 0
 * records a whole-object change reported for the toolbar and bit 1 records a full invalidation.
 * The flag word is read and written under the instance lock.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import cn.valledex.app.lawmasters2.BR;
import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView;

import com.google.android.material.tabs.TabLayout;
import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;
import com.youth.banner.Banner;

public class ActivityLawKnowledgeListBindingImpl extends ActivityLawKnowledgeListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root LinearLayout, 1 is the title bar binding included under slot
        // 0, and 2 to 6 are the views found by id below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"common_title_bar_layout"},
                new int[]{1},
                new int[]{R.layout.common_title_bar_layout});
        // Maps each view id to its slot in the bindings array; for example R.id.banner goes to
        // slot 5, which the private constructor casts to Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityLawKnowledgeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a seven-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityLawKnowledgeListBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Banner) bindings[5],
                (CardView) bindings[4],
                (LoadingStatusView) bindings[2],
                (TabLayout) bindings[3],
                (CommonTitleBarLayoutBinding) bindings[1],
                (ViewPager) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag only served to locate it during mapBindings, so it is reset to null.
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The super call does not reach the included binding, so it is handed the same owner here.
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
        // Only a whole-object change (BR._all) sets bit 0 and returns true; any other field id
        // returns false and leaves the flags alone.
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
            // Flags are cleared before the toolbar runs, so a change that arrives meanwhile sets a
            // bit that survives to the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so both arguments are ignored and true is returned.
        return true;
    }
    /*flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
