package cn.valledex.app.lawmasters2.model

/**
 * The newest app version. versionLong is the version code compared with the installed one; content lists the
 * changes separated by spaces; isForce 1 means the update cannot be skipped. apkPath is set on the device.
 */
data class UpdateInfo(
    val version: String? = null,
    val versionLong: Int = 0,
    val content: String = "",
    val isForce: Int = 0,
    val url: String? = null,
    var apkPath: String? = null
)
