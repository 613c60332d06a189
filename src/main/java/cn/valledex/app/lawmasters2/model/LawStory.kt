/*
 * Carries one story entry and makes it Parcelable, so Android can pass it between components
 * inside a Bundle or Intent.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

data class LawStory(
    val awardPriceNumber: Int = 0,
    val content: String? = null,
    val exhibitTime: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, which is the int, then
     * content, then exhibitTime; changing one side alone misaligns the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(awardPriceNumber)
        parcel.writeString(content)
        parcel.writeString(exhibitTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LawStory> {
        override fun createFromParcel(parcel: Parcel): LawStory {
            return LawStory(parcel)
        }

        override fun newArray(size: Int): Array<LawStory?> {
            return arrayOfNulls(size)
        }
    }
}
