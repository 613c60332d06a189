/*
 * Shows one article, either a news item or a lawyer article depending on the `news` flag, in a web
 * view. It also lets the user like it, collect it, share it to WeChat, follow its lawyer and open
 * a feedback screen. initData reads the passed LawKnowledge, starts getDetail and addViewCount,
 * and subscribes to share-complete and follow broadcasts. getDetail swaps in the server copy and
 * renders the HTML, the like and collect bar and the author block. Each toggle calls one endpoint,
 * flips the local flag and count only on success, redraws, and posts the new state to a shared
 * LiveData keyed by id.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityNewsDetailBinding
import cn.valledex.app.lawmasters2.livedata.CollectNewsLiveData
import cn.valledex.app.lawmasters2.livedata.FollowLawyerLiveData
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.livedata.WxShareNewsCompleteLiveData
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.ShareUtils
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melmezo.core.base.BottomListDialog
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.RxUtils

class NewsDetailActivity : BaseBindingActivity() {
    /**
     * The generated binding is created by a delegate from the binding class and this activity, so
     * every view below is reached through it.
     */
    private val binding: ActivityNewsDetailBinding by ActivityDataBindingDelegate(ActivityNewsDetailBinding::class.java, this)

    override fun initListener() {
        // Pull-to-refresh only re-fetches the detail by the current id; load-more is disabled
        // because the page shows a single article.
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            getDetail(lawKnowledge.id.toString())

        }
        binding.llMore.setOnClickListener {
            // The bottom sheet holds one entry, and onItemClick ignores position and text, so
            // tapping it always opens FeedbackActivity.
            if (checkLogin()) {
                BottomListDialog.Builder(this)
                        .setData("投诉反馈")
                        .setItemClickListener(object : BottomListDialog.ItemClickListener {
                            override fun onItemClick(position: Int, text: String?) {
                                startActivity(Intent(this@NewsDetailActivity, FeedbackActivity::class.java))
                            }

                        })
                        .create().show()
            }
        }
        binding.llShare.setOnClickListener {
            // A separate analytics event is sent for news and for lawyer articles before the share
            // flow starts.
            if (news) {
                umEvent("LatestNewsForwardingTabClick")
            } else {
                umEvent("LawyerArticleForwardingTabClick")
            }
            //请求APP参数
            Api.getAppParam()
                    .request()
                    .compose<AppParam>(RxUtils.rxTranslate2Bean(AppParam::class.java))
                    .transform(this)
                    .subscribeTo({ e ->
                        hideLoadingView()
                        ToastUtils.showShort("加载失败：" + e.message)
                    }, onSubscribe = { showLoadingView() }) {
                        hideLoadingView()
                        // The app logo is loaded as a bitmap to serve as the WeChat thumbnail; the
                        // loading view is already hidden while this image loads.
                        Glide.with(this)
                                .asBitmap()
                                .load(R.mipmap.ic_logo)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        // The link is the share page plus type and id, e.g. page
                                        // "…/share", a news item with id 42 gives
                                        // "…/share?type=0&id=42", and a lawyer article gives
                                        // type=1; a null title is sent as an empty string.
                                        ShareUtils.shareToWx(this@NewsDetailActivity, resource, it.newsSharePage + "?type=" + (if (news) {
                                            0
                                        } else {
                                            1
                                        }) + "&id=" + lawKnowledge.id, "分享懂法星球精选文章，让更多⼈了解法律、维护权益", lawKnowledge.title ?: "")

                                    }

                                })

                    }

        }
        binding.tvFollow.setOnClickListener {
            if (checkLogin()) {
                // When already following, a confirm dialog guards the unfollow; addFollow toggles,
                // so the same call serves both follow and unfollow.
                if (lawKnowledge.isAttention == 1) {
                    MsgHintDialog.Builder(this)
                            .setContent("确定不再关注他了吗？")
                            .setActionListener { addFollow() }
                            .create()
                            .show()
                } else {
                    addFollow()
                }
            }
        }
        binding.llLike.setOnClickListener {
            if (checkLogin()) {
                likeNews()
            }
        }
        binding.llCollect.setOnClickListener {
            if (checkLogin()) {
                collectNews()
            }
        }
        binding.clUser.setOnClickListener {
            // The author block is only made visible for lawyer articles in getDetail, so this tap
            // opens the profile by userId only in that mode.
            UserDetailActivity.start(this, lawKnowledge.userId)
        }
    }

    /**
     * Sends a like toggle to the news or the lawyer-article endpoint and reports failures with the
     * error message. State changes only after the server succeeds, and the direction is taken from
     * the current isLove. Example: isLove=1 and likeNumber=5 become 0 and 4, and (id, false) is
     * posted; isLove=0 and 5 become 1 and 6, and (id, true) is posted.
     */
    private fun likeNews() {
        if (news) {
            Api.likeNews(lawKnowledge.id)
        } else {
            Api.likeLawyerNews(lawKnowledge.id)
        }.request()
                .compose(RxUtils.rxTranslateMsg())
                .compose(RxUtils.rxSchedulerHelper<String>())
                .`as`(RxUtils.bindLifecycleOwner<String>(this))
                .subscribeTo({
                    hideLoadingView()
                    ToastUtils.showShort("点赞失败：${it.message}")
                }, onSubscribe = { showLoadingView() }) {
                    hideLoadingView()
                    if (lawKnowledge.isLove == 1) {
                        lawKnowledge.isLove = 0
                        lawKnowledge.likeNumber -= 1
                        ToastUtils.showShort("已取消")
                        LikeNewsLiveData.get().value = Pair(lawKnowledge.id, false)
                    } else {
                        lawKnowledge.isLove = 1
                        lawKnowledge.likeNumber += 1
                        ToastUtils.showShort("已点赞")
                        LikeNewsLiveData.get().value = Pair(lawKnowledge.id, true)
                    }
                    // Redraws the icon and count from the updated fields.
                    initLikeView()
                }
    }

    /**
     * Toggles the collect state in the same way as likeNews, using the collect endpoints and
     * isCollect and collectNumber.
     */
    private fun collectNews() {
        if (news) {
            Api.collectNews(lawKnowledge.id)
        } else {
            Api.collectLawyerNews(lawKnowledge.id)
        }.request()
                .compose(RxUtils.rxTranslateMsg())
                .compose(RxUtils.rxSchedulerHelper<String>())
                .`as`(RxUtils.bindLifecycleOwner(this))
                .subscribeTo({
                    hideLoadingView()
                    // isCollect is still unchanged on failure, so it picks whether the toast
                    // reports a failed un-collect or a failed collect.
                    if (lawKnowledge.isCollect == 1) {
                        ToastUtils.showShort("取消失败：${it.message}")
                    } else {
                        ToastUtils.showShort("收藏失败：${it.message}")
                    }
                }, onSubscribe = { showLoadingView() }) {
                    hideLoadingView()
                    if (lawKnowledge.isCollect == 1) {
                        lawKnowledge.isCollect = 0
                        lawKnowledge.collectNumber -= 1
                        ToastUtils.showShort("已取消")
                        CollectNewsLiveData.get().value = Pair(lawKnowledge.id, false)
                    } else {
                        lawKnowledge.isCollect = 1
                        lawKnowledge.collectNumber += 1
                        ToastUtils.showShort("已收藏")
                        CollectNewsLiveData.get().value = Pair(lawKnowledge.id, true)
                    }
                    initCollectView()
                }
    }

    /**
     * Toggles following of the article's lawyer (lawyerId, not userId) through a single endpoint.
     * On failure the unchanged isAttention picks the toast text. On success the flag is flipped
     * first, and the button is then styled from the new value.
     */
    private fun addFollow() {
        Api.followLawyer(lawKnowledge.lawyerId)
                .request()
                .transformMsg(this)
                .subscribeTo({
                    hideLoadingView()
                    if (lawKnowledge.isAttention == 1) {
                        ToastUtils.showShort("取消失败：${it.message}")
                    } else {
                        ToastUtils.showShort("关注失败：${it.message}")
                    }
                }, onSubscribe = { showLoadingView() }) {
                    hideLoadingView()
                    if (lawKnowledge.isAttention == 1) {
                        lawKnowledge.isAttention = 0
                    } else {
                        lawKnowledge.isAttention = 1
                    }
                    if (lawKnowledge.isAttention == 1) {
                        binding.tvFollow.setBackgroundResource(R.drawable.gray_10corner_shape)
                        binding.tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
                        binding.tvFollow.text = "已关注"
                        // This post also reaches the observer registered in initData for the same
                        // lawyerId, which applies the same styling again.
                        FollowLawyerLiveData.get().value = Pair(lawKnowledge.lawyerId, true)
                        ToastUtils.showShort("已关注")
                    } else {
                        binding.tvFollow.setBackgroundResource(R.drawable.blue_10corner_border_shape)
                        binding.tvFollow.setTextColor(colorInt(R.color.MainColor))
                        binding.tvFollow.text = "关注"
                        ToastUtils.showShort("已取消")
                        FollowLawyerLiveData.get().value = Pair(lawKnowledge.lawyerId, false)
                    }
                }
    }

    /**
     * Runs once per screen open from initData and records one view on the matching endpoint. A
     * failure is only logged; on success the article id is posted to ViewNewsLiveData.
     */
    private fun addViewCount() {
        if (news) {
            Api.addNewsViewCount(lawKnowledge.id)
        } else {
            Api.addLawyerNewsViewCount(lawKnowledge.id)
        }.request()
                .compose(RxUtils.rxTranslateMsg())
                .compose(RxUtils.rxSchedulerHelper<String>())
                .subscribeTo({ logD("") }) {
                    ViewNewsLiveData.get().value = lawKnowledge.id
                }

    }

    /**
     * Liked state shows the count in the main colour. Unliked state shows the count in grey, or
     * the placeholder label when the count is 0 (0L shows the label, 3L shows "3").
     */
    private fun initLikeView() {
        if (lawKnowledge.isLove == 1) {
            binding.ivLike.setImageResource(R.mipmap.ic_liked)
            binding.tvLikeNum.text = lawKnowledge.likeNumber.toString()
            binding.tvLikeNum.setTextColor(colorInt(R.color.MainColor))
        } else {
            binding.ivLike.setImageResource(R.mipmap.ic_big_like_gray)
            if (lawKnowledge.likeNumber == 0L) {
                binding.tvLikeNum.text = "点赞"
            } else {
                binding.tvLikeNum.text = lawKnowledge.likeNumber.toString()
            }
            binding.tvLikeNum.setTextColor(colorInt(R.color.second_text_color))
        }
    }

    /**
     * Mirrors initLikeView for the collect icon, count and placeholder label, using isCollect and
     * collectNumber.
     */
    private fun initCollectView() {
        if (lawKnowledge.isCollect == 1) {
            binding.ivCollect.setImageResource(R.mipmap.ic_collected)
            binding.tvCollectNum.text = lawKnowledge.collectNumber.toString()
            binding.tvCollectNum.setTextColor(colorInt(R.color.MainColor))
        } else {
            binding.ivCollect.setImageResource(R.mipmap.ic_collect_gray)
            if (lawKnowledge.collectNumber == 0L) {
                binding.tvCollectNum.text = "收藏"
            } else {
                binding.tvCollectNum.text = lawKnowledge.collectNumber.toString()
            }
            binding.tvCollectNum.setTextColor(colorInt(R.color.second_text_color))
        }
    }

    /**
     * Wraps an HTML fragment in a full document. The document sets a device-width viewport, forces
     * images to the container width with auto height, and gives the body a 30px line height.
     */
    fun getHtmlData(bodyHTML: String): String {
        val head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body><div style=\"line-height:30px\">"
        val end = "</div></body></html>"
        return head + bodyHTML + end
    }


    /**
     * Starts as the list item passed in the intent and is replaced by the server detail in
     * getDetail, so later toggles use server flags and counts.
     */
    private lateinit var lawKnowledge: LawKnowledge
    /**
     * true selects the news endpoints and share/report types; false selects the lawyer-article
     * ones and shows the author block.
     */
    private var news = false
    /**
     * Captured from the intent copy only, so the header image comes from the list item, not from
     * the detail response.
     */
    private var newsImage: String? = null
    override fun initData() {
        // `!!` throws if the "data" extra is missing; start always puts it under that key.
        lawKnowledge = intent.getParcelableExtra<LawKnowledge>("data")!!
        // Missing flag defaults to false, i.e. lawyer-article mode.
        news = intent.getBooleanExtra("news", false)
        newsImage = lawKnowledge.newsImage
        // Retry from the error state reloads the detail with the same id.
        binding.loadingView.setListener {
            getDetail(lawKnowledge.id.toString()) //重新加载数据
        }
        getDetail(lawKnowledge.id.toString())
        addViewCount()
        // A successful WeChat share, signalled through this LiveData, is reported to the server by
        // appShareSuccess.
        WxShareNewsCompleteLiveData.get().observeInActivity(this) {
            //微信分享成功
            appShareSuccess()
        }
        // Only lawyer articles have a follow button, so only they listen for follow changes.
        // Events for other lawyers are ignored by the lawyerId check.
        if (!news) {
            //监听律师是否被关注
            FollowLawyerLiveData.get().observeInActivity(this, Observer {
                if (it.first == lawKnowledge.lawyerId) {
                    if (it.second) {
                        lawKnowledge.isAttention = 1
                    } else {
                        lawKnowledge.isAttention = 0
                    }
                    if (lawKnowledge.isAttention == 1) {
                        binding.tvFollow.setBackgroundResource(R.drawable.gray_10corner_shape)
                        binding.tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
                        binding.tvFollow.text = "已关注"
                    } else {
                        binding.tvFollow.setBackgroundResource(R.drawable.blue_10corner_border_shape)
                        binding.tvFollow.setTextColor(colorInt(R.color.MainColor))
                        binding.tvFollow.text = "关注"
                    }
                }
            })
        }
    }

    /**
     * Reports a completed share with type 1 for news and 2 for lawyer articles, which differs from
     * the 0/1 used in the share link. The result is only logged.
     */
    private fun appShareSuccess() {
        (Api.appShareSuccess(if (news) {
            1
        } else {
            2
        }, lawKnowledge.id.toString())).request()
                .transformMsg(this)
                .subscribeTo { logD("") }
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "文章详情"
    }

    companion object {
        /**
         * A null context is ignored without error. The "data" and "news" keys must match the ones
         * read in initData.
         */
        fun start(context: Context?, item: LawKnowledge, news: Boolean) {
            if (context != null) {
                val intent = Intent(context, NewsDetailActivity::class.java)
                intent.putExtras(bundleOf("data" to item, "news" to news))
                context.startActivity(intent)
            }
        }
    }

    /**
     * Loads the article from the news or the lawyer-article endpoint, then renders the page and
     * all interaction views from the result. The full-screen loading view appears only while the
     * content is still gone, i.e. on first load; refreshes rely on the refresh header. On failure
     * the refresh stops, and both a toast and the error state show the message.
     */
    private fun getDetail(id: String) {
        (if (news) {
            Api.getNewsDetail(id)
        } else {
            Api.getLawyerNewsDetail(id)
        }).request()
                .compose<LawKnowledge>(RxUtils.rxTranslate2Bean(LawKnowledge::class.java))
                .transform(this)
                .subscribeTo({ e ->
                    binding.smartRefreshLayout.finishRefresh()
                    ToastUtils.showShort("加载失败：" + e.message)
                    binding.loadingView.showError("加载失败：" + e.message)
                }, onSubscribe = {
                    if (binding.llContent.isGone) {
                        binding.loadingView.showLoading()
                    }
                }) {
                    binding.loadingView.hideLoading()
                    binding.smartRefreshLayout.finishRefresh()
                    // Later toggles and re-renders read lawKnowledge, so the server copy must
                    // replace it before them.
                    lawKnowledge = it
                    // isAddV == 1 shows the VIP badge; any other value hides it.
                    if (it.isAddV == 1) {
                        binding.ivVip.visible()
                    } else {
                        binding.ivVip.gone()
                    }
                    binding.llContent.visible()
                    val body = StringBuilder()
                    body.append("<p style=\"color:#1A202A;font-size:20px;font-weight:bold\">")
                    // Title, image URL and source are HTML-escaped before insertion, while the
                    // article content is appended as raw HTML.
                    body.append(TextUtils.htmlEncode(it.title.toString()))
                    body.append("</p>")
                    body.append("<p style=\"color:#7F8388;font-size:14px;\">")
                    // createTime is parsed to milliseconds and reformatted with the pattern
                    // "yyyy年MM月dd日".
                    body.append("发布于 " + TimeUtils.formatTime(TimeUtils.timeFormatToMs(it.createTime), "yyyy年MM月dd日"))
                    body.append("</p>")
                    if (!newsImage.isNullOrEmpty()) {
                        body.append("<p>")
                        body.append("<img src=\"" + TextUtils.htmlEncode(newsImage.orEmpty()) + "\" />")
                        body.append("</p>")
                    }
                    // lawKnowledge is `it` here after the assignment above, so this is the fetched
                    // content.
                    body.append(lawKnowledge.content)
                    body.append("<p style=\"color:#7F8388;font-size:14px;\">")

                    body.append(it.readNumber.toString() + " 人看过")
                    // The source, when present, is floated right in the same paragraph as the read
                    // count; otherwise the paragraph just closes.
                    if (it.source.isNullOrEmpty()) {
                        body.append("</p>")
                    } else {
                        body.append("<span style=\"float:right\">资源来自" + TextUtils.htmlEncode(it.source.toString()) + "</span>")
                        body.append("</p>")
                    }

                    // The page is loaded from a string with an empty base URL as UTF-8 HTML.
                    binding.webView.loadDataWithBaseURL("", getHtmlData(body.toString()), "text/html", "utf-8", null)
                    // Like and collect views are redrawn from the server values just assigned.
                    initLikeView()
                    initCollectView()
                    if (news) {
                        binding.clUser.gone()
                    } else {
                        binding.clUser.visible()
                        GlideUtils.load(this, lawKnowledge.lawyerImage, binding.ivAvatar)
                        binding.tvName.text = lawKnowledge.lawyerName
                        if (lawKnowledge.isAttention == 1) {
                            binding.tvFollow.setBackgroundResource(R.drawable.gray_10corner_shape)
                            binding.tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
                            binding.tvFollow.text = "已关注"
                        } else {
                            binding.tvFollow.setBackgroundResource(R.drawable.blue_10corner_border_shape)
                            binding.tvFollow.setTextColor(colorInt(R.color.MainColor))
                            binding.tvFollow.text = "关注"
                        }
                        // Tags are joined with a trailing space each, e.g. ["A", "B"] becomes "A B
                        // "; a null or empty list hides the line.
                        if (it.tagNameList.isNullOrEmpty()) {
                            binding.tvDesc.gone()
                        } else {
                            binding.tvDesc.visible()
                            val sb = StringBuilder()
                            it.tagNameList.forEach {
                                sb.append(it)
                                sb.append(" ")
                            }
                            binding.tvDesc.text = sb.toString()
                        }
                    }
                }
    }
}
