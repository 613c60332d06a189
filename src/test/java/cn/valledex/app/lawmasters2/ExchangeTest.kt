/*
 * Drives the coin exchange screen by screen: product detail, pay screen, address list and form,
 * area picker, exchange records, order detail and awards. Each test signs in through login, which
 * can credit coins on the server. Most tests also seed addresses or exchanges through direct API
 * calls, or by writing the server state under its lock, before opening a screen. They then assert
 * on both the views and that server state. The helpers poll with until and read views by id.
 * Because texts walks only the shown part of the view tree, rows of hidden tabs and covered
 * screens are left out.
 */
package cn.valledex.app.lawmasters2

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.model.DeliverAddress
import cn.valledex.app.lawmasters2.ui.activity.ChooseLocationActivity
import cn.valledex.app.lawmasters2.ui.activity.CreateAddressActivity
import cn.valledex.app.lawmasters2.ui.activity.DeliverAddressActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.ui.activity.MineAwardActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductOrderDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductPayActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductPayedActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import host.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A 2000dp tall screen lets long lists lay out more rows without scrolling.
 */
@Config(qualifiers = "w400dp-h2000dp")
class ExchangeTest : AppTest() {
    /**
     * The !! fails if no screen has been opened yet.
     */
    private val d get() = driver!!
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by login and used to credit coins and read the balance on the server.
     */
    private var uid = 0L

    @Before
    fun unknownBalance() {
        // Runs before each test, so every test starts with a zero balance in the app.
        MyApplication.totalCoin = 0
    }

