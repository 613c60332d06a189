/*
 * Shares one UnPeekLiveData carrying a Long and Boolean pair; get() creates it on first call, then
 * returns that same instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CollectNewsLiveData : UnPeekLiveData<Pair<Long, Boolean>>() {
    companion object {
        private lateinit var sInstance: CollectNewsLiveData
        fun get(): CollectNewsLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else CollectNewsLiveData()
            return sInstance
        }
    }
}
