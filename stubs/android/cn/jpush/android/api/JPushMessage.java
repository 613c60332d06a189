// Stand-in for JPush (push), which cannot run here: the result of a tag or alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
