/*
 * Robolectric tests of paid legal consultations: picking a package, filling the ask form, paying,
 * and following an order through detail, cancel, refund, timeout and the order lists. The ask form
 * takes text, images, a phone and a callback slot. Orders are made through the app's own
 * createOrder request and given a payStatus straight in the backend's state, under its lock.
 * PayTask.answer sets what the Alipay call returns, and it is restored after each test. Views are
 * read through the content root's data binding or by walking visible TextViews. The class
 * qualifier gives a 400×1600 dp screen.
 */
package cn.valledex.app.lawmasters2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import backend.State
import cn.valledex.app.lawmasters2.databinding.ActivityAskDetailBinding
import cn.valledex.app.lawmasters2.databinding.ActivityOrderDetailBinding
import cn.valledex.app.lawmasters2.model.AskOrderResponse
import cn.valledex.app.lawmasters2.model.AskPackage
import cn.valledex.app.lawmasters2.ui.activity.AskDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.ChoosePayActivity
import cn.valledex.app.lawmasters2.ui.activity.FeedbackActivity
import cn.valledex.app.lawmasters2.ui.activity.LawAskActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.activity.MineAskActivity
import cn.valledex.app.lawmasters2.ui.activity.MineOrderActivity
import cn.valledex.app.lawmasters2.ui.activity.OrderDetailActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.huantansheng.easyphotos.EasyPhotos
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import host.Driver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

@Config(qualifiers = "w400dp-h1600dp")
class ConsultTest : AppTest() {
    private val text = "公司拖欠工资三个月了，我该怎么办才能要回工资？"
    /**
     * The answer in place when the test instance is made; restorePayTask puts it back, so a test's
     * override does not carry into the next test.
     */
    private val unpaid = PayTask.answer

    @After
    fun restorePayTask() {
        // Runs after every test, including one that failed, so the next test starts with the same
        // PayTask answer.
        PayTask.answer = unpaid
    }

    /**
     * The id of the backend tag of type 3 with this name, as a string, since the order request
     * sends it that way.
     */
    private fun tagId(name: String) = server.state().list("tags")
        .first { (it["type"] as Number).toInt() == 3 && it["name"] == name }["id"].toString()

    /**
     * Fetched through the app's own request. Index 0 is the text package and index 1 the phone
     * package, which has the time and phone fields.
     */
    private fun packages() = request(Api.getAskList()).compose(RxUtils.rxTranslate2List(AskPackage::class.java)).blockingFirst()

    /** An order made through the app's own request, then put into the given status on the backend. */
    private fun order(status: Int = 0, key: String = "image_consult"): State.Order {
        // The fields the ask form sends, with no images or times and a price of 0; key picks the
        // package.
        val r = request(Api.createOrder(hashMapOf("staticParamKey" to key, "content" to text, "images" to "",
            "phone" to "13900000002", "tagType" to tagId("其他"), "productPrice" to "0", "consultStartTime" to "",
            "consultEndTime" to "", "mobileConsultTimeId" to "0")))
            .compose(RxUtils.rxTranslate2Bean(AskOrderResponse::class.java)).blockingFirst()
        // The reply's userConsultId is the key of the backend order. The returned Order is the
        // map's own object, so later asserts see changes the app makes.
        return synchronized(server.state()) { server.state().orders[r.userConsultId!!.toLong()]!!.also { it.payStatus = status } }
    }

    /**
     * Depth-first over the view tree, skipping subtrees that are not VISIBLE. It returns the text
     * of every TextView with this id in layout order, one entry per visible row of a list.
     */
    private fun texts(root: View, id: Int): List<String> = if (root.visibility != View.VISIBLE) listOf()
    else if (root.id == id && root is TextView) listOf(root.text.toString())
    else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
    else listOf()

