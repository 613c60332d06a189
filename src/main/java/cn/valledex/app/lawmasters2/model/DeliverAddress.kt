/*
 * Carries a delivery address that can pass through an Android Parcel, with writeToParcel and
 * CREATOR handling the same six fields.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

data class DeliverAddress(
        val id:Long = 0,
        val recipientName: String? = null,
        val recipientPhone: String? = null,
        val area:String? = null,
        val detailArea:String? = null,
        val type:Int = 0
        //0--常规住址，1--机构工作地址
) : Parcelable{
    /**
     * The address holds no file descriptors, so it reports no special content flags.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run{
        writeLong(id)
        writeString(recipientName)
        writeString(recipientPhone)
        writeString(area)
        writeString(detailArea)
        writeInt(type)
    }
    companion object CREATOR : Parcelable.Creator<DeliverAddress>{
        /**
         * Reads the fields by position, in exactly the order writeToParcel wrote them, so adding
         * or reordering a field means changing both sides together.
         */
        override fun createFromParcel(source: Parcel) = DeliverAddress(source.readLong(),source.readString(),source.readString(),source.readString(),source.readString(),source.readInt() )
        override fun newArray(size: Int) = arrayOfNulls<DeliverAddress?>(size)
    }
}
