/*
 * Keeps one Boolean holder, reached through get(), that all code posting and observing this signal
 * shares.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WxShareSuccessLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: WxShareSuccessLiveData

        fun get(): WxShareSuccessLiveData {
            // The lateinit check decides between reusing the stored instance and building it.
            sInstance = if (::sInstance.isInitialized) sInstance else WxShareSuccessLiveData()
            return sInstance
        }
    }
}
