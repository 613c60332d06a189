/*
 * Sign-in count and gold totals, both defaulting to zero, plus a nullable list of SignInTime
 * entries.
 */
package cn.valledex.app.lawmasters2.model

data class SignInData(val userSignNumber:Int=0, val userGoldNumber:Int=0, val userSignInVoList:ArrayList<SignInTime>?=null)
