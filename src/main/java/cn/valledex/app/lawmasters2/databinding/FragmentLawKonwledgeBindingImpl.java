/*
 * Wires an inflated fragment_law_konwledge tree into the binding's view fields and runs a rebind
 * cycle that sets no view property. The constructor has mapBindings fill a 9-slot array, passes
 * the slots to the base constructor, tags the root and requests a first rebind. mDirtyFlags is the
 * only mutable state, touched under the instance lock: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valledex.app.lawmasters2.R;

/**
 * Concrete binding with no variables or observed fields. A rebind only resets the dirty flag.
 */
public class FragmentLawKonwledgeBindingImpl extends FragmentLawKonwledgeBinding  {

    /**
     * Null tells mapBindings there are no included-layout bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the id-less root held in mboundView0; the others follow document order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.llRecommend, 2);
        sViewsWithIds.put(R.id.tvRecommend, 3);
        sViewsWithIds.put(R.id.tabView1, 4);
        sViewsWithIds.put(R.id.llFollow, 5);
        sViewsWithIds.put(R.id.tvFollow, 6);
        sViewsWithIds.put(R.id.tabView2, 7);
        sViewsWithIds.put(R.id.frameLayout2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLawKonwledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers the root's slot 0 plus slots 1 to 8; it must exceed the largest slot in
        // sViewsWithIds, or that view has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLawKonwledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: slot 8
        // (frameLayout2) comes first and slot 1 (llTop) fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root, so a
        // later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the field
            // starts at all ones and invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, since the binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
