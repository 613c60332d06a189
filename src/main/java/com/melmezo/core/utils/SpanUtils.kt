/*
 * append records the offset where each new piece starts, and span covers the range from there to
 * the current end of the builder, so styles stack on the latest piece only. The builder is shared
 * with the view after create, so appending later changes the text shown.
 */
package com.melmezo.core.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Builds styled text for one TextView. Every setter styles the text appended last; create puts
 * the result into the view.
 */
class SpanUtils private constructor(private val view: TextView) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        // For example, after append("ab") and then append("cd"), start is 2, so the setters style
        // range 2 to 4.
        start = builder.length
        builder.append(text)
        return this
    }

    private fun span(what: Any): SpanUtils {
        // EXCLUSIVE_EXCLUSIVE keeps a span from stretching over text appended after it.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * The true flag makes the size density-scaled, in dp, rather than raw pixels.
     */
    fun setFontSize(sizeSp: Int) = span(AbsoluteSizeSpan(sizeSp, true))

    fun setForegroundColor(@ColorInt color: Int) = span(ForegroundColorSpan(color))

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils {
        // LinkMovementMethod sends touches to the span, and a highlight colour of 0 keeps the
        // pressed link from being tinted.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = 0
        return span(clickSpan)
    }

    fun create(): SpannableStringBuilder {
        view.text = builder
        return builder
    }

    companion object {
        @JvmStatic
        fun with(view: TextView) = SpanUtils(view)
    }
}

/**
 * color is a colour resource id, resolved to a colour value before use; addTextWithColor takes the
 * colour value itself.
 */
fun SpanUtils.addText(text: CharSequence, sizeSp: Int, @ColorRes color: Int): SpanUtils =
    append(text).setFontSize(sizeSp).setForegroundColor(colorInt(color))

fun SpanUtils.addTextWithColor(text: CharSequence, sizeSp: Int, @ColorInt color: Int): SpanUtils =
    append(text).setFontSize(sizeSp).setForegroundColor(color)
