/*
 * Builds a multipart upload carrying one file plus text fields, all configured through a single
 * map. init takes the media type, form field name and File out of the map under the companion keys
 * and removes them. It then adds shared client fields, including the token. getRequest makes the
 * file part, appends every remaining entry as a text part and posts the body with
 * Http.getService().upload.
 */
package cn.valledex.app.lawmasters2.http

import androidx.lifecycle.LifecycleOwner
import cn.valledex.app.lawmasters2.BuildConfig
import com.melmezo.core.App
import com.melmezo.core.http.API
import com.melmezo.core.utils.DeviceUtils
import com.melmezo.core.utils.UserDataManager
import io.reactivex.Observable
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HttpUploadRequest(private val paramMap: HashMap<String, Any?> = HashMap()) {

    private var url = ""
    private var mLifecycleOwner: LifecycleOwner? = null

    private var mediaType: String
    private var formName: String
    private var uploadFile: File

    /**
     * The three companion keys must hold a String, a String and a File; otherwise a cast here
     * throws during construction. They are removed so they are not sent again as text fields.
     */
    init {
        url = API.BASE_URL + paramMap["api_url"]
        mediaType = paramMap[MEDIA_TYPE] as String
        formName = paramMap[FORM_NAME] as String
        uploadFile = paramMap[UPLOAD_FILE] as File

        paramMap.remove(MEDIA_TYPE)
        paramMap.remove(FORM_NAME)
        paramMap.remove(UPLOAD_FILE)

        addCommonParams()
    }


    private fun addCommonParams() {
        paramMap["phoneModel"] = DeviceUtils.getModel()
        paramMap["phoneBrand"] = DeviceUtils.getBrand()
        paramMap["appStore"] = App.getAppStore()
        paramMap["sysVersion"] = DeviceUtils.getSDKVersionName()
        paramMap["innerVersion"] = BuildConfig.VERSION_CODE
        paramMap["outerVersion"] = BuildConfig.VERSION_NAME
        paramMap["appChannel"] = App.getPromotionChannel()
        paramMap["channel"] = "oppo"
        paramMap["userId"] = UserDataManager.getInstance().userInfo?.id
        paramMap["platform"] = 1
        paramMap["device"] = DeviceUtils.getAndroidID()
        // A missing token is sent as an empty string rather than omitted.
        paramMap["token"] = UserDataManager.getInstance().token ?: ""
        paramMap.remove("api_url")
    }


    companion object {

        const val MEDIA_TYPE = "mediaType"
        const val FORM_NAME = "formName"
        const val UPLOAD_FILE = "uploadFile"
    }


    fun bindLifecycle(lifecycleOwner: LifecycleOwner): HttpUploadRequest {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }


    /**
     * 返回原始的请求
     */
    fun asRequest(): Observable<String> {
        return getRequest()
    }

    private fun getRequest(): Observable<String> {
        val requestFile = RequestBody.create(mediaType.toMediaTypeOrNull(), uploadFile)

        var filePart: MultipartBody.Part? = null
        filePart = try {
            // The part's file name is the File's name URL-encoded as UTF-8, so a space becomes +.
            // If encoding fails, filePart stays null and the !! below throws.
            MultipartBody.Part.createFormData(formName, URLEncoder.encode(uploadFile.name, "UTF-8"), requestFile)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }

        val builder = MultipartBody.Builder()
        builder.addPart(filePart!!)
        // Each remaining entry becomes a text part via toString, so a null value is sent as the
        // text null.
        paramMap.map {
            it.apply {
                builder.addFormDataPart(it.key, it.value.toString())
            }
        }

        val body = builder.build()
        return Http.getService().upload(url, body)

    }

}
