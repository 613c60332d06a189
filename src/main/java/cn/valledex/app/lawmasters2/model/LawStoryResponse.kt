/*
 * Wraps a list of LawStory entries, and the list defaults to null rather than an empty list.
 */
package cn.valledex.app.lawmasters2.model

data class LawStoryResponse(
    val list: ArrayList<LawStory>? =null
)
