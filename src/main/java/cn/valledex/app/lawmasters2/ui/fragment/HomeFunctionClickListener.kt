/*
 * Handles a tap on a home function row. It reads the item at the tapped position and logs a
 * umEvent named by that position. It then either opens LawKnowledgeListActivity or passes the item
 * to CommUtils.dealRoute.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.view.View
import cn.valledex.app.lawmasters2.model.HomeFunction
import cn.valledex.app.lawmasters2.ui.activity.LawKnowledgeListActivity
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.base.adapter.BaseAdapter

class HomeFunctionClickListener(
    private val adapter: BaseAdapter<HomeFunction>,
    private val fragment: HomeFragment
) : (Int, View) -> Unit {

    override fun invoke(position: Int, view: View) {
        val item = adapter.getItem(position)
        // Only positions 0 to 3 have an event name, so any other position returns here and neither
        // logs nor navigates.
        val eventName = when (position) {
            0 -> "MarriageFamily"
            1 -> "LaborDisputes"
            2 -> "RealEstateDisputes"
            3 -> "CriminalCase"
            else -> return
        }
        adapter.umEvent(eventName)
        if (item.jumpType == 1) {
            val content = item.content
            if (content?.contains("baike", ignoreCase = true) == true) {
                val list = content.split("_")
                // The id is the second piece after splitting on underscores: "baike_42" gives
                // "42", and "baike" with no underscore gives an empty id.
                val id = if (1 <= list.lastIndex) {
                    list[1]
                } else ""
                fragment.context?.also {
                    LawKnowledgeListActivity.start(it, id)
                }
            } else route(item)
        } else route(item)
    }

    private fun route(item: HomeFunction) {
        CommUtils.dealRoute(
            fragment.context,
            item.jumpType,
            item.content,
            fragment,
            fragment
        )
    }
}
