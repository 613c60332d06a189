/*
 * Shows an update prompt and a small download-status machine (START, DOWNLOADING, SUCCESS) that
 * outside code drives through setStart, setProgress, setFailed and setSuccess. A tap on the update
 * button either hands control to the listener (START) or launches the installer for the downloaded
 * file (SUCCESS). The close button is shown only for non-forced updates, and every state change
 * re-applies that rule. The set* methods read the lateinit binding, so they must be called only
 * after onCreate has run.
 */
package cn.valledex.app.lawmasters2.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogAppUpdateBinding
import cn.valledex.app.lawmasters2.model.UpdateInfo
import cn.valledex.app.lawmasters2.ui.dialog.BaseCenterDialog
import cn.valledex.app.lawmasters2.util.IntentUtils
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.listener.DialogAction
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.visible
import java.io.File

class AppUpdateDialog(context: Context, private val updateInfo: UpdateInfo, private val listener: DialogAction.ActionListener) :
    BaseCenterDialog(context) {

    private lateinit var binding: DialogAppUpdateBinding
    /**
     * Only START and SUCCESS react to the update button; while DOWNLOADING, taps match no branch
     * and are ignored.
     */
    private var status = START
    /**
     * Stays empty until setSuccess stores the downloaded file's location.
     */
    private var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so the lateinit
        // binding already exists for anything that runs during it.
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Back and outside touches cannot dismiss the dialog; only the close button's dismiss()
        // does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // A forced update (isForce == 1) hides the close button, leaving no way to dismiss from
        // the dialog itself.
        if (updateInfo.isForce == 1) {
            binding.tvClose.gone()
        } else {
            binding.tvClose.visible()
        }
    }

    override fun initLayoutId(): Int = R.layout.dialog_app_update

    override fun initView() {

    }

    override fun initData() {
        GlideUtils.load(context, R.mipmap.ic_update_bg, binding.imageView)
        binding.tvTitle.text = "我们更新啦V${updateInfo.version}"
        // Each space-separated word goes on its own line with no trailing newline, e.g. "fix ui
        // speed" becomes "fix\nui\nspeed"; empty content yields an empty text.
        val list = updateInfo.content.split(" ")
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, value ->
            if (index == list.size - 1) {
                stringBuilder.append(value)
            } else {
                stringBuilder.append(value).append("\n")
            }
        }
        binding.tvDesc.text = stringBuilder.toString()
    }

    override fun initDialogWidth(): Float = 0.8f

    override fun needBindLayout(): Boolean = false


    override fun initListener() {
        binding.tvUpdate.setOnClickListener {
            when (status) {
                START -> if (updateInfo.isForce == 1) {
                    listener.onClick()
                } else {
                    listener.onClick()
                }
                // Builds the install intent from the path saved by setSuccess.
                SUCCESS -> IntentUtils.getInstallAppIntent(File(path), true).also { context.startActivity(it) }
            }
        }
        binding.tvClose.setOnClickListener {
            umEvent("DoNotUpdateVsersion")
            // Records the offered version under "ignore_update_version", so that version is skipped next time.
            SPStaticUtils.put("ignore_update_version", updateInfo.versionLong)
            dismiss()
        }
    }

    /**
     * The close button is hidden even for non-forced updates, so a download in progress cannot be
     * abandoned from the dialog.
     */
    fun setStart() {
        status = START
        binding.llHintUpdate.gone()
        binding.llUpdating.visible()
        binding.tvClose.gone()
    }

    fun setProgress(progress: Int) {
        status = DOWNLOADING
        with(binding.frameLayout) {
            val maxWidth = width
            val progressParams = binding.flProgress.layoutParams
            // Multiplying before dividing keeps integer precision: width 300 px at 45% gives 300 *
            // 45 / 100 = 135 px. If the frame has not been laid out, its width is 0 and the bar
            // stays empty.
            progressParams.width = maxWidth * progress / 100
            binding.flProgress.layoutParams = progressParams
            // The percentage label changes only once the bar is wider than 20 dp; below that it
            // keeps its previous text.
            if (progressParams.width > dp2Px(20)) {
                binding.tvProgress.text = "$progress%"
            }
        }
    }

    /**
     * Returns to the prompt layout with status START, so the next tap calls the listener again to
     * retry.
     */
    fun setFailed(error: String?) {
        ToastUtils.showShort("下载失败:${error}")
        binding.tvUpdate.text = "立即升级"
        status = START
        binding.llHintUpdate.visible()
        binding.llUpdating.gone()
        if (updateInfo.isForce == 1) {
            binding.tvClose.gone()
        } else {
            binding.tvClose.visible()
        }
    }


    /**
     * After this, the next tap on the update button starts the installer for this path.
     */
    fun setSuccess(path: String) {
        this.path = path
        status = SUCCESS
        binding.tvUpdate.text = "立即安装"
        binding.llHintUpdate.visible()
        binding.llUpdating.gone()
        if (updateInfo.isForce == 1) {
            binding.tvClose.gone()
        } else {
            binding.tvClose.visible()
        }
    }

    companion object {
        const val START = 0
        const val DOWNLOADING = 1
        const val SUCCESS = 2
    }
}
