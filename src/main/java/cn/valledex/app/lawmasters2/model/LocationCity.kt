/*
 * Pairs a city name and nullable area list with a mutable selection flag.
 */
package cn.valledex.app.lawmasters2.model

import java.util.ArrayList

data class LocationCity (
    val name:String? = null,
    val area:ArrayList<String>? = null,
    var select: Boolean = false

)
