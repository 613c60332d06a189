/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() lazily creates it once and
 * returns that stored instance thereafter.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginSuccessLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: LoginSuccessLiveData
        fun get(): LoginSuccessLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else LoginSuccessLiveData()
            return sInstance
        }
    }
}
