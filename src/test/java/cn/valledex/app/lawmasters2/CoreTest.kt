/*
 * Runs the app's request chains and list screens against the test server and checks what reaches
 * subscribers and the screen. The outcome helper collects a chain's values and its error through
 * subscribeTo, so each test can assert on both. The rows helper reads a list screen's adapter
 * data, and until polls a condition on a Driver. Tests that point API.BASE_URL at an unreachable
 * port depend on that global being read when a request is made. The list test therefore restores
 * the saved value before it taps the error view to reload.
 */
package cn.valledex.app.lawmasters2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.model.HomeBanner
import cn.valledex.app.lawmasters2.model.LawStoryResponse
import cn.valledex.app.lawmasters2.ui.activity.CoinBillActivity
import cn.valledex.app.lawmasters2.ui.activity.LawStoryListActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melmezo.core.http.API
import com.melmezo.core.http.ApiException
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.toMsg
import host.Driver
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The HTTP layer and the core library's list, through the app's requests against the backend stand-in. */
class CoreTest : AppTest() {

    /** What a request chain delivered to subscribeTo: the values or the error. */
    fun <T> Observable<T>.outcome(): Pair<List<T>, ApiException?> {
        val values = ArrayList<T>()
        var error: ApiException? = null
        // subscribeTo gets an error handler and a value handler, and the pair is returned at once.
        // The callers read both halves right away, so the chain is expected to have finished by
        // the time this returns.
        subscribeTo(onError = { error = it }) { values.add(it) }
        return values to error
    }

    @Test
    fun beanListAndPageReachOnNextParsed() {
        // rxTranslate2Bean turns the body into one AppParam, so single() also checks that exactly
        // one value arrived. Both links are built on the server's own base URL.
        val param = request(Api.getAppParam(false)).compose(RxUtils.rxTranslate2Bean(AppParam::class.java)).outcome()
        assertEquals(server.baseUrl() + "/h5/privacy", param.first.single().privacyPolicy)
        assertEquals(server.baseUrl() + "/h5/lawTestRule", param.first.single().lawTestRule)

        // rxTranslate2List delivers the whole list as one value, hence single() before the two
        // banners are read.
        val banners = request(Api.getHomeBanner(1)).compose(RxUtils.rxTranslate2List(HomeBanner::class.java)).outcome().first.single()
        assertEquals(listOf("LAW_TEST_PAGE", server.baseUrl() + "/h5/activityRule"), banners.map { it.content })
        assertEquals(2, banners[1].type)

        val page = request(Api.getLawStoryList(2, 10)).compose(RxUtils.rxTranslate2Bean(LawStoryResponse::class.java)).outcome()
        // Page 2 with a page size of 10 holds one story. The list test below sees the same thing
        // as 10 rows growing to 11.
        assertEquals(1, page.first.single().list!!.size)

        signIn()
        // This is a lambda so the same check can run before and after the day's sign-in.
        val signed = { request(Api.checkSignIn()).compose(RxUtils.rxTranslate2Bean(Boolean::class.javaObjectType)).outcome().first.single() }
        assertFalse(signed())
        // toMsg delivers the server's message text as the only value.
        assertEquals(listOf("签到成功，获得5金币"), request(Api.signInToday()).toMsg().outcome().first)
        assertTrue(signed())
    }

    @Test
    fun failuresReachOnErrorWithCodeAndMessage() {
        // Without a login the server answers 403, so no value arrives and the code and message
        // reach onError instead.
        val anonymous = request(Api.checkSignIn()).compose(RxUtils.rxTranslate2Bean(Boolean::class.javaObjectType)).outcome()
        assertTrue(anonymous.first.isEmpty())
        assertEquals(403 to "请先登录", anonymous.second!!.code to anonymous.second!!.message)

        signIn()
        request(Api.signInToday()).toMsg().outcome()
        val again = request(Api.signInToday()).toMsg().outcome().second!!
        // The repeated sign-in reports its 400 through errCode, not code.
        assertEquals(400 to "今日已签到", again.errCode to again.message)

        // Nothing listens on port 1 of loopback, so the connection fails and the error carries
        // code -1.
        API.BASE_URL = "http://127.0.0.1:1"
        val offline = request(Api.getHomeBanner(1)).compose(RxUtils.rxTranslate2List(HomeBanner::class.java)).outcome().second!!
        assertEquals(-1 to "网络连接失败", offline.code to offline.message)
    }

    /**
     * This reads the adapter's backing data rather than the views, so rows that are not laid out
     * yet still count.
     */
    fun Driver.rows(): List<*> {
        val list = current().findViewById<RecyclerView>(com.melmezo.core.R.id.recyclerView)
        return (list.adapter as BaseQuickAdapter<*, *>).data
    }

    /**
     * Polls up to 75 times, 0.2 s apart, which is about 15 s. It then asserts once more with the
     * screen dump in the message.
     */
    fun Driver.until(what: String, cond: Driver.() -> Boolean) {
        var n = 0
        while (!cond() && n++ < 75) waitFor(0.2)
        assertTrue("$what\n${screen()}", cond())
    }

    @Test
    fun listLoadsPageTwoOnLoadMoreShowsEmptyAndErrorViews() {
        var d = open(LawStoryListActivity::class.java)
        d.until("page 1") { rows().size == 10 }
        val list = d.current().findViewById<RecyclerView>(com.melmezo.core.R.id.recyclerView)
        // Scrolling to the last item triggers load-more, and page 2 adds one row, giving 11.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        d.until("page 2") { rows().size == 11 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // A second scroll at the end finds no further page and shows the end-of-list text.
        d.until("end of list") { views().any { it is TextView && it.text == "没有更多数据" } }

        d.close()
        signIn()
        d = open(CoinBillActivity::class.java)
        // A new user's coin bill is empty, so the empty view shows while the adapter holds no
        // rows.
        d.until("empty first page") { views().any { it is TextView && it.text == "暂无数据" } }
        assertTrue(d.rows().isEmpty())

        d.close()
        // BASE_URL is global. It is saved here and restored before the tap so the reload reaches
        // the server.
        val base = API.BASE_URL
        API.BASE_URL = "http://127.0.0.1:1"
        d = open(LawStoryListActivity::class.java)
        d.until("error view") { views().any { it is TextView && it.text == "网络连接失败" } }
        API.BASE_URL = base
        d.tap("网络连接失败")
        d.until("reloaded") { rows().size == 10 }
    }

    @Test
    fun baseInfoIsStoredAsGivenAndALinkWithoutAddressOpensNothing() {
        // updateBaseInfo keeps the user in memory and also writes it to shared preferences under
        // user_data.
        UserDataManager.getInstance().updateBaseInfo(UserInfo().apply { id = "7"; name = "新名字" })
        assertEquals("新名字", UserDataManager.getInstance().userInfo.name)
        assertTrue(SPStaticUtils.getString("user_data", "").contains("新名字"))

        val app = RuntimeEnvironment.getApplication()
        // A null address starts no activity.
        CommonUtils.startBrowser(app, null)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
