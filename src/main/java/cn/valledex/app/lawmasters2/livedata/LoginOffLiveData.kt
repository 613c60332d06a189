/*
 * Shares one String-valued UnPeekLiveData across the app; get() creates it on first call, then
 * returns that same instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginOffLiveData : UnPeekLiveData<String>() {
    companion object {
        private lateinit var sInstance: LoginOffLiveData
        fun get(): LoginOffLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else LoginOffLiveData()
            return sInstance
        }
    }
}
