/*
 * Groups a day's slot list with its labels and a mutable select flag.
 */
package cn.valledex.app.lawmasters2.model

data class AskTimeDay(
    val showTime: String? = null,
    val time: String? = null,
    var times: List<AskTime>? = null,
    var select: Boolean = false
)
