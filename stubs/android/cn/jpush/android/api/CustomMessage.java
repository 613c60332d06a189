// Stand-in for JPush (push), which cannot run here: a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
}
