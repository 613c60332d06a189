/*
 * Describes one function entry with a resource id, a name, a description and a numeric type, and
 * every field has a default.
 */
package cn.valledex.app.lawmasters2.model

data class MineFunction(
    val resId:Int=0,
    val name:String?=null,
    val desc:String?=null,
    val type:Int=0
)
