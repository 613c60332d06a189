// Stand-in for JVerification, which cannot run here: the answer to preLogin (7000 would be success).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
