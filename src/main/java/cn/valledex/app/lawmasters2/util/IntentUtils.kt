/*
 * Builds the intent that hands a downloaded APK to the package installer.
 */
package cn.valledex.app.lawmasters2.util

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object IntentUtils {
    /**
     * Opens the package installer for the APK, shared through the app's FileProvider.
     */
    @JvmStatic
    fun getInstallAppIntent(file: File, isNewTask: Boolean): Intent {
        val context = MyApplication.context
        // The authority must match the provider declared for the app, and the file must lie under
        // its configured paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Needed when the intent is started from a context that is not an Activity.
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
