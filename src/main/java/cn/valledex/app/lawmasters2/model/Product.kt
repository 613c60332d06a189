/*
 * Holds one product entry as an immutable value; every field has a default, so Product() builds
 * with no arguments.
 */
package cn.valledex.app.lawmasters2.model

/**
 * Generated equals and hashCode include bannerList, compared element by element as ArrayList does.
 */
data class Product (
        val id: Long =0,val productName: String? = null,                     //商品名称
        val type: Int = 0,                            //类型
        val image: String? = null,
        val url: String? = null,                     //商品链接
        val price: Double =0.0,                        //所需积分
        val monthExchangeNumber: Long = 0,
        val isExchangeSuccess: Boolean = false,
        val limitExchangeType: Int =0,
        val limitExchangeNumber:Int = 0,
        val viewType:Int = 0,
        val bannerList: ArrayList<HomeBanner>? = null
)
