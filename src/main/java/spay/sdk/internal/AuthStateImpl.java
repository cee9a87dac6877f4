package spay.sdk.internal;

/**
 * The SDK's auth state: which ways of auth are required, whether auth is in progress and its
 * result (null until one is recorded).
 */
public final class AuthStateImpl implements AuthState {

    public boolean bankAuthRequired;

    public boolean refreshAuthRequired;

    public boolean biometricAuthRequired;

    public boolean authInProgress;

    public Boolean authResult;

    @Override
    public void setBankAuthRequired(boolean value) {
        bankAuthRequired = value;
    }

    @Override
    public boolean isBankAuthRequired() {
        return bankAuthRequired;
    }

    @Override
    public void setRefreshAuthRequired(boolean value) {
        refreshAuthRequired = value;
    }

    @Override
    public boolean isRefreshAuthRequired() {
        return refreshAuthRequired;
    }

    @Override
    public void setBiometricAuthRequired(boolean value) {
        biometricAuthRequired = value;
    }

    @Override
    public boolean isBiometricAuthRequired() {
        return biometricAuthRequired;
    }

    @Override
    public void reset() {
        bankAuthRequired = false;
        refreshAuthRequired = false;
        biometricAuthRequired = false;
        authInProgress = false;
    }

    @Override
    public boolean isAuthorized() {
        return Boolean.TRUE.equals(authResult);
    }

    @Override
    public Boolean getAuthResult() {
        return authResult;
    }

    @Override
    public void requestAuth() {
        authInProgress = true;
    }

    @Override
    public void clear() {
        reset();
        authResult = null;
    }

    @Override
    public boolean isAuthInProgress() {
        return authInProgress;
    }
}
