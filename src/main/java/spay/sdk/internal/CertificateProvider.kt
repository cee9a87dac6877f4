package spay.sdk.internal

import android.content.Context
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trust for the backend's TLS: the X.509 certificates in the given raw resources; with no
 * resource given there is no key store and the system's default trust applies.
 */
class CertificateProvider(context: Context, certificateResIds: List<Int>) : TrustConfig {

    /**
     * An empty list gives a null key store, which makes the factory below use the system's default
     * trust.
     */
    private val certificates: KeyStore? = if (certificateResIds.isEmpty()) null else
        KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // A new store must be loaded before any entries can be added.
            load(null, null)
            val factory = CertificateFactory.getInstance("X.509")
            // Each alias is the resource id as text, so a repeated id overwrites its earlier
            // entry, and a resource that is not a certificate throws here.
            certificateResIds.forEach { id ->
                context.resources.openRawResource(id).use { setCertificateEntry(id.toString(), factory.generateCertificate(it)) }
            }
        }

    /**
     * first() throws if the factory gives no X509 trust manager.
     */
    private val manager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(certificates) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    /**
     * Every connection uses this one trust manager, while key managers and the random source stay
     * at their defaults.
     */
    private val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(manager), null) }

    override fun getTrustManager() = manager

    override fun getKeyStore() = certificates

    override fun getSslContext(): SSLContext = ssl
}
