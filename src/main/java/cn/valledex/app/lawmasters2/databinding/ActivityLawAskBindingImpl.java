/*
 * Connects the law-ask screen's inflated views to the fields of ActivityLawAskBinding, and keeps
 * the included title bar binding in step with this one. The public constructor has mapBindings
 * walk the root into a nine-slot array. The private constructor then casts those slots for the
 * parent, links the title bar and marks everything dirty. After that, invalidateAll, onFieldChange
 * and executeBindings share mDirtyFlags under the instance lock. A rebind only clears the flags
 * and runs the title bar's pending work, since this binding holds no variables.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.valledex.app.lawmasters2.BR;
import cn.valledex.app.lawmasters2.R;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

public class ActivityLawAskBindingImpl extends ActivityLawAskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root FrameLayout and slot 1 (llTop) holds the include tag. The
        // title bar's binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"common_title_bar_layout"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id and put into slots 3 to 8. llTop is not listed, so it
        // is found by its tag instead.
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.ivTop, 4);
        sViewsWithIds.put(R.id.llTag, 5);
        sViewsWithIds.put(R.id.tvPackageTitle, 6);
        sViewsWithIds.put(R.id.rvList, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLawAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLawAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which onFieldChange ties to the title bar.
        // Each cast must match the view at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (CommonTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tag from a view that was located by tag, so setTag is free for app
        // code.
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar so that its rebind requests are routed through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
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
        return toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) in slot 0 sets flag 0. Any other change is reported
        // as unhandled.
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
            // The flags are cleared before the title bar runs, so a change raised during that pass
            // sets a new bit instead of being wiped.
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
