/*
 * One sign-in entry holding time text, a signed-in flag and an award value.
 */
package cn.valledex.app.lawmasters2.model

data class SignInItem(val time:String?=null,val signIn:Boolean=false,val awardPrice:Int=0)
