/*
 * Shares one Boolean-valued UnPeekLiveData across the app; get() creates it on first call, then
 * keeps returning that instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class FinishTaskLiveData : UnPeekLiveData<Boolean>() {
    companion object {
        private lateinit var sInstance: FinishTaskLiveData
        fun get(): FinishTaskLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else FinishTaskLiveData()
            return sInstance
        }
    }
}
