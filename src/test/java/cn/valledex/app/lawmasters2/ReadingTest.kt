/*
 * Walks the reading side of the app, from knowledge lists and article pages to likes, collects,
 * follows, lawyer pages, courses, stories and web pages, through the Driver against the test
 * server. Each test checks both what the screens show and what server.state() records. The helpers
 * search the whole nested fragment tree for a fragment, reach its list's BaseQuickAdapter and
 * data, and fetch a data row's view by skipping header rows and scrolling the row into place
 * first. Most list checks compare the adapter's data with server records sorted newest first.
 * Actions that show a loading popup go through tapWait so the popup is gone before the next check.
 */
package cn.valledex.app.lawmasters2

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.valledex.app.lawmasters2.model.FollowItem
import cn.valledex.app.lawmasters2.model.LawCourse
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawStory
import cn.valledex.app.lawmasters2.ui.activity.*
import cn.valledex.app.lawmasters2.ui.fragment.FollowFragment
import cn.valledex.app.lawmasters2.ui.fragment.RecommendLawFragment
import cn.valledex.app.lawmasters2.wxapi.WXEntryActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melmezo.core.adapter.TabLayoutPagerAdapter
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.dp2Px
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import host.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

class ReadingTest : AppTest() {

    /** Lets the app settle and closes the dialogs the main screen shows on its own (update offer, daily story). */
    private fun clear(d: Driver): Driver {
        // Settling first lets dialogs the main screen posts appear before they are counted.
        d.settle()
        // Dismisses one dialog at a time until dialog() returns null, which breaks the loop; so
        // any number of stacked dialogs is cleared.
        while (true) d.dialog()?.dismiss() ?: break
        d.settle()
        return d
    }

    private fun main() = clear(open(MainActivity::class.java))

    /** Taps and waits out the loading popup that closes half a second after the answer. */
    private fun tapWait(d: Driver, target: String) {
        d.tap(target)
        // One second covers the half-second close delay after the server's answer.
        d.waitFor(1.0)
    }

    /**
     * Depth first: each fragment comes before the fragments of its own child manager, so nested
     * list fragments are found too.
     */
    private fun frags(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }

