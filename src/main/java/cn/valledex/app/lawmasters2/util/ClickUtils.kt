/*
 * Wraps the item and item-child click listeners of the BaseQuickAdapter library so that only the
 * first tap in a window reaches the subclass callback. A tap clears a flag and posts a Runnable on
 * the tapped view that sets it back after the delay. Each listener instance owns one flag, so the
 * lock covers every item of the adapter it is attached to, not only the tapped position.
 */
package cn.valledex.app.lawmasters2.util

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

object ClickUtils {
    /**
     * 防止RecyclerView点击事件连点，默认间隔1秒
     * 间隔内再次点击不响应
     */
    abstract class OnDebouncedItemClickListener
    @JvmOverloads
    constructor(private val delay: Long = 1000): OnItemClickListener {
        // Starts true so the first tap goes through, and only enableAgain sets it back.
        private var enable = true
        private val enableAgain = Runnable {
            enable = true
        }

        // With the default delay, a tap at 0 ms runs the callback and schedules the reset for 1000
        // ms. A tap at 400 ms is dropped, and a tap at 1200 ms runs again.
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (enable) {
                enable = false
                // The reset is posted before the callback, so the flag is still restored if the
                // callback throws.
                view.postDelayed(enableAgain, delay)
                onDebouncedItemClickListener(adapter, view, position)
            }
        }

        abstract fun onDebouncedItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    /**
     * The delay here is a fixed 500 ms with no constructor parameter, and the adapter argument is
     * not passed on to the callback.
     */
    abstract class OnDebouncedItemChildClickListener: OnItemChildClickListener {
        private var enable = true
        private val enableAgain = Runnable {
            enable = true
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // As in the item listener, taps inside the 500 ms window are simply ignored and do
            // not reset the wait.
            if (enable) {
                enable = false
                view.postDelayed(enableAgain, 500)
                onDebouncedItemChildClickListener(view, position)
            }
        }

        abstract fun onDebouncedItemChildClickListener(view: View, position: Int)
    }
}
