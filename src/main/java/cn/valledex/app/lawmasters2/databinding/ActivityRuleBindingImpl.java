/*
 * Builds the concrete binding for the rule screen from a three-slot array that mapBindings fills:
 * slot 0 is the root LinearLayout, slot 1 the included title bar binding, and slot 2 the TextView
 * with id tvContent. No variables exist, so binding consists of keeping the title bar binding in
 * step. Two dirty bits record a full refresh or a whole-object change on the title bar.
 * invalidateAll and onChangeToolBar set them, executeBindings clears them and runs the title bar's
 * pending work, and hasPendingBindings combines them with the child's state.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.BR;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public class ActivityRuleBindingImpl extends ActivityRuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root, slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_layout"},
            new int[] {1},
            new int[] {cn.valledex.app.lawmasters2.R.layout.common_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvContent, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 entries, one more than the highest slot used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed slot, slot 0, is reserved for the title bar; bindings[1] and
        // bindings[2] follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (CommonTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found through its tag; once it is mapped the tag is cleared.
        this.mboundView0.setTag(null);
        // Links the title bar binding so its pending work runs from this binding's
        // executeBindings.
        setContainedBinding(this.toolBar);
        // Stores this binding on the root so later lookups on the same root reuse it.
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit; a full refresh covers it.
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
        // The child's pending work alone is enough to report true.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id returns true without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar binding shares this binding's lifecycle owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((CommonTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(CommonTitleBarLayoutBinding toolBar, int fieldId) {
        // Only BR._all sets bit 0x1; other field ids return false and cause no rebind.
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
            // Clearing before delegating means a bit set during the child's pass stays pending for
            // the next one.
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
