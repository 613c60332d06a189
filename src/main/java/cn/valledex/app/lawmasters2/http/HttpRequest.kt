/*
 * Builds a JSON POST request from a parameter map and returns it as an Rx stream in several result
 * shapes. init derives the address from the map's api_url entry and merges shared client fields
 * into the map before any param call runs. Each as method serializes the current map through
 * getRequest and sends it with Http.getService().request. The typed ones then pass the reply
 * through an RxUtils converter and scheduler helper and bind it to the lifecycle owner.
 */
package cn.valledex.app.lawmasters2.http

import androidx.lifecycle.LifecycleOwner
import cn.valledex.app.lawmasters2.BuildConfig
import com.alibaba.fastjson.JSONObject
import com.melmezo.core.base.HttpResponseObserver
import com.melmezo.core.http.ApiException
import com.melmezo.core.http.API
import com.melmezo.core.utils.DeviceUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.UserDataManager
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The map is kept by reference, so the caller's map is changed in place: common fields are written
 * into it and api_url is removed. Any url argument is replaced in init.
 */
class HttpRequest(private val paramMap: HashMap<String, Any?> = HashMap(), private var url: String = API.BASE_URL, val lifecycleOwner: LifecycleOwner?) {

    init {
        if (API.BASE_URL.isNullOrEmpty()) {
            API.BASE_URL = "https://api.appservice.example"
        }
        // The path comes from the api_url entry. It is read here before addCommonParams removes
        // it, so it is not also posted in the body.
        url = API.BASE_URL + paramMap["api_url"]
        addCommonParams()
    }


    /**
     * Common fields are set in init, so these methods can overwrite them; an existing key is
     * replaced, not duplicated.
     */
    fun param(key: String, value: String?):HttpRequest{
        paramMap.put(key, value)
        return this
    }

    fun param(key: String, value: Any?):HttpRequest{
        paramMap.put(key, value)
        return this
    }

    fun param(vararg  pair: Pair<String,Any?>):HttpRequest{
        pair.forEach {
            paramMap.put(it.first, it.second)
        }
        return this
    }

    fun params(map: HashMap<String,Any?>):HttpRequest{
        map.forEach {
            paramMap.put(it.key, it.value)
        }
        return this
    }



    /**
     * 返回bean
     */
    fun <T : Any> asBean(type: Class<T>): ObservableSubscribeProxy<T> {
        return getRequest()
            .compose(RxUtils.rxTranslate2Bean(type))
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
    }

    /**
     * 返回list
     */
    fun <T : Any> asList(type: Class<T>): ObservableSubscribeProxy<ArrayList<T>> {
        return getRequest()
            .compose(RxUtils.rxTranslate2List(type))
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
    }

    /**
     * 返回直接回应
     */
    fun asMsg(): ObservableSubscribeProxy<String> {
        return getRequest()
            .compose(RxUtils.rxTranslateMsg())
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
    }

    /**
     * 返回原始的请求
     */
    fun asRequest(): Observable<String> {
        return getRequest()
    }

    /**
     *  直接发送请求，忽略回应
     */
    fun asMsgSubscribe() {
        // Subscribes with empty callbacks, so start, success and failure are all ignored.
        getRequest()
            .compose(RxUtils.rxTranslateMsg())
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(lifecycleOwner))
            .subscribe(object : HttpResponseObserver<String>() {

                override fun onStart(d: Disposable) {

                }

                override fun onError(e: ApiException) {

                }

                override fun onSuccess(model: String) {

                }

            })
    }

    private fun getRequest(): Observable<String> {

        // The map is serialized on each call, so entries added between two as calls are included
        // only in the later request.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), JSONObject.toJSONString(paramMap))


        return Http.getService().request(url, body)

    }


    private fun addCommonParams() {
        paramMap["userId"] = UserDataManager.getInstance().userInfo?.id
        paramMap["sysVersion"] = DeviceUtils.getSDKVersionName()
        paramMap["innerVersion"] = BuildConfig.VERSION_CODE
        paramMap["outerVersion"] = BuildConfig.VERSION_NAME
        paramMap["phoneType"] = "ANDROID"
        paramMap["platformId"] = 1
        paramMap["channel"] = "oppo"
        // need_device defaults to true when absent; a present value must be a Boolean or the cast
        // throws. The flag itself stays in the map and is posted.
        val needDevice = if (paramMap.containsKey(NEED_DEVICE)) (paramMap[NEED_DEVICE] as Boolean) else true
        if (needDevice) {
            paramMap["device"] = DeviceUtils.getAndroidID()
            paramMap["phoneBrand"] = DeviceUtils.getBrand()
        }
        paramMap.remove("api_url")
    }


    companion object {
        const val NEED_DEVICE = "need_device"

        @JvmStatic
        fun post(params:HashMap<String,Any?>,lifecycleOwner: LifecycleOwner? = null) = HttpRequest(params, lifecycleOwner = lifecycleOwner)
    }

}
