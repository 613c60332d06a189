/*
 * Creates the splash binding by mapping an inflated tree into eight slots and passing the typed
 * views to the parent. No local fields are observed and no expressions are bound. A binding pass
 * therefore only clears the dirty mask and, if the stub has been inflated by then, runs the stub's
 * binding as well.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.valledex.app.lawmasters2.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so views are found only through the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.ivSlogan, 3);
        sViewsWithIds.put(R.id.flBanner, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tvJump, 6);
        // Slot 7 holds the raw ViewStub, which the constructor wraps in a ViewStubProxy.
        sViewsWithIds.put(R.id.serviceLayout, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing is observed. Arguments follow parameter
        // order, so, for example, banner comes from slot 5.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[7])
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the proxy set this binding as the parent of whatever binding the stub inflates.
        this.serviceLayout.setContainingBinding(this);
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
            // Any non-zero mask counts as pending, including the initial all-ones value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change notice ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding returns null until the stub has been inflated, and this check skips the stub
        // until then.
        if (serviceLayout.getBinding() != null) {
            executeBindingsOn(serviceLayout.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
