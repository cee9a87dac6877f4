/*
 * Bundles the TLS trust manager, key store and SSL context that the OkHttp builder factory
 * receives.
 */
package spay.sdk.internal;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public interface TrustConfig {

    X509TrustManager getTrustManager();

    KeyStore getKeyStore();

    SSLContext getSslContext();
}
