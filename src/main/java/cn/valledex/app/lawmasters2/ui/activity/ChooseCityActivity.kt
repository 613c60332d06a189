/*
 * Lets the user pick a city from two linked lists: provinces in rvProvince and the chosen
 * province's cities in rvCity. initData reads province.json from assets on the IO dispatcher, then
 * parses it on the main thread into Province objects and puts a fixed popular-cities group in
 * front that starts selected. Tapping a province swaps the city adapter's list, and tapping a city
 * publishes its label through ChooseCityLiveData and finishes the activity. lastPos and each
 * Province's select flag are the shared state that keeps the highlighted province in step with the
 * rows.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityChooseCityBinding
import cn.valledex.app.lawmasters2.livedata.ChooseCityLiveData
import cn.valledex.app.lawmasters2.model.City
import cn.valledex.app.lawmasters2.model.Province
import com.alibaba.fastjson.JSONObject
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseCityActivity : BaseBindingActivity() {

    /**
     * The binding is created by the delegate from ActivityChooseCityBinding for this activity.
     */
    private val binding: ActivityChooseCityBinding by ActivityDataBindingDelegate(ActivityChooseCityBinding::class.java, this)

    /**
     * Assigned inside the rvCity setup block, which runs before rvProvince is set up, so province
     * clicks can safely use it.
     */
    private lateinit var cityAdapter: BaseAdapter<City>

    /**
     * Index of the highlighted province; it starts at 0 to match the select flag set on the
     * inserted popular group.
     */
    private var lastPos: Int = 0

    override fun initData() {
        // Only the asset read runs on the IO dispatcher; parsing and adapter setup switch to Main
        // because they touch views.
        lifecycleScope.launch(Dispatchers.IO) {
            val json = readStringFromAssets()
            withContext(Dispatchers.Main) {
                val list = JSONObject.parseArray(json, Province::class.java)
                // Inserting at index 0 shifts every parsed province down by one, so row 0 is
                // always the popular-cities group.
                list.add(
                    0, Province(
                        "热门城市", arrayListOf(
                            City("上海"),
                            City("北京"),
                            City("广州"),
                            City("深圳"),
                            City("武汉"),
                            City("杭州"),
                            City("长沙"),
                            City("南京"),
                            City("重庆"),
                            City("青岛"),
                            City("西安"),
                        )
                    )
                )
                list[0].select = true
                // The city pane first shows a copy of group 0's children, or an empty list when
                // those children are null.
                binding.rvCity.linear().setup(R.layout.adapter_province_item, ArrayList(list[0].children ?: arrayListOf())) {
                    cityAdapter = this
                    onBind { holder, it ->
                        holder.setText(R.id.tvName, it.label)
                    }
                    onItemClick { position, itemView ->
                        ChooseCityLiveData.get().value = getItem(position).label ?: ""
                        finish()
                    }
                }
                binding.rvProvince.linear().setup(R.layout.adapter_province_item, list) {
                    onBind { holder, it ->
                        val tvName = holder.getView<TextView>(R.id.tvName)
                        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                        val clContainer = holder.getView<ConstraintLayout>(R.id.clContainer)
                        // Row colours come only from the select flag, so the rebind after
                        // notifyItemChanged repaints a row when its flag flips.
                        if (it.select) {
                            clContainer.setBackgroundColor(this@setup.colorInt(R.color.white))
                            tvName.setTextColor(this@setup.colorInt(R.color.MainColor))
                        } else {
                            clContainer.setBackgroundColor(Color.parseColor("#FFF9FAFB"))
                            tvName.setTextColor(Color.parseColor("#FF484D55"))
                        }
                        tvName.text = it.label
                    }
                    onItemClick { position, itemView ->
                        if (lastPos == position) {
                            return@onItemClick
                        }
                        // Example: with lastPos 0, tapping row 3 sets row 3's flag and clears row
                        // 0's, and both rows are rebound so row 3 turns white and row 0 takes the
                        // fixed unselected colours.
                        getItem(position).select = true
                        getItem(lastPos).select = false
                        notifyItemChanged(position)
                        notifyItemChanged(lastPos)
                        // The city pane is refilled with the tapped province's children.
                        cityAdapter.setList(list[position].children)
                        lastPos = position
                    }
                }
            }
        }
        binding.rvCity.linear()
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "选择地区"
    }

    override fun initListener() {
    }

    /**
     * Returns the whole province.json asset as one string; on an IOException the stack trace is
     * printed and whatever was appended so far is returned.
     */
    private fun readStringFromAssets(): String {
        var inputStream: InputStream? = null
        var isr: InputStreamReader? = null
        var br: BufferedReader? = null
        val assetManager = applicationContext.assets
        val buf = StringBuffer()
        try {
            inputStream = assetManager.open("province.json")
            // 通过InputStream对读取到的字符流的转换读取
            isr = InputStreamReader(inputStream)
            br = BufferedReader(isr)
            // 存储每次读取到的字符串 并且通过StringBuffer进行字符串拼接
            var line = br.readLine()
            // The first line is appended with no line break in front, so the result has no leading
            // newline.
            buf.append(line)
            while (br.readLine().also { line = it } != null) {
                // each following line is appended after a line break, with its leading indent trimmed
                buf.append(
                    """
                    
                    $line
                    """.trimIndent()
                )
            }
            br.close()
            isr.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // 进行流的关闭操作
            try {
                // Null checks cover the case where open or a constructor threw before that stream
                // was assigned.
                if (null != br) {
                    br.close()
                }
                if (null != isr) {
                    isr.close()
                }
                if (null != inputStream) {
                    inputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return buf.toString()
    }
}
