// Stand-in for JVerification, which cannot run here: events of the one-tap page, which never opens here.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int type, String msg);
}
