/*
 * Robolectric tests of the coin features: daily sign-in and its streak, task rewards, the task
 * center, the coin bill and the invite poster. Every test starts from a user signed in through
 * AppTest. Screens are driven with the host Driver, and until waits for network answers. Sign-in
 * history and task progress are seeded straight into the backend's state under its lock. The
 * helpers reach into the sign-in tab's nested ProductListFragment to read its lists and texts. The
 * poster test decodes the drawn QR codes with ZXing.
 */
package cn.valledex.app.lawmasters2

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.valledex.app.lawmasters2.model.Product
import cn.valledex.app.lawmasters2.model.SignInItem
import cn.valledex.app.lawmasters2.model.TaskCenterItem
import cn.valledex.app.lawmasters2.model.TaskItem
import cn.valledex.app.lawmasters2.ui.activity.CoinBillActivity
import cn.valledex.app.lawmasters2.ui.activity.CreatePosterActivity
import cn.valledex.app.lawmasters2.ui.activity.H5WebViewActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestWelcomeActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductPayedActivity
import cn.valledex.app.lawmasters2.ui.activity.TaskCenterActivity
import cn.valledex.app.lawmasters2.ui.dialog.AppShareDialog
import cn.valledex.app.lawmasters2.ui.fragment.SignInFragment
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lxj.xpopup.impl.LoadingPopupView
import com.melmezo.core.http.ApiException
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.TreeMap

class CoinsTest : AppTest() {
    private val d get() = driver!!
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    private fun on(cls: Class<*>) = assertEquals(d.screen(), cls, d.current()?.javaClass)

    private fun until(cond: () -> Boolean) {
        // A loading popup still showing counts as not done, so the request the last tap started
        // has answered.
        val done = { cond() && d.dialog() !is LoadingPopupView }
        // At most 100 waits of 0.1 s, then a final check that fails with the screen dump.
        repeat(100) { if (done()) return; d.waitFor(0.1) }
        assertTrue(d.screen(), done())
    }