    /**
     * The first child of android.R.id.content is the root passed to setContentView; if that root
     * has no binding, the !! throws.
     */
    private fun <B : ViewDataBinding> Driver.binding(): B =
        DataBindingUtil.getBinding(current().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun Driver.text(id: Int) = current().findViewById<TextView>(id).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Lets time pass until the app shows what the test waits for (network answers come from other threads). */
    private fun Driver.until(what: () -> Boolean) {
        // At most 50 waits of 0.2 s, about 10 s. Unlike the other test classes' until, this one
        // does not wait for a loading popup to go.
        repeat(50) { if (what()) return; waitFor(0.2) }
        throw AssertionError("timed out\n" + screen())
    }

    /**
     * Opens the form for one package and waits until its category list has an adapter.
     */
    private fun form(pkg: Int) = open(AskDetailActivity::class.java) { putExtra("askPackage", packages()[pkg]) }
        .also { d -> d.until { d.binding<ActivityAskDetailBinding>().rvCategory.adapter != null } }

    /**
     * The id goes in as a string extra; the title is filled once the order has loaded.
     */
    private fun detail(o: State.Order) = open(OrderDetailActivity::class.java) { putExtra("id", o.id.toString()) }
        .also { d -> d.until { d.binding<ActivityOrderDetailBinding>().tvTitle.text.isNotEmpty() } }

    /**
     * A 40×30 PNG with every pixel zero, in a temp file that is deleted when the JVM exits.
     */
    private fun image(name: String) = File.createTempFile("img$name", ".png").also {
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it)
        it.deleteOnExit()
    }

    @Test
    fun packagesShowTheirPricesAndOpenTheirForm() {
        signIn()
        val d = open(LawAskActivity::class.java).also { d -> d.until { d.screen().contains("电话咨询") } }
        assertEquals(listOf("图文咨询", "电话咨询"), texts(d.root(), R.id.tvName))
        // Prices in layout order: the text package first, then the phone package.
        assertEquals(listOf("￥19.9/次", "￥49.0/次"), texts(d.root(), R.id.tvPrice))
        // Only one package shows a discount tag.
        assertEquals(listOf("限时优惠"), texts(d.root(), R.id.tvDiscount))
        assertTrue(texts(d.root(), R.id.tvTag).containsAll(listOf("婚姻家庭", "劳动纠纷")))
        d.tap("电话咨询")
        val b = d.binding<ActivityAskDetailBinding>()
        assertTrue(d.current() is AskDetailActivity)
        assertEquals("电话咨询", b.toolBar.tvTitle.text.toString())
        assertEquals("￥49.0", b.tvPrice.text.toString())
        // The phone package shows both the callback time and the phone fields.
        assertTrue(b.llChooseTime.isShown && b.llPhone.isShown)
        d.back()
        // Opening the form finished the package list, so backing out of the form leaves no
        // activity.
        assertNull("the package list closed when the form opened", d.current())
    }

    @Test
    fun orderFromTextAndTwoImagesShowsUnpaidInMyOrders() {
        signIn()
        val d = open(LawAskActivity::class.java).also { d -> d.until { d.screen().contains("电话咨询") } }
        d.tap("图文咨询")
        val b = d.binding<ActivityAskDetailBinding>()
        // The text package shows neither the time nor the phone field.
        assertFalse(b.llChooseTime.isShown || b.llPhone.isShown)
        d.type("@etContent", text)
        EasyPhotos.pickFiles(listOf(image("a"), image("b")))
        d.tap("@imageView")
        // Two picked images plus the add cell make three items.
        assertEquals(3, b.rvImage.adapter!!.itemCount)
        d.tap("劳动用工")
        d.tap("@llPay")
        d.until { d.current() is ChoosePayActivity }
        // Paying created the order, so the backend holds exactly one.
        val o = server.state().orders.values.single()
        assertEquals(text, o.content)
        assertEquals(tagId("劳动用工"), o.tagType.toString())
        assertEquals(0, o.payStatus)
        val urls = o.images.split(",")
        assertEquals(2, urls.size)
        // Each image was uploaded: the part of its URL after /files/ is a key in the backend's
        // files.
        urls.forEach { assertTrue(it, server.state().files.containsKey(it.substringAfter("/files/"))) }
        assertEquals("图文咨询", d.text(R.id.tvAskType))
        assertEquals("￥39.9", d.text(R.id.tvOriPrice))
        assertEquals("20.00", d.text(R.id.tvDiscountPrice))
        // Fourteen or fifteen minutes left, depending on when the screen read the time.
        d.until { d.text(R.id.tvTime).matches(Regex("请在 1[45]分\\d\\d秒 内完成支付.*")) }
        d.back()
        d.tap("确认离开")
        // Leaving asks to confirm; confirming closes the pay screen, and no activity remains.
        assertNull(d.current())
        val orders = open(MineOrderActivity::class.java).also { d -> d.until { texts(d.root(), R.id.tvStatus).isNotEmpty() } }
        assertEquals(listOf("待支付"), texts(orders.root(), R.id.tvStatus))
        assertEquals(listOf("去支付"), texts(orders.root(), R.id.tvConfirm))
        // A single unpaid row that offers payment, numbered with the backend's orderId.
        assertEquals(listOf("订单编号：${o.orderId}"), texts(orders.root(), R.id.tvOrderNum))
    }

