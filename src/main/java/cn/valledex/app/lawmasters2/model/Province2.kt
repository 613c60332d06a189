package cn.valledex.app.lawmasters2.model

/**
 * city defaults to null, and select counts in equality and hashing.
 */
data class Province2(val name:String?=null,val city:ArrayList<City2>?=null
                     ,var select:Boolean=false)
