/*
 * Encrypts and decrypts strings with an RSA private key given as Base64 text. Each call parses the
 * key and builds a new cipher, so nothing is kept between calls.
 */
package cn.valledex.app.lawmasters2.util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with the app's private key (PKCS#8, Base64); the server holds the public key. Ciphertexts are Base64.
 */
object RSAUtils {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * Base64-decodes the PKCS#8 key and starts a PKCS#1-padded RSA cipher in the requested mode.
     */
    private fun cipher(key: String, mode: Int): Cipher {
        val privateKey = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
        return Cipher.getInstance(TRANSFORMATION).apply { init(mode, privateKey) }
    }

    fun encryptByPrivateKey(key: String, data: String, charset: String): String {
        val bytes = cipher(key, Cipher.ENCRYPT_MODE).doFinal(data.toByteArray(charset(charset)))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun decryptByPrivateKey(key: String, data: String?, charset: String): String? {
        // Null or empty ciphertext yields null without parsing the key.
        if (data.isNullOrEmpty()) return null
        val bytes = cipher(key, Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT))
        return String(bytes, charset(charset))
    }
}
