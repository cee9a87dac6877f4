/*
 * Supplies two callbacks: a no-argument retry and a timer handler taking a Long.
 */
package spay.sdk.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ListenerHolder {

    Function0<Unit> getRetryCallback();

    Function1<Long, Unit> getTimerCallback();
}
