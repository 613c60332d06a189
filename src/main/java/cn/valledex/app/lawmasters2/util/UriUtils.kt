package cn.valledex.app.lawmasters2.util

import android.content.ContentResolver
import android.net.Uri
import java.io.File

object UriUtils {
    /**
     * A file Uri gives its file; a content Uri is copied into the cache folder.
     */
    fun uri2File(uri: Uri?): File? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it) }
        val context = MyApplication.context
        val file = File(context.cacheDir, "uri_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?: return null
        return file
    }
}
