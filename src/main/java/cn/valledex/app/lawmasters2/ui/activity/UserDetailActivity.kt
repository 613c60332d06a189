/*
 * Shows one lawyer's profile and news feed: the activity reads an id extra, fetches the profile
 * through Api, parses it into UserDetailInfo and, on success, adds a nested list fragment into
 * flContainer. The fragment draws the profile as a RecyclerView header and pages the lawyer's news
 * below it. Follow taps call one endpoint, flip info.isAttention locally and broadcast the result
 * on FollowLawyerLiveData. The fragment also observes follow, view and like events so the header
 * and rows stay in step with other screens. The follow observer styles headerBinding, which exists
 * only after addHeaderView has run.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityUserDetailBinding
import cn.valledex.app.lawmasters2.databinding.UserDetailLayoutBinding
import cn.valledex.app.lawmasters2.livedata.FollowLawyerLiveData
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.model.UserDetailInfo
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.arg
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drawn full screen, so the back button is pushed below the status bar in initView instead of
 * relying on system insets.
 */
class UserDetailActivity : BaseBindingActivity() {

    private val binding: ActivityUserDetailBinding by ActivityDataBindingDelegate(ActivityUserDetailBinding::class.java, this)

    override fun isFullScreen(): Boolean = true

    companion object {
        /**
         * The id goes under the "id" key, which getInfo reads back; a missing extra is read as 0.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, UserDetailActivity::class.java)
            intent.putExtras(bundleOf("id" to id))
            context.startActivity(intent)
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        // Retry runs the same getInfo path as the first load, so the loading view goes through
        // loading again before any result.
        binding.loadingView.setListener {
            getInfo()
        }
        getInfo()
    }

    private fun getInfo() {
        val id = intent.getLongExtra("id", 0)
        // Api returns the raw response as an Observable of String, rxTranslate2Bean parses it into
        // UserDetailInfo, and transform(this) ties the stream to this activity; the parsed info is
        // handed to the fragment, not kept here.
        request(Api.getUserDetailInfo(id))
                .compose(RxUtils.rxTranslate2Bean(UserDetailInfo::class.java))
                .transform(this).subscribeTo(
                        onError = {
                            binding.loadingView.showError(it.message ?: "")
                        },
                        onSubscribe = {
                            binding.loadingView.showLoading()
                        },
                        onNext = {
                            binding.loadingView.hideLoading()
                            FragmentUtils.add(supportFragmentManager, UserNewsListFragment.newInstance(id, it).apply {
                                // Gives the fragment a direct reference for the login check on the
                                // follow button.
                                setActivity(this@UserDetailActivity)
                            }, R.id.flContainer)
                        }
                )
    }

    override fun initView() {
        CommonUtils.addMarginStatusBar(binding.ivBack, this)
        GlideUtils.load(this, R.drawable.home_top_bg, binding.ivBg)
    }

    class UserNewsListFragment : BaseListFragment<LawKnowledge, LawNewsResponse>() {

        /**
         * Kept in the fragment arguments through the delegate, so it survives recreation; this id
         * drives the news request, while follow calls use info.lawyerId.
         */
        private var lawyerId: Long by argOrDefault(0L)
        private lateinit var headerBinding: UserDetailLayoutBinding

        private var detailActivity: UserDetailActivity? = null
        fun setActivity(activity: UserDetailActivity) {
            this.detailActivity = activity
        }

        /**
         * Also stored in the arguments; isAttention is changed in place on this object, and every
         * follow branch reads it back.
         */
        private var info: UserDetailInfo by arg()

        override fun initBackgroundColor(): Int {
            return colorInt(R.color.transparent)
        }

        companion object {
            /**
             * Both properties are argument-backed, so setting them here fills the bundle before
             * the fragment is added.
             */
            fun newInstance(id: Long, info: UserDetailInfo): UserNewsListFragment {
                return UserNewsListFragment().apply {
                    lawyerId = id
                    this.info = info
                }
            }
        }

        override fun getServiceData(): Observable<String> {
            // The page index and size come from the base list; the id is sent as a string.
            return request(Api.getOtherLawyerNews(lawyerId.toString(), mCurrentPage, mPageSize))
        }

        override fun getData(model: LawNewsResponse): MutableList<LawKnowledge> {
            // A response with no list counts as an empty page rather than an error.
            return model.list ?: mutableListOf()
        }

        override fun onItemClick(): OnItemClickListener {
            return OnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                NewsDetailActivity.start(context, item, false)
            }
        }

