/*
 * Holds one navigation category: its image, display name and numeric id.
 */
package cn.valledex.app.lawmasters2.model

data class LawKnowledgeCategory(
    val image: String? = null,
    val navigationBarName: String? = null,
    val id: Int = 0)
