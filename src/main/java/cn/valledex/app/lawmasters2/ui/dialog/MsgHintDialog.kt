/*
 * Confirmation dialog whose Builder gathers the title, message, button labels and the listener
 * that confirm calls. initView copies the Builder's values onto the layout, hiding the title or
 * message when it is null or empty and hiding the cancel button on request. Both buttons close the
 * dialog, and only confirm then calls the listener.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.content.Context
import android.widget.TextView

import cn.valledex.app.lawmasters2.R

import com.melmezo.core.listener.DialogAction
import com.melmezo.core.utils.gone

/**
 * Title and/or message with a cancel and a confirm button; an empty title or message is hidden.
 * Confirm closes the dialog and then runs the listener; cancel only closes it.
 */
class MsgHintDialog private constructor(context: Context, private val builder: Builder) : BaseCenterDialog(context) {

    override fun initLayoutId(): Int = R.layout.msg_hint_dialog_layout

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvNegative = findViewById<TextView>(R.id.tv_negative)
        // Null and "" both hide the view, so a dialog with only a message shows no empty title
        // row.
        if (builder.title.isNullOrEmpty()) tvTitle.gone() else tvTitle.text = builder.title
        if (builder.content.isNullOrEmpty()) tvContent.gone() else tvContent.text = builder.content
        builder.positiveText?.let { findViewById<TextView>(R.id.tv_positive).text = it }
        builder.negativeText?.let { tvNegative.text = it }
        // This runs after the label is set, so a hidden cancel button stays hidden even when
        // negativeText is given.
        if (builder.negativeGone) tvNegative.gone()
    }

    override fun initData() {
    }

    override fun initListener() {
        // Cancel never reaches the listener.
        findViewById<TextView>(R.id.tv_negative).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            dismiss()
            builder.listener?.onClick()
        }
    }

    /**
     * The context may be null until create, which throws a NullPointerException if it is still
     * null.
     */
    class Builder(private val context: Context?) {
        internal var title: String? = null
        internal var content: String? = null
        internal var positiveText: String? = null
        internal var negativeText: String? = null
        internal var negativeGone = false
        internal var listener: DialogAction.ActionListener? = null

        fun setTitle(title: String?): Builder = apply { this.title = title }

        fun setContent(content: String?): Builder = apply { this.content = content }

        fun setPositiveText(text: String?): Builder = apply { positiveText = text }

        fun setNegativeText(text: String?): Builder = apply { negativeText = text }

        fun setNegativeGone(): Builder = apply { negativeGone = true }

        fun setActionListener(listener: DialogAction.ActionListener): Builder = apply { this.listener = listener }

        fun create(): MsgHintDialog = MsgHintDialog(context!!, this)
    }
}
