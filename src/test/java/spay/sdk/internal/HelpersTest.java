package spay.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class HelpersTest {

    @Test
    public void hashAddsSeedThenMultiplies() {
        // "\u0005".hashCode() is 5: (5 + 2) * 31
        assertEquals(217, HashUtils.hash("\u0005", 2, 31));
        assertEquals(Integer.MAX_VALUE * 2, HashUtils.hash("\u0000", Integer.MAX_VALUE, 2));
    }

    @Test
    public void decrementCheckedRejectsZeroAndWrapsMinValue() {
        assertEquals(4, IntUtils.decrementChecked(5));
        assertEquals(Integer.MAX_VALUE, IntUtils.decrementChecked(Integer.MIN_VALUE));
        assertThrows(NullPointerException.class, () -> IntUtils.decrementChecked(0));
    }

    @Test
    public void booleanOrDefaultUsesDefaultOnlyForNull() {
        assertTrue(BooleanUtils.orDefault(null, true));
        assertFalse(BooleanUtils.orDefault(false, true));
    }

    @Test
    public void appendersReturnWholeBuilderContent() {
        StringBuilder sb = new StringBuilder("a=");
        assertEquals("a=x,", StringAppender.appendAndBuild(sb, "x", ','));
        assertEquals("a=x,true)", StringBuilderUtils.appendValue(sb, true, ')'));
    }

    @Test
    public void unauthorizedOnlyWithoutAuthorizationAndResult() {
        assertTrue(AuthState.AuthStateUtils.isUnauthorized(auth(false, null)));
        assertFalse(AuthState.AuthStateUtils.isUnauthorized(auth(false, false)));
        assertFalse(AuthState.AuthStateUtils.isUnauthorized(auth(true, null)));
    }

    @Test
    public void dispatchPassesSuspensionMarkerAndTurnsOtherResultsIntoUnit() {
        Continuation<Unit> completion = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
            }
        };
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(suspended, returning(suspended).dispatch("x", Dispatchers.getUnconfined(), completion));
        assertSame(Unit.INSTANCE, returning("done").dispatch("x", Dispatchers.getUnconfined(), completion));
    }

    private static SuspendableHandler<String> returning(Object value) {
        return new SuspendableHandler<String>() {
            @Override
            public Object handle(String input, CoroutineDispatcher dispatcher, Continuation<? super Unit> continuation) {
                return value;
            }
        };
    }

    private static AuthState auth(boolean authorized, Boolean result) {
        return new AuthState() {
            public void setBankAuthRequired(boolean value) {}
            public boolean isBankAuthRequired() { return false; }
            public void setRefreshAuthRequired(boolean value) {}
            public boolean isRefreshAuthRequired() { return false; }
            public void setBiometricAuthRequired(boolean value) {}
            public boolean isBiometricAuthRequired() { return false; }
            public void reset() {}
            public boolean isAuthorized() { return authorized; }
            public Boolean getAuthResult() { return result; }
            public void requestAuth() {}
            public void clear() {}
            public boolean isAuthInProgress() { return false; }
        };
    }
}
