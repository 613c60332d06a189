/*
 * Drives the home tab end to end through a Driver against a test server whose state each test
 * seeds or edits, then checks both the screens reached and what the server recorded. home() clears
 * every dialog and finds the HomeFragment. row() turns a feed index into a bound item view by
 * scrolling and settling. tapAndBack() asserts which activity a click opens, goes back, and
 * returns that activity's intent so its extras can be checked. Edits to server lists made while
 * the app is running are wrapped in synchronized(server.state()).
 */
package cn.valledex.app.lawmasters2

import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.ui.activity.*
import cn.valledex.app.lawmasters2.ui.fragment.HomeFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import host.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {

    /** Opens the main screen, closes its dialogs (update offer, daily story) and returns the home tab. */
    private fun home(d: Driver = open(MainActivity::class.java)): HomeFragment {
        // Loops because closing one dialog can reveal the next; when d.dialog() returns null, the
        // elvis branch breaks out.
        while (true) d.dialog()?.dismiss() ?: break
        d.settle()
        // first() throws if no HomeFragment is attached, so the test fails here rather than on a
        // later lookup.
        return (d.current() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    /** Scrolls the feed to a row (index into the rows after the header) and returns its view. */
    private fun row(d: Driver, home: HomeFragment, index: Int): View {
        val rv = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Header views come before the data rows in adapter positions, so with one header, index 7
        // becomes position 8.
        val pos = index + home.adapter.headerLayoutCount
        rv.scrollToPosition(pos)
        // Settling after the scroll lets the holder bind; without it
        // findViewHolderForAdapterPosition can return null and the !! throws.
        d.settle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun text(d: Driver, id: Int) = d.current().findViewById<TextView>(id).text.toString()

    /**
     * The shown activity is captured before back() closes it, so its intent can still be returned
     * afterwards.
     */
    private fun tapAndBack(d: Driver, view: View, expected: Class<*>): android.content.Intent {
        view.performClick()
        d.settle()
        val shown = d.current()
        assertEquals(expected, shown.javaClass)
        d.back()
        return shown.intent
    }

    @Test
    fun feedShowsNewsAndOpensNewsVideoAndMore() {
        val d = open(MainActivity::class.java)
        val home = home(d)
        val rows = home.adapter.data
        // One view type per row: the type 1 rows at indices 0 and 6 carry the ivMore buttons
        // tapped below, and the type 3 row at index 7 holds clVideo2.
        assertEquals(listOf(1, 2, 2, 2, 2, 2, 1, 3), rows.map { it.viewType })
        val seed = server.state().list("news").map { it["title"] }
        val titles = rows.mapNotNull { it.homeNews?.title }
        // Titles are only checked as a subset of the seeded news, so their order is not pinned
        // here.
        assertTrue(seed.containsAll(titles))
        val news = tapAndBack(d, row(d, home, 1), NewsDetailActivity::class.java)
        // Row 1 is the first news row, so the detail screen must receive titles[0] in its "data"
        // extra.
        assertEquals(titles[0], (news.extras!!.get("data") as LawKnowledge).title)
        assertTrue(news.getBooleanExtra("news", false))
        // Index 1 of the seeded courses is the course expected behind the second video slot,
        // clVideo2.
        val course = server.state().list("courses")[1]
        val video = tapAndBack(d, row(d, home, 7).findViewById(R.id.clVideo2), VideoPlayerActivity::class.java)
        assertEquals(course["title"], video.getStringExtra("title"))
        tapAndBack(d, row(d, home, 0).findViewById(R.id.ivMore), LawKnowledgeListActivity::class.java)
        tapAndBack(d, row(d, home, 6).findViewById(R.id.ivMore), LawCourseActivity::class.java)
        // After four round trips the stack must be back on the main screen.
        assertEquals(MainActivity::class.java, d.current().javaClass)
    }

    @Test
    fun gatedTilesAndGridAreCountedAndBadgeSumsUnread() {
        // one home banner (the banner pages on by itself): it routes by its content's name
        server.state().list("banners").removeIf { it["type"] == 2L }
        val d = open(MainActivity::class.java)
        home(d)
        d.tap("@ivLawTestBg")
        // While signed out, the gated tile routes to login and must not count as a navigation
        // click.
        assertEquals(LoginActivity::class.java, d.current().javaClass)
        assertTrue(server.state().navClicks.isEmpty())
        signIn()
        d.back()
        home(d)
        // The unread badge appears only once signed in, showing the seeded count of 8.
        assertEquals("8", text(d, R.id.tvMsgCount))
        d.tap("@ivLawTestBg")
        assertEquals(LawTestWelcomeActivity::class.java, d.current().javaClass)
        d.back()
        assertEquals("5231人做过", text(d, R.id.tvLawTestNum))
        for ((tile, screen) in listOf("@ivLawStoryBg" to LawStoryListActivity::class.java, "@ivPkBg" to LawTestPkActivity::class.java,
                "劳动用工" to LawKnowledgeListActivity::class.java, "问律师" to LawAskActivity::class.java)) {
            d.tap(tile)
            assertEquals(screen, d.current().javaClass)
            if (tile == "劳动用工") assertEquals("2", d.current().intent.getStringExtra("id"))
            d.back()
        }
        // Keys are navigation ids and values are click counts: five tiles tapped once each after
        // sign-in, and the earlier signed-out tap added nothing.
        assertEquals(mapOf(1L to 1L, 3L to 1L, 5L to 1L, 6L to 1L, 7L to 1L), server.state().navClicks)
        // badge: above 99 shows "99+", none hides it
        val notices = server.state().list("notices")
        // Each copy of the first notice gets a fresh id from 1000 to 1091, so all 92 count as
        // separate notices and push the unread count past 99.
        synchronized(server.state()) { repeat(92) { notices.add(LinkedHashMap(notices[0]).apply { put("id", 1000L + it) }) } }
        // The round trip through another screen lets the home tab refresh its badge before the
        // check.
        d.tap("@imageView")
        assertEquals(LawTestWelcomeActivity::class.java, d.current().javaClass)
        d.back()
        assertEquals("99+", text(d, R.id.tvMsgCount))
        // With no notices left at all, the badge is expected to be hidden rather than to show "0".
        synchronized(server.state()) { notices.clear() }
        d.tap("@ivPkBg")
        d.back()
        assertEquals(View.GONE, d.current().findViewById<View>(R.id.tvMsgCount).visibility)
    }

    @Test
    fun feedErrorShowsMessageAndRetryLoads() {
        // Removing the navigation seed makes the feed load fail; the removed value is kept so it
        // can be put back for the retry.
        val nav = server.state().seed.remove("navigation")
        val d = open(MainActivity::class.java)
        val home = home(d)
        assertTrue(text(d, R.id.tvErrorMsg).startsWith("加载失败"))
        assertTrue(home.adapter.data.isEmpty())
        synchronized(server.state()) { server.state().seed["navigation"] = nav }
        d.tap("重试")
        // After the retry the feed has the same 8 rows that the first test checks.
        assertEquals(8, home.adapter.data.size)
        assertEquals(View.GONE, d.current().findViewById<View>(R.id.loadingView).visibility)
    }

    @Test
    fun cityChosenAfterAllowingLocationIsSaved() {
        val user = signIn()
        val d = open(MainActivity::class.java)
        home(d)
        d.tap("@llLocation")
        // The driver log records that the location permission request was allowed.
        assertTrue(d.log.contains("[permissions allowed]"))
        // GPS is on but Robolectric has no fix: the label stays and the next tap opens the list
        assertEquals("选择城市", text(d, R.id.tvLocation))
        d.tap("@llLocation")
        assertEquals(ChooseCityActivity::class.java, d.current().javaClass)
        d.tap("湖北省")
        d.tap("宜昌")
        assertEquals("宜昌", text(d, R.id.tvLocation))
        // The chosen city is stored on the signed-in user's server record, not only shown in the
        // label.
        assertEquals("宜昌", server.state().users[user.id.toLong()]!!.location)
    }

    @Test
    fun locationOffAsksToOpenSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        // The permissions are granted up front and location is switched off, so the app takes the
        // location-off path rather than asking for permission.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val d = open(MainActivity::class.java)
        home(d)
        assertEquals("请打开手机定位", text(d, R.id.tvLocation))
        d.tap("@llLocation")
        // Counts occurrences: a log holding the action twice splits into 3 pieces, so size - 1
        // gives 2 launches of the location settings screen.
        assertEquals(2, d.log.split("LOCATION_SOURCE_SETTINGS").size - 1)
        assertFalse(d.log.contains("APPLICATION_DETAILS_SETTINGS"))
        assertEquals(MainActivity::class.java, d.current().javaClass)
    }

    @Test
    fun searchFillsHotWordFindsTitleAndUnknownWordOffersLawyer() {
        val d = open(MainActivity::class.java)
        home(d)
        d.tap("@llSearch")
        d.tap("加班费")
        // Gives the search one second of driver time before the field is checked.
        d.waitFor(1.0)
        assertEquals("加班费", text(d, R.id.etContent))
        d.tap("加班费的计算标准")
        assertEquals(NewsDetailActivity::class.java, d.current().javaClass)
        d.back()
        // pages of 10: the next page loads when the list's end shows
        val news = server.state().list("news")
        // Adds 12 copies with ids 900 to 911 and titles containing 合同, so the query matches more
        // than one page.
        synchronized(server.state()) { repeat(12) { news.add(LinkedHashMap(news[0]).apply { put("id", 900L + it); put("title", "合同第${it}问") }) } }
        d.type("@etContent", "合同")
        d.waitFor(1.0)
        val rv = d.current().findViewById<RecyclerView>(R.id.recyclerView)
        val found = { (rv.adapter as BaseQuickAdapter<*, *>).data.size }
        // Only the first page of 10 matches is loaded at first.
        assertEquals(10, found())
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        d.settle()
        // 13 is the 12 added titles plus one seeded title that matches 合同.
        assertEquals(13, found())
        // A blank query goes back to the hot words and hides the result panel.
        d.type("@etContent", " ")
        d.waitFor(1.0)
        assertEquals(View.VISIBLE, d.current().findViewById<View>(R.id.llHot).visibility)
        assertEquals(View.GONE, d.current().findViewById<View>(R.id.flResult).visibility)
        d.type("@etContent", "量子力学")
        d.waitFor(1.0)
        d.tap("问律师")
        assertEquals(LawAskActivity::class.java, d.current().javaClass)
    }

    @Test
    fun noticeCenterOpensTypeAndReadingClearsUnread() {
        val id = signIn().id
        val d = open(MainActivity::class.java)
        home(d)
        d.tap("@flMsg")
        assertEquals(NoticeCenterActivity::class.java, d.current().javaClass)
        // The notice center has one tvMsgCount badge per notice type; this reads them in view
        // order.
        val counts = { d.views().filter { it.id == R.id.tvMsgCount }.map { (it as TextView).text.toString() } }
        assertEquals(listOf("5", "3"), counts())
        d.tap("系统消息")
        val list = d.current().findViewById<RecyclerView>(R.id.recyclerView)
        // Scans for the bound row whose tvTitle matches. Unbound positions yield "" and are
        // skipped, and first() throws if no bound row matches.
        fun dot(title: String) = list.findViewHolderForAdapterPosition(
            (0 until list.adapter!!.itemCount).first { (list.findViewHolderForAdapterPosition(it)?.itemView
                ?.findViewById<TextView>(R.id.tvTitle)?.text ?: "") == title })!!.itemView.findViewById<View>(R.id.viewDot)
        assertEquals(View.VISIBLE, dot("系统维护通知").visibility)
        d.tap("系统维护通知")
        assertEquals(View.GONE, dot("系统维护通知").visibility)
        // label 3: the action routes by the notice's own jump type; label 1: the dial dialog
        d.tap("立即查看")
        assertEquals(H5WebViewActivity::class.java, d.current().javaClass)
        d.back()
        list.scrollToPosition(2)
        d.settle()
        d.tap("联系客服")
        d.tap("拨打电话")
        assertTrue(d.log.contains("android.intent.action.DIAL"))
        // Reads are recorded as "userId:noticeId"; notices 403 to 405 were opened or acted on
        // above.
        assertTrue(server.state().noticeReads.containsAll(listOf("$id:405", "$id:404", "$id:403")))
        // The list answers OK by the time it closes, when its caller gets the answer
        val detail = d.current()
        detail.onBackPressed()
        // The OK result is already set by the time the list closes, which the shadow's result code
        // confirms.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).resultCode)
        d.settle()
        // The first type drops from 5 to 2 after its three notices are read.
        assertEquals(listOf("2", "3"), counts())
        // Removing every kind 2 notice empties the 懂法精选 type, which then shows its empty message.
        synchronized(server.state()) { server.state().list("notices").removeIf { (it["kind"] as Number).toInt() == 2 } }
        d.tap("懂法精选")
        assertTrue(d.views().any { it is TextView && it.text.toString() == "暂未收到任何消息" })
        d.back()
        d.back()
        // 2 is the 5 still unread less the 3 kind 2 notices that were removed.
        assertEquals("2", text(d, R.id.tvMsgCount))
    }
}
