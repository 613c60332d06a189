/*
 * Holds one time slot with start and end text, an enable flag and two counts.
 */
package cn.valledex.app.lawmasters2.model

data class AskTime(
    val id: Int = 0,
    val startTime: String? = null,
    val endTime: String? = null,
    val enable: Int = 0,
    val consultNumber: Int = 0,
    val targetNumber: Int = 0,
    val showTime: String? = null
)
