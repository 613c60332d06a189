/*
 * Shows a bottom-sheet dialog for picking a consultation day and then a time slot, and reports the
 * choice to a listener. `initListener` builds the day list: a first entry with no date, then today
 * and the following six days. It selects today and loads today's slots at once. A day click moves
 * the selection and either fetches that day's slots or reuses the list already cached on the day
 * item. A slot click builds display, start and end strings from the selected day and the slot,
 * passes them with the slot id to the listener, and dismisses the dialog. Both click handlers
 * share `selectPos`, the two adapters and the slot lists cached in `AskTimeDay.times`.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogChooseAskTimeBinding
import cn.valledex.app.lawmasters2.model.AskTime
import cn.valledex.app.lawmasters2.model.AskTimeDay
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.melmezo.core.base.BaseBindingBottomDialogFragment
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ChooseAskTimeDialog : BaseBindingBottomDialogFragment() {

    /**
     * Receives the final choice; if none is set, the choice is silently dropped because every call
     * goes through `listener?.`.
     */
    private var listener: ChooseTimeListener? = null
    fun setListener(listener: ChooseTimeListener) {
        this.listener = listener
    }

    interface ChooseTimeListener {
        fun onChooseTime(showTime: String, startTime: String, endTime: String, id: Int?)
    }

    /**
     * Index into the day list of the highlighted day. It is set to 1 (today) during setup and read
     * by both the day and slot click handlers.
     */
    private var selectPos = -1
    private lateinit var binding: DialogChooseAskTimeBinding
    private lateinit var dayAdapter: BaseAdapter<AskTimeDay>
    private lateinit var timeAdapter: BaseAdapter<AskTime>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_choose_ask_time,
            container,
            false
        )
        return binding.root
    }

    override fun initView() {

    }

    /**
     * 获取时间显示值
     */
    private fun getShowTime(date: Date): String {
        // Dates whose day-of-year matches the current one get the fixed label; others are
        // formatted by the month/day pattern, so a date three days ahead shows its own month and
        // day.
        val calendar = Calendar.getInstance()
        calendar.time = date
        val today = Calendar.getInstance()
        today.time = Date()
        return if (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) "今天" else SimpleDateFormat(
            "MM月dd日",
            Locale.getDefault()
        ).format(date)
    }

    /**
     * 获取日期字符串
     */
    private fun getDayTime(date: Date): String {
        // This string is stored as `AskTimeDay.time`, sent as the query to `Api.getDayAskTime`,
        // and later prefixed to a slot's start and end times.
        return SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(date)
    }

    // 获取某一天的时间
    internal fun getAskTime(item: AskTimeDay) {
        // Asynchronous load. The loading view shows a spinner on subscribe and the error message
        // on failure. On success the spinner is hidden and the slots are shown.
        Api.getDayAskTime(item.time.orEmpty()).request().compose(RxUtils.rxTranslate2List(AskTime::class.java))
            .transform(this).subscribeTo({
                binding.loadingView.showError(it.message.orEmpty())
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }) {
                binding.loadingView.hideLoading()
                // Caching the result on the day item lets a later click on the same day skip the
                // request.
                item.times = it
                timeAdapter.setList(it)
            }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        val dayData = arrayListOf<AskTimeDay>()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.get(Calendar.DAY_OF_YEAR)
        // This entry has a label but a null `time`; clicking it ends the dialog with empty
        // start/end strings and a null id.
        dayData.add(AskTimeDay("不预约时间"))
        dayData.add(
            AskTimeDay(
                getShowTime(calendar.time),
                getDayTime(calendar.time),
                select = true
            )
        )
        // The success callback writes to `timeAdapter`, which is assigned further down in this
        // method.
        getAskTime(dayData[1])
        selectPos = 1

        // Six more days are added, giving eight entries in all: the undated entry, today, and
        // today+1 through today+6.
        for (pos in 0 until 6) {
            calendar.add(Calendar.DATE, 1)
            dayData.add(
                AskTimeDay(
                    getShowTime(calendar.time),
                    getDayTime(calendar.time)
                )
            )
        }

        binding.rvDay.linear().setup<AskTimeDay>(
            R.layout.adapter_day_time,
            dayData
        ) {
            // Kept so the slot click handler can look up the selected day by `selectPos`.
            dayAdapter = this
            onBind { holder, item ->
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                val clContainer = holder.getView<ConstraintLayout>(R.id.clContainer)
                if (item.select) {
                    clContainer.setBackgroundColor(colorInt(R.color.white))
                    tvTime.setTextColor(colorInt(R.color.MainColor))
                    ivSelect.visible()
                } else {
                    clContainer.setBackgroundColor(Color.parseColor("#FFF9FAFB"))
                    tvTime.setTextColor(Color.parseColor("#FF484D55"))
                    ivSelect.gone()
                }
                tvTime.text = item.showTime
            }

            onItemClick { position, _ ->
                val data = getItem(position)
                if (data.time == null) {
                    listener?.onChooseTime(data.showTime.orEmpty(), "", "", null)
                    dismissAllowingStateLoss()
                } else {
                    // The old row is deselected and the new one selected, and both rows are
                    // redrawn. `getItemOrNull` returns null rather than failing when `selectPos`
                    // is out of range.
                    getItemOrNull(selectPos)?.select = false
                    data.select = true
                    notifyItemChanged(selectPos)
                    notifyItemChanged(position)
                    selectPos = position
                    // The error-retry action is rebound on every day change, so a retry reloads
                    // the day that is currently selected.
                    binding.loadingView.setListener {
                        getAskTime(data)
                    }
                    if (data.times == null) {
                        getAskTime(data)
                    } else {
                        timeAdapter.setList(data.times)
                    }
                }
            }
        }

        // Created with no items; rows come only from `getAskTime` or from a cached `times` list.
        binding.rvTime.linear().setup<AskTime>(
            R.layout.adapter_time_item
        ) {
            timeAdapter = this
            onBind { holder, item ->
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                // Only `enable == 1` is bookable; any other value is drawn greyed with a
                // fully-booked suffix.
                if (item.enable == 1) {
                    tvTime.setTextColor(Color.parseColor("#FF484D55"))
                    tvTime.text = "${item.startTime}～${item.endTime}"
                } else {
                    tvTime.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvTime.text = "${item.startTime}～${item.endTime} 已约满"
                }
            }

            onItemClick { position, _ ->
                val time = getItem(position)
                // A fully booked slot cannot be chosen.
                if (time.enable != 1) return@onItemClick
                val day = dayAdapter.getItem(selectPos)
                if (day.times == null) {
                    listener?.onChooseTime("不预约时间", "", "", null)
                } else {
                    // For a slot 09:00–10:00, the start string is `day.time` plus " 09:00:00" and
                    // the end string is `day.time` plus " 10:00:00".
                    listener?.onChooseTime(
                        "${day.showTime} ${time.startTime}～${time.endTime}",
                        "${day.time} ${time.startTime}:00",
                        "${day.time} ${time.endTime}:00",
                        time.id
                    )
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