    private inline fun <reified F : Fragment> frag(d: Driver): F =
        frags((d.current() as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

    private fun rv(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.recyclerView)

    private fun adapter(f: Fragment) = rv(f).adapter as BaseQuickAdapter<*, *>

    @Suppress("UNCHECKED_CAST")
    private fun <T> data(f: Fragment) = adapter(f).data as List<T>

    /** The view of data row i (after the list's headers), scrolled into place. */
    private fun row(d: Driver, f: Fragment, i: Int): View {
        // Header rows come before data in the adapter, so with one header, data row 0 is at
        // position 1.
        val pos = i + adapter(f).headerLayoutCount
        // Scrolling and settling make sure a holder exists for the position; a row that was never
        // laid out would fail the !! below.
        rv(f).scrollToPosition(pos)
        d.settle()
        return rv(f).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun click(d: Driver, view: View) {
        // Clicks the given view directly instead of finding a target by text or id the way
        // Driver.tap does.
        view.performClick()
        d.settle()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun text(d: Driver, id: Int) = text(d.current().window.decorView, id)

    /**
     * Checks only the view's own visibility, not whether its parents are visible.
     */
    private fun visible(v: View, id: Int) = v.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The resource id the image's drawable was created from, as recorded by Robolectric.
     */
    private fun icon(d: Driver, id: Int) = shadowOf(d.current().findViewById<ImageView>(id).drawable).createdFromResId

    private fun <A> on(d: Driver, cls: Class<A>): A {
        // Compares exact classes, so a subclass or an empty screen fails here.
        assertEquals(cls, d.current()?.javaClass)
        return cls.cast(d.current())
    }

    /**
     * The HTML the article page handed to loadDataWithBaseURL, not a loaded address.
     */
    private fun page(d: Driver): String = shadowOf(d.current().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data

    private fun toast(): String = ShadowToast.getTextOfLatestToast().toString()

    private fun titles(kind: String, keep: (Map<String, Any>) -> Boolean = { true }) =
        server.state().list(kind).filter(keep).sortedByDescending { it["createTime"] as String }.map { it["title"] }

    /**
     * Only the id is set on the article; news true opens it as platform news, false as a lawyer's
     * article.
     */
    private fun article(id: Long, news: Boolean) = open(NewsDetailActivity::class.java) {
        putExtra("data", LawKnowledge(id = id))
        putExtra("news", news)
    }

    @Test
    fun knowledgeTabListsLawyerArticlesAndLawyersAndLinksToEncyclopediaAskAndCourses() {
        val d = main()
        d.tap("@llLawKnowledge")
        val rec = frag<RecommendLawFragment>(d)
        // The recommended list shows the lawyers' articles, newest first.
        assertEquals(titles("lawyerNews"), data<LawKnowledge>(rec).map { it.title })
        d.tap("场景法律问题")
        on(d, LawKnowledgeListActivity::class.java)
        d.back()
        d.tap("免费公开课")
        on(d, LawCourseActivity::class.java)
        d.back()
        // Signed out, this link stops at the login gate instead of opening its page.
        d.tap("全国顶尖律师")
        on(d, LoginActivity::class.java)
        d.back()
        val first = row(d, rec, 0)
        assertEquals("张律师", text(first, R.id.tvName))
        assertFalse(visible(first, R.id.ivVip))
        // The author area of a row opens that lawyer's page, carrying the author's id as a long.
        click(d, first.findViewById(R.id.infoView))
        assertEquals(503L, on(d, UserDetailActivity::class.java).intent.getLongExtra("id", 0))
        d.back()
        click(d, row(d, rec, 0))
        // An article from the lawyer list opens as a lawyer's article and shows its author's name.
        assertFalse(on(d, NewsDetailActivity::class.java).intent.getBooleanExtra("news", true))
        assertEquals("张律师", text(d, R.id.tvName))
        d.back()
        d.tap("@llFollow")
        val follow = frag<FollowFragment>(d)
        // The follow tab lists three lawyers, and the first one shows the not-yet-followed label.
        assertEquals(listOf("王律师", "李律师", "张律师"), data<FollowItem>(follow).map { it.name })
        // isAddV arrives from the backend's JSON: only the certified lawyers show the V
        assertEquals(listOf(true, true, false), (0..2).map { visible(row(d, follow, it), R.id.ivVip) })
        assertEquals("关注", text(row(d, follow, 0), R.id.tvFollow))
    }

    @Test
    fun encyclopediaOpensOnTheGivenCategoryAndEachTabListsItsArticles() {
        // The category id arrives as a string and selects the tab with the same index.
        val d = open(LawKnowledgeListActivity::class.java) { putExtra("id", "2") }
        val pager = d.current().findViewById<ViewPager>(R.id.viewPager)
        val pages = pager.adapter as TabLayoutPagerAdapter
        assertEquals(2, pager.currentItem)
        // One tab for all articles comes first, then one per category.
        assertEquals(listOf("精选推荐", "婚姻家庭", "劳动用工", "消费维权", "借贷纠纷"), (0 until pages.count).map { pages.getPageTitle(it) })
        // Category ids in the server records are longs, hence the 2L comparison.
        assertEquals(titles("news") { it["categoryId"] == 2L }, data<LawKnowledge>(pages.getItem(2)).map { it.title })
        pager.currentItem = 0
        // Settling lets the first tab's fragment load its data before it is read.
        d.settle()
        val all = pages.getItem(0)
        assertEquals(titles("news"), data<LawKnowledge>(all).map { it.title })
        click(d, row(d, all, 1))
        val detail = on(d, NewsDetailActivity::class.java)
        assertTrue(detail.intent.getBooleanExtra("news", false))
        // The detail screen receives the whole article, parcelled, under the data key.
        assertEquals(titles("news")[1], detail.intent.getParcelableExtra<LawKnowledge>("data")!!.title)
        d.back()
        // Opens a single-category list titled by its first argument and filtered by the category
        // id.
        NewsListActivity.start(d.current(), "借贷纠纷", "4")
        d.settle()
        assertEquals("借贷纠纷", text(d, R.id.tvTitle))
        val one = frag<LawKnowledgeListActivity.LawKnowledgeListFragment>(d)
        assertEquals(titles("news") { it["categoryId"] == 4L }, data<LawKnowledge>(one).map { it.title })
    }

    @Test
    fun articleShowsItsPageCountsTheReadAndRefreshes() {
        val d = open(LawKnowledgeListActivity::class.java)
        val all = (d.current().findViewById<ViewPager>(R.id.viewPager).adapter as TabLayoutPagerAdapter).getItem(0)
        val item = data<LawKnowledge>(all)[0]
        // Counts taken from the list before the article is opened.
        val (reads, likes) = item.readNumber to item.likeNumber
        click(d, row(d, all, 0))
        on(d, NewsDetailActivity::class.java)
        val html = page(d)
        assertTrue(html, html.contains(item.title!!) && html.contains("发布于 2022年07月23日") && html.contains("资源来自"))
        assertTrue(html.contains(server.state().list("news").first { it["id"] == item.id }["content"] as String))
        // One open of the article records one read for it on the server.
        assertEquals(1L, server.state().reads["1:${item.id}"])
        // Platform news shows no author block.
        assertFalse(visible(d.current().window.decorView, R.id.clUser))
        assertEquals("$likes", text(d, R.id.tvLikeNum))
        // someone else likes it meanwhile: pulling to refresh shows the new count
        synchronized(server.state()) { server.state().likes["999:1:${item.id}"] = 0L }
        // A zero delay starts the refresh at once; two seconds are left for it to finish.
        d.current().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh(0)
        d.waitFor(2.0)
        assertEquals("${likes + 1}", text(d, R.id.tvLikeNum))
        d.back()
        // Back on the list, the row shows the read just counted.
        assertEquals("${reads + 1}", text(row(d, all, 0), R.id.tvViewNum))
    }

    @Test
    fun likeTogglesOnTheArticleAndItsListAndShowsInMyLikes() {
        val user = signIn()
        val d = main()
        d.tap("@llLawKnowledge")
        // signed in, the ask link passes its gate
        d.tap("全国顶尖律师")
        on(d, LawAskActivity::class.java)
        d.back()
        // Returning to the main screen can bring its dialogs back, so they are cleared again.
        clear(d)
        val rec = frag<RecommendLawFragment>(d)
        val item = data<LawKnowledge>(rec)[0]
        val likes = item.likeNumber
        click(d, row(d, rec, 0))
        tapWait(d, "@llLike")
        assertEquals("已点赞", toast())
        assertEquals("${likes + 1}", text(d, R.id.tvLikeNum))
        // A lawyer article's like is stored under user id, kind 2 and article id.
        assertTrue(server.state().likes.containsKey("${user.id}:2:${item.id}"))
        d.back()
        clear(d)
        // The list row picks up the new count after returning.
        assertEquals("${likes + 1}", text(row(d, rec, 0), R.id.tvLikeNum))
        d.tap("@llMine")
        d.tap("我的点赞")
        val mine = frag<MineLikeActivity.MineLikeListFragment>(d)
        assertEquals(listOf(item.id), data<LawKnowledge>(mine).map { it.id })
        // a lawyer's article shows its author
        assertTrue(visible(row(d, mine, 0), R.id.tvName))
        click(d, row(d, mine, 0))
        assertFalse(on(d, NewsDetailActivity::class.java).intent.getBooleanExtra("news", true))
        // isLove arrives from the backend's JSON
        assertEquals(R.mipmap.ic_liked, icon(d, R.id.ivLike))
        tapWait(d, "@llLike")
        assertEquals("已取消", toast())
        assertEquals("$likes", text(d, R.id.tvLikeNum))
        d.back()
        // Back on my likes, the unliked article is gone and the empty-state text shows.
        assertTrue(data<LawKnowledge>(mine).isEmpty())
        assertEquals("暂无数据", text(d, R.id.tvContent))
        assertTrue(server.state().likes.isEmpty())
    }

    /**
     * The first row bound to an article whose image size is still unknown and then, before that size
     * arrives, to a measured one, as a recycled row is: the late size is kept for its article only.
     */
    private fun lateImageSizeLeavesTheRecycledRow(d: Driver, f: Fragment) {
        // an image no load has fetched yet, so its size comes late
        val items = data<LawKnowledge>(f) as MutableList<LawKnowledge>
        // A copy with an image address no earlier load has used and a height of 0, so its size is
        // unknown until the image loads.
        val late = items[0].copy(newsImage = server.baseUrl() + "/img/late-${f.javaClass.simpleName}.png", thumb_big_height = 0)
        items[0] = late
        // Sets a 200 by 100 size on the second data item, so its row height can be computed at
        // once.
        val measured = items[1].apply { thumb_big_width = 200; thumb_big_height = 100 }
        val holder = rv(f).findViewHolderForAdapterPosition(adapter(f).headerLayoutCount)!!
        @Suppress("UNCHECKED_CAST")
        val list = rv(f).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binding one holder to the late item and then to the measured one copies what happens
        // when a row is recycled before its image finishes loading.
        list.bindViewHolder(holder, adapter(f).headerLayoutCount)
        list.bindViewHolder(holder, adapter(f).headerLayoutCount + 1)
        d.waitFor(1.0)
        // Once the image loads, its height is written back to the late article.
        assertEquals(96, late.thumb_big_height)
        // The holder still shows the measured article, not the late one.
        assertEquals(measured.title, text(holder.itemView, R.id.tvTitle))
        // The image height scales the 220 dp width by the height over width: if dp2Px(220) is 440,
        // then 100 × 440 / 200 = 220.
        assertEquals(100 * dp2Px(220) / 200, holder.itemView.findViewById<View>(R.id.imageView).layoutParams.height)
    }

    @Test
    fun aLateImageSizeLeavesARecycledRowInEveryArticleList() {
        signIn()
        for (id in listOf(101L, 102L)) {
            // Liking and collecting two articles through the API gives my likes and my collects
            // two rows each, which the helper needs.
            request(Api.likeNews(id)).compose(RxUtils.rxTranslateMsg()).blockingFirst()
            request(Api.collectNews(id)).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        }
        val d = main()
        d.tap("@llLawKnowledge")
        lateImageSizeLeavesTheRecycledRow(d, frag<RecommendLawFragment>(d))
        d.tap("@llMine")
        d.tap("我的点赞")
        lateImageSizeLeavesTheRecycledRow(d, frag<MineLikeActivity.MineLikeListFragment>(d))
        d.back()
        d.tap("我的收藏")
        lateImageSizeLeavesTheRecycledRow(d, frag<MineCollectActivity.MineCollectListFragment>(d))
        // The account is switched to a lawyer's, whose profile lists their own articles.
        d.close()
        // a lawyer's own articles on the profile page
        signIn("13900000501")
        val l = open(MineDetailInfoActivity::class.java)
        l.settle()
        // The tab label carries that lawyer's article count.
        l.tap("已发布·4")
        lateImageSizeLeavesTheRecycledRow(l, frag<MineDetailInfoActivity.UserNewsListFragment>(l))
    }

    @Test
    fun collectTogglesAndShowsInMyCollects() {
        val user = signIn()
        val d = main()
        d.tap("@llLawKnowledge")
        // Platform news is opened from the encyclopedia, so its collect is stored under kind 1.
        d.tap("场景法律问题")
        val all = (d.current().findViewById<ViewPager>(R.id.viewPager).adapter as TabLayoutPagerAdapter).getItem(0)
        val item = data<LawKnowledge>(all)[0]
        click(d, row(d, all, 0))
        tapWait(d, "@llCollect")
        assertEquals("已收藏", toast())
        assertEquals("${item.collectNumber + 1}", text(d, R.id.tvCollectNum))
        assertTrue(server.state().collects.containsKey("${user.id}:1:${item.id}"))
        d.back()
        // Two backs leave the article and the encyclopedia and return to the main screen.
        d.back()
        clear(d)
        d.tap("@llMine")
        d.tap("我的收藏")
        val mine = frag<MineCollectActivity.MineCollectListFragment>(d)
        assertEquals(listOf(item.id), data<LawKnowledge>(mine).map { it.id })
        // platform news shows no author
        assertFalse(visible(row(d, mine, 0), R.id.tvName))
        click(d, row(d, mine, 0))
        assertTrue(on(d, NewsDetailActivity::class.java).intent.getBooleanExtra("news", false))
        assertEquals(R.mipmap.ic_collected, icon(d, R.id.ivCollect))
        tapWait(d, "@llCollect")
        assertEquals("已取消", toast())
        // Collecting again before leaving, so the list, reloaded on return, keeps the article.
        tapWait(d, "@llCollect")
        d.back()
        // collected again: the list reloads and keeps it
        assertEquals(listOf(item.id), data<LawKnowledge>(mine).map { it.id })
        click(d, row(d, mine, 0))
        tapWait(d, "@llCollect")
        d.back()
        assertTrue(data<LawKnowledge>(mine).isEmpty())
        // After a final uncollect the list is empty and the server holds no collects.
        assertTrue(server.state().collects.isEmpty())
    }

    @Test
    fun followFromArticleAndLawyerPageShowsInMyFollowsAndUnfollowRemovesIt() {
        val user = signIn()
        val d = main()
        d.tap("@llLawKnowledge")
        click(d, row(d, frag<RecommendLawFragment>(d), 0))
        tapWait(d, "@tvFollow")
        assertEquals("已关注", text(d, R.id.tvFollow))
        // Following from the article stores one key for the user and that article's lawyer.
        assertEquals(setOf("${user.id}:3"), server.state().follows.keys)
        // The author block on the article opens the lawyer's page.
        d.tap("@clUser")
        // isAttention arrives from the backend's JSON
        assertEquals("已关注", text(on(d, UserDetailActivity::class.java).window.decorView, R.id.tvFollow))
        d.tap("已关注")
        // Unfollowing asks for confirmation; the follow record goes only after it is confirmed.
        tapWait(d, "确定")
        assertEquals("关注ta", text(d, R.id.tvFollow))
        assertTrue(server.state().follows.isEmpty())
        d.back()
        // Back on the article, the follow button shows the unfollowed label again.
        assertEquals("关注", text(on(d, NewsDetailActivity::class.java).window.decorView, R.id.tvFollow))
        d.back()
        clear(d)
        d.tap("@llFollow")
        val follow = frag<FollowFragment>(d)
        // Following straight from the follow tab's button needs no confirmation; the wait covers
        // the server reply.
        click(d, row(d, follow, 2).findViewById(R.id.tvFollow))
        d.waitFor(1.0)
        assertEquals("已关注", text(row(d, follow, 2), R.id.tvFollow))
        d.tap("@llMine")
        d.tap("我的关注")
        val mine = frag<MineFollowActivity.MineFollowListFragment>(d)
        // My follows lists only the lawyer just followed.
        assertEquals(listOf("张律师"), data<FollowItem>(mine).map { it.name })
        assertEquals("已关注", text(row(d, mine, 0), R.id.tvFollow))
        click(d, row(d, mine, 0).findViewById(R.id.tvFollow))
        // Unfollowing from my follows also asks for confirmation, then empties the list.
        tapWait(d, "确定")
        assertTrue(data<FollowItem>(mine).isEmpty())
        assertEquals("暂无数据", text(d, R.id.tvContent))
        assertTrue(server.state().follows.isEmpty())
    }

    @Test
    fun lawyersPageShowsProfileAndListsTheirArticles() {
        val d = main()
        d.tap("@llLawKnowledge")
        d.tap("@llFollow")
        // Signed out; the first followed lawyer is the one with lawyer id 1.
        click(d, row(d, frag<FollowFragment>(d), 0))
        on(d, UserDetailActivity::class.java)
        val list = frag<UserDetailActivity.UserNewsListFragment>(d)
        val own = server.state().list("lawyerNews").filter { it["lawyerId"] == 1L }
        assertEquals(titles("lawyerNews") { it["lawyerId"] == 1L }, data<LawKnowledge>(list).map { it.title })
        // The profile sits in the list's header, not in a data row.
        val header = adapter(list).headerLayout!!
        assertEquals("王律师", text(header, R.id.tvName))
        assertEquals("执业8年 北京", text(header, R.id.tvDesc))
        assertEquals("动态·${own.size}", text(header, R.id.tvNewsNum))
        // The header's total is the sum of likes and collects across the lawyer's own articles.
        assertEquals("${own.sumOf { it["likeNumber"] as Long + it["collectNumber"] as Long }} 获赞与收藏", text(header, R.id.tvLikeNum))
        d.tap("关注ta")
        // Signed out, the follow button leads to login and its label stays the same.
        on(d, LoginActivity::class.java)
        d.back()
        assertEquals("关注ta", text(header, R.id.tvFollow))
        click(d, row(d, list, 0))
        assertFalse(on(d, NewsDetailActivity::class.java).intent.getBooleanExtra("news", true))
        assertEquals("王律师", text(d, R.id.tvName))
    }

    @Test
    fun shareNeedsWeChatAndWeChatsOkReportsTheShare() {
        signIn()
        val d = article(211, false)
        // Without WeChat installed, sharing shows a toast instead of opening WeChat.
        tapWait(d, "@llShare")
        assertEquals("您还未安装微信客户端", toast())
        // WeChat answers through WXEntryActivity with the SDK's response
        fun answer(code: Int) {
            d.current().startActivity(Intent(d.current(), WXEntryActivity::class.java))
            d.settle()
            // The response carries the web page share transaction, so it is handled as an article
            // share.
            on(d, WXEntryActivity::class.java).onResp(SendMessageToWX.Resp().apply { errCode = code; transaction = "webpage" })
            d.settle()
            on(d, NewsDetailActivity::class.java)
        }
        answer(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("取消分享", toast())
        answer(BaseResp.ErrCode.ERR_COMM)
        assertEquals("分享失败", toast())
        // Neither a cancel nor a failure records a share.
        assertTrue(server.state().shares.isEmpty())
        answer(BaseResp.ErrCode.ERR_OK)
        // A successful share is recorded as type 2, with the article id stored as a string.
        assertEquals(listOf(2 to "211"), server.state().shares.map { it["type"] to it["shareId"] })
    }

    @Test
    fun reportOpensFeedbackBehindTheLoginGate() {
        val d = article(101, true)
        // The more menu is gated: signed out, it opens login.
        d.tap("@llMore")
        on(d, LoginActivity::class.java)
        d.back()
        signIn()
        d.tap("@llMore")
        d.tap("投诉反馈")
        on(d, FeedbackActivity::class.java)
    }

    @Test
    fun missingArticleShowsErrorAndRetryLoadsItAndActionsNeedLoginAndOwnLawyerCannotBeFollowed() {
        val news = server.state().list("news")
        val gone = news.first { it["id"] == 105L }
        // Removing the article under the lock makes the server answer that it does not exist.
        synchronized(server.state()) { news.remove(gone) }
        val d = article(105, true)
        assertEquals("加载失败：文章不存在", toast())
        // The error shows both as a toast and on the page's error view.
        assertEquals("加载失败：文章不存在", text(d, R.id.tvErrorMsg))
        synchronized(server.state()) { news.add(gone) }
        // With the article restored, retrying loads its page.
        d.tap("@llRetry")
        assertTrue(page(d).contains(gone["title"] as String))
        d.tap("@llLike")
        on(d, LoginActivity::class.java)
        d.back()
        d.tap("@llCollect")
        on(d, LoginActivity::class.java)
        // Signed out, like and collect both stop at login and record nothing.
        assertTrue(server.state().likes.isEmpty() && server.state().collects.isEmpty())
        // a lawyer cannot follow himself: the button stays as it was
        signIn("13900000503")
        // The old screen is closed so the article is reopened as the signed-in lawyer.
        d.close()
        val own = article(211, false)
        tapWait(own, "@tvFollow")
        assertEquals("关注失败：不能关注自己", toast())
        // The server refuses a self-follow, and the button keeps its unfollowed label.
        assertEquals("关注", text(own, R.id.tvFollow))
    }

    @Test
    fun coursesLoadPageTwoAndPlayWithTitleAndBack() {
        val d = main()
        d.tap("@llLawKnowledge")
        d.tap("免费公开课")
        val f = frag<LawCourseActivity.LawCourseListFragment>(d)
        val courses = server.state().list("courses")
        // The first page holds ten courses.
        assertEquals(10, data<LawCourse>(f).size)
        // The posters' frame, crop and placeholder stay with the posters: the screen's next image gets none
        val next = Glide.with(d.current()).load(server.baseUrl() + "/img/next.png")
        // A fresh request on the same screen has no placeholder or transformation, so the poster
        // options were set per request, not as defaults.
        assertEquals(0, next.placeholderId)
        assertFalse(next.isTransformationSet)
        // Scrolling to the last row loads the second page, after which the list holds every
        // course.
        rv(f).scrollToPosition(adapter(f).itemCount - 1)
        d.settle()
        assertEquals(courses.map { it["title"] }, data<LawCourse>(f).map { it.title })
        // Data row 10 is the first course of the second page.
        click(d, row(d, f, 10))
        val player = on(d, VideoPlayerActivity::class.java)
        assertEquals(courses[10]["title"], player.intent.getStringExtra("title"))
        assertTrue(d.screen().contains(courses[10]["title"] as String))
        // The player's back control returns to the course list.
        d.tap("返回")
        on(d, LawCourseActivity::class.java)
    }

    @Test
    fun storiesListOneADayFromToday() {
        signIn()
        val d = main()
        d.tap("@ivLawStoryBg")
        val f = frag<LawStoryListActivity.LawStoryListFragment>(d)
        val today = LocalDate.now()
        // Ten stories, one per day, from today back nine days, each at midnight.
        assertEquals((0L..9L).map { "${today.minusDays(it)} 00:00:00" }, data<LawStory>(f).map { it.exhibitTime })
        // The label reads day, a space, the year, then the two-digit month: day 5 of month 3 gives
        // "5 ", then the year, then "年03月".
        assertEquals("${today.dayOfMonth} ${today.year}年%02d月".format(today.monthValue), text(row(d, f, 0), R.id.tvTime))
    }

    @Test
    fun webPagesLoadTheirAddressWithTheBridgeAndBackCloses() {
        // The privacy type sets the title and the page's address.
        val d = open(WebViewActivity::class.java) { putExtra("type", WebViewActivity.PRIVACY) }
        assertEquals("隐私政策", text(d, R.id.tvTitle))
        val web = d.views().filterIsInstance<WebView>().single()
        assertEquals(server.baseUrl() + "/h5/privacy", shadowOf(web).lastLoadedUrl)
        // The page is given a JavaScript bridge named android.
        assertNotNull(shadowOf(web).getJavascriptInterface("android"))
        d.tap("@ivBack")
        // Back finishes the page, and no activity is left.
        assertNull(d.current())
        // The H5 screen loads the address passed in its extra as given.
        val h5 = open(H5WebViewActivity::class.java) { putExtra("url", server.baseUrl() + "/h5/activityRule") }
        assertEquals(server.baseUrl() + "/h5/activityRule", shadowOf(h5.views().filterIsInstance<WebView>().single()).lastLoadedUrl)
        h5.tap("@ivBack")
        assertNull(h5.current())
        // the lawyer screen, as the code has it, only goes back
        val lawyer = open(LawyerDetailActivity::class.java)
        lawyer.tap("@ivBack")
        assertNull(lawyer.current())
    }
}
