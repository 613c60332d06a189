/*
 * Plays the law quiz end to end through the Driver against the app's test server, checking both
 * the quiz screens and what server.state() records for coins, sessions, rooms and shares. Rx's
 * computation scheduler is swapped for a TestScheduler before each test and restored after, so
 * countdowns move only when pass advances the clock. Meanwhile until polls in real time, because
 * server replies land on other threads. The helpers chain in order: start leaves question 0
 * ticking, answer moves to the next ticking question or to the result grid, and commit submits and
 * waits for the result dialog.
 */
package cn.valledex.app.lawmasters2

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.valledex.app.lawmasters2.model.TestQuestion
import cn.valledex.app.lawmasters2.ui.activity.H5WebViewActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestPkActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestResultActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestWelcomeActivity
import cn.valledex.app.lawmasters2.ui.activity.WebViewActivity
import cn.valledex.app.lawmasters2.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import host.Driver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The tall screen gives the pager page and the result grid room to lay out every row at once;
 * gridColors and the row checks use !! on view holders, which would fail for rows not laid out.
 */
@Config(qualifiers = "w400dp-h1600dp")
class QuizTest : AppTest() {
    /**
     * The seeded quiz settings on the server; writes here, such as the question count, only reach
     * a quiz fetched afterwards, so they must come before the welcome page opens.
     */
    private val quiz get() = server.state().seed["quiz"] as MutableMap<String, Any>

    /** The quiz's timers run on Rx's computation scheduler: here a test clock, moved on by [pass]. */
    private val clock = TestScheduler()

    /**
     * RxJava looks up this handler each time the computation scheduler is requested, so every quiz
     * timer created during the test runs on clock.
     */
    @Before
    fun testClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    /**
     * Clears every plugin handler so later tests get real schedulers again.
     */
    @After
    fun realClock() = RxJavaPlugins.reset()

    /** Lets time pass until the app shows what the test waits for (answers come from other threads). */
    private fun Driver.until(what: () -> Boolean) {
        // Gives up after 50 polls of 0.2 s, about 10 s; a condition already true returns at once
        // without waiting.
        repeat(50) { if (what()) return; waitFor(0.2) }
        // The screen dump in the message shows what the app displayed when the wait ran out.
        throw AssertionError("timed out\n" + screen())
    }

    private fun Driver.pass(seconds: Int) {
        // Runs every timer action due within the span, one per elapsed second for a one-second
        // countdown, so pass(2) fires two ticks.
        clock.advanceTimeBy(seconds.toLong(), TimeUnit.SECONDS)
        // Lets the UI handle the work those ticks posted before the test reads views.
        settle()
    }

