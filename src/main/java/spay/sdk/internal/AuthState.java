/*
 * Contract for an authorization state with three independent "required" flags (bank, refresh and
 * biometric), an overall result that may be null, an in-progress marker and reset and clear calls;
 * AuthStateUtils combines two of its reads.
 */
package spay.sdk.internal;

public interface AuthState {

    void setBankAuthRequired(boolean value);

    boolean isBankAuthRequired();

    void setRefreshAuthRequired(boolean value);

    boolean isRefreshAuthRequired();

    void setBiometricAuthRequired(boolean value);

    boolean isBiometricAuthRequired();

    void reset();

    boolean isAuthorized();

    Boolean getAuthResult();

    void requestAuth();

    void clear();

    boolean isAuthInProgress();

    /**
     * Способы разблокировки.
     */
    enum AuthMethod {

        /**
         * Авторизация через банк
         */
        AUTH_BY_BANK,

        /**
         * Авторизация через рефреш-токен
         */
        AUTH_BY_REFRESH,

        /**
         * Авторизация через отпечаток
         */
        BIOMETRIC_AUTH,

        ALL;
    }

    final class AuthStateUtils {

        public static boolean isUnauthorized(AuthState authState) {
            // True only when not authorized and no result is recorded; any non-null result, even
            // FALSE, makes it return false.
            return !authState.isAuthorized() && authState.getAuthResult() == null;
        }
    }
}
