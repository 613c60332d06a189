/*
 * Holds one detailed notice, and isRead is its only mutable field; jumpType alone has no default,
 * so every caller must pass it.
 */
package cn.valledex.app.lawmasters2.model

data class NoticeDetailItem(
    val type: Int=0,
    val title: String?=null,
    val content: String?=null,
    var isRead: Int=0,
    val image: String?=null,
    val label: Int=0,
    val uri: String?=null,
    val createTime: String?=null,
    val updateTime: String?=null,
    val viewType: Int=0,
    val id: Long=0L,
    val jumpType: Int
)
