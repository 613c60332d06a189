/*
 * Wires an inflated tree of 26 slots, a LinearLayout root plus 25 id-bearing views, into the
 * fields of its binding base, and runs rebinds that set nothing. mapBindings walks the root and
 * places each view at the slot that sViewsWithIds gives its id. The private constructor casts each
 * slot and hands it to the base constructor, then tags the root and requests a first rebind. The
 * dirty flag is the only mutable state, guarded by the instance lock in invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valledex.app.lawmasters2.R;

/** No variables: a rebind only clears the dirty flag. */
public class SignInTopLayoutBindingImpl extends SignInTopLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root held in mboundView0; slots 1 to 25 follow the order below and are the
        // indices the constructor reads.
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvActivityRule, 4);
        sViewsWithIds.put(R.id.tvScore1, 5);
        sViewsWithIds.put(R.id.tvScore2, 6);
        sViewsWithIds.put(R.id.tvScore3, 7);
        sViewsWithIds.put(R.id.tvScore4, 8);
        sViewsWithIds.put(R.id.tvScore5, 9);
        sViewsWithIds.put(R.id.tvScore6, 10);
        sViewsWithIds.put(R.id.llCoinDetail, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.tvCoinNum, 13);
        sViewsWithIds.put(R.id.tvScore7, 14);
        sViewsWithIds.put(R.id.tvScore8, 15);
        sViewsWithIds.put(R.id.tvScore9, 16);
        sViewsWithIds.put(R.id.tvScore10, 17);
        sViewsWithIds.put(R.id.tvScore11, 18);
        sViewsWithIds.put(R.id.tvRecord, 19);
        sViewsWithIds.put(R.id.space, 20);
        sViewsWithIds.put(R.id.linearLayout, 21);
        sViewsWithIds.put(R.id.tvSignInNum, 22);
        sViewsWithIds.put(R.id.rvSignIn, 23);
        sViewsWithIds.put(R.id.tvAllTask, 24);
        sViewsWithIds.put(R.id.rvTask, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SignInTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 must be one more than the largest slot here (25), or that view has nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SignInTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-parameter order, not slot order, and most are TextViews, so a
        // misplaced index still compiles. For example, slots 17 and 18 (tvScore10, tvScore11)
        // follow slot 5 (tvScore1) and come before slot 6 (tvScore2).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.Space) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; nonzero means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings: the field starts at all
            // ones, and invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is ignored and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
