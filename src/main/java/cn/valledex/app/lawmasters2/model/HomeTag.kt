/*
 * Groups tag strings and two HomeFunction lists; each field may be null.
 */
package cn.valledex.app.lawmasters2.model

data class HomeTag(
        val tagList: ArrayList<String>? = null,
        val aboveNavigationBar: ArrayList<HomeFunction>? = null,
        val underNavigationBar: ArrayList<HomeFunction>? = null
)
