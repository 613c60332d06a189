/*
 * Carries four nullable strings, of which only desc can be reassigned, and makes them Parcelable
 * so an Android component can send and rebuild the object.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

data class AskPackage(
    val explain: String? = null,
    val paramKey: String? = null,
    val paramValue: String? = null,
    var desc: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four values are written as strings in declaration order, and createFromParcel reads them
     * back in that same order, so null strings survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.explain)
        parcel.writeString(this.paramKey)
        parcel.writeString(this.paramValue)
        parcel.writeString(this.desc)
    }

    companion object CREATOR : Parcelable.Creator<AskPackage> {
        override fun createFromParcel(parcel: Parcel): AskPackage {
            return AskPackage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AskPackage?> {
            return arrayOfNulls(size)
        }
    }
}
