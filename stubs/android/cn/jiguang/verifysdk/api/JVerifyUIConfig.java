// Stand-in for JVerification, which cannot run here: the look of the one-tap page. The builder only
// stores the settings, since the page never opens here.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    final Map<String, Object> settings;
    final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(b.settings);
        customViews = Collections.unmodifiableList(b.views);
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> views = new ArrayList<>();

        private Builder set(String key, Object... value) {
            settings.put(key, value.length == 1 ? value[0] : value);
            return this;
        }

        public Builder setNavColor(int v) { return set("navColor", v); }
        public Builder setNavHidden(boolean v) { return set("navHidden", v); }
        public Builder setNavTransparent(boolean v) { return set("navTransparent", v); }
        public Builder setStatusBarDarkMode(boolean v) { return set("statusBarDarkMode", v); }
        public Builder setStatusBarColorWithNav(boolean v) { return set("statusBarColorWithNav", v); }
        public Builder setLogoWidth(int v) { return set("logoWidth", v); }
        public Builder setLogoHeight(int v) { return set("logoHeight", v); }
        public Builder setLogoHidden(boolean v) { return set("logoHidden", v); }
        public Builder setLogoOffsetY(int v) { return set("logoOffsetY", v); }
        public Builder setLogoImgPath(String v) { return set("logoImgPath", v); }
        public Builder setNumberColor(int v) { return set("numberColor", v); }
        public Builder setNumberSize(int v) { return set("numberSize", v); }
        public Builder setNumberTextBold(boolean v) { return set("numberTextBold", v); }
        public Builder setNumFieldOffsetY(int v) { return set("numFieldOffsetY", v); }
        public Builder setSloganTextColor(int v) { return set("sloganTextColor", v); }
        public Builder setSloganTextSize(int v) { return set("sloganTextSize", v); }
        public Builder setSloganOffsetY(int v) { return set("sloganOffsetY", v); }
        public Builder setLogBtnText(String v) { return set("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return set("logBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return set("logBtnTextSize", v); }
        public Builder setLogBtnWidth(int v) { return set("logBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return set("logBtnHeight", v); }
        public Builder setLogBtnTextBold(boolean v) { return set("logBtnTextBold", v); }
        public Builder setLogBtnOffsetY(int v) { return set("logBtnOffsetY", v); }
        public Builder setLogBtnImgPath(String v) { return set("logBtnImgPath", v); }
        public Builder setAppPrivacyColor(int base, int link) { return set("appPrivacyColor", base, link); }
        public Builder setUncheckedImgPath(String v) { return set("uncheckedImgPath", v); }
        public Builder setCheckedImgPath(String v) { return set("checkedImgPath", v); }
        public Builder setPrivacyCheckboxSize(int v) { return set("privacyCheckboxSize", v); }
        public Builder setPrivacyCheckboxInCenter(boolean v) { return set("privacyCheckboxInCenter", v); }
        public Builder setPrivacyTextSize(int v) { return set("privacyTextSize", v); }
        public Builder setPrivacyTopOffsetY(int v) { return set("privacyTopOffsetY", v); }
        public Builder setPrivacyState(boolean v) { return set("privacyState", v); }
        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("appPrivacyTwo", name, url); }
        public Builder enableHintToast(boolean enable, Toast toast) { return set("hintToast", enable, toast); }

        /**
         * In this stub, finishOnClick and callback are ignored, so a tap on the added view never
         * calls the callback or closes anything. In JVerification, the view is shown on the
         * one-tap page, a tap on it calls the callback, and finishOnClick closes the page after
         * the tap.
         */
        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            views.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
