/*
 * Shows a one-to-one lawyer consultation screen with a list of paid packages and rows of law tags.
 * initView styles the static header, and initData sets the retry hook and calls getData. getData
 * fetches the package list and the tag list together, then fills a RecyclerView with the packages
 * and builds the tag rows on the main thread. averageAssignFixLength cuts the tags into rows of
 * four. Tapping a package opens AskDetailActivity and closes this screen.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityLawAskBinding
import cn.valledex.app.lawmasters2.model.AskPackage
import cn.valledex.app.lawmasters2.model.LawTag
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent

import com.alibaba.fastjson.JSONObject
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.addTextWithColor
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.linearDecoration
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.visible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LawAskActivity : BaseBindingActivity() {
    private val binding: ActivityLawAskBinding by ActivityDataBindingDelegate(ActivityLawAskBinding::class.java, this)
    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        fun start(context: Context, askPackage: AskPackage) {
        }
    }

    override fun initView() {
        // The header is built from three bold size-17 segments, and only the middle segment uses
        // the main highlight colour.
        SpanUtils.with(binding.tvPackageTitle)
            .addText("最快", 17, R.color.main_text_color).setBold()
            .addText("5分钟", 17, R.color.MainColor).setBold()
            .addText("应答 快来试试吧", 17, R.color.main_text_color).setBold()
            .create()
        binding.toolBar.tvTitle.text = "一对一问律师"
        // The title bar is made transparent so the background image loaded below shows through it.
        binding.toolBar.flTitleBar.setBackgroundColor(
            colorInt(
                R.color.transparent
            )
        )
        CommonUtils.addMarginStatusBar(binding.llTop, this)
        GlideUtils.load(this, R.drawable.alpha_blue_bg, binding.ivBg)
        GlideUtils.load(this, R.drawable.law_ask_top, binding.ivTop)
    }

    override fun initData() {
        // The loading view's retry action calls getData again, so a failed load can be repeated
        // without reopening the screen.
        binding.loadingView.setListener { getData() }
        getData()
        this@LawAskActivity.umEvent("A7Open")
    }

    private fun getData() {
        // zipWith emits a single Pair only after both the package request and the tag request have
        // produced a list. An error from either request goes to onError, which shows its message,
        // or an empty string when the message is null. Both requests run on io threads, results
        // are handled on the main thread, and the subscription is tied to this activity's
        // lifecycle.
        request(Api.getAskList())
            .compose(RxUtils.rxTranslate2List(AskPackage::class.java))
            .subscribeOn(Schedulers.io())
            .zipWith(
                request(Api.getLawTags(1))
                    .compose(RxUtils.rxTranslate2List(LawTag::class.java))
                    .subscribeOn(Schedulers.io()),
                { packages, tags -> Pair(packages, tags) })
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onError = {
                binding.loadingView.showError(it.message ?: "")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }, onNext = {
                binding.loadingView.hideLoading()
                it.first.forEachIndexed { i, askPackage ->
                    when (i) {
                        // Descriptions are set by list position rather than by paramKey. Any
                        // package after the second keeps the desc it arrived with.
                        0 -> {
                            askPackage.desc = "文字、图片和律师沟通\n24h内未有律师应答，自动退款"
                        }
                        1 -> {
                            askPackage.desc = "通过电话与律师沟通、并作出建议，30分钟充分交流24h内未有律师应答，自动退款"
                        }
                    }

                }
                binding.rvList.linear().linearDecoration(12, true).setup(R.layout.adapter_ask_package_item, it.first) {
                    onBind { holder, item ->
                        if (item.paramKey == "image_consult") {
                            holder.setText(R.id.tvName, "图文咨询")
                        } else if (item.paramKey == "mobile_consult") {
                            holder.setText(R.id.tvName, "电话咨询")

                        }
                        holder.setText(R.id.tvDesc, item.desc)

                        // paramValue holds a JSON object, and only its "price" entry is read to
                        // build the red price text.
                        val map = JSONObject.parseObject(item.paramValue, HashMap::class.java)
                        SpanUtils.with(holder.getView<TextView>(R.id.tvPrice))
                            .addTextWithColor("￥" + map["price"], 20, Color.parseColor("#FFFF4038"))
                            .addTextWithColor("/次", 11, Color.parseColor("#FFFF4038"))
                            .create()
                        val view = holder.getView<TextView>(R.id.tvDiscount)

                        // Both branches are needed because holders are reused. Without the
                        // explicit gone, a recycled first-row holder would keep its discount badge
                        // visible.
                        if (holder.absoluteAdapterPosition == 0) {
                            view.visible()
                        } else {
                            view.gone()
                        }
                    }
                    // The analytics event is chosen by position, so position 0 logs
                    // GraphicConsultation and every other position logs TelephoneConsultation.
                    onItemClick { position, view ->
                        val item = getItem(position)
                        AskDetailActivity.start(this@LawAskActivity, item)
                        if (position == 0) {
                            umEvent("GraphicConsultation")
                        } else {
                            umEvent("TelephoneConsultation")
                        }
                        finish()
                    }
                }
                val averageAssign = averageAssignFixLength(it.second, 4)
                var leftIndent = 0
                var rightIndent = 0
                averageAssign.forEachIndexed { i, rowTags ->
                    if (i % 2 == 0) {
                        // Even-indexed rows get left padding and odd-indexed rows get right
                        // padding, each stepping 10, 20, 0 dp. For example, rows 0, 2 and 4 start
                        // at 10, 20 and 0 dp on the left, and rows 1, 3 and 5 do the same on the
                        // right.
                        val ll = LinearLayout(this)
                        ll.orientation = LinearLayout.HORIZONTAL
                        leftIndent += 10
                        if (leftIndent > 20) {
                            leftIndent = 0
                        }
                        ll.setPadding(dp2Px(leftIndent), 0, 0, 0)
                        rowTags.forEach {
                            // Inflating with ll as parent but attachToRoot false gives the tag
                            // view LinearLayout params, and addView then attaches it.
                            val view = LayoutInflater.from(this).inflate(R.layout.adapter_law_ask_tag_item, ll, false)
                            view.findViewById<TextView>(R.id.tvTag).text = it.name
                            ll.addView(view)
                        }
                        // Each finished row is appended to llTag at full width and wrap-content
                        // height.
                        binding.llTag.addView(ll, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    } else {
                        val ll = LinearLayout(this)
                        ll.orientation = LinearLayout.HORIZONTAL
                        rightIndent += 10
                        if (rightIndent > 20) {
                            rightIndent = 0
                        }
                        ll.setPadding(0, 0, dp2Px(rightIndent), 0)
                        rowTags.forEach {
                            val view = LayoutInflater.from(this).inflate(R.layout.adapter_law_ask_tag_item, ll, false)
                            view.findViewById<TextView>(R.id.tvTag).text = it.name
                            ll.addView(view)
                        }
                        binding.llTag.addView(ll, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }

            })
    }

    /**
     *
     * @param list 集合
     * @param splitItemNum 每一份集合的长度
     */
    private fun <T> averageAssignFixLength(list: List<T>, splitItemNum: Int): List<List<T>> {

        // The result holds consecutive chunks of at most splitItemNum items, and only the last
        // chunk can be shorter.
        val newList = ArrayList<List<T>>()

        // An empty list or a non-positive chunk size gives an empty result, so no tag rows are
        // built.
        if (list.isEmpty() || splitItemNum <= 0) return newList

        // A list no longer than one chunk is returned whole as the only element.
        if (list.size <= splitItemNum) {
            newList.add(list)
            return newList
        }

        // This is ceiling division. For example, 10 tags with a chunk size of 4 give 10 / 4 + 1 =
        // 3 chunks.
        val splitNum: Int = if (list.size % splitItemNum == 0) {
            list.size / splitItemNum
        } else {
            list.size / splitItemNum + 1
        }

        // Each chunk is a subList view over the input list, and the last chunk runs to list.size.
        // For 10 items and size 4 this gives [0,4), [4,8) and [8,10).
        for (index in 0 until splitNum) {
            newList.add(
                if (index < splitNum - 1)
                    list.subList(index * splitItemNum, (index + 1) * splitItemNum)
                else
                    list.subList(index * splitItemNum, list.size)
            )
        }

        return newList
    }

    override fun initListener() {
    }
}
