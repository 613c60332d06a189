package cn.valledex.app.lawmasters2.model

/**
 * Unread notices of one type.
 */
data class UnReadMsg(
    val number: Int = 0,
    val type: Int = 0
)
