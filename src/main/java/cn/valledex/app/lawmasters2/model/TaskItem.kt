/*
 * Describes one task by name, text, image, route and numeric counters.
 */
package cn.valledex.app.lawmasters2.model

/**
 * Every field defaults to null or zero except jumpType, which each constructor call must pass.
 */
data class TaskItem(val taskName:String?=null,
                    val desc:String?=null,
                    val image:String?=null,
                    val jumpRoute:String?=null,
                    val number:Int=0,
                    val id:Long=0,
                    val goldNumber:Int=0,
                    val status:Int=0,
                    val successNumber:Int=0,
                    val jumpType:Int)
