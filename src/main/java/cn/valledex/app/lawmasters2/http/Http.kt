package cn.valledex.app.lawmasters2.http

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * One OkHttp client and one Retrofit service for every request. Each call passes its full URL, so the Retrofit
 * base URL is never used to build an address.
 */
object Http {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client

    @JvmStatic
    fun getService(): ApiService = apiService
}

/**
 * Both calls answer the raw response body; RxUtils turns it into beans, lists or the message.
 */
interface ApiService {
    @POST
    fun request(@Url url: String, @Body body: RequestBody): Observable<String>

    @POST
    fun upload(@Url url: String, @Body body: MultipartBody): Observable<String>
}
