/*
 * Builds the concrete binding for activity_choose_pay. The constructor maps the inflated tree into
 * eighteen slots, casts each one to its view type for the parent constructor, clears the tags used
 * to find the tagged views, and schedules a first rebind. mDirtyFlags, under synchronized(this),
 * records 0x1 when the included title bar changes and 0x2 for full invalidation. Each
 * invalidation, pending check, lifecycle owner and binding pass also reaches the title bar
 * binding.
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

public class ActivityChoosePayBindingImpl extends ActivityChoosePayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 is llTop, and the title bar include inside llTop takes
        // slot 2. Index 1 in setIncludes names llTop, not the root, as the parent of the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar_layout"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_layout});
        // The remaining fifteen views, slots 3 to 17, are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvAskType, 8);
        sViewsWithIds.put(R.id.tvOriPrice, 9);
        sViewsWithIds.put(R.id.flDiscount, 10);
        sViewsWithIds.put(R.id.tvDiscountPrice, 11);
        sViewsWithIds.put(R.id.llWx, 12);
        sViewsWithIds.put(R.id.ivWx, 13);
        sViewsWithIds.put(R.id.llAli, 14);
        sViewsWithIds.put(R.id.ivAli, 15);
        sViewsWithIds.put(R.id.tvPay, 16);
        sViewsWithIds.put(R.id.webView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set initially, and the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChoosePayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChoosePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent's parameter order. For example, the first argument is
        // bindings[10] because flDiscount comes first alphabetically, and llTop takes bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.melmezo.core.databinding.CommonTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[17]
            );
        // llTop and the root are found by tag rather than id, so both tags are cleared once
        // mapped.
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Comes after toolBar is assigned, since invalidateAll calls toolBar.invalidateAll.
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
        // Work queued in the title bar binding counts as pending for this binding too.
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
        // Only a whole-object change sets bit 0x1. For example, flags of 0x2 become 0x3, and
        // returning true prompts the base class to rebind; other field ids return false.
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
            // Cleared first, so changes raised while the title bar binds are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    /**
     * Ignores the value and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