        /**
         * Follow and unfollow share one endpoint; the result is not read, and the new state is
         * just the opposite of the current isAttention. Example: isAttention 1 and a successful
         * call gives 0, the button takes the blue style, and (id, false) is broadcast.
         */
        private fun addFollow(id: Long, textView: TextView) {
            request(Api.followLawyer(id))
                .transformMsg(this).subscribeTo(
                    onError = { e ->
                        hideLoadingView()
                        if (info.isAttention == 1) {
                            ToastUtils.showShort("关注失败：${e.message}")
                        } else {
                            ToastUtils.showShort("关注失败：${e.message}")
                        }
                    },
                    onSubscribe = {
                        showLoadingView()
                    },
                    onNext = {
                        hideLoadingView()
                        if (info.isAttention == 1) {
                            info.isAttention = 0
                        } else {
                            info.isAttention = 1
                        }
                        if (info.isAttention == 1) {
                            textView.setBackgroundResource(R.drawable.gray_14corner_shape)
                            textView.setTextColor(Color.parseColor("#FF7F8388"))
                            textView.text = "已关注"
                            // This fragment's own observer in getBundle also receives this value
                            // and reapplies the same style; other observers of the LiveData see
                            // the change too.
                            FollowLawyerLiveData.get().value = Pair(id, true)
                            ToastUtils.showShort("已关注")
                        } else {
                            textView.setBackgroundResource(R.drawable.blue_14corner_shape)
                            textView.setTextColor(Color.parseColor("#FFFFFF"))
                            textView.text = "关注ta"
                            ToastUtils.showShort("已取消")
                            FollowLawyerLiveData.get().value = Pair(id, false)
                        }
                    }
                )
        }

        override fun addHeaderView(recyclerView: RecyclerView): MutableList<View>? {
            // The parent is passed only for layout params; the header is not attached here,
            // because the base list adds the returned views itself.
            headerBinding = UserDetailLayoutBinding.inflate(
                LayoutInflater.from(context), recyclerView.parent as ViewGroup, false
            )
            headerBinding.run {
                // A count of 0 shows the label alone; 12 shows the label followed by "·12".
                if (info.lawyerNewsNumber != 0L) {
                    tvNewsNum.text = "动态·${info.lawyerNewsNumber}"
                } else {
                    tvNewsNum.text = "动态"
                }
                tvName.text = info.name
                GlideUtils.load(context, info.image, ivAvatar)
                if (info.isAddV == 1) {
                    ivVip.visible()
                } else {
                    ivVip.gone()
                }
                tvDesc.text = "执业${info.workYears}年 ${info.location}"
                // Null and empty tag lists both hide the flow layout; clearing it first keeps a
                // rebuilt header from stacking duplicate tags.
                if (info.tagNameList == null || info.tagNameList!!.isEmpty()) {
                    flowLayout.gone()
                } else {
                    flowLayout.visible()
                    flowLayout.removeAllViews()
                    info.tagNameList?.forEach {
                        val tagView = LayoutInflater.from(context)
                            .inflate(R.layout.adapter_tag_item, flowLayout, false) as TextView
                        tagView.text = it
                        flowLayout.addView(tagView)
                    }
                }

                // Unfollowing asks for confirmation first; following is sent at once.
                tvFollow.setOnClickListener {
                    // A fragment the system recreated was never handed the activity, so it falls
                    // back to the one it is attached to.
                    if ((detailActivity ?: activity as? UserDetailActivity)?.checkLogin() == true) {
                        if (info.isAttention == 1) {
                            MsgHintDialog.Builder(context)
                                .setContent("确定不再关注他了吗？").setActionListener {
                                    addFollow(info.lawyerId, tvFollow)
                                }.create().show()
                        } else {
                            addFollow(info.lawyerId, tvFollow)
                        }
                    }
                }
                // The starting style comes from the fetched info; later changes go through
                // addFollow or the follow observer.
                if (info.isAttention == 1) {
                    tvFollow.setBackgroundResource(R.drawable.gray_14corner_shape)
                    tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
                    tvFollow.text = "已关注"
                } else {
                    tvFollow.setBackgroundResource(R.drawable.blue_14corner_shape)
                    tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
                    tvFollow.text = "关注ta"
                }
                CommonUtils.addMarginStatusBar(ivBack, this@UserNewsListFragment)
                // The count is drawn at 15 in the main text color and the suffix at 13 in the
                // secondary color, as one spanned text.
                SpanUtils.with(tvLikeNum)
                    .addText(info.loveAndCollectNumber.toString(), 15, R.color.main_text_color)
                    .addText(" 获赞与收藏", 13, R.color.second_text_color)
                    .create()
                // Exactly one header view is returned, which is why the observers below shift row
                // indexes by one.
                return arrayListOf(root)
            }
        }

