/*
 * Builds the concrete binding for activity_choose_area. The constructor maps the inflated tree
 * into five slots, passes the lists and title bar to the parent, then schedules a first rebind.
 * One long, mDirtyFlags, guarded by synchronized(this), tracks pending work: bit 0x1 marks a
 * change in the title bar and bit 0x2 marks full invalidation. Invalidation, lifecycle owner and
 * binding passes are each forwarded to the included binding.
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

public class ActivityChooseAreaBindingImpl extends ActivityChooseAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout is 0 for the root, 1 for the included title bar and 2 to 4 for the lists.
        // Index 0 here means the root holds the include, which is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_bar_layout});
        // These views are found by id rather than by tag, each mapped to its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvProvince, 2);
        sViewsWithIds.put(R.id.rvCity, 3);
        sViewsWithIds.put(R.id.rvArea, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChooseAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChooseAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field id 0, which onFieldChange treats as the title bar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melmezo.core.databinding.CommonTitleBarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last because it calls toolBar.invalidateAll, so toolBar must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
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
                return onChangeToolBar((com.melmezo.core.databinding.CommonTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.melmezo.core.databinding.CommonTitleBarLayoutBinding toolBar, int fieldId) {
        // Only a whole-object change marks the title bar dirty. For example, flags at 0x2 become
        // 0x3, and returning true makes the base class request a rebind; any other field id
        // returns false.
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
            // Flags are cleared before the title bar pass, so a change raised during that pass
            // sets bits again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        return true;
    }
}
