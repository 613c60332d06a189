/*
 * The main screen is a four-tab container that swaps HomeFragment, LawKnowledgeFragment,
 * SignInFragment and MineFragment inside flContainer as the bottom bar items are clicked. Each
 * fragment is created on its first selection and after that is only hidden or shown, so it keeps
 * its state. An "actionType" intent extra picks the starting tab, and SwitchToSignInLiveData can
 * also switch tabs. On every resume while logged in, the screen signs the user in for today if
 * needed, shows a law story and sets the push alias. initData checks for an app update, and the
 * back key needs two presses within two seconds to exit.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityMainBinding
import cn.valledex.app.lawmasters2.livedata.RefreshSignInLiveData
import cn.valledex.app.lawmasters2.livedata.SwitchToSignInLiveData
import cn.valledex.app.lawmasters2.model.LawStory
import cn.valledex.app.lawmasters2.model.UpdateInfo
import cn.valledex.app.lawmasters2.ui.dialog.LawStoryDialog
import cn.valledex.app.lawmasters2.ui.fragment.HomeFragment
import cn.valledex.app.lawmasters2.ui.fragment.LawKnowledgeFragment
import cn.valledex.app.lawmasters2.ui.fragment.MineFragment
import cn.valledex.app.lawmasters2.ui.fragment.SignInFragment
import cn.valledex.app.lawmasters2.update.UpdateChecker
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.event.OnLogoffErrorEvent
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseBindingActivity() {

    companion object {

        /**
         * NEW_TASK lets any Context, not only an Activity, start this screen; actionType is later
         * read by dealIntent to choose a tab.
         */
        fun startNew(context: Context, actionType: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(bundleOf("actionType" to actionType))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * CLEAR_TASK with NEW_TASK removes every activity in the task, so this screen starts fresh
         * as the only one and its tabs are rebuilt from scratch.
         */
        fun startNewClear(context: Context, actionType: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(bundleOf("actionType" to actionType))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Each tab fragment stays null until its tab is first opened; afterwards the same instance is
     * reused through hide and show.
     */
    private var homeFragment: HomeFragment? = null
    private var lawKnowledgeFragment: LawKnowledgeFragment? = null
    private var signInFragment: SignInFragment? = null
    private var mineFragment: MineFragment? = null

    private val binding: ActivityMainBinding by ActivityDataBindingDelegate(ActivityMainBinding::class.java, this)

    /**
     * Every tab listener clears all selections and hides every created fragment first, then adds
     * or shows its own fragment, so exactly one fragment is visible and one bar item is selected.
     */
    override fun initListener() {
        binding.llHome.setOnClickListener {
            hideAllFragment()
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                FragmentUtils.add(supportFragmentManager, homeFragment!!, R.id.flContainer)
            } else {
                FragmentUtils.show(homeFragment!!)
            }
            binding.llHome.isSelected = true
        }

        binding.llLawKnowledge.setOnClickListener {
            hideAllFragment()
            if (lawKnowledgeFragment == null) {
                lawKnowledgeFragment = LawKnowledgeFragment()
                FragmentUtils.add(
                    supportFragmentManager,
                    lawKnowledgeFragment!!,
                    R.id.flContainer
                )
            } else {
                FragmentUtils.show(lawKnowledgeFragment!!)
            }
            binding.llLawKnowledge.isSelected = true
        }

        binding.llSignIn.setOnClickListener {
            // When checkLogin returns false, nothing is hidden, so the previously shown tab stays
            // visible and selected.
            if (checkLogin()) {
                hideAllFragment()
                if (signInFragment == null) {
                    signInFragment = SignInFragment()
                    FragmentUtils.add(supportFragmentManager, signInFragment!!, R.id.flContainer)
                } else {
                    FragmentUtils.show(signInFragment!!)
                }
                binding.llSignIn.isSelected = true
            }
        }

        binding.llMine.setOnClickListener {
            hideAllFragment()
            if (mineFragment == null) {
                mineFragment = MineFragment()
                FragmentUtils.add(supportFragmentManager, mineFragment!!, R.id.flContainer)
            } else {
                FragmentUtils.show(mineFragment!!)
            }
            binding.llMine.isSelected = true
        }

        // Home is selected first so that some tab is always shown; dealIntent may then switch to
        // another tab, and a missing or unknown actionType leaves Home in place.
        binding.llHome.performClick()
        dealIntent(intent)
    }

    /**
     * Only fragments that have already been created are hidden; the four bar items are always
     * deselected.
     */
    private fun hideAllFragment() {
        binding.llHome.isSelected = false
        binding.llMine.isSelected = false
        binding.llLawKnowledge.isSelected = false
        binding.llSignIn.isSelected = false
        homeFragment?.let { FragmentUtils.hide(homeFragment!!) }
        lawKnowledgeFragment?.let {
            FragmentUtils.hide(lawKnowledgeFragment!!)
        }
        signInFragment?.let { FragmentUtils.hide(signInFragment!!) }
        mineFragment?.let { FragmentUtils.hide(mineFragment!!) }
    }

    override fun onResume() {
        super.onResume()
        // The chain runs on every resume. If checkSignIn reports true, the empty observable ends
        // it, so no story and no dialog appear. Otherwise the user is signed in for today, the law
        // story is fetched, the sign-in refresh is signalled, and the dialog is shown once.
        if (UserDataManager.getInstance().isLogin()) {
            // Sign in today if not yet signed, then show the law story dialog
            Api.checkSignIn().request()
                .compose(RxUtils.rxTranslate2Bean(Boolean::class.javaObjectType))
                .flatMap {
                    // For example, a second resume on the same day gets true here and emits
                    // nothing.
                    if (it) {
                        return@flatMap Observable.empty<String>()
                    }
                    Api.signInToday().request()
                        .compose(RxUtils.rxTranslateMsg())
                }
                .flatMap {
                    Api.getLawStory().request()
                        .compose(RxUtils.rxTranslate2Bean(LawStory::class.java))
                }
                .transform(this)
                .subscribeTo(onNext = {
                    RefreshSignInLiveData.get().value = true
                    val dialog = LawStoryDialog.newInstance(it)
                    dialog.show(supportFragmentManager, "LawStoryDialog")
                })

            // The alias is the user's id appended to the fixed prefix, and it is set again on
            // every resume while the user is logged in.
            JPushInterface.setAliasAndTags(
                applicationContext,
                "dfxqapp${UserDataManager.getInstance().getUserInfo()?.id}",
                null,
                object : TagAliasCallback {
                    override fun gotResult(responseCode: Int, alias: String?, tags: MutableSet<String>?) {
                        logD("")
                    }
                }
            )

        }
    }

    /**
     * SIGN_IN and EXCHANGE_PRODUCT both open the sign-in tab through its click listener, so the
     * login check still applies; any other value does nothing.
     */
    private fun dealIntent(intent: Intent) {
        intent.getStringExtra("actionType")?.let {
            when (it) {
                "SIGN_IN", "EXCHANGE_PRODUCT" -> {
                    binding.llSignIn.performClick()
                }
                "LAW_ENCYCLOPEDIA" -> {
                    binding.llLawKnowledge.performClick()
                }
                "PAGE_HOME" -> {
                    binding.llHome.performClick()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Lets an intent delivered to the running instance switch tabs without recreating the screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            dealIntent(intent)
        }
    }

    /**
     * Handled on the main thread, which deletes the stored user info and then shows a toast from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOff(event: OnLogoffErrorEvent) {
        UserDataManager.getInstance().deleteUserInfo()
        ToastUtils.showShort("登录已失效")
    }

    override fun initView() {

    }

    override fun initData() {
        checkUpdate()
        observeData()
    }

    /**
     * Each emission behaves like a user tap on the sign-in item, including the login check.
     */
    private fun observeData() {
        SwitchToSignInLiveData.get().observeInActivity(this) {
            binding.llSignIn.performClick()
        }
    }

    /**
     * Zero makes the first back press always show the toast. For example, with mExitTime 10000, a
     * press at 11500 gives a difference of 1500, which is not above 2000, so the activity exits.
     */
    private var mExitTime: Long = 0
    override fun onBackPressed() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showShort("再按一次退出")
            mExitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The update is handed to UpdateChecker unless the server's versionLong equals the stored
     * ignored version, which defaults to 0. For example, with nothing stored and a server value of
     * 12, the update is passed on.
     */
    private fun checkUpdate() {
        Api.getAppVersion().request()
            .compose(RxUtils.rxTranslate2Bean(UpdateInfo::class.java))
            .transform(this)
            .subscribeTo(onNext = {
                if (SPStaticUtils.getInt("ignore_update_version", 0) != it.versionLong) {
                    UpdateChecker.checkUpdate(this, it)
                }
            })
    }

    override fun enableEventBus() = true

    override fun isFullScreen(): Boolean {
        return true
    }

}
