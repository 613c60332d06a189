/*
 * Applies a like or an unlike to the news item whose id matches the pair's first value, then
 * refreshes that row on the main thread.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikeUpdater(
    private val fragment: HomeFragment,
    private val pair: Pair<Long, Boolean>
) {
    suspend operator fun invoke() {
        try {
            fragment.adapter.also {
                for ((i, item) in it.data.withIndex())
                    if (item.viewType == HomeFragment.NEWS_TYPE && item.homeNews?.id == pair.first) {
                        // A true second value adds one and a false one subtracts one; a null count
                        // is taken as 0, so a like on it gives 1.
                        if (pair.second)
                            item.homeNews?.likeNumber = (item.homeNews?.likeNumber ?: 0) + 1
                        else item.homeNews?.likeNumber = (item.homeNews?.likeNumber ?: 0) - 1
                        withContext(Dispatchers.Main) {
                            it.notifyItemChanged(i + 1)
                        }
                        break
                    }
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
