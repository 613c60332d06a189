// Stand-in for QQ connect (sign-in with QQ), which cannot run here: there is no QQ app or QQ server. Login
// answers at once as a user who agreed, with an openid that stays the same for this device install
// ("qq-" and the Android id, or an id kept in preferences where there is none), so the backend stand-in
// sees a stable third-party account.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final Context context;

    private Tencent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(context);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("openid", "qq-" + deviceId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    // The answer was given by login itself.
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        SharedPreferences prefs = context.getSharedPreferences("tencent_stand_in", Context.MODE_PRIVATE);
        id = prefs.getString("install_id", null);
        if (id == null) prefs.edit().putString("install_id", id = UUID.randomUUID().toString()).apply();
        return id;
    }
}
