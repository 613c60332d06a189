/*
 * Wraps a list of LawKnowledge articles, which is null when not supplied.
 */
package cn.valledex.app.lawmasters2.model

data class LawNewsResponse(val list: ArrayList<LawKnowledge>? = null)
