/*
 * Holds the full detail of one product as a Parcelable value, so it can travel in a Bundle or
 * Intent.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetail(
    val image: String? = null,                     //商品图片
    val bannerImageList: String? = null,           //商品banner
    val exchangeNotice: String? = null,            //兑换须知
    val sponsorName: String? = null,               //赞助商名称
    val updateTime: String? = null,
    val productName: String? = null,               //商品名称
    val tips: String? = null,                      //兑换提示
    val createTime: String? = null,
    val exchangeUseRule: String? = null,           //兑换使用规则
    val labelImage: String? = null,                //产品标签
    val limitExchangeNumber: Int = 0,
    val exchangeTotalNumber: Long = 0,             //已经兑换总数
    val type: Int = 0,                             //类型
    val expiredTime: Int = 0,                      //过期时间
    val price: Double = 0.0,                       //消耗积分
    val enable: Int = 0,
    val isUseAddress: Int = 0,                     //是否需要地址
    val limitExchangeType: Int = 0,
    val monthExchangeNumber: Long = 0,
    val id: Long = 0,
    val stock: Long = 0,                            //库存
    val isExchangeSuccess: Boolean = false
):Parcelable
