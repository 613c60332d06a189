// Stand-in for XPopup, which no registry serves: a dialog with a spinner and "加载中".
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingPopupView extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingPopupView(Context context, boolean shadowBg, boolean backCancels, boolean outsideCancels) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC333333);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中");
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!shadowBg) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(backCancels);
        setCanceledOnTouchOutside(outsideCancels);
    }

    @Override
    public void show() {
        handler.removeCallbacksAndMessages(null);
        super.show();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(() -> { if (isShowing()) dismiss(); }, delay);
    }

    public boolean isShow() {
        return isShowing();
    }

    public boolean isDismiss() {
        return !isShowing();
    }
}
