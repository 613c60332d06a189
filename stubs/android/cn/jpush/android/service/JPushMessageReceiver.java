// Stand-in for JPush (push), which cannot run here: the base of the app's push receiver. JPushInterface
// calls its methods directly; opening a notification starts the activity it names, or the launch
// activity, with the notification's extras.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * The body is empty in this stub, so a broadcast delivered here reaches none of the methods
     * below; JPush's receiver passes the SDK's broadcasts on to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent intent = message.openActivity != null
                ? new Intent().setClassName(context, message.openActivity)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        if (message.notificationExtras != null && !message.notificationExtras.isEmpty()) {
            try {
                JSONObject extras = new JSONObject(message.notificationExtras);
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    intent.putExtra(key, extras.getString(key));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("notificationExtras is not a JSON object", e);
            }
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
