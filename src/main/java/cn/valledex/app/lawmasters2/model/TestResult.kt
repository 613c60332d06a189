package cn.valledex.app.lawmasters2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isAward: 0 today's award limit reached, 1 coins awarded (number of them), 2 failed.
 */
@Parcelize
data class TestResult(
    val isAward: Int = 0,
    val number: Int = 0
) : Parcelable
