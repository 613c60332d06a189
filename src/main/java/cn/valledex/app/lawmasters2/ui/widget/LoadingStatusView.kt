package cn.valledex.app.lawmasters2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.valledex.app.lawmasters2.R

/**
 * Covers its area while a page loads: a progress spinner, or the error text with a retry that calls the listener.
 */
class LoadingStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var listener: (() -> Unit)? = null
    private val progressBar: View
    private val llRetry: View
    private val tvErrorMsg: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_status_view, this, true)
        progressBar = findViewById(R.id.progressBar)
        llRetry = findViewById(R.id.llRetry)
        tvErrorMsg = findViewById(R.id.tvErrorMsg)
        // The error text stays in the view, so tapping anywhere on it retries.
        llRetry.setOnClickListener { listener?.invoke() }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun showLoading() {
        visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        llRetry.visibility = View.GONE
    }

    fun hideLoading() {
        visibility = View.GONE
    }

    fun showError(msg: String) {
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        llRetry.visibility = View.VISIBLE
        tvErrorMsg.text = msg
    }
}
