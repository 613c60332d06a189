/*
 * Lists the user's delivery addresses with the default one first, and lets the user add or edit
 * addresses in CreateAddressActivity. When an add or edit comes back with RESULT_OK, getAddress
 * runs again; it drives the loading view and refills the shared adapter. When the screen is opened
 * through startIntent, tapping a row returns that address to the caller and closes the screen.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityDeliverAddressBinding
import cn.valledex.app.lawmasters2.model.DeliverAddress
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible

class DeliverAddressActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityDeliverAddressBinding::class.java, this)
    private lateinit var adapter: BaseAdapter<DeliverAddress>
    override fun initView() {
        binding.toolBar.tvTitle.text = "收货地址"
    }

    override fun initData() {
        // The loading view's listener calls getAddress again, which sends the same request as the
        // first load.
        binding.loadingView.setListener { getAddress() }
        getAddress()
        binding.recyclerView.linear().setup<DeliverAddress>(R.layout.adapter_deliver_address_item) {
            adapter = this@setup
            // Only the edit icon raises child clicks; it opens CreateAddressActivity with the
            // tapped address, while the add button passes null.
            addChildClickViewIds(R.id.ivEdit)
            onBind { holder, item ->
                val tvDefault = holder.getView<TextView>(R.id.tvDefault)
                if (item.type == 1) {
                    tvDefault.visible()
                } else {
                    tvDefault.gone()
                }
                holder.setText(R.id.tvNamePhone, "${item.recipientName} ${item.recipientPhone}")
                holder.setText(R.id.tvDetail, "${item.area} ${item.detailArea}")
            }
            onItemChildClick { position, _ ->
                addressLauncher.launch(CreateAddressActivity.startIntent(this@DeliverAddressActivity, getItem(position)))
            }
            onItemClick { position, _ ->
                if (intent.getBooleanExtra("chooseAddress",false)){
                    val intent = Intent()
                    intent.putExtra("deliverAddress",getItem(position))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun initListener() {
        binding.tvAddAddress.setOnClickListener {
            addressLauncher.launch(CreateAddressActivity.startIntent(this, null))
        }
    }

    /**
     * It is registered as a property so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Cancelled or failed results leave the list as it is.
     */
    val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            getAddress()
        }
    }

    private fun getAddress() {
        request(Api.getAddressList())
            .compose<ArrayList<DeliverAddress>>(RxUtils.rxTranslate2List<DeliverAddress>(DeliverAddress::class.java))
            .transform(this)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }, onNext = {
                // Default address (type 1) first
                if (it.size > 1) {
                    // sortBy with a Boolean key puts false before true, so type-1 rows come first
                    // and the others keep their order; for example, types [0,1,0] become [1,0,0].
                    it.sortBy {
                        it.type != 1
                    }
                }
                binding.loadingView.hideLoading()
                adapter.setList(it)
            })
    }

    companion object {
        fun startIntent(context: Context): Intent {
            val intent = Intent(context, DeliverAddressActivity::class.java)
            intent.putExtra("chooseAddress", true)
            return intent
        }
    }
}
