/*
 * Feeds the home screen. Each method sends requests built by Api, parses the replies through
 * RxUtils and ties the chain to the fragment with transform or transformMsg. Most methods then
 * post the result to a LiveData for the fragment to observe. init must run before any other
 * method, because every chain and both updaters read the lateinit fragment. getHomeData joins four
 * requests into one Triple, while the other methods refresh navigation counts, report clicks and
 * location, run the daily sign-in and total unread messages.
 */
package cn.valledex.app.lawmasters2.vm

import androidx.lifecycle.MutableLiveData

import cn.valledex.app.lawmasters2.livedata.RefreshSignInLiveData
import cn.valledex.app.lawmasters2.model.HomeBanner
import cn.valledex.app.lawmasters2.model.HomeInfo
import cn.valledex.app.lawmasters2.model.HomeTag
import cn.valledex.app.lawmasters2.model.HomeTitle
import cn.valledex.app.lawmasters2.model.LawCourse
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawStory
import cn.valledex.app.lawmasters2.model.UnReadMsg
import cn.valledex.app.lawmasters2.ui.fragment.HomeFragment
import cn.valledex.app.lawmasters2.ui.fragment.LikeUpdater
import cn.valledex.app.lawmasters2.ui.fragment.NewsReadUpdater
import cn.valledex.app.lawmasters2.ui.widget.LoadingStatusView
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.melmezo.core.base.BaseObservableViewModel
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg

import io.reactivex.Observable
import io.reactivex.functions.Function4

class HomeViewModel : BaseObservableViewModel() {

    /**
     * Holds the navigation tag, the assembled list rows and the banners from one getHomeData load.
     */
    val homeData = MutableLiveData<Triple<HomeTag, List<HomeInfo>, List<HomeBanner>>>()
    val btnCountValue = MutableLiveData<HomeTag>()
    val unReadMsg = MutableLiveData<Int>()
    val lawStory = MutableLiveData<LawStory>()

    /**
     * The read and like updaters write into this fragment's adapter.
     */
    private lateinit var fragment: HomeFragment

    fun init(fragment: HomeFragment) {
        this.fragment = fragment
    }

    /**
     * Navigation, news, courses and banners (location 1 = home) arrive together; news rows and
     * the course row each follow a title row, and a section without items gets no title.
     */
    fun getHomeData(loadingView: LoadingStatusView) {
        // zip waits for all four replies and emits once. If any request fails, the whole load
        // fails and the loading view shows the error.
        Observable.zip(
            request(Api.getNavigation()).compose(RxUtils.rxTranslate2Bean(HomeTag::class.java)),
            request(Api.getHomeNews()).compose(RxUtils.rxTranslate2List(LawKnowledge::class.java)),
            request(Api.getHomeLaw()).compose(RxUtils.rxTranslate2List(LawCourse::class.java)),
            request(Api.getHomeBanner(1)).compose(RxUtils.rxTranslate2List(HomeBanner::class.java)),
            Function4 { tag: HomeTag, news: List<LawKnowledge>, law: List<LawCourse>, banner: List<HomeBanner> ->
                val rows = ArrayList<HomeInfo>()
                if (news.isNotEmpty()) {
                    rows.add(HomeInfo(HomeFragment.TITLE_TYPE, homeTitle = HomeTitle("最新资讯", 2)))
                    news.forEach { rows.add(HomeInfo(HomeFragment.NEWS_TYPE, homeNews = it)) }
                }
                if (law.isNotEmpty()) {
                    rows.add(HomeInfo(HomeFragment.TITLE_TYPE, homeTitle = HomeTitle("法律讲堂", 3)))
                    // The course section is one row holding at most the first two courses. For
                    // example, five courses give a single row with two.
                    rows.add(HomeInfo(HomeFragment.LAW_TYPE, homeLaw = ArrayList(law.take(2))))
                }
                Triple<HomeTag, List<HomeInfo>, List<HomeBanner>>(tag, rows, banner)
            })
            .transform(fragment)
            .subscribeTo(onError = {
                loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                loadingView.showLoading()
            }) {
                loadingView.hideLoading()
                homeData.value = it
            }
    }

    fun getBtnCount() {
        request(Api.getNavigation())
            .compose(RxUtils.rxTranslate2Bean(HomeTag::class.java))
            .transform(fragment)
            .subscribeTo {
                btnCountValue.value = it
            }
    }

    fun countClick(id: String) {
        // No handlers are passed, so nothing from the reply is posted.
        request(Api.countHomeClick(id)).transformMsg(fragment).subscribeTo()
    }

    fun saveLocation(location: String) {
        request(Api.saveLocation(location)).transformMsg(fragment).subscribeTo()
    }

    /**
     * Same chain as MainActivity.onResume: sign in if not yet signed today, then post today's story.
     */
    fun checkSignIn() {
        // The reply is read as a Boolean, and true means today's sign-in is already done.
        request(Api.checkSignIn())
            .compose(RxUtils.rxTranslate2Bean(Boolean::class.javaObjectType))
            .flatMap {
                if (it) {
                    // An empty stream ends the chain here. The story is not fetched and nothing is
                    // posted when the user has already signed in.
                    return@flatMap Observable.empty<String>()
                }
                request(Api.signInToday()).compose(RxUtils.rxTranslateMsg())
            }
            .flatMap {
                // Runs only after the sign-in request emits. Its reply is discarded and replaced
                // by today's story.
                request(Api.getLawStory()).compose(RxUtils.rxTranslate2Bean(LawStory::class.java))
            }
            .transform(fragment)
            .subscribeTo {
                // Flags the sign-in change to observers of the shared LiveData before the story is
                // posted.
                RefreshSignInLiveData.get().value = true
                lawStory.value = it
            }
    }

    fun loadUnReadMsg() {
        request(Api.getUnReadMsg())
            .compose(RxUtils.rxTranslate2List(UnReadMsg::class.java))
            .transform(fragment)
            .subscribeTo {
                // Adds up number across all returned entries, e.g. 2, 3 and 0 give 5. An empty
                // list posts 0.
                var sum = 0
                for (msg in it) {
                    sum += msg.number
                }
                unReadMsg.value = sum
            }
    }

    /**
     * Runs NewsReadUpdater by invoking it as a function and suspends until it completes, so this
     * can only be called from a coroutine.
     */
    suspend fun handleViewNews(id: Long?) = NewsReadUpdater(fragment, id)()

    suspend fun handleLikeNews(pair: Pair<Long, Boolean>) = LikeUpdater(fragment, pair)()
}
