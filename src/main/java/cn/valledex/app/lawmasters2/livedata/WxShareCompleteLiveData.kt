/*
 * Shares one Boolean event holder among all callers of get().
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WxShareCompleteLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: WxShareCompleteLiveData

        fun get(): WxShareCompleteLiveData {
            // The first call creates the instance; every later call returns that same one.
            sInstance = if (::sInstance.isInitialized) sInstance else WxShareCompleteLiveData()
            return sInstance
        }
    }
}
