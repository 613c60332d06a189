/*
 * Pairs a title with content text; both are nullable and default to null.
 */
package cn.valledex.app.lawmasters2.model

data class InviteTag(
        val title: String? = null,
        val content: String? = null
)
