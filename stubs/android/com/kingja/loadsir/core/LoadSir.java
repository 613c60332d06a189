// Stand-in for LoadSir, which no registry serves: holds the registered status pages and wraps views in a LoadService.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultInstance = new LoadSir();
    final List<Callback> callbacks = new ArrayList<>();
    Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static LoadSir beginBuilder() {
        return new LoadSir();
    }

    public LoadSir addCallback(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    public LoadSir setDefaultCallback(Class<? extends Callback> callback) {
        defaultCallback = callback;
        return this;
    }

    public void commit() {
        defaultInstance = this;
    }

    /**
     * Only a View can be wrapped here, while LoadSir's register also takes an Activity as the
     * target.
     */
    public LoadService<?> register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(this, target, listener);
    }
}
