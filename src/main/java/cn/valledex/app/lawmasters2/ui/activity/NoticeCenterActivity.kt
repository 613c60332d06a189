/*
 * Lists one row per notice type with its unread count, loaded through request(Api.getUnReadMsg())
 * and turned into NoticeCenterItem objects by RxUtils.rxTranslate2List. loadingView covers the
 * list during each load and shows the error text with a retry that calls getNotice again. Tapping
 * a row opens NoticeDetailActivity for that row's type, and the counts are reloaded when it
 * returns.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityNoticeCenterBinding
import cn.valledex.app.lawmasters2.model.NoticeCenterItem
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible

/**
 * 消息中心：每类消息一行（1 系统消息，2 懂法精选），带未读数
 */
class NoticeCenterActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityNoticeCenterBinding::class.java, this)
    /**
     * Assigned inside the setup block in initData, so getNotice must not run before that block or
     * reading adapter throws.
     */
    private lateinit var adapter: BaseAdapter<NoticeCenterItem>

    /**
     * NoticeDetailActivity answers RESULT_OK however it is closed; the counts are reloaded on every
     * return.
     */
    private val noticeDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        getNotice()
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "消息中心"
    }

    override fun initData() {
        // Tapping the error view repeats the whole load.
        binding.loadingView.setListener { getNotice() }
        binding.recyclerView.linear().setup<NoticeCenterItem>(R.layout.adapter_notice_center_item) {
            adapter = this
            onBind { holder, item ->
                holder.setText(R.id.tvTitle, item.title ?: if (item.type == 1) "系统消息" else "懂法精选")
                // Both null and empty content show the 暂无消息 placeholder.
                holder.setText(R.id.tvContent, if (item.content.isNullOrEmpty()) "暂无消息" else item.content)
                holder.setText(R.id.tvTime, item.createTime)
                val imageView = holder.getView<ImageView>(R.id.imageView)
                if (item.image.isNullOrEmpty()) {
                    imageView.setImageResource(if (item.type == 1) R.mipmap.ic_system_notice else R.mipmap.ic_user_notice)
                } else {
                    GlideUtils.load(this@NoticeCenterActivity, item.image, imageView)
                }
                val tvMsgCount = holder.getView<TextView>(R.id.tvMsgCount)
                // Both branches set the badge because rows are reused; for example 120 shows
                // "99+", 7 shows "7" and 0 hides the badge.
                if (item.number > 0) {
                    tvMsgCount.visible()
                    tvMsgCount.text = if (item.number > 99) "99+" else item.number.toString()
                } else {
                    tvMsgCount.gone()
                }
            }
            // Only the row's type is passed, so the detail page opens that whole category.
            onItemClick { position, _ ->
                noticeDetailLauncher.launch(NoticeDetailActivity.startIntent(this@NoticeCenterActivity, getItem(position).type))
            }
        }
        // Runs after setup so that adapter is already set when the result arrives.
        getNotice()
    }

    override fun initListener() {
    }

    private fun getNotice() {
        request(Api.getUnReadMsg())
            .compose(RxUtils.rxTranslate2List(NoticeCenterItem::class.java))
            .transform(this)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }) {
                binding.loadingView.hideLoading()
                // Each successful load replaces the whole list.
                adapter.setList(it)
            }
    }
}
