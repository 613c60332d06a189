/*
 * Text-input dialog built through its Builder, which holds the title, button text, length limit
 * and listener. initView applies whatever the Builder set and adds a length filter. The confirm
 * handler reads the field, refuses blank input with a toast and otherwise closes the dialog and
 * hands over the text.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.util.MaxTextLengthFilter

import com.melmezo.core.utils.ToastUtils

/**
 * One-line text input. Confirm passes the trimmed text to the listener and closes; blank text is
 * refused.
 */
class InputTextDialog private constructor(context: Context, private val builder: Builder) : BaseCenterDialog(context) {

    /**
     * Set in initView and read later by the confirm handler.
     */
    private lateinit var etContent: EditText

    override fun initLayoutId(): Int = R.layout.dialog_input

    override fun initView() {
        etContent = findViewById(R.id.etContent)
        builder.title?.let { findViewById<TextView>(R.id.tv_title).text = it }
        builder.positiveText?.let { findViewById<TextView>(R.id.tv_positive).text = it }
        // The default length of 0, or any negative value, adds no filter; setLength(20) adds a
        // MaxTextLengthFilter with 20 and the hint 最多输入20个字.
        if (builder.length > 0) {
            etContent.filters = arrayOf(MaxTextLengthFilter(builder.length, "最多输入${builder.length}个字"))
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_negative).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            // Because the text is trimmed, input made only of spaces counts as empty: the toast
            // shows and the dialog stays open.
            val text = etContent.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            // The dialog is closed before the listener is called, so the listener cannot find it
            // still showing.
            dismiss()
            builder.listener?.invoke(text)
        }
    }

    /**
     * Fields that are never set leave the layout's own text in place, and without a listener the
     * confirm button only closes the dialog.
     */
    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var positiveText: String? = null
        internal var length = 0
        internal var listener: ((String) -> Unit)? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setLength(length: Int): Builder = apply { this.length = length }

        fun setPositiveText(text: String): Builder = apply { positiveText = text }

        fun setActionListener(listener: (text: String) -> Unit): Builder = apply { this.listener = listener }

        fun create(): InputTextDialog = InputTextDialog(context, this)
    }
}
