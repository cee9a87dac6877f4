package spay.sdk.internal

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Changing this name loses the stored key, and no text encrypted under the old key can be
 * decrypted after that.
 */
private const val KEY_NAME = "spay_sdk_key"
private const val TRANSFORMATION = "AES/GCM/NoPadding"
/**
 * decrypt takes exactly this many leading bytes as the IV, so this must equal the length of
 * cipher.iv in encrypt.
 */
private const val IV_SIZE = 12

/**
 * Encrypts strings with AES/GCM under one AES key, made on first use and kept in the key-value
 * storage; the text it gives is Base64 of the IV followed by the cipher text.
 */
class CryptoManager(val storage: KeyValueStorage) {

    private val key: SecretKey = storage.getString(KEY_NAME)
        ?.let { SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
        ?: KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            .also { storage.putString(KEY_NAME, Base64.encodeToString(it.encoded, Base64.NO_WRAP)) }

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }
        // toByteArray is UTF-8 and doFinal appends the 16-byte tag, e.g. "hello" gives 12 + 5 + 16
        // = 33 bytes before Base64.
        return Base64.encodeToString(cipher.iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
            .apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_SIZE)) }
        // A wrong key or altered text throws AEADBadTagException here; input shorter than 12 bytes
        // already fails when the spec is built.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }
}
