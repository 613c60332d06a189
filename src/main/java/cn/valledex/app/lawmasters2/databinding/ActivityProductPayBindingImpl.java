/*
 * Fills the product pay binding's 23 view fields from the inflated layout and keeps the included
 * title bar binding in step. The static tables describe 24 slots: the root at 0, llTop at 1, the
 * include at 2, and the id entries at 3 to 23. The constructor casts these slots into the base
 * fields and then forces a first rebind. With no bound variables, mDirtyFlags only holds a
 * full-invalidation bit (0x2) and a title bar change bit (0x1). Every rebind clears those bits and
 * then executes the title bar.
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

public class ActivityProductPayBindingImpl extends ActivityProductPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array needs 24 slots because the highest index used is 23, for tvConfirm.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The title bar include is a child of the view at slot 1 (llTop), and its binding is
        // stored at slot 2.
        sIncludes.setIncludes(1,
            new String[] {"common_title_bar_layout"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_layout});
        // Each entry maps an id to the index where mapBindings stores that view. For example,
        // R.id.clCoupon goes to 12, which the constructor passes as the second view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.clAddress, 4);
        sViewsWithIds.put(R.id.tvNamePhone, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.llAddAddress, 7);
        sViewsWithIds.put(R.id.clProductInfo, 8);
        sViewsWithIds.put(R.id.ivPoster, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.clCoupon, 12);
        sViewsWithIds.put(R.id.ivCouponBg, 13);
        sViewsWithIds.put(R.id.ivCoupon, 14);
        sViewsWithIds.put(R.id.tvCouponName, 15);
        sViewsWithIds.put(R.id.tvExpiredTime, 16);
        sViewsWithIds.put(R.id.tvCouponPrice, 17);
        sViewsWithIds.put(R.id.clCouponInfo, 18);
        sViewsWithIds.put(R.id.tvCouponCoin, 19);
        sViewsWithIds.put(R.id.tvUseRule, 20);
        sViewsWithIds.put(R.id.tvCouponRule, 21);
        sViewsWithIds.put(R.id.tvTotalPrice, 22);
        sViewsWithIds.put(R.id.tvConfirm, 23);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityProductPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 24-element array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityProductPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for toolBar. The casts follow the base parameter order, so
        // for example bindings[20] feeds the last parameter, tvUseRule.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (CommonTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            );
        // llTop and the root have no id entries, so they are found through tags; clearing the tags
        // leaves the views' tags free afterwards.
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the contained binding makes toolBar changes come back through onFieldChange.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // This is placed after every field assignment, since invalidateAll dereferences toolBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1 bit in favour of 0x2, and the child is invalidated
            // alongside.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags take priority; toolBar is asked only when they are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables in this layout, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same lifecycle owner so its observers stop and start with
        // this screen.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all from local field 0 counts. It sets bit 0x1 and returns true; anything else
        // returns false and causes no rebind.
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
            // Resetting first lets a change that occurs mid-execution mark the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so a rebind consists only of the title bar's pending
        // work.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
