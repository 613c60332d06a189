/*
 * Formatting helpers for consult times, prices, counts and consult types, plus dealRoute, which
 * turns a jump type and route string into navigation. dealRoute opens a web page for jump types 2
 * and 3. It starts a screen directly for two routes, and runs network requests before opening the
 * invite page or sharing a mini program for the two invite routes. Four other routes are handed to
 * MainActivity. The token and user info are read from UserDataManager at call time.
 */
package cn.valledex.app.lawmasters2.util

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.ui.activity.H5WebViewActivity
import cn.valledex.app.lawmasters2.ui.activity.LawAskActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestWelcomeActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity

import com.melmezo.core.listener.LoadView
import com.melmezo.core.utils.ActivityUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform

import java.text.DecimalFormat

object CommUtils {

    /**
     * Gives the start's date followed by start and end clock times joined by ～, for example a
     * 09:00 start and a 10:30 end end with 09:00～10:30. The end's date is dropped, and split("
     * ")[1] needs both formatted strings to contain a space.
     */
    fun getConsultTime(startTime: String?, endTime: String?): String {
        val date = TimeUtils.timeFormatToFormat(startTime, "yyyy-MM-dd")
        val startDateTime: String = TimeUtils.timeFormatToFormat(startTime, "yyyy-MM-dd HH:mm")
        val endDateTime: String = TimeUtils.timeFormatToFormat(endTime, "yyyy-MM-dd HH:mm")
        return date + " " + startDateTime.split(" ")[1] + "～" + endDateTime.split(" ")[1]
    }

    /**
     * 格式保留两位小数
     */
    fun formatPrice(price: Double): String {
        // Prefixes ￥ and always shows two decimals, so 12.5 becomes ￥12.50.
        return "￥".plus(DecimalFormat("0.00").format(price / 1.00))
    }

    /**
     * 格式保留两位小数
     */
    fun subtract(num1: Double, num2: Double): String {
        // Formats the difference to two decimals, for example 10.0 minus 3.456 gives 6.54.
        return DecimalFormat("0.00").format(num1 - num2).plus("")
    }

    /**
     * 格式数量
     */
    fun formatNum(num: Long): String {
        // From 10000 up, shows tens of thousands with one decimal and a W suffix, so 12345 becomes
        // 1.2W while 9999 stays 9999.
        return if (num >= 10000) DecimalFormat("0.0").format(num / 10000.0f) + "W" else num.toString()
    }

    /**
     * 处理分享路由
     */
    fun dealRoute(
        context:Context?,
        jumpType: Int,
        type: String?,
        lifecycleOwner: LifecycleOwner,
        loadView:LoadView
    ) {
        // A null context ends routing with nothing done.
        context?:return
        when (jumpType) {
            2 -> {
                //跳转网页
                H5WebViewActivity.start(context, type, "")
            }
            // Appends the user's token as a query parameter, using & when the URL already has a
            // query and ? otherwise. A null type opens nothing.
            3 -> {
                //跳转APP
                if(type!=null&& type.contains("?")){
                    H5WebViewActivity.start(context, type+ "&token=" +UserDataManager.getInstance().token, "")

                }else if(type!=null){
                    H5WebViewActivity.start(context, type+ "?token=" +UserDataManager.getInstance().token, "")
                }
            }
            else -> {
                // Unlisted routes, null included, return at once, while the four empty branches
                // fall through to the MainActivity launch below.
                when(type){
                    //在线咨询
                    "LAWYERE_ASK"->{
                        context.startActivity(Intent(context,LawAskActivity::class.java))
                        return
                    }
                    //首页
                    "PAGE_HOME"->{

                    }
                    //测试中心
                    "LAW_TEST_PAGE"->{
                        context.startActivity(Intent(context, LawTestWelcomeActivity::class.java))
                        return
                    }
                    //每日签到
                    "SIGN_IN"->{
                    }
                    //法律百科
                    "LAW_ENCYCLOPEDIA"->{
                    }
                    //积分
                    "EXCHANGE_PRODUCT"->{
                    }
                    //邀请好友
                    "INVITE_FIREND"->{
                        // Loading shows on subscribe and is hidden on both error and success. On
                        // success the invite page opens with the user id, code and token in its
                        // query.
                        Api.getAppParam().request().compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
                            .transform(lifecycleOwner)
                            .subscribeTo(
                                onError = {
                                    loadView.hideLoadingView()
                                    ToastUtils.showShort("加载失败：${it.message}")
                                },
                                onSubscribe = {
                                    loadView.showLoadingView()
                                }
                            ) {
                                loadView.hideLoadingView()
                                H5WebViewActivity.start(context, it.appInvitePage+"?userId=${UserDataManager.getInstance().userInfo?.id}&code=${UserDataManager.getInstance().userInfo?.code}&token=${UserDataManager.getInstance().token}",H5WebViewActivity.INVITE_FRIEND)
                            }
                        // Returns before the request finishes, so the page opens later from the
                        // success callback.
                        return
                    }
                    //邀请好友对战
                    "INVITE_FIREND_PK"->{
                        // Set inside flatMap from the first response before the second request is
                        // made, so it holds the room when the success callback reads it.
                        var room=""
                        Api.getShareMiniParam().request().compose(RxUtils.rxTranslate2Bean(String::class.java))
                            .flatMap {
                                room=it
                               return@flatMap Api.getAppParam().request().compose(
                                   RxUtils.rxTranslate2Bean(AppParam::class.java))
                            }
                            .transform(lifecycleOwner)
                            .subscribeTo(
                                onError = {
                                    loadView.hideLoadingView()
                                    ToastUtils.showShort("加载失败：${it.message}")
                                },
                                onSubscribe = {
                                    loadView.showLoadingView()
                                }
                            ) {
                                loadView.hideLoadingView()
                                // The share image comes from a bundled resource as bytes, and the
                                // room is appended to the mini-program path.
                                val bytes = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(R.mipmap.pk_share_img))
                                ShareUtils.shareMiniProgram(
                                    context,
                                    it.weChatAppletId,
                                    it.friendSubjectPk+"?room="+room,
                                    "快来跟我一起PK答题吧！",
                                    bytes,
                                    it.inviteFriendPKUrl
                                )
                            }
                        return
                    }
                    else -> return
                }
                // Lets type be passed on as non-null below.
                if(type==null)return
                // With activities already open startNew is used, otherwise startNewClear, and the
                // route is passed either way.
                val activityList = ActivityUtils.getActivityList()
                if (activityList.isNotEmpty()) {
                    MainActivity.startNew(context, type)
                }else{
                    MainActivity.startNewClear(context, type)
                }
            }
        }
    }

    /**
     * Maps a string consult type to its label, and any other value, null included, gives 未知.
     */
    fun getAskType(type:String?):String{
        if(type=="mobile_consult"){
            return "电话咨询"
        }
        if(type=="image_consult"){
            return "图文咨询"
        }
        return "未知"
    }

    /**
     * The integer form of the same mapping: 2 is phone, 1 is picture-and-text, and anything else
     * or null gives 未知.
     */
    fun getAskType(type:Int?):String{
        if(type==2){
            return "电话咨询"
        }
        if(type==1){
            return "图文咨询"
        }
        return "未知"
    }
}
