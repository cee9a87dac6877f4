package spay.sdk.internal;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the payment backend is and how its Retrofit services are made. baseUrl is the setting:
 * the system property spay.sdk.baseUrl if set, else port 8080 of this machine; it may be set
 * before the first service is made.
 */
public final class ApiClient {

    /**
     * Read when each ApiClient is made, so a later property change affects only new clients.
     * Retrofit requires a base URL whose path ends with a slash.
     */
    public String baseUrl = System.getProperty("spay.sdk.baseUrl", "http://localhost:8080/");

    public <T> T create(OkHttpClient client, Class<T> service) {
        // A new Retrofit is built on every call, so a changed baseUrl applies to the next service
        // made.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
