/*
 * Shows the sign-in reward tab. The outer fragment loads home banners and then adds a nested
 * product list fragment. That list's header holds a week of sign-in cells, the sign-in task list,
 * the coin total and up to eleven reward bubbles for claimable tasks. Below the header is a
 * two-column staggered product grid, and on page 1 a full-width banner item comes first. Scrolling
 * past the coin counter shows the outer title bar through ViewScrollListener. Claiming a reward
 * from a bubble or a task button reloads the tasks and the coin total.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.adapter.ProductAdBannerAdapter
import cn.valledex.app.lawmasters2.databinding.FragmentSignInBinding
import cn.valledex.app.lawmasters2.databinding.SignInTopLayoutBinding
import cn.valledex.app.lawmasters2.livedata.RefreshSignInLiveData
import cn.valledex.app.lawmasters2.model.HomeBanner
import cn.valledex.app.lawmasters2.model.Product
import cn.valledex.app.lawmasters2.model.ProductResponse
import cn.valledex.app.lawmasters2.model.SignInData
import cn.valledex.app.lawmasters2.model.SignInItem
import cn.valledex.app.lawmasters2.model.SignInTime
import cn.valledex.app.lawmasters2.model.TaskItem
import cn.valledex.app.lawmasters2.model.TaskResponse
import cn.valledex.app.lawmasters2.ui.activity.CoinBillActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.ProductPayedActivity
import cn.valledex.app.lawmasters2.ui.activity.TaskCenterActivity
import cn.valledex.app.lawmasters2.ui.activity.WebViewActivity
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.addTextWithColor
import com.melmezo.core.utils.arg
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.FragmentBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.invisible
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.visible
import com.youth.banner.Banner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Outer tab that owns the title bar and the loading view, and hosts the product list in
 * flContainer once banners have loaded.
 */
class SignInFragment : BaseTabFragment(R.layout.fragment_sign_in) {

    private val binding by FragmentBindingDelegate(FragmentSignInBinding::class.java, this)

    override fun initView() {
        // Pushes the title below the status bar.
        CommonUtils.addMarginStatusBar(binding.tvTitle, this)
    }

