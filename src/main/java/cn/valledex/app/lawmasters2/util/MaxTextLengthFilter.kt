/*
 * Caps an edit field at mMaxLength characters, trimming input that would overflow.
 */
package cn.valledex.app.lawmasters2.util

import android.text.InputFilter
import android.text.Spanned

import com.melmezo.core.utils.ToastUtils

/**
 * 自定义filter：限制输入框最大字符数，超出时弹出提示
 */
class MaxTextLengthFilter(private val mMaxLength: Int, private val toast: String) : InputFilter {
    /**
     * keep is the room left once the replaced span is removed. With max 10, dest length 8 and a
     * 5-char insert, keep is 2, so 2 chars go in.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        //剩余可输入长度
        val keep = mMaxLength - (dest!!.length - (dend - dstart))
        //新输入字符串长度
        val sourceLength = end - start
        return when {
            // The toast shows only when there is no room at all.
            keep <= 0 -> {
                ToastUtils.showShort(toast)
                ""
            }
            keep >= sourceLength -> {
                null
            }
            else -> {
                var newEnd = keep + start
                val endCh = source!![newEnd - 1]
                // A cut that would split a surrogate pair drops the high half, and if nothing is
                // left the input is rejected.
                if (Character.isHighSurrogate(endCh)) {
                    --newEnd
                    if (newEnd == start) {
                        return ""
                    }
                }
                source.subSequence(start, newEnd)
            }
        }
    }
}
