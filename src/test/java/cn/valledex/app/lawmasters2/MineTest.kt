/*
 * Drives the Mine tab and the screens it opens (profile page, profile editing, avatar crop,
 * feedback, about) against the test server, checking both what each screen shows and what the
 * server stored. mine() first stores an ignored update version and, when signed in, completes
 * today's sign-in through the API, so no dialog covers the tab; it then returns the fragment's
 * data binding so views can be read directly. Asynchronous results are awaited with until(), which
 * polls a condition on driver time. Photo picks are fed from generated image files through
 * EasyPhotos.pickFiles, and texts() gathers visible labels by view id.
 */
package cn.valledex.app.lawmasters2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.databinding.FragmentMineBinding
import cn.valledex.app.lawmasters2.ui.activity.AboutActivity
import cn.valledex.app.lawmasters2.ui.activity.EditUserInfoActivity
import cn.valledex.app.lawmasters2.ui.activity.FeedbackActivity
import cn.valledex.app.lawmasters2.ui.activity.LoginActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.activity.MineAskActivity
import cn.valledex.app.lawmasters2.ui.activity.MineAwardActivity
import cn.valledex.app.lawmasters2.ui.activity.MineCollectActivity
import cn.valledex.app.lawmasters2.ui.activity.MineDetailInfoActivity
import cn.valledex.app.lawmasters2.ui.activity.MineFollowActivity
import cn.valledex.app.lawmasters2.ui.activity.MineLikeActivity
import cn.valledex.app.lawmasters2.ui.activity.MineOrderActivity
import cn.valledex.app.lawmasters2.ui.activity.NewsDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.NoticeCenterActivity
import cn.valledex.app.lawmasters2.ui.activity.SettingActivity
import cn.valledex.app.lawmasters2.ui.activity.UserInfoActivity
import cn.valledex.app.lawmasters2.ui.dialog.InputTextDialog
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.ui.fragment.MineFragment
import cn.valledex.app.lawmasters2.update.AppUpdateDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.huantansheng.easyphotos.EasyPhotos
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.UserDataManager
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A 400dp by 1600dp screen keeps more of each list laid out at once, so more rows can be found by
 * text.
 */
@Config(qualifiers = "w400dp-h1600dp")
class MineTest : AppTest() {
    /**
     * The driver exists only after a screen is opened; reading it earlier throws.
     */
    private val d get() = driver!!
    /**
     * Returns null when no toast has been shown yet, which the save-without-edits test relies on.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * The screen dump is the failure message; passing null expects that no activity is left open.
     */
    private fun on(cls: Class<*>?) = assertEquals(d.screen(), cls, d.current()?.javaClass)
    private fun user(phone: String = "13800000001") = server.state().userByPhone(phone)!!

    private fun until(what: () -> Boolean) {
        // Waits at most 60 rounds of 0.2 s, 12 s of driver time, and returns as soon as the check
        // passes.
        repeat(60) { if (what()) return; d.waitFor(0.2) }
        throw AssertionError("timed out\n" + d.screen())
    }

    /**
     * An invisible view hides its whole subtree, so texts under a GONE parent are never collected.
     */
    private fun texts(root: View, id: Int): List<String> = if (root.visibility != View.VISIBLE) listOf()
    else if (root.id == id && root is TextView) listOf(root.text.toString())
    else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
    else listOf()

