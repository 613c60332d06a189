// Stand-in for ByWebView, which no registry serves: puts a WebView (JavaScript on) and a thin progress bar
// in the given parent, adds the JavaScript interfaces, loads the URL and forwards the lifecycle and back key.
package me.jingbin.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import java.util.LinkedHashMap;
import java.util.Map;

public class ByWebView {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private ByWebView(Builder b) {
        Activity activity = b.activity;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        for (Map.Entry<String, Object> e : b.interfaces.entrySet()) webView.addJavascriptInterface(e.getValue(), e.getKey());
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.progressColor != null) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setProgressTintList(ColorStateList.valueOf(b.progressColor));
            frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density), Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        if (b.parent != null) b.parent.addView(frame, b.params);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) parent.removeView(webView);
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private final Map<String, Object> interfaces = new LinkedHashMap<>();
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private Integer progressColor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addJavascriptInterface(String name, Object obj) {
            interfaces.put(name, obj);
            return this;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useWebProgress(int color) {
            progressColor = color;
            return this;
        }

        public ByWebView loadUrl(String url) {
            ByWebView web = new ByWebView(this);
            if (url != null) web.webView.loadUrl(url);
            return web;
        }
    }
}
