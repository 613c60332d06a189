/*
 * Holds one paid product entry as an immutable value, with its own id, a use flag, expiry and
 * exchange notice.
 */
package cn.valledex.app.lawmasters2.model

/**
 * All parameters default, giving a no-argument constructor; missing values read as 0, 0.0 or null.
 */
data class ProductPayed(
        val id: Long = 0,
        val isUse: Int = 0,
        val productId: Long = 0,
        val productType: Int = 0,
        val expiredTime: String? = null,
        val productName: String? = null,
        val productImage: String? = null,
        val exchangeNotice: String? = null,
        val url: String? = null,
        val createTime: String? = null,
        val orderId: String? = null,
        val jump_tips: String? = null,
        val labelImage: String? = null,
        val price: Double = 0.0,
        val isContactService: Int = 0)
