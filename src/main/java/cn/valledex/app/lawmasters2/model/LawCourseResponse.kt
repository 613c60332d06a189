/*
 * Wraps a nullable list of LawCourse entries, null when not supplied.
 */
package cn.valledex.app.lawmasters2.model

data class LawCourseResponse(
        val list: ArrayList<LawCourse>? = null,
)
