/*
 * Shows a static rules page. initView sets the toolbar title and fills the content view with one
 * fixed block of text. initData and initListener are left empty, so the screen loads nothing and
 * reacts to no input.
 */
package cn.valledex.app.lawmasters2.ui.activity

import cn.valledex.app.lawmasters2.databinding.ActivityRuleBinding

import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

class ActivityRuleActivity : BaseBindingActivity() {
    /**
     * The binding delegate resolves views for this activity and is used only in initView.
     */
    private val binding by ActivityDataBindingDelegate(ActivityRuleBinding::class.java, this)
    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "活动规则"
        // Nine numbered rules are joined into one string with newlines and four-space indents.
        // They cover earning rewards by inviting friends to help, withdrawal thresholds and
        // deadlines, a 72-hour window to withdraw, daily help limits, payout by transfer, handling
        // of cheating and violations, suspension for force majeure, and tax withholding.
        binding.tvContent.text =  "1、用户在活动中可以通过邀请好友助力的方式获得奖励金，已经获得的奖励金可以在自己的活动主页面中进行查看。快去邀请好友助力领奖励金吧~\n" +
                "    2、用户需要在页面规定时间内累积奖励金达到一定金额门槛才可提现，如逾期未达到门槛，所累积的奖励金均会失效的哦，详情可以点击页面上的提现按钮进行查看。\n" +
                "    3 用户积累的奖励金金额达到提现门槛后之后，会保留可提现状态72小时(保留时间从达到提现门槛时算起)，逾期未提现的奖励金将会失效，请尽快提现。\n" +
                "    4、每个用户每天(00:00-24:00)助力次数有上限，达到上限之后当天将无法再帮好友助力。\n" +
                "    5、正常情况下现金在用户发起提现后会以微信转账方式发放到用户的微信零钱账户中;若因用户未通过微信账号登陆拼多多、用户微信账户未进行实名认证等用户自身账户原因致使转账失败，拼多多有权以发放优惠券形式对该用户进行补偿。\n" +
                "    6、如用户以任何不正当手段或舞警方式参与本活动，一经发现，拼多多有权对该用户进行异常标记。对于异常用户的奖励发放，拼多多有权采取发优惠券、不发放奖励、撤销剩余奖励等措施，亦有权收回用户可领取的金额，追讨已发放的金额，并保留追究该用户责任的权利，如因此给用户造成损失，拼多多不进行任何赔偿或补偿。不正当手段及舞弊行为包括但不限于:使用非法工具分享、下载、安装、注册、登录多个账号及其他不正当手段。\n" +
                "    7、如果用户存在违规行为(包括但不限于洗钱、虚假交易、赌博、恶意套现、作弊、刷信誉)，拼多多将取消用户的活动资格、并有权撤销相关违规交易、收回奖励(包括已消费金额)等利益，同时依照相关规则进行处理。\n" +
                "    8、如因不可抗力或情势变更(包括但不限于重大自然灾害事件、政府主管部门指令停止举办或调整、活动遭受严重网络攻击或系统故障等)导致本活动无法继续举办的，则拼多多可决定暂停或终止本活动，并可依相关法律法规的规定主张免责。\n" +
                "    9、依据相关法律法规要求，您在此次活动中为平台提供了推广服务，故平台向您支付现金红包等形式的劳务报酬时需履行代扣代缴义务;您参与此次活动就表示同意并知晓以上纳税义务，如相关报酬需依法申报缴纳相应税款，平台将根据国家税务法规要求向税务机关提供必要的税务申报信息(包括您的身份信息及所获报酬金额)。"
    }
}
