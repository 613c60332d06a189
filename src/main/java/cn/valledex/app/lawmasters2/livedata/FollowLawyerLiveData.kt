/*
 * Shares one UnPeekLiveData carrying a Long and Boolean pair; get() lazily creates it once and
 * returns that stored instance thereafter.
 */
package cn.valledex.app.lawmasters2.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class FollowLawyerLiveData : UnPeekLiveData<Pair<Long, Boolean>>() {
    companion object {
        private lateinit var sInstance: FollowLawyerLiveData
        fun get(): FollowLawyerLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else FollowLawyerLiveData()
            return sInstance
        }
    }
}
