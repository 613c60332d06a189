/*
 * Shows the outcome of a finished law quiz. It reads the answered questions and a summary object
 * from the launching intent, lists each question with its correct answer and collapsible analysis,
 * and fills in the score, wrong-answer count, percentage and total time. The activity should be
 * opened through start(), because initData force-unwraps both extras and throws if either is
 * absent. On entry it also pops a dialog built from the summary, and the confirm button sends the
 * user into a new quiz.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.os.bundleOf
import cn.carbs.android.expandabletextview.library.ExpandableTextView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestResultBinding
import cn.valledex.app.lawmasters2.model.TestQuestion
import cn.valledex.app.lawmasters2.model.TestResult
import cn.valledex.app.lawmasters2.ui.dialog.TestResultDialog
import cn.valledex.app.lawmasters2.util.TimeUtils
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.linearDecoration
import com.melmezo.core.utils.setup
import android.view.View
import java.text.NumberFormat

class LawTestResultActivity : BaseBindingActivity() {
    private val binding: ActivityLawTestResultBinding by ActivityDataBindingDelegate(
        ActivityLawTestResultBinding::class.java,
        this
    )

    companion object {
        fun start(context: Context, result: ArrayList<TestQuestion>, testResult: TestResult) {
            val intent = Intent(context, LawTestResultActivity::class.java)
            // These keys must match the ones initData reads back with getParcelableArrayListExtra
            // and getParcelableExtra.
            intent.putExtras(bundleOf("result" to result, "testResult" to testResult))
            context.startActivity(intent)
        }
    }

    /**
     * Returning false keeps the status-bar icons light over the dark background image.
     */
    override fun statusBarDarkFont(): Boolean {
        return false
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            startActivity(Intent(this, LawTestActivity::class.java))
            // Finishing here means back from the new quiz will not return to this result screen.
            finish()
        }
    }

    override fun initData() {
        val results = intent.getParcelableArrayListExtra<TestQuestion>("result")!!

        // A question counts as correct only when the chosen answer equals the correct answer
        // exactly; anything else is counted as an error below.
        val correctRes = results.filter {
            it.userChooseAnswer == it.correctAnswer
        }

        binding.rvResult.linear().linearDecoration(spaceHeight = 20, isIncludeEdge = false)
            .setup(R.layout.adapter_law_test_result_resc, results) {
                onBind { holder, item ->
                    val tvDesc = holder.getView<ExpandableTextView>(R.id.tvDesc)
                    holder.setText(R.id.tvQuestion, item.problem)
                    holder.setText(R.id.tvAnswer, item.correctAnswer)
                    tvDesc.text = item.analysis
                    // Deferred until layout, so updateForRecyclerView gets the view's measured
                    // width instead of zero.
                    tvDesc.post {
                        tvDesc.updateForRecyclerView(item.analysis, tvDesc.width, item.expandState)
                    }
                    // Remember the expand state so recycled rows restore it
                    tvDesc.setExpandListener(object : ExpandableTextView.OnExpandListener {
                        override fun onExpand(view: ExpandableTextView?) {
                            // The value 1 marks the row as expanded and 0 as collapsed; it is read
                            // back through item.expandState when the row is bound again.
                            item.expandState = 1
                        }

                        override fun onShrink(view: ExpandableTextView?) {
                            item.expandState = 0

                        }
                    })
                    val view = holder.getView<View>(R.id.view)
                    // Only the last row gets an 80 bottom margin. The else branch resets the
                    // margin because a recycled holder keeps whatever margin it had before.
                    if (holder.absoluteAdapterPosition == results.size - 1) {
                        CommonUtils.setMargin(view, 0, 0, 0, 80)
                    } else {
                        CommonUtils.setMargin(view, 0, 0, 0, 0)
                    }
                }
            }

        var time = 0L
        // Sums every question's useTime, in the unit TimeUtils.formatTestTime expects.
        results.forEach {
            time += it.useTime
        }
        // For example, 7 correct out of 10 gives "70", so tvScore shows 70 and tvPercent shows
        // 70%.
        val calPercent = calPercent(correctRes.size, results.size)
        binding.tvScore.text = calPercent
        binding.tvErrorNum.text = (results.size - correctRes.size).toString()
        binding.tvPercent.text = "${calPercent}%"
        binding.tvTime.text = TimeUtils.formatTestTime(time)

        val testResult = intent.getParcelableExtra<TestResult>("testResult")!!
        val testResultDialog = TestResultDialog.newInstance(testResult)
        // The summary dialog is shown every time initData runs.
        testResultDialog.show(supportFragmentManager, "TestResultDialog")

    }

    //计算百分比
    private fun calPercent(correctCount: Int, totalCount: Int): String {
        // With zero fraction digits the value is rounded, so 2 of 3 (66.67) formats as "67". A
        // total of zero gives 0/0 = NaN, which is formatted as the locale's NaN symbol rather than
        // a number.
        val numberFormat: NumberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        return numberFormat.format(
            correctCount.toFloat() / totalCount.toFloat() * 100
        )
    }

    override fun initView() {
        GlideUtils.load(this, R.drawable.test_result_bg, binding.ivBg)

        binding.toolBar.tvTitle.setText("趣味法律版")
        binding.toolBar.tvTitle.setTextColor(colorInt(R.color.white))
        // Transparent so the background image shows through the toolbar.
        binding.toolBar.flTitleBar.setBackgroundColor(Color.TRANSPARENT)
        binding.toolBar.ivBack.setImageResource(com.melmezo.core.R.mipmap.ic_white_back)

        // The screen is full-screen, so llTop is pushed below the status bar to keep it from being
        // covered.
        CommonUtils.addMarginStatusBar(binding.llTop, this)
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
