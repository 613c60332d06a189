/*
 * Wraps a list of ProductPayed entries; the list itself may be null.
 */
package cn.valledex.app.lawmasters2.model

data class ProductPayedResponse(val list: ArrayList<ProductPayed>? = null)
