// Stand-in for JVerification, which cannot run here: the answer to init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
