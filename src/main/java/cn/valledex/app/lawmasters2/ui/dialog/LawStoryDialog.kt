/*
 * Shows a centered daily sign-in dialog for one LawStory. It logs a "DailySignIn" event, shows
 * today's day of month in large text beside the formatted year-month, and fills in the story text
 * and the coin award. On confirm it opens TaskCenterActivity and then dismisses. The story must be
 * supplied through newInstance before the data hook reads it.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogLawStoryBinding
import cn.valledex.app.lawmasters2.model.LawStory
import cn.valledex.app.lawmasters2.ui.activity.TaskCenterActivity
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.base.BaseBindingCenterDialogFragment
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.arg
import java.util.Calendar
import java.util.Date

class LawStoryDialog: BaseBindingCenterDialogFragment() {

    private lateinit var binding: DialogLawStoryBinding

    /**
     * Read in initData, so it must be assigned through newInstance before that hook runs.
     */
    private var lawStory by arg<LawStory>()

    companion object {
        fun newInstance(lawStory: LawStory) = LawStoryDialog().apply {
            this.lawStory = lawStory
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_law_story, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun initData() {
        umEvent("DailySignIn")
        val time = TimeUtils.formatYearMonthTime(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The day comes from Calendar and the year-month text from TimeUtils, both for the current
        // clock. On the 7th the view reads "7" at size 40, then a space and the year-month at size
        // 20, all bold and white.
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        SpanUtils.with(binding.tvTime)
            .addText(day.toString(), 40, R.color.white)
            .setBold()
            .addText(" $time", 20, R.color.white)
            .setBold()
            .create()
        binding.tvContent.text = lawStory.content
        binding.tvCoinNum.text = "签到成功获得 ${lawStory.awardPriceNumber} 金币"
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            // With no attached context no activity starts, but the dialog is still dismissed.
            context?.let {
                it.startActivity(Intent(it, TaskCenterActivity::class.java))
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initDialogWidth() = 0.85f
}
