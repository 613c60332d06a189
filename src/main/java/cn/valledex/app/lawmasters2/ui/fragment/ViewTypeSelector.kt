/*
 * Returns each HomeInfo's own viewType, possibly null, as its view type.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import cn.valledex.app.lawmasters2.model.HomeInfo

object ViewTypeSelector : (HomeInfo) -> Int? {
    override fun invoke(item: HomeInfo): Int? {
        return item.viewType
    }
}
