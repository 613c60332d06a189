/*
 * Builds the settings screen. Its rows open the legal pages, the about page, account editing and
 * the system notification settings, and the screen also handles logout and account deletion.
 * initData fills the switch, the masked phone number and the visibility of the account rows from
 * stored state. initListener wires each row, and account deletion goes through a confirm dialog, a
 * server request and then a final notice. onResume refreshes the notification status label each
 * time the screen returns.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import cn.valledex.app.lawmasters2.databinding.ActivitySettingBinding
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.ui.dialog.SignOutDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.ActivityUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.visible

class SettingActivity : BaseBindingActivity() {

    private val binding: ActivitySettingBinding by ActivityDataBindingDelegate(ActivitySettingBinding::class.java, this)

    override fun initListener() {
        binding.llPrivacy.setOnClickListener { WebViewActivity.start(this, WebViewActivity.PRIVACY) }
        binding.llService.setOnClickListener { WebViewActivity.start(this, WebViewActivity.SERVICE) }
        binding.llAbout.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        binding.llAccount.setOnClickListener { startActivity(Intent(this, EditUserInfoActivity::class.java)) }

        // Account deletion takes two dialogs: SignOutDialog confirms before the request, and
        // MsgHintDialog reports success afterwards.
        binding.llSignOut.setOnClickListener {
            val dialog = SignOutDialog()
            dialog.setListener {
                request(Api.signOutAccount())
                        .transformMsg(this)
                        .subscribeTo(onSubscribe = { showLoadingView() }, onError = {
                            hideLoadingView()
                            ToastUtils.showShort("注销失败：${it.message}")
                        }) {
                            // Loading is hidden on both the success and error paths, so the
                            // spinner started in onSubscribe never stays stuck.
                            hideLoadingView()
                            MsgHintDialog.Builder(this)
                                    .setTitle("注销成功")
                                    .setContent("您的设备信息、手机号码信息等等及关联的所有信息已被彻底删除，感谢您的使用。")
                                    .setNegativeGone()
                                    .setPositiveText("退出APP")
                                    .setActionListener {
                                        // Local cleanup happens only after the user taps the
                                        // success dialog: the user record is dropped, all stored
                                        // preferences are wiped (including "push_msg") and every
                                        // activity is closed.
                                        UserDataManager.getInstance().deleteUserInfo()
                                        SPStaticUtils.clear()
                                        ActivityUtils.finishAllActivities()
                                    }
                                    .create().show()
                        }
            }
            dialog.show(supportFragmentManager, "SignOutDialog")
        }

        binding.tvLoginOut.setOnClickListener {
            MsgHintDialog.Builder(this)
                    .setContent("确定退出登录吗？")
                    .setActionListener {
                        // Unlike account deletion, logout keeps the other stored preferences and
                        // reopens MainActivity with an empty string instead of closing the app.
                        UserDataManager.getInstance().deleteUserInfo()
                        ToastUtils.showShort("退出成功")
                        MainActivity.startNew(this, "")
                    }
                    .create().show()
        }

        binding.llNotice.setOnClickListener {
            try {
                val intent = Intent()
                // NEW_TASK lets the system settings page start as a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's package name points the details page at
                // this app only; if no activity can handle it, the catch shows a toast instead.
                intent.data = Uri.fromParts("package", this.packageName, null)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("跳转失败，请手动前往系统设置")
            }
        }

        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            SPStaticUtils.put("push_msg", isChecked)
            request(Api.getUserInfo())
                    .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
                    .transform(this)
                    .subscribeTo(
                            onSubscribe = { showLoadingView() },
                            onError = {
                                hideLoadingView()
                            }
                    ) {
                        hideLoadingView()
                    }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking here, rather than in initData, updates the label after the user comes back from
        // the system settings opened by llNotice.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.tvNotice.text = "已开启"
        } else {
            binding.tvNotice.text = "已关闭"
        }
    }

    override fun initData() {
        binding.switchCompat.isChecked = SPStaticUtils.getBoolean("push_msg", true)
        val userInfo = UserDataManager.getInstance().userInfo
        // Mask the middle four digits of an 11-digit phone number
        if (userInfo != null && !userInfo.phone.isNullOrBlank() && userInfo.phone!!.length == 11) {
            // Keeps the first three and the last four characters, so "13812345678" becomes
            // "138****5678".
            binding.tvPhone.text = "${userInfo.phone!!.subSequence(0, 3)}****${userInfo.phone!!.subSequence(7, 11)}"
        }
        // Account info and deletion rows are shown only to a logged-in user, because deletion
        // needs a server session.
        if (UserDataManager.getInstance().isLogin()) {
            binding.llInfo.visible()
            binding.llSignOut.visible()
        } else {
            binding.llInfo.gone()
            binding.llSignOut.gone()
        }
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "设置"
    }
}
