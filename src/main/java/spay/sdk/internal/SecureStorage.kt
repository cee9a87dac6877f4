package spay.sdk.internal

/**
 * Strings kept encrypted by the CryptoManager in its key-value storage.
 */
class SecureStorage(private val cryptoManager: CryptoManager) {

    /**
     * Only the value is encrypted; the key is stored as given.
     */
    fun put(key: String, value: String) = cryptoManager.storage.putString(key, cryptoManager.encrypt(value))

    /**
     * A missing key gives null without calling decrypt.
     */
    fun get(key: String): String? = cryptoManager.storage.getString(key)?.let(cryptoManager::decrypt)
}
