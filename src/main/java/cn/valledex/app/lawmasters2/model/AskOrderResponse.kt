/*
 * Holds an order result with prices, a trade number, a type and an expiry, and lets Android pass
 * it between components. It does this by writing its six fields to a Parcel and rebuilding the
 * object from one.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

data class AskOrderResponse(
    val userConsultId: String? = null,
    val price: Double = 0.0,
    val original_price: Double = 0.0,
    val outTradeNo: String? = null,
    val type: String? = null,
    val payExpireTime:Long = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the layout that createFromParcel depends on, so adding or reordering a
     * field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.userConsultId)
        parcel.writeDouble(this.price)
        parcel.writeDouble(this.original_price)
        parcel.writeString(this.outTradeNo)
        parcel.writeString(this.type)
        parcel.writeLong(this.payExpireTime)
    }

    companion object CREATOR : Parcelable.Creator<AskOrderResponse> {
        /**
         * The positional arguments follow the write order: the two readDouble calls fill price and
         * then original_price, and the last readLong fills payExpireTime.
         */
        override fun createFromParcel(parcel: Parcel): AskOrderResponse {
            return AskOrderResponse(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AskOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
