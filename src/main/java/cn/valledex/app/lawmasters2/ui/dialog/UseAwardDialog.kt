/*
 * Shows a code in a centered dialog, with buttons to copy it and to contact support. newInstance
 * stores the code, turning null into an empty string, along with a contact type. initView puts the
 * code on screen. The contact button checks the type: 0 offers a dial prompt, while 1 and every
 * other value try to open a WeChat customer service chat. Both delegated properties have defaults,
 * so a dialog built without newInstance gets an empty code and type 1.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogUseAwardBinding
import com.melmezo.core.base.BaseBindingCenterDialogFragment
import com.melmezo.core.utils.ClipboardUtil
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.argOrDefault
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class UseAwardDialog : BaseBindingCenterDialogFragment() {

    private lateinit var binding: DialogUseAwardBinding
    private var code by argOrDefault("")
    private var contactType by argOrDefault(1)

    companion object {
        fun newInstance(
            code: String?,
            type: Int,
        ) = UseAwardDialog().apply {
            this.code = code ?: ""
            this.contactType = type
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_use_award,
            container,
            false
        )
        return binding.root
    }

    override fun initView() {
        binding.tvCode.text = code
    }

    override fun initListener() {
        binding.tvContact.setOnClickListener {
            if (contactType == 1) {
                // The chat opens only when the installed WeChat reports a support level at or
                // above the threshold below; otherwise the tap does nothing and shows no message.
                val api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER")
                // Minimum WeChat version that supports opening customer service chat
                if (api.wxAppSupportAPI >= 671090490) {
                    val openCustomerServiceChat = WXOpenCustomerServiceChat.Req().apply {
                        this.corpId = "WECHAT_CORP_ID_PLACEHOLDER"
                        this.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
                    }
                    // Hands the request to the WeChat app, which opens the chat identified by
                    // corpId and url.
                    api.sendReq(openCustomerServiceChat)
                }
            } else if (contactType == 0) {
                // Type 0 asks for confirmation first, and only the positive action starts the
                // dialer.
                MsgHintDialog.Builder(context)
                    .setTitle("400 000 0000")
                    .setPositiveText("拨打电话")
                    .setNegativeText("取消")
                    .setActionListener {
                        // ACTION_DIAL only fills the number into the dialer and needs no call
                        // permission; if no activity can handle it, startActivity throws and the
                        // toast asks the user to dial by hand.
                        try {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")))
                        } catch (e: Exception) {
                            ToastUtils.showShort("请手动拨号")
                        }
                    }
                    .create()
                    .show()
            } else {
                // Any type other than 0 or 1 follows the same WeChat path as type 1.
                val api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER")
                if (api.wxAppSupportAPI >= 671090490) {
                    val openCustomerServiceChat = WXOpenCustomerServiceChat.Req().apply {
                        this.corpId = "WECHAT_CORP_ID_PLACEHOLDER"
                        this.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
                    }
                    api.sendReq(openCustomerServiceChat)
                }
            }
        }
        binding.tvCopy.setOnClickListener {
            // Copies the stored code, which is empty if null was passed in, and shows the
            // confirmation toast either way.
            ClipboardUtil.copyText(code)
            ToastUtils.showShort("复制成功")
        }
    }

    override fun initData() {
    }
}
