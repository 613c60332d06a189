// Stand-in for GSYVideoPlayer, which no registry serves. Nothing can decode video here: the player shows
// the title, a placeholder with the play state and the URL, and a back and a full-screen button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public interface VideoAllCallBack {
    }

    private final TextView back, title, screen, fullscreen;
    private String url;
    private String state = "未开始";

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = text("", new LayoutParams(-1, -2, Gravity.CENTER));
        screen.setGravity(Gravity.CENTER);
        back = text("返回", new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        title = text("", new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreen = text("全屏", new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    private TextView text(String s, LayoutParams params) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextColor(Color.WHITE);
        v.setPadding(30, 30, 30, 30);
        addView(v, params);
        return v;
    }

    private void show(String newState) {
        state = newState;
        screen.setText("视频（此处无法播放）\n" + state + "\n" + (url == null ? "" : url));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        show("未开始");
        return true;
    }

    /**
     * This returns a text label, where GSYVideoPlayer returns an ImageView, and the player gives
     * it no click action of its own.
     */
    public TextView getFullscreenButton() {
        return fullscreen;
    }

    public TextView getBackButton() {
        return back;
    }

    public void setNeedOrientationUtils(boolean need) {
    }

    public void startPlayLogic() {
        GSYVideoManager.add(this);
        show("播放中");
    }

    public void onVideoPause() {
        if (state.equals("播放中")) show("已暂停");
    }

    public void onVideoResume() {
        if (state.equals("已暂停")) show("播放中");
    }

    public void release() {
        show("已结束");
    }

    /**
     * The callback is dropped, so no playback event reaches it, unlike GSYVideoPlayer, which
     * reports preparing, completion and full-screen exits.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }
}
