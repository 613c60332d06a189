/*
 * Groups a task name with a nullable list of TaskItem entries.
 */
package cn.valledex.app.lawmasters2.model

data class TaskResponse(val taskName:String?=null, val taskInfoVoList:ArrayList<TaskItem>?=null)
