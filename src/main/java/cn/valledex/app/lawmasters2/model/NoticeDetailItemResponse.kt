/*
 * Wraps a list of NoticeDetailItem entries, and the list defaults to null rather than an empty
 * list.
 */
package cn.valledex.app.lawmasters2.model

data class NoticeDetailItemResponse(
    val list:ArrayList<NoticeDetailItem>?=null
)
