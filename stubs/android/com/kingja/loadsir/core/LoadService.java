// Stand-in for LoadSir, which no registry serves: puts a container where the target view was and shows
// either the target or a status page inflated from a registered Callback; tapping a status page reloads.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.target = target;
        this.listener = listener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    public void showCallback(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page == null) {
            for (Callback c : loadSir.callbacks) {
                if (c.getClass() != type) continue;
                page = LayoutInflater.from(target.getContext()).inflate(c.layoutId(), container, false);
                // Every tap on a status page reaches the reload listener here, while LoadSir first
                // lets the callback consume the tap through onReloadEvent.
                page.setOnClickListener(v -> { if (listener != null) listener.onReload(v); });
                container.addView(page);
                pages.put(type, page);
                break;
            }
            if (page == null) throw new IllegalArgumentException(type + " is not registered with LoadSir");
        }
        for (View p : pages.values()) p.setVisibility(p == page ? View.VISIBLE : View.GONE);
        // The target is hidden under every status page, while a LoadSir callback can ask to keep
        // it visible beneath the page.
        target.setVisibility(View.GONE);
    }

    public void showSuccess() {
        for (View p : pages.values()) p.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }
}
