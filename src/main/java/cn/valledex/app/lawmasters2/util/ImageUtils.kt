/*
 * Bitmap helpers: decoding a drawable resource, encoding to PNG bytes under a size limit, and
 * writing a bitmap into the shared Pictures collection. They use the application context, so none
 * of them needs an Activity.
 */
package cn.valledex.app.lawmasters2.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import java.io.ByteArrayOutputStream

object ImageUtils {

    fun getBitmap(@DrawableRes id: Int): Bitmap = BitmapFactory.decodeResource(MyApplication.context.resources, id)

    /**
     * PNG bytes, scaled down until they fit WeChat's 32 KB thumbnail limit.
     */
    fun bitmap2Bytes(bitmap: Bitmap): ByteArray {
        var current = bitmap
        while (true) {
            val out = ByteArrayOutputStream()
            current.compress(Bitmap.CompressFormat.PNG, 100, out)
            // Each pass halves both sides; a 100 KB PNG at 400x400 is tried again at 200x200, and
            // so on until it fits or the width reaches 1.
            if (out.size() <= 32 * 1024 || current.width <= 1) return out.toByteArray()
            current = Bitmap.createScaledBitmap(current, current.width / 2, current.height / 2, true)
        }
    }

    /**
     * Saves into the shared Pictures collection through MediaStore.
     */
    fun save2Album(bitmap: Bitmap, format: Bitmap.CompressFormat) {
        val resolver = MyApplication.context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // A null insert result throws with the message 无法保存到相册.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("无法保存到相册")
        // If no output stream is returned, nothing is written and no error is raised.
        resolver.openOutputStream(uri)?.use { bitmap.compress(format, 90, it) }
    }
}
