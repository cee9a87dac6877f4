/*
 * Enumerates the SDK screens, from NONE through the merchant, card, payment, OTP, status and deny
 * views. Each constant carries a label string.
 */
package spay.sdk.internal;

public enum ScreenType {

    NONE("None"),
    MERCHANT_VIEW("MerchantView"),
    AUTH_VIEW("AuthView"),
    PAY_VIEW("PayView"),
    LIST_CARD_VIEW("ListCardView"),
    BNPL_VIEW("BNPLView"),
    WEB_VIEW("WebView"),
    OTP_VIEW("OTPView"),
    STATUS_VIEW("StatusView"),
    PROFILE_VIEW("ProfileView"),
    HELPERS_VIEW("HelpersView"),
    NO_ACTIVE_CARDS_VIEW("NoActiveCardsView"),
    OTP_REVIEW_VIEW("OtpReviewView"),
    REVIEW_HINT_VIEW("ReviewHintView"),
    DENY_VIEW("DenyView"),
    DENY_BLOCK_VIEW("DenyBlockView");

    /**
     * Labels differ from constant names in case and separators. For example, BNPL_VIEW carries
     * BNPLView and NO_ACTIVE_CARDS_VIEW carries NoActiveCardsView.
     */
    public final String label;

    ScreenType(String label) {
        this.label = label;
    }
}
