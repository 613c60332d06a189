/*
 * Concrete title bar binding that the data binding runtime builds. It maps the layout's id-tagged
 * views into an array, passes them to the base constructor and then requests one rebind. The
 * layout declares no variables or expressions, so every binding pass only clears the dirty flag.
 */
package com.melmezo.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for common_title_bar_layout. The root FrameLayout is flTitleBar itself.
 */
public class CommonTitleBarLayoutBindingImpl extends CommonTitleBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view; each id is mapped to the slot that it fills in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melmezo.core.R.id.ivBack, 1);
        sViewsWithIds.put(com.melmezo.core.R.id.tvTitle, 2);
        sViewsWithIds.put(com.melmezo.core.R.id.llRight, 3);
        sViewsWithIds.put(com.melmezo.core.R.id.tvRight, 4);
    }

    public CommonTitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array: the root in 0 and the four
        // id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonTitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order: llRight
        // is slot 3, tvRight slot 4 and tvTitle slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // setRootTag records this binding on the root view, so a later bind on the same view can
        // find it.
        this.flTitleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough, as nothing in the layout is bound to data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
