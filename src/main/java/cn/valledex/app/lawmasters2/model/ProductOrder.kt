/*
 * Holds one product order as an immutable value: its product, type and status codes, price,
 * recipient, logistics details and timestamps, with times kept as strings.
 */
package cn.valledex.app.lawmasters2.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; absent
 * numbers become 0 and text null.
 */
data class ProductOrder(
        val productId: Long = 0,
        val productType: Int = 0,
        val status: Int = 0,
        val isContactService: Int = 0,
        val expiredTime: String? = null,
        val jump_tips: String? = null,
        val price: Double = 0.0,
        val productName: String? = null,
        val productImage: String? = null,
        val orderId: String? = null,
        val logisticsCompany: String? = null,
        val logisticsNumber: String? = null,
        val recipientName: String? = null,
        val recipientPhone: String? = null,
        val reason: String? = null,
        val labelImage: String? = null,
        val userAddress: String? = null,
        val createTime: String? = null)
