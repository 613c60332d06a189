/*
 * Builds the concrete pay-success binding: a static table gives each id'd view a slot in a
 * 41-entry array, mapBindings fills that array from the inflated tree in one pass, and the private
 * constructor casts every slot into the matching superclass field. The binding has no variables,
 * so its only binding work is keeping the included title bar binding current. A long of dirty bits
 * records pending work: invalidateAll and title bar changes set bits, executeBindings clears them
 * and forwards to the title bar, and hasPendingBindings reads them together with the title bar's
 * own state. All access to those bits holds the instance lock.
 */
package cn.valledex.app.lawmasters2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.BR;

import com.melmezo.core.databinding.CommonTitleBarLayoutBinding;

/**
 * The public constructor needs a root that is already inflated; every step happens in the chained
 * private constructor.
 */
public class ActivityProductPaySuccessBindingImpl extends ActivityProductPaySuccessBinding {

    /**
     * Describes which slot hosts an include and which slot receives its binding; one table serves
     * every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index; slots 0 to 2 have no entry here and are filled from the
     * tagged root, the tagged container and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 41 covers slots 0 through 40: 0 is the root, 1 the container holding the include, 2
        // the title bar binding, and 3 to 40 the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Slot 1 holds one include of common_title_bar_layout whose binding is stored in slot 2,
        // which the constructor later passes as the toolBar argument.
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar_layout"},
            new int[] {2},
            new int[] {cn.valledex.app.lawmasters2.R.layout.common_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id ivBg lands in slot 3, and the constructor passes bindings[3]
        // as the ivBg argument.
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.ivBg, 3);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.loadingView, 4);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.llContent, 5);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.clAddress, 6);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvNamePhone, 7);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvAddress, 8);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.clInfo, 9);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.ivPoster, 10);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvName, 11);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvGuige, 12);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvPrice, 13);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.view, 14);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.flProductPrice, 15);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvProductPrice, 16);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.flTotalPrice, 17);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvTotalPrice, 18);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvTime, 19);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvOrderNum, 20);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.clCoupon, 21);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.clCouponInfo, 22);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.ivCouponBg, 23);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.linearLayout, 24);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvCouponPrice, 25);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvCouponRule, 26);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.ivCoupon, 27);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvCouponName, 28);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvExpiredTime, 29);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvUseRule, 30);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.viewLine, 31);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.frameLayout, 32);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvCouponCoin, 33);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvOrderTime, 34);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvCouponOrderNum, 35);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvDeliverInfo, 36);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.llCouponBtn, 37);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvUnuse, 38);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvUse, 39);
        sViewsWithIds.put(cn.valledex.app.lawmasters2.R.id.tvConfirm, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns 41 entries indexed as in the tables above; chaining
     * through this(...) lets that array be built before super is called.
     */
    public ActivityProductPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityProductPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, slot 0, used for the title bar in onFieldChange;
        // the casts follow field order, e.g. clAddress from slot 6 and llTop from slot 1, so any
        // change to the tables needs matching index changes here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[4]
            , (CommonTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[31]
            );
        // llTop and the root were found through the tags mapBindings reads; those tags are no
        // longer needed once the array is built, so they are cleared.
        this.llTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolBar as a child of this binding, so its pending work runs from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.toolBar);
        // Stores this binding on the root, so a later lookup on the same root returns this
        // instance instead of mapping the views again.
        setRootTag(root);
        // Replaces the all-ones starting value of the dirty bits with the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so a bit set by
        // onChangeToolBar cannot be torn by this overwrite.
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
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
                return onChangeToolBar((CommonTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change reported for
     * any single property of the title bar returns false.
     */
    private boolean onChangeToolBar(CommonTitleBarLayoutBinding toolBar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
