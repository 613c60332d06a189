/*
 * Carries one home-screen banner and makes it Parcelable so Android can pass it through a Parcel;
 * writing and reading use one fixed field order.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

data class HomeBanner(
        val image: String? = null,
        val type: Int = 0,
        val content: String? = null,
        val isAdvertisement: Int = 0,
        val jumpType: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeInt(type)
        out.writeString(content)
        out.writeInt(isAdvertisement)
        out.writeInt(jumpType)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBanner> {

        override fun createFromParcel(parcel: Parcel): HomeBanner {
            // Reads in exactly the order writeToParcel wrote; a reordered or missing field would
            // shift every later value.
            return HomeBanner(
                    parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeBanner?> {
            return arrayOfNulls(size)
        }
    }

}
