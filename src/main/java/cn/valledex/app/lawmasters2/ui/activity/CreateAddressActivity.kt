/*
 * Shows a form that creates a delivery address or edits or deletes one passed in the
 * "deliverAddress" extra. A null extra gives an empty add form. A present extra fills the fields,
 * seeds area and adds a delete action to the toolbar. The area field is the shared state: the
 * prefill or ChooseAreaLiveData sets it, and the save handler and both request methods read it.
 * Saving checks the inputs in order, then reads the extra again to pick create or update, and each
 * success path ends with RESULT_OK and finish.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText

import androidx.core.os.bundleOf

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityCreateAddressBinding
import cn.valledex.app.lawmasters2.livedata.ChooseAreaLiveData
import cn.valledex.app.lawmasters2.livedata.DeleteAddressLiveData
import cn.valledex.app.lawmasters2.livedata.UpdateDeliverAddressLiveData
import cn.valledex.app.lawmasters2.model.DeliverAddress
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.melmezo.core.utils.RegexUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.visible

class CreateAddressActivity : BaseBindingActivity() {

    companion object {
        /**
         * Takes a nullable address: null opens the add form, non-null opens the edit form. The
         * caller picks how to launch the returned intent.
         */
        fun startIntent(context: Context, deliverAddress: DeliverAddress?): Intent =
                Intent(context, CreateAddressActivity::class.java).apply {
                    putExtras(bundleOf("deliverAddress" to deliverAddress))
                }

        /**
         * Accepts only a non-null address, so it always opens the edit form. Since it uses
         * startActivity, the caller gets no result, and the LiveData posts are the only notice of
         * a change.
         */
        fun start(context: Context, deliverAddress: DeliverAddress) =
                context.startActivity(Intent(context, CreateAddressActivity::class.java).apply {
                    putExtras(bundleOf("deliverAddress" to deliverAddress))
                })
    }

    private val binding: ActivityCreateAddressBinding by ActivityDataBindingDelegate(ActivityCreateAddressBinding::class.java, this)

    /**
     * Stays null until an existing address prefills it or an area is chosen. The save handler
     * rejects it while null or blank.
     */
    private var area: String? = null

    override fun initView() {
    }

    override fun initData() {
        val deliverAddress = intent.getParcelableExtra<DeliverAddress?>("deliverAddress")
        if (null == deliverAddress) {
            binding.toolBar.tvTitle.text = "添加收货地址"
        } else {
            binding.toolBar.tvTitle.text = "收货地址详情"
            binding.etPhone.setText(deliverAddress.recipientPhone)
            binding.etName.setText(deliverAddress.recipientName)
            binding.etDetail.setText(deliverAddress.detailArea)
            binding.tvLocation.text = deliverAddress.area
            // Only type 1 selects the switch. Saving maps selected back to 1 and anything else to
            // 0, so other stored values are saved as 0.
            binding.ivSwitch.isSelected = deliverAddress.type == 1
            // Taking area from the stored address lets an existing address be saved without choosing
            // the area again, so the check in the save handler passes.
            area = deliverAddress.area
            binding.toolBar.llRight.visible()
            binding.toolBar.tvRight.visible()
            binding.toolBar.tvRight.text = "删除"
            binding.toolBar.tvRight.setTextColor(colorInt(com.melmezo.core.R.color.red))
            // Tapping delete first asks for confirmation. Only the dialog's action sends the
            // delete request, so dismissing the dialog leaves the address untouched.
            binding.toolBar.llRight.setOnClickListener {
                MsgHintDialog.Builder(this)
                        .setTitle("真的删除该地址吗？")
                        .setActionListener {
                            // Uses the id of the address captured from the extra. The loading view
                            // is shown on subscribe and hidden on both success and error. Success
                            // posts true to DeleteAddressLiveData, sets RESULT_OK and closes the
                            // screen.
                            request(Api.deleteDeliverAddress(deliverAddress.id))
                                    .transformMsg(this)
                                    .subscribeTo(
                                            onNext = {
                                                hideLoadingView()
                                                ToastUtils.showShort("删除成功")
                                                DeleteAddressLiveData.get().value = true
                                                setResult(Activity.RESULT_OK)
                                                finish()
                                            },
                                            onError = {
                                                hideLoadingView()
                                                ToastUtils.showShort("删除失败：${it.message}")
                                            },
                                            onSubscribe = { showLoadingView() }
                                    )

                        }
                        .create()
                        .show()

            }
        }


        // Area is set here when ChooseLocationActivity posts a choice. The latest posted area
        // overrides the prefilled one.
        ChooseAreaLiveData.get().observeInActivity(this) {
            area = it
            binding.tvLocation.text = area
        }
    }

    override fun initListener() {
        binding.ivSwitch.setOnClickListener {
            // Flips the selected state, which is the only input for the 1 or 0 sent on save.
            binding.ivSwitch.isSelected = !binding.ivSwitch.isSelected
        }
        binding.llLocation.setOnClickListener {
            // Started without asking for a result. The chosen area comes back through
            // ChooseAreaLiveData, which initData observes.
            startActivity(Intent(this, ChooseLocationActivity::class.java))
        }


        binding.tvSave.setOnClickListener {
            val name = binding.etName.text.toString()
            val phone = binding.etPhone.text.toString()
            // Each check shows its own toast and returns, so one tap reports only the first
            // failing field. The order is name, phone, area, then detail.
            if (name.isBlank()) {
                ToastUtils.showShort("请输入收货名")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            // After this check, area is non-blank, even though the request methods accept it as
            // nullable.
            if (area.isNullOrBlank()) {
                ToastUtils.showShort("请选择地区")
                return@setOnClickListener
            }
            val detail = findViewById<EditText>(R.id.etDetail).text.toString()
            if (detail.isBlank()) {
                ToastUtils.showShort("请输入详细地址")
                return@setOnClickListener
            }
            // Reads the same extra as initData, so the mode matches what the form showed. A null
            // extra creates an address, and a present one updates it by its stored id.
            val deliverAddress = intent.getParcelableExtra<DeliverAddress?>("deliverAddress")
            if (null == deliverAddress) {
                createDeliverAddress(name, phone, detail)
            } else {
                updateDeliverAddress(deliverAddress.id, name, phone, detail)
            }
        }
    }

    /**
     * Unlike create, success here also posts true to UpdateDeliverAddressLiveData before setting
     * RESULT_OK and finishing. On error the screen stays open with the inputs kept, so the user
     * can retry.
     */
    private fun updateDeliverAddress(id: Long, name: String, phone: String, detail: String) {
        // Sends the current area field, which is the prefill or the latest posted choice. The last
        // argument is 1 when the switch is selected and 0 otherwise.
        request(Api.updateDeliverAddress(id, name, phone, area, detail, if (binding.ivSwitch.isSelected) 1 else 0))
                .transformMsg(this)
                .subscribeTo(
                        onNext = {
                            hideLoadingView()
                            UpdateDeliverAddressLiveData.get().value = true
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        onError = {
                            hideLoadingView()
                            ToastUtils.showShort("保存失败:${it.message}")
                        },
                        onSubscribe = { showLoadingView() }
                )
    }

    /**
     * Success only sets RESULT_OK and finishes. It posts no LiveData, so a caller started with
     * startActivity is not told about the new address.
     */
    private fun createDeliverAddress(name: String, phone: String, detail: String) {
        request(Api.createDeliverAddress(name, phone, area, detail, if (binding.ivSwitch.isSelected) 1 else 0))
                .transformMsg(this)
                .subscribeTo(
                        onNext = {
                            hideLoadingView()
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        onError = {
                            hideLoadingView()
                            ToastUtils.showShort("保存失败:${it.message}")
                        },
                        onSubscribe = { showLoadingView() }
                )
    }
}
