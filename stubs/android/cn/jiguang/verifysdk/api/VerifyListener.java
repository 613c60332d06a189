// Stand-in for JVerification, which cannot run here: the answer to loginAuth (6000 would be success).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
