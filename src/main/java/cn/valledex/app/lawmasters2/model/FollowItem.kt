package cn.valledex.app.lawmasters2.model

import java.util.ArrayList

/**
 * 关注列表项
 */
data class FollowItem(
    val name: String? = null,
    val description: String? = null,
    val tagNameList: ArrayList<String>? = null,
    val workYears: Int = 0,
    val address: String? = null,
    val image: String? = null,
    val location: String? = null,
    var isAttention: Int = 0,
    val id: Long = 0,
    val userId: Long = 0,
    val isAddV: Int = 0
)
