package cn.valledex.app.lawmasters2.model

/**
 * 答案提交数据
 *
 */
data class AnswerItem(
        val subjectId: Long = 0,
        val userAnswer: String? = null,
        val answerTime: Long = 0
)