        override fun getBundle(arguments: Bundle?) {
            // These classes tell the base list what to parse each item and each page response
            // into.
            mClass = LawKnowledge::class.java
            mPageClass = LawNewsResponse::class.java

            // Only events whose id matches this profile's lawyerId are applied. Example: (5, true)
            // with info.lawyerId 5 sets isAttention to 1 and gives the button the gray style; (7,
            // true) is ignored.
            FollowLawyerLiveData.get().observeInFragment(this) {
                if (it.first == info.lawyerId) {
                    if (it.second) {
                        info.isAttention = 1
                    } else {
                        info.isAttention = 0
                    }
                    if (info.isAttention == 1) {
                        headerBinding.tvFollow.setBackgroundResource(R.drawable.gray_14corner_shape)
                        headerBinding.tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
                        headerBinding.tvFollow.text = "已关注"
                    } else {
                        headerBinding.tvFollow.setBackgroundResource(R.drawable.blue_14corner_shape)
                        headerBinding.tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
                        headerBinding.tvFollow.text = "关注ta"
                    }
                }
            }

            ViewNewsLiveData.get().observeInFragment(this) {
                // Scans the loaded rows for the viewed news id, adds one to readNumber and
                // refreshes that row only. A null id never matches, so nothing changes.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        mAdapter.data.forEachIndexed { index, lawKnowledge ->
                            if (it != null && lawKnowledge.id == it) {
                                lawKnowledge.readNumber += 1
                                withContext(Dispatchers.Main) {
                                    // the header view occupies adapter position 0
                                    mAdapter.notifyItemChanged(index + 1)
                                }
                                return@launch
                            }
                        }
                    } catch (e: Exception) {
                        logD("")
                    }
                }
            }

            LikeNewsLiveData.get().observeInFragment(this) {
                // The like count is adjusted on Main, where the list itself changes.
                // return@launch ends the scan at the first item whose id matches, so only
                // one row changes.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        // A true flag adds one like and false removes one. Example: likeNumber 3
                        // and (id, false) gives 2, and row index + 1 is refreshed.
                        mAdapter.data.forEachIndexed { index, lawKnowledge ->
                            if (lawKnowledge.id == it.first) {
                                if (it.second) {
                                    lawKnowledge.likeNumber += 1
                                } else {
                                    lawKnowledge.likeNumber -= 1
                                }
                                withContext(Dispatchers.Main) {
                                    mAdapter.notifyItemChanged(index + 1)
                                }
                                return@launch
                            }
                        }
                    } catch (e: Exception) {
                        logD("")
                    }
                }

            }
        }

        /**
         * Binds one news row from the item alone, so a refresh after the observers change
         * readNumber or likeNumber shows the new counts.
         */
        override fun initHolder(helper: BaseViewHolder, item: LawKnowledge) {
            helper.setText(R.id.tvName, item.lawyerName)

            val textView = helper.getView<TextView>(R.id.tvDesc)

            if (item.tagNameList == null || item.tagNameList!!.isEmpty()) {
                textView.gone()
            } else {
                // Tags are joined with a space after each one, so ["a", "b"] gives "a b ",
                // trailing space included.
                val sb = StringBuilder()
                item.tagNameList?.forEach {
                    sb.append(it).append(" ")
                }
                textView.visible()
                textView.text = sb
            }

            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, item.subtitle)
            helper.setText(R.id.tvLikeNum, item.likeNumber.toString())
            helper.setText(R.id.tvViewNum, item.readNumber.toString())
            GlideUtils.load(context, item.lawyerImage, helper.getView<ImageView>(R.id.ivAvatar))
            // Only an isLove value of 1 shows the liked icon; any other value shows the gray one.
            if (item.isLove == 1) {
                helper.setImageResource(R.id.ivLike, R.mipmap.ic_liked)
            } else {
                helper.setImageResource(R.id.ivLike, R.mipmap.ic_like_gray)
            }

            val imageView = helper.getView<ImageView>(R.id.imageView)
            val cardView = helper.getView<CardView>(R.id.cardView)
            // A null or blank image URL hides the whole card instead of loading an empty image.
            if (item.newsImage.isNullOrBlank()) {
                cardView.gone()
            } else {
                cardView.visible()
                GlideUtils.load(context, item.newsImage, imageView)
            }

            // The badge shows only when isAddV is exactly 1.
            if (item.isAddV == 1) {
                helper.setVisible(R.id.ivVip, true)
            } else {
                helper.setVisible(R.id.ivVip, false)
            }
        }

        /**
         * The row layout must hold every view id bound in initHolder.
         */
        override fun initItemLayout(): Int {
            return R.layout.adapter_law_knowledge_item
        }
    }
}
