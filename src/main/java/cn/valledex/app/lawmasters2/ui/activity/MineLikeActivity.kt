/*
 * Shows the signed-in user's liked law news as a paged list inside a screen with a titled toolbar.
 * The activity adds a nested list fragment into flContainer and passes it the user id. The
 * fragment requests pages from the like-list API, takes each response's list as the page's rows,
 * and binds every row from a LawKnowledge item. Two live-data streams keep the shown rows current:
 * a viewed-news event bumps a row's read count, and a like event either reloads the list or drops
 * a row. A row's image height follows its bitmap's aspect ratio, and the size is saved on the item
 * after the first fetch.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.visible
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineLikeActivity : BaseBindingActivity() {
    private val binding: ActivityListBinding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        // A missing user info gives a null id, which newInstance turns into an empty id.
        FragmentUtils.add(supportFragmentManager, MineLikeListFragment.newInstance(UserDataManager.getInstance().userInfo?.id), R.id.flContainer)
    }

    override fun initView() {
        binding.toolBar.tvTitle.setText("我的点赞")
    }

    override fun initListener() {
    }

    class MineLikeListFragment : BaseListFragment<LawKnowledge, LawNewsResponse>() {
        private var id: String by argOrDefault("")


        companion object {
            fun newInstance(id: String?): MineLikeListFragment {
                return MineLikeListFragment().apply {
                    this.id = id ?: ""
                }
            }
        }

        override fun getServiceData(): Observable<String> {
            // The page number and page size come from the base list, so each call asks for
            // whatever page it is currently on.
            return request(Api.getLikeList(id, mCurrentPage, mPageSize))
        }

        override fun getData(model: LawNewsResponse): MutableList<LawKnowledge> {
            // A response with no list yields an empty page rather than a null.
            return model.list ?: mutableListOf()
        }

        override fun getBundle(arguments: Bundle) {
            mClass = LawKnowledge::class.java
            mPageClass = LawNewsResponse::class.java
            // A viewed news item: bump its read count in place
            ViewNewsLiveData.get().observeInFragment(this) { newsId ->
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        // A linear scan over the loaded rows; the return below stops at the first
                        // row whose id matches, so only that row is bumped.
                        mAdapter.data.withIndex().forEach {
                            if (it.value.id == newsId) {
                                // The item and the adapter are both touched on the main thread,
                                // where the list itself changes.
                                it.value.readNumber++
                                withContext(Dispatchers.Main) {
                                    // Adapter positions count header views, so data index 2 with
                                    // one header refreshes position 3.
                                    mAdapter.notifyItemChanged(it.index + mAdapter.headerLayoutCount)
                                }
                                return@launch
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while scanning or notifying is swallowed, leaving the row
                        // unchanged.
                        logD("")
                    }
                }
            }
            // A like added reloads the list, a like removed drops the item
            LikeNewsLiveData.get().observeInFragment(this) {
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        // The event is a pair of news id and liked flag. A new like reloads the
                        // whole list, because the liked item may not be among the loaded rows.
                        if (it.second) {
                            withContext(Dispatchers.Main) {
                                startRefresh()
                            }
                        } else {
                            mAdapter.data.withIndex().forEach { entry ->
                                if (entry.value.id == it.first) {
                                    if (!it.second) {
                                        withContext(Dispatchers.Main) {
                                            // Removing the last remaining row switches the list to
                                            // its empty view.
                                            mAdapter.removeAt(entry.index)
                                            if (mAdapter.data.isEmpty()) {
                                                setEmptyView()
                                            }
                                        }
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            startRefresh()
                                        }
                                    }
                                    return@launch
                                }
                            }
                        }
                    } catch (e: Exception) {
                        logD("")
                    }
                }
            }
        }

        override fun onItemClick(): OnItemClickListener? {
            return OnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                mAdapter.getItem(position).let {
                    // The detail screen gets the item and a flag that is true only when loveType
                    // is 1.
                    NewsDetailActivity.start(context, it, it.loveType == 1)
                }
            }
        }

        override fun initHolder(helper: BaseViewHolder, item: LawKnowledge) {
            // Only loveType 2 shows the author avatar, name, badge, tags and info block; every
            // other type hides them.
            if (item.loveType == 2) {
                helper.setGone(R.id.ivAvatar, false)
                helper.setGone(R.id.tvName, false)
                helper.setGone(R.id.ivVip, false)
                helper.setGone(R.id.tvDesc, false)
                helper.setGone(R.id.infoView, false)
            } else {
                helper.setGone(R.id.ivAvatar, true)
                helper.setGone(R.id.tvName, true)
                helper.setGone(R.id.ivVip, true)
                helper.setGone(R.id.tvDesc, true)
                helper.setGone(R.id.infoView, true)
            }
            helper.setText(R.id.tvName, item.lawyerName)
            val tvDesc = helper.getView<TextView>(R.id.tvDesc)
            if (item.tagNameList.isNullOrEmpty()) {
                tvDesc.gone()
            } else {
                // Each tag is followed by a space, so tags "a" and "b" show as "a b " with a
                // trailing space.
                val tag = StringBuilder()
                item.tagNameList?.forEach {
                    tag.append(it)
                    tag.append(" ")
                }
                tvDesc.visible()
                tvDesc.text = tag
            }

            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, item.subtitle)
            helper.setText(R.id.tvLikeNum, item.likeNumber.toString())
            helper.setText(R.id.tvViewNum, item.readNumber.toString())

            GlideUtils.load(context, item.lawyerImage, helper.getView(R.id.ivAvatar))
            // The like icon is always set to the gray image here, whatever the item's like state.
            helper.setImageResource(R.id.ivLike, R.mipmap.ic_like_gray)
            helper.getView<ImageView>(R.id.imageView).apply {
                // The row's item: a late size fetch leaves the row alone once it shows another item.
                tag = item
                val card = helper.getView<CardView>(R.id.cardView)
                if (item.newsImage.isNullOrBlank()) {
                    card.gone()
                } else {
                    card.visible()
                    // A height of 0 marks an unknown image size. The bitmap is fetched once, and
                    // its size is stored on the item so that later binds of the same item take the
                    // else branch.
                    if (item.thumb_big_height == 0) {
                        Glide.with(this@MineLikeListFragment.context!!).asBitmap().load(item.newsImage).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                item.thumb_big_height = resource.height
                                item.thumb_big_width = resource.width
                                // The size is saved before this check, so a recycled row still
                                // caches it; only resizing and loading are skipped when the view
                                // now shows another item.
                                if (this@apply.tag != item) return
                                // Height scales with a fixed 220dp width and uses integer
                                // division. A 600×400 bitmap with 220dp equal to 660 px gives
                                // 400*660/600 = 440 px.
                                val h = item.thumb_big_height * 220.dp2Px() / item.thumb_big_width
                                layoutParams = layoutParams.apply { height = h }
                                GlideUtils.load(this@MineLikeListFragment.context, item.newsImage, this@apply)
                            }
                        })
                    } else {
                        // The cached size gives the same height without a second bitmap fetch.
                        val h = item.thumb_big_height * 220.dp2Px() / item.thumb_big_width
                        layoutParams = layoutParams.apply { height = h }
                        GlideUtils.load(this@MineLikeListFragment.context, item.newsImage, this)

                    }
                }

            }

            // This runs after the loveType block, so it has the final say on the badge:
            // setVisible(false) makes it invisible, and true shows it even for types that hid it
            // above.
            if (item.isAddV == 1) {
                helper.setVisible(R.id.ivVip, true)
            } else {
                helper.setVisible(R.id.ivVip, false)
            }
        }

        override fun initItemLayout(): Int {
            // The row layout must contain every view id used in initHolder.
            return R.layout.adapter_law_knowledge_item
        }

    }
}
