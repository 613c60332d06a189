// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: only the members the
// app's binding classes and their callers use. Layouts carry no binding expressions, so a rebind only runs the
// generated executeBindings() of each binding.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };

    /**
     * localFieldCount is ignored here, while the library sizes its array of observable field
     * listeners from it.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This only stores the owner; the library also observes the owner's lifecycle and holds
        // rebinds until it is started.
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected void setRootTag(View view) {
        // Keeps the binding in a static weak map keyed by the view, so the view tag
        // R.id.dataBinding, where the library stores it, stays null here.
        ROOT_BINDINGS.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : ROOT_BINDINGS.get(view);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mPendingRebind) return;
        mPendingRebind = true;
        // Posts to the main handler whatever the owner's state; the library skips the request
        // until the owner is started and uses a Choreographer frame callback on newer APIs.
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) mContainingBinding.executePendingBindings();
        else executeBindingsInternal();
    }

    void forceExecuteBindings() {
        executeBindings();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                 boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the inflated tree once: the root (tag layout/..._0), views tagged binding_N and views whose id is in
     * viewsWithIds get their slot; a child that is the root of an included layout gets its own binding instead.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) bindings[index] = view;
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumber(tag, 8)) {
            int index = Integer.parseInt(tag.substring(8));
            if (bindings[index] == null) bindings[index] = view;
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
                    String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    String[] layouts = includes.layouts[indexInIncludes];
                    for (int j = minInclude; j < layouts.length; j++) {
                        if (!layouts[j].equals(name)) continue;
                        isInclude = true;
                        minInclude = j + 1;
                        int index = includes.indexes[indexInIncludes][j];
                        if (bindings[index] == null) {
                            // An include with a merge root spans several children; the library
                            // binds them together as an array, while this stub binds only the
                            // first child and walks the rest as plain views.
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[indexInIncludes][j]);
                        }
                        break;
                    }
                }
            }
            if (!isInclude) mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean isNumber(String s, int start) {
        if (start >= s.length()) return false;
        for (int i = start; i < s.length(); i++) if (!Character.isDigit(s.charAt(i))) return false;
        return true;
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
