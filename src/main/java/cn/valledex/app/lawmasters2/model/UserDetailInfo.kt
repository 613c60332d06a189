/*
 * Holds one user's profile (follow flag, counters, name, tags) so Android can pass it between
 * components as a Parcel. writeToParcel writes the fields in constructor order, and CREATOR reads
 * them back in that same order as positional constructor arguments, so the two lists must change
 * together. The boolean travels as an int.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

/**
 * isAttention is the only var, so it alone can change after construction; every parameter has a
 * zero, false or null default.
 */
data class UserDetailInfo(var isAttention:Int = 0,
                        val workYears :Int = 0,
                          val image: String? = null,
                          val location: String? = null,
                        val originalNumber :Long = 0,
                           val isMe :Boolean = false,
                          val loveAndCollectNumber :Long = 0,
                          val name :String? = null,
                          val id :Long = 0,
                          val lawyerId :Long = 0,
                          val fanNumber :Long = 0,
                          val collectNumber :Long = 0,
                          val loveNumber :Long = 0,
                          val lawyerNewsNumber :Long = 0,
                          val isAddV :Int = 0,//是否是V认证 值为 1 是
                          val isLawyer :Int = 0,//是否是律师 值为 1 是
                          val tagNameList: ArrayList<String>? = null) :Parcelable{

    override fun describeContents(): Int= 0

    /**
     * A Parcel stores no field names, so adding, removing or reordering a write here without the
     * matching read in createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isAttention)
        dest.writeInt(workYears)
        dest.writeString(image)
        dest.writeString(location)
        dest.writeLong(originalNumber)
        // Encoded as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isMe) 1 else 0)
        dest.writeLong(loveAndCollectNumber)
        dest.writeString(name)
        dest.writeLong(id)
        dest.writeLong(lawyerId)
        dest.writeLong(fanNumber)
        dest.writeLong(collectNumber)
        dest.writeLong(loveNumber)
        dest.writeLong(lawyerNewsNumber)
        dest.writeInt(isAddV)
        dest.writeInt(isLawyer)
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // a missing tag list stays null.
        dest.writeStringList(tagNameList)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserDetailInfo> = object : Parcelable.Creator<UserDetailInfo> {
            // Each read feeds the constructor parameter at the same position.
            override fun createFromParcel(source: Parcel): UserDetailInfo = UserDetailInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                   source.readLong(),
            source.readInt()!= 0,
            source.readLong(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readInt(),
            source.readInt(),
                    source.createStringArrayList())

            // The framework fills these null slots after allocating the array.
            override fun newArray(size: Int): Array<UserDetailInfo?> = arrayOfNulls(size)
        }
    }

}
