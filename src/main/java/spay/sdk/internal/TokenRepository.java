package spay.sdk.internal;

/**
 * The session's tokens, as the CheckoutStore holds them.
 */
public final class TokenRepository {

    public final CheckoutStore checkoutStore;

    public TokenRepository(CheckoutStore checkoutStore) {
        this.checkoutStore = checkoutStore;
    }
}
