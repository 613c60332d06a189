/*
 * Runs the PK quiz entry screen, offering two ways to start a match. Auto-match fetches the app
 * parameters and opens an H5 page built from them plus the user's token. Invite makes two requests
 * in a row: the first gets a room string, the second gets the app parameters, and then a WeChat
 * mini-program card carrying that room is shared. Both flows show the loading view when they
 * subscribe and hide it on success and on error. A share-success event then shows a hint dialog.
 */
package cn.valledex.app.lawmasters2.ui.activity

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestPkBinding
import cn.valledex.app.lawmasters2.livedata.WxShareSuccessLiveData
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.ImageUtils
import cn.valledex.app.lawmasters2.util.ShareUtils
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform

class LawTestPkActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityLawTestPkBinding::class.java, this)

    override fun isFullScreen() = true

    override fun statusBarDarkFont() = false

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvActivityRule.setOnClickListener {
            WebViewActivity.start(this, WebViewActivity.LAW_PK_RULE)
        }

        binding.tvAuto.setOnClickListener {
            umEvent("MatchOpponentsAutomatically")
            // The page URL is built from macMachineSubject plus the stored token and form=machine.
            request(Api.getAppParam())
                .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
                .transform(this)
                .subscribeTo({
                    // Hiding the loading view here matters too, or a failed request would leave it
                    // on screen.
                    hideLoadingView()
                    ToastUtils.showShort("加载失败：${it.message}")
                }, onSubscribe = {
                    showLoadingView()
                }) {
                    hideLoadingView()
                    with(it) {
                        H5WebViewActivity.start(
                            this@LawTestPkActivity,
                            "${macMachineSubject}?token=${UserDataManager.getInstance().userInfo.token}&form=machine",
                            H5WebViewActivity.PK
                        )
                    }
                }
        }

        binding.tvInvite.setOnClickListener {
            umEvent("A11InviteFriendsButton")
            // Holds the room string from the first response so the success block, which only
            // receives AppParam, can still use it.
            var room = ""
            request(Api.getShareMiniParam())
                .compose(RxUtils.rxTranslate2Bean(String::class.java))
                .flatMap {
                    room = it
                    request(Api.getAppParam())
                        .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
                }
                .transform(this)
                .subscribeTo({
                    hideLoadingView()
                    ToastUtils.showShort("加载失败：${it.message}")
                }, onSubscribe = {
                    showLoadingView()
                }) {
                    hideLoadingView()
                    with(it) {
                        // For example, a room of "abc" yields the path
                        // "<pkMatchFriendWait>?room=abc". The thumbnail is pk_share_img converted
                        // to bytes.
                        ShareUtils.shareMiniProgram(
                            this@LawTestPkActivity,
                            weChatAppletId,
                            "${pkMatchFriendWait}?room=$room",
                            "快来跟我一起PK答题吧！",
                            ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(R.mipmap.pk_share_img)),
                            inviteFriendPKUrl
                        )
                    }
                }
        }
    }

    override fun initData() {
        // Adds status-bar margin to the top bar, since the screen is full-screen.
        CommonUtils.addMarginStatusBar(binding.llTop, this)
        // 分享后触发弹窗
        WxShareSuccessLiveData.get().observeInActivity(this) {
            MsgHintDialog.Builder(this)
                .setContent("点击刚才发给好友的小程序链接，\n即可与好友进行PK哦")
                .setNegativeGone()
                .create().show()
        }
    }

    override fun initView() {
        GlideUtils.load(this, R.drawable.law_test_pk_bg, binding.ivBg)
        GlideUtils.load(this, R.mipmap.ic_law_test_pk_title, binding.ivTitle)
    }
}