    private fun image(w: Int = 40, h: Int = 30, file: File = File.createTempFile("img", ".png").also { it.deleteOnExit() }) =
        file.also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), if (it.name.endsWith("png")) "png" else "jpg", it) }

    /** The Mine tab, with the offered update declined and (signed in) today's sign-in done, so no dialog covers it. */
    private fun mine(): FragmentMineBinding {
        // Marks the offered version as ignored so the update dialog stays closed on the main
        // screen.
        SPStaticUtils.put("ignore_update_version", 22080101)
        // blockingFirst waits for the reply, so the sign-in is done before the tab opens and its
        // story dialog does not appear.
        if (UserDataManager.getInstance().isLogin()) request(Api.signInToday()).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        open(MainActivity::class.java).tap("@llMine")
        val fragment = (d.current() as FragmentActivity).supportFragmentManager.fragments.first { it is MineFragment }
        // getBinding returns null for a view not inflated through data binding, and the !! then
        // fails the test.
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /**
     * Each tab's label lives in its custom TextView, which includes the counts shown after the
     * dot.
     */
    private fun tabs(a: MineDetailInfoActivity) =
        (0 until a.headBinding.tabLayout.tabCount).map { (a.headBinding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() }

    @Test
    fun mineTabShowsTheUserAndOpensEachOfItsScreens() {
        signIn()
        val b = mine()
        // The coin balance arrives after a server reply, so it is polled rather than read at once.
        until { b.tvCoinNum.text.toString() == "5" }
        assertEquals("用户0001", b.tvName.text.toString())
        assertEquals("查看个人主页", b.tvDesc.text.toString())
        assertEquals("8", b.tvMsgCount.text.toString())
        // The unpaid-order block stays hidden for a user with no unpaid orders.
        assertFalse(b.clUnPayOrder.isShown)
        mapOf("@llInfo" to MineDetailInfoActivity::class.java, "@flMsg" to NoticeCenterActivity::class.java,
            "我的关注" to MineFollowActivity::class.java, "我的收藏" to MineCollectActivity::class.java,
            "我的点赞" to MineLikeActivity::class.java, "我的订单" to MineOrderActivity::class.java,
            "我的咨询" to MineAskActivity::class.java, "我的奖品" to MineAwardActivity::class.java,
            "投诉反馈" to FeedbackActivity::class.java, "设置" to SettingActivity::class.java).forEach { (target, cls) ->
            d.tap(target)
            on(cls)
            d.back()
            // Each entry must return to the main screen before the next one is tapped.
            on(MainActivity::class.java)
        }
        // WeChat is not installed: customer service offers the service line, which only fills in the dialer.
        d.tap("联系客服")
        val dialog = d.dialog() as MsgHintDialog
        assertEquals("400 000 0000", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("未安装微信或微信版本过低，可拨打客服电话", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        d.tap("取消")
        // Cancelling the dialog must launch no dial intent.
        assertFalse(d.log.contains("DIAL"))
        d.tap("联系客服")
        d.tap("拨打电话")
        assertTrue(d.log.contains("act=android.intent.action.DIAL"))
        on(MainActivity::class.java)
        d.tap("@llCoinDetail")
        // Today's sign-in was done in mine(), so the coin detail screen shows it as selected.
        assertTrue(d.current().findViewById<View>(R.id.llSignIn).isSelected)
    }

    @Test
    fun loggedOutTabGatesItsEntriesAndTheFirstSignInShowsItsCoins() {
        val b = mine()
        assertEquals("点击登录", b.tvName.text.toString())
        assertEquals("0", b.tvCoinNum.text.toString())
        // Signed out, both the unread badge and the unpaid-order block are hidden.
        assertFalse(b.tvMsgCount.isShown || b.clUnPayOrder.isShown)
        for (entry in listOf("我的订单", "我的关注", "投诉反馈", "@flMsg")) {
            d.tap(entry)
            on(LoginActivity::class.java)
            d.back()
        }
        d.tap("联系客服")
        assertTrue(d.dialog() is MsgHintDialog)
        d.back()
        d.tap("点击登录")
        d.type("@etPhone", "13800000001")
        d.tap("获取验证码")
        // The server hands out the code it issued for this phone.
        d.type("@etCode", server.state().smsCode("13800000001"))
        d.tap("@ivSelect")
        d.tap("登录")
        // Back on the tab, today's sign-in runs and its story shows; the balance under it takes the new coins.
        until { d.current() is MainActivity && d.screen().contains("签到成功获得 5 金币") }
        d.back()
        until { b.tvCoinNum.text.toString() == "5" }
        assertEquals("用户0001", b.tvName.text.toString())
        assertEquals("8", b.tvMsgCount.text.toString())
    }

    @Test
    fun userBlockAndBadgeAreReloadedOnResume() {
        val id = signIn().id
        val b = mine()
        until { b.tvMsgCount.text.toString() == "8" }
        d.tap("设置")
        // Both changes are made while Settings covers the tab, so the tab sees them only when it
        // resumes.
        synchronized(server.state()) {
            user().name = "改过的名字"
            // Marking every notice read leaves no unread notices, which hides the badge.
            server.state().list("notices").forEach { server.state().noticeReads.add("$id:${it["id"]}") }
        }
        d.back()
        until { b.tvName.text.toString() == "改过的名字" && !b.tvMsgCount.isShown }
        // The reload also writes the new name into the locally stored user.
        assertEquals("改过的名字", UserDataManager.getInstance().userInfo.name)
        synchronized(server.state()) {
            // 100 new unread notices push the badge past 99.
            repeat(100) { server.state().list("notices").add(hashMapOf("id" to 9000 + it, "kind" to 1, "title" to "通知$it",
                "content" to "", "createTime" to "2022-08-01 12:00:00")) }
        }
        d.tap("设置")
        d.back()
        until { b.tvMsgCount.text.toString() == "99+" }
    }

    @Test
    fun editedNicknameAndSexAreSavedAndRedrawn() {
        signIn()
        val b = mine()
        d.tap("@llInfo")
        d.tap("编辑资料")
        on(EditUserInfoActivity::class.java)
        assertEquals("用户0001", d.current().findViewById<TextView>(R.id.tvNickname).text.toString())
        d.tap("@llNickname")
        d.type("@etContent", "张三丰")
        d.tap("保存")
        d.tap("@llSex")
        d.tap("男")
        assertEquals("男", d.current().findViewById<TextView>(R.id.tvGander).text.toString())
        d.tap("@tvSave")
        until { d.current() is MineDetailInfoActivity }
        assertEquals("保存成功", toast())
        assertEquals("张三丰", user().name)
        // Choosing 男 stores sex 1 on the server and locally; the account starts at 0.
        assertEquals(1, user().sex)
        assertEquals(1, UserDataManager.getInstance().userInfo.sex)
        assertEquals("张三丰", (d.current() as MineDetailInfoActivity).headBinding.tvName.text.toString())
        d.back()
        assertEquals("张三丰", b.tvName.text.toString())
    }

    @Test
    fun croppedAvatarIsUploadedAsTheNewImage() {
        signIn()
        open(EditUserInfoActivity::class.java)
        val edit = d.current() as EditUserInfoActivity
        val photo = image(1200, 800)
        // Queues the files handed to the next photo pick.
        EasyPhotos.pickFiles(listOf(photo))
        d.tap("@flAvatar")
        on(UCropActivity::class.java)
        val crop = d.current()
        // The edit screen prepares the crop output URI before launching the crop.
        val out = edit.outUri!!
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        assertEquals(out, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI))
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), 0f)
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f), 0f)
        // The crop is asked for a square with a maximum width of 1000.
        assertEquals(1000, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
        // The crop ends as uCrop ends it: the square written to the output, RESULT_OK with the output extra.
        image(800, 800, File(out.path!!))
        crop.setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        crop.finish()
        d.settle()
        on(EditUserInfoActivity::class.java)
        d.tap("@tvSave")
        // A null current screen means the edit screen finished after saving.
        until { d.current() == null }
        assertEquals("保存成功", toast())
        val url = user().image
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/"))
        // The bytes stored under the uploaded file's name, at index 1, must equal the cropped
        // file.
        assertArrayEquals(File(out.path!!).readBytes(), server.state().files[url.substringAfter("/files/")]!![1] as ByteArray)
        assertEquals(url, UserDataManager.getInstance().userInfo.image)
        // Saving only an avatar leaves the name unchanged.
        assertEquals("用户0001", user().name)
    }

    @Test
    fun editChecksNicknameAndKeepsTheProfileWhenNothingIsSaved() {
        signIn()
        val u = user()
        open(EditUserInfoActivity::class.java)
        d.tap("@tvSave")
        // With nothing edited, saving just closes the screen and shows no toast.
        on(null)
        assertNull(toast())
        open(EditUserInfoActivity::class.java)
        d.tap("@llNickname")
        d.tap("保存")
        // An empty nickname is refused and the input dialog stays open.
        assertEquals("请输入内容", toast())
        assertTrue(d.dialog() is InputTextDialog)
        d.type("@etContent", "一二三四五六七八九十甲乙丙丁戊己")
        // Sixteen characters are typed and fifteen are kept, so the nickname field caps input at
        // 15.
        assertEquals("一二三四五六七八九十甲乙丙丁戊", d.dialog()!!.findViewById<TextView>(R.id.etContent).text.toString())
        d.tap("取消")
        // Cancelling the dialog keeps the old nickname on screen.
        assertEquals("用户0001", d.current().findViewById<TextView>(R.id.tvNickname).text.toString())
        d.tap("@llSex")
        d.tap("女")
        // A cancelled crop picks no avatar, so the save sends the profile alone; the lost login refuses it.
        EasyPhotos.pickFiles(listOf(image()))
        d.tap("@flAvatar")
        on(UCropActivity::class.java)
        d.back()
        on(EditUserInfoActivity::class.java)
        // Flagging the user as deleted makes the server refuse the save with the lost-login
        // message.
        synchronized(server.state()) { u.deleted = true }
        d.tap("@tvSave")
        until { toast() == "保存失败：登录已失效" }
        on(EditUserInfoActivity::class.java)
        // No file was uploaded and the sex stays 0, so the refused save changed nothing.
        assertTrue(server.state().files.isEmpty())
        assertEquals(0, u.sex)
    }

    @Test
    fun profilePageTabsCountAndListLikesCollectsAndOwnArticles() {
        signIn()
        request(Api.likeNews(101)).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        // A like on 101 and a collect on 102 are made through the API before the page opens,
        // giving each tab one entry.
        request(Api.collectNews(102)).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        mine()
        d.tap("@llInfo")
        val a = d.current() as MineDetailInfoActivity
        until { tabs(a) == listOf("点赞·1", "收藏·1") }
        // The follower line is hidden for this user.
        assertFalse(a.headBinding.tvNum.isShown)
        until { texts(d.root(), R.id.tvTitle) == listOf("离婚时夫妻共同财产如何分割") }
        d.tap("收藏·1")
        until { texts(d.root(), R.id.tvTitle) == listOf("孩子抚养权归谁，法院看哪些因素") }
        // A like given on the article read from here relabels the tab when the page shows again.
        d.tap("孩子抚养权归谁，法院看哪些因素")
        on(NewsDetailActivity::class.java)
        d.tap("@llLike")
        d.back()
        // The like given in the detail screen raises the first tab to 2 when the page shows again.
        until { tabs(a)[0] == "点赞·2" }
        d.tap("编辑资料")
        on(EditUserInfoActivity::class.java)
        d.close()
        // This second account has published articles, so a third tab appears and the follower line
        // is shown.
        signIn("13900000501")
        open(MineDetailInfoActivity::class.java)
        val l = d.current() as MineDetailInfoActivity
        until { tabs(l) == listOf("点赞", "收藏", "已发布·4") }
        assertEquals("128 粉丝    52 获赞与收藏", l.headBinding.tvNum.text.toString())
        d.tap("已发布·4")
        until { texts(d.root(), R.id.tvTitle).isNotEmpty() }
        d.tap(texts(d.root(), R.id.tvTitle)[0])
        on(NewsDetailActivity::class.java)
        d.close()
        open(UserInfoActivity::class.java)
        assertEquals("个人资料", d.current().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun feedbackWithItsTypeAndTwoImagesIsRecorded() {
        signIn()
        mine()
        d.tap("投诉反馈")
        d.tap("吐槽")
        d.type("@etContent", "页面加载有点慢")
        EasyPhotos.pickFiles(listOf(image(), image()))
        d.tap("@imageView")
        d.tap("提交")
        until { d.current() is MainActivity }
        assertEquals("反馈成功", toast())
        val fb = server.state().feedback.single()
        // Choosing 吐槽 records type 2; the other feedback test submits without choosing and records
        // 0.
        assertEquals(2, fb["type"])
        assertEquals("页面加载有点慢", fb["content"])
        // Images are stored as comma-joined URLs, and the part after /files/ is the key in the
        // server's files.
        val urls = (fb["images"] as String).split(",")
        assertEquals(2, urls.size)
        urls.forEach { assertTrue(it, server.state().files.containsKey(it.substringAfter("/files/"))) }
    }

    @Test
    fun feedbackRefusesEmptyTextAndKeepsAtMostThreeImages() {
        signIn()
        open(FeedbackActivity::class.java)
        val f = d.current() as FeedbackActivity
        d.tap("提交")
        assertEquals("请输入反馈内容", toast())
        d.type("@etContent", "   ")
        d.tap("提交")
        assertEquals("请输入反馈内容", toast())
        assertTrue(server.state().feedback.isEmpty())
        d.type("@etContent", "长".repeat(320))
        // 320 characters are typed and 300 kept, so the counter shows 0 left.
        assertEquals(300, f.findViewById<TextView>(R.id.etContent).text.length)
        assertEquals("您还可以输入0字", f.findViewById<TextView>(R.id.tvWordNum).text.toString())
        // Four picked, three taken: the add cell goes; deleting one brings it back and the fourth fills it.
        val picked = (1..4).map { image() }
        EasyPhotos.pickFiles(picked)
        d.tap("@imageView")
        // The add flag marks the add cell: three real images are kept and there is no add cell.
        assertEquals(listOf(false, false, false), f.adapter.data.map { it.add })
        d.tap("@ivDelete")
        assertEquals(listOf(false, false, true), f.adapter.data.map { it.add })
        // Clicks position 2, the add cell restored after the delete.
        f.findViewById<RecyclerView>(R.id.rvImage).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        d.settle()
        assertEquals(listOf(false, false, false), f.adapter.data.map { it.add })
        repeat(3) { d.tap("@ivDelete") }
        // Three deletes leave only the add cell.
        assertEquals(listOf(true), f.adapter.data.map { it.add })
        // Deleting leaves the user's own photos on the device
        assertTrue(picked.all { it.exists() })
        d.type("@etContent", "建议增加夜间模式")
        d.tap("提交")
        until { d.current() == null }
        // With no images the request sends an empty images string.
        assertEquals(mapOf("type" to 0, "content" to "建议增加夜间模式", "images" to ""),
            server.state().feedback.single().filterKeys { it in setOf("type", "content", "images") })
    }

    @Test
    fun aboutShowsTheVersionAndOffersOnlyANewerOne() {
        open(AboutActivity::class.java)
        // Shows the installed version name.
        assertEquals("版本号 V1.2.2", d.current().findViewById<TextView>(R.id.tvVersion).text.toString())
        d.tap("检查更新")
        until { d.dialog() is AppUpdateDialog }
        assertTrue(d.screen().contains("我们更新啦V1.2.3"))
        d.tap("暂不更新")
        @Suppress("UNCHECKED_CAST")
        synchronized(server.state()) { (server.state().seed["appVersion"] as MutableMap<String, Any>)["versionLong"] = 22072501 }
        d.tap("检查更新")
        until { toast() == "已是最新版本" }
        assertNull(d.dialog())
    }
}
