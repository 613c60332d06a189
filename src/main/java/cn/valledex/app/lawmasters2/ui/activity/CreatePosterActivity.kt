/*
 * Shows a personal invitation poster and lets the user save it or share it to WeChat. Loading
 * begins by fetching AppParam. On success the title and description are filled in and the poster
 * and share bar are shown. The logo bitmap is then loaded with Glide and passed to
 * CodeUtils.createQRCode with the "url" extra to build the QR image. Each save or share click
 * turns the clPoster view into a bitmap inside lifecycleScope on Dispatchers.IO, and only the
 * toast or the WeChat call switches back to Main.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityCreatePosterBinding
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.ImageUtils
import cn.valledex.app.lawmasters2.util.ShareUtils
import cn.valledex.app.lawmasters2.util.request
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.king.zxing.util.CodeUtils
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * 创建个人邀请海报
 * CreatePosterActivity
 */

class CreatePosterActivity : BaseBindingActivity() {

    /**
     * Every click handler and the load callback read the poster views (clPoster, ivQrcode,
     * loadingView) through this binding.
     */
    val binding: ActivityCreatePosterBinding by ActivityDataBindingDelegate(ActivityCreatePosterBinding::class.java, this)

    companion object {
        // The url is stored under the "url" key, which getAppParam reads back. A null url is
        // accepted and later becomes empty QR content.
        fun start(context: Context, url: String?) {
            val intent = Intent(context, CreatePosterActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "url" to url
                )
            )
            context.startActivity(intent)
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llSave.setOnClickListener {
            // The coroutine runs in lifecycleScope, so it is tied to this activity's lifecycle.
            // The capture of clPoster includes whatever QR image has been loaded into it by then.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val bitmap = CommonUtils.view2Bitmap(binding.clPoster)
                    // If view2Bitmap returns null, nothing is saved and no toast is shown.
                    bitmap?.let {
                        ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShort("保存成功")
                        }
                    }
                }catch (e: Exception) {
                    ToastUtils.showShort("保存失败：${e.message}")
                }
            }
        }
        binding.llWx.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val bitmap = CommonUtils.view2Bitmap(binding.clPoster)
                    bitmap?.let {
                        val bs = ByteArrayOutputStream()
                        // Quality 50 out of 100 keeps the byte array handed to ShareUtils small.
                        // The compression is done off the main thread and the bytes are passed
                        // back to Main.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bs)
                        val bytes = bs.toByteArray()
                        withContext(Dispatchers.Main) {
                            // WXSceneSession sends the image to a WeChat chat.
                            ShareUtils.shareImageToWx(this@CreatePosterActivity,bytes, SendMessageToWX.Req.WXSceneSession)
                        }
                    }
                }catch (e: Exception) {
                    ToastUtils.showShort("分享失败：${e.message}")
                }
            }
        }
        // Works the same as llWx except for the scene passed to ShareUtils.
        binding.llWxCircle.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val bitmap = CommonUtils.view2Bitmap(binding.clPoster)
                    bitmap?.let {
                        val bs = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bs)
                        val bytes = bs.toByteArray()
                        withContext(Dispatchers.Main) {
                            // WXSceneTimeline posts the image to WeChat Moments instead of a chat.
                            ShareUtils.shareImageToWx(this@CreatePosterActivity,bytes, SendMessageToWX.Req.WXSceneTimeline)
                        }
                    }
                }catch (e: Exception) {
                    ToastUtils.showShort("分享失败：${e.message}")
                }
            }
        }
    }

    override fun initView() {

    }

    /**
     * getAppParam runs once here and runs again each time the listener given to loadingView is
     * invoked.
     */
    override fun initData() {
        getAppParam()
        binding.loadingView.setListener {
            getAppParam()
        }
    }

    private fun getAppParam() {
        // The first lambda handles errors by showing the message on loadingView. onSubscribe shows
        // the loading state. onNext hides it, fills the poster and makes clPoster and llShare
        // visible; this is the only place that does so.
        Api.getAppParam().request()
            .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
            .transform(this)
            .subscribeTo({
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }, onNext = {
                binding.loadingView.hideLoading()
                GlideUtils.load(this, R.drawable.share_poster, binding.ivPoster)
                binding.tvTitle.text = it.inviteFriendTag?.title
                binding.tvDesc.text = it.inviteFriendTag?.content
                val url = intent.getStringExtra("url")
                binding.clPoster.visible()
                binding.llShare.visible()
                Glide.with(this)
                    .asBitmap()
                    .load(R.mipmap.ic_logo)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The QR code is only built after the logo bitmap is ready. A missing
                            // url encodes "" instead of failing on null.
                            Observable.just(url ?: "")
                                .map {
                                    // The content is encoded at a size of 80.dp2Px(), with the
                                    // logo bitmap passed as the third argument. Creating the code
                                    // inside map lets the transform(this) step decide where that
                                    // work and the ivQrcode load run.
                                    CodeUtils.createQRCode(it, 80.dp2Px(), resource)
                                }
                                .transform(this@CreatePosterActivity)
                                .subscribeTo(onNext = {
                                    GlideUtils.load(this@CreatePosterActivity, it, binding.ivQrcode)
                                })
                        }
                    })
            })
    }
}
