/*
 * Concrete binding for the PK layout. It locates eight slots once and otherwise only tracks a
 * single pending flag. With no includes, variables or observed fields, invalidation sets the flag
 * and a rebind just clears it.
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

import cn.valledex.app.lawmasters2.R;

public class ActivityLawTestPkBindingImpl extends ActivityLawTestPkBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layout, so there is nothing for mapBindings to resolve as
        // an included binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.ivBg maps to slot 1, which the private constructor casts to ImageView
        // as ivBg.
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvActivityRule, 4);
        sViewsWithIds.put(R.id.ivTitle, 5);
        sViewsWithIds.put(R.id.tvAuto, 6);
        sViewsWithIds.put(R.id.tvInvite, 7);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public ActivityLawTestPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root FrameLayout and 1 to 7 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLawTestPkBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (LinearLayout) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7]
        );
        // The root's tag only served to locate it during mapBindings, so it is reset to null.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag here, so setting it marks the binding as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so every report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flags is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so both arguments are ignored and true is returned.
        return true;
    }
    /*flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
