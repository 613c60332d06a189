// Stand-in for JVerification (one-tap sign-in by the carrier), which cannot run here: there is no SIM or
// carrier. It answers that one-tap sign-in is not available, so the app falls back to its phone-code login.
// Callbacks arrive on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final String UNAVAILABLE = "one-tap sign-in is not available here";
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        main.post(() -> callback.onResult(8000, "init done; " + UNAVAILABLE));
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        main.post(() -> listener.onResult(7001, UNAVAILABLE));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        main.post(() -> listener.onResult(6001, UNAVAILABLE, null));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
