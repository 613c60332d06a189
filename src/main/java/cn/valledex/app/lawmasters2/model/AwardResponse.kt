/*
 * Wraps a nullable list of award items, so null and empty stay distinct.
 */
package cn.valledex.app.lawmasters2.model

data class AwardResponse(
    val list:ArrayList<AwardItem>? = null
)
