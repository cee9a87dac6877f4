package spay.sdk.internal

import spay.sdk.domain.model.BiometricSuggestionModel

/**
 * Screen state hierarchy; DefaultScreenState is a singleton placeholder with no data.
 */
sealed class ScreenState {
    /**
     * A class, not an object, so further instances can be built. Match it with "is", not by
     * identity with INSTANCE.
     */
    class DefaultScreenState : ScreenState() {
        companion object {
            /**
             * Exposed as a static field so Java callers read DefaultScreenState.INSTANCE directly.
             */
            @JvmField
            val INSTANCE = DefaultScreenState()
        }
    }

    /**
     * A screen state that carries only its numeric code.
     */
    open class Base(@JvmField val code: Int) : ScreenState()

    object Initial : ScreenState()

    data class Content(val content: ScreenContent) : ScreenState()

    data class Alert(val alert: String?) : ScreenState()

    data class PaymentStatus(val result: ResultState) : ScreenState()

    object TokenLoading : ScreenState()

    /**
     * The lambda takes part in data-class equality by reference. Two NoInternet states with
     * different retry actions are therefore never equal.
     */
    data class NoInternet(val retryAction: (() -> Unit)?) : ScreenState()

    object DeviceVerified : ScreenState()

    /**
     * isCardsListEmpty is stored apart from the cards, so the caller has to keep it in step.
     */
    data class Order(val orderInfo: String?, val isCardsListEmpty: Boolean, val alert: String?) : ScreenState()

    object CardSelected : ScreenState()

    data class BiometricSuggestion(val biometricSuggestion: BiometricSuggestionModel) : ScreenState()

    object Loading : ScreenState()

    object LoadingHidden : ScreenState()

    data class AuthMethods(val methods: List<Authenticator>) : ScreenState()

    object NextStepScreen : ScreenState()

    object PreviousStepScreen : ScreenState()

    object AuthClosed : ScreenState()

    data class AuthText(val text: String) : ScreenState()
}

/**
 * The result a payment status screen shows.
 */
sealed class ResultState {
    data class Failure(val error: spay.sdk.domain.model.response.ErrorEntity) : ResultState()

    object Processing : ResultState()

    object Success : ResultState()
}

/**
 * What the payment sheet shows.
 */
data class OrderViewState(val screenState: ScreenState)

/**
 * Wraps a value so that a new event is delivered even when the value repeats.
 */
class SingleEvent<out T>(val content: T)
