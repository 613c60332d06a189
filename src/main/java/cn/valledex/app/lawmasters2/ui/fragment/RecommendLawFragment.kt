/*
 * Shows a paged list of lawyer news articles beneath a header of three shortcut tiles, with pages
 * fetched through Api.getLawyerNews and parsed as LawNewsResponse. The base list fragment drives
 * the overrides here: getServiceData builds the request for the current page, getData pulls the
 * rows out, and initHolder binds each row into mAdapter. getBundle also registers two LiveData
 * observers that change read and like counts on rows already loaded and redraw only those rows, so
 * the counts update without a reload. Rows with a picture size their image from its aspect ratio
 * and cache the measured size on the item.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.ui.activity.LawAskActivity
import cn.valledex.app.lawmasters2.ui.activity.LawCourseActivity
import cn.valledex.app.lawmasters2.ui.activity.LawKnowledgeListActivity
import cn.valledex.app.lawmasters2.ui.activity.NewsDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.UserDetailActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.gridDecoration
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.visible

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendLawFragment : BaseListFragment<LawKnowledge, LawNewsResponse>() {

    /**
     * Used only to gate the lawyer-question tile through checkLogin; while it is null, that tile
     * does nothing.
     */
    var tabFragment: BaseTabFragment? = null


    fun setFragment(tabFragment: BaseTabFragment) {
        this.tabFragment = tabFragment
    }


    /**
     * Page index and page size come from the base fragment's fields; getBundle sets the size to
     * 50.
     */
    override fun getServiceData(): Observable<String> = request(Api.getLawyerNews(mCurrentPage, mPageSize))

    /**
     * A page whose list is null yields an empty list, so this never actually returns null.
     */
    override fun getData(model: LawNewsResponse): MutableList<LawKnowledge>? = model.list ?: mutableListOf()

    override fun initBackgroundColor(): Int = colorInt(R.color.transparent)

    override fun onItemClick(): OnItemClickListener? {
        // The position indexes mAdapter's data directly; the tap opens the detail screen for that
        // article and logs an analytics event.
        return OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            NewsDetailActivity.start(context, item, false)
            umEvent("LawyerArticlesTabClick")
        }
    }


    override fun addHeaderView(recyclerView: RecyclerView): List<View>? {
        // Inflated against the RecyclerView's parent so the layout params resolve, but
        // attachToRoot is false; the view is only handed back in the returned list.
        val rootView = LayoutInflater.from(context).inflate(R.layout.lawknowledge_header, (recyclerView.parent as ViewGroup), false)
        val headerRv = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        /**网格布局，三列，列间距12*/
        headerRv.grid(3)
                .gridDecoration(3, 12, false)
                .setup(
                        R.layout.adapter_law_knowledge_header,
                        arrayListOf(
                                Triple("法律百科", "场景法律问题", R.mipmap.ic_flbk),
                                Triple("一对一问律师", "全国顶尖律师", R.mipmap.ic_lswd),
                                Triple("法律讲堂", "免费公开课", R.mipmap.ic_fljt)
                        )
                ) {
                    onBind { holder, item ->
                        holder.setText(R.id.tvTitle, item.first)
                        holder.setText(R.id.tvDesc, item.second)
                        GlideUtils.load(this@RecommendLawFragment.context, item.third, holder.getView(R.id.imageView))
                    }
                    onItemClick { position, _ ->
                        val fragmentContext = this@RecommendLawFragment.context
                        // Positions follow the order of the three Triples above: 0 opens the
                        // encyclopedia list, 1 the question screen and 2 the course screen.
                        when (position) {
                            0 -> {
                                umEvent("LawEncyclopedia")
                                fragmentContext?.let {
                                    it.startActivity(Intent(it, LawKnowledgeListActivity::class.java))
                                }
                            }
                            1 -> {
                                // A null tabFragment makes the comparison false, and the screen
                                // opens only when checkLogin returns true.
                                if (tabFragment?.checkLogin() == true) {
                                    fragmentContext?.let {
                                        it.startActivity(Intent(it, LawAskActivity::class.java))
                                    }
                                }
                            }
                            2 -> {
                                umEvent("A6LegalLecture")
                                fragmentContext?.let {
                                    it.startActivity(Intent(it, LawCourseActivity::class.java))
                                }
                            }

                        }
                    }
                }
        return arrayListOf(rootView)
    }

    override fun getBundle(bundle: Bundle) {
        mClass = LawKnowledge::class.java
        mPageClass = LawNewsResponse::class.java
        // Each request asks for 50 rows at a time.
        mPageSize = 50

        //阅读资讯刷新
        ViewNewsLiveData.get().observeInFragment(this) {
            // Runs on the main thread because it mutates adapter data and notifies the adapter.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    for ((index, lawKnowledge) in mAdapter.data.withIndex()) {
                        // A null id matches no row, so a null emission changes nothing.
                        if (it != null && lawKnowledge.id == it) {
                            lawKnowledge.readNumber = lawKnowledge.readNumber + 1;
                            withContext(Dispatchers.Main) {
                                // The offset of one skips the single header view from
                                // addHeaderView, because adapter positions count it ahead of the
                                // data. For example, data index 0 is redrawn at adapter position
                                // 1.
                                mAdapter.notifyItemChanged(index + 1)
                            }
                            // Only the first row with a matching id is updated.
                            break
                        }
                    }
                } catch (e: Exception) {
                    logD("");
                }
            }
        }

        //点赞资讯刷新
        LikeNewsLiveData.get().observeInFragment(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    for ((index, lawKnowledge) in mAdapter.data.withIndex()) {
                        // The pair carries the article id first; the Boolean chooses between
                        // adding a like (true) and removing one (false).
                        if (lawKnowledge.id == it.first) {
                            if (it.second) {
                                lawKnowledge.likeNumber = lawKnowledge.likeNumber + 1;
                            } else {
                                lawKnowledge.likeNumber = lawKnowledge.likeNumber - 1;
                            }
                            withContext(Dispatchers.Main) {
                                mAdapter.notifyItemChanged(index + 1)
                            }
                            break
                        }
                    }
                } catch (e: Exception) {
                    logD("");
                }
            }
        }


    }

    /**
     * Fires only for child views registered in addOnItemClickViews, which is the infoView area,
     * and opens the author's profile by userId.
     */
    override fun onItemChildClick(): OnItemChildClickListener? = OnItemChildClickListener { _, _, position ->
        val item = mAdapter.getItem(position)
        context?.let {
            UserDetailActivity.start(it, item.userId)
        }
    }


    override fun addOnItemClickViews(adapter: BaseQuickAdapter<LawKnowledge, BaseViewHolder>) {
        adapter.addChildClickViewIds(R.id.infoView)
    }


    override fun initHolder(helper: BaseViewHolder, item: LawKnowledge) {
        helper.setText(R.id.tvName, item.lawyerName)

        //显示擅长领域
        var tvDesc = helper.getView<TextView>(R.id.tvDesc)
        // A null or empty tag list hides the text view, so no blank line is left in the row.
        if (item.tagNameList == null || item.tagNameList!!.isEmpty()) {
            tvDesc.gone()
        } else {
            val stringBuilder = StringBuilder()
            // Each tag is followed by a space, so ["A","B"] shows as "A B " with a trailing space.
            item.tagNameList!!.forEach {
                stringBuilder.append(it).append(" ")
            }
            tvDesc.visible()
            tvDesc.text = stringBuilder
        }

        if (item.isAddV == 1) {
            helper.getView<ImageView>(R.id.ivVip).visible()
        } else {
            helper.getView<ImageView>(R.id.ivVip).gone()
        }
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvContent, item.subtitle)
        helper.setText(R.id.tvLikeNum, item.likeNumber.toString())
        helper.setText(R.id.tvViewNum, item.readNumber.toString())
        GlideUtils.load(context, item.lawyerImage, helper.getView(R.id.ivAvatar))

        // The heart icon reflects whether the article is liked (isLove == 1), and any other value
        // shows the grey icon.
        if (item.isLove == 1) {
            helper.setImageResource(R.id.ivLike, R.mipmap.ic_liked)
        } else {
            helper.setImageResource(R.id.ivLike, R.mipmap.ic_like_gray)
        }

        val imageView = helper.getView<ImageView>(R.id.imageView)
        // The row's item: a late size fetch leaves the row alone once it shows another item.
        imageView.tag = item
        val cardView = helper.getView<CardView>(R.id.cardView)
        // Articles without an image URL hide the whole card, so no empty frame is shown.
        if (item.newsImage.isNullOrBlank()) {
            cardView.gone()
        } else {
            cardView.visible()
            // A height of 0 means the size has not been measured yet, so the bitmap is loaded once
            // to read its dimensions before the image view is sized.
            if (item.thumb_big_height == 0) {
                Glide.with(context!!)
                        .asBitmap()
                        .load(item.newsImage)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // The size is stored before the tag check, so it is cached on the
                                // item even if this row has moved on; the item's next bind takes
                                // the else branch and skips the measuring load.
                                item.thumb_big_height = resource.height
                                item.thumb_big_width = resource.width
                                if (imageView.tag != item) return

                                // Height scales by width: a 400×300 bitmap, with dp2Px(220)
                                // returning 660, gives 300 * 660 / 400 = 495. The multiplication
                                // runs before the integer division, so precision is lost only at
                                // the end.
                                val imageHeight = item.thumb_big_height * dp2Px(220) / item.thumb_big_width

                                val layoutParams = imageView.layoutParams
                                layoutParams.height = imageHeight
                                imageView.layoutParams = layoutParams

                                // Loads the bitmap that was already decoded, not the URL, so the
                                // picture is not fetched a second time.
                                Glide.with(this@RecommendLawFragment)
                                        .load(resource)
                                        .override(imageView.width, imageView.height)
                                        .into(imageView)
                            }
                        })

            } else {
                // Same aspect-ratio formula as the measuring path, using the cached dimensions
                // from an earlier bind.
                val imageHeight = item.thumb_big_height * dp2Px(220) / item.thumb_big_width
                val layoutParams = imageView.layoutParams
                layoutParams.height = imageHeight
                imageView.layoutParams = layoutParams
                Glide.with(this@RecommendLawFragment)
                        .load(item.newsImage)
                        .override(imageView.width, imageView.height)
                        .into(imageView)
            }
        }

        if (item.isAddV == 1) {
            helper.setVisible(R.id.ivVip, true)
        } else {
            helper.setVisible(R.id.ivVip, false)
        }

    }

    /**
     * The row layout must contain every view ID that initHolder looks up, including cardView,
     * imageView and infoView.
     */
    override fun initItemLayout(): Int = R.layout.adapter_law_knowledge_item

}
