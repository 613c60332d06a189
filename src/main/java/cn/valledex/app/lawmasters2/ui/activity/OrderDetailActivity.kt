/*
 * Shows one order, loaded by the "id" extra, and lets the user pay, cancel or refund it.
 * getOrderDetail fetches the order, stores it in orderItem and redraws every section. Cancel,
 * refund, a successful payment result, a retry on the loading view and the end of the payment
 * countdown all finish by calling it again. The bottom button acts on the stored payStatus, so it
 * relies on a load having set orderItem first. The timer field holds the running payment
 * countdown, which each successful load disposes before an unpaid order starts a new one.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityOrderDetailBinding
import cn.valledex.app.lawmasters2.model.OrderItem
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.XpopImageLoader
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.linearDecoration
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.visible
import com.lxj.xpopup.XPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class OrderDetailActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityOrderDetailBinding::class.java, this)
    /**
     * Set only in the success branch of getOrderDetail. Because it is lateinit, reading it before
     * the first successful load throws.
     */
    private lateinit var orderItem: OrderItem
    /**
     * Subscription of the payment countdown, assigned in startTimer's onSubscribe. It is disposed
     * at the start of each successful load, so an old countdown does not keep rewriting tvDesc or
     * trigger an extra reload.
     */
    private var timer: Disposable? = null

    override fun initListener() {

        // The button's meaning follows payStatus from the last load. Status 0 opens the payment
        // screen through payLauncher, status 1 asks for confirmation and then refunds, and any
        // other status makes the tap do nothing.
        binding.tvConfirm.setOnClickListener {
            if (orderItem.payStatus == 0) {
                payLauncher.launch(
                    ChoosePayActivity.startIntent(
                        this,
                        orderItem
                    )
                )
            } else if (orderItem.payStatus == 1) {
                MsgHintDialog.Builder(this)
                    .setContent("确定退款吗？")
                    .setActionListener {
                        refund()
                    }
                    .create()
                    .show()
            }
        }
        // A retry from the loading view's error state reruns the full load.
        binding.loadingView.setListener {
            getOrderDetail()
        }
        binding.tvCancelOrder.setOnClickListener {
            MsgHintDialog.Builder(this)
                .setContent("确定取消订单吗？")
                .setActionListener {
                    // Cancels with the raw "id" extra, the same key the load uses, rather than
                    // orderItem. On success the page reloads, so the new status and the button
                    // layout come from the server's answer.
                    request(Api.cancelOrder(intent.getStringExtra("id")))
                        .transformMsg(this)
                        .subscribeTo(
                            onError = {
                                hideLoadingView()
                                ToastUtils.showShort("取消失败：" + it.message)
                            },
                            onSubscribe = {
                                showLoadingView()
                            },
                            onNext = {
                                hideLoadingView()
                                ToastUtils.showShort("取消成功")
                                getOrderDetail()
                            }
                        )
                }
                .create()
                .show()
        }
    }

    override fun statusBarDarkFont() = false

    /**
     * The first load runs here. The scroll view is made visible only in its success branch.
     */
    override fun initData() {
        getOrderDetail()
    }

    /**
     * The title is fixed here, and each successful load later turns the toolbar to white text and
     * a white back icon on a transparent background.
     */
    override fun initView() {
        binding.toolBar.tvTitle.text = "订单详情"
        CommonUtils.addMarginStatusBar(binding.llTop, this)
    }

    private fun refund() {
        // The event is recorded before the request starts, so it is logged even when the refund
        // fails.
        umEvent("A8ToRefund")
        // Refunds by the loaded order's id, not the intent extra. On success the page reloads to
        // show the new status.
        request(Api.refund(orderItem.id))
            .transformMsg(this)
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("退款失败：" + it.message)
                },
                onSubscribe = {
                    showLoadingView()
                },
                onNext = {
                    hideLoadingView()
                    ToastUtils.showShort("退款成功")
                    getOrderDetail()
                }
            )
    }

    /**
     * 获取订单详情
     */
    private fun getOrderDetail() {
        // The response is converted to OrderItem by RxUtils.rxTranslate2Bean before transform ties
        // it to this activity. An error shows its message on the loading view, or empty text when
        // the message is null.
        request(Api.getOrderDetail(intent.getStringExtra("id")))
            .compose(RxUtils.rxTranslate2Bean(OrderItem::class.java))
            .transform(owner = this)
            .subscribeTo(
                onError = {
                    binding.loadingView.showError(it.message ?: "")
                },
                onSubscribe = {
                    binding.loadingView.showLoading()
                },
                onNext = { bean ->
                    // A countdown from an earlier load stops; an unpaid order starts its own below.
                    timer?.dispose()
                    orderItem = bean
                    if (bean.images.isNullOrBlank().not()) {
                        // Drawn only when images is non-blank. The comma-separated string becomes
                        // one list item per entry, so "a.jpg,b.jpg" gives two thumbnails in a
                        // horizontal list with 8 between them.
                        binding.rvImage.linear(RecyclerView.HORIZONTAL).linearDecoration(8, false, RecyclerView.HORIZONTAL).setup(
                            R.layout.adapter_order_image_item,
                            bean.images.orEmpty().split(",").toMutableList<String>()
                        ) {
                            // Each thumbnail is loaded with corners of 8 and the imgBg color shown
                            // in place of the image.
                            onBind { holder, item ->
                                GlideUtils.loadWithCorner(
                                    this@OrderDetailActivity,
                                    item,
                                    holder.getView<ImageView>(R.id.imageView),
                                    8,
                                    R.color.imgBg
                                )
                            }
                            // Tapping a thumbnail opens that URL in a full-screen viewer, starting
                            // from the tapped image view, with the save button turned off.
                            onItemClick { position, view ->

                                val url = getItem(position)
                                XPopup.Builder(this@OrderDetailActivity)
                                    .asImageViewer(
                                        view.findViewById<ImageView>(R.id.imageView),
                                        url,
                                        XpopImageLoader()
                                    )
                                    .isShowSaveButton(false)
                                    .show()
                            }
                        }
                    }
                    binding.toolBar.ivBack.setImageResource(com.melmezo.core.R.mipmap.ic_white_back)
                    binding.toolBar.flTitleBar.setBackgroundColor(colorInt(R.color.transparent))
                    binding.toolBar.tvTitle.setTextColor(colorInt(R.color.white))
                    binding.loadingView.hideLoading()
                    binding.nestedScrollView.visible()
                    binding.tvContent.text = bean.content
                    binding.tvCancelOrder.gone()
                    binding.tvOriginPrice.text = CommUtils.getAskType(bean.type) + "/" +
                            CommUtils.formatPrice(bean.originalPrice)
                    if (bean.type == 2) {
                        // Type 2 also shows the consult window built from the start and end times.
                        binding.flPhoneTime.visible()
                        binding.tvPhoneTime.text = CommUtils.getConsultTime(
                            bean.consultStartTime,
                            bean.consultEndTime
                        )
                    }
                    if (bean.originalPrice == 0.0) {
                        // A zero original price hides the discount row entirely.
                        binding.flDiscount.gone()
                    } else {
                        // Otherwise the row shows CommUtils.subtract applied to the original and
                        // the paid price, in that order.
                        binding.tvDiscount.text = CommUtils.subtract(bean.originalPrice, bean.price)

                    }
                    if (bean.replyType == 0) {
                        // replyType 0 means there is no lawyer reply yet, so the whole reply block
                        // is hidden.
                        binding.llLawReply.gone()
                    } else {
                        binding.llLawReply.visible()
                        binding.tvLawyerContent.text = bean.replyContent
                        GlideUtils.load(this, bean.lawyerImage, binding.ivAvatar)
                        // The badge shows only when isAddV is exactly 1, and every other value
                        // hides it.
                        if (bean.isAddV == 1) {
                            binding.ivVip.visible()
                        } else {
                            binding.ivVip.gone()
                        }
                        binding.tvName.text = bean.lawyerName
                        // Shows the lawyer's years of practice in the form "执业 N 年".
                        binding.tvLawyerDesc.text = "执业 ${bean.lawyerWorkYears} 年"
                    }
                    binding.tvOrderNum.text = bean.orderId
                    binding.tvOrderTime.text = bean.createTime
                    binding.tvPrice.text = CommUtils.formatPrice(bean.price)
                    when (bean.payStatus) {
                        // An unpaid order is the only status that starts a countdown and shows
                        // both cancel and pay. Status 2 and any unlisted value match no branch, so
                        // they leave the title, description and buttons from the previous render.
                        0 -> {
                            binding.tvTitle.text = "订单待支付"
                            // Seconds left until the payment deadline, rounded up so the countdown
                            // ends after it. With 90500 ms remaining this gives 91.
                            startTimer((bean.payExpireTime - System.currentTimeMillis() + 999) / 1000)
                            binding.tvDesc.visible()
                            binding.tvCancelOrder.visible()
                            binding.flConfirm.visible()
                            binding.tvConfirm.text = "去支付"
                            GlideUtils.load(this,R.drawable.pay_top_bg,binding.ivBg)
                        }
                        // For an order in effect, the button becomes refund, which initListener
                        // handles through the payStatus 1 path.
                        1 -> {
                            binding.tvTitle.text = "订单生效中"
                            binding.tvDesc.text = "请耐心等待律师回复"
                            binding.tvDesc.visible()
                            binding.flConfirm.visible()
                            binding.tvConfirm.text = "去退款"
                            GlideUtils.load(this,R.drawable.pay_top_bg,binding.ivBg)

                        }
                        // Timed-out (3), cancelled (4) and refunded (5) orders hide the
                        // description and action bar and use the gray header. Completed (6) does
                        // the same but keeps the normal header.
                        3 -> {
                            binding.tvTitle.text = "订单支付超时"
                            binding.tvDesc.gone()
                            binding.flConfirm.gone()
                            GlideUtils.load(this,R.drawable.pay_gray_bg,binding.ivBg)
                        }
                        4 -> {
                            binding.tvTitle.text = "订单已取消"
                            binding.tvDesc.gone()
                            binding.flConfirm.gone()
                            GlideUtils.load(this,R.drawable.pay_gray_bg,binding.ivBg)

                        }
                        5 -> {
                            binding.tvTitle.text = "订单已退款"
                            binding.tvDesc.gone()
                            binding.flConfirm.gone()
                            GlideUtils.load(this,R.drawable.pay_gray_bg,binding.ivBg)
                        }
                        6 -> {
                            binding.tvTitle.text = "订单已完成"
                            binding.tvDesc.gone()
                            binding.flConfirm.gone()
                            GlideUtils.load(this,R.drawable.pay_top_bg,binding.ivBg)
                        }
                    }
                    if (bean.payType == 4) {
                        // payType 4 is checked after the status branch, so it hides the action bar
                        // even when that branch has just shown a pay or refund button.
                        binding.flConfirm.gone()
                    }
                }
            )
    }

    /**
     * Called only from the unpaid branch of a load, after that load has disposed any earlier
     * countdown.
     */
    private fun startTimer(time: Long) {
        // Counts down from time to 0 once a second. interval emits 0, 1, 2..., map turns each tick
        // into seconds left, and take(time + 1) stops right after 0 is shown. With time = 3 the
        // values are 3, 2, 1, 0. A deadline already passed starts no countdown and no reload.
        if (time <= 0) return
        // Each tick passes the seconds left times 1000 to formatOrderTime, so 91 seconds reaches
        // it as 91000 ms. Completion reloads the order, so the status the server reports after the
        // deadline replaces the unpaid view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { time - it }
            .take(time + 1)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner<Long>(this))
            .subscribeTo(
                onComplete = {
                    getOrderDetail()
                },
                onSubscribe = {
                    timer = it
                },
                onNext = {
                    binding.tvDesc.text =
                        "已为您咨询名额，请在${TimeUtils.formatOrderTime(it * 1000)}内完成支付，锁定名额自动取消。"
                }
            )
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val payLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reloads. Backing out of the payment screen leaves the page as it was.
            if (it.resultCode == RESULT_OK) {
                getOrderDetail()
            }
        }

    companion object {
        /**
         * Passes the id as the "id" extra that both the detail and cancel requests read. A null
         * context starts nothing, and a null id is stored in the bundle as null.
         */
        fun start(context: Context?, id: String?) {
            Intent(
                context,
                OrderDetailActivity::class.java
            ).putExtras(bundleOf("id" to id)).also {
                context?.startActivity(it)
            }
        }
    }

    override fun isFullScreen() = true
}