    /**
     * The list fragment is created only after the banner request succeeds. On failure the loading
     * view shows the error message and no list is added.
     */
    override fun initData() {
        Api.getHomeBanner(4).request()
            .compose(RxUtils.rxTranslate2List(HomeBanner::class.java))
            .transform(this)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }) {
                binding.loadingView.hideLoading()
                // The banners are handed over as an argument so the list can put them in its
                // first-page banner item without fetching them again.
                val fragment = ProductListFragment.newInstance(ArrayList(it))
                // flTop stays hidden until the list reports that the coin counter has scrolled out
                // of view.
                fragment.setListener(object : ProductListFragment.ViewScrollListener {
                    override fun onShowTitle() {
                        binding.flTop.visible()
                    }

                    override fun onHideTitle() {
                        binding.flTop.gone()
                    }
                })
                FragmentUtils.add(childFragmentManager, fragment, R.id.flContainer)
            }
    }

    override fun initListener() {
    }

    class ProductListFragment : BaseListFragment<Product, ProductResponse>() {
        /**
         * Banners read through the arg delegate. newInstance sets this field before the fragment
         * is attached.
         */
        private var banner:ArrayList<HomeBanner> by arg()
        /**
         * Claimable tasks at the last bubble redraw, used to skip redrawing when they have not
         * changed.
         */
        private var lastCompleteTasks = listOf<TaskItem>()
        /**
         * Header binding, assigned in addHeaderView. Every method that touches binding, including
         * the bubble and coin updates, must run after that.
         */
        private lateinit var binding: SignInTopLayoutBinding
        private lateinit var signInAdapter: BaseAdapter<SignInItem>
        private lateinit var taskAdapter: BaseAdapter<TaskItem>
        /**
         * The eleven header bubble views in a fixed order. getTasks uses their indices, shuffled,
         * to place claimable tasks.
         */
        private val bubbleList = ArrayList<TextView>()
        /**
         * Screen Y of the coin counter, measured after the first layout. While it is 0, scrolling
         * never shows or hides the title.
         */
        var coinNumHeight = 0
        /**
         * Null until setListener is called, so scroll events are ignored before then.
         */
        private var listener: ViewScrollListener? = null

        fun setListener(listener: ViewScrollListener) {
            this.listener = listener
        }

        override fun getServiceData(): Observable<String> {
            return Api.getProduct(mCurrentPage, mPageSize).request()
        }

        override fun initRecyclerView(recyclerView: RecyclerView) {
            // Two columns. Product items alternate margins in initHolder, and the banner item
            // spans both columns.
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Running sum of the negated scroll deltas since the listener was attached. Scrolling
            // down 300px leaves total at -300.
            var total = 0
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    total -= dy
                    if (coinNumHeight > 0) {
                        // Example: with coinNumHeight 400, scrolling down 450px gives total -450
                        // <= -400, so the title is shown. Scrolling back up 100px gives -350, so
                        // it is hidden again.
                        if (total <= -coinNumHeight) {
                            listener?.onShowTitle()
                        } else {
                            listener?.onHideTitle()
                        }
                    }
                }
            })
        }

        override fun addHeaderView(recyclerView: RecyclerView): List<View> {
            // Inflated with the RecyclerView's parent only for layout params and not attached,
            // because the base list adds the returned view as a header.
            binding = SignInTopLayoutBinding.inflate(LayoutInflater.from(context), recyclerView.parent as ViewGroup, false)
            // Sets up the sign-in and task lists, which also starts their first load through
            // getTimeAndTask.
            initTopRecyclerView()
            GlideUtils.load(context, R.drawable.sign_in_bg, binding.ivBg)
            CommonUtils.addMarginStatusBar(binding.clTop, this)
            // Posted so that it runs after layout. Before layout, getLocationOnScreen would give a
            // position that is not final.
            binding.ivBg.post {
                val location = IntArray(2)
                binding.tvCoinNum.getLocationOnScreen(location)
                coinNumHeight = location[1]
            }
            // Exactly eleven bubbles, which is why getTasks keeps at most eleven claimable tasks.
            bubbleList.add(binding.tvScore1)
            bubbleList.add(binding.tvScore2)
            bubbleList.add(binding.tvScore3)
            bubbleList.add(binding.tvScore4)
            bubbleList.add(binding.tvScore5)
            bubbleList.add(binding.tvScore6)
            bubbleList.add(binding.tvScore7)
            bubbleList.add(binding.tvScore8)
            bubbleList.add(binding.tvScore9)
            bubbleList.add(binding.tvScore10)
            bubbleList.add(binding.tvScore11)

            bubbleList.forEach { view ->
                view.setOnClickListener {
                    // The tag holds the TaskItem that getTasks assigned. A bubble with no tag does
                    // nothing when tapped.
                    val task = view.tag
                    if (task != null) {
                        val taskItem = task as TaskItem
                        Api.getTaskAward(taskItem.id).request()
                            .transformMsg(this)
                            .subscribeTo(onError = {
                                hideLoadingView()
                                ToastUtils.showShort("领取失败：${it.message}")
                            }, onSubscribe = { showLoadingView() }) {
                                hideLoadingView()
                                // Reloads the sign-in task list and the coin counter. The bubble
                                // is hidden at once rather than waiting for getTasks.
                                getTask()
                                getTotalCoin()
                                view.invisible()
                            }
                    }
                }
            }
            return arrayListOf(binding.root)
        }

        override fun getData(model: ProductResponse): List<Product> {
            // On page 1 a banner item with viewType 1 is inserted at index 0 so it shows above the
            // products. If model.list is null, no banner item is added and an empty list is
            // returned.
            if (mCurrentPage == 1) {
                val product = Product(viewType = 1, bannerList = ArrayList(banner))
                model.list?.add(0, product)
            }
            return model.list ?: ArrayList()
        }

        override fun onItemClick(): OnItemClickListener? {
            return OnItemClickListener { _, _, position ->
                umEvent("ProductPictureTabClick")
                val item = mAdapter.getItem(position)
                // Opens the detail page by item id. If the fragment is detached and context is
                // null, the click is dropped.
                ProductDetailActivity.start(context ?: return@OnItemClickListener, item.id)
            }
        }

        override fun startRefresh() {
            super.startRefresh()
            // A full refresh also reloads the sign-in week, the streak and the task list.
            getTimeAndTask()
        }

        override fun onSwipeRefresh() {
            super.onSwipeRefresh()
            // A swipe refresh reloads only the sign-in task list in addition to the base reload.
            getTask()
        }

        override fun getBundle(arguments: Bundle?) {
            // Classes the base list uses to parse the product response.
            mClass = Product::class.java
            mPageClass = ProductResponse::class.java

            // Observed with this fragment as owner, so the sign-in row reloads whenever
            // RefreshSignInLiveData fires.
            RefreshSignInLiveData.get().observeInFragment(this) {
                //刷新签到数据
                getSignIn()
            }
        }

        private fun loadBanner() {
            Api.getHomeBanner(4).request()
                .compose(RxUtils.rxTranslate2List(HomeBanner::class.java))
                .transform(this)
                .subscribeTo {
                    //顶部添加banner数据
                    val product = Product(viewType = 1, bannerList = ArrayList(it))
                    // Inserts the banner item directly at adapter index 0, outside the paging
                    // flow.
                    mAdapter.addData(0, product)
                }
        }

        override fun initItemType(item: Product): Int {
            // The item type is taken straight from viewType, which must match the types registered
            // below.
            return item.viewType
        }

        override fun registerItemType(
            multiTypeDelegate: BaseMultiTypeDelegate<Product>
        ) {
            //0：商品数据 1：banner数据
            multiTypeDelegate.addItemType(0, R.layout.adapter_product_item)
            multiTypeDelegate.addItemType(1, R.layout.adapter_product_banner)
        }

        override fun initHolder(helper: BaseViewHolder, item: Product) {
            when (item.viewType) {
                0 -> {
                    GlideUtils.loadWithCorner(context, item.image, helper.getView<ImageView>(R.id.ivPoster), 8,
                        R.color.imgBg)
                    helper.setText(R.id.tvName, item.productName)
                    helper.setText(R.id.tvNum, "兑换${item.monthExchangeNumber}")
                    SpanUtils.with(helper.getView<TextView>(R.id.tvPrice))
                        .addTextWithColor(item.price.toInt().toString(), 17, Color.parseColor("#FFFF4038"))
                        .addTextWithColor(" 金币", 11, Color.parseColor("#FFFF4038"))
                        .create()
                    val container = helper.getView<ConstraintLayout>(R.id.clContainer)
                    //偶数加左间距
                    if ((helper.absoluteAdapterPosition - 1) % 2 == 1) {
                        CommonUtils.setMargin(container, 10, 0, 5, 10)
                    } else {
                        CommonUtils.setMargin(container, 5, 0, 10, 10)
                    }
                }
                1 -> {
                    val view = helper.getView<Banner<HomeBanner, ProductAdBannerAdapter>>(R.id.banner)
                    // Binds the banner to this fragment's lifecycle.
                    view.addBannerLifecycleObserver(this)
                    context?.apply {
                        // The banner adapter is set only while a context exists. A null bannerList
                        // becomes an empty list.
                        view.setAdapter(ProductAdBannerAdapter(this, item.bannerList ?: ArrayList()).apply {
                            setOnBannerListener { data, position ->
                                CommUtils.dealRoute(this@ProductListFragment.context, data.type, data.content, this@ProductListFragment, this@ProductListFragment)
                            }
                        })
                    }
                    // Clears the product-style margins, and the full span keeps the banner across
                    // both columns.
                    CommonUtils.setMargin(view, 0, 0, 0, 0)
                    // It spans both columns, so the products after it start in the left one.
                    (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                }
            }
        }

        private fun initTopRecyclerView() {
            // Seven columns for the days of the week. The adapter is kept so the later loads can
            // replace its list.
            binding.rvSignIn.grid(7).setup<SignInItem>(R.layout.adapter_sign_in_item) {
                signInAdapter = this
                onBind { holder, item ->
                    val time = holder.getView<TextView>(R.id.tvTime)
                    when {
                        // Today's label is orange. Days with a reward, which counts as signed in,
                        // use the secondary color.
                        item.time == "今天" -> time.setTextColor(Color.parseColor("#FFFF8300"))
                        item.signIn -> time.setTextColor(this.colorInt(R.color.second_text_color))
                        else -> time.setTextColor(this.colorInt(R.color.main_text_color))
                    }
                    val imageView = holder.getView<ImageView>(R.id.imageView)
                    val tv = holder.getView<TextView>(R.id.tvCoinNum)
                    // An awardPrice of 0 means no sign-in for that day (see findCoin). Such days
                    // show the red bag icon with no number.
                    if (item.awardPrice == 0) {
                        imageView.setImageResource(R.mipmap.ic_red_bag)
                        tv.gone()
                    } else {
                        tv.visible()
                        imageView.setImageResource(R.mipmap.ic_empty_red_package)
                        tv.text = item.awardPrice.toString()
                    }
                    holder.setText(R.id.tvTime, item.time)
                }
            }
            binding.rvTask.linear().setup<TaskItem>(R.layout.adapter_task_item) {
                taskAdapter = this
                // Only the confirm button reports child clicks, and a tap elsewhere on the row
                // goes to onItemClick.
                addChildClickViewIds(R.id.tvConfirm)
                onBind { holder, item ->
                    val confirm = holder.getView<TextView>(R.id.tvConfirm)
                    //0:去完成 1:领取 2:已完成
                    when (item.status) {
                        // The status codes map to three button styles. Any other status leaves the
                        // button as the recycled view had it.
                        0 -> {
                            confirm.setBackgroundResource(R.drawable.blue_6corner_shape)
                            confirm.text = "去完成"
                            confirm.setTextColor(this.colorInt(R.color.white))
                        }
                        1 -> {
                            confirm.setBackgroundResource(R.drawable.orange_6corner_shape)
                            confirm.text = "领取"
                            confirm.setTextColor(this.colorInt(R.color.white))
                        }
                        2 -> {
                            confirm.setBackgroundResource(R.drawable.gray_6corner_shape)
                            confirm.text = "已完成"
                            confirm.setTextColor(Color.parseColor("#7F8388"))
                        }
                    }
                    GlideUtils.load(this@ProductListFragment.context, item.image, holder.getView<ImageView>(R.id.ivAvatar))
                    //是否需要完成多次
                    if (item.number == 1) {
                        holder.setText(R.id.tvName, item.taskName)
                    } else {
                        // The progress count is capped at the target. successNumber 5 with number
                        // 3 shows "(3/3)", and 2 of 3 shows "(2/3)".
                        if (item.successNumber > item.number) {
                            holder.setText(R.id.tvName, item.taskName + "(${item.number}/${item.number})")
                        } else {
                            holder.setText(R.id.tvName, item.taskName + "(${item.successNumber}/${item.number})")
                        }
                    }
                    holder.setText(R.id.tvNum, "+${item.goldNumber}")
                    val desc = holder.getView<TextView>(R.id.tvDesc)
                    if (item.desc.isNullOrBlank()) {
                        desc.gone()
                    } else {
                        desc.visible()
                        desc.text = item.desc
                    }
                }
                onItemChildClick { position, _ ->
                    val taskItem = getItem(position)
                    // Only status 1 claims a reward. Every other status follows the task's jump
                    // route instead.
                    if (taskItem.status == 1) {
                        Api.getTaskAward(taskItem.id).request()
                            .transformMsg(this@ProductListFragment)
                            .subscribeTo(onError = {
                                hideLoadingView()
                                ToastUtils.showShort("领取失败：${it.message}")
                            }, onSubscribe = { showLoadingView() }) {
                                hideLoadingView()
                                ToastUtils.showShort("领取成功")
                                // The task list is reloaded so that the claimed row changes to its
                                // new status.
                                getTask()
                                getTotalCoin()
                            }
                    } else {
                        CommUtils.dealRoute(this@ProductListFragment.context, taskItem.jumpType, taskItem.jumpRoute, this@ProductListFragment, this@ProductListFragment)
                    }
                }
                onItemClick { position, _ ->
                    CommUtils.dealRoute(this@ProductListFragment.context, getItem(position).jumpType, getItem(position).jumpRoute, this@ProductListFragment, this@ProductListFragment)
                }
            }
            binding.tvActivityRule.setOnClickListener {
                WebViewActivity.start(context, WebViewActivity.ACTIVITY_RULE)
            }
            binding.tvAllTask.setOnClickListener {
                context?.apply {
                    startActivity(
                        Intent(
                            this,
                            TaskCenterActivity::class.java
                        )
                    )
                }
            }
            binding.tvRecord.setOnClickListener {
                context?.apply {
                    startActivity(
                        Intent(
                            this,
                            ProductPayedActivity::class.java
                        )
                    )
                }
            }
            binding.llCoinDetail.setOnClickListener {
                context?.apply {
                    startActivity(
                        Intent(
                            this,
                            CoinBillActivity::class.java
                        )
                    )
                }
            }

            // Runs once the adapters exist, because getTimeAndTask writes into both of them.
            getTimeAndTask()
        }

        override fun onFragmentResume() {
            super.onFragmentResume()
            // On every resume the coin counter and the bubbles are refreshed.
            getTotalCoin()
            getTasks()
        }

        private fun getTasks() {
            Api.getTasks().request()
                .compose(RxUtils.rxTranslate2List(TaskResponse::class.java))
                .transform(this)
                .subscribeTo {
                    // Index list of bubbles that can receive a task, filled below with 0 to 10.
                    val bubbleIndices = arrayListOf<Int>()
                    val completeTasks = ArrayList<TaskItem>()
                    it.forEach { taskGroup ->
                        taskGroup.taskInfoVoList?.forEach { taskItem ->
                            if (taskItem.status == 1 && completeTasks.size < 11) {
                                completeTasks.add(taskItem)
                            }
                        }
                    }
                    // 如果可领取任务没变，不刷新气泡
                    if (completeTasks.size != 0 && completeTasks == lastCompleteTasks) {
                        return@subscribeTo
                    }
                    lastCompleteTasks = completeTasks
                    // Every bubble is hidden first, so bubbles of tasks that are no longer
                    // claimable disappear.
                    bubbleList.forEachIndexed { index, textView ->
                        textView.invisible()
                        bubbleIndices.add(index)
                    }
                    if (completeTasks.isEmpty()) {
                        bubbleList.forEach {
                            it.invisible()
                        }
                    } else {
                        // Shuffling places the tasks at random bubbles. Three tasks might go to
                        // bubbles 7, 2 and 9.
                        bubbleIndices.shuffle()
                        completeTasks.forEachIndexed { index, taskItem ->
                            val tv = bubbleList[bubbleIndices[index]]
                            tv.text = taskItem.goldNumber.toString()
                            // The click handler in addHeaderView reads this tag to know which task
                            // to claim.
                            tv.tag = taskItem
                            tv.visible()
                        }
                    }
                }
        }

        /**
         * The coin total comes from the recent sign-in response. It is also stored in
         * MyApplication.totalCoin for other screens.
         */
        fun getTotalCoin() {
            Api.getRecentSignIn().request()
                .compose(RxUtils.rxTranslate2Bean(SignInData::class.java))
                .transform(this)
                .subscribeTo {
                    binding.tvCoinNum.text = it.userGoldNumber.toString()
                    MyApplication.totalCoin = it.userGoldNumber
                }
        }

        /**
         * Reloads only the week row. getTime runs in the map step, before transform.
         */
        private fun getSignIn() {
            Api.getRecentSignIn().request()
                .compose(RxUtils.rxTranslate2Bean(SignInData::class.java))
                .map {
                    getTime(it.userSignInVoList)
                }
                .transform(this)
                .subscribeTo {
                    signInAdapter.setList(it)
                }
        }

        /**
         * Replaces the sign-in task list in the header.
         */
        fun getTask() {
            Api.getSignInTask().request()
                .compose(RxUtils.rxTranslate2List(TaskItem::class.java))
                .transform(this)
                .subscribeTo {
                    taskAdapter.setList(it)
                }
        }

        private fun getTimeAndTask() {
            // Both requests run in parallel on the io scheduler, and zip waits for both. The
            // combiner runs on a background thread, so view updates inside it are posted to the UI
            // thread. If the activity is gone, those updates are skipped.
            Observable.zip(
                Api.getRecentSignIn().request()
                    .compose(RxUtils.rxTranslate2Bean(SignInData::class.java)).subscribeOn(Schedulers.io()),
                Api.getSignInTask().request()
                    .compose(RxUtils.rxTranslate2List(TaskItem::class.java)).subscribeOn(Schedulers.io()),
                { recent, task ->
                    activity?.runOnUiThread {
                        MyApplication.totalCoin = recent.userGoldNumber
                        // The streak label is hidden for 0 days and otherwise reads "已连续签到N天".
                        if (recent.userSignNumber == 0) {
                            binding.tvSignInNum.gone()
                        } else {
                            binding.tvSignInNum.visible()
                            binding.tvSignInNum.text = "已连续签到${recent.userSignNumber}天"
                        }
                    }
                    // The week cells are built off the main thread. The pair is applied to both
                    // adapters on the main thread, bound to this fragment's lifecycle.
                    getTime(recent.userSignInVoList) to task
                })
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxUtils.bindLifecycleOwner(this))
                .subscribeTo {
                    signInAdapter.setList(it.first)
                    taskAdapter.setList(it.second)
                }
        }

        /**
         * Labels a day "今天" when its day-of-year field equals the current one. Other days are
         * formatted as month.day, for example "03.07".
         */
        private fun getShowTime(date: Date): String {
            // 获取日期对应的日历
            val calendar = Calendar.getInstance()
            calendar.time = date
            //获取当前日期
            val currentDate = Date()
            // 获取当前日期对应的日历
            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = currentDate
            //判读是否是相同的两天
            if (
                calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                return "今天"
            }
            return SimpleDateFormat("MM.dd", Locale.getDefault()).format(date)
        }

        /**
         * Returns the award of the first record whose formatTime equals the given date string, or
         * 0 when none matches.
         */
        private fun findCoin(userSignInVoList: ArrayList<SignInTime>, time: String): Int {
            userSignInVoList.forEach {
                if (it.formatTime == time) {
                    return it.awardPrice
                }
            }
            return 0
        }

        private fun getTime(userSignInVoList: ArrayList<SignInTime>?): ArrayList<SignInItem> {
            val list = java.util.ArrayList<SignInItem>()
            // The week's dates as strings in the same yyyy-MM-dd form, which are parsed again
            // below.
            val allWeekDayDateByMillis = TimeUtils.getAllWeekDayDateByMillis(System.currentTimeMillis())
            // Writes formatTime into each record as yyyy-MM-dd so that findCoin can match it
            // against the week's date strings.
            userSignInVoList?.forEach {
                it.formatTime = TimeUtils.formatTime(TimeUtils.timeFormatToMs(it.signTime), "yyyy-MM-dd")
            }
            // One cell per week date. A null record list gives every cell 0 coins and not signed
            // in, and a null date list returns an empty list.
            allWeekDayDateByMillis?.forEach {
                val coin = findCoin(userSignInVoList ?: arrayListOf(), it)
                list.add(
                    SignInItem(
                        time = getShowTime(Date(TimeUtils.timeFormatToMs(it, "yyyy-MM-dd"))),
                        signIn = coin != 0,
                        awardPrice = coin
                    )
                )
            }
            return list
        }

        companion object {
            /**
             * Use this rather than the constructor, so that banner is set through the arg
             * delegate.
             */
            fun newInstance(banner: ArrayList<HomeBanner>) = ProductListFragment().apply {
                this.banner = banner
            }
        }

        /**
         * Implemented by the outer fragment to show or hide its title bar when the list scrolls
         * past the coin counter.
         */
        interface ViewScrollListener {
            fun onShowTitle()
            fun onHideTitle()
        }

        override fun customLayoutManager(): Boolean = true
        override fun enableMultiAdapter(): Boolean {
            return true
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_product_item
        }

        override fun isVerticalLayout(): Boolean {
            return false
        }
    }
}
