/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() checks whether the instance
 * exists, builds it only if not, and returns it.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class DeleteAddressLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: DeleteAddressLiveData
        fun get(): DeleteAddressLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else DeleteAddressLiveData()
            return sInstance
        }
    }
}
