/*
 * Concrete binding for home_top_layout that finds all its views once and keeps a single dirty flag
 * for rebinding. Construction runs mapBindings over the root with the sViewsWithIds table and gets
 * a seventeen-slot array. Slot 0 of that array is the root LinearLayout and slots 1 to 16 are the
 * views with ids; these are passed to the parent in its parameter order. invalidateAll marks the
 * binding dirty and requests a rebind, executeBindings only clears the flag, and
 * hasPendingBindings reports whether the flag is still set.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valledex.app.lawmasters2.R;

public class HomeTopLayoutBindingImpl extends HomeTopLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot; the largest slot, 16, sets the array size given to
        // mapBindings at 17.
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rvTag, 4);
        sViewsWithIds.put(R.id.rvFunction, 5);
        sViewsWithIds.put(R.id.ivLawTestBg, 6);
        sViewsWithIds.put(R.id.tvLawTest, 7);
        sViewsWithIds.put(R.id.tvLawTestNum, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.ivLawStoryBg, 10);
        sViewsWithIds.put(R.id.tvLawStory, 11);
        sViewsWithIds.put(R.id.tvLawStoryNum, 12);
        sViewsWithIds.put(R.id.ivPkBg, 13);
        sViewsWithIds.put(R.id.tvPk, 14);
        sViewsWithIds.put(R.id.tvPkNum, 15);
        sViewsWithIds.put(R.id.loadingView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 3 goes to banner, the first parameter, and
        // slot 10 goes to ivLawStoryBg, the third; each cast must match the view type declared for
        // that id.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root is kept in a private field because the table gives it no id; its layout tag is
        // cleared before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers ran before the constructor body, so the flags start as all
                // ones and drop to 1 here; hasPendingBindings stays true until executeBindings
                // resets them to 0.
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
        // Nothing is stored for any variable id, and the call always reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock keeps this write from interleaving with the one in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
