/*
 * Checks the app's update, push, analytics, upload and WeChat paths under Robolectric against the
 * test server. Tests change what the backend serves by editing server.state() under its lock, as
 * offer() does for the appVersion seed, and they read what the app sent from the same state. The
 * update offer depends on the stored ignore_update_version: tests that are not about updates set
 * it first to keep the default offer away, and declining the offer writes it. Downloads and
 * uploads are compared byte for byte with what the server serves, fetched through the app's own
 * OkHttp client.
 */
package cn.valledex.app.lawmasters2

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.valledex.app.lawmasters2.http.Http
import cn.valledex.app.lawmasters2.http.HttpUploadRequest
import cn.valledex.app.lawmasters2.model.UpdateInfo
import cn.valledex.app.lawmasters2.ui.activity.AboutActivity
import cn.valledex.app.lawmasters2.ui.activity.LawAskActivity
import cn.valledex.app.lawmasters2.ui.activity.LoginActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.fragment.SignInFragment
import cn.valledex.app.lawmasters2.update.AppUpdateDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.wxapi.WXEntryActivity
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import host.Driver
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

class SystemTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Unlike the StartTest version, cond has no Driver receiver, so it can test toasts and other
     * state outside the screen.
     */
    private fun Driver.until(what: String, cond: () -> Boolean) {
        var n = 0
        while (!cond() && n++ < 75) waitFor(0.2)
        assertTrue("$what\n${screen()}", cond())
    }

    private fun Driver.text(id: Int) = root().findViewById<TextView>(id).text.toString()

    private fun Driver.shown(id: Int) = root().findViewById<View>(id).isShown

    /**
     * Waits for the update dialog, then checks that its title ends in V followed by the version,
     * e.g. V1.2.3.
     */
    private fun Driver.offered(version: String) = until("offer of $version") { dialog() is AppUpdateDialog }
        .also { assertEquals("我们更新啦V$version", text(R.id.tvTitle)) }

    /** Makes the backend stand-in offer that version. */
    @Suppress("UNCHECKED_CAST")
    private fun offer(version: String, versionLong: Int, isForce: Int = 0) = synchronized(server.state()) {
        (server.state().seed["appVersion"] as MutableMap<String, Any>)
            .putAll(mapOf("version" to version, "versionLong" to versionLong, "isForce" to isForce))
    }

    /**
     * Blocking GET through the app's OkHttp client; body!! fails the test when there is no body.
     */
    private fun get(url: String) = Http.getOkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun newerVersionOpensTheDialogAndTheDownloadSavesTheServedBytes() {
        // Installs from this app are not permitted, so the first upgrade tap opens the permission
        // settings instead of downloading.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val d = open(MainActivity::class.java)
        d.offered("1.2.3")
        assertEquals("新增好友PK\n优化答题体验\n修复已知问题", d.text(R.id.tvDesc))
        assertTrue(d.shown(R.id.tvClose))
        // Installing from this app is not allowed yet: the settings screen opens, where the host allows it
        d.tap("立即升级")
        assertTrue(d.log.contains("MANAGE_UNKNOWN_APP_SOURCES"))
        d.tap("立即升级")
        d.until("downloaded") { d.text(R.id.tvUpdate) == "立即安装" }
        // The download URL is read from the same version endpoint, fetched again and compared with
        // the saved file, which is named the app name plus -1.2.3.apk in the cache dir.
        val url = request(Api.getAppVersion()).compose(RxUtils.rxTranslate2Bean(UpdateInfo::class.java)).blockingFirst().url!!
        assertArrayEquals(get(url), File(app.cacheDir, app.getString(R.string.app_name) + "-1.2.3.apk").readBytes())
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("foreground_id"))
        // the service opened the installer, and so does the button now
        assertEquals(1, Regex("package-archive").findAll(d.log).count())
        d.tap("立即安装")
        assertEquals(2, Regex("package-archive").findAll(d.log).count())
    }

    @Test
    fun failedDownloadSaysSoAndResetsTheButtonAndAForcedUpdateCannotBeClosed() {
        // A forced offer with installs already permitted, so the first tap starts the download at
        // once.
        offer("1.3.0", 22100101, isForce = 1)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val d = open(MainActivity::class.java)
        d.offered("1.3.0")
        assertFalse(d.shown(R.id.tvClose))
        d.back()
        assertTrue(d.dialog() is AppUpdateDialog)
        server.stop()
        d.tap("立即升级")
        d.until("failure") { toast()?.startsWith("下载失败:") == true }
        assertEquals("立即升级", d.text(R.id.tvUpdate))
        assertTrue(d.shown(R.id.llHintUpdate) && !d.shown(R.id.llUpdating) && !d.shown(R.id.tvClose))
    }

    @Test
    fun closeSkipsTheOfferedVersionUntilANewerOneWhileAboutAlwaysChecks() {
        var d = open(MainActivity::class.java)
        d.offered("1.2.3")
        d.tap("暂不更新")
        // Declining stores the offered versionLong, 22080101 for the default 1.2.3 offer, and a
        // start with that stored value shows no dialog.
        assertEquals(22080101, SPStaticUtils.getInt("ignore_update_version", 0))
        d.close()
        d = open(MainActivity::class.java)
        d.waitFor(1.0)
        assertNull(d.dialog())
        d.close()
        d = open(AboutActivity::class.java)
        d.tap("检查更新")
        d.offered("1.2.3")
        d.tap("暂不更新")
        d.close()
        offer("1.2.4", 22090101)
        open(MainActivity::class.java).offered("1.2.4")
        driver!!.close()
        // 22072501 is not newer than the installed app, so About answers with a toast and no
        // screen shows a dialog.
        offer("1.2.2", 22072501)
        d = open(AboutActivity::class.java)
        d.tap("检查更新")
        assertEquals("已是最新版本", toast())
        assertNull(d.dialog())
        d.close()
        d = open(MainActivity::class.java)
        d.waitFor(1.0)
        assertNull(d.dialog())
    }

    @Test
    fun pushedRouteOpensItsScreenAndTheSignInRouteNeedsLogin() {
        // The default offer's versionLong, as a decline would store it, keeps the update dialog
        // away during the route checks.
        SPStaticUtils.put("ignore_update_version", 22080101)
        val d = open(MainActivity::class.java)
        fun push(route: String) {
            // Delivering and then opening the notification hands the actionType extra to
            // MainActivity; settle lets the route apply before the checks.
            val message = NotificationMessage("提醒", "内容", """{"actionType":"$route"}""", MainActivity::class.java.name)
            JPushInterface.deliverNotification(app, message)
            JPushInterface.openNotification(app, message)
            d.settle()
        }
        fun selected() = listOf(R.id.llHome, R.id.llLawKnowledge, R.id.llSignIn, R.id.llMine)
            .filter { d.current().findViewById<View>(it).isSelected }.map { app.resources.getResourceEntryName(it) }
        push("LAW_ENCYCLOPEDIA")
        assertEquals(listOf("llLawKnowledge"), selected())
        push("SIGN_IN")
        assertTrue(d.current() is LoginActivity)
        d.back()
        assertEquals(listOf("llLawKnowledge"), selected())
        val user = signIn()
        request(Api.signInToday()).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        push("SIGN_IN")
        assertEquals(listOf("llSignIn"), selected())
        assertTrue((d.current() as MainActivity).supportFragmentManager.fragments.single { it is SignInFragment }.isVisible)
        // Login also set the push alias to the dfxqapp prefix followed by the user id.
        assertEquals("dfxqapp${user.id}", JPushInterface.getAlias())
        push("PAGE_HOME")
        assertEquals(listOf("llHome"), selected())
    }

    @Test
    fun theMainScreenOpenedFreshClosesTheScreensBelow() {
        SPStaticUtils.put("ignore_update_version", 22080101)
        val d = open(LawAskActivity::class.java)
        // MainActivity clears the screens below it, so after its two backs (exit hint, then
        // finish) no activity is left, not even LawAskActivity.
        MainActivity.startNewClear(d.current(), "")
        d.settle()
        assertTrue(d.current() is MainActivity)
        d.back()
        d.back()
        assertNull(d.current())
    }

    @Test
    fun analyticsEventReachesTheBackendOnlyWhenLoggedIn() {
        fun openForm() = open(LawAskActivity::class.java).apply {
            until("packages") { screen().contains("图文咨询") }
            tap("图文咨询")
            waitFor(0.5)
        }
        openForm().close()
        assertTrue(server.state().events.isEmpty())
        val user = signIn()
        val d = openForm()
        d.until("events") { server.state().events.size == 2 }
        // The events are compared as a set, so their arrival order does not matter; userId is
        // compared as text.
        assertEquals(setOf(listOf(user.id, "A7", "A7Open"), listOf(user.id, "A7", "GraphicConsultation")),
            server.state().events.map { listOf(it["userId"].toString(), it["type"], it["page"]) }.toSet())
    }

    @Test
    fun uploadReturnsAUrlThatServesTheSameBytes() {
        signIn()
        // Seed 14 gives the same 5000 bytes on each run, and the file name has a space and
        // non-ASCII characters.
        val bytes = Random(14).nextBytes(5000)
        val file = File(app.cacheDir, "截图 1.png").apply { writeBytes(bytes) }
        val url = HttpUploadRequest(Api.uploadFile(file)).asRequest()
            .compose(RxUtils.rxTranslate2Bean(String::class.java)).blockingFirst()
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/") && url.endsWith(".png"))
        assertArrayEquals(bytes, get(url))
    }

    @Test
    fun miniProgramShareIsReportedAndOtherAnswersOnlyClose() {
        signIn()
        fun answer(resp: com.tencent.mm.opensdk.modelbase.BaseResp) = open(WXEntryActivity::class.java).apply {
            (current() as WXEntryActivity).onResp(resp)
            settle()
            assertNull(current())
        }
        answer(SendMessageToWX.Resp().apply { errCode = 0; transaction = "pkminiProgram" })
        // A successful share whose transaction is pkminiProgram is reported once, as type 3 with
        // no shareId.
        assertEquals(listOf(3 to null), server.state().shares.map { it["type"] to it["shareId"] })
        answer(WXLaunchMiniProgram.Resp().apply { errCode = 0 })
        // A mini-program launch answer reports nothing: one share stays recorded.
        assertEquals(1, server.state().shares.size)
    }
}
