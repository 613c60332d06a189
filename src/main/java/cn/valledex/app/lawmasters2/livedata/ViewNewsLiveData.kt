/*
 * Shares one Long-valued UnPeekLiveData across the app; get() creates it on first call, then
 * returns that instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ViewNewsLiveData : UnPeekLiveData<Long>() {
    companion object {
        private lateinit var sInstance: ViewNewsLiveData
        fun get(): ViewNewsLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else ViewNewsLiveData()
            return sInstance
        }
    }
}
