/*
 * Robolectric tests of the account flows: SMS phone login, the WeChat and QQ answers that lead to
 * phone binding, logout, account deletion and the settings screen. Each test drives screens
 * through the host Driver by visible labels or "@id" names. It waits with until for answers that
 * arrive from the backend AppTest starts. It then checks the current screen, toasts,
 * UserDataManager and the backend's state.
 */
package cn.valledex.app.lawmasters2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cn.jpush.android.api.JPushInterface
import cn.valledex.app.lawmasters2.livedata.WxLoginLiveData
import cn.valledex.app.lawmasters2.ui.activity.AboutActivity
import cn.valledex.app.lawmasters2.ui.activity.BindPhoneActivity
import cn.valledex.app.lawmasters2.ui.activity.EmptyQQLoginActivity
import cn.valledex.app.lawmasters2.ui.activity.LoginActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.activity.SettingActivity
import cn.valledex.app.lawmasters2.ui.activity.WebViewActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.lxj.xpopup.impl.LoadingPopupView
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.UserDataManager
import host.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {
    /**
     * Set only once open, launch or home has run in the test; used before that, the !! throws.
     */
    private val d get() = driver!!
    private val loggedIn get() = UserDataManager.getInstance().isLogin()
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * The screen dump is the failure message, so a wrong activity shows what was on screen
     * instead.
     */
    private fun on(cls: Class<*>) = assertEquals(d.screen(), cls, d.current()?.javaClass)
    /**
     * Searches only the current activity's views; a view that exists only in a dialog is not found
     * here.
     */
    private fun view(id: Int) = d.current()!!.findViewById<View>(id)

    /** Lets network answers arrive until the condition holds and no loading popup is left. */
    private fun until(cond: () -> Boolean) {
        // A loading popup still showing counts as not done, so the request a tap started must also
        // have answered.
        val done = { cond() && d.dialog() !is LoadingPopupView }
        // At most 100 rounds of 0.1 s of driver time, about 10 s; it returns as soon as done
        // holds.
        repeat(100) { if (done()) return; d.waitFor(0.1) }
        // One last check after the final wait, failing with the screen dump as its message.
        assertTrue(d.screen(), done())
    }

    /** The home screen, with the offered update already declined and, when signed in, today's sign-in done. */
    private fun home(): Driver {
        // Stored before MainActivity opens, so the update offer is already declined when the
        // screen starts.
        SPStaticUtils.put("ignore_update_version", 22080101)
        // Only a stored user can sign in. This uses the app's own request and blocks until it
        // answers, so the day's sign-in is done before Main opens.
        if (loggedIn) request(Api.signInToday()).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        return open(MainActivity::class.java)
    }

    /**
     * Works on any screen with etPhone and etCode, including phone binding; button names the view
     * that sends the form. Returns once MainActivity is current.
     */
    private fun smsLogin(phone: String, button: String = "@tvLogin") {
        d.type("@etPhone", phone)
        d.tap("获取验证码")
        // The code is read back from the backend's state, so this waits until the send request has
        // reached the backend.
        until { server.state().smsCode(phone) != null }
        // Typing replaces any text in the field, so a wrong code typed earlier does not remain.
        d.type("@etCode", server.state().smsCode(phone))
        d.tap(button)
        until { d.current() is MainActivity }
    }

    @Test
    fun everyLoginGateFallsBackToPhoneLoginWhenOneTapIsUnavailable() {
        home()
        d.tap("签到")
        on(LoginActivity::class.java)
        d.back()
        // Backing out of login leaves the sign-in tab unselected, so the gate did not switch tabs.
        assertFalse(view(R.id.llSignIn).isSelected)
        d.tap("我的")
        d.tap("点击登录")
        on(LoginActivity::class.java)
    }

    @Test
    fun phoneLoginRejectsAWrongCodeThenLogsInAndSetsThePushAlias() {
        // Called with a null alias before any login, so the alias read at the end comes from this
        // test's login.
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), null, null, null)
        home()
        d.tap("我的")
        d.tap("点击登录")
        // Ticks the agreement box; without it a login tap only toasts, as
        // loginFormChecksStopBadInputBeforeAnyRequest shows.
        d.tap("@ivSelect")
        d.type("@etPhone", "13800000001")
        d.tap("获取验证码")
        until { server.state().smsCode("13800000001") != null }
        // A code that was never issued: the backend refuses it, its message appears in the toast,
        // and the screen stays on login.
        d.type("@etCode", "000000")
        d.tap("@tvLogin")
        until { toast() == "登录失败：验证码错误或已过期" }
        on(LoginActivity::class.java)
        assertFalse(loggedIn)
        d.type("@etCode", server.state().smsCode("13800000001"))
        d.tap("@tvLogin")
        // Also waits for the Mine tab's name, so the user info has reached the view and not only
        // the store.
        until { d.current() is MainActivity && view(R.id.llInfo).findViewById<TextView>(R.id.tvName).text == "用户0001" }
        assertEquals("13800000001", UserDataManager.getInstance().userInfo.phone)
        // The push alias is a fixed prefix followed by the stored user id.
        assertEquals("dfxqapp" + UserDataManager.getInstance().userInfo.id, JPushInterface.getAlias())
    }

    @Test
    fun loginFormChecksStopBadInputBeforeAnyRequest() {
        // Each check answers with a toast before any request is made, so no waiting is needed
        // between taps.
        open(LoginActivity::class.java)
        d.type("@etPhone", "1380000")
        d.tap("获取验证码")
        assertEquals("请输入正确的手机号", toast())
        d.tap("@tvLogin")
        // The agreement is checked before the phone number when logging in.
        assertEquals("请勾选同意《用户协议》和《隐私协议》", toast())
        d.tap("@ivSelect")
        d.tap("@tvLogin")
        assertEquals("请输入正确的手机号", toast())
        // Eleven digits but not starting with 1 is still refused.
        d.type("@etPhone", "23800000001")
        d.tap("@tvLogin")
        assertEquals("请输入正确的手机号", toast())
        d.type("@etPhone", "13800000001")
        d.tap("@tvLogin")
        assertEquals("请输入验证码", toast())
        // None of the refused taps reached the backend, so no code was issued.
        assertTrue(server.state().smsCodes.isEmpty())
        d.tap("获取验证码")
        // Once a code is requested the send view turns disabled.
        until { !view(R.id.tvSend).isEnabled }
        // Login stays disabled while the code field is empty and turns enabled as soon as a code
        // is typed.
        assertFalse(view(R.id.tvLogin).isEnabled)
        d.type("@etCode", "123456")
        assertTrue(view(R.id.tvLogin).isEnabled)
    }

    @Test
    fun weChatIsNotInstalledAndItsAnswerGoesThroughThirdLoginAndBinding() {
        open(LoginActivity::class.java)
        d.tap("@ivWx")
        // The agreement is checked before the WeChat client.
        assertEquals("请勾选同意《用户协议》和《隐私协议》", toast())
        d.tap("@ivSelect")
        d.tap("@ivWx")
        // No WeChat client is installed under Robolectric, so the tap only toasts.
        assertEquals("您的设备未安装微信客户端", toast())
        // What WXEntryActivity posts once WeChat's code is exchanged for openid and unionid
        WxLoginLiveData.get().postValue(Pair("", "u-1"))
        // An empty openid is refused by the backend's third-party login, and its message is shown
        // in the toast.
        until { toast() == "登录失败：参数错误" }
        WxLoginLiveData.get().postValue(Pair("wx-1", "u-1"))
        // A valid pair for an account that is not yet bound leads to phone binding, with both ids
        // in the intent.
        until { d.current() is BindPhoneActivity }
        assertEquals("wx-1", d.current()!!.intent.getStringExtra("openId"))
        assertEquals("u-1", d.current()!!.intent.getStringExtra("unionId"))
        smsLogin("13800000003")
        assertTrue(loggedIn)
        val user = server.state().userByPhone("13800000003")
        // Binding logs in and stores both ids on the user that owns this phone.
        assertEquals("wx-1" to "u-1", user.wxOpenId to user.wxUnionId)
    }

    @Test
    fun qqLoginThroughTheEmptyScreenAsksToBindThenLogsIn() {
        home()
        // The gate ran twice: one openid still asks to bind once
        repeat(2) { d.tap("签到"); d.back() }
        // The auth page's QQ icon starts this screen; its openid reaches the gate's QuickLoginManager
        d.current()!!.startActivity(Intent(d.current(), EmptyQQLoginActivity::class.java))
        // settle lets the started activity run its lifecycle before the wait begins.
        d.settle()
        until { d.current() is BindPhoneActivity }
        // Backing out of binding returns to Main without logging in.
        d.back()
        on(MainActivity::class.java)
        d.current()!!.startActivity(Intent(d.current(), EmptyQQLoginActivity::class.java))
        d.settle()
        until { d.current() is BindPhoneActivity }
        val openId = d.current()!!.intent.getStringExtra("openId")!!
        assertTrue(openId.startsWith("qq-"))
        // This QQ login carries no unionid, so the extra is an empty string.
        assertEquals("", d.current()!!.intent.getStringExtra("unionId"))
        smsLogin("13800000004")
        until { loggedIn }
        // The openid the binding screen received is the one stored on the new user.
        assertEquals(openId, server.state().userByPhone("13800000004").qqOpenId)
    }

    @Test
    fun bindPhoneAfterQqLoginRejectsAWrongCodeAndABoundAccountLogsInDirectly() {
        open(LoginActivity::class.java)
        d.tap("@ivSelect")
        d.tap("@ivQQ")
        // From the login screen QQ goes straight to binding, because the openid is not yet bound.
        until { d.current() is BindPhoneActivity }
        d.tap("@tvLogin")
        // The phone is checked before anything is sent.
        assertEquals("请输入正确的手机号", toast())
        d.type("@etPhone", "13800000005")
        d.tap("获取验证码")
        until { server.state().smsCode("13800000005") != null }
        d.type("@etCode", "000000")
        d.tap("@tvLogin")
        until { toast() == "登录失败：验证码错误或已过期" }
        assertFalse(loggedIn)
        d.type("@etCode", server.state().smsCode("13800000005"))
        d.tap("@tvLogin")
        until { d.current() is MainActivity && loggedIn }
        val id = UserDataManager.getInstance().userInfo.id
        // Clears only the app's stored user; the backend keeps the QQ openid bound to this
        // account.
        UserDataManager.getInstance().deleteUserInfo()
        d.close()
        open(LoginActivity::class.java)
        d.tap("@ivSelect")
        d.tap("@ivQQ")
        // The same openid is now bound, so QQ login skips binding and stores the same user.
        until { d.current() is MainActivity && loggedIn }
        assertEquals(id, UserDataManager.getInstance().userInfo.id)
    }

    @Test
    fun logOutFromSettingsKeepsPreferences() {
        signIn()
        home()
        // A preference set while logged in; logout must leave it as it is.
        SPStaticUtils.put("push_msg", false)
        d.tap("我的")
        d.tap("设置")
        d.tap("退出登录")
        // Cancelling the confirm dialog sends nothing, and the user stays logged in.
        d.tap("取消")
        assertTrue(loggedIn)
        d.tap("退出登录")
        d.tap("确定")
        on(MainActivity::class.java)
        assertEquals("退出成功", toast())
        assertFalse(loggedIn)
        // The Mine tab offers login again after logout.
        assertTrue(d.screen().contains("点击登录"))
        assertFalse(SPStaticUtils.getBoolean("push_msg", true))
    }

    @Test
    fun deleteAccountDeletesTheUserAndClosesTheApp() {
        val user = signIn()
        home()
        SPStaticUtils.put("push_msg", false)
        d.tap("我的")
        d.tap("设置")
        d.tap("注销账号")
        d.tap("取消")
        // Cancel sends no delete request, so the backend user is not marked deleted.
        assertFalse(server.state().users[user.id.toLong()]!!.deleted)
        d.tap("注销账号")
        d.tap("确认注销")
        // The success text is on the screen, not in a toast.
        until { d.screen().contains("注销成功") }
        assertTrue(server.state().users[user.id.toLong()]!!.deleted)
        d.tap("退出APP")
        // Leaving the app through exit finishes the activities, so none is current.
        assertNull(d.current())
        assertFalse(loggedIn)
        // Unlike logout, deleting the account leaves push_msg no longer reading false.
        assertTrue(SPStaticUtils.getBoolean("push_msg", true))
    }

    @Test
    fun failedDeleteShowsTheErrorAndTheLostLoginLogsOut() {
        val user = signIn()
        home()
        d.tap("我的")
        d.tap("设置")
        // Marked deleted on the backend under the state's lock, while the settings screen is open,
        // so the app's delete finds its login gone.
        synchronized(server.state()) { server.state().users[user.id.toLong()]!!.deleted = true }
        d.tap("注销账号")
        d.tap("确认注销")
        // showedToast matches any toast shown so far, so a later toast cannot hide this one.
        until { ShadowToast.showedToast("注销失败：登录已失效") && !loggedIn }
        on(SettingActivity::class.java)
        assertFalse(d.screen().contains("注销成功"))
    }

    @Test
    fun settingsShowTheAccountOnlyWhenLoggedInAndKeepThePushChoice() {
        home()
        d.tap("我的")
        d.tap("设置")
        // Logged out, neither the account row nor the delete row is shown.
        assertFalse(d.screen().contains("账号与安全") || d.screen().contains("注销账号"))
        d.close()
        signIn("13912345678")
        home()
        d.tap("我的")
        d.tap("设置")
        // The phone is shown with its middle four digits masked, e.g. 13912345678 becomes
        // 139****5678.
        assertEquals("139****5678", (view(R.id.tvPhone) as TextView).text.toString())
        assertTrue(d.screen().contains("注销账号"))
        d.tap("@switchCompat")
        // The switch writes push_msg as soon as it is tapped.
        assertFalse(SPStaticUtils.getBoolean("push_msg", true))
        d.tap("隐私政策")
        on(WebViewActivity::class.java)
        d.back()
        d.tap("关于我们")
        on(AboutActivity::class.java)
        assertTrue(d.screen().contains("版本号 V1.2.2"))
        d.back()
        d.back()
        d.tap("设置")
        on(SettingActivity::class.java)
        // Two backs return to Main's Mine tab; reopening settings reads the switch from the stored
        // preference, so it stays off.
        assertFalse((view(R.id.switchCompat) as SwitchCompat).isChecked)
    }
}
