/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() checks whether the instance is
 * initialized, builds it only if not, and returns it.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class UpdateDeliverAddressLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: UpdateDeliverAddressLiveData
        fun get(): UpdateDeliverAddressLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else UpdateDeliverAddressLiveData()
            return sInstance
        }
    }
}