    /** The sign-in tab's list fragment (header, tasks and products) and its views. */
    private val tab get() = (d.current() as FragmentActivity).supportFragmentManager.fragments.first { it is SignInFragment }
        .childFragmentManager.fragments.first() as SignInFragment.ProductListFragment
    private fun <V : View> tabView(id: Int): V = tab.requireView().findViewById(id)
    private fun tabText(id: Int) = tabView<TextView>(id).text.toString()
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<T, *>).data
    private fun tasks() = rows<TaskItem>(tabView(R.id.rvTask)).associate { it.taskName to it.status }
    /**
     * Looks up tvScore1 to tvScore11 by resource name at run time, giving the eleven bubble views
     * in order.
     */
    private val bubbles get() = (1..11).map { tabView<TextView>(tab.resources.getIdentifier("tvScore$it", "id", tab.requireContext().packageName)) }

    /**
     * The backend id of the default phone that signIn uses.
     */
    private fun uid() = server.state().userByPhone("13800000001").id

    /** Main with the update declined: its resume signs the stored user in for today and shows the story dialog. */
    private fun mainSignedInToday() {
        // Stored before MainActivity opens, so the update offer is already declined.
        SPStaticUtils.put("ignore_update_version", 22080101)
        open(MainActivity::class.java)
        // The award dialog carrying tvCoinNum shows once today's sign-in has answered.
        until { d.dialog()?.findViewById<TextView>(R.id.tvCoinNum) != null }
    }

    private fun openTab() {
        // Closes that award dialog before tapping the sign-in tab.
        d.back()
        d.tap("@llSignIn")
        // Waits for both the streak text and the task rows, which are filled from network answers.
        until { tabText(R.id.tvSignInNum).startsWith("已连续签到") && rows<TaskItem>(tabView(R.id.rvTask)).isNotEmpty() }
    }

    /**
     * Nine in the morning local time on that day, as epoch milliseconds.
     */
    private fun dayMs(day: LocalDate) = day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Sets today's done count for the task in the backend. The key is user:task:date, so the value
     * holds only for today. The lock is needed because backend threads read the map.
     */
    private fun progress(taskId: Int, done: Int) = synchronized(server.state()) {
        server.state().taskProgress["${uid()}:$taskId:${LocalDate.now()}"] = intArrayOf(done, 0)
    }

    /**
     * Copies the bitmap's ARGB pixels into ZXing's luminance source; TRY_HARDER spends more time
     * searching. If no code is found, decode throws and the test fails.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return MultiFormatReader().decode(source, mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    @Test
    fun signingInTodayRaisesTheStreakAndBalanceOnceAndTheTabShowsWeekTasksAndPagedProducts() {
        val user = signIn()
        val today = LocalDate.now()
        synchronized(server.state()) {
            // Seeds a sign-in at 9:00 on each of the two days before today, so today's sign-in
            // makes a streak of three.
            server.state().signIns[user.id.toLong()] = TreeMap((1L..2L).associate { today.minusDays(it) to longArrayOf(5, dayMs(today.minusDays(it))) })
        }
        mainSignedInToday()
        assertEquals("签到成功获得 10 金币", d.dialog()!!.findViewById<TextView>(R.id.tvCoinNum).text.toString())
        openTab()
        assertEquals("已连续签到3天", tabText(R.id.tvSignInNum))
        // Balance 10: the seeded days are sign-in records only, not coin records.
        assertEquals("10", tabText(R.id.tvCoinNum))
        val week = rows<SignInItem>(tabView(R.id.rvSignIn))
        assertEquals(7, week.size)
        assertEquals(10, week.single { it.time == "今天" }.awardPrice)
        // Counts only signed days in the current Monday-to-Sunday week. On a Monday the two seeded
        // days fall in the week before, so the expected count is 1. On a Tuesday it is 2, and from
        // Wednesday on it is 3.
        assertEquals((0L..2L).count { today.minusDays(it).with(DayOfWeek.MONDAY) == today.with(DayOfWeek.MONDAY) }, week.count { it.signIn })
        // Status 1 before the claim, 2 after it, as the next test shows.
        assertEquals(1, tasks()["每日签到"])
        // The first page starts with the row of location 4's banners; scrolling to its end loads the last product
        val grid = tabView<RecyclerView>(R.id.recyclerView)
        until { rows<Product>(grid).size == 11 }
        // Row 0 is the banner row: view type 1 holding two banners.
        assertEquals(listOf(1, 2), rows<Product>(grid)[0].let { listOf(it.viewType, it.bannerList!!.size) })
        grid.scrollToPosition(2)
        d.settle()
        // The item at adapter position 2 is laid out in the first column of the staggered grid.
        assertEquals(0, (grid.findViewHolderForAdapterPosition(2)!!.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex)
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        // Scrolling to the last row loads the next page, which adds one product.
        until { rows<Product>(grid).size == 12 }
        // Back to the top, so the header views are on screen for the taps below.
        grid.scrollToPosition(0)
        d.settle()
        // Back on the tab after another screen: already signed today, so nothing more is awarded
        d.tap("@tvRecord")
        on(ProductPayedActivity::class.java)
        d.back()
        d.tap("@tvActivityRule")
        // The driver's screen dump shows the web screen's URL after "web:".
        assertTrue(d.screen(), d.screen().contains("web: ${server.baseUrl()}/h5/activityRule"))
        d.back()
        // No award dialog appears on return, since today is already signed.
        assertNull(d.dialog())
        // A single coin record, today's 10.
        assertEquals(listOf(10), server.state().records(uid()).map { it.amount })
        assertEquals("10", tabText(R.id.tvCoinNum))
        // Signing in again through the app's request fails. The error's cause is the ApiException
        // that carries the backend's refusal.
        val refused = runCatching { request(Api.signInToday()).compose(RxUtils.rxTranslateMsg()).blockingFirst() }.exceptionOrNull()!!
        assertEquals("今日已签到", (refused.cause as ApiException).message)
    }

    @Test
    fun aTaskPaysItsCoinsOnceAndAnUnfinishedTaskLeadsToItsScreen() {
        signIn()
        mainSignedInToday()
        openTab()
        // Exactly one bubble is visible, and it shows 5 coins.
        val bubble = bubbles.single { it.visibility == View.VISIBLE }
        assertEquals("5", bubble.text.toString())
        d.tap("领取")
        // Balance 10 = 5 from today's sign-in plus the 5 just claimed.
        until { toast() == "领取成功" && tabText(R.id.tvCoinNum) == "10" && tasks()["每日签到"] == 2 }
        // The bubble of the claimed task still shows until the tab resumes; claiming it again is refused
        bubble.performClick()
        d.settle()
        until { toast() == "领取失败：奖励已领取" }
        // Still two records of 5, so the refused second claim paid nothing.
        assertEquals(listOf(5, 5), server.state().records(uid()).map { it.amount })
        d.tap("去完成")
        // An unfinished task's button opens that task's screen, here the law quiz welcome.
        on(LawTestWelcomeActivity::class.java)
        // One quiz done today for task 2, which the task row then reads as finished.
        progress(2, 1)
        d.back()
        // Pulling the tab down reloads its task rows (autoRefresh runs the pull's animation and listener)
        tabView<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        until { tasks()["法律答题"] == 1 }
        d.tap("领取")
        // 20 = the earlier 10 plus this task's 10.
        until { tabText(R.id.tvCoinNum) == "20" && tasks()["法律答题"] == 2 }
    }

    @Test
    fun taskCenterListsGroupsWithProgressClaimsAndReloadsOnReturn() {
        signIn()
        // Task 3 starts with one of its steps done, so its name reads (1/3).
        progress(3, 1)
        mainSignedInToday()
        openTab()
        d.tap("全部任务")
        on(TaskCenterActivity::class.java)
        val list = d.current()!!.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = { rows<TaskCenterItem>(list) }
        // Row i of the list, below the banner header, as shown
        fun name(i: Int) = list.run { scrollToPosition(i + 1); d.settle(); findViewHolderForAdapterPosition(i + 1)!!.itemView }
            .findViewById<TextView>(R.id.tvName).text.toString().also { list.scrollToPosition(0); d.settle() }
        // Nine rows: two group headers and seven tasks.
        until { rows().size == 9 }
        // Header rows are the ones with no taskItem.
        assertEquals(listOf("每日任务", "新手任务"), rows().filter { it.taskItem == null }.map { it.title })
        assertEquals("阅读文章(1/3)", name(3))
        d.tap("领取")
        // Row 1's task is claimed, and the balance becomes 10 together with today's sign-in award
        // of 5.
        until { toast() == "领取成功" && rows()[1].taskItem!!.status == 2 }
        assertEquals(10, server.state().balance(uid()))
        // The banner opens the H5 invite page, the same way the poster test does.
        d.tap("@imageView")
        on(H5WebViewActivity::class.java)
        // Progress is completed while another screen is in front. Returning reloads the list, so
        // row 3 becomes claimable and reads (3/3).
        progress(3, 3)
        d.back()
        until { rows()[3].taskItem!!.status == 1 }
        assertEquals("阅读文章(3/3)", name(3))
    }

    @Test
    fun coinBillListsIncomeWithPlusAndSpendingWithMinusNewestFirstInPages() {
        signIn()
        mainSignedInToday()
        repeat(10) { server.state().addCoins(uid(), 1, "阅读奖励") }
        // Together with today's sign-in this makes 12 records: the sign-in's +5, ten of +1 and one
        // of -12, newest last.
        server.state().addCoins(uid(), -12, "兑换法律常识手册")
        openTab()
        d.tap("@llCoinDetail")
        on(CoinBillActivity::class.java)
        val list = d.current()!!.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.adapter!!.itemCount > 10 }
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        // Newest first: the spend is row 0 and shows a minus sign.
        assertEquals(listOf("兑换法律常识手册", "-12"), listOf(row(0, R.id.tvTitle), row(0, R.id.tvNum)))
        // Income shows a plus sign.
        assertEquals("+1", row(1, R.id.tvNum))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling to the end loads the remaining rows; End means the backend reported there is
        // nothing more.
        until { rows<Any>(list).size == 12 && (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // A second scroll to the end shows the no-more footer.
        until { d.screen().contains("没有更多数据") }
        // The oldest record, today's sign-in, is the last row.
        assertEquals(listOf("每日签到", "+5"), listOf(row(11, R.id.tvTitle), row(11, R.id.tvNum)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn pixels, and a phone's density for a code of 72dp
    @Config(qualifiers = "xxhdpi")
    fun theInvitePageSharesItsLinkAndMakesAPosterWithItsQrCodeSavedToTheAlbum() {
        val user = signIn()
        open(TaskCenterActivity::class.java)
        d.tap("@imageView")
        on(H5WebViewActivity::class.java)
        val h5 = server.baseUrl() + "/h5/"
        // The page URL carries the user's id, code and token as query parameters.
        assertTrue(d.screen(), d.screen().contains("web: ${h5}invite?userId=${user.id}&code=${user.code}&token=${user.token}"))
        // Calls the app's JavaScript bridge method appShare, as the page would.
        d.js("appShare")
        // Waits until the share dialog is shown as the fragment tagged AppShareDialog.
        until { d.dialog() != null && (d.current() as FragmentActivity).supportFragmentManager.findFragmentByTag("AppShareDialog") is AppShareDialog }
        // The shared link carries id and code but no token, unlike the page URL.
        val link = "${h5}inviteShare?userId=${user.id}&code=${user.code}"
        d.tap("复制链接")
        assertEquals("复制成功，快去发给好友吧！", toast())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        d.tap("微信好友")
        // No WeChat client is installed under Robolectric, so sharing to friends only toasts.
        until { toast() == "您还未安装微信客户端" }
        d.tap("生成海报")
        on(CreatePosterActivity::class.java)
        val poster = d.current() as CreatePosterActivity
        // The QR code is set on the view after the screen opens; waits until it holds a bitmap.
        until { poster.binding.ivQrcode.drawable is BitmapDrawable }
        assertEquals(listOf("邀好友，赚金币！", "扫码下载，一起学法懂法"), listOf(poster.binding.tvTitle.text.toString(), poster.binding.tvDesc.text.toString()))
        // The QR code on the poster decodes to the same link that was copied.
        assertEquals(link, decode((poster.binding.ivQrcode.drawable as BitmapDrawable).bitmap))
        // No media provider runs here: the test takes the place of the album entry that the insert hands out
        val album = ByteArrayOutputStream()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // With this registered, an output stream opened for that URI writes into album.
        shadowOf(resolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        d.tap("@llSave")
        until { toast() == "保存成功" }
        val saved = BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size())
        // The saved image is as wide as the poster view, and its QR code still decodes to the
        // link.
        assertEquals(poster.binding.clPoster.width, saved.width)
        assertEquals(link, decode(saved))
    }
}
