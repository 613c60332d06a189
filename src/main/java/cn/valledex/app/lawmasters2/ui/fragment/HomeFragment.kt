/*
 * Runs the home tab. It turns the device's last known position into a city name, builds a header
 * above a multi-type feed list, and routes taps to other screens. The header holds a banner, a
 * function grid, a tag grid and three feature tiles. initData creates the feed adapter, the header
 * binding and the banner adapter that initListener wires up, so initData must run before
 * initListener. HomeViewModel's LiveData is observed in observeData and pushed into the adapters
 * and header views. Shared LiveData buses carry chosen cities and news view or like events back
 * into the view model.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.adapter.HomeBannerAdapter
import cn.valledex.app.lawmasters2.databinding.FragmentHomeBinding
import cn.valledex.app.lawmasters2.databinding.HomeTopLayoutBinding
import cn.valledex.app.lawmasters2.livedata.ChooseCityLiveData
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.SwitchToSignInLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.HomeFunction
import cn.valledex.app.lawmasters2.model.HomeInfo
import cn.valledex.app.lawmasters2.ui.activity.ChooseCityActivity
import cn.valledex.app.lawmasters2.ui.activity.LawCourseActivity
import cn.valledex.app.lawmasters2.ui.activity.LawKnowledgeListActivity
import cn.valledex.app.lawmasters2.ui.activity.LawStoryListActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestPkActivity
import cn.valledex.app.lawmasters2.ui.activity.LawTestWelcomeActivity
import cn.valledex.app.lawmasters2.ui.activity.NewsDetailActivity
import cn.valledex.app.lawmasters2.ui.activity.NoticeCenterActivity
import cn.valledex.app.lawmasters2.ui.activity.SearchActivity
import cn.valledex.app.lawmasters2.ui.activity.VideoPlayerActivity
import cn.valledex.app.lawmasters2.ui.dialog.LawStoryDialog
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.umEvent
import cn.valledex.app.lawmasters2.vm.HomeViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.CommMultiBaseAdapter
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.FragmentBindingDelegate
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.itemClick
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.SpanUtils
import com.permissionx.guolindev.PermissionX
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class HomeFragment : BaseTabFragment(R.layout.fragment_home) {
    /**
     * The binding is resolved lazily from the fragment's view through FragmentBindingDelegate, so
     * it is only valid while that view exists.
     */
    private val binding: FragmentHomeBinding by FragmentBindingDelegate(
        FragmentHomeBinding::class.java, this
    )

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Inflated in initData and added as the feed adapter's header, so the banner, grids and
     * feature tiles scroll with the feed.
     */
    private lateinit var headerViewBinding: HomeTopLayoutBinding

    private lateinit var functionAdapter: BaseAdapter<HomeFunction>

    private lateinit var tagAdapter: BaseAdapter<String>

    private lateinit var bannerAdapter: HomeBannerAdapter

    /**
     * The feed adapter picks each row's layout from HomeInfo.viewType using the constants below.
     */
    lateinit var adapter: CommMultiBaseAdapter<HomeInfo>

    companion object {
        // These values key both the layouts list passed to the adapter and the when branches in
        // the bind lambda, so a new row type needs an entry in both places.
        const val TITLE_TYPE = 1
        const val NEWS_TYPE = 2
        const val LAW_TYPE = 3

    }

    /**
     * Relies on bannerAdapter, headerViewBinding and adapter, which are all assigned in initData.
     */
    override fun initListener() {
        binding.llLocation.setOnClickListener {
            // Both coarse and fine location must already be granted to skip the permission
            // request; with only one granted, the request flow runs again.
            if (PermissionX.isGranted(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) && PermissionX.isGranted(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // The location label's text doubles as a state flag. It holds this exact literal
                // only after a provider check failed, and in that case the tap opens system
                // location settings instead of the city chooser. Any change to this literal must
                // also be made everywhere it is assigned.
                if (binding.tvLocation.text.toString() == "请打开手机定位") {
                    try {
                        val intent = Intent()
                        // The catch covers devices where no activity handles the location-source
                        // settings action, which would otherwise throw.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.showShort("跳转失败，请手动前往系统设置")
                    }
                } else {
                    context?.startActivity(
                        Intent(
                            context, ChooseCityActivity::class.java
                        )
                    )
                }
            } else {
                // If the user denies either permission, nothing happens and the label keeps its
                // current text.
                PermissionX.init(this).permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        umEvent("AllowViewingLocation")
                        // Permission alone is not enough: with GPS and network providers both off
                        // there is no fix to read, so the label switches to the settings prompt
                        // and the settings screen is opened.
                        if (isLocationProviderEnabled()) {
                            val location = getLastLocation()
                            // A null fix, meaning no provider has a cached location, leaves the
                            // label and the saved location unchanged.
                            location?.let {
                                val address = getAddress(it.latitude, it.longitude)
                                binding.tvLocation.text = address
                                viewModel.saveLocation(address)
                            }
                        }else{
                            umEvent("PositioningNotAllowed")
                            binding.tvLocation.text = "请打开手机定位"
                            try {
                                val intent = Intent()
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                startActivity(intent)
                            } catch (e: Exception) {
                                ToastUtils.showShort("跳转失败，请手动前往系统设置")
                            }
                        }
                    }
                }
            }
        }
        // Banner taps require login. The route itself is resolved by CommUtils.dealRoute from the
        // banner item's type and content.
        bannerAdapter.setOnBannerListener { data, position ->
            if (checkLogin()) {
                if (data.content == "INVITE_FIREND") {
                    umEvent("BannerInviteFriends")
                }
                CommUtils.dealRoute(
                    context, data.type, data.content, this, this
                )
            }
        }

        headerViewBinding.ivLawTestBg.setOnClickListener {
            if (checkLogin()) {
                // The tile's tag holds a navigation item id, written from btnCountValue or
                // homeData in observeData, and is sent to countClick before navigating.
                viewModel.countClick(headerViewBinding.ivLawTestBg.tag.toString())
                umEvent("LegalKnowledgeTest")
                context?.startActivity(
                    Intent(
                        context, LawTestWelcomeActivity::class.java
                    )
                )
            }
        }

        headerViewBinding.ivPkBg.setOnClickListener {
            if (checkLogin()) {
                umEvent("A5InviteFriendsPK")
                viewModel.countClick(headerViewBinding.ivPkBg.tag.toString())
                context?.startActivity(
                    Intent(
                        context, LawTestPkActivity::class.java
                    )
                )
            }
        }

        headerViewBinding.ivLawStoryBg.setOnClickListener {
            if (checkLogin()) {
                umEvent("DailyLegalStory")
                viewModel.countClick(headerViewBinding.ivLawStoryBg.tag.toString())
                context?.startActivity(
                    Intent(
                        context, LawStoryListActivity::class.java
                    )
                )
            }
        }

        binding.flMsg.setOnClickListener {
            if (checkLogin()) {
                context?.startActivity(
                    Intent(
                        context, NoticeCenterActivity::class.java
                    )
                )
            }
        }

        binding.ivSignIn.setOnClickListener {
            if (checkLogin()) {
                umEvent("A5SignIn")
                // Posting true on this shared bus asks whichever observer listens for it to switch
                // to sign-in; the fragment does not navigate itself.
                SwitchToSignInLiveData.get().value = true
            }
        }

        // Only news rows react to a row tap. Title and course rows handle their taps through the
        // child views registered in initData.
        adapter.itemClick { data, position ->
            if (data.viewType == HomeFragment.NEWS_TYPE) {
                umEvent("LatestNewsTabClick")
                data.homeNews?.let { NewsDetailActivity.start(context, it, true) }
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val data: HomeInfo = adapter.getItem(position)
            if (view.id == R.id.ivMore) {
                val titleType = data.homeTitle?.type
                // For the more button, title type 2 opens the knowledge list, type 3 opens the
                // course list, and any other type does nothing.
                if (titleType == 2) {
                    context?.startActivity(
                        Intent(
                            context, LawKnowledgeListActivity::class.java
                        )
                    )
                } else if (titleType == 3) {
                    context?.startActivity(Intent(context, LawCourseActivity::class.java))
                }
            } else if (view.id == R.id.clVideo1) {
                umEvent("A5LegalLectureCabClick")
                VideoPlayerActivity.start(
                    context, data.homeLaw?.get(0)?.videoUrl, data.homeLaw?.get(0)?.title
                )
            } else if (view.id == R.id.clVideo2) {
                umEvent("A5LegalLectureCabClick")
                VideoPlayerActivity.start(
                    context, data.homeLaw?.get(1)?.videoUrl, data.homeLaw?.get(1)?.title
                )
            }
        }

        // Search is the only header action here that is not gated by checkLogin.
        binding.llSearch.setOnClickListener {
            umEvent("Search")
            context?.startActivity(
                Intent(
                    context, SearchActivity::class.java
                )
            )
        }
    }

    /**
     * Permissions are only checked here, never requested. Without both grants the label keeps its
     * layout default until the user taps it.
     */
    override fun initView() {
        if (PermissionX.isGranted(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) && PermissionX.isGranted(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (isLocationProviderEnabled()) {
                val location = getLastLocation()
                location?.let {
                    val address = getAddress(it.latitude, it.longitude)
                    binding.tvLocation.text = address
                    viewModel.saveLocation(address)
                }
            }else{
                umEvent("PositioningNotAllowed")
                binding.tvLocation.text = "请打开手机定位"
                try {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort("跳转失败，请手动前往系统设置")
                }
            }
        }
    }

    /**
     * Returns true when at least one of the GPS or network providers is switched on; other
     * providers are not considered.
     */
    private fun isLocationProviderEnabled(): Boolean {
        val locationManager=
            MyApplication.context.getSystemService(Context.LOCATION_SERVICE)  as  LocationManager
       return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)  ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Only cached fixes are read, so no new location request is started. A result appears only if
     * some provider has recorded a position before.
     */
    private fun getLastLocation():Location?{
        val locationManager=
            MyApplication.context.getSystemService(Context.LOCATION_SERVICE)  as  LocationManager
        //从已启用的provider中取精度最高的位置
        val providers: List<String> = locationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val last = locationManager.getLastKnownLocation(provider) ?: continue
            // Accuracy is a radius in metres, so smaller is better. For example, a GPS fix of 8 m
            // and a network fix of 40 m yield the GPS fix; providers with no cached fix are
            // skipped.
            if (bestLocation == null || last.accuracy < bestLocation.accuracy) {
                bestLocation = last
            }
        }
        return bestLocation
    }

    /**
     * Reverse-geocodes a single result and keeps only its locality. It returns an empty string
     * when there is no result, no locality, or an IOException.
     */
    private fun getAddress(latitude:Double,longitude:Double): String {
        var address  = ""
        val gc = Geocoder(context)
        try {
            val list = gc.getFromLocation(latitude, longitude, 1)
            if(list != null && list.size >0){
                val result = list!![0]
                val locality = result.locality
                if (locality != null)
                    address = locality
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return address
    }

    /**
     * Setup order matters: the feed adapter, header and banner adapter created here are used by
     * initListener and by the observers registered in observeData.
     */
    override fun initData() {

        // Called before any other view model call in this method.
        viewModel.init(this)

        val layouts = arrayListOf(
            Pair(TITLE_TYPE, R.layout.adapter_home_title_item),
            Pair(NEWS_TYPE, R.layout.adapter_home_news_item),
            Pair(LAW_TYPE, R.layout.adapter_home_law_item),
        )

        // The first lambda binds a row by type, the second maps an item to its view type, and
        // layouts maps each type to its layout.
        adapter = CommMultiBaseAdapter({ helper: BaseViewHolder, item: HomeInfo ->
            when (item.viewType) {
                TITLE_TYPE -> {
                    val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                    item.homeTitle?.let {
                        // The first two characters of the title are drawn in MainColor and the
                        // rest in main_text_color, both bold at size 17. For example, "ABCD" gives
                        // "AB" in the accent colour and "CD" in the normal text colour.
                        SpanUtils.with(tvTitle)
                            .addText(it.title!!.substring(0, 2), 17, R.color.MainColor).setBold()
                            .addText(it.title!!.substring(2), 17, R.color.main_text_color)
                            .setBold().create()
                    }
                }
                NEWS_TYPE -> {
                    item.homeNews?.let {
                        helper.setText(R.id.tvTitle, it.title)
                        helper.setText(R.id.tvDesc, it.subtitle)
                        GlideUtils.loadWithCorner(
                            context, it.newsImage, helper.getView<ImageView>(R.id.imageView), 12, R.color.imgBg
                        )
                        helper.setText(R.id.tvHotNum, it.readNumber.toString())
                        helper.setText(R.id.tvLikeNum, it.likeNumber.toString())
                    }
                }
                LAW_TYPE -> {
                    // A law row has exactly two poster, title and subtitle slots; homeLaw entries
                    // are written into them by index.
                    val poster = arrayListOf(
                        helper.getView<ImageView>(R.id.ivPoster), helper.getView<ImageView>(R.id.ivPoster2)
                    )
                    val title = arrayListOf(
                        helper.getView<TextView>(R.id.tvTitle), helper.getView<TextView>(R.id.tvTitle2)
                    )
                    val desc = arrayListOf(
                        helper.getView<TextView>(R.id.tvDesc), helper.getView<TextView>(R.id.tvDesc2)
                    )
                    item.homeLaw?.forEachIndexed { index, course ->
                        context?.let { ctx ->
                            GlideUtils.loadVideoScreenshot(ctx, course.videoUrl, poster[index], 10L, 12)
                        }
                        title[index].text = course.title
                        desc[index].text = course.subtitle
                    }
                }
            }
        }, { item: HomeInfo -> item.viewType }, layouts)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = adapter

        // Only these ids reach setOnItemChildClickListener in initListener; another clickable
        // child view must be added here too.
        adapter.addChildClickViewIds(R.id.ivMore, R.id.clVideo1, R.id.clVideo2)

        // The RecyclerView's parent is passed so layout params resolve correctly; attachToRoot is
        // false because the view is attached later as an adapter header.
        headerViewBinding = HomeTopLayoutBinding.inflate(
            LayoutInflater.from(context), binding.recyclerView.parent as ViewGroup, false
        )

        headerViewBinding.banner.let {
            // The function grid has four columns. A tap first sends the item's id to countClick
            // and then hands position and view to HomeFunctionClickListener, only when logged in.
            headerViewBinding.rvFunction.grid(4).setup<HomeFunction>(R.layout.adapter_home_function_item) {
                functionAdapter = this
                onBind { helper, item ->
                    helper.setText(R.id.tvName, item.navigationBarName)
                }
                val functionClick = HomeFunctionClickListener(this, this@HomeFragment)
                onItemClick { position, view ->
                    if (checkLogin()) {
                        viewModel.countClick(getItem(position).id.toString())
                        functionClick(position, view)
                    }
                }
            }

            headerViewBinding.rvTag.grid(4).setup<String>(R.layout.adapter_home_tag_item) {
                tagAdapter = this
                onBind { helper, item ->
                    helper.setText(R.id.tvTag, item)
                }
            }

            // The loading view's listener repeats the home data request, so a failed load can be
            // retried from the header.
            headerViewBinding.loadingView.setListener {
                viewModel.getHomeData(headerViewBinding.loadingView)
            }


        }


        CommonUtils.addMarginStatusBar(binding.llTop, this)

        // Binds the banner to this fragment's lifecycle so its auto-scroll follows the fragment's
        // start and stop.
        headerViewBinding.banner.addBannerLifecycleObserver(this)

        GlideUtils.load(context, R.drawable.home_top_bg, binding.ivTopBg)

        bannerAdapter = HomeBannerAdapter(
            requireContext(), mutableListOf()
        )
        headerViewBinding.banner.setAdapter(bannerAdapter)

        headerViewBinding.banner.setIndicator(RectangleIndicator(context))

        // Selected and normal indicators are both 8 dp wide, so only their colours tell the
        // current page apart.
        headerViewBinding.banner.indicatorConfig.setSelectedWidth(dp2Px(8))

        headerViewBinding.banner.indicatorConfig.setNormalWidth(dp2Px(8))

        headerViewBinding.banner.indicatorConfig.setNormalColor(colorInt(com.melmezo.core.R.color.white_40alpha))
        headerViewBinding.banner.indicatorConfig.setSelectedColor(colorInt(R.color.white))

        GlideUtils.load(context, R.drawable.law_test_bg, headerViewBinding.ivLawTestBg)

        GlideUtils.load(context, R.drawable.law_story_bg, headerViewBinding.ivLawStoryBg)

        GlideUtils.load(context, R.drawable.pk_bg, headerViewBinding.ivPkBg)


        // The header is added only after all its adapters and banner settings are in place.
        adapter.addHeaderView(headerViewBinding.root)

        // Observers are registered just after this request. Because LiveData delivers its latest
        // value to a new observer, a result that arrives first still reaches the views.
        viewModel.getHomeData(headerViewBinding.loadingView)

        observeData()

        // The sign-in check runs only for a logged-in user; checkSignIn's result is handled inside
        // the view model.
        if (UserDataManager.getInstance().isLogin()) {
            viewModel.checkSignIn()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Unread messages are refreshed on every resume, but only when logged in; the analytics
        // event is sent either way.
        if (UserDataManager.getInstance().isLogin()) {
            viewModel.loadUnReadMsg()
        }
        umEvent("A5Open")
    }

    /**
     * Refreshes the feature tile names, ids and counts through btnCountValue.
     */
    override fun onFragmentResumeNoFirst() {
        super.onFragmentResumeNoFirst()
        viewModel.getBtnCount()
    }


    private fun observeData() {
        ViewNewsLiveData.get().observeInFragment(this) {
            // News view and like updates run on Main, where the feed list changes.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.handleViewNews(it)
            }
        }

        LikeNewsLiveData.get().observeInFragment(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.handleLikeNews(it)
            }
        }

        // A city picked in ChooseCityActivity arrives on this bus and replaces the label text,
        // including the settings prompt, and is saved through the view model.
        ChooseCityLiveData.get().observeInFragment(this) {
            binding.tvLocation.text = it
            viewModel.saveLocation(it)
        }

        viewModel.unReadMsg.observe(this) {
            // Counts above 99 show as "99+". For example, 150 shows "99+", 5 shows "5", and 0 or
            // less hides the badge.
            if (it > 0) {
                binding.tvMsgCount.visible()
                if (it <= 99) {
                    binding.tvMsgCount.text = it.toString()
                } else {
                    binding.tvMsgCount.text = "99+"
                }
            } else {
                binding.tvMsgCount.gone()
            }
        }

        viewModel.lawStory.observe(this) {
            // Each emitted story opens a new dialog under the same tag on the child fragment
            // manager.
            LawStoryDialog.newInstance(it).show(childFragmentManager, "LawStoryDialog")
        }


        viewModel.btnCountValue.observe(this) {
            // Entries map by position: index 0 fills the test tile, 1 the story tile and 2 the PK
            // tile. Entries past index 2 are ignored, and missing ones leave their tile unchanged.
            it.underNavigationBar?.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        headerViewBinding.ivLawTestBg.tag = "${data.id}"
                        headerViewBinding.tvLawTest.text = data.navigationBarName
                        headerViewBinding.tvLawTestNum.text = "${CommUtils.formatNum(data.frequency)}人做过"
                    }
                    1 -> {
                        headerViewBinding.tvLawStory.text = data.navigationBarName
                        headerViewBinding.ivLawStoryBg.tag = "${data.id}"
                        headerViewBinding.tvLawStoryNum.text = "${CommUtils.formatNum(data.frequency)}人围观"
                    }
                    2 -> {
                        headerViewBinding.ivPkBg.tag = "${data.id}"
                        headerViewBinding.tvPk.text = data.navigationBarName
                    }
                }
            }
        }

        viewModel.homeData.observe(this) {
            // The triple holds header data in first, the feed rows in second and the banner items
            // in third.
            bannerAdapter.setDatas(it.third)
            tagAdapter.setList(it.first.tagList)
            functionAdapter.setList(it.first.aboveNavigationBar)
            adapter.setList(it.second)
            // The footer is inflated only once; later emissions replace the list but keep the
            // existing footer instead of stacking a new one.
            if(!adapter.hasFooterLayout()){
                val footerView = LayoutInflater.from(context).inflate(R.layout.home_footer_view,
                    binding.recyclerView.parent as ViewGroup, false)
                adapter.addFooterView(footerView)
            }

            // The same index-to-tile mapping as the btnCountValue observer, so either source keeps
            // the tile tags that the click handlers send to countClick.
            it.first.underNavigationBar?.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        headerViewBinding.ivLawTestBg.tag = "${data.id}"
                        headerViewBinding.tvLawTest.text = data.navigationBarName
                        headerViewBinding.tvLawTestNum.text = "${CommUtils.formatNum(data.frequency)}人做过"
                    }
                    1 -> {
                        headerViewBinding.tvLawStory.text = data.navigationBarName
                        headerViewBinding.ivLawStoryBg.tag = "${data.id}"
                        headerViewBinding.tvLawStoryNum.text = "${CommUtils.formatNum(data.frequency)}人围观"
                    }
                    2 -> {
                        headerViewBinding.ivPkBg.tag = "${data.id}"
                        headerViewBinding.tvPk.text = data.navigationBarName
                    }
                }
            }

        }
    }

}
