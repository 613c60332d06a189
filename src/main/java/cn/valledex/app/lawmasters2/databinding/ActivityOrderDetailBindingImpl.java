/*
 * Holds the views of the order detail screen as typed fields and keeps them in step with the
 * included title bar binding. The static tables map each layout id to a slot in a bindings array.
 * The constructor has mapBindings fill that array from the view tree, then casts each slot into
 * the matching field of ActivityOrderDetailBinding. This binding has no variables of its own, so
 * mDirtyFlags only records two things: a full invalidation (0x2) or a change reported by the title
 * bar (0x1). A rebind clears those flags and then runs the title bar's pending bindings.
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

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 27 covers slots 0 to 26. Slot 0 is the root FrameLayout, slot 1 is llTop, slot
        // 2 is the included title bar, and slots 3 to 26 are the id entries below. A new view with
        // an id needs both a larger size and a new entry here.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include sits inside the view at slot 1, and its binding object is stored at slot 2.
        // That is why the constructor casts bindings[2] to CommonTitleBarLayoutBinding.
        sIncludes.setIncludes(1,
            new String[] {"common_title_bar_layout"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_layout});
        // Each entry pairs a view id with the bindings-array index where mapBindings stores the
        // matching view. For example, R.id.flConfirm goes to 25, which the constructor passes as
        // the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.rvImage, 8);
        sViewsWithIds.put(R.id.llLawReply, 9);
        sViewsWithIds.put(R.id.ivAvatar, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.ivVip, 12);
        sViewsWithIds.put(R.id.tvLawyerDesc, 13);
        sViewsWithIds.put(R.id.tvLawyerContent, 14);
        sViewsWithIds.put(R.id.tvOriginPrice, 15);
        sViewsWithIds.put(R.id.flPhoneTime, 16);
        sViewsWithIds.put(R.id.tvPhoneTime, 17);
        sViewsWithIds.put(R.id.flDiscount, 18);
        sViewsWithIds.put(R.id.tvDiscount, 19);
        sViewsWithIds.put(R.id.tvPrice, 20);
        sViewsWithIds.put(R.id.tvOrderNum, 21);
        sViewsWithIds.put(R.id.tvOrderTime, 22);
        sViewsWithIds.put(R.id.loadingView, 23);
        sViewsWithIds.put(R.id.tvCancelOrder, 24);
        sViewsWithIds.put(R.id.flConfirm, 25);
        sViewsWithIds.put(R.id.tvConfirm, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 27 objects, which the private
        // constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which the included toolBar occupies as local
        // field 0. The casts follow the base constructor's parameter order, not index order, so
        // each bindings index must match the field it feeds.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (CommonTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // llTop and the root have no entry in sViewsWithIds, so mapBindings locates them through
        // view tags. Clearing those tags afterwards leaves each view's tag free for other use.
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering toolBar as a contained binding routes its property changes to onFieldChange
        // as local field 0.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // This call comes last because invalidateAll touches toolBar, which must already be
        // assigned by the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, so any pending 0x1 bit is replaced by the
            // full-invalidation bit 0x2.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next rebind refreshes the title bar together
        // with this binding.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first; toolBar is asked only when
        // those flags are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables here, so this returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed on to toolBar, so observers in the title bar layout
        // follow this screen's lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A match requires local field 0 (toolBar) together with BR._all, meaning any property of
        // the include changed. That sets bit 0x1 and returns true to request a rebind; any other
        // combination returns false.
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
            // The flags are cleared before the child runs, so a change that arrives during
            // execution sets a fresh flag and triggers another pass.
            mDirtyFlags = 0;
        }
        // The only work is the title bar's pending bindings, because this layout binds no
        // expressions of its own.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
