/*
 * Gives every caller of get() the same Boolean holder, so values posted in one place reach
 * observers registered elsewhere.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WxShareNewsCompleteLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: WxShareNewsCompleteLiveData

        fun get(): WxShareNewsCompleteLiveData {
            // The instance is built lazily on first access, then reused.
            sInstance = if (::sInstance.isInitialized) sInstance else WxShareNewsCompleteLiveData()
            return sInstance
        }
    }
}