    /**
     * Null when no toast has shown since the last reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    private fun text(id: Int) = d.current().findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = d.current().findViewById<View>(id).isShown
    /**
     * Depth-first in child order. A hidden subtree is skipped whole, and only TextViews with the
     * id count, so repeated rows give one entry each.
     */
    private fun texts(id: Int, root: View = d.root()): List<String> = if (!root.isShown) listOf()
    else if (root.id == id && root is TextView) listOf(root.text.toString())
    else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(id, root.getChildAt(it)) }
    else listOf()

    private fun until(what: () -> Boolean) {
        // Tries up to 50 times, 0.2 s apart, which is about 10 s, then fails with the screen dump.
        repeat(50) { if (what()) return; d.waitFor(0.2) }
        throw AssertionError("timed out\n" + d.screen())
    }

    private fun login(coins: Int = 0) {
        uid = signIn().id.toLong()
        // The coins go straight into the server state with a reason text, so no screen is
        // involved.
        if (coins > 0) server.state().addCoins(uid, coins, "测试")
    }

    private fun home(): Driver {
        // Takes the day's sign-in, worth 5 coins, through the API before the home screen opens.
        request(Api.signInToday()).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        SPStaticUtils.put("ignore_update_version", 22080101)
        return open(MainActivity::class.java)
    }

    /**
     * Type 1 is the default flag that the address list and the pay screen pick up. The phone and
     * street are always the same.
     */
    private fun address(name: String, area: String, type: Int) =
        request(Api.createDeliverAddress(name, "13900000002", area, "科技园1号", type)).compose(RxUtils.rxTranslateMsg()).blockingFirst()

    /**
     * Exchanges on the server without any screen and returns the new exchange's id. The address is
     * left null for coupon products.
     */
    private fun pay(id: Long, addressId: Long? = null) =
        request(Api.payProduct(id, addressId)).compose(RxUtils.rxTranslate2Bean(Long::class.javaObjectType)).blockingFirst()

    /**
     * Waits until the name is filled, which means the detail has loaded.
     */
    private fun detail(id: Long) = open(ProductDetailActivity::class.java) { putExtra("id", id) }
        .also { until { text(R.id.tvName).isNotEmpty() } }

    /**
     * Throws if no exchange has that id.
     */
    private fun exchange(id: Long) = server.state().exchanges.first { it["id"] == id }

    /** Fills the address form, the area through the picker, and saves. */
    private fun fill(name: String, phone: String, area: List<String>, default: Boolean) {
        d.type("@etName", name)
        d.type("@etPhone", phone)
        d.tap("@llLocation")
        // Waits for more than five province names in the picker before tapping.
        until { d.current() is ChooseLocationActivity && texts(R.id.tvName).size > 5 }
        area.forEach { d.tap(it) }
        d.type("@etDetail", "中关村")
        // ivSwitch toggles the default flag before saving.
        if (default) d.tap("@ivSwitch")
        d.tap("保存")
    }

    @Test
    fun exchangeFromTheSignInTabSpendsCoinsAndShowsInRecords() {
        // Starts with 300 coins. Spending 200 and adding 5 from home()'s sign-in leaves the 105
        // checked below.
        login(300)
        address("张三", "广东省 深圳市 南山区", 1)
        home()
        d.tap("@llSignIn")
        until { texts(R.id.tvName).contains("法律常识手册") }
        d.tap("法律常识手册")
        until { d.current() is ProductDetailActivity && text(R.id.tvLeftNum) == "剩余 20" }
        // The product as loaded before exchanging. It is used later to open a pay screen whose
        // data is out of date.
        val stale = (d.current() as ProductDetailActivity).productDetail
        d.tap("立即兑换")
        until { d.current() is ProductPayActivity && text(R.id.tvNamePhone) == "张三 13900000002" }
        assertEquals("广东省 深圳市 南山区 科技园1号", text(R.id.tvAddress))
        // With a default address on file, the add-address row stays hidden, and this goods product
        // shows no coupon block.
        assertFalse(shown(R.id.llAddAddress) || shown(R.id.clCoupon))
        d.tap("确认兑换")
        until { d.current() is ProductOrderDetailActivity && shown(R.id.llContent) }
        val e = server.state().exchanges.single()
        assertEquals(e["orderId"], text(R.id.tvOrderNum))
        assertEquals("200金币", text(R.id.tvTotalPrice))
        assertEquals("张三 13900000002", text(R.id.tvNamePhone))
        assertEquals(105, server.state().balance(uid))
        d.back()
        assertTrue("the product screen closed after the exchange", d.current() is MainActivity)
        d.tap("兑换记录")
        until { texts(R.id.tvName) == listOf("法律常识手册") }
        assertEquals(listOf("兑换价格：200"), texts(R.id.tvPrice))
        assertEquals(listOf("兑换时间：${e["createTime"]}"), texts(R.id.tvTime))
        d.tap("法律常识手册")
        assertEquals(e["id"], d.current().intent.getLongExtra("id", 0))
        // A second exchange from a pay screen opened before the first one went through
        d.close()
        // The out-of-date product reaches the pay screen again. The server refuses a repeat, and
        // the count and balance below stay the same.
        open(ProductPayActivity::class.java) { putExtras(ProductPayActivity.startIntent(app, stale)) }
        until { text(R.id.tvNamePhone).isNotEmpty() }
        d.tap("确认兑换")
        until { toast() == "你已兑换过该商品" }
        assertEquals(1, server.state().exchanges.size)
        assertEquals(105, server.state().balance(uid))
    }

    @Test
    fun detailChecksCoinsThenPastExchangesThenStock() {
        login()
        // With zero coins, the coin check fails first and the screen stays on the detail.
        detail(301)
        d.tap("立即兑换")
        until { toast() == "金币数量不足" }
        assertTrue(d.current() is ProductDetailActivity)
        server.state().addCoins(uid, 1000, "测试")
        // The balance refreshed first, then the same checks run, with it known or not
        d.close()
        detail(305)
        d.tap("立即兑换")
        // Product 305 is out of stock, so its check fails once the coins are enough.
        until { toast() == "库存不足" }
        assertTrue(d.current() is ProductDetailActivity)
        // The reset makes the next assert see a new toast from the second tap, not the old one.
        ShadowToast.reset()
        d.tap("立即兑换")
        assertEquals("库存不足", toast())
        // A pay screen opened before the stock ran out: the backend refuses it
        val empty = (d.current() as ProductDetailActivity).productDetail
        d.close()
        // The pay screen still sends the request. The server's stock error comes back behind the
        // screen's load-failure prefix.
        open(ProductPayActivity::class.java) { putExtras(ProductPayActivity.startIntent(app, empty)) }
        d.tap("确认兑换")
        until { toast() == "加载失败：库存不足" }
        // Product 306 is exchanged through the API. The detail, with the balance unknown again,
        // then reports the past exchange.
        pay(306)
        d.close()
        MyApplication.totalCoin = 0
        detail(306)
        d.tap("立即兑换")
        until { toast() == "您已兑换过" }
        assertTrue(d.current() is ProductDetailActivity)
        ShadowToast.reset()
        d.tap("立即兑换")
        assertEquals("您已兑换过", toast())
        assertTrue(d.current() is ProductDetailActivity)
        // Only 306's price of 100 was charged, since login() here took no sign-in coins.
        assertEquals(1000 - 100, server.state().balance(uid))
    }

    @Test
    fun addressCreatedOnThePayScreenBecomesDefaultAndAnotherIsPicked() {
        login(1000)
        detail(302)
        d.tap("立即兑换")
        // No address exists yet, so the pay screen offers the add row.
        until { d.current() is ProductPayActivity && shown(R.id.llAddAddress) }
        d.tap("添加收货地址")
        fill("张三", "13900000002", listOf("广东省", "深圳市", "南山区"), false)
        // The saved address returns to the pay screen and fills it.
        until { d.current() is ProductPayActivity && text(R.id.tvNamePhone) == "张三 13900000002" }
        assertFalse(shown(R.id.llAddAddress))
        assertEquals("广东省 深圳市 南山区 中关村", text(R.id.tvAddress))
        d.tap("@clAddress")
        assertTrue(d.current() is DeliverAddressActivity)
        d.tap("新增收货地址")
        // Beijing's city bears the province's name: the area names it once.
        fill("李四", "13900000003", listOf("北京市", "海淀区"), true)
        until { texts(R.id.tvNamePhone).size == 2 }
        // The default address is listed first.
        assertEquals(listOf("李四 13900000003", "张三 13900000002"), texts(R.id.tvNamePhone))
        assertEquals(listOf("北京市 海淀区 中关村", "广东省 深圳市 南山区 中关村"), texts(R.id.tvDetail))
        assertEquals(listOf("默认"), texts(R.id.tvDefault))
        // In server order the first address has type 0 and the second type 1. Only the second was
        // saved with the switch on.
        assertEquals(listOf(1, 0), server.state().addresses.map { it["type"] }.reversed())
        // Tapping a row picks it and returns to the pay screen.
        d.tap("张三 13900000002")
        assertTrue(d.current() is ProductPayActivity)
        assertEquals("广东省 深圳市 南山区 中关村", text(R.id.tvAddress))
        d.tap("确认兑换")
        until { d.current() is ProductOrderDetailActivity }
        assertEquals("张三", server.state().exchanges.single()["recipientName"])
    }

    @Test
    fun formChecksThenEditAndDeleteReachThePayScreen() {
        login(1000)
        address("张三", "广东省 深圳市 南山区", 1)
        detail(301)
        d.tap("立即兑换")
        until { d.current() is ProductPayActivity && text(R.id.tvAddress).isNotEmpty() }
        d.tap("@clAddress")
        d.tap("新增收货地址")
        assertEquals("添加收货地址", text(R.id.tvTitle))
        // The form checks run in order: name, then phone, where 10 digits are rejected, then area,
        // then street.
        d.tap("保存")
        assertEquals("请输入收货名", toast())
        d.type("@etName", "王五")
        d.type("@etPhone", "1390000000")
        d.tap("保存")
        assertEquals("请输入正确的手机号", toast())
        d.type("@etPhone", "13900000004")
        d.tap("保存")
        assertEquals("请选择地区", toast())
        d.tap("@llLocation")
        until { texts(R.id.tvName).size > 5 }
        d.tap("湖北省")
        // The city list holds only the tapped province's cities.
        assertEquals(listOf("武汉市", "宜昌市"), texts(R.id.tvName, d.current().findViewById<View>(R.id.rvCity)))
        d.tap("宜昌市")
        // Back on a province after another: only its first city is marked
        val cities = d.current().findViewById<RecyclerView>(R.id.rvCity)
        d.tap("广东省")
        d.tap("湖北省")
        // Counts the city rows drawn in the 43A275 colour after switching provinces.
        assertEquals(listOf("武汉市"), (0 until cities.childCount).map { cities.getChildAt(it).findViewById<TextView>(R.id.tvName) }
            .filter { it.currentTextColor == app.getColor(R.color.color_43A275) }.map { it.text.toString() })
        d.tap("宜昌市")
        d.tap("西陵区")
        assertEquals("湖北省 宜昌市 西陵区", text(R.id.tvLocation))
        d.tap("保存")
        assertEquals("请输入详细地址", toast())
        // Leaving the form without saving adds nothing on the server.
        d.back()
        assertEquals(1, server.state().addresses.size)
        // Edit: the list and the pay screen reload
        d.tap("@ivEdit")
        assertEquals("收货地址详情", text(R.id.tvTitle))
        // The stored address has type 1, so the switch opens selected.
        assertTrue(d.current().findViewById<View>(R.id.ivSwitch).isSelected)
        d.type("@etDetail", "科技园2号")
        d.tap("保存")
        until { texts(R.id.tvDetail) == listOf("广东省 深圳市 南山区 科技园2号") }
        d.tap("@ivEdit")
        d.tap("删除")
        d.tap("确定")
        until { toast() == "删除成功" && d.current() is DeliverAddressActivity }
        until { texts(R.id.tvNamePhone).isEmpty() }
        assertTrue(server.state().addresses.isEmpty())
        d.back()
        until { shown(R.id.llAddAddress) }
        // Saving or deleting an address the backend no longer has shows its answer
        d.close()
        address("赵六", "浙江省 杭州市 西湖区", 0)
        val a = server.state().addresses.single()
        open(CreateAddressActivity::class.java) {
            putExtras(CreateAddressActivity.startIntent(app, DeliverAddress(a["id"] as Long, "赵六", "13900000002", "浙江省 杭州市 西湖区", "科技园1号", 0)))
        }
        // Clearing under the state's lock removes the address behind the open form.
        synchronized(server.state()) { server.state().addresses.clear() }
        d.tap("保存")
        until { toast() == "保存失败:收货地址不存在" }
        d.tap("删除")
        d.tap("确定")
        until { toast() == "删除失败：收货地址不存在" }
        assertTrue(d.current() is CreateAddressActivity)
    }

    @Test
    fun recordTabsMarkUsedAndExpiredCouponsAndOfferServiceOrTips() {
        login(1000)
        address("张三", "广东省 深圳市 南山区", 1)
        synchronized(server.state()) {
            // Product 309's coupon becomes a customer-service coupon instead of one that shows the
            // tips dialog.
            server.state().list("products").first { (it["id"] as Number).toLong() == 309L }["isContactService"] = 1
        }
        val used = pay(306)
        val expired = pay(307)
        pay(308)
        pay(309)
        // A goods exchange with an address, which appears on the first record tab.
        pay(301, server.state().addresses.single()["id"] as Long)
        synchronized(server.state()) {
            // isUse 1 marks a coupon used, and an expiry in the past marks it expired.
            exchange(used)["isUse"] = 1
            exchange(expired)["expiredTime"] = "2020-01-01 00:00:00"
        }
        open(ProductPayedActivity::class.java)
        until { texts(R.id.tvName) == listOf("法律常识手册") }
        d.tap("优惠券兑换记录")
        until { texts(R.id.tvUse).size == 4 }
        // The rows come in reverse order of the pay calls: 309, 308, 307, 306.
        assertEquals(listOf("咖啡兑换券", "打车优惠券", "外卖满减券", "视频会员周卡"), texts(R.id.tvCouponName))
        assertEquals(listOf("去使用", "去使用", "已过期", "已使用"), texts(R.id.tvUse))
        assertEquals("有效期至 2020-01-01 00:00:00", texts(R.id.tvExpiredTime)[2])
        // A row that showed a used coupon, bound again to a valid one as when it is recycled, is not faded
        val list = d.views().filterIsInstance<RecyclerView>().first { it.isShown && it.findViewById<View>(R.id.clCouponInfo) != null }
        fun row(name: String) = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .first { it.itemView.findViewById<TextView>(R.id.tvCouponName)?.text == name }
        // The used coupon's row is rebound to the coffee coupon's position, as recycling would do,
        // and must reset its faded alpha.
        val holder = row("视频会员周卡")
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, row("咖啡兑换券").bindingAdapterPosition)
        assertEquals("咖啡兑换券", holder.itemView.findViewById<TextView>(R.id.tvCouponName).text.toString())
        assertEquals(1f, holder.itemView.findViewById<View>(R.id.clCouponInfo).alpha)
        // Rebinds every row so each view matches its data again before the taps.
        list.adapter!!.notifyDataSetChanged()
        d.settle()
        d.tap("视频会员周卡")
        assertEquals("已使用", toast())
        d.tap("外卖满减券")
        assertEquals("已过期", toast())
        d.tap("打车优惠券")
        // The taxi coupon is not flagged for service, so it shows the tips dialog.
        assertEquals(listOf("请联系客服使用"), texts(R.id.tv_title))
        d.tap("好的，我知道了")
        assertNull(d.dialog())
        // Customer service goes through WeChat, which is not installed here: nothing opens
        d.tap("咖啡兑换券")
        assertNull(d.dialog())
        assertTrue(d.current() is ProductPayedActivity)
    }

    @Test
    fun recordDetailShowsTheCouponOrTheGoodsWithTheirServiceDialogs() {
        login(1000)
        val id = pay(308)
        open(ProductOrderDetailActivity::class.java) { putExtra("id", id) }
        until { text(R.id.tvCouponName) == "打车优惠券" }
        assertTrue(shown(R.id.clCoupon) && shown(R.id.llCouponBtn))
        // A coupon record hides the goods parts: info, address and the confirm button.
        assertFalse(shown(R.id.clInfo) || shown(R.id.clAddress) || shown(R.id.tvConfirm))
        assertEquals(exchange(id)["expiredTime"], text(R.id.tvExpiredTime))
        assertEquals(exchange(id)["orderId"], text(R.id.tvCouponOrderNum))
        d.tap("立即使用")
        assertEquals(listOf("请联系客服使用"), texts(R.id.tv_title))
        d.tap("好的，我知道了")
        // Choosing not to use it closes the screen, so no activity is current.
        d.tap("暂不使用")
        assertNull(d.current())
        d.close()
        address("张三", "广东省 深圳市 南山区", 1)
        val goods = pay(304, server.state().addresses.single()["id"] as Long)
        open(ProductOrderDetailActivity::class.java) { putExtra("id", goods) }
        until { text(R.id.tvName) == "笔记本套装" }
        assertEquals("广东省 深圳市 南山区 科技园1号", text(R.id.tvAddress))
        assertFalse(shown(R.id.clCoupon) || shown(R.id.llCouponBtn))
        d.tap("联系客服")
        assertEquals(listOf("400 000 0000"), texts(R.id.tv_title))
        d.tap("拨打电话")
        // The DIAL intent is read from the driver's log.
        assertTrue(d.log.contains("act=android.intent.action.DIAL"))
        d.close()
        open(ProductOrderDetailActivity::class.java) { putExtra("id", 999L) }
        // An unknown id shows the server's error with the load-failure prefix.
        until { d.screen().contains("加载失败：兑换记录不存在") }
    }

    @Test
    fun myAwardsPageMarkStatesAndTheDialogCopiesTheCode() {
        login()
        synchronized(server.state()) {
            // Awards go straight into server state with ids counting up from 900. Status 2 shows
            // as used, and an expireMs of 0 shows as expired.
            fun award(title: String, type: Int, status: Int, expireMs: Long) = server.state().awards.add(hashMapOf(
                "id" to 900L + server.state().awards.size, "userId" to uid, "title" to title, "desc" to "说明", "type" to type,
                "serialCode" to "CODE$title", "expiredTime" to "2030-01-01 00:00:00", "expireMs" to expireMs, "status" to status))
            award("已用券", 1, 2, Long.MAX_VALUE)
            award("过期券", 1, 1, 0)
            (1..9).forEach { award("咨询券$it", 1, 1, Long.MAX_VALUE) }
        }
        // awards[0] is the award the server held before seeding, listed last as the gift pack.
        val code = server.state().awards[0]["serialCode"]
        home()
        d.tap("@llMine")
        d.tap("我的奖品")
        assertTrue(d.current() is MineAwardActivity)
        val list = d.views().filterIsInstance<RecyclerView>().first()
        // The first page holds ten rows, and the scroll loads the remaining two.
        until { list.adapter!!.itemCount >= 10 }
        // A scroll failure is ignored, and the wait below decides whether the rest arrived.
        runCatching { d.scroll() }
        until { texts(R.id.tvUse, list).size == 12 }
        // The list is in reverse order of insertion: the nine consult coupons, then the expired
        // one, then the used one, then the gift pack.
        assertEquals(List(9) { "去使用" } + listOf("已过期", "已使用", "去使用"), texts(R.id.tvUse, list))
        assertEquals("新人礼包", texts(R.id.tvTitle, list).last())
        d.tap("过期券")
        assertEquals("已过期无法使用", toast())
        d.tap("已用券")
        assertEquals("无法重复使用", toast())
        d.tap("新人礼包")
        assertEquals(listOf(code), texts(R.id.tvCode))
        d.tap("复制")
        assertEquals("复制成功", toast())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())
        d.tap("联系客服")
        assertEquals(listOf("400 000 0000"), texts(R.id.tv_title))
        // Two backs close the contact dialog and then the code dialog.
        d.back()
        d.back()
        d.tap("咨询券1")
        assertEquals(listOf("CODE咨询券1"), texts(R.id.tvCode))
        d.tap("联系客服")
        // For this award the contact tap leaves the code dialog showing, unlike the gift pack's.
        assertEquals(listOf("CODE咨询券1"), texts(R.id.tvCode))
    }
}
