/*
 * Province label with nullable city children; the mutable select flag also counts in equals.
 */
package cn.valledex.app.lawmasters2.model

data class Province(val label:String?=null,val children:ArrayList<City>?=null
    ,var select:Boolean=false)
