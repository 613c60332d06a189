/*
 * Receives JPush callbacks for custom messages, for notifications that arrive, open, go unshown or
 * are dismissed, and for tag operation results. Every override only calls the matching
 * JPushMessageReceiver method, so each event gets the library's default handling.
 */
package cn.valledex.app.lawmasters2.receiver

import android.content.Context

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

class PushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    /**
     * Unlike its siblings, this parameter is non-null, so Kotlin's generated parameter check
     * throws if the SDK passes null here.
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
    }

    override fun onNotifyMessageUnShow(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageUnShow(context, notificationMessage)
    }

    override fun onNotifyMessageDismiss(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, notificationMessage)
    }

    /**
     * Delivers the outcome of tag operations that the SDK carries in a JPushMessage.
     */
    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
    }
}
