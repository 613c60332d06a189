/*
 * Plays one video full screen from a URL and title carried as intent extras. start packs the
 * extras and launches the activity; initView reads them back, hides the system bars, prepares the
 * player and starts playback. Pause, resume and destroy callbacks then drive the player's own
 * pause, resume and release.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.databinding.ActivityVideoPlayerBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoPlayerActivity : BaseBindingActivity() {
    companion object {

        fun start(context: Context?, url: String?, title: String?) {
            // A null context returns early, so nothing is launched.
            context ?: return
            Intent(context, VideoPlayerActivity::class.java).apply {
                // These keys must match the ones read in initView; either value may be null.
                putExtras(bundleOf("url" to url, "title" to title))
                context.startActivity(this)
            }
        }
    }

    private val binding: ActivityVideoPlayerBinding by ActivityDataBindingDelegate(ActivityVideoPlayerBinding::class.java, this)

    override fun initView() {
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
        }.init()
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        binding.player.apply {
            setUp(url, false, title)
            fullscreenButton.gone()
            setNeedOrientationUtils(false)
            backButton.setOnClickListener { finish() }
            startPlayLogic()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * System bars are hidden directly in initView instead.
     */
    override fun needImmersionBar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release goes through the shared GSYVideoManager rather than this player view.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Clears the player's callbacks before the activity exits.
        binding.player.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
