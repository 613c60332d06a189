/*
 * Shares one String-valued UnPeekLiveData across the app; get() creates it on first call, then
 * keeps returning that instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ChooseAreaLiveData : UnPeekLiveData<String>() {
    companion object {
        private lateinit var sInstance: ChooseAreaLiveData
        fun get(): ChooseAreaLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else ChooseAreaLiveData()
            return sInstance
        }
    }
}
