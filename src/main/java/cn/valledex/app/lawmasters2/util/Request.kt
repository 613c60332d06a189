package cn.valledex.app.lawmasters2.util

import io.reactivex.Observable

/**
 * The call form of Map.request(): request(Api.getUserInfo()).
 */
fun request(params: Map<String, Any?>): Observable<String> = params.request()
