/*
 * Posts a copy of the map's parameters through HttpRequest as an Observable.
 */
package cn.valledex.app.lawmasters2.util

import cn.valledex.app.lawmasters2.http.HttpRequest

import io.reactivex.Observable

fun Map<String,Any?>.request(): Observable<String> {
    return HttpRequest.post(HashMap(this), null).asRequest()
}
