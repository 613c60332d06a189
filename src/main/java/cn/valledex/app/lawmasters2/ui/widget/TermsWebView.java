/*
 * A WebView that passes each scroll-offset change to one optional listener after the normal
 * WebView handling has run. Setting a new listener replaces the old one, and setting null stops
 * the callbacks.
 */
package cn.valledex.app.lawmasters2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TermsWebView extends WebView {
    public TermsWebView(Context context) {
        super(context);
    }

    public TermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TermsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 滚动变化的回调
    ScrollInterface mScrollInterface;

    /**
     * Forwards the new and old horizontal and vertical offsets unchanged. There is no callback
     * while no listener is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScrollChangeListener(ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }

    // 外部监听滚动变化的接口
    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
