/*
 * Concrete binding for fragment_test that finds its views in one pass and keeps a dirty flag for
 * rebinding. The constructor has mapBindings walk the root and fill a five-slot array using the id
 * table in sViewsWithIds. It then passes those slots to the parent constructor, wraps the two
 * ViewStubs and calls invalidateAll. invalidateAll and executeBindings share mDirtyFlags under the
 * object's lock: invalidateAll sets the flag and requests a rebind, and executeBindings clears it
 * and forwards to any binding already inflated from a stub.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valledex.app.lawmasters2.R;

public class FragmentTestBindingImpl extends FragmentTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings builds; slot 0 is reserved for the root
        // view, so ids in slots 1 to 4 need an array of 5.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyViewStub, 3);
        sViewsWithIds.put(R.id.errorViewStub, 4);
    }

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes its slot holds the view type the layout declares for that id; slot 0,
        // the root, becomes linearLayout.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Linking each proxy to this binding lets a stub that is inflated later be bound with the
        // same component.
        this.emptyViewStub.setContainingBinding(this);
        this.errorViewStub.setContainingBinding(this);
        // The root's layout tag is cleared, and then setRootTag stores this binding on the root
        // view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers set all 64 bits before this constructor body ran, and the
                // value drops to 1 here; one bit is enough because nothing finer is tracked.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the stub bindings run, so an
            // invalidateAll that arrives meanwhile sets a fresh bit for the next pass to see.
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding, so it is skipped.
        if (this.emptyViewStub.getBinding() != null) {
            executeBindingsOn(this.emptyViewStub.getBinding());
        }
        if (this.errorViewStub.getBinding() != null) {
            executeBindingsOn(this.errorViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
