package cn.valledex.app.lawmasters2.model

/**
 * A quiz: its questions, the serial code the answers are committed under, and the server's time.
 */
data class TestQuestionResponse(
    val list: ArrayList<TestQuestion>? = null,
    val serialCode: String? = null,
    val currentTimeMillis: Long = 0
)
