/*
 * Wraps Glide requests that load images into views, optionally adding center-crop, rounded-corner
 * or circle transforms and placeholders. Most loaders first ask isDestroy whether the context is
 * null or a finishing or destroyed activity, and skip the request if so, since Glide.with rejects
 * a destroyed activity. loadVideoScreenshot decodes a single video frame. loadBackground waits for
 * the view to have a size so the request can match it.
 */
package com.melmezo.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melmezo.core.R

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object GlideUtils {

    /**
     * frame takes microseconds, so frameTimeS is in seconds: 3 becomes 3,000,000. Center-crop runs
     * before the rounded corners, so the corners are cut on the cropped image, with dp2Px(radius)
     * as the radius and a margin of 0. The ALL disk strategy caches both the source and the
     * transformed result. There is no isDestroy check here.
     */
    fun loadVideoScreenshot(context: Context, uri: String?, imageView: ImageView, frameTimeS: Long, radius: Int = 0) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .frame(1000 * 1000 * frameTimeS)
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(dp2Px(radius), 0)))
            .placeholder(R.color.imgBg)
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView)
    }

    /**
     * Null counts as destroyed. An Activity counts when it is finishing, or from API 17 (where
     * isDestroyed exists) when it is destroyed. Any other non-null context, such as the
     * application, is never treated as destroyed.
     */
    private fun isDestroy(context: Context?): Boolean {

        var destroyed = false

        if (context is Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                destroyed = context.isFinishing
            } else
                destroyed = context.isFinishing || context.isDestroyed
        } else {
            if (context == null) destroyed = true
        }

        return destroyed
    }

    fun load(context: Context?, url: String?, imageView: ImageView?) {
        // context!! cannot fail here because isDestroy returns true for null. A null imageView
        // also skips the load, and every other load overload below keeps the same two checks.
        if (isDestroy(context).not() && imageView != null) {
            Glide.with(context!!)
                .load(url)
                .into(imageView)
        }
    }

    /**
     * Hands any model straight to Glide, which chooses a loader based on its runtime type.
     */
    fun load(context: Context?, any: Any?, imageView: ImageView?) {
        if (isDestroy(context).not() && imageView != null) {
            Glide.with(context!!)
                .load(any)
                .into(imageView)
        }
    }

    fun load(context: Context?, uri: Uri?, imageView: ImageView?) {
        if (isDestroy(context).not() && imageView != null) {
            Glide.with(context!!)
                    .load(uri)
                    .into(imageView)
        }
    }

    /**
     * placeHolder is a drawable resource id shown until the image arrives.
     */
    fun load(context: Context?, url: String?, imageView: ImageView?, placeHolder: Int) {
        if (isDestroy(context).not() && imageView != null) {
            Glide.with(context!!)
                .load(url)
                .placeholder(placeHolder)
                .into(imageView)
        }
    }

    fun load(context: Context?, resId: Int, imageView: ImageView?) {
        if (isDestroy(context).not() && imageView != null) {
            Glide.with(context!!)
                .load(resId)
                .into(imageView)
        }
    }

    fun load(context: Context?, bitmap: Bitmap, imageView: ImageView?) {
        if (isDestroy(context).not() && imageView != null) {
            Glide.with(context!!)
                .load(bitmap)
                .into(imageView)
        }
    }

    /**
     * Unlike load, this does not check imageView, because its type is non-null. bitmapTransform
     * builds options holding only the crop-then-round transform, and placeHolder is added on top
     * of them.
     */
    fun loadWithCorner(context: Context?, url: String?, imageView: ImageView, radius: Int, placeHolder: Int) {
        if (isDestroy(context).not()) {
            val options = MultiTransformation(CenterCrop(), RoundedCornersTransformation(dp2Px(radius), 0))

            Glide.with(context!!)
                .load(url)
                .apply(RequestOptions.bitmapTransform(options))
                .placeholder(placeHolder)
                .into(imageView)
        }
    }

    fun loadWithCorner(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        if (isDestroy(context).not()) {
            val options = MultiTransformation(CenterCrop(), RoundedCornersTransformation(dp2Px(radius), 0))
            Glide.with(context!!)
                .load(url)
                .apply(RequestOptions.bitmapTransform(options))
                .into(imageView)
        }
    }

    /**
     * Only rounds the corners. Without CenterCrop, the corners are cut on the image as decoded
     * rather than on a version cropped to the view.
     */
    fun loadWithCornerNoCenterCrop(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        if (isDestroy(context).not()) {
            val options = MultiTransformation(RoundedCornersTransformation(dp2Px(radius), 0))
            Glide.with(context!!)
                .load(url)
                .apply(RequestOptions.bitmapTransform(options))
                .into(imageView)
        }
    }

    /**
     * A null resId reaches Glide as a null model, which fails the request instead of throwing
     * here.
     */
    fun loadWithCorner(context: Context?, resId: Int?, imageView: ImageView, radius: Int) {
        if (isDestroy(context).not()) {
            val options = MultiTransformation(CenterCrop(), RoundedCornersTransformation(dp2Px(radius), 0))
            Glide.with(context!!)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(options))
                .into(imageView)
        }
    }

    fun loadWithCorner(context: Context?, uri: Uri?, imageView: ImageView, radius: Int, placeHolder: Int) {
        if (isDestroy(context).not()) {
            val options = MultiTransformation(CenterCrop(), RoundedCornersTransformation(dp2Px(radius), 0))
            Glide.with(context!!)
                .load(uri)
                .apply(RequestOptions.bitmapTransform(options))
                .placeholder(placeHolder)
                .into(imageView)
        }
    }

    /**
     * circleCropTransform crops the loaded image to a centered circle. The placeholder is shown
     * without that transform while loading.
     */
    fun loadWithCircle(context: Context?, url: String?, target: ImageView, placeholder: Int) {
        if (isDestroy(context).not()) {
            Glide.with(context!!)
                .load(url)
                .placeholder(placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(target)
        }
    }

    fun loadWithCircle(context: Context?, resId: Int?, target: ImageView) {
        if (isDestroy(context).not()) {
            Glide.with(context!!)
                    .load(resId)
                    .apply(RequestOptions.circleCropTransform())
                    .into(target)
        }
    }

    /**
     * Posting defers the work to the view's message queue, normally after layout, so width and
     * height are set. If either is still 0, nothing is loaded. The fixed-size SimpleTarget makes
     * Glide produce the drawable at the view's size, and dontAnimate drops any transition. Unlike
     * most loaders, this one has no isDestroy check.
     */
    fun loadBackground(view: View, background: Int) {
        view.post {
            val width = view.width
            val height = view.height
            if (width > 0 && height > 0) {
                Glide.with(view.context)
                    .asDrawable()
                    .load(background)
                    .dontAnimate()
                    .into(object : SimpleTarget<Drawable>(width, height) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            view.background = resource
                        }
                    })
            }
        }
    }
}
