/*
 * Reports analytics only while the user is logged in. umEvent sends an event id to Umeng, and the
 * event overloads post a page event to the backend through Api.appEvent, only logging the reply.
 */
package cn.valledex.app.lawmasters2.util

import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.subscribeTo
import com.umeng.analytics.MobclickAgent

fun Any.umEvent(eventId: String?) {
    if (UserDataManager.getInstance().isLogin()) {
        MobclickAgent.onEvent(MyApplication.context, eventId);
    }
}

fun Any.event(type: String, page: String?, startTime: Long, endTime: Long, often: Long) {
    if (UserDataManager.getInstance().isLogin()) {
        Api.appEvent(type, page, startTime, endTime, often).request()
            .compose(RxUtils.rxTranslateMsg())
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeTo {
                this.logD("")
            }
    }
}

/**
 * Records a point event, with start and end both set to now and a duration of 0.
 */
fun Any.event(type: String, page: String?) {
    if (UserDataManager.getInstance().isLogin()) {
        Api.appEvent(type, page, System.currentTimeMillis(), System.currentTimeMillis(), 0).request()
            .compose(RxUtils.rxTranslateMsg())
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeTo {
                this.logD("")
            }
    }
}
