/*
 * Shares one String-valued UnPeekLiveData across the app; get() lazily creates it once and returns
 * that stored instance thereafter.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ChooseCityLiveData : UnPeekLiveData<String>() {
    companion object {
        private lateinit var sInstance: ChooseCityLiveData
        fun get(): ChooseCityLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else ChooseCityLiveData()
            return sInstance
        }
    }
}
