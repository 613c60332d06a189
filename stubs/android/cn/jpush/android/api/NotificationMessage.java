// Stand-in for JPush (push), which cannot run here: a notification. notificationExtras is a JSON object
// whose entries become extras of the intent that opening starts; openActivity names the activity to open
// (null: the app's launch activity).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
    public String openActivity;

    public NotificationMessage() {
    }

    public NotificationMessage(String title, String content, String extras, String openActivity) {
        notificationTitle = title;
        notificationContent = content;
        notificationExtras = extras;
        this.openActivity = openActivity;
    }
}
