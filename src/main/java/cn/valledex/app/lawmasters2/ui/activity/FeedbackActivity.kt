/*
 * Lets the user send feedback: pick one of four category tags, type text and optionally attach up
 * to three images before confirming. initData builds two grids whose adapters are kept in
 * typeAdapter and adapter, and onItemClick plus lastSelectPos track the chosen tag. The image grid
 * keeps a placeholder tile (add = true) at the end while there is room. The confirm click gathers
 * the real image files and hands them to feedback. That posts the text directly, or first
 * compresses and uploads the images and posts the comma-joined upload results with it.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityFeedbackBinding
import cn.valledex.app.lawmasters2.http.HttpUploadRequest
import cn.valledex.app.lawmasters2.model.AddImage
import cn.valledex.app.lawmasters2.model.LawTag
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.GlideEngine
import cn.valledex.app.lawmasters2.util.request

import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.gridDecoration
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.visible
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import top.zibin.luban.Luban

class FeedbackActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityFeedbackBinding::class.java, this)
    /**
     * Assigned inside setup in initData; feedback reads the tag type at lastSelectPos from it, so
     * initData must run before any confirm click.
     */
    private lateinit var typeAdapter: BaseAdapter<LawTag>
    /**
     * Image slots shown in rvImage; holds at most three items, and an item with add = true is the
     * placeholder tile rather than a picture.
     */
    lateinit var adapter: BaseAdapter<AddImage>
    /**
     * Index of the selected tag; starts at 0 to match the "BUG" tag, which is created already
     * selected.
     */
    var lastSelectPos = 0

    override fun initListener() {

        binding.tvConfirm.setOnClickListener {
            // Blank text stops here, before any image work or network call starts.
            if (binding.etContent.text.toString().isBlank()) {
                ToastUtils.showShort("请输入反馈内容")
                return@setOnClickListener
            }
            // Only real image items that carry a file are sent; the placeholder is skipped.
            val files = arrayListOf<File>()
            adapter.data.forEach {
                if (!it.add) {
                    if (it.file != null) {
                        files.add(it.file!!)
                    }
                }
            }
            feedback(files)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Remaining-character hint computed as 300 minus the current length, e.g. 12
                // characters typed shows 288.
                binding.tvWordNum.text = "您还可以输入${300 - s.toString().length}字"
            }
        })
    }

    private fun feedback(files: ArrayList<File>) {
        // Without images a single request is made, with an empty string as the image argument.
        if (files.isEmpty()) {
            val content = binding.etContent.text.toString()
            Api.feedback(content, "", typeAdapter.getItem(lastSelectPos).type)
                .request()
                .transformMsg(this)
                .subscribeTo(
                    onError = {
                        hideLoadingView()
                        ToastUtils.showShort("加载失败：${it.message}")
                    },
                    onSubscribe = {
                        showLoadingView()
                    },
                    onNext = {
                        hideLoadingView()
                        ToastUtils.showShort("反馈成功")
                        finish()
                    }
                )
        } else {
            // Compress the picked images, upload them and send the joined upload results with the feedback
            Observable.just(files)
                .flatMap {
                    // Each picked file is fetched through Glide into a cached file; submit().get()
                    // blocks, which the io scheduler below allows.
                    val fileList = arrayListOf<File>()
                    for(item in it) {
                        val file=Glide.with(this).downloadOnly().load(item).submit().get()
                        fileList.add(file)
                    }
                    // Luban compresses the whole list synchronously and emits the compressed files
                    // as one list.
                    Observable.just(Luban.with(this).load(fileList).get())
                }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // One upload observable per compressed file, each subscribed on io so the
                    // uploads can run at the same time.
                    val urls = arrayListOf<Observable<String>>()
                    it.forEach { file ->
                        val request = HttpUploadRequest(Api.uploadFile(file))
                        urls.add(
                            request.asRequest().compose(RxUtils.rxTranslate2Bean(String::class.java))
                                .subscribeOn(Schedulers.io())
                        )
                    }
                    // zipIterable waits for one result from every upload and emits them as an
                    // array in list order; with delayError false the first failed upload ends the
                    // chain, and 20 is the buffer size.
                    Observable.zipIterable(urls, object : CorrespondingEventsFunction<Array<Any>> {
                        override fun apply(event: Array<Any>): Array<Any> {
                            // The zipper returns the array unchanged so the map below can join it.
                            return event
                        }
                    }, false, 20).map {
                        // Each result is appended with a comma, e.g. results a and b give "a,b,"
                        // before the trim.
                        val stringBuilder = StringBuilder()
                        for (item in it) {
                            stringBuilder.append(item)
                            stringBuilder.append(",")
                        }
                        // The guard keeps deleteCharAt off an empty builder, so "a,b," becomes
                        // "a,b" and no results give an empty string.
                        if (stringBuilder.isNotBlank()) {
                            stringBuilder.deleteCharAt(stringBuilder.length - 1)
                        }
                        stringBuilder.toString()
                    }
                }
                .flatMap {
                    // The text is read again here, once the uploads have finished.
                    val content = binding.etContent.text.toString()
                    Api.feedback(content, it, typeAdapter.getItem(lastSelectPos).type)
                        .request()
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxUtils.bindLifecycleOwner(this))
                .subscribeTo(
                    onError = {
                        hideLoadingView()
                        ToastUtils.showShort("加载失败：${it.message}")
                    },
                    onSubscribe = {
                        showLoadingView()
                    },
                    onNext = {
                        hideLoadingView()
                        ToastUtils.showShort("反馈成功")
                        finish()
                    }
                )
        }
    }

    override fun initData() {
        val tags = arrayListOf(
            LawTag("BUG", 0, true),
            LawTag("建议", 1),
            LawTag("吐槽", 2),
            LawTag("投诉", 3)
        )
        // Three-column grid with 12 spacing for the four tags.
        binding.recyclerView.grid(3).gridDecoration(3, 12, true)
            .setup(R.layout.adapter_law_tag_item, tags) {
                // Inside setup, this is the new adapter, captured for later use by feedback.
                typeAdapter = this
                onBind { holder, item ->
                    val textView = holder.getView<TextView>(R.id.textView)
                    // The selected flag decides between the highlighted and the plain style on
                    // every bind.
                    if (item.select) {
                        textView.setBackgroundResource(R.drawable.blue_10corner_shape)
                        textView.setTextColor(colorInt(R.color.white))
                    } else {
                        textView.setBackgroundResource(R.drawable.gray_10corner_border_shape)
                        textView.setTextColor(Color.parseColor("#FF484D55"))
                    }
                    textView.text = item.name
                }
                onItemClick { position, view ->
                    if (position == lastSelectPos) {
                        return@onItemClick
                    }
                    getItem(position).select = true
                    // The new tag is marked and the old one cleared, then both rows are redrawn so
                    // exactly one stays highlighted.
                    getItemOrNull(lastSelectPos)?.select = false
                    notifyItemChanged(position)
                    notifyItemChanged(lastSelectPos)
                    lastSelectPos = position
                }
            }
        // The grid starts with only the placeholder tile.
        val images = arrayListOf(
            AddImage(add = true)
        )
        binding.rvImage.grid(3).setup(R.layout.adapter_add_image, images) {
            this@FeedbackActivity.adapter = this
            // Registers the delete icon so its taps reach onItemChildClick instead of onItemClick.
            addChildClickViewIds(R.id.ivDelete)
            onBind { holder, item ->
                val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
                if (item.add) {
                    GlideUtils.load(this@FeedbackActivity, R.mipmap.ic_add_image, holder.getView(R.id.imageView))
                } else {
                    GlideUtils.load(this@FeedbackActivity, item.file, holder.getView(R.id.imageView))
                }
                // The delete icon appears only on real images, never on the placeholder.
                if (!item.add) {
                    ivDelete.visible()
                } else {
                    ivDelete.gone()
                }
            }

            onItemChildClick { position, view ->
                val lastItem = data.last()
                // A non-placeholder last item means all three slots hold images and no placeholder
                // exists.
                if (!lastItem.add) {
                    if (position != data.size - 1) {
                        // Removing an earlier image shifts the rest up and appends a new
                        // placeholder, e.g. [A,B,C] deleting A gives [B,C,+].
                        removeAt(position)
                        addData(AddImage(add = true))
                    } else {
                        // Deleting the third image turns that slot back into the placeholder in
                        // place, giving [A,B,+].
                        lastItem.add = true
                        notifyItemChanged(data.size - 1)
                    }
                } else {
                    // With a placeholder present the item is simply removed, and the placeholder
                    // stays last.
                    removeAt(position)
                }
            }
            onItemClick { position, view ->
                val item = getItem(position)
                // Counts the images already attached so the picker allows only the remaining
                // slots.
                val currFiles = arrayListOf<File>()
                this@FeedbackActivity.adapter.data.forEach {
                    if (!it.add) {
                        if (it.file != null) {
                            currFiles.add(it.file!!)
                        }
                    }
                }
                // Only the placeholder tile opens the album; taps on real images do nothing.
                if (item.add) {
                    EasyPhotos
                        .createAlbum(
                            this@FeedbackActivity,
                            false,
                            false,
                            GlideEngine.getInstance()
                        )
                        .setPuzzleMenu(false)
                        .setCount(3 - currFiles.size)
                        .start(object : SelectCallback() {
                            override fun onResult(
                                photos: java.util.ArrayList<Photo>,
                                isOriginal: Boolean
                            ) {
                                // Each chosen photo is added through addImageItem.
                                photos.forEach {
                                    addImageItem(File(it.path ?: ""))
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                }
            }
        }
    }

    /**
     * New images go in at the front so the placeholder stays last.
     */
    fun addImageItem(file: File) {
        // At size three the last slot is the placeholder, e.g. [B,A,+]. Turning it into an image
        // gives [B,A,C] with no placeholder left.
        if (adapter.data.size == 3) {
            val lastItem = adapter.data[2]
            lastItem.add = false
            lastItem.file = file
            adapter.notifyItemChanged(2)
        } else {
            // Below size three a new item is inserted at index 0, e.g. [A,+] adding B gives
            // [B,A,+].
            adapter.addData(0, AddImage(file = file))
        }
    }

    override fun initView() {
        binding.toolBar.apply {
            tvTitle.text = "投诉反馈"
        }
    }
}
