/*
 * Collects a consultation request (a tag, a description of at least 10 characters, optional images
 * and, for phone consultations, a callback time and mobile number), creates an order and hands it
 * to the payment screen. The AskPackage extra set by start drives the screen: its paramValue JSON
 * supplies the shown price and productPrice, and its paramKey picks the title and whether the time
 * and phone rows appear. getTags loads the tags, pre-selects the first one and records its index
 * in lastSelectPos, which the pay button needs. On pay, any chosen images are fetched through
 * Glide, compressed with Luban, uploaded in parallel and joined by commas before the order
 * request. Without images the order is created directly, and both paths open ChoosePayActivity and
 * close this screen.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityAskDetailBinding
import cn.valledex.app.lawmasters2.http.HttpUploadRequest
import cn.valledex.app.lawmasters2.model.AddImage
import cn.valledex.app.lawmasters2.model.AskOrderResponse
import cn.valledex.app.lawmasters2.model.AskPackage
import cn.valledex.app.lawmasters2.model.LawTag
import cn.valledex.app.lawmasters2.ui.dialog.ChooseAskTimeDialog
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.GlideEngine
import cn.valledex.app.lawmasters2.util.XpopImageLoader
import cn.valledex.app.lawmasters2.util.event
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.alibaba.fastjson.JSONObject
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RegexUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.gridDecoration
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

class AskDetailActivity : BaseBindingActivity() {

    val binding by ActivityDataBindingDelegate(ActivityAskDetailBinding::class.java, this)

    /**
     * Image grid adapter. Chosen images come first, followed by a trailing placeholder with add =
     * true, and every place that gathers files skips that placeholder.
     */
    private lateinit var adapter: BaseAdapter<AddImage>

    /**
     * Assigned only when getTags succeeds. Both order paths read the selected tag's id from it.
     */
    private lateinit var tagAdapter: BaseAdapter<LawTag>

    /**
     * Index of the selected tag. It stays -1 until tags load, and the pay button refuses to
     * continue while it is -1.
     */
    private var lastSelectPos = -1

    //咨询时间
    private var startTime = ""
    /**
     * Filled by the ChooseAskTimeDialog callback and sent as consultStartTime and consultEndTime.
     * For image consultations no time is chosen, so the empty defaults are sent.
     */
    private var endTime = ""
    /**
     * Sent through toString, so the untouched default goes out as "0".
     */
    private var timeId: Int? = 0

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. A
     * RESULT_OK from the payment flow closes this screen.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun initView() {
    }

    /**
     * Decides whether leaving needs a confirmation. Any non-blank description, any typed phone
     * (even while the phone row is hidden) or at least one real image counts as content; the
     * placeholder and entries without a file are ignored.
     */
    private fun haveContent(): Boolean {
        val content = binding.etContent.text.toString()
        val phone = binding.etPhone.text.toString()
        val images = mutableListOf<File>().apply {
            adapter.data.forEach {
                if (!it.add) {
                    add(it.file ?: return@forEach)
                }
            }
        }
        if (content.isNotBlank()) return true
        if (phone.isNotBlank()) return true
        if (images.size > 0) return true
        return false
    }

    /**
     * super.onBackPressed runs only from the dialog's action, so dismissing the dialog keeps the
     * user on this screen.
     */
    override fun onBackPressed() {
        if (haveContent()) {
            MsgHintDialog.Builder(this)
                .setTitle("退出后内容将不保存")
                .setActionListener {
                    super.onBackPressed()
                }.create().show()
        } else {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        // Mirrors onBackPressed for the toolbar arrow, but closes the screen with finish().
        binding.toolBar.ivBack.setOnClickListener {
            if (haveContent()) {
                MsgHintDialog.Builder(this)
                    .setTitle("退出后内容将不保存")
                    .setActionListener {
                        finish()
                    }.create().show()
            } else {
                finish()
            }
        }
        binding.llChooseTime.setOnClickListener {

            val chooseAskTimeDialog = ChooseAskTimeDialog()
            //设置回调
            chooseAskTimeDialog.setListener(object :ChooseAskTimeDialog.ChooseTimeListener{
                override fun onChooseTime(
                    showTime: String,
                    startTime: String,
                    endTime: String,
                    id: Int?
                ) {

                    // Once a time is picked, the label switches to the main text color.
                    binding.tvTime.setTextColor(colorInt(R.color.main_text_color))

                    // The qualified this is required because the callback parameters shadow the
                    // fields of the same names.
                    this@AskDetailActivity.startTime = startTime
                    this@AskDetailActivity.endTime = endTime
                    this@AskDetailActivity.timeId = id

                    binding.tvTime.text = showTime
                }

            })
            chooseAskTimeDialog.show(supportFragmentManager, "ChooseAskTimeDialog")
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Length 1–9 shows how many characters are still missing; for example, 4 typed gives
            // 6. From 10 on it shows 500 minus the length, so 120 typed gives 380. Empty text
            // hides the counter.
            override fun afterTextChanged(s: Editable?) {
                val length = binding.etContent.text.toString().length
                if (length > 0) {
                    binding.tvWordNum.visible()
                    if (length < 10) {
                        binding.tvWordNum.visible()
                        binding.tvWordNum.text = "至少还需要输入${10 - length}个字"
                    } else {
                        binding.tvWordNum.text = "您还可以输入${500 - s.toString().length}字"
                    }
                } else {
                    binding.tvWordNum.gone()
                }
            }

        })

        binding.llPay.setOnClickListener {
            // Logged before validation, so it fires on every tap. umEvent below fires only after
            // all checks pass.
            event("A7", "PayButton-{${binding.tvPrice.text}}")
            // Checks run in this order and stop at the first failure with a toast: tag, blank
            // text, length under 10, callback time, phone number.
            if (lastSelectPos == -1) {
                ToastUtils.showShort("请选择咨询类型")
                return@setOnClickListener
            }
            val content = binding.etContent.text.toString()
            if (content.isBlank()) {
                ToastUtils.showShort("请描述您的问题")
                return@setOnClickListener
            }
            if (content.length < 10) {
                ToastUtils.showShort("您描述的问题不足10字")
                return@setOnClickListener
            }
            // The time is treated as unset while the label still equals this literal. The check
            // applies only when the time row is shown, which happens only for mobile_consult.
            if (binding.llChooseTime.visibility == View.VISIBLE && binding.tvTime.text.toString() == "请选择时间") {
                ToastUtils.showShort("请选择回电时间")
                return@setOnClickListener
            }
            val phone = binding.etPhone.text.toString()
            // The phone is validated only while its row is visible. For other packages, whatever
            // is in the field is sent unchecked.
            if (binding.llPhone.visibility == View.VISIBLE && !RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请填写正确的手机号")
                return@setOnClickListener
            }
            val images = arrayListOf<File>().apply {
                adapter.data.forEach {
                    if (!it.add) {
                        add(it.file ?: return@forEach)
                    }
                }
            }
            // Images route through uploadImage; otherwise the order is created at once.
            if (images.isNotEmpty()) {
                uploadImage(images, content, phone)
            } else {
                createOrder(content, phone)
            }
            umEvent("PayButton")
        }
    }

    private fun uploadImage(
        images: java.util.ArrayList<File>,
        content: String,
        phone: String
    ) {
        // The non-null assertion throws if the screen was opened without the askPackage extra;
        // start always supplies it.
        val askPackage = intent.getParcelableExtra<AskPackage>("askPackage")!!
        // The package's paramValue is parsed as a JSON object; its price entry becomes
        // productPrice.
        val map = JSONObject.parseObject(askPackage.paramValue, HashMap::class.java)
        val param = hashMapOf<String, String>()
        val srcList = arrayListOf<String>().apply {
            images.forEach {
                add(it.path)
            }
        }

        // Glide's downloadOnly().submit().get() and Luban's get() both block. The
        // subscribeOn(Schedulers.io()) after this stage moves that blocking work off the main
        // thread.
        Observable.just(images).flatMap {
            val glideFileList = mutableListOf<File>().apply {
                it.forEach { file ->
                    add(Glide.with(this@AskDetailActivity).downloadOnly().load(file).submit().get())
                }
            }
            Observable.just(
                Luban.with(this@AskDetailActivity)
                    .load(glideFileList).get()
            )
        }.subscribeOn(Schedulers.io())
            .flatMap {
                // Builds one upload per compressed file, each subscribed on the io scheduler so
                // the uploads run concurrently.
                val list = arrayListOf<Observable<String>>()
                it.forEachIndexed { _, file ->
                    val map = Api.uploadFile(file)
                    val upload =
                        HttpUploadRequest(map).asRequest()
                            .compose(RxUtils.rxTranslate2Bean(String::class.java))
                    list.add(upload.subscribeOn(Schedulers.io()))
                }
                // zipIterable waits for every upload and emits their results as one array in list
                // order, so the URLs follow the order of the selected images. With delayError
                // false, the first failed upload fails the whole order; 20 is the buffer size.
                Observable.zipIterable(list, object : CorrespondingEventsFunction<Array<Any>> {
                    override fun apply(event: Array<Any>): Array<Any> {
                        return event
                    }

                }, false, 20).map {
                    // 以逗号拼接上传后的图片地址
                    val sb = StringBuilder()
                    it.forEach { any ->
                        sb.append(any).append(",")
                    }
                    // Drops the trailing separator; for example, "a,b," becomes "a,b".
                    if (sb.isNotBlank()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    sb.toString()
                }
            }.flatMap {
                // param is filled inside the chain because the upload result goes into images. The
                // same map object is later serialized for ChoosePayActivity.
                param["staticParamKey"] = askPackage.paramKey ?: ""
                param["content"] = content
                param["images"] = it
                param["phone"] = phone
                param["tagType"] = (tagAdapter.getItem(lastSelectPos).id).toString()
                param["productPrice"] = map["price"].toString()

                param["consultStartTime"] = startTime
                param["consultEndTime"] = endTime
                param["mobileConsultTimeId"] = timeId.toString()

                // The keys match createOrder exactly, except that images holds the uploaded URL
                // list.
                request(Api.createOrder(param))
                    .compose(RxUtils.rxTranslate2Bean(AskOrderResponse::class.java))
                    .subscribeOn(Schedulers.io())

            }.observeOn(AndroidSchedulers.mainThread())
            .`as`(RxUtils.bindLifecycleOwner(this)).subscribeTo(
                {
                    //err
                    hideLoadingView()
                    // An error at any stage (download, compression, upload or order) ends here and
                    // hides the loading view.
                    ToastUtils.showShort("创建订单失败：${it.message}")
                }, {
                    //complete
                },
                {
                    //start
                    showLoadingView()
                },
                {
                    //dispose
                },
                {


                    // Passes the serialized order parameters, the package and the AskOrderResponse
                    // to the payment screen, then finishes this one.
                    hideLoadingView()
                    payLauncher.launch(
                        ChoosePayActivity.startIntent(
                            this,
                            JSONObject.toJSONString(param),
                            askPackage,
                            it

                        )
                    )
                    finish()
                }
            )
    }

    /**
     * The no-image path. images is sent as an empty string, and the loading view shows and hides
     * through the start, error and success callbacks.
     */
    private fun createOrder(content: String, phone: String) {
        val askPackage = intent.getParcelableExtra<AskPackage>("askPackage")!!
        val map = JSONObject.parseObject(askPackage.paramValue, HashMap::class.java)
        val param = hashMapOf<String, String>()
        param["staticParamKey"] = askPackage.paramKey ?: ""
        param["content"] = content
        param["images"] = ""
        param["phone"] = phone
        param["tagType"] = (tagAdapter.getItem(lastSelectPos).id).toString()
        param["productPrice"] = map["price"].toString()

        param["consultStartTime"] = startTime
        param["consultEndTime"] = endTime
        param["mobileConsultTimeId"] = timeId.toString()

        request(Api.createOrder(param))
            .compose(RxUtils.rxTranslate2Bean(AskOrderResponse::class.java)).transform(this)
            .subscribeTo({
                hideLoadingView()
                ToastUtils.showShort("创建订单失败：${it.message}")
            }, {
                //complete
            }, {
                showLoadingView()
            }, {
                //dispose
            }, {
                hideLoadingView()
                payLauncher.launch(ChoosePayActivity.startIntent(this, JSONObject.toJSONString(param), askPackage, it))
                finish()
            })
    }

    override fun initData() {
        event("A7", "A7Open")

        // The grid starts with only the placeholder, so the first tap opens the picker.
        val list = arrayListOf(AddImage(add = true))
        binding.rvImage.grid(3).setup(R.layout.adapter_add_image, list) {
            adapter = this
            // Only the delete icon reports child clicks.
            addChildClickViewIds(R.id.ivDelete)
            // The placeholder shows the add icon and hides the delete icon; real images show their
            // file and the delete icon.
            onBind { holder, item ->
                val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
                if (item.add) {
                    GlideUtils.load(this@AskDetailActivity, R.mipmap.ic_add_image, holder.getView<ImageView>(R.id.imageView))
                } else {
                    GlideUtils.load(this@AskDetailActivity, item.file, holder.getView<ImageView>(R.id.imageView))
                }
                if (!item.add) {
                    ivDelete.visible()
                } else {
                    ivDelete.gone()
                }
            }
            // When the grid is full of images, with no placeholder at the end, the deletion also
            // re-appends the placeholder. For example, nine images minus one leaves eight images
            // plus the placeholder.
            onItemChildClick { position, view ->
                //显示添加按钮
                val lastItem = data.last()
                if (!lastItem.add) {
                    removeAt(position)
                    addData(AddImage(add = true))
                } else {
                    removeAt(position)
                }
            }
            onItemClick { position, v ->
                val item = getItem(position)
                // Counts the real images so the picker limit can be computed.
                val images = mutableListOf<File>().apply {
                    adapter.data.forEach {
                        if (!it.add) {
                            add(it.file ?: return@forEach)
                        }
                    }
                }
                // The picker allows 9 minus the images already chosen. Tapping a real image opens
                // a full-screen viewer anchored to the tapped thumbnail.
                if (item.add) {
                    EasyPhotos.createAlbum(this@AskDetailActivity, false, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                        .setPuzzleMenu(false)
                        .setCount(9 - images.size)//参数说明：最大可选数
                        .start(object : SelectCallback() {
                            override fun onResult(
                                photos: ArrayList<Photo>,
                                isOriginal: Boolean
                            ) {
                                photos.forEach {
                                    // A photo with no path becomes File(""). Each file goes
                                    // through addImageItem, which keeps the placeholder last.
                                    val file = File(it.path ?: "")
                                    addImageItem(file)
                                }
                            }

                            override fun onCancel() {

                            }

                        })


                } else {
                    XPopup.Builder(this@AskDetailActivity)
                        .asImageViewer(
                            v.findViewById<ImageView>(R.id.imageView),
                            item.file,
                            XpopImageLoader()
                        )
                        .isShowSaveButton(false)
                        .show()
                }
            }
        }


        getTags()
        // The loading view's retry reruns getTags.
        binding.loadingView.setListener {
            getTags()
        }
        val askPackage = intent.getParcelableExtra<AskPackage>("askPackage")!!
        val map = JSONObject.parseObject(askPackage.paramValue, HashMap::class.java)
        // The price comes from the price entry in the package's paramValue JSON and is shown with
        // a currency sign.
        binding.tvPrice.text = "￥${map["price"]}"
        // Each known paramKey logs its own event along with the title; an unknown key gets an
        // empty title and no event.
        binding.toolBar.tvTitle.text = if (askPackage.paramKey == "image_consult") {
            event("A7", "GraphicConsultation")
            "图文咨询"
        } else if (askPackage.paramKey == "mobile_consult") {
            event("A7", "TelephoneConsultation")
            "电话咨询"
        } else {
            ""
        }


        // These visibilities also gate the callback-time and phone checks in the pay handler.
        if (askPackage.paramKey == "mobile_consult") {
            binding.llChooseTime.visible()
            binding.llPhone.visible()
        } else {
            binding.llChooseTime.gone()
            binding.llPhone.gone()
        }
    }

    /**
     * Fetches the tags. An error is shown on the loading view, whose retry calls this again. On
     * success, the first tag is pre-selected and lastSelectPos is set to 0 before the grid is
     * built, which sets a new tagAdapter each time.
     */
    private fun getTags() {
        request(Api.getLawTags(3))
            .compose(RxUtils.rxTranslate2List(LawTag::class.java)).transform(this)
            .subscribeTo({
                binding.loadingView.showError(it.message ?: "")
            }, {
                //complete
            }, {
                binding.loadingView.showLoading()
            }, {
                //dispose
            }, {
                it[0].select = true
                lastSelectPos = 0
                binding.loadingView.hideLoading()
                binding.rvCategory.grid(3).gridDecoration(3, 12, true)
                    .setup(R.layout.adapter_law_tag_item, it) {
                    tagAdapter = this
                    onBind { holder, item ->
                        val view = holder.getView<TextView>(R.id.textView)
                        if (item.select) {
                            view.setBackgroundResource(R.drawable.blue_10corner_shape)
                            view.setTextColor(colorInt(R.color.white))
                        } else {
                            view.setBackgroundResource(R.drawable.gray_10corner_border_shape)
                            view.setTextColor(Color.parseColor("#FF484D55"))
                        }
                        view.text = item.name
                    }
                    // Tapping the current tag does nothing. Otherwise the new tag is flagged, the
                    // old one is cleared and both rows are redrawn. For example, moving from 0 to
                    // 2 redraws rows 2 and 0, and lastSelectPos becomes 2.
                    onItemClick { position, view ->
                        if (position == lastSelectPos) return@onItemClick
                        getItem(position).select = true
                        getItemOrNull(lastSelectPos)?.select = false
                        notifyItemChanged(position)
                        notifyItemChanged(lastSelectPos)
                        lastSelectPos = position
                    }
                }
            })
    }

    companion object {
        /**
         * Stores the package under "askPackage", the key that createOrder, uploadImage and
         * initData read back with a non-null assertion.
         */
        fun start(context: Context, askPackage: AskPackage) {
            val intent = Intent(context, AskDetailActivity::class.java)
            intent.putExtras(bundleOf("askPackage" to askPackage))
            context.startActivity(intent)
        }
    }

    /**
     * New images are inserted at the front so the placeholder stays last. When the list already
     * has nine entries (eight images plus the placeholder), entry 8 is turned into the image in
     * place, leaving nine images and no placeholder.
     */
    fun addImageItem(file: File) {
        if (adapter.data.size == 9) {
            adapter.data[8].apply {
                add = false
                this.file = file
            }
            adapter.notifyItemChanged(8)
        } else {
            adapter.addData(0, AddImage(file))
        }

    }

}
