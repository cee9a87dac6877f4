/*
 * Keeps auth state in plain fields: three required flags, an in-progress flag and a nullable
 * result, all read and written through AuthState.
 */
package spay.sdk.internal

/**
 * The SDK's auth state: which auth is required, whether one runs, and its result.
 */
class AuthStateImpl : AuthState {
    private var bankAuthRequired = false
    private var refreshAuthRequired = false
    private var biometricAuthRequired = false
    private var authInProgress = false
    private var authResult: Boolean? = null

    override fun setBankAuthRequired(value: Boolean) {
        bankAuthRequired = value
    }

    override fun isBankAuthRequired() = bankAuthRequired

    override fun setRefreshAuthRequired(value: Boolean) {
        refreshAuthRequired = value
    }

    override fun isRefreshAuthRequired() = refreshAuthRequired

    override fun setBiometricAuthRequired(value: Boolean) {
        biometricAuthRequired = value
    }

    override fun isBiometricAuthRequired() = biometricAuthRequired

    /**
     * reset clears only the attempt, meaning the in-progress flag and the result, and keeps the
     * three required flags; clear calls it and then drops those flags too.
     */
    override fun reset() {
        authInProgress = false
        authResult = null
    }

    /**
     * Only a true result counts; false and null (no result yet) both read as not authorized.
     */
    override fun isAuthorized() = authResult == true

    override fun getAuthResult() = authResult

    override fun requestAuth() {
        authInProgress = true
    }

    override fun clear() {
        reset()
        bankAuthRequired = false
        refreshAuthRequired = false
        biometricAuthRequired = false
    }

    override fun isAuthInProgress() = authInProgress
}
