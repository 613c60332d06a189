/*
 * Shows the outcome of a quiz in a centered dialog. The TestResult passed to newInstance sets the
 * title text, the confirm button label and the background image, based on its isAward value.
 * onCreateView inflates the binding that initData and initListener later write to, so both depend
 * on the view having been created first. Tapping the confirm button logs an event for the two
 * no-coin outcomes and then closes the dialog.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogTestResultBinding
import cn.valledex.app.lawmasters2.model.TestResult
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.base.BaseBindingCenterDialogFragment
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.addTextWithColor
import com.melmezo.core.utils.arg

class TestResultDialog : BaseBindingCenterDialogFragment() {

    private lateinit var binding: DialogTestResultBinding
    private var testResult by arg<TestResult>()


    override fun initData() {
        // Values 0 and 2 both offer another attempt, and 1 credits coins; any other value matches
        // no branch, so the title, button text and background stay as the layout sets them.
        when (testResult.isAward) {
            0 -> {
                SpanUtils.with(binding.tvTitle)
                    .addText("今日奖励已上限！ \n知识比金币更可贵～", 17, R.color.main_text_color)
                    .setBold().create()
                binding.tvConfirm.text = "学无止境，继续挑战"
                GlideUtils.load(context, R.drawable.result_coin_bg, binding.ivBg)
            }
            1 -> {
                // The coin count appears twice: first large and orange on its own line, then
                // inside the 17-size sentence below it, so a number of 5 shows "+5" above the
                // congratulation line.
                SpanUtils.with(binding.tvTitle)
                    .addTextWithColor("+${testResult.number}\n", 36, Color.parseColor("#FFFFA03C"))
                    .setBold()
                    .addText("恭喜你获得${testResult.number}个金币", 17, R.color.main_text_color)
                    .setBold().create()
                binding.tvConfirm.text = "点击领取"
                GlideUtils.load(context, R.drawable.result_coin_bg, binding.ivBg)
            }
            2 -> {
                SpanUtils.with(binding.tvTitle)
                    .addText("答题不及格\n请再接再厉", 17, R.color.main_text_color)
                    .setBold().create()
                binding.tvConfirm.text = "学无止境，继续挑战"
                GlideUtils.load(context, R.drawable.result_no_reward_bg, binding.ivBg)
            }
        }
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            // Only the two outcomes whose button invites a new challenge log the event; the coin
            // case just closes.
            if (testResult.isAward == 0 || testResult.isAward == 2) {
                umEvent("A10OneMoreGame")
            }
            // Lets the dismissal go through even if the host's state has already been saved,
            // instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_test_result,
            container,
            false
        )
        return binding.root
    }

    override fun initView() {
    }

    companion object {
        fun newInstance(
            testResult: TestResult,
        ) = TestResultDialog().apply {
            // The result is set on the new instance before it is shown, so initData can read it
            // later.
            this.testResult = testResult
        }
    }
}
