// Stand-in for LoadSir, which no registry serves: a status page (loading, error, ...) given by its layout.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    protected abstract int onCreateView();

    public int layoutId() {
        return onCreateView();
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
