/*
 * A bottom-sheet dialog that shares one link in several ways: copy it to the clipboard, open the
 * poster screen, or send it to a WeChat chat or the WeChat timeline with the app logo as the
 * thumbnail. `newInstance` stores its inputs in argument-backed properties. `onCreateView` must
 * then inflate `binding`, because `initView` and `initListener` both use that lateinit field.
 * `initView` shows the poster option only for invite shares, and `initListener` wires up the taps.
 * `initData` closes the dialog when a finished WeChat share is posted to
 * `WxShareCompleteLiveData`.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogAppShareBinding
import cn.valledex.app.lawmasters2.livedata.WxShareCompleteLiveData
import cn.valledex.app.lawmasters2.ui.activity.CreatePosterActivity
import cn.valledex.app.lawmasters2.util.ShareUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melmezo.core.base.BaseBindingBottomDialogFragment
import com.melmezo.core.utils.ClipboardUtil
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.ToastUtils

/**
 * 分享
 */
class AppShareDialog : BaseBindingBottomDialogFragment() {

    /**
     * These properties are stored as fragment arguments and fall back to the given defaults when
     * unset, so they are never null.
     */
    private var url by argOrDefault("")
    private var title by argOrDefault("")
    private var desc by argOrDefault("")
    /**
     * Read only by `initView`, which shows the poster entry when this is true and hides it
     * otherwise.
     */
    private var inviteNewUser by argOrDefault(false)
    private lateinit var binding: DialogAppShareBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_share, container, false)
        return binding.root
    }

    override fun initListener() {
        binding.run {
            //分享海报
            llCreatePoster.setOnClickListener {
                // The poster screen receives only `url`, and the dialog closes even if there is no
                // context and nothing starts.
                context?.let { CreatePosterActivity.start(it, url) }
                dismissAllowingStateLoss()
            }
            //取消
            tvCancel.setOnClickListener { dismissAllowingStateLoss() }
            //复制链接
            llCopyLink.setOnClickListener {
                // Unlike the poster action, copying the link leaves the dialog open.
                ClipboardUtil.copyText(url)
                ToastUtils.showShort("复制成功，快去发给好友吧！")
            }
            //分享到微信
            llWx.setOnClickListener {
                // The logo loads as a bitmap asynchronously, and sharing starts only in
                // `onResourceReady`. The share is skipped if the fragment has no context by then,
                // and this click does not close the dialog.
                Glide.with(this@AppShareDialog)
                    .asBitmap()
                    .load(R.mipmap.ic_logo)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            context?.let { context -> ShareUtils.shareToWx(context, resource, url, title, desc) }
                        }
                    })
            }
            //分享到微信朋友圈
            llWxCircle.setOnClickListener {
                Glide.with(this@AppShareDialog)
                    .asBitmap()
                    .load(R.mipmap.ic_logo)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The trailing `1` is the only difference from the chat share above.
                            context?.let { context -> ShareUtils.shareToWx(context, resource, url, title, desc, 1) }
                        }
                    })
            }
        }
    }

    override fun initData() {
        // Every value emitted while this fragment observes closes the dialog.
        WxShareCompleteLiveData.get().observeInFragment(this) { dismissAllowingStateLoss() }
    }

    override fun initView() {
        if (inviteNewUser) {
            binding.llCreatePoster.visible()
        } else {
            binding.llCreatePoster.gone()
        }
    }

    companion object {
        /**
         * A null input becomes an empty string before it is stored.
         */
        fun newInstance(url: String?, title: String?, desc: String?, inviteNewUser: Boolean) = AppShareDialog().apply {
            this.url = url ?: ""
            this.title = title ?: ""
            this.desc = desc ?: ""
            this.inviteNewUser = inviteNewUser
        }
    }
}
