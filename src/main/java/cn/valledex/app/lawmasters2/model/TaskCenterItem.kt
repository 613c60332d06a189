/*
 * Pairs an Int viewType with an optional TaskItem or title text, all defaulted.
 */
package cn.valledex.app.lawmasters2.model

data class TaskCenterItem(val viewType:Int=0,val taskItem:TaskItem?=null,val title:String?=null)
