/*
 * Shows the profile tab: the user block with the coin balance, the notice badge, a bar for the
 * first unpaid order and a three-column grid of functions. refresh runs on every visible resume
 * and on each login success; it reads the login state once, draws the stored user and, when logged
 * in, asks the view model for the user, unread count and unpaid order and reads the coin balance.
 * The view model answers through LiveData observed in observeData, which initData registers once.
 * Most entries go through checkLogin, and contact service opens WeChat customer service or offers
 * to dial the service line.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.FragmentMineBinding
import cn.valledex.app.lawmasters2.livedata.LoginSuccessLiveData
import cn.valledex.app.lawmasters2.livedata.RefreshSignInLiveData
import cn.valledex.app.lawmasters2.livedata.SwitchToSignInLiveData
import cn.valledex.app.lawmasters2.model.MineFunction
import cn.valledex.app.lawmasters2.model.OrderItem
import cn.valledex.app.lawmasters2.model.SignInData
import cn.valledex.app.lawmasters2.ui.activity.ChoosePayActivity
import cn.valledex.app.lawmasters2.ui.activity.FeedbackActivity
import cn.valledex.app.lawmasters2.ui.activity.MineAskActivity
import cn.valledex.app.lawmasters2.ui.activity.MineAwardActivity
import cn.valledex.app.lawmasters2.ui.activity.MineCollectActivity
import cn.valledex.app.lawmasters2.ui.activity.MineDetailInfoActivity
import cn.valledex.app.lawmasters2.ui.activity.MineFollowActivity
import cn.valledex.app.lawmasters2.ui.activity.MineLikeActivity
import cn.valledex.app.lawmasters2.ui.activity.MineOrderActivity
import cn.valledex.app.lawmasters2.ui.activity.NoticeCenterActivity
import cn.valledex.app.lawmasters2.ui.activity.OrderDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.SettingActivity
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.vm.MineViewModel
import com.melmezo.core.UserInfoLiveData
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.FragmentBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MineFragment : BaseTabFragment(R.layout.fragment_mine) {
    private val binding by FragmentBindingDelegate(FragmentMineBinding::class.java, this)

    /**
     * Scoped to this fragment, and given the fragment through init in initData.
     */
    private val viewModel: MineViewModel by viewModels()

    /**
     * The first unpaid order shown in the bar, null while the bar is hidden.
     */
    private var unPayOrder: OrderItem? = null

    companion object {
        // MineFunction.type values of the function grid.
        const val ORDER = 1
        const val ASK = 2
        const val AWARD = 3
        const val FEEDBACK = 4
        const val SERVICE = 5
        const val SETTING = 6
    }

    override fun initData() {
        viewModel.init(this)
        // Six entries in three columns make two rows.
        binding.rvFunction.grid(3).setup<MineFunction>(
            R.layout.adapter_mine_function_item,
            arrayListOf(
                MineFunction(R.mipmap.ic_function_order, "我的订单", "咨询订单", ORDER),
                MineFunction(R.mipmap.ic_function_zx, "我的咨询", "律师回复", ASK),
                MineFunction(R.mipmap.ic_mine_award, "我的奖品", "兑换码", AWARD),
                MineFunction(R.mipmap.ic_function_feedback, "投诉反馈", "意见建议", FEEDBACK),
                MineFunction(R.mipmap.ic_function_kefu, "联系客服", "在线咨询", SERVICE),
                MineFunction(R.mipmap.ic_function_more_setting, "设置", "账号与隐私", SETTING)
            )
        ) {
            onBind { holder, item ->
                holder.setImageResource(R.id.imageView, item.resId)
                holder.setText(R.id.tvName, item.name)
                holder.setText(R.id.tvDesc, item.desc)
            }
            // The item's type picks the action in onFunctionClick; a type missing from its when
            // does nothing.
            onItemClick { position, _ ->
                onFunctionClick(getItem(position).type)
            }
        }
        // Registered once in initData, so each observer is added one time per fragment instance.
        observeData()
    }

    override fun initView() {
        CommonUtils.addMarginStatusBar(binding.llTop, this)
    }

    override fun initListener() {
        binding.llInfo.setOnClickListener { startWithLogin(MineDetailInfoActivity::class.java) }
        binding.flMsg.setOnClickListener { startWithLogin(NoticeCenterActivity::class.java) }
        binding.llFollow.setOnClickListener { startWithLogin(MineFollowActivity::class.java) }
        binding.llCollect.setOnClickListener { startWithLogin(MineCollectActivity::class.java) }
        binding.llLike.setOnClickListener { startWithLogin(MineLikeActivity::class.java) }
        // The sign-in tab holds the coin tasks; MainActivity runs the login check on the switch.
        binding.llCoinDetail.setOnClickListener { SwitchToSignInLiveData.get().value = true }
        binding.clUnPayOrder.setOnClickListener {
            // Does nothing while no unpaid order is held; the detail page is given the order id as
            // text.
            unPayOrder?.let { OrderDetailActivity.start(context, it.id.toString()) }
        }
        binding.tvPay.setOnClickListener {
            unPayOrder?.let { ChoosePayActivity.start(requireContext(), it) }
        }
    }

    /**
     * Runs on every visible resume, so a login, logout or payment made elsewhere shows here.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        refresh()
    }

    private fun refresh() {
        // The login state is read once, so the drawn user and the loads that follow agree.
        val login = UserDataManager.getInstance().isLogin()
        // The stored user is drawn at once and is redrawn when viewModel.userInfo answers.
        showUser(if (login) UserDataManager.getInstance().userInfo else null)
        if (login) {
            viewModel.loadUserInfo()
            viewModel.loadUnReadMsg()
            viewModel.loadUnPayOrder()
            getTotalCoin()
        } else {
            // Logged out, the badge is hidden and the held order is cleared, so taps on the bar
            // and the pay button do nothing.
            binding.tvMsgCount.gone()
            unPayOrder = null
            binding.clUnPayOrder.gone()
        }
    }

    private fun observeData() {
        LoginSuccessLiveData.get().observeInFragment(this) {
            refresh()
        }

        // The sign-in made on resume adds its coins after the balance was read.
        RefreshSignInLiveData.get().observeInFragment(this) {
            // Only a logged-in user has a balance to read.
            if (UserDataManager.getInstance().isLogin()) getTotalCoin()
        }

        // The shared user keeps its last value after a logout, so it is drawn only while logged in.
        UserInfoLiveData.get().observe(this) {
            if (UserDataManager.getInstance().isLogin()) showUser(it)
        }

        // The view model's user is drawn without a login check.
        viewModel.userInfo.observe(this) {
            showUser(it)
        }

        // Same badge rule as the home bell: above 99 shows "99+", zero hides it.
        viewModel.unReadMsg.observe(this) {
            if (it > 0) {
                binding.tvMsgCount.visible()
                // For example 150 shows "99+", 99 shows "99" and 5 shows "5".
                binding.tvMsgCount.text = if (it <= 99) it.toString() else "99+"
            } else {
                binding.tvMsgCount.gone()
            }
        }

        viewModel.unPayOrder.observe(this) {
            // Kept for the bar and pay button taps in initListener.
            unPayOrder = it
            // The order type is turned into its name by CommUtils.getAskType before it is put into
            // the sentence.
            binding.tvAskContent.text = "您有一笔${CommUtils.getAskType(it.type)}订单待支付"
            binding.clUnPayOrder.visible()
        }

        // A separate signal for no unpaid order, which clears the held order and hides the bar.
        viewModel.noUnPayOrder.observe(this) {
            unPayOrder = null
            binding.clUnPayOrder.gone()
        }
    }

    /**
     * A null user draws the logged-out block; tapping it then opens the login.
     */
    private fun showUser(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.tvName.text = "点击登录"
            binding.tvDesc.text = "登录后享受更多服务"
            binding.ivAvatar.setImageResource(R.mipmap.ic_no_login_avatar)
            // Logged out, the balance always reads 0.
            binding.tvCoinNum.text = "0"
        } else {
            binding.tvName.text = if (userInfo.name.isNullOrEmpty()) "未设置昵称" else userInfo.name
            binding.tvDesc.text = "查看个人主页"
            GlideUtils.loadWithCircle(context, userInfo.image, binding.ivAvatar, R.mipmap.ic_no_login_avatar)
            // totalCoin holds the last balance read in getTotalCoin, so a redraw shows that value
            // until the next read finishes.
            binding.tvCoinNum.text = MyApplication.totalCoin.toString()
        }
    }

    /**
     * The balance comes from the sign-in summary, as on the sign-in tab.
     */
    private fun getTotalCoin() {
        request(Api.getRecentSignIn())
            .compose(RxUtils.rxTranslate2Bean(SignInData::class.java))
            .transform(this)
            .subscribeTo {
                // Stored so that later showUser calls show the same balance.
                MyApplication.totalCoin = it.userGoldNumber
                binding.tvCoinNum.text = it.userGoldNumber.toString()
            }
    }

    private fun startWithLogin(clazz: Class<*>) {
        // When checkLogin returns false, nothing is started.
        if (checkLogin()) {
            startActivity(Intent(context, clazz))
        }
    }

    private fun onFunctionClick(type: Int) {
        when (type) {
            ORDER -> startWithLogin(MineOrderActivity::class.java)
            ASK -> startWithLogin(MineAskActivity::class.java)
            AWARD -> startWithLogin(MineAwardActivity::class.java)
            FEEDBACK -> startWithLogin(FeedbackActivity::class.java)
            SERVICE -> contactService()
            // Settings open without a login check.
            SETTING -> startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * WeChat customer-service chat when WeChat supports it, otherwise the service line.
     */
    private fun contactService() {
        // The app id is passed to createWXAPI, and wxAppSupportAPI on the result is compared
        // below.
        val api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER")
        // Minimum WeChat version that supports opening customer service chat
        if (api.wxAppSupportAPI >= 671090490) {
            val openCustomerServiceChat = WXOpenCustomerServiceChat.Req().apply {
                this.corpId = "WECHAT_CORP_ID_PLACEHOLDER"
                this.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
            }
            // Hands the request, with the corp id and the chat link, to WeChat.
            api.sendReq(openCustomerServiceChat)
        } else {
            // The fallback dialog offers the service line through MsgHintDialog; choosing cancel
            // only closes it.
            MsgHintDialog.Builder(context)
                .setTitle("400 000 0000")
                .setContent("未安装微信或微信版本过低，可拨打客服电话")
                .setPositiveText("拨打电话")
                .setNegativeText("取消")
                .setActionListener {
                    // ACTION_DIAL only fills in the dialer and needs no call permission.
                    try {
                        // The catch covers a device with no app to handle the dial intent, where a
                        // toast asks the user to dial by hand.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")))
                    } catch (e: Exception) {
                        ToastUtils.showShort("请手动拨号")
                    }
                }
                .create()
                .show()
        }
    }
}
