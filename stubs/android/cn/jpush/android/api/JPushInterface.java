// Stand-in for JPush (push), which cannot run here: no push server is reachable. It keeps the alias the app
// sets, and the start and tests deliver and open notifications with deliverNotification/openNotification,
// which call the app's receiver declared for cn.jpush.android.intent.RECEIVE_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import cn.jpush.android.service.JPushMessageReceiver;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JPushInterface {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }

    /** The alias the app set last, or null. */
    public static String getAlias() {
        return alias;
    }

    /** Tells the app's push receivers that a notification arrived. */
    public static void deliverNotification(Context context, NotificationMessage message) {
        for (JPushMessageReceiver r : receivers(context)) r.onNotifyMessageArrived(context, message);
    }

    /** Opens a notification as a tap on it would: the receivers' onNotifyMessageOpened. */
    public static void openNotification(Context context, NotificationMessage message) {
        for (JPushMessageReceiver r : receivers(context)) r.onNotifyMessageOpened(context, message);
    }

    private static List<JPushMessageReceiver> receivers(Context context) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).addCategory(pkg).setPackage(pkg);
        List<JPushMessageReceiver> found = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                found.add((JPushMessageReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("cannot create push receiver " + info.activityInfo.name, e);
            }
        }
        return found;
    }
}
