/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() lazily creates it once and
 * returns that stored instance thereafter.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AppShareLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: AppShareLiveData
        fun get(): AppShareLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else AppShareLiveData()
            return sInstance
        }
    }
}
