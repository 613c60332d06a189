/*
 * Fills the product detail binding's fields from the inflated view tree and keeps the included
 * title bar in step with it. The static tables list the include and the id-to-index slots that
 * mapBindings uses to build a 17-slot array, which the constructor casts into the base fields. No
 * variables are bound here, so mDirtyFlags only records a full invalidation (0x2) or a title bar
 * change (0x1). Each rebind clears those flags and then runs toolBar's pending bindings.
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

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are the root (0), the title bar include (1), and the 15 id entries at 2 to
        // 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Unlike the order and pay screens, here the include sits directly under the root at slot
        // 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_bar_layout});
        // Each id maps to the index where mapBindings places its view. For example, R.id.banner
        // goes to 3, which feeds the banner field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tvBannerNum, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvNum, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvQuanyifang, 8);
        sViewsWithIds.put(R.id.tvLeftNum, 9);
        sViewsWithIds.put(R.id.tvEnableNum, 10);
        sViewsWithIds.put(R.id.tvExpired, 11);
        sViewsWithIds.put(R.id.tvNotice, 12);
        sViewsWithIds.put(R.id.tvRule, 13);
        sViewsWithIds.put(R.id.tvTip, 14);
        sViewsWithIds.put(R.id.tvConfirm, 15);
        sViewsWithIds.put(R.id.loadingView, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved, for toolBar. The casts follow the base parameter
        // order, so for example bindings[16] feeds loadingView.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[16]
            , (CommonTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root is cast to LinearLayout, so changing the layout's root element type means
        // changing this cast too.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registration makes toolBar's property changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // invalidateAll runs after all fields are set because it calls into toolBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending state with the full-invalidation bit, and the
            // child is then invalidated too.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero own flag answers at once; otherwise the answer depends on whether toolBar
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps observers in the title bar tied to this screen's lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) from local field 0, the toolBar, marks bit 0x1 and
        // requests a rebind.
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
            // Clearing before the child runs means a change raised during execution is recorded
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
