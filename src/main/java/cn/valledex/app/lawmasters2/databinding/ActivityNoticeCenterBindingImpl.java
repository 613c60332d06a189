/*
 * Wires the notice center layout's four slots into the parent's typed fields and keeps a two-bit
 * dirty state. Bit 0x2 marks a full invalidation and bit 0x1 marks a whole-object change on the
 * title bar. onFieldChange hands local field 0 to onChangeToolBar, which raises bit 0x1.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each extend to the included binding.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.BR;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/**
 * Concrete binding for activity_notice_center. Rebinding only forwards to the included title bar.
 */
public class ActivityNoticeCenterBindingImpl extends ActivityNoticeCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 0 root, 1 title bar binding, 2 recyclerView, 3 loadingView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Within slot 0, the include tagged common_title_bar_layout is inflated as its own binding
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_layout"},
            new int[] {1},
            new int[] {cn.valledex.app.lawmasters2.R.layout.common_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.recyclerView, 2);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.loadingView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNoticeCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover every index the tables use, since the constructor reads bindings[0]
        // through bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order, which is why the slots are passed as 3,
        // 2 and 1.
        super(bindingComponent, root, 1
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (CommonTitleBarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes rebind requests from the title bar through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops the all-ones start value and any pending
                // 0x1 bit.
                mDirtyFlags = 0x2L;
        }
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
        // A clean parent still reports pending work while the title bar is dirty.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes local field 0 holds a CommonTitleBarLayoutBinding; any other
                // type there throws ClassCastException.
                return onChangeToolBar((CommonTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(CommonTitleBarLayoutBinding toolBar, int fieldId) {
        // Only BR._all sets the bit, turning 0x2 into 0x3; a specific field id returns false and
        // changes nothing.
        if (fieldId == BR._all) {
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
            // The flags are cleared first, so a change raised while the title bar runs leaves a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
