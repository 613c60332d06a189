package cn.valledex.app.lawmasters2

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.huantansheng.easyphotos.EasyPhotos
import com.melmezo.core.http.API
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.UserDataManager
import host.Driver
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each test gets a fresh backend stand-in on loopback that the app points at, no stored user, and the host
 * driver that follows the screens the app opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class AppTest {
    lateinit var server: BackendServer
    var driver: Driver? = null

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        API.BASE_URL = server.baseUrl()
        UserDataManager.getInstance().deleteUserInfo()
    }

    @After
    fun stopBackend() {
        driver?.close()
        // what the app posted to the main thread still runs (Robolectric drops it at the end of a test,
        // which would leave LiveData's postValue pending and swallowing every later value)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        EasyPhotos.forgetFiles()
    }

    fun open(cls: Class<*>, setup: Intent.() -> Unit = {}): Driver =
        Driver.start(Intent(RuntimeEnvironment.getApplication(), cls).apply(setup)).also { driver = it }

    fun launch(): Driver = Driver.launch().also { driver = it }

    /** Signs in through the app's own requests (SMS code, then phone login) and stores the user as the app does. */
    fun signIn(phone: String = "13800000001"): UserInfo {
        request(Api.sendPhoneCode(phone)).compose(RxUtils.rxTranslateMsg()).blockingFirst()
        val user = request(Api.phoneLogin(server.state().smsCode(phone), phone, null, null))
            .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java)).blockingFirst()
        UserDataManager.getInstance().updateUserInfo(user)
        return user
    }
}
