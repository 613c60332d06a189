/*
 * Starts a file download by sending url, path and md5 to FileDownloadService, then listens through
 * LocalBroadcastManager for the service's progress, complete and failure broadcasts. Each
 * broadcast is forwarded to DownloadListener, tagged with this downloader's id. One receiver
 * exists at a time; it is registered when download starts and unregistered on success or failure.
 * url, path and id must be set before download is called, because the success, failure and start
 * callbacks force-unwrap id.
 */
package cn.valledex.app.lawmasters2.update

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.valledex.app.lawmasters2.R
import com.melmezo.core.utils.ToastUtils

class FileDownloader {
    var url: String? = null
    var path: String? = null
    var md5: String? = null
    var id: Int? = null
    /**
     * Receives callbacks on the broadcast receiver's thread; it stays null-tolerant, so with no
     * listener, events are dropped.
     */
    var listener: DownloadListener? = null

    private val tag = "FileDownloader"
    private var mDialog: ProgressDialog? = null
    private var mReceiver: DownloadReceiver? = null

    /**
     * Throws RuntimeException when url or path is null. md5 may be null and is passed through as
     * is. A null id throws at onStarted, after the service has already been started.
     */
    fun download(context: Context) {
        if (url == null) {
            throw RuntimeException("url not specified")
        }
        if (path == null) {
            throw RuntimeException("path not specified")
        }

        val intent = Intent(context, FileDownloadService::class.java).apply {
            action = "cn.valledex.app.lawmasters2.ACTION_DOWNLOAD_FILE"
            val bundle = Bundle().apply {
                putString(FileDownloadService.PARAMS_KEY_PATH, path)
                putString(FileDownloadService.PARAMS_KEY_URL, url)
                putString(FileDownloadService.PARAMS_KEY_MD5, md5)
            }
            putExtras(bundle)
        }
        // The service is started first, and the receiver is registered afterwards.
        context.startService(intent)
        registerReceiver(context)

        listener?.onStarted(id!!)
    }

    /**
     * Returns early while a dialog is already showing. Dismissing the dialog also unregisters the
     * receiver.
     */
    private fun showProgress(context: Context, title: String) {
        if (mDialog != null && mDialog!!.isShowing) {
            return
        }

        mDialog = ProgressDialog(context, R.style.DialogStyle).apply {
            max = 100
            isIndeterminate = false
            setTitle(title)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnDismissListener {
                unregisterReceiver(context)
            }
            show()
        }
    }

    private fun updateProgress(progress: Int) {
        // A null id is reported as 0 here, unlike the other callbacks, which require a non-null
        // id.
        listener?.onProgress(id ?: 0, progress)
    }

    private fun hideProgress() {
        // Only clears the reference without dismissing, so a later showProgress builds a new
        // dialog.
        mDialog = null
    }

    private fun registerReceiver(context: Context) {
        // Repeated download calls reuse the existing receiver instead of registering a second one.
        if (mReceiver != null) {
            return
        }

        mReceiver = DownloadReceiver().apply {
            val filter = IntentFilter().apply {
                addAction("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_COMPLETE")
                addAction("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_STARTED")
                addAction("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_PROGRESS")
                addAction("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_FAILURE")
            }
            LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
        }
    }

    /**
     * With no receiver registered, this only resets the field to null.
     */
    private fun unregisterReceiver(context: Context) {
        mReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
        mReceiver = null
    }

    private fun onDownloadSuccess(context: Context, path: String) {
        // The receiver is released before notifying, so a download started from inside the
        // callback registers a fresh receiver.
        unregisterReceiver(context)
        listener?.onSuccess(id!!, path)
    }

    private fun onDownloadFailure(context: Context, error: String) {
        unregisterReceiver(context)
        ToastUtils.showShort(error)
        listener?.onFailure(id!!, error)
    }

    /**
     * An inner class so it can call the outer downloader's methods and read its id and listener.
     */
    private inner class DownloadReceiver : BroadcastReceiver() {

        private val tag = "DownloadReceiver"

        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "cn.valledex.app.lawmasters2.DOWNLOAD_FILE_PROGRESS" -> {
                    // Throws if the broadcast carries no extras; a missing key reads as 0.
                    val progress = intent.extras!!.getInt(FileDownloadService.PARAMS_KEY_PROGRESS)
                    updateProgress(progress)
                }

                // Start broadcasts need no handling here
                "cn.valledex.app.lawmasters2.DOWNLOAD_FILE_STARTED" -> {
                }

                "cn.valledex.app.lawmasters2.DOWNLOAD_FILE_COMPLETE" -> {
                    // A missing path is passed to onSuccess as an empty string.
                    val path = intent.extras!!.getString(FileDownloadService.PARAMS_KEY_PATH) ?: ""
                    onDownloadSuccess(context, path)
                }

                "cn.valledex.app.lawmasters2.DOWNLOAD_FILE_FAILURE" -> {
                    // A missing error message becomes an empty string, which is also what the
                    // toast shows.
                    val error = intent.extras!!.getString(FileDownloadService.PARAMS_KEY_ERROR) ?: ""
                    onDownloadFailure(context, error)
                }
            }
        }
    }


    /**
     * Every method defaults to doing nothing, so implementers override only the events they need.
     */
    interface DownloadListener {
        fun onStarted(id: Int) = Unit
        fun onProgress(id: Int, progress: Int) = Unit
        fun onSuccess(id: Int, path: String) = Unit
        fun onFailure(id: Int, error: String) = Unit
    }
}
