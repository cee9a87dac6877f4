/*
 * Shared registry of feature handlers keyed by FeatureType, plus an SDK config that starts as
 * null. All eight keys are present from the start with null handlers, so a lookup returns null
 * until a handler is put in.
 */
package spay.sdk.internal;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import spay.sdk.domain.model.response.SPaySdkConfig;

public final class FeatureHandlerRegistry {

    public SPaySdkConfig sdkConfig;

    /**
     * The map itself is fixed, but its contents can change; mutableMapOf gives a LinkedHashMap, so
     * iteration follows this key order.
     */
    public final Map<FeatureType, FeatureHandler> featureHandlers = MapsKt.mutableMapOf(
            TuplesKt.to(FeatureType.REFRESH_TOKEN, null),
            TuplesKt.to(FeatureType.BNPL, null),
            TuplesKt.to(FeatureType.COMPOUND_WALLET, null),
            TuplesKt.to(FeatureType.CARD_BALANCE, null),
            TuplesKt.to(FeatureType.CARD_HELPER_SBP, null),
            TuplesKt.to(FeatureType.CARD_HELPER_CREDIT, null),
            TuplesKt.to(FeatureType.CARD_HELPER_DEBIT, null),
            TuplesKt.to(FeatureType.RETRIES, null)
    );
}
