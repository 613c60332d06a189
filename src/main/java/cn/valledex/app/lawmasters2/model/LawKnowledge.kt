/*
 * Holds one law knowledge article with its author details, counters and flags, and makes it
 * Parcelable so it can be written to and rebuilt from an Android Parcel. A Parcel holds values by
 * position, not by name, so writeToParcel and createFromParcel must handle the same fields, in the
 * same order and with the same types. Adding or reordering a field means changing both in step.
 * Otherwise every value after that point is read from the wrong offset.
 */
package cn.valledex.app.lawmasters2.model

import android.os.Parcel
import android.os.Parcelable

data class LawKnowledge(
    val title: String? = null,
    val desc: String? = null,
    val source: String? = null,
    val lawyerName: String? = null,
    val lawyerImage: String? = null,
    val subtitle: String? = null,
    var readNumber: Long = 0,
    val newsImage: String? = null,
    var content: String? = null,
    var createTime: String? = null,
    var likeNumber: Long = 0, // 点赞数
    var collectNumber: Long = 0, // 收藏数
    var isCollect: Int = 0, // 是否收藏
    var isLove: Int = 0, // 是否点赞
    var workYears: Int = 0, // 工作人员的工作年限
    val lawyerId: Long = 0, // 工作人员id
    val userId: Long = 0,
    var isAttention: Int = 0,
    val id: Long = 0,
    val isAddV: Int = 0, // 是否认证
    val loveType: Int = 0,
    val tagNameList: ArrayList<String>? = null,
    var thumb_big_height: Int = 0,
    var thumb_big_width: Int = 0) : Parcelable {

    /**
     * Writes every constructor field in declaration order. Null strings and a null tagNameList are
     * allowed, because Parcel records the null and the reader gets null back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(source)
        out.writeString(lawyerName)
        out.writeString(lawyerImage)
        out.writeString(subtitle)
        out.writeLong(readNumber)
        out.writeString(newsImage)
        out.writeString(content)
        out.writeString(createTime)
        out.writeLong(likeNumber)
        out.writeLong(collectNumber)
        out.writeInt(isCollect)
        out.writeInt(isLove)
        out.writeInt(workYears)
        out.writeLong(lawyerId)
        out.writeLong(userId)
        out.writeInt(isAttention)
        out.writeLong(id)
        out.writeInt(isAddV)
        out.writeInt(loveType)
        out.writeStringList(tagNameList)
        out.writeInt(thumb_big_height)
        out.writeInt(thumb_big_width)
    }

    /**
     * Returns 0 because only strings, numbers and a string list are written, and no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework needs this object to be named CREATOR to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LawKnowledge> {
        /**
         * Passes the values positionally to the constructor. For example, the seventh value is
         * read as a Long and becomes readNumber. If one read used the wrong type, every later
         * field would be shifted.
         */
        override fun createFromParcel(parcel: Parcel): LawKnowledge {
            return LawKnowledge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt())
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills.
         */
        override fun newArray(size: Int): Array<LawKnowledge?> {
            return arrayOfNulls(size)
        }
    }
}