    @Test
    fun formChecksImageLimitAndLeaveQuestion() {
        signIn()
        val d = form(1)
        val b = d.binding<ActivityAskDetailBinding>()
        d.tap("@llPay")
        // The checks run in this order: empty text, fewer than 10 characters, no callback time,
        // bad phone.
        assertEquals("请描述您的问题", toast())
        d.type("@etContent", "短短的问题")
        // Five characters typed, so 10 - 5 = 5 more are needed.
        assertEquals("至少还需要输入5个字", b.tvWordNum.text.toString())
        d.tap("@llPay")
        assertEquals("您描述的问题不足10字", toast())
        d.type("@etContent", text)
        // The question has 23 characters, leaving 500 - 23 = 477.
        assertEquals("您还可以输入477字", b.tvWordNum.text.toString())
        d.tap("@llPay")
        assertEquals("请选择回电时间", toast())
        d.tap("@llChooseTime")
        d.tap("不预约时间")
        assertEquals("不预约时间", b.tvTime.text.toString())
        // Seven digits are refused as a phone number.
        d.type("@etPhone", "1390000")
        d.tap("@llPay")
        assertEquals("请填写正确的手机号", toast())
        // Nine images at most: the ninth takes the add cell's place, and deleting one brings it back.
        val picked = (1..10).map { image("p$it") }
        EasyPhotos.pickFiles(picked)
        d.tap("@imageView")
        // Ten picked, but the list holds nine items: the picks beyond the cap are dropped and no
        // add cell is shown.
        assertEquals(9, b.rvImage.adapter!!.itemCount)
        assertTrue((0 until 9).all { b.rvImage.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivDelete).isShown })
        b.rvImage.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
        d.settle()
        // After one delete, position 8 is the add cell again, and it has no delete icon.
        assertFalse(b.rvImage.findViewHolderForAdapterPosition(8)!!.itemView.findViewById<View>(R.id.ivDelete).isShown)
        // Removing an image from the form does not delete its file.
        assertTrue("the user's photos stay on the device", picked.all { it.exists() })
        d.back()
        // Back with unsaved content asks to confirm; cancel keeps the form open.
        assertEquals("退出后内容将不保存", d.dialog()!!.findViewById<TextView>(R.id.tv_title).text.toString())
        d.tap("取消")
        assertTrue(d.current() is AskDetailActivity)
        d.type("@etPhone", "13900000002")
        d.tap("@llPay")
        d.until { d.current() is ChoosePayActivity }
        val o = server.state().orders.values.single()
        assertEquals(2, o.type)
        assertEquals("13900000002", o.phone)
        // Eight images: the nine kept minus the one deleted.
        assertEquals(8, o.images.split(",").size)
        // Choosing no appointment sends an empty start time.
        assertEquals("", o.consultStartTime)
    }

    @Test
    fun timeDialogListsTheDaysSlotsAndAFullSlotIsRefused() {
        signIn()
        val tomorrow = LocalDate.now().plusDays(1)
        // Adds two unexpired orders for tomorrow's given slot, and two orders fill it. slotId is
        // the epoch day times 100 plus the slot, so slot 1 is tomorrow's day times 100 plus 1,
        // with order ids 90011 and 90012.
        fun fill(slot: Int) = synchronized(server.state()) {
            for (i in 1..2) server.state().orders[90000L + slot * 10 + i] = State.Order().apply {
                id = 90000L + slot * 10 + i; userId = 1; slotId = tomorrow.toEpochDay() * 100 + slot; payExpireTime = Long.MAX_VALUE
            }
        }
        fill(1)
        val d = form(1)
        d.type("@etContent", text)
        d.type("@etPhone", "13900000002")
        d.tap("@llChooseTime")
        // Waits for the dialog to list five time rows.
        d.until { texts(d.dialog()!!.findViewById(R.id.rvTime), R.id.tvTime).size == 5 }
        val days = texts(d.dialog()!!.findViewById(R.id.rvDay), R.id.tvTime)
        val label = SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time)
        assertEquals(8, d.dialog()!!.findViewById<RecyclerView>(R.id.rvDay).adapter!!.itemCount)
        // Eight day rows. The first three are no appointment, today and tomorrow; tomorrow's label
        // is in MM月dd日 form in the default locale.
        assertEquals(listOf("不预约时间", "今天", label), days.take(3))
        d.tap(label)
        // Tomorrow's first slot, 09:00 to 10:00, was filled by fill(1).
        d.until { texts(d.dialog()!!.findViewById(R.id.rvTime), R.id.tvTime)[0] == "09:00～10:00 已约满" }
        assertEquals(listOf("09:00～10:00 已约满", "10:00～11:00", "14:00～15:00", "15:00～16:00", "19:00～20:00"),
            texts(d.dialog()!!.findViewById(R.id.rvTime), R.id.tvTime))
        // A full slot cannot be chosen: the dialog stays open
        d.tap("09:00～10:00 已约满")
        assertEquals("请选择时间", d.text(R.id.tvTime))
        assertTrue(d.dialog()!!.findViewById<View>(R.id.rvTime).isShown)
        d.tap("10:00～11:00")
        assertEquals("$label 10:00～11:00", d.text(R.id.tvTime))
        // The slot fills up before the order is sent: the backend refuses it
        fill(2)
        d.tap("@llPay")
        d.until { toast() == "创建订单失败：该时段已约满" }
        d.waitFor(0.6)
        d.tap("@llChooseTime")
        d.tap(label)
        d.until { texts(d.dialog()!!.findViewById(R.id.rvTime), R.id.tvTime).size == 5 }
        d.tap("14:00～15:00")
        d.tap("@llPay")
        d.until { d.current() is ChoosePayActivity }
        val o = server.state().orders.values.last()
        // The order's start and end are tomorrow's date with the chosen slot's hours, in seconds.
        assertEquals("$tomorrow 14:00:00", o.consultStartTime)
        assertEquals("$tomorrow 15:00:00", o.consultEndTime)
    }

    @Test
    fun payingThroughTheStandInsEndsUnpaid() {
        signIn()
        val o = order()
        val pkg = packages()[0]
        val response = AskOrderResponse(o.id.toString(), o.price, o.originalPrice, o.outTradeNo, "image_consult", 900000)
        // startIntent builds the extras the pay screen reads; putExtras copies them into this
        // intent.
        val d = open(ChoosePayActivity::class.java) {
            putExtras(ChoosePayActivity.startIntent(RuntimeEnvironment.getApplication(), JSONObject.toJSONString(mapOf("a" to "b")), pkg, response))
        }
        d.tap("立即支付")
        val web = shadowOf(d.current().findViewById<android.webkit.WebView>(R.id.webView))
        // The preselected payment loads the backend's pay URL in the WebView, with the order id
        // and trade number in the query.
        assertEquals("${server.baseUrl()}/pay/wx?id=${o.id}&tradeNo=${o.outTradeNo}", web.lastLoadedUrl)
        assertEquals(server.baseUrl(), web.lastAdditionalHttpHeaders["Referer"])
        // Paying that way records payType 1 on the order.
        assertEquals(1, o.payType)
        d.tap("支付宝支付")
        d.tap("立即支付")
        // With the default PayTask answer, Alipay ends in failure.
        d.until { d.screen().contains("支付失败") }
        d.tap("重新支付")
        // Paying again ends with no payment result found.
        d.until { d.screen().contains("未查询到支付结果") }
        d.waitFor(0.6)
        d.tap("取消")
        assertNull(d.dialog())
        d.back()
        assertTrue(d.screen().contains("订单还未支付，离开后需要重新下单"))
        d.tap("确认离开")
        assertNull(d.current())
        assertEquals(0, o.payStatus)
        // Still unpaid; the order now records payType 3 from the Alipay attempt.
        assertEquals(3, o.payType)
    }

    @Test
    fun payAgainFromDetailChecksTheBackendAndReloadsPaid() {
        signIn()
        val o = order()
        val d = detail(o)
        val b = d.binding<ActivityOrderDetailBinding>()
        assertEquals("订单待支付", b.tvTitle.text.toString())
        d.tap("去支付")
        assertTrue(d.current() is ChoosePayActivity)
        assertEquals("￥19.9", d.text(R.id.tvOriPrice))
        // Alipay answers paid but the backend has no payment: the check reports failure.
        PayTask.answer = PayTask.Answer { mapOf("resultStatus" to "9000") }
        d.tap("支付宝支付")
        d.tap("立即支付")
        d.until { d.screen().contains("未查询到支付结果") }
        d.waitFor(0.6)
        d.tap("取消")
        // This answer marks the order paid on the backend before it reports success, so the check
        // that follows finds the payment.
        PayTask.answer = PayTask.Answer { server.state().markPaid(o.id); mapOf("resultStatus" to "9000") }
        d.tap("立即支付")
        d.until { d.screen().contains("支付成功") }
        d.tap("@tvConfirm")
        assertTrue(d.current() is OrderDetailActivity)
        d.until { b.tvTitle.text.toString() == "订单生效中" }
        // Confirming returns to the detail, which reloads as paid and now offers a refund.
        assertEquals("去退款", b.tvConfirm.text.toString())
        assertEquals(1, o.payStatus)
    }

    @Test
    fun cancelMovesAnUnpaidOrderToCancelled() {
        signIn()
        val o = order()
        // A second unpaid order, used after the first one is cancelled.
        val other = order()
        val d = detail(o)
        val b = d.binding<ActivityOrderDetailBinding>()
        d.until { b.tvDesc.text.isNotEmpty() }
        // The description counts down the minutes left to pay, fourteen or fifteen.
        assertTrue(b.tvDesc.text.toString(), b.tvDesc.text.matches(Regex("已为您咨询名额，请在1[45]分\\d\\d秒内完成支付.*")))
        d.tap("取消订单")
        d.tap("确定")
        d.until { b.tvTitle.text.toString() == "订单已取消" }
        assertEquals("取消成功", toast())
        // payStatus 4 is the cancelled order, and neither the confirm view nor the cancel view is
        // shown.
        assertEquals(4, o.payStatus)
        assertFalse(b.flConfirm.isShown || b.tvCancelOrder.isShown)
        // Paid elsewhere while the screen was open: the backend refuses the cancel.
        d.close()
        val d2 = detail(other)
        // Marked paid after the screen loaded, so the screen still offers cancel.
        server.state().markPaid(other.id)
        d2.tap("取消订单")
        d2.tap("确定")
        d2.until { toast() == "取消失败：订单当前状态不可取消" }
        assertEquals(1, other.payStatus)
    }

    @Test
    fun aPaidOrderCanBeRefundedOnce() {
        signIn()
        val o = order(1)
        val d = detail(o)
        val b = d.binding<ActivityOrderDetailBinding>()
        assertEquals("订单生效中", b.tvTitle.text.toString())
        assertEquals("请耐心等待律师回复", b.tvDesc.text.toString())
        // A paid order offers no cancel.
        assertFalse(b.tvCancelOrder.isShown)
        d.tap("去退款")
        d.tap("确定")
        d.until { b.tvTitle.text.toString() == "订单已退款" }
        assertEquals("退款成功", toast())
        // payStatus 5 after the refund.
        assertEquals(5, o.payStatus)
        assertFalse(b.flConfirm.isShown)
        // The screen still offers the refund when the backend has moved on: its answer is shown.
        val again = order(1)
        d.close()
        val d2 = detail(again)
        // Set to 6 after the detail loaded, so the refund view is still offered.
        synchronized(server.state()) { again.payStatus = 6 }
        d2.tap("去退款")
        d2.tap("确定")
        d2.until { toast() == "退款失败：订单当前状态不可退款" }
    }

    @Test
    fun countdownEndReloadsTheOrderAsTimedOutAndPhoneSlotShows() {
        signIn()
        val o = order(key = "mobile_consult")
        synchronized(server.state()) {
            // Payment expires 2.5 s from now; the screen's countdown ends well within until's 10
            // s, and the reload finds payStatus 3.
            o.payExpireTime = System.currentTimeMillis() + 2500
            o.consultStartTime = "2030-01-02 09:00:00"; o.consultEndTime = "2030-01-02 10:00:00"
        }
        val d = detail(o)
        val b = d.binding<ActivityOrderDetailBinding>()
        assertEquals("订单待支付", b.tvTitle.text.toString())
        assertTrue(b.flPhoneTime.isShown)
        // The phone package's original price is shown with two decimals.
        assertEquals("电话咨询/￥49.00", b.tvOriginPrice.text.toString())
        d.until { b.tvTitle.text.toString() == "订单支付超时" }
        assertFalse(b.flConfirm.isShown)
        assertEquals(3, o.payStatus)
    }

    @Test
    fun myOrdersTabsFilterByPayStatus() {
        signIn()
        // One order in each of six statuses, made in this order, so the all tab lists them newest
        // first as 5, 3, 4, 6, 1, 0.
        val orders = listOf(0, 1, 6, 4, 3, 5).associateWith { order(it) }
        val d = open(MineOrderActivity::class.java)
        val pager = d.current().findViewById<ViewPager>(R.id.viewPager)
        fun rows(tab: String): List<String> {
            d.tap(tab)
            val page = { texts((pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).requireView(), R.id.tvStatus) }
            d.until { page().isNotEmpty() }
            return page()
        }
        assertEquals(listOf("已退款", "已取消", "已取消", "已完成", "生效中", "待支付"), rows("全部"))
        assertEquals(listOf("待支付"), rows("待支付"))
        assertEquals(listOf("生效中"), rows("生效中"))
        assertEquals(listOf("已完成"), rows("已完成"))
        // Orders in status 3 and status 4 both show as cancelled.
        assertEquals(listOf("已取消", "已取消"), rows("已取消"))
        d.tap("详情")
        assertTrue(d.current() is OrderDetailActivity)
        assertEquals(orders[5]!!.id.toString(), d.current().intent.getStringExtra("id"))
    }

    @Test
    fun myConsultationsShowLawyerReplies() {
        signIn()
        // Four orders: one unpaid and three paid, one of them by phone.
        order(0)
        val text = order(1)
        val phone = order(1, "mobile_consult")
        order(1)
        synchronized(server.state()) {
            phone.consultStartTime = "2030-01-02 09:00:00"; phone.consultEndTime = "2030-01-02 10:00:00"
        }
        val lawyer = (server.state().list("lawyers")[0]["id"] as Number).toLong()
        server.state().answer(text.id, lawyer, "可以申请劳动仲裁。", true)
        // Only the text order gets a written reply; the phone order's answer is empty.
        server.state().answer(phone.id, lawyer, "", false)
        val d = open(MineAskActivity::class.java)
        // Three rows, one for each paid order.
        d.until { texts(d.root(), R.id.tvTypeName).size == 3 }
        val root = d.root()
        assertEquals(listOf("可以申请劳动仲裁。"), texts(root, R.id.tvReplyContent).filter { it.isNotEmpty() })
        // The phone is shown in groups of 3, 4 and 4 digits.
        assertEquals(listOf("139 0000 0002"), texts(root, R.id.tvPhone))
        // The end time drops the date when it is on the same day as the start.
        assertEquals(listOf("2030-01-02 09:00:00～10:00:00"), texts(root, R.id.tvPhoneTime))
        // The third paid order has no answer, so exactly one no-reply view is shown.
        assertEquals(1, d.views().count { it.id == R.id.llNoReply })
        d.tap("@tvPhoneAsk")
        assertEquals("电话咨询", d.text(R.id.tvTitle))
        d.back()
        d.tap("投诉反馈")
        assertTrue(d.current() is FeedbackActivity)
    }

    @Test
    fun unpaidBarOnTheMineTabOpensPayOrDetail() {
        signIn()
        val o = order()
        // As home does in AccountTest, today's sign-in is done first and the update is declined
        // before Main opens.
        request(Api.signInToday()).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        SPStaticUtils.put("ignore_update_version", 22080101)
        val d = open(MainActivity::class.java)
        d.tap("@llMine")
        d.until { d.current().findViewById<View>(R.id.clUnPayOrder).isShown }
        // The bar names the unpaid order's package.
        assertEquals("您有一笔图文咨询订单待支付", d.text(R.id.tvAskContent))
        d.tap("@tvPay")
        assertTrue(d.current() is ChoosePayActivity)
        assertEquals("图文咨询", d.text(R.id.tvAskType))
        d.back()
        d.tap("确认离开")
        d.tap("@clUnPayOrder")
        assertTrue(d.current() is OrderDetailActivity)
        assertEquals(o.id.toString(), d.current().intent.getStringExtra("id"))
        d.tap("取消订单")
        d.tap("确定")
        d.until { toast() == "取消成功" }
        d.waitFor(0.6)
        d.back()
        // After the cancel, returning to the Mine tab hides the unpaid bar.
        d.until { !d.current().findViewById<View>(R.id.clUnPayOrder).isShown }
    }
}
