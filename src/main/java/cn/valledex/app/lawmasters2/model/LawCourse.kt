/*
 * One course with a video URL and texts; HomeInfo and LawCourseResponse hold lists of these.
 */
package cn.valledex.app.lawmasters2.model

data class LawCourse(
        val videoUrl: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val source: String? = null
)
