/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() lazily creates it once and
 * returns that same instance on later calls.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class SwitchToSignInLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: SwitchToSignInLiveData
        fun get(): SwitchToSignInLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else SwitchToSignInLiveData()
            return sInstance
        }
    }
}
