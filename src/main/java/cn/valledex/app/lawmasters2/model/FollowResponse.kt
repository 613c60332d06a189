package cn.valledex.app.lawmasters2.model

import java.util.ArrayList

/**
 * 关注列表响应
 */
data class FollowResponse(
    val list: ArrayList<FollowItem>? = null
)
