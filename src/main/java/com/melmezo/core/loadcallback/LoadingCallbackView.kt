/*
 * LoadSir status page that shows the loading layout while content loads.
 */
package com.melmezo.core.loadcallback

import com.kingja.loadsir.callback.Callback
import com.melmezo.core.R

class LoadingCallbackView : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading_callback
}
