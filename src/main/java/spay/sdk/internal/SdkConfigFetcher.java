/*
 * Suspend-style call for the SDK config: it returns the ContentResponse, or COROUTINE_SUSPENDED
 * and resumes the continuation later.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.SPaySdkConfig;

public interface SdkConfigFetcher {

    Object fetchSdkConfig(Continuation<? super ContentResponse<SPaySdkConfig>> continuation);
}
