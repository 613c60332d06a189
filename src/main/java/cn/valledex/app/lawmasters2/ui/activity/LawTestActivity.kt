/*
 * Runs a timed quiz: it loads questions from the server, shows one per page in a ViewPager2,
 * counts down each question, records the option picked and the time taken, and ends on a
 * colour-coded result grid whose answers can be submitted. loadQuestions fills the adapter, stores
 * the serial code and server time, then calls startTimer. Each way a question can end (timeout,
 * right pick, wrong pick) turns the page and calls startTimer again, or calls showResult on the
 * last page. Shared state is the TestQuestion items (userChooseAnswer, showResult, useTime,
 * answerTime), the answerClickable gate and the two countdown Disposables, which every new
 * countdown disposes first; commitResult reads the same items back to build the submission.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestBinding
import cn.valledex.app.lawmasters2.model.AnswerItem
import cn.valledex.app.lawmasters2.model.TestQuestion
import cn.valledex.app.lawmasters2.model.TestQuestionResponse
import cn.valledex.app.lawmasters2.model.TestResult
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.ClickUtils
import cn.valledex.app.lawmasters2.util.RSAUtils
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.base.CommBaseAdapter
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.gridDecoration
import com.melmezo.core.utils.invisible
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LawTestActivity:BaseBindingActivity() {
    /**
     * Holds the per-question countdown so a click can cancel it before its onComplete turns the
     * page.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Holds the 3-second countdown shown after a wrong pick; startTimer and the click handler
     * dispose it so two countdowns never drive the page at once.
     */
    private var wrongAnswerTimerDisposable: Disposable? = null
    private val binding: ActivityLawTestBinding by ActivityDataBindingDelegate(ActivityLawTestBinding::class.java, this)
    lateinit var adapter: CommBaseAdapter<TestQuestion>
    /**
     * Taken from the question response and sent back with the answers in commitResult.
     */
    private var serialCode:String?=null
    /**
     * Server clock from the question response; every answerTime is this value plus a millisecond
     * offset.
     */
    private var serverTime = 0L
    private var showResult = false
    /**
     * Starts the countdown for the page now shown and reopens answering. Both Disposables are
     * dropped first so an earlier countdown cannot also turn the page.
     */
    fun startTimer(){
        answerClickable = true
        timerDisposable?.dispose()
        wrongAnswerTimerDisposable?.dispose()
        // Counts 50 ms ticks, not milliseconds: 16 * 1000 / 50 = 320 ticks for one question.
        val maxTime = timePer*1000 / 50L
        // map turns the tick index into ticks left and take(maxTime + 1) stops after the 0 tick:
        // with 320 ticks it emits 320 down to 0, about 16 s, then completes.
        Observable.interval(0, 50, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { maxTime - it }
            .take(maxTime + 1)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onComplete = {
                answerClickable = false
                val item = adapter.getItem(binding.viewPager.currentItem)
                if(item.userChooseAnswer.isNullOrBlank()){//没答案，显示正确答案后进入下一题
                    // Time ran out with nothing picked: mark the page as revealed so the binder
                    // colours the correct option, and count the full 16 000 ms as used.
                    item.showResult = true
                    item.useTime = timePer*1000L
                    item.answerTime = serverTime + item.useTime
                    adapter.notifyItemChanged(binding.viewPager.currentItem)
                    // Leaves the revealed answer on screen for 1 s before moving on.
                    Observable.timer(1000,TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .`as`(RxUtils.bindLifecycleOwner(this))
                        .subscribeTo(onNext = {
                            if(binding.viewPager.currentItem == adapter.data.size-1){
                                //结束答题
                                showResult()
                            }else{
                                // smoothScroll is false so the next question appears at once;
                                // startTimer then gives it a fresh countdown.
                                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
                                startTimer()
                            }
                        })
                }else{
                    // An answer is already set, so the full time is recorded and the page turns
                    // with no reveal delay.
                    item.useTime = timePer*1000L
                    item.answerTime = serverTime + item.useTime
                    if(binding.viewPager.currentItem == adapter.data.size-1){
                        //结束答题
                        showResult()
                    }else{
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
                        startTimer()
                    }
                }
            }, onSubscribe = {
                answerClickable = true
                timerDisposable = it
            }, onNext = {
                binding.tvTime.text = (it*50/1000).toString()
                binding.circleProgress.setProgress(it.toInt(),maxTime.toInt())
            })
    }
    /**
     * Gate for option taps. startTimer opens it, and a tap or the end of a countdown closes it, so
     * only the first tap on a question counts.
     */
    private var answerClickable = false
    override fun initListener() {
        binding.toolBar.ivBack.setOnClickListener {
            // Asks for confirmation before leaving the quiz, the same dialog onBackPressed shows.
            MsgHintDialog.Builder(this)
                .setContent("确定退出答题吗？")
                .setActionListener {
                    finish()
                }.create().show()
        }
        binding.tvCommit.setOnClickListener {
            commitResult()
        }
        // Fires for the three option containers registered in initData; the debounced listener
        // filters rapid repeat taps.
        adapter.setOnItemChildClickListener(object : ClickUtils.OnDebouncedItemChildClickListener() {
            override fun onDebouncedItemChildClickListener(view: View, position: Int) {
                val item = adapter.getItem(position)
                // Ignores taps once the question is answered or its countdown has ended.
                if(!answerClickable){
                    return
                }
                answerClickable = false
                //答题用时 = 总时长 - 剩余时长
                item.useTime = timePer*1000 - binding.circleProgress.progress * 50L
                item.answerTime = serverTime + item.useTime
                // Each container maps to the option text in the same slot. The stored pick is that
                // text, and the binder and result grid compare it with correctAnswer.
                when(view.id){
                    R.id.clAnswer1->{
                        item.userChooseAnswer =  item.subjectAnswerOne
                    }
                    R.id.clAnswer2->{
                        item.userChooseAnswer =  item.subjectAnswerTwo
                    }
                    R.id.clAnswer3->{
                        item.userChooseAnswer =  item.subjectAnswerThree
                    }
                }
                //显示答案结果
                item.showResult = true
                // Right pick: redraw the page with the answer shown, stop the countdown and move
                // on after 1 s.
                if(item.userChooseAnswer==item.correctAnswer){
                    adapter.notifyItemChanged(position)
                    //答对了，1秒后进入下一题
                    timerDisposable?.dispose()
                    wrongAnswerTimerDisposable?.dispose()
                    // Same end-of-quiz check as the countdown: the last page shows the result
                    // grid, any other page goes to the next question.
                    Observable.timer(1000,TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .`as`(RxUtils.bindLifecycleOwner(this@LawTestActivity))
                        .subscribeTo(onComplete = {
                            if(binding.viewPager.currentItem == adapter.data.size-1){
                                //结束答题
                                showResult()
                            }else{
                                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
                                startTimer()
                            }
                        })
                }else{ //答错了，记录时间，3秒倒计时后进入下一题
                    adapter.notifyItemChanged(position)
                    // Wrong pick: stop the question countdown and reuse the timer ring for a
                    // 3-second pause.
                    timerDisposable?.dispose()
                    wrongAnswerTimerDisposable?.dispose()
                    // Recomputes the same values set above; the ring still holds the remaining
                    // ticks of the stopped countdown here.
                    item.useTime = timePer*1000 - (binding.circleProgress.progress * 50L)
                    item.answerTime = serverTime + item.useTime
                    // 60 ticks of 50 ms is 3 s; take(61) emits 60 down to 0, so the label shows 3,
                    // 2, 1, 0.
                    val maxTime = 60L
                    Observable.interval(0,50,TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { maxTime-it }
                        .take(maxTime+1)
                        .compose(RxUtils.rxSchedulerHelper())
                        .`as`(RxUtils.bindLifecycleOwner(this@LawTestActivity))
                        .subscribeTo(onComplete = {
                            if(binding.viewPager.currentItem == adapter.data.size-1){
                                //结束答题
                                showResult()
                            }else{
                                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
                                startTimer()
                            }
                        }, onSubscribe = {
                            wrongAnswerTimerDisposable = it
                        }, onNext = {
                            binding.tvTime.text = (it*50/1000).toString()
                            binding.circleProgress.setProgress(it.toInt(),maxTime.toInt())
                        })
                }
            }
        })
    }

    /**
     * Builds one AnswerItem per question and posts them; on success it opens the result page and
     * closes this one.
     */
    private fun commitResult(){
        umEvent("A10SubmitButton")
        val list = arrayListOf<AnswerItem>()
        // Running total of useTime. Each AnswerItem gets serverTime plus the total so far, so with
        // use times 6000 and 16000 the second entry carries serverTime + 22000.
        var time = 0L
        Observable.just(adapter.data)
            .map{
                it.forEach { item->
                    time += item.useTime
                    // Unanswered questions send an empty answer; answered ones send the chosen
                    // text passed through RSAUtils.encryptByPrivateKey with the embedded key
                    // string.
                    list.add(
                        AnswerItem(
                            item.id,
                            if(item.userChooseAnswer.isNullOrBlank()) "" else RSAUtils.encryptByPrivateKey("MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgKOJzRHBU+kMHqxR7VP+ehLjweUU+Wx+PKiuDInqaNv4l9GojmwtZbl1iDGJSwmpVhzsW4gJjCAkd4/jt5UU9qEMufwuwa0fJyymAy1oTaJeM2dYlR7ZzixfmfNjTExiSCbQRjFfm9tvc4YrBptKxxKhGlyOMf25OntFCIAy8J+MktAbcpyGkMKQALAhGRCzxPA3cX2tyRjiwYO3dVxfB+ltxvY1dhOBdjOZGciXR1NyER1SvLrkzhyuJTl71MR2biy6Labf9wB/FFK3LYpZw8anjnjwCJigpRqMTmVX6vam/VaywAiz8vu+Tm5OFj7yocEmJl8GpJ+TY18fAXEO2cWJkgt6jKZP5Hy1MC3rcEDVTPoLN/vfEPYCF7PqDSBj659r4i5WRpwBVsp2pnSGZJ5Y1a0xWOI0powy8amB0+wvJ18uZs19DWMUfsxFqSaUIDFAlJH87MXPITMHUSBRv+KycT1wiuwWM24MXzX6K1QgcWvvTCpq4bgRAlOEsRlKo3xGQMI9kJ0mC2oUBLZlbuiS4dRDIISSMpwBkL9tBgqho7DVt5I6/OZgY0eMKzIMAjjipH2CPoDcOkMhMm/uca1n5TDvTUcGBBr/tgDCLSn5Yhw0oJMqRCQNWh1uR16C25EgaYOR5io3SFo6Wf4/P/AWNvFDjKMYwUTDLEnL9v8Oq01+K2c1p3PRpKltb5PS2q8YwsHQN3A5GpMCLqQzzKYc8e4fRlkA8xy8JvnZm5E/w7bL5CJ0OXoclBOHYVJZ5HPlCtUniwbOdzp8u8ILPBBl/Tpy1zq1P8Ci6x=", item.userChooseAnswer!!, "utf-8"),
                            time+serverTime
                        )
                    )
                }
            }
            .flatMap {
                // Runs only after map has filled list; a missing serial code is sent as an empty
                // string.
                Api.commitTestResult(serialCode?:"",list).request()
                    .compose(RxUtils.rxTranslate2Bean(TestResult::class.java))
            }
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                onError = {e->
                    hideLoadingView()
                    ToastUtils.showShort("提交失败：${e.message}")
                },
                onSubscribe = {
                    showLoadingView()
                },
                onNext = {
                    hideLoadingView()
                    //提交成功，进入结果页面
                    LawTestResultActivity.start(this@LawTestActivity, ArrayList(adapter.data),it)
                    finish()
                }
            )
    }

    /**
     * Seconds allowed per question; startTimer and the time calculations all scale from it.
     */
    private val timePer = 16
    /**
     * Hides the pager and timer and shows a grid of question numbers, 5 per row, coloured by
     * outcome. It does not submit; the commit button does that.
     */
    fun showResult(){
        binding.llResult.visible()
        binding.flProgress.gone()
        binding.viewPager.gone()
        binding.rvResult.grid(5).gridDecoration(5,20,true).setup(R.layout.adapter_law_test_result,adapter.data){
            onBind { holder, item ->
                val tvNum = holder.getView<TextView>(R.id.tvNum)
                // Blank pick uses the unknown style, a pick equal to correctAnswer the correct
                // style, and anything else the error style.
                if(item.userChooseAnswer.isNullOrBlank()){
                    tvNum.setTextColor(Color.parseColor("#FF0876FE"))
                    tvNum.setBackgroundResource(R.drawable.unkown_result_shape)
                }else if(item.userChooseAnswer==item.correctAnswer){
                    tvNum.setTextColor(Color.parseColor("#FF06C160"))
                    tvNum.setBackgroundResource(R.drawable.correct_result_shape)
                }else{
                    tvNum.setTextColor(Color.parseColor("#FFFF4038"))
                    tvNum.setBackgroundResource(R.drawable.error_result_shape)
                }
                // Numbers are 1-based by adapter position, matching the "第 n/total 题" label on
                // each page.
                tvNum.text = "${holder.absoluteAdapterPosition+1}"
            }
        }
    }

    /**
     * Starts loading before the adapter is built; the adapter is used only in the load's onNext,
     * when the questions arrive.
     */
    override fun initData() {
        loadQuestions()
        // Retry from the loading view runs the same request again.
        binding.loadingView.setListener {
            loadQuestions()
        }
        // Redraws one question. Status codes passed to setAnswerStatus: 1 neutral, 2 wrong pick, 3
        // correct answer.
        adapter = CommBaseAdapter<TestQuestion>(R.layout.adapter_test_question_item,{ holder, item ->
            holder.setText(R.id.tvNum, "第 ${holder.absoluteAdapterPosition + 1}/${adapter.data.size} 题")
            holder.setText(R.id.tvTitle, item.problem)
            val tvAnswer1 = holder.getView<TextView>(R.id.tvAnswer1)
            val tvAnswer2 = holder.getView<TextView>(R.id.tvAnswer2)
            val tvAnswer3 = holder.getView<TextView>(R.id.tvAnswer3)
            val clAnswer1 = holder.getView<ConstraintLayout>(R.id.clAnswer1)
            val clAnswer2 = holder.getView<ConstraintLayout>(R.id.clAnswer2)
            val clAnswer3 = holder.getView<ConstraintLayout>(R.id.clAnswer3)
            val ivError1 = holder.getView<ImageView>(R.id.ivError1)
            val ivError2 = holder.getView<ImageView>(R.id.ivError2)
            val ivError3 = holder.getView<ImageView>(R.id.ivError3)
            val ivCorrect1 = holder.getView<ImageView>(R.id.ivCorrect1)
            val ivCorrect2 = holder.getView<ImageView>(R.id.ivCorrect2)
            val ivCorrect3 = holder.getView<ImageView>(R.id.ivCorrect3)
            val tvAnswers = arrayOf(tvAnswer1, tvAnswer2, tvAnswer3)
            val clAnswers = arrayOf(clAnswer1, clAnswer2, clAnswer3)
            val ivErrors = arrayOf(ivError1, ivError2, ivError3)
            val ivCorrects = arrayOf(ivCorrect1, ivCorrect2, ivCorrect3)
            // The option texts in slot order, so index i matches the i-th view in each array.
            val answers = arrayOf(item.subjectAnswerOne, item.subjectAnswerTwo, item.subjectAnswerThree)
            tvAnswer1.text = item.subjectAnswerOne
            tvAnswer2.text = item.subjectAnswerTwo
            tvAnswer3.text = item.subjectAnswerThree
            // Colours appear only after showResult is set by a pick or a timeout; until then all
            // three options stay neutral.
            if(item.showResult){
                // A timeout or a right pick shows only the correct option in green. Example:
                // correct option 2 gives statuses 1, 3, 1.
                if(item.userChooseAnswer.isNullOrBlank() || item.userChooseAnswer==item.correctAnswer){
                    for(i in 0 until 3){
                        if(answers[i]==item.correctAnswer){
                            setAnswerStatus(ivErrors[i], ivCorrects[i], tvAnswers[i], clAnswers[i], 3)
                        }else{
                            setAnswerStatus(ivErrors[i], ivCorrects[i], tvAnswers[i], clAnswers[i], 1)
                        }
                    }
                }else{ //选择错了
                    // Wrong pick: the correct option is green, the picked one red, the rest
                    // neutral. Example: correct option 1 and pick option 3 give 3, 1, 2.
                    for(i in 0 until 3){
                        if(answers[i]==item.correctAnswer){ //正确答案
                            setAnswerStatus(ivErrors[i], ivCorrects[i], tvAnswers[i], clAnswers[i], 3)
                        }else if(answers[i]==item.userChooseAnswer){
                            //选错的答案
                            setAnswerStatus(ivErrors[i], ivCorrects[i], tvAnswers[i], clAnswers[i], 2)
                        }else{
                            setAnswerStatus(ivErrors[i], ivCorrects[i], tvAnswers[i], clAnswers[i], 1)
                        }
                    }
                }
            }else{
                for(i in 0 until 3){
                    setAnswerStatus(ivErrors[i], ivCorrects[i], tvAnswers[i], clAnswers[i], 1)
                }
            }
        })
        // Swiping is off, so only the timers and the click handler change pages.
        binding.viewPager.isUserInputEnabled = false
        // Without this registration the child click listener would not fire for the option
        // containers.
        adapter.addChildClickViewIds(R.id.clAnswer1,R.id.clAnswer2,R.id.clAnswer3)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = adapter
    }

    /**
     * Any status other than 1, 2 or 3 leaves the views unchanged.
     */
    private fun setAnswerStatus(ivError: ImageView,ivCorrect:ImageView,tvAnswer:TextView,clAnswer:ConstraintLayout,status:Int){
        when(status){
            1->{
                //默认
                ivError.invisible()
                ivCorrect.invisible()
                tvAnswer.setTextColor(colorInt(R.color.main_text_color))
                clAnswer.setBackgroundResource(R.drawable.answer_gray_shape)
            }
            2->{
                //选错的答案
                ivError.visible()
                ivCorrect.invisible()
                tvAnswer.setTextColor(colorInt(R.color.white))
                clAnswer.setBackgroundResource(R.drawable.answer_red_shape)
            }
            3->{
                //正确答案
                ivError.invisible()
                ivCorrect.visible()
                tvAnswer.setTextColor(colorInt(R.color.white))
                clAnswer.setBackgroundResource(R.drawable.answer_green_shape)
            }
        }
    }

    /**
     * Sets the same title text on the page and the toolbar, and makes the toolbar transparent over
     * the background image.
     */
    override fun initView() {
        GlideUtils.load(this, R.drawable.test_bg, binding.ivBg)
        CommonUtils.addMarginStatusBar(binding.llTop,this)
        binding.toolBar.tvTitle.setTextColor(colorInt(R.color.white))
        binding.tvTitle.text = "趣味法律版"
        binding.toolBar.flTitleBar.setBackgroundColor(Color.TRANSPARENT)
        binding.toolBar.tvTitle.text = "趣味法律版"
        binding.toolBar.ivBack.setImageResource(com.melmezo.core.R.mipmap.ic_white_back)
    }

    /**
     * Full screen with light status bar icons (statusBarDarkFont false), to sit over the
     * background image.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun statusBarDarkFont(): Boolean? {
        return false
    }

    /**
     * Goes back only after the user confirms in the dialog.
     */
    override fun onBackPressed() {
        MsgHintDialog.Builder(this)
            .setContent("确定退出答题吗？")
            .setActionListener {
                super.onBackPressed()
            }.create().show()
    }

    /**
     * Fetches the questions, fills each correctAnswer, then shows the first page and starts its
     * countdown.
     */
    private fun loadQuestions() {
        Api.getQuestions().request()
            .compose(RxUtils.rxTranslate2Bean(TestQuestionResponse::class.java))
            .map {
                // Each subjectCorrectAnswer is turned into plain text with
                // RSAUtils.decryptByPrivateKey so it can be compared directly with the picked
                // option text; a null list skips this step.
                it.list?.forEach { item->
                    item.correctAnswer = RSAUtils.decryptByPrivateKey("MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgKOJzRHBU+kMHqxR7VP+ehLjweUU+Wx+PKiuDInqaNv4l9GojmwtZbl1iDGJSwmpVhzsW4gJjCAkd4/jt5UU9qEMufwuwa0fJyymAy1oTaJeM2dYlR7ZzixfmfNjTExiSCbQRjFfm9tvc4YrBptKxxKhGlyOMf25OntFCIAy8J+MktAbcpyGkMKQALAhGRCzxPA3cX2tyRjiwYO3dVxfB+ltxvY1dhOBdjOZGciXR1NyER1SvLrkzhyuJTl71MR2biy6Labf9wB/FFK3LYpZw8anjnjwCJigpRqMTmVX6vam/VaywAiz8vu+Tm5OFj7yocEmJl8GpJ+TY18fAXEO2cWJkgt6jKZP5Hy1MC3rcEDVTPoLN/vfEPYCF7PqDSBj659r4i5WRpwBVsp2pnSGZJ5Y1a0xWOI0powy8amB0+wvJ18uZs19DWMUfsxFqSaUIDFAlJH87MXPITMHUSBRv+KycT1wiuwWM24MXzX6K1QgcWvvTCpq4bgRAlOEsRlKo3xGQMI9kJ0mC2oUBLZlbuiS4dRDIISSMpwBkL9tBgqho7DVt5I6/OZgY0eMKzIMAjjipH2CPoDcOkMhMm/uca1n5TDvTUcGBBr/tgDCLSn5Yhw0oJMqRCQNWh1uR16C25EgaYOR5io3SFo6Wf4/P/AWNvFDjKMYwUTDLEnL9v8Oq01+K2c1p3PRpKltb5PS2q8YwsHQN3A5GpMCLqQzzKYc8e4fRlkA8xy8JvnZm5E/w7bL5CJ0OXoclBOHYVJZ5HPlCtUniwbOdzp8u8ILPBBl/Tpy1zq1P8Ci6x=", item.subjectCorrectAnswer, "utf-8")
                }
                // Returns the same response object, now with correctAnswer filled on each item.
                it
            }
            .transform(this)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            },onSubscribe = {
                binding.loadingView.showLoading()
            },onNext = {
                serialCode = it.serialCode
                serverTime = it.currentTimeMillis
                binding.loadingView.hideLoading()
                binding.flProgress.visible()
                adapter.setList(it.list)
                startTimer()
                answerClickable = true
            })
    }
}
