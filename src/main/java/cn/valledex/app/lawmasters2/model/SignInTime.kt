/*
 * Sign time and award; formatTime is var, so it can be set after construction.
 */
package cn.valledex.app.lawmasters2.model

data class SignInTime(val signTime:String?=null, val awardPrice:Int=0,var formatTime:String?=null)
