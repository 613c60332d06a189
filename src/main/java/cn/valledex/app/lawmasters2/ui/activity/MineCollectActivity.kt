/*
 * Shows the signed-in user's collected items as a paged list. The activity sets the toolbar title
 * and adds a list fragment into flContainer, passing the user id, or an empty string when there is
 * no user. The fragment pages through Api.getCollectList and listens on two live-data channels: a
 * view event adds one to a row's read count in place, and a collect event either refreshes the
 * whole list or removes the matching row. Binding a row shows author views only for loveType 2 and
 * sizes the news image from stored dimensions, or from a bitmap loaded first.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.livedata.CollectNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineCollectActivity: BaseBindingActivity() {

    private val binding by  ActivityDataBindingDelegate<ActivityListBinding>(ActivityListBinding::class.java, this)

    override fun initView() {

        binding.toolBar.tvTitle.text = "我的收藏"
    }

    override fun initData() {

        val userInfo = UserDataManager.getInstance().userInfo
        // A missing user gives a null id, which newInstance turns into an empty string.
        val fragment = MineCollectListFragment.newInstance(userInfo?.id)
        FragmentUtils.add(this.supportFragmentManager,fragment,R.id.flContainer)

    }

    override fun initListener() {
    }


    class MineCollectListFragment : BaseListFragment<LawKnowledge,LawNewsResponse>() {

        /**
         * The id comes from the fragment arguments, and the page number and size come from the
         * base list's paging fields.
         */
        override fun getServiceData(): Observable<String>? = request(Api.getCollectList(id,mCurrentPage,mPageSize))

        /**
         * A null list becomes an empty list, so that page adds no rows.
         */
        override fun getData(model: LawNewsResponse): MutableList<LawKnowledge> =  model.list ?: arrayListOf()

        override fun initItemLayout(): Int = R.layout.adapter_law_knowledge_item

        companion object {

            fun newInstance(id:String?): MineCollectListFragment {
                val fragment = MineCollectListFragment()
                fragment.id = id?:""
                return fragment
            }
        }

        /**
         * Read through argOrDefault with an empty-string default, so the id assigned in
         * newInstance is the value this property holds.
         */
        private var id by argOrDefault("")

        override fun getBundle(arguments: Bundle?) {

            mClass = LawKnowledge::class.java

            mPageClass = LawNewsResponse::class.java


            // Each view event carries a news id; the first row whose id matches gets one more read
            // and is redrawn on its own.
            ViewNewsLiveData.get().observeInFragment(this, Observer {newsId ->

                lifecycleScope.launch(Dispatchers.Main) {

                    try {
                        // The list is scanned on Main, where the adapter changes it too.
                        val iterator = mAdapter.data.withIndex()

                        for (value in iterator) {
                            if (newsId == value.value.id){
                                value.value.readNumber = value.value.readNumber.plus(1)
                                withContext(Dispatchers.Main){
                                    // Adapter positions count header rows, so the data index is
                                    // shifted; for example, data index 2 with one header redraws
                                    // position 3.
                                    mAdapter.notifyItemChanged(value.index+mAdapter.headerLayoutCount)
                                }
                                // Stopping here means that if two rows share the id, only the
                                // first is updated.
                                break
                            }
                        }

                    }catch (e:Exception){
                        // Any failure during the scan is swallowed and only logged with an empty
                        // message.
                        logD("")
                    }
                }

            })

            // The pair holds an item id and a flag; a true flag reloads the list from the start,
            // and a false flag removes the matching row.
            CollectNewsLiveData.get().observeInFragment(this, Observer {pair->

                lifecycleScope.launch(Dispatchers.Main) {
                    try {

                        if(pair.second) {
                            withContext(Dispatchers.Main) {
                                startRefresh()
                            }
                            return@launch
                        }

                        val iterator = mAdapter.data.withIndex()

                        kotlin.run {
                            iterator.forEach {
                                if (it.value.id == pair.first) {
                                    if (!pair.second) {
                                        withContext(Dispatchers.Main) {
                                            // Removes by data index; when that leaves no data, the
                                            // empty view is shown.
                                            mAdapter.removeAt(it.index)
                                            if (mAdapter.data.size == 0)
                                                setEmptyView()
                                        }
                                        // Ends the coroutine at the first match, so later rows
                                        // with the same id stay.
                                        return@launch
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            startRefresh()
                                        }
                                        return@launch
                                    }

                                }
                            }
                        }

                    }catch (e:Exception){
                        logD("")
                    }
                }

            })

        }

        override fun onItemClick(): OnItemClickListener? = OnItemClickListener { _, _, position ->

            val item = mAdapter.getItem(position)!!

            // Opens the detail screen with the tapped item, passing true only when its loveType is
            // 1.
            NewsDetailActivity.start(context,item,item.loveType == 1)
        }

        override fun initHolder(helper: BaseViewHolder, item: LawKnowledge) {

            // setGone with false shows the author avatar, name, badge, tags and info block only
            // for loveType 2; every other type hides them.
            if(item.loveType==2){
                helper.setGone(R.id.ivAvatar,false)
                helper.setGone(R.id.tvName,false)
                helper.setGone(R.id.ivVip,false)
                helper.setGone(R.id.tvDesc,false)
                helper.setGone(R.id.infoView,false)
            }else{
                helper.setGone(R.id.ivAvatar,true)
                helper.setGone(R.id.tvName,true)
                helper.setGone(R.id.ivVip,true)
                helper.setGone(R.id.tvDesc,true)
                helper.setGone(R.id.infoView,true)
            }

            helper.setText(R.id.tvName,item.lawyerName)

            val textView = helper.getView<TextView>(R.id.tvDesc)

            val list = item.tagNameList

            if(list.isNullOrEmpty()){
                textView.gone()
            }else{

                // Tags are joined with a trailing space each, so ["a","b"] shows as "a b ".
                val sb = StringBuilder()

                list.forEach {
                    sb.append(it).append(" ")
                }

                textView.visible()

                textView.text = sb

            }

            helper.setText(R.id.tvTitle,item.title)

            helper.setText(R.id.tvContent,item.subtitle)

            helper.setText(R.id.tvLikeNum,item.likeNumber.toString())


            helper.setText(R.id.tvViewNum,item.readNumber.toString())

            GlideUtils.load(
                context,
                item.lawyerImage,
                helper.getView(R.id.ivAvatar)
            )

            // The like icon is always set to the gray image here, whatever the item's state.
            helper.setImageResource(R.id.ivLike,R.mipmap.ic_like_gray)


            val imageView = helper.getView<ImageView>(R.id.imageView)
            // The row's item: a late size fetch leaves the row alone once it shows another item.
            imageView.tag = item

            val cardView = helper.getView<CardView>(R.id.cardView)

            // With no blank-free image URL the whole card is hidden and no load starts.
            if (item.newsImage.isNullOrBlank()) {
                cardView.gone()
            } else {
                cardView.visible()

                // Image size unknown yet: load the bitmap first to size the view
                if (item.thumb_big_height==0) {
                    Glide.with(context!!)
                        .asBitmap()
                        .load(item.newsImage)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {

                                // The size is stored on the item, so the next bind of this item
                                // takes the else branch and skips the extra load.
                                item.thumb_big_height = resource.height

                                item.thumb_big_width = resource.width
                                // The size is stored before this check, so a row already rebound
                                // to another item still caches the size without touching this
                                // view.
                                if (imageView.tag != item) return


                                // The image fills a 220dp width, so height scales by height/width;
                                // a 600x300 bitmap gives 300*dp2Px(220)/600, half of 220dp in
                                // pixels. Multiplying before the integer division keeps the
                                // rounding loss under one pixel.
                                val intrinsicHeight =
                                    item.thumb_big_height*dp2Px(220)  / item.thumb_big_width

                                imageView.layoutParams =
                                    imageView.layoutParams.apply { height = intrinsicHeight }

                                GlideUtils.load(
                                    context, item.newsImage, imageView
                                )

                            }
                        })
                } else {
                    // Same scaling as the async path, using the cached dimensions.
                    val intrinsicHeight =
                        item.thumb_big_height*dp2Px(220)  / item.thumb_big_width

                    imageView.layoutParams =
                        imageView.layoutParams.apply { height = intrinsicHeight }

                    GlideUtils.load(
                        context, item.newsImage, imageView
                    )
                }
            }

            // Runs after the loveType block, so it decides the badge last: visible when isAddV is
            // 1, otherwise invisible, even for loveType 2.
            if(item.isAddV==1){
                helper.setVisible(R.id.ivVip,true)
            }else{
                helper.setVisible(R.id.ivVip,false)
            }

        }

    }

}
