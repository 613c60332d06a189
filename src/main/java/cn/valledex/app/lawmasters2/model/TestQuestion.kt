package cn.valledex.app.lawmasters2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One quiz question. subjectCorrectAnswer arrives RSA-encoded and is decoded into correctAnswer on the device;
 * the var fields record the user's answer and timing.
 */
@Parcelize
data class TestQuestion(
    var id: Long = 0,
    var problem: String? = null,
    var subjectAnswerOne: String? = null,
    var subjectAnswerTwo: String? = null,
    var subjectAnswerThree: String? = null,
    var subjectCorrectAnswer: String? = null,
    var analysis: String? = null,
    var correctAnswer: String? = null,
    var userChooseAnswer: String? = null,
    var showResult: Boolean = false,
    var useTime: Long = 0,
    var answerTime: Long = 0,
    var expandState: Int = 0
) : Parcelable
