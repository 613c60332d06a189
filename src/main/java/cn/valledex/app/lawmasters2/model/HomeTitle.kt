/*
 * Title text plus an integer type; both have defaults when omitted.
 */
package cn.valledex.app.lawmasters2.model

data class HomeTitle(
        val title: String? = null,
        val type: Int = 0
)
