package cn.valledex.app.lawmasters2.util

object AppConstant {
    // UpdateChecker sets it to the cache folder before a download.
    var DIR_DOWNLOAD: String = MyApplication.context.cacheDir.path
}
