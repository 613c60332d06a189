/*
 * Describes one coin entry; its text fields may be null, and price and isNew default to zero.
 */
package cn.valledex.app.lawmasters2.model

data class CoinItem(val desc: String? = null,
                    val time: String? = null,
                    val createTime: String? = null,
                    val price: Int = 0,
                    val isNew : Int = 0,)
