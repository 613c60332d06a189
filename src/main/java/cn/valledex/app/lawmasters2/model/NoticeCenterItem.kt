/*
 * Holds one notice summary with a count, a type, a title, content, a creation time and an image,
 * and all fields have defaults.
 */
package cn.valledex.app.lawmasters2.model

data class NoticeCenterItem(
    val number: Int=0,
    val type: Int=0,
    val title: String?=null,
    val content: String?=null,
    val createTime: String?=null,
    val image: String?=null,
)
