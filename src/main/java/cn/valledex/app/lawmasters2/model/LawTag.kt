/*
 * Describes a tag with a name, a numeric type and an id; select is its only mutable field.
 */
package cn.valledex.app.lawmasters2.model

data class LawTag(
    val name: String?=null,
    val type: Int=0,
    var select: Boolean=false,
    val id: Long=0L
)
