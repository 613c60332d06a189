package cn.valledex.app.lawmasters2.model

/**
 * 其他参数
 *
 */
data class AppParam(
        val appInvitePage: String? = null,//小程序邀请页面url
        val inviteSharePage: String? = null,//邀请分享图
        val newsSharePage: String? = null,
        val macMachineSubject: String? = null,//随机匹配题目数量
        val friendSubjectPk: String? = null,//好友PK题目数量
        val weChatAppletsId: String? = null,
        val inviteFriendPKUrl: String? = null,
        val weChatAppletId: String? = null,//微信小程序ID
        val pkMatchFriendWait: String? = null,
        val inviteFriendTag: InviteTag? = null,
        val privacyPolicy: String? = null,//隐私协议
        val userAgreement: String? = null,//用户协议
        val activityRule: String? = null,//活动规则
        val friendPkRule: String? = null,//好友PK规则
        val lawTestRule: String? = null//法考提分规则
)
