/*
 * Wraps a list of Product entries; the list defaults to null when absent.
 */
package cn.valledex.app.lawmasters2.model

data class ProductResponse(val list: ArrayList<Product>? = null)
