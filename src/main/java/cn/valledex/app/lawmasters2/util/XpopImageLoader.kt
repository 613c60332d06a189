/*
 * Adapts Glide to the XPopup image viewer. It shows images directly in the view and downloads the
 * source when a file is requested.
 */
package cn.valledex.app.lawmasters2.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * Loads the image viewer's pictures (a File or a URL) with Glide.
 */
class XpopImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? =
        try {
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            null
        }
}
