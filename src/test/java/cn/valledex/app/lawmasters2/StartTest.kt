/*
 * Runs the app under Robolectric from launch and checks the start flows: consent and guide on the
 * first start, the splash ad on later starts, the agreement and rule web pages, tab routing in
 * MainActivity, the sign-in story dialog and logout on an unauthorized answer. Each test gets a
 * Driver from launch() or open() and polls it with until(), because screens and requests finish
 * asynchronously. Results are read from the views, from the preference keys in SPStaticUtils and
 * from what server.state() recorded. Tab checks come after home(), which first clears the update
 * offer.
 */
package cn.valledex.app.lawmasters2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.valledex.app.lawmasters2.ui.activity.GuideActivity
import cn.valledex.app.lawmasters2.ui.activity.LoginActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.activity.SplashActivity
import cn.valledex.app.lawmasters2.ui.activity.TaskCenterActivity
import cn.valledex.app.lawmasters2.ui.activity.WebViewActivity
import cn.valledex.app.lawmasters2.ui.dialog.LawStoryDialog
import cn.valledex.app.lawmasters2.ui.fragment.HomeFragment
import cn.valledex.app.lawmasters2.ui.fragment.LawKnowledgeFragment
import cn.valledex.app.lawmasters2.ui.fragment.SignInFragment
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.http.API
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.toMsg
import host.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartTest : AppTest() {

    /** Lets time pass until the condition holds (at most 15 s), then checks it. */
    fun Driver.until(what: String, cond: Driver.() -> Boolean) {
        // The loop stops after the 75th wait, and the assertion evaluates cond once more, so a
        // condition met during the last wait still passes; on failure the message carries the
        // screen dump.
        var n = 0
        while (!cond() && n++ < 75) waitFor(0.2)
        assertTrue("$what\n${screen()}", cond())
    }

    fun Driver.shows(text: String) = views().any { it is TextView && it.text.toString().contains(text) }

    /** The update offer (issue 14's job) shows on MainActivity until declined once: decline it. */
    fun Driver.home(): MainActivity {
        // The condition holds once a dialog is up or a version was declined earlier
        // (ignore_update_version above 0), so home() does not return before the offer could show.
        until("home") { current() is MainActivity && (dialog() != null || SPStaticUtils.getInt("ignore_update_version", 0) > 0) }
        if (shows("暂不更新")) tap("暂不更新")
        return current() as MainActivity
    }

    /**
     * Entry names of the selected tabs among the four ids; comparing with a one-element list such
     * as listOf("llHome") also proves that no other tab is selected.
     */
    fun MainActivity.selected() = listOf(R.id.llHome, R.id.llLawKnowledge, R.id.llSignIn, R.id.llMine)
        .filter { findViewById<View>(it).isSelected }.map { resources.getResourceEntryName(it) }

    /**
     * single() throws if no fragment or several are of type F, so the check also proves the
     * fragment was added once.
     */
    inline fun <reified F> MainActivity.shown() = supportFragmentManager.fragments.single { it is F }.isVisible

    /**
     * Sets up a start after the first one: consent and guide are skipped, and an ad time of 0
     * makes the splash ad due while the current time makes it not due.
     */
    fun laterStart(lastAd: Long) {
        SPStaticUtils.put("first_open", false)
        SPStaticUtils.put("last_splash_ad_show_time", lastAd)
    }

    /**
     * single() fails unless exactly one WebView is on screen; the URL is null until a page loads.
     */
    fun web(d: Driver) = d.views().filterIsInstance<android.webkit.WebView>().single().let { shadowOf(it).lastLoadedUrl }

    @Test
    fun firstLaunchAsksConsentThenGuideThenHome() {
        var d = launch()
        d.until("consent") { shows("同意并继续") }
        d.tap("取消")
        // Declining closes the app, and first_open still reads its default true, so the next start
        // asks again.
        assertNull(d.current())
        assertTrue(SPStaticUtils.getBoolean("first_open", true))

        d.close()
        d = launch()
        d.until("consent again") { shows("同意并继续") }
        d.tap("用户协议")
        d.until("agreement page") { current() is WebViewActivity && shows("用户协议") }
        assertEquals(server.baseUrl() + "/h5/agreement", web(d))
        d.back()
        assertTrue(d.current() is SplashActivity)
        // Clearing toasts here makes the count below cover only what follows the agreement.
        ShadowToast.reset()
        d.tap("同意并继续")
        assertTrue(d.current() is GuideActivity)
        d.waitFor(1.0)
        assertEquals("no toast on consent", 0, ShadowToast.shownToastCount())
        d.tap("下一步")
        d.tap("下一步")
        assertTrue(SPStaticUtils.getBoolean("first_open", true))
        d.tap("进入")
        val main = d.home()
        assertFalse(SPStaticUtils.getBoolean("first_open", true))
        assertEquals(listOf("llHome"), main.selected())
        d.until("home content from the stand-in") { shows("法律测试") && shows("每日法律故事") }
    }

    @Test
    fun laterLaunchShowsTheDueAdThenGoesHome() {
        laterStart(0)
        var d = launch()
        d.until("ad") { current() is SplashActivity && current().findViewById<View>(R.id.flBanner).isShown }
        d.until("countdown") { shows("跳过 3s") }
        // The splash stores the time it showed the ad; the 10 s bound proves the value was written
        // just now rather than left at the 0 from laterStart.
        val shownAt = SPStaticUtils.getLong("last_splash_ad_show_time", 0)
        assertTrue(System.currentTimeMillis() - shownAt < 10_000)
        d.tap("@tvJump")
        d.home()

        // Within two hours of that ad the splash goes straight home.
        d.close()
        d = launch()
        d.until("home without ad") { current() !is SplashActivity }
        d.home()
        assertEquals(shownAt, SPStaticUtils.getLong("last_splash_ad_show_time", 0))
    }

    @Test
    fun agreementPrivacyAndRulePagesLoadTheStandInsUrls() {
        // Types 300, 400 and 500 share one title, so only the loaded path tells them apart.
        val pages = mapOf(100 to ("隐私政策" to "privacy"), 200 to ("用户协议" to "agreement"), 300 to ("活动规则" to "activityRule"),
            400 to ("活动规则" to "friendPkRule"), 500 to ("活动规则" to "lawTestRule"))
        for ((type, page) in pages) {
            val d = open(WebViewActivity::class.java) { putExtra("type", type) }
            d.until("page $type") { web(this) != null }
            assertEquals(page.first, d.current().findViewById<TextView>(R.id.tvTitle).text.toString())
            assertEquals(server.baseUrl() + "/h5/" + page.second, web(d))
            d.close()
        }
        // The parameters request fails: the error with retry, which loads once the backend answers.
        val base = API.BASE_URL
        // Nothing listens on port 1 of the loopback address, so the parameters request cannot
        // connect; the real base is restored before the retry so the retry reaches the server.
        API.BASE_URL = "http://127.0.0.1:1"
        val d = open(WebViewActivity::class.java) { putExtra("type", 100) }
        d.until("error") { shows("加载失败：") }
        API.BASE_URL = base
        d.tap("@llRetry")
        d.until("retried") { web(this) == server.baseUrl() + "/h5/privacy" }
    }

    @Test
    fun tabsFollowActionTypeAndTheSignInTabIsGated() {
        val d = open(MainActivity::class.java) { putExtra("actionType", "LAW_ENCYCLOPEDIA") }
        val main = d.home()
        assertEquals(listOf("llLawKnowledge"), main.selected())
        assertTrue(main.shown<LawKnowledgeFragment>())
        d.tap("@llSignIn")
        assertTrue(d.current() is LoginActivity)
        d.back()
        assertEquals(listOf("llLawKnowledge"), main.selected())

        signIn()
        request(Api.signInToday()).toMsg().blockingFirst()
        MainActivity.startNew(main, "SIGN_IN")
        d.settle()
        assertTrue(d.current() === main)
        assertEquals(listOf("llSignIn"), main.selected())
        assertTrue(main.shown<SignInFragment>())
        // UNKNOWN keeps the current tab, PAGE_HOME goes home and EXCHANGE_PRODUCT lands on
        // sign-in; the type is the assertion message, so a failure names the route.
        for ((type, tab) in listOf("UNKNOWN" to "llSignIn", "PAGE_HOME" to "llHome", "EXCHANGE_PRODUCT" to "llSignIn")) {
            MainActivity.startNew(main, type)
            d.settle()
            assertEquals(type, listOf(tab), main.selected())
        }
        assertTrue(main.shown<SignInFragment>() && !main.shown<HomeFragment>())
        d.tap("@llHome")
        d.tap("@ivSignIn")
        assertEquals(listOf("llSignIn"), main.selected())
        // The first back only shows the exit hint and keeps main; the second back finishes it.
        d.back()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertTrue(d.current() === main)
        d.back()
        assertTrue(main.isFinishing)
    }

    /**
     * The dialog may belong to the activity or to one of its fragments, so both levels are
     * searched, and only dialogs still showing count.
     */
    fun FragmentActivity.storyDialogs(): List<DialogFragment> =
        (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<LawStoryDialog>().filter { it.dialog?.isShowing == true }

    @Test
    fun resumeSignsInOnceAndShowsTheLawStory() {
        val user = signIn()
        laterStart(System.currentTimeMillis())
        val d = launch()
        d.until("law story") { current() is MainActivity && (current() as MainActivity).storyDialogs().isNotEmpty() }
        d.waitFor(2.0)
        // MainActivity.onResume and HomeFragment both run the chain; the second sign-in is refused, so one dialog.
        val main = d.current() as MainActivity
        assertEquals(1, main.storyDialogs().size)
        assertEquals(5, server.state().balance(user.id.toLong()))
        assertEquals(1, server.state().signIns[user.id.toLong()]!!.size)
        if (d.shows("暂不更新")) d.tap("暂不更新")
        assertTrue(d.shows("签到成功获得 5 金币"))
        d.tap("做任务赚金币")
        assertTrue(d.current() is TaskCenterActivity)
        d.back()
        d.waitFor(1.0)
        assertTrue(d.current() === main)
        // Tapping the task button closed the story, and returning neither shows it again nor pays
        // again: the balance stays 5.
        assertTrue(main.storyDialogs().isEmpty())
        assertEquals(5, server.state().balance(user.id.toLong()))
    }

    @Test
    fun unauthorizedAnswerLogsOut() {
        val user = signIn()
        synchronized(server.state()) { server.state().users[user.id.toLong()]!!.deleted = true }
        val d = open(MainActivity::class.java)
        d.until("logged out") { !UserDataManager.getInstance().isLogin }
        d.settle()
        assertNull(UserDataManager.getInstance().userInfo)
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast())
        assertTrue(d.current() is MainActivity)
    }
}
