/*
 * Declares how a client obtains an auth token, with an optional refresh, and receives OkHttp
 * responses.
 */
package spay.sdk.internal;

import okhttp3.Response;

public interface BnplNetworkInterceptor {

    String getToken(boolean refreshAuth);

    void onResponse(Response response);

}
