package com.melmezo.core.utils

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.melmezo.core.event.OnLogoffErrorEvent
import com.melmezo.core.http.ApiException
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Turns the response envelope {"code": 200, "msg": "...", "data": ...} into values. Any code but
 * 200 becomes ApiException(code, msg); 401 (login no longer valid) also posts OnLogoffErrorEvent.
 */
object RxUtils {

    private fun envelope(text: String): JSONObject {
        val json = JSON.parseObject(text)
        val code = json.getIntValue("code")
        if (code != 200) {
            if (code == 401) EventBus.getDefault().post(OnLogoffErrorEvent())
            throw ApiException(code, json.getString("msg") ?: "")
        }
        return json
    }

    private fun dataText(data: Any): String = data as? String ?: JSON.toJSONString(data)

    /**
     * String gives the data as text (a JSON string as is, an object or array as its JSON); any
     * other class is parsed from it by fastjson. A missing data is an error.
     */
    @JvmStatic
    fun <T> rxTranslate2Bean(clazz: Class<T>): ObservableTransformer<String, T> = ObservableTransformer { upstream ->
        upstream.map { text ->
            val json = envelope(text)
            val data = json["data"]?.let { dataText(it) }
            @Suppress("UNCHECKED_CAST")
            val bean = if (data == null) null else if (clazz == String::class.java) data as T else JSON.parseObject(data, clazz)
            bean ?: throw ApiException(json.getIntValue("code"), json.getString("msg") ?: "")
        }
    }

    /**
     * A missing data gives an empty list.
     */
    @JvmStatic
    fun <T> rxTranslate2List(clazz: Class<T>): ObservableTransformer<String, ArrayList<T>> = ObservableTransformer { upstream ->
        upstream.map { text ->
            val data = envelope(text)["data"]
            ArrayList(if (data == null) emptyList() else JSON.parseArray(dataText(data), clazz))
        }
    }

    @JvmStatic
    fun rxTranslateMsg(): ObservableTransformer<String, String> = ObservableTransformer { upstream ->
        upstream.map { envelope(it).getString("msg") ?: "" }
    }

    @JvmStatic
    fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Disposes with the owner's lifecycle; a null owner never disposes.
     */
    @JvmStatic
    fun <T> bindLifecycleOwner(owner: LifecycleOwner?): AutoDisposeConverter<T> =
        AutoDispose.autoDisposable(if (owner == null) ScopeProvider.UNBOUND else AndroidLifecycleScopeProvider.from(owner))
}
