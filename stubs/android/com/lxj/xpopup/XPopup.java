// Stand-in for XPopup, which no registry serves: builds the loading popup and the image viewer as plain dialogs.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean shadowBg = true, backCancels = true, outsideCancels = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            shadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            backCancels = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            outsideCancels = dismiss;
            return this;
        }

        public LoadingPopupView asLoading() {
            return new LoadingPopupView(context, shadowBg, backCancels, outsideCancels);
        }

        /**
         * The source view is ignored, so the viewer opens without the zoom from that view and back
         * to it that XPopup animates.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return new ImageViewerPopupView(context, url, loader);
        }
    }
}
