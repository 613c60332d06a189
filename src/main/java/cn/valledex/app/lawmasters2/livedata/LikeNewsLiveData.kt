/*
 * Shares one UnPeekLiveData holding a Long and Boolean pair; get() creates it on first call, then
 * returns that instance.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LikeNewsLiveData : UnPeekLiveData<Pair<Long, Boolean>>() {
    companion object {
        private lateinit var sInstance: LikeNewsLiveData
        fun get(): LikeNewsLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else LikeNewsLiveData()
            return sInstance
        }
    }
}
