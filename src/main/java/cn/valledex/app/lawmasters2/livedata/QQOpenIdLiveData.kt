/*
 * Shares one String-valued UnPeekLiveData across the app; get() checks initialization, builds the
 * instance only when absent, and returns it.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class QQOpenIdLiveData : UnPeekLiveData<String>() {
    companion object {
        private lateinit var sInstance: QQOpenIdLiveData
        fun get(): QQOpenIdLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else QQOpenIdLiveData()
            return sInstance
        }
    }
}
