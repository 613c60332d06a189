/*
 * Holds one optional city label, defaulting to null.
 */
package cn.valledex.app.lawmasters2.model

data class City(
        val label:String? = null,
)
