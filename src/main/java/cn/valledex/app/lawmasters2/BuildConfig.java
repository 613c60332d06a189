package cn.valledex.app.lawmasters2;

/**
 * Build constants (what the Android build generates). WX_APP_ID is the WeChat app id the app registers with;
 * the real id is not part of the sources.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.valledex.app.lawmasters2";
    public static final int VERSION_CODE = 22072501;
    public static final String VERSION_NAME = "1.2.2";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
