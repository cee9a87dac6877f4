/*
 * Base for coroutine handlers. dispatch runs handle and returns COROUTINE_SUSPENDED if handle
 * suspended; otherwise it returns Unit, discarding whatever handle produced.
 */
package spay.sdk.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SuspendableHandler<Y> {

    public abstract Object handle(
            Y input,
            CoroutineDispatcher dispatcher,
            Continuation<? super Unit> continuation
    );

    public final Object dispatch(
            Y input,
            CoroutineDispatcher dispatcher,
            Continuation<? super Unit> continuation
    ) {
        Object result = handle(input, dispatcher, continuation);
        // The suspension marker must pass through unchanged so that the caller suspends too; for
        // example, a handle that returns a Boolean still yields Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }
}
