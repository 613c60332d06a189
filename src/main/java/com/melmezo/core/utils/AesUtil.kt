package com.melmezo.core.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding. No key ships with the app: set key (16, 24 or 32 bytes) before decrypting.
 */
object AesUtil {
    @JvmStatic
    var key: String = ""

    @JvmStatic
    fun decryptS(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)))
    }
}
