/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() creates it on first call, then
 * returns that same instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AppShareChallengeLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: AppShareChallengeLiveData
        fun get(): AppShareChallengeLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else AppShareChallengeLiveData()
            return sInstance
        }
    }
}
