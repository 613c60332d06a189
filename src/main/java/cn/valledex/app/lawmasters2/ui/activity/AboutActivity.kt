/*
 * Shows the About screen. Tapping update fetches the latest version info, converts it to
 * UpdateInfo, and compares its version number with the installed build's version code. The result
 * is either a toast saying the app is current or a handoff to UpdateChecker.
 */
package cn.valledex.app.lawmasters2.ui.activity

import cn.valledex.app.lawmasters2.BuildConfig
import cn.valledex.app.lawmasters2.databinding.AcitivityAboutBinding
import cn.valledex.app.lawmasters2.model.UpdateInfo
import cn.valledex.app.lawmasters2.update.UpdateChecker
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent

import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform

class AboutActivity : BaseBindingActivity() {
    /**
     * Binding is created lazily from this activity, so views are reachable once the base class
     * calls the init hooks.
     */
    private val binding by ActivityDataBindingDelegate(AcitivityAboutBinding::class.java, this)
    override fun initData() {
    }

    override fun initListener() {
        binding.tvUpdate.setOnClickListener {
            // The analytics event is sent before the request starts, so a tap is counted even if
            // the fetch then fails.
            umEvent("UpdatedVersion")

            request(Api.getAppVersion())
                .compose(RxUtils.rxTranslate2Bean<UpdateInfo>(UpdateInfo::class.java))
                .transform(this)
                .subscribeTo {
                    // Equal counts as current: server 12 against build 12 shows the toast, while
                    // 13 starts the update flow.
                    if (it.versionLong <= BuildConfig.VERSION_CODE) {
                        ToastUtils.showShort("已是最新版本")
                    } else {
                        UpdateChecker.checkUpdate(this, it)
                    }
                }
        }
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "关于我们"
        // The version label is fixed text and is not read from BuildConfig.
        binding.tvVersion.text = "版本号 V1.2.2"
    }

}
