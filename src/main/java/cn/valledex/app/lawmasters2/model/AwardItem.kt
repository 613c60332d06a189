/*
 * Describes one award entry, in which status is the only field that can be reassigned after
 * construction.
 */
package cn.valledex.app.lawmasters2.model

data class AwardItem(
    val title:String? = null,
    val expiredTime:String? = null,
    val activityCode:String? = null,
    val desc:String? = null,
    val type:Int = 0,
    val serialCode:String? = null,
    var status: Int = 0
)
