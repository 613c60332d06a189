/*
 * Shares one UnPeekLiveData carrying a pair of Strings; get() lazily creates it once and returns
 * that stored instance thereafter.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WxLoginLiveData : UnPeekLiveData<Pair<String, String>>() {
    companion object {
        private lateinit var sInstance: WxLoginLiveData
        fun get(): WxLoginLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else WxLoginLiveData()
            return sInstance
        }
    }
}
