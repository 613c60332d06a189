/*
 * Image engine for the EasyPhotos picker that sends every load through Glide, served as one lazily
 * created instance. The view loads run asynchronously, while getCacheBitmap blocks until the
 * bitmap is ready.
 */
package cn.valledex.app.lawmasters2.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Loads the photo picker's images with Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView)
    }

    /**
     * submit(width, height).get() waits for the decoded bitmap, so this must run off the main
     * thread; a failed load throws from get.
     */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap =
        Glide.with(context).asBitmap().load(uri).submit(width, height).get()

    companion object {
        // Created on the first getInstance call and reused after that.
        private val engine by lazy { GlideEngine() }

        fun getInstance(): GlideEngine = engine
    }
}
