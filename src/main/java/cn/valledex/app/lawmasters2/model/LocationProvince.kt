/*
 * Province name with a nullable city list; only select can change after construction.
 */
package cn.valledex.app.lawmasters2.model

data class LocationProvince(val name:String?=null,val city:ArrayList<LocationCity>?=null
                     ,var select:Boolean=false)
