/*
 * One navigation entry with image, text and jump settings; HomeTag holds lists of these.
 */
package cn.valledex.app.lawmasters2.model

data class HomeFunction(
        val navigationBarName: String? = null,
        val image: String? = null,
        val frequency: Long = 0,
        val type: Int = 0,
        val id: Long = 0,
        val content: String? = null,
        val jumpType: Int = 0
)
