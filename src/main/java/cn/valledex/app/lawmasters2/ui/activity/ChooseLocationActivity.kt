/*
 * Shows a three-column province, city and area picker built from a bundled JSON asset. The asset
 * is read on the IO dispatcher, then parsed on Main into three linked RecyclerViews. lastPos and
 * lastCityPos track which province and city are selected, and clicks in one column refill the
 * columns after it. Tapping an area joins the selected names into one string, posts it to
 * ChooseAreaLiveData and closes the screen. The three adapters are stored inside their setup
 * blocks, and each click handler reads the other adapters through these fields.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityChooseAreaBinding
import cn.valledex.app.lawmasters2.livedata.ChooseAreaLiveData
import cn.valledex.app.lawmasters2.model.LocationCity
import cn.valledex.app.lawmasters2.model.LocationProvince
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

class ChooseLocationActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityChooseAreaBinding::class.java, this)

    /**
     * These are assigned only inside the setup blocks in initData, so any use before the JSON has
     * loaded throws UninitializedPropertyAccessException.
     */
    lateinit var provinceAdapter: BaseAdapter<LocationProvince>
    lateinit var cityAdapter: BaseAdapter<LocationCity>
    lateinit var areaAdapter: BaseAdapter<String>

    /**
     * lastPos indexes the selected province in provinceAdapter, and lastCityPos indexes the
     * selected city within that province's city list. Both start at 0 to match the first province
     * and city that initData marks as selected.
     */
    var lastPos = 0
    var lastCityPos = 0

    override fun initView() {
        binding.toolBar.tvTitle.text = "选择地区"
    }

    override fun initListener() {
    }

    override fun initData() {
        // Reading the file runs on the IO dispatcher, while parsing and all adapter and view work
        // switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val jsonString = readStringFromAssets()

            withContext(Dispatchers.Main) {
                val provinces = JSONObject.parseArray(jsonString, LocationProvince::class.java)

                // The parsed list must contain at least one province, because index 0 is taken
                // directly. Marking province 0 and its first city as selected keeps the flags in
                // step with lastPos = 0 and lastCityPos = 0.
                provinces[0].select = true
                provinces[0].city?.get(0)?.select = true

                // A province with a null city list falls back to an empty list. The LocationCity
                // objects inside stay shared with the province, so their select flags are the same
                // objects the province click handler clears later.
                binding.rvCity.linear().setup(R.layout.adapter_province_item, ArrayList(provinces[0].city?:ArrayList<LocationCity>())) {
                    cityAdapter = this
                    onBind { holder, item ->
                        val tvCity = holder.getView<TextView>(R.id.tvName)
                        holder.setText(R.id.tvName, item.name)
                        val clContainer = holder.getView<ConstraintLayout>(R.id.clContainer)
                        if (item.select) {
                            clContainer.setBackgroundColor(colorInt(R.color.white))
                            tvCity.setTextColor(colorInt(R.color.color_43A275))
                        } else {
                            clContainer.setBackgroundColor(Color.parseColor("#FFF9FAFB"))
                            tvCity.setTextColor(Color.parseColor("#FF484D55"))
                        }
                    }
                    // Tapping the already selected city does nothing. Otherwise the new city is
                    // flagged, the old one unflagged, only those two rows are redrawn, and the
                    // area column is refilled from the tapped city.
                    onItemClick { position, _ ->
                        if (lastCityPos == position) return@onItemClick
                        //切换新的圆点
                        getItem(position).select = true
                        //取消老的圆点
                        getItem(lastCityPos).select = false
                        notifyItemChanged(position)
                        notifyItemChanged(lastCityPos)
                        //地址也初始化
                        areaAdapter.setList(getItem(position).area)
                        lastCityPos = position
                    }
                }
                binding.rvArea.linear().setup<String>(R.layout.adapter_province_item, ArrayList(provinces[0].city?.get(0)?.area ?: ArrayList<String>())) {
                    areaAdapter = this
                    onBind { holder, item ->
                        holder.setText(R.id.tvName, item)
                    }
                    // The city name is left out when it equals the province name. For example,
                    // province "A", city "A" and area "X" give "A X", while province "A", city "B"
                    // and area "X" give "A B X".
                    onItemClick { position, view ->
                        val province = provinceAdapter.getItem(lastPos).name
                        val city = cityAdapter.getItem(lastCityPos).name
                        if (province != city) {
                            ChooseAreaLiveData.get().value =
                                "$province $city ${getItem(position)}"
                        } else {
                            ChooseAreaLiveData.get().value = "$province ${getItem(position)}"
                        }
                        // The screen closes right after the value is posted, so the receiver reads
                        // the result from the LiveData.
                        finish()
                    }
                }
                binding.rvProvince.linear().setup(R.layout.adapter_province_item, provinces) {
                    provinceAdapter = this
                    onBind { holder, item ->
                        val tvName = holder.getView<TextView>(R.id.tvName)
                        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                        val clContainer = holder.getView<ConstraintLayout>(R.id.clContainer)
                        if (item.select) {
                            clContainer.setBackgroundColor(colorInt(R.color.white))
                            tvName.setTextColor(colorInt(R.color.color_43A275))
                        } else {
                            clContainer.setBackgroundColor(Color.parseColor("#FFF9FAFB"))
                            tvName.setTextColor(Color.parseColor("#FF484D55"))
                        }
                        tvName.text = item.name

                    }
                    // Tapping the already selected province does nothing. Otherwise the old
                    // province and its selected city are unflagged, so no stale city highlight
                    // shows on returning to it. The new province's first city is preselected,
                    // lastCityPos goes back to 0, and both lower columns are refilled.
                    onItemClick { position, v ->
                        if (lastPos == position) return@onItemClick
                        //切换新的圆点
                        getItem(position).select = true
                        //取消老的圆点
                        getItem(lastPos).select = false
                        getItem(lastPos).city?.get(lastCityPos)?.select = false
                        notifyItemChanged(position)
                        notifyItemChanged(lastPos)
                        //已经默认选中第一个
                        getItem(position).city?.get(0)?.select = true
                        lastCityPos = 0
                        //地址也初始化
                        cityAdapter.setList(getItem(position).city)
                        areaAdapter.setList(getItem(position).city?.get(0)?.area)


                        lastPos = position
                    }
                }
            }
        }
        binding.rvCity.linear()

    }

    /**
     * Reads province_all.json line by line into one string. Each line after the first is preceded
     * by a newline, so the lines "[" and "{" come back as "[\n{".
     */
    private fun readStringFromAssets(): String {
        val assets = applicationContext.assets
        val buf = StringBuffer()
        var inputStream: InputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            inputStream = assets.open("province_all.json")
            inputStreamReader = InputStreamReader(inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            buf.append(bufferedReader.readLine())
            var str: String?
            while (bufferedReader.readLine().also { str = it } != null) {
                //后续每行前加换行
                str = """
                    
                    $str
                    """.trimIndent()
                // The raw string has only one non-blank line, so trimIndent strips that line's
                // leading whitespace and keeps a single leading newline. The appended piece is
                // "\n" plus the trimmed line.
                buf.append(str)
            }
            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader?.close()
                inputStreamReader?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // If an IOException occurs, the buffer is returned with whatever was read before the
        // failure, which may be an empty string.
        return buf.toString()
    }
}
