/*
 * Wraps a nullable list of OrderItem records as one response.
 */
package cn.valledex.app.lawmasters2.model

data class OrderItemResponse (
    val list: ArrayList<OrderItem>? = null
)
