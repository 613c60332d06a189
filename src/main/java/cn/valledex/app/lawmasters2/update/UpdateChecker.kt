/*
 * Checks whether a newer app version is on offer, builds a destination APK path in the cache
 * directory and shows an AppUpdateDialog for it. The dialog's confirm action either opens the
 * unknown-app-sources settings screen or starts a FileDownloader. The object keeps the latest
 * dialog as shared state. A single listener passes download start, progress, success and failure
 * on to that dialog.
 */
package cn.valledex.app.lawmasters2.update

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import cn.valledex.app.lawmasters2.BuildConfig
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.model.UpdateInfo
import cn.valledex.app.lawmasters2.util.AppConstant
import cn.valledex.app.lawmasters2.util.MyApplication
import com.melmezo.core.utils.ToastUtils
import java.io.File

object UpdateChecker {
    private var dialog: AppUpdateDialog? = null
    private const val DOWNLOAD_ID = 1000

    /**
     * Shows the update information dialog if the offered version is newer
     */
    fun checkUpdate(activity: FragmentActivity, updateInfo: UpdateInfo) {
        // DIR_DOWNLOAD is reassigned on every call, before the version test, and doUpdate later
        // reuses this value.
        AppConstant.DIR_DOWNLOAD = MyApplication.context.cacheDir.path
        // Only a strictly larger version code shows the dialog; an equal or older version does
        // nothing.
        if (updateInfo.versionLong > BuildConfig.VERSION_CODE) {
            if (!File(AppConstant.DIR_DOWNLOAD).exists()) File(AppConstant.DIR_DOWNLOAD).mkdirs()
            // For example, version "2.1" gives the path cacheDir/app_name-2.1.apk, so the same
            // version always maps to the same file name.
            updateInfo.apkPath = AppConstant.DIR_DOWNLOAD + File.separator +
                    MyApplication.context.getString(R.string.app_name) + "-" + updateInfo.version + ".apk"
            showUpdateDialog(activity, updateInfo)
        }
    }

    /**
     * Shows the update information dialog without a version check
     */
    fun doUpdate(activity: FragmentActivity, updateInfo: UpdateInfo): AppUpdateDialog? {
        // Unlike checkUpdate, this does not assign DIR_DOWNLOAD, so it uses whatever value was
        // last stored there.
        if (!File(AppConstant.DIR_DOWNLOAD).exists()) File(AppConstant.DIR_DOWNLOAD).mkdirs()
        updateInfo.apkPath = AppConstant.DIR_DOWNLOAD + File.separator +
                MyApplication.context.getString(R.string.app_name) + "-" + updateInfo.version + ".apk"
        showUpdateDialog(activity, updateInfo)
        // Returns the dialog just stored by showUpdateDialog, so the caller gets a handle to it.
        return dialog
    }

    /**
     * Check already downloaded
     */
    private fun checkDownloadedAPk(updateInfo: UpdateInfo): Boolean {
        val file = File("")
        if (!file.exists()) {
            return false
        }
        if (file.isDirectory) {
            return false
        }
        // Delete downloaded files
        file.delete()
        return false
    }

    /**
     * Shows update information dialog
     */
    private fun showUpdateDialog(activity: FragmentActivity, updateInfo: UpdateInfo) {
        // Each call replaces the stored dialog, so download callbacks reach only the most recent
        // one.
        dialog = AppUpdateDialog(activity, updateInfo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val haveInstallPermission = MyApplication.context.packageManager.canRequestPackageInstalls()
                // Without the permission, this branch opens the settings screen and does not start
                // the download.
                if (!haveInstallPermission) {
                    try {
                        // A fixed request code is used, and the catch shows a toast if the
                        // settings screen cannot be started.
                        activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 10086)
                    } catch (ex: Exception) {
                        ToastUtils.showShort("获取安装权限失败")
                    }
                } else {
                    downloadApk(activity, updateInfo)
                }
            } else {
                // Before Android O there is no per-app install permission to check, so the
                // download starts at once.
                downloadApk(activity, updateInfo)
            }
        }
        dialog!!.show()
    }

    // Downloads the APK
    private fun downloadApk(context: Context, updateInfo: UpdateInfo) {
        val downloader = FileDownloader()
        // Every download uses this same id, and the callbacks below do not look at it.
        downloader.id = DOWNLOAD_ID
        downloader.url = updateInfo.url
        downloader.path = updateInfo.apkPath
        downloader.listener = listener
        downloader.download(context)
    }

    // Download listener
    private val listener: FileDownloader.DownloadListener = object : FileDownloader.DownloadListener {
        override fun onStarted(id: Int) {
            super.onStarted(id)
            // Each callback returns early when the dialog is null or no longer showing, so events
            // that arrive after it is dismissed are dropped.
            if (dialog == null || !dialog!!.isShowing) return
            dialog!!.setStart()
        }

        override fun onProgress(id: Int, progress: Int) {
            super.onProgress(id, progress)
            if (dialog == null || !dialog!!.isShowing) return
            dialog!!.setProgress(progress)
        }

        override fun onSuccess(id: Int, path: String) {
            super.onSuccess(id, path)
            if (dialog == null || !dialog!!.isShowing) return
            dialog!!.setSuccess(path)
        }

        override fun onFailure(id: Int, error: String) {
            super.onFailure(id, error)
            if (dialog == null || !dialog!!.isShowing) return
            dialog!!.setFailed(error)
        }
    }

    private var isUpdateShowing = false
}
