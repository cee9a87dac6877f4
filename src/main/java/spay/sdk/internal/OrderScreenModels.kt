package spay.sdk.internal

/**
 * The selected card as the order screen shows it.
 */
data class OrderScreenState(
    val topText: TextResource,
    val middleText: String,
    val bottomTextPattern: Int,
    val bottomTextPluralResId: Int? = null,
    val cardNumber: String,
    val bottomTextPluralCount: Int? = null,
    val cardLogoUrl: String?,
    val isOldDesignEnabled: Boolean,
)

/**
 * One card of the card list.
 */
data class CardItem2(
    val paymentToolId: Int,
    val textColor: Int,
    val selectedOrNot: Int,
    val cardNumberStrRes: Int,
    val compoundCardInfoResId: Int?,
    val cardNumber: String,
    val anotherCardCount: Int?,
    val amount: TextResource,
    val bankName: String,
    val cardLogoUrl: String?,
    val oldStyle: Boolean,
)

/**
 * One installment of the BNPL plan on the order screen.
 */
data class PaymentItem(val orderAmount: TextResource, val paymentAmount: TextResource)

/**
 * The price line of the order screen, with an optional note under it.
 */
data class PriceItem(val price: TextResource, val note: TextResource?)

data class SelectedCard(val name: String, val number: String)

data class LogoState(val logoUrl: String?)

sealed class OrderFragmentEvent {
    /**
     * These carry no data, so each event is one shared instance and is compared by identity.
     */
    object Appeared : OrderFragmentEvent()

    object Disappeared : OrderFragmentEvent()

    object CardClicked : OrderFragmentEvent()
}

sealed class CardViewEvent {
    object CardListAppeared : CardViewEvent()

    object CardListDisappeared : CardViewEvent()

    /**
     * Data class equality: two touches on equal card data compare equal.
     */
    data class CardTouched(val card: CardItem2) : CardViewEvent()
}

/**
 * Tells the SDK which card the user picked in the card list.
 */
internal class SelectCardCoroutine(private val viewModel: OrderScreenSelectCardViewModel) {
    fun execute(position: Int) {
        // The position is passed on as given; nothing here checks it against the size of the card
        // list.
        viewModel.sdkReducer.onEvent(SdkEvent.OnScreenEvent(ScreenEvent.SelectCard(position)))
    }
}
