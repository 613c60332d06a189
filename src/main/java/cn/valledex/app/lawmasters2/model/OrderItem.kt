/*
 * Models one order record and makes it Parcelable so it can travel inside an Android Parcel.
 * writeToParcel writes the 28 constructor properties in declaration order.
 * CREATOR.createFromParcel reads them back by position in that same order, so adding, removing or
 * reordering a property means changing both methods together. expandState, isAddV and
 * lawyerWorkYears are the only mutable fields, so they can be updated in place after an instance
 * is built.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so OrderItem() builds an empty order with null strings and zero
 * numbers.
 */
data class OrderItem (
    //本地付款用的订单ID
    val outTradeNo: String? = null,
    //真实服务端返回给我们的订单id
    val orderId: String? = null,
    val type: Int = 0,
    val payType: Int = 0,
    val payStatus: Int = 0,
    val orderType: Int = 0,
    val content: String? = null,
    val replyType: Int = 0,
    val isIssue: Int = 0,
    var expandState: Int = 0,   // 如果展开了 则是1 折叠了是0
    var isAddV: Int = 0,   // 如果是认证律师是1 非认证律师是0
    var lawyerWorkYears: Int = 0,   // 律师的执业年限如 3年
    val replyContent: String? = null,
    val replyTime: String? = null,
    val phone: String? = null,
    val consultStartTime: String? = null,
    val consultEndTime: String? = null,
    val payTime: String? = null,
    val refundTime: String? = null,
    val images: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val lawyerImage: String? = null,
    val lawyerName: String? = null,
    val payExpireTime: Long = 0,
    val price: Double = 0.0,    // 订单现在价格
    val originalPrice: Double = 0.0,    // 订单原始价格
    val id: Long = 0
) : Parcelable {

    /**
     * writeString accepts null, so the nullable text fields round-trip as null instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outTradeNo)
        parcel.writeString(orderId)
        parcel.writeInt(type)
        parcel.writeInt(payType)
        parcel.writeInt(payStatus)
        parcel.writeInt(orderType)
        parcel.writeString(content)
        parcel.writeInt(replyType)
        parcel.writeInt(isIssue)
        parcel.writeInt(expandState)
        parcel.writeInt(isAddV)
        parcel.writeInt(lawyerWorkYears)
        parcel.writeString(replyContent)
        parcel.writeString(replyTime)
        parcel.writeString(phone)
        parcel.writeString(consultStartTime)
        parcel.writeString(consultEndTime)
        parcel.writeString(payTime)
        parcel.writeString(refundTime)
        parcel.writeString(images)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(lawyerImage)
        parcel.writeString(lawyerName)
        parcel.writeLong(payExpireTime)
        parcel.writeDouble(price)
        parcel.writeDouble(originalPrice)
        parcel.writeLong(id)
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        /**
         * The arguments are positional, so the nth read fills the nth constructor parameter; for
         * example, the seventh read, a string, becomes content.
         */
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // Read order must match writeToParcel
            return OrderItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong())
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }

}
