/*
 * Adds one to the read count of the news item whose id matches, then refreshes that row on the
 * main thread. Only the notify call switches to the main dispatcher.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsReadUpdater(
    private val fragment: HomeFragment,
    private val id: Long?
) {
    suspend operator fun invoke() {
        try {
            fragment.adapter.also {
                for ((i, item) in it.data.withIndex())
                    if (item.viewType == HomeFragment.NEWS_TYPE && item.homeNews?.id == id) {
                        item.homeNews?.readNumber = (item.homeNews?.readNumber ?: 0) + 1
                        withContext(Dispatchers.Main) {
                            it.notifyItemChanged(i + 1)
                        }
                        // Breaking here means only the first matching item is counted, even if the
                        // same id appears again.
                        break
                    }
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
