package cn.valledex.app.lawmasters2.util

import cn.valledex.app.lawmasters2.http.HttpRequest

import io.reactivex.Observable

fun HashMap<String,Any>.request(): Observable<String> {
    return HttpRequest.post(this, null).asRequest()
}
