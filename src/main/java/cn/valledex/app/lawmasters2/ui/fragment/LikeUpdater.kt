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
                for ((i, h) in it.data.withIndex())
                    // view type 2 carries homeNews
                    if (h.viewType == 2 && h.homeNews?.id == pair.first) {
                        // A true flag adds one like and a false flag removes one, each starting
                        // from 0 when the count is null.
                        if (pair.second)
                            h.homeNews?.likeNumber = (h.homeNews?.likeNumber ?: 0) + 1
                        else h.homeNews?.likeNumber = (h.homeNews?.likeNumber ?: 0) - 1
                        withContext(Dispatchers.Main) {
                            // Adapter position is one past the data index, e.g. data index 2
                            // refreshes position 3; only the first match changes.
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