    /**
     * Throws ClassCastException when the quiz screen is not in front, which fails the test at the
     * first helper used.
     */
    private val Driver.test get() = current() as LawTestActivity
    private val Driver.page get() = test.findViewById<ViewPager2>(R.id.viewPager).currentItem
    /**
     * Searches the whole window by default; passing a row or dialog view scopes the lookup to it.
     */
    private fun Driver.text(id: Int, root: View = current().window.decorView) = root.findViewById<TextView>(id).text.toString()
    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the current page's holder
     * is found there; ids name1 to name3 are resolved by resource name, and isShown is true only
     * when the view and all its parents are visible.
     */
    private fun Driver.marks(name: String) = listOf(1, 2, 3).map {
        (test.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!
            .itemView.findViewById<View>(test.resources.getIdentifier("$name$it", "id", test.packageName)).isShown
    }
    /**
     * The order matches clAnswer1 to clAnswer3, so an index here plus one names the option's view.
     */
    private fun options(q: TestQuestion) = listOf(q.subjectAnswerOne, q.subjectAnswerTwo, q.subjectAnswerThree)
    /**
     * Reads the number text colour of each result grid cell in order; the tests compare them
     * against fixed ARGB values for right, wrong and timed-out questions.
     */
    private fun gridColors(d: Driver) = d.test.findViewById<RecyclerView>(R.id.rvResult).let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvNum).currentTextColor }
    }

    /** Waits for a question's timer to start (its countdown shows 16); its first tick is due at once. */
    private fun Driver.ticking(at: Int) = until { clock.triggerActions(); page == at && text(R.id.tvTime) == "16" }

    /** The quiz from its welcome page, its first question ticking. */
    private fun start(count: Int? = null): Driver {
        // Null keeps the seeded count; the first test shows that default as ten questions.
        count?.let { quiz["count"] = it }
        val d = open(LawTestWelcomeActivity::class.java)
        d.tap("开始答题")
        d.ticking(0)
        return d
    }

    /** After 2 s taps the right or a wrong option of the current question, which then shows the right one
     * (and the wrong one chosen); the quiz moves on 1 s after a right one, 3 s after a wrong one. */
    private fun Driver.answer(right: Boolean) {
        val at = page
        val q = test.adapter.getItem(at)
        val correct = options(q).indexOf(q.correctAnswer)
        // Picks the first option whose correctness equals right: with the correct answer at index
        // 1, right=true gives 1 and right=false gives 0.
        val i = options(q).indexOfFirst { (it == q.correctAnswer) == right }
        pass(2)
        tap("@clAnswer${i + 1}")
        assertEquals(options(q)[i], q.userChooseAnswer)
        // Exactly 2000 ms because only pass(2) moved the clock between the tick at 16 and the tap.
        assertEquals(2000L, q.useTime)
        // The right option is marked whether or not it was chosen; the next line marks an error
        // only on a wrongly chosen option.
        assertEquals(listOf(0, 1, 2).map { it == correct }, marks("ivCorrect"))
        assertEquals(listOf(0, 1, 2).map { !right && it == i }, marks("ivError"))
        pass(if (right) 1 else 3)
        // After the last question there is no next timer, so the wait is for the result panel
        // instead.
        if (at < test.adapter.data.size - 1) ticking(at + 1) else until { test.findViewById<View>(R.id.llResult).isShown }
    }

    private fun Driver.commit(): TextView {
        tap("@tvCommit")
        // The result screen and its dialog appear only after the server answers the submit, hence
        // the polling wait.
        until { current() is LawTestResultActivity && dialog() != null }
        return dialog()!!.findViewById(R.id.tvTitle)
    }

    @Test
    fun allRightPassesWithCoinsAndTheResultShowsEachAnswer() {
        val user = signIn()
        val d = start()
        // The default count of ten shows in the progress text.
        assertTrue(d.screen().contains("第 1/10 题"))
        // The correct answers arrive RSA-encoded and the app's private key decodes them to the bank's texts.
        val bank = server.state().list("questions").associateBy { (it["id"] as Number).toLong() }
        val questions = d.test.adapter.data.toList()
        questions.forEach {
            val b = bank[it.id]!!
            assertEquals((b["answers"] as List<*>)[(b["correct"] as Number).toInt()], it.correctAnswer)
            // The field sent by the server holds the encoded form, so it must differ from the
            // decoded text the app keeps.
            assertNotEquals(it.correctAnswer, it.subjectCorrectAnswer)
        }
        repeat(10) { d.answer(true) }
        // Every grid cell takes the colour used for a right answer.
        assertEquals(List(10) { 0xFF06C160.toInt() }, gridColors(d))
        // Read before commit so the award can be checked as a difference.
        val before = server.state().balance(user.id!!.toLong())
        // The answers go RSA-encoded; the stand-in decodes them with the public key and counts all ten right.
        val title = d.commit()
        // Twenty coins for ten right answers here and four for two in the daily-limit test both
        // match two coins per question.
        assertEquals("+20\n恭喜你获得20个金币", title.text.toString())
        assertEquals(before + 20, server.state().balance(user.id!!.toLong()))
        assertEquals("100", d.text(R.id.tvScore))
        assertEquals("100%", d.text(R.id.tvPercent))
        assertEquals("0", d.text(R.id.tvErrorNum))
        // Ten answers of 2 s each add up to 20 s.
        assertEquals("20秒", d.text(R.id.tvTime))
        val rows = d.current().findViewById<RecyclerView>(R.id.rvResult)
        (0 until 3).forEach {
            val row = rows.findViewHolderForAdapterPosition(it)!!.itemView
            assertEquals(questions[it].problem, d.text(R.id.tvQuestion, row))
            assertEquals(questions[it].correctAnswer, d.text(R.id.tvAnswer, row))
            assertEquals(questions[it].analysis, d.text(R.id.tvDesc, row))
        }
        d.tap("点击领取")
        // Claiming closes the dialog but leaves the result screen open.
        assertNull(d.dialog())
        assertTrue(d.current() is LawTestResultActivity)
    }

    @Test
    fun allWrongFailsWithoutCoins() {
        val user = signIn()
        val d = start(3)
        repeat(3) { d.answer(false) }
        // All three cells take the wrong-answer colour.
        assertEquals(List(3) { 0xFFFF4038.toInt() }, gridColors(d))
        val before = server.state().balance(user.id!!.toLong())
        assertEquals("答题不及格\n请再接再厉", d.commit().text.toString())
        assertEquals("学无止境，继续挑战", d.text(R.id.tvConfirm, d.dialog()!!.window!!.decorView))
        // A failed quiz leaves the balance unchanged.
        assertEquals(before, server.state().balance(user.id!!.toLong()))
        assertEquals("0", d.text(R.id.tvScore))
        assertEquals("3", d.text(R.id.tvErrorNum))
    }

    @Test
    fun anAwardPastTheDailyLimitSaysSoAndAgainStartsANewQuiz() {
        val user = signIn()
        val uid = user.id!!.toLong()
        // All of today's awards but one are taken: this quiz gets coins, the next says the limit is reached.
        server.state().quizAwards["$uid:${LocalDate.now()}"] = (quiz["dailyAwardTimes"] as Number).toInt() - 1
        val d = start(2)
        repeat(2) { d.answer(true) }
        assertEquals("+4\n恭喜你获得4个金币", d.commit().text.toString())
        val coins = server.state().balance(uid)
        d.tap("点击领取")
        // Trying again from the result screen opens a fresh quiz, which the server records as a
        // second session.
        d.tap("再来一次")
        d.until { d.current() is LawTestActivity }
        d.ticking(0)
        assertEquals(2, server.state().quizSessions.size)
        repeat(2) { d.answer(true) }
        assertEquals("今日奖励已上限！ \n知识比金币更可贵～", d.commit().text.toString())
        // The second quiz scores 100 but adds no coins because the limit is reached.
        assertEquals(coins, server.state().balance(uid))
        assertEquals("100", d.text(R.id.tvScore))
    }

    @Test
    fun timeoutShowsTheAnswerAndCountsAsUnanswered() {
        signIn()
        val d = start(2)
        val first = d.test.adapter.getItem(0)
        // A question lasts 16 s; then its answer shows for a second and no option can be chosen.
        d.pass(15)
        // After 15 s the countdown has not yet run out, so no answer is shown.
        assertFalse(first.showResult)
        d.pass(1)
        // When time runs out the pager stays on the question for a second while its right answer
        // is marked.
        assertEquals(0, d.page)
        assertEquals(options(first).map { it == first.correctAnswer }, d.marks("ivCorrect"))
        d.tap("@clAnswer1")
        // The tap after the timeout records nothing, and the used time is the full 16 s.
        assertNull(first.userChooseAnswer)
        assertEquals(16000L, first.useTime)
        d.pass(1)
        d.ticking(1)
        d.answer(true)
        // The timed-out first question gets a colour of its own, distinct from the right-answer
        // colour of the second.
        assertEquals(listOf(0xFF0876FE.toInt(), 0xFF06C160.toInt()), gridColors(d))
        assertEquals("答题不及格\n请再接再厉", d.commit().text.toString())
        // One right answer out of two scores 50, and the unanswered one counts as an error.
        assertEquals("50", d.text(R.id.tvScore))
        assertEquals("1", d.text(R.id.tvErrorNum))
        // 16 s for the timed-out question plus 2 s for the answered one.
        assertEquals("18秒", d.text(R.id.tvTime))
    }

    @Test
    fun backAsksToConfirmAndAFailedCommitSaysWhy() {
        signIn()
        val d = start(1)
        // The welcome page closes once the quiz opens, so the quiz is the only activity left.
        assertTrue("the welcome page closed when the quiz opened", d.current() is LawTestActivity)
        d.back()
        // The system back key and the back icon both ask for confirmation; cancelling keeps the
        // quiz open.
        assertEquals("确定退出答题吗？", d.text(R.id.tv_content, d.dialog()!!.window!!.decorView))
        d.tap("取消")
        d.tap("@ivBack")
        d.tap("取消")
        assertTrue(d.current() is LawTestActivity)
        d.answer(false)
        // The lock is needed because server threads read the same state; marking the session as
        // submitted makes the server reject the next submit.
        synchronized(server.state()) { server.state().quizSessions.values.single()["submitted"] = true }
        d.tap("@tvCommit")
        assertEquals("提交失败：请勿重复提交", ShadowToast.getTextOfLatestToast())
        // A rejected submit shows the server's reason as a toast and stays on the quiz.
        assertTrue(d.current() is LawTestActivity)
        d.back()
        d.tap("确定")
        // Confirming the exit finishes the quiz, and no activity is left.
        assertNull(d.current())
    }

    @Test
    fun ruleAndPkPageWhoseBridgeSharesTheRoom() {
        val user = signIn()
        val d = open(LawTestWelcomeActivity::class.java)
        d.tap("活动规则")
        assertTrue(d.current() is WebViewActivity)
        // The rules page loads a fixed path on the server's base address.
        assertEquals(server.baseUrl() + "/h5/lawTestRule", shadowOf(findWeb(d)).lastLoadedUrl)
        d.close()
        val pk = open(LawTestPkActivity::class.java)
        pk.tap("自动匹配")
        assertTrue(pk.current() is H5WebViewActivity)
        // The PK page's address carries the user's token and the machine-match form.
        assertEquals(server.baseUrl() + "/h5/pk?token=${user.token}&form=machine", shadowOf(findWeb(pk)).lastLoadedUrl)
        pk.js("appShare")
        // Each bridge call creates a room on the server even though WeChat is not installed, so
        // the count grows from one to two.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.state().rooms.size)
        ShadowToast.reset()
        pk.js("appShareMatch")
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertEquals(2, server.state().rooms.size)
        pk.back()
        // Back leaves the web page and returns to the PK screen.
        assertTrue(pk.current() is LawTestPkActivity)
    }

    private fun findWeb(d: Driver) = d.views().first { it is WebView } as WebView

    @Test
    fun inviteFriendSharesTheMiniProgramAndWeChatsAnswerIsRecorded() {
        val user = signIn()
        val d = open(LawTestPkActivity::class.java)
        d.tap("邀请好友")
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        // The invite creates a room owned by the signed-in user before it finds WeChat missing.
        assertEquals(user.id!!.toLong(), server.state().rooms.values.single()["owner"])
        // WeChat answers through WXEntryActivity: a cancel only says so, a sent mini program is recorded as share 3.
        fun wx(code: Int) {
            // Starts WXEntryActivity over the current screen and hands it a SendMessageToWX
            // response with the PK mini program's transaction, then waits to be back on the PK
            // screen.
            d.current().startActivity(android.content.Intent(d.current(), WXEntryActivity::class.java))
            d.settle()
            (d.current() as WXEntryActivity).onResp(SendMessageToWX.Resp().apply { errCode = code; transaction = "pkminiProgram" })
            d.settle()
            d.until { d.current() is LawTestPkActivity }
        }
        wx(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast())
        // A cancelled share shows only a toast; no dialog opens.
        assertNull(d.dialog())
        wx(BaseResp.ErrCode.ERR_OK)
        d.until { server.state().shares.isNotEmpty() }
        // A sent mini program is recorded as share type 3, and a dialog tells the user what to do
        // next.
        assertEquals(3, server.state().shares.single()["type"])
        assertEquals("点击刚才发给好友的小程序链接，\n即可与好友进行PK哦", d.text(R.id.tv_content, d.dialog()!!.window!!.decorView))
    }
}
