/*
 * A mutable image entry pairing an optional local file, an optional URL and an add flag.
 */
package cn.valledex.app.lawmasters2.model

import java.io.File

data class AddImage(
    var file: File? = null,
    var add: Boolean = false,
    var picUrl: String? = null
)
