/*
 * Mutable item pairing a viewType with an optional course list, title or news.
 */
package cn.valledex.app.lawmasters2.model

data class HomeInfo(
        var viewType: Int = 0,
        var homeLaw: ArrayList<LawCourse>? = null,
        var homeTitle: HomeTitle? = null,
        var homeNews: LawKnowledge? = null
)
