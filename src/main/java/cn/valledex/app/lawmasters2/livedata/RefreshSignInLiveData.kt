/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() creates it on first call, then
 * returns that same stored instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class RefreshSignInLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: RefreshSignInLiveData
        fun get(): RefreshSignInLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else RefreshSignInLiveData()
            return sInstance
        }
    }
}
