// Stand-in for XPopup, which no registry serves: a full-screen dialog showing one picture through the
// given loader; a tap closes it, and the optional save button copies the picture to the app's Pictures folder.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageViewerPopupView extends Dialog {
    private final TextView save;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader loader) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setOnClickListener(v -> dismiss());
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        save = new TextView(context);
        save.setText("保存");
        save.setTextColor(0xFFFFFFFF);
        save.setPadding(40, 40, 40, 40);
        save.setOnClickListener(v -> new Thread(() -> {
            String msg;
            try {
                File file = loader.getImageFile(context, url);
                // The copy goes into the app's own external Pictures folder, named with the
                // current time and the file's name, not into the shared photo album where XPopup
                // saves.
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File out = new File(dir, System.currentTimeMillis() + "_" + file.getName());
                Files.copy(file.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                msg = "已保存到 " + out.getAbsolutePath();
            } catch (Exception e) {
                msg = "保存失败";
            }
            String m = msg;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, m, Toast.LENGTH_SHORT).show());
        }).start());
        root.addView(save, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        loader.loadImage(0, url, image);
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        save.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
        return this;
    }
}
