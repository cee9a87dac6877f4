/*
 * Drives the order flow's card selection screen: it reads the order state from PaymentToolStore,
 * turns its card list into display items and tracks which card is highlighted. The card list, the
 * highlighted position and the title all derive from storage.orderStateFlow through chained
 * StateFlows that only run while something collects them. Construction requires the store to
 * already hold an OrderScreenSelectCard outcome. When the user touches a card, handleEvent logs
 * analytics, records the new position, writes the matching payment tool back to the store and
 * launches SelectCardCoroutine with that position.
 */
package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import spay.sdk.R
import spay.sdk.domain.model.response.ListOfCardsResponseBody

/**
 * Property initializers run in declaration order before the init block, so the flows below are
 * declared before the outcome check, and that check throws if the store holds any other outcome.
 */
internal class OrderScreenSelectCardViewModel @Inject constructor(
    dynatraceUtil: AppConfig2,
    sPayDataContract: CheckoutStore,
    private val storage: PaymentToolStore,
    private val reducer: SdkEventListener,
    private val featuresHandler: FeatureHandlerRegistry
) : BaseViewModel(dynatraceUtil, sPayDataContract, reducer) {

    /**
     * Delegates.notNull makes any read before the init block assigns it throw
     * IllegalStateException.
     */
    var screenMode by Delegates.notNull<ResultParameters>()

    /**
     * Holds null until collected, and whenever the current outcome is not OrderScreenSelectCard,
     * because the safe cast then yields null.
     */
    val cardsResponse: StateFlow<ListOfCardsResponseBody?> = storage.orderStateFlow
        .mapLatest { (it.outcomeState as? OutcomeState.OrderScreenSelectCard)?.listOfCards }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Position chosen by a touch; it stays null until the first touch, and while it is null the
     * stored selection decides the index in selectedIndex.
     */
    private val selectedCardPosition = MutableStateFlow<Int?>(null)

    // Until a card is picked, falls back to the position of the card stored as selected
    private val selectedIndex = combine(
        storage.orderStateFlow,
        selectedCardPosition,
        cardsResponse
    ) { selectedCardPart, selectedCardPosition, response ->
        if (selectedCardPosition == null && response != null) {
            // If paymentToolInfo is null, the whole lookup yields null rather than an index.
            val cards = response.paymentToolInfo
            // Cards are matched by card number against the stored selected tool; for example, with
            // cards ending 1111 and 2222 and 2222 stored, the index is 1.
            cards?.indexOfFirst { card -> card.cardNumber == selectedCardPart.selectedTool?.cardNumber }
                ?.let {
                    // indexOfFirst gives -1 when no card matches, and that becomes null so no
                    // position is claimed.
                    if (it == -1) {
                        null
                    } else {
                        it
                    }
                }
        } else {
            selectedCardPosition
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)


    /**
     * Every item is rebuilt whenever the response or the selected index changes. Item order
     * follows paymentToolInfo, so a position in cardsList is also a position in paymentToolInfo,
     * which handleEvent relies on. Before collection starts, the value is an empty list.
     */
    val cardsListData: StateFlow<CardsListData> =
        combine(cardsResponse, selectedIndex) { response, selectedIndex ->
            CardsListData(
                cardsList = response?.paymentToolInfo?.let { cardsList ->
                    cardsList.map { paymentToolInfo ->

                        val isCardBalanceEnabled = featuresHandler.featureHandlers[FeatureType.CARD_BALANCE]
                            ?.let { it.getOption<Boolean>(null) } ?: false
                        // countAdditionalCards.isGreaterThan(0) selects the compound-wallet
                        // layouts, which add the plural resource and the count of additional
                        // cards.
                        val isCompoundWallet = paymentToolInfo.countAdditionalCards.isGreaterThan(0)
                        // Compares the card's index in the current cardsResponse value with
                        // selectedIndex, where orZero turns a null index into 0. With no stored or
                        // touched selection, the first card is therefore shown as selected.
                        val itemIsSelected =
                            cardsResponse.value?.paymentToolInfo?.indexOf(paymentToolInfo) == selectedIndex.orZero()

                        // The text colour and the icon below both follow itemIsSelected, so the
                        // selected item gets both the selected background colour and the selected
                        // icon.
                        val textColor = if (itemIsSelected) {
                            R.color.spay_card_selected_background_12
                        } else {
                            R.color.spay_card_selection_background
                        }
                        val selectedOrNot =
                            if (itemIsSelected) R.drawable.spay_ic_selected else R.drawable.spay_ic_unselected

                        // isCardBalanceEnabled is false when no CARD_BALANCE handler is
                        // registered. When the option is on, items show the formatted balance with
                        // its currency and the trimmed product name.
                        if (isCardBalanceEnabled) {
                            // Compound and single cards differ only in the number pattern, the
                            // plural resource and whether the additional card count is passed.
                            if (isCompoundWallet) {
                                CardItem2(
                                    paymentToolId = paymentToolInfo.paymentId,
                                    textColor = textColor,
                                    selectedOrNot = selectedOrNot,
                                    cardNumberStrRes = R.string.spay_card_compound_wallet_number_pattern,
                                    compoundCardInfoResId = R.plurals.spay_order_compound_wallet_f,
                                    cardNumber = paymentToolInfo.cardNumber.orEmpty(),
                                    anotherCardCount = paymentToolInfo.countAdditionalCards,
                                    amount = TextResource.Formatted(
                                        R.string.spay_currency_pattern,
                                        listOf(
                                            AmountFormatter.format(paymentToolInfo.amountData.amount),
                                            paymentToolInfo.amountData.currency,
                                        )
                                    ),
                                    bankName = paymentToolInfo.productName.trim(),
                                    cardLogoUrl = paymentToolInfo.cardLogoUrl,
                                    oldStyle = false
                                )
                            } else {
                                CardItem2(
                                    paymentToolId = paymentToolInfo.paymentId,
                                    textColor = textColor,
                                    selectedOrNot = selectedOrNot,
                                    cardNumberStrRes = R.string.spay_card_number_pattern,
                                    compoundCardInfoResId = null,
                                    cardNumber = paymentToolInfo.cardNumber.orEmpty(),
                                    anotherCardCount = null,
                                    amount = TextResource.Formatted(
                                        R.string.spay_currency_pattern,
                                        listOf(
                                            AmountFormatter.format(paymentToolInfo.amountData.amount),
                                            paymentToolInfo.amountData.currency,
                                        )
                                    ),
                                    bankName = paymentToolInfo.productName.trim(),
                                    cardLogoUrl = paymentToolInfo.cardLogoUrl,
                                    oldStyle = false
                                )
                            }
                        } else {
                            // Without the balance feature, items use the _old patterns, show the
                            // payment system type (an empty string when missing) in place of an
                            // amount, leave bankName empty and set oldStyle.
                            if (isCompoundWallet) {
                                CardItem2(
                                    paymentToolId = paymentToolInfo.paymentId,
                                    textColor = textColor,
                                    selectedOrNot = selectedOrNot,
                                    cardNumberStrRes = R.string.spay_card_compound_wallet_number_pattern_old,
                                    compoundCardInfoResId = R.plurals.spay_order_compound_wallet_old_f,
                                    cardNumber = paymentToolInfo.cardNumber.orEmpty(),
                                    anotherCardCount = paymentToolInfo.countAdditionalCards,
                                    amount = SystemTypeText(paymentToolInfo.paymentSystemType ?: ""),
                                    bankName = "",
                                    cardLogoUrl = paymentToolInfo.cardLogoUrl,
                                    oldStyle = true
                                )
                            } else {
                                CardItem2(
                                    paymentToolId = paymentToolInfo.paymentId,
                                    textColor = textColor,
                                    selectedOrNot = selectedOrNot,
                                    cardNumberStrRes = R.string.spay_card_number_pattern_old,
                                    compoundCardInfoResId = null,
                                    cardNumber = paymentToolInfo.cardNumber.orEmpty(),
                                    anotherCardCount = null,
                                    amount = SystemTypeText(paymentToolInfo.paymentSystemType ?: ""),
                                    bankName = "",
                                    cardLogoUrl = paymentToolInfo.cardLogoUrl,
                                    oldStyle = true
                                )
                            }
                        }
                    }
                }.orEmpty(),
                selectedCardPosition = selectedIndex.orZero()
            )
        }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(),
            CardsListData(cardsList = emptyList())
        )

    /**
     * selectedCardPosition defaults to 0, which matches the initial empty state.
     */
    data class CardsListData(
        val cardsList: List<CardItem2>,
        val selectedCardPosition: Int = 0
    )

    /**
     * Emits nothing until the timer flow and the card response have each produced a non-null
     * value. After that it reformats on every change of either, passing the timer value through
     * AmountFormatter and pairing it with the order currency, or an empty string when the currency
     * is absent.
     */
    val titleState =
        combine(
            sPayDataContract.getTimerFlow().filterNotNull(),
            cardsResponse.filterNotNull()
        ) { timer, response ->
            TextResource.Formatted(
                R.string.spay_currency_pattern,
                listOf(
                    AmountFormatter.format(timer), response.orderAmount?.currency.orEmpty()
                )
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Construction fails with IllegalStateException from error() unless the current order outcome
     * is OrderScreenSelectCard, so any existing instance has screenMode set.
     */
    init {
        val outcome = storage.orderState.outcomeState
        if (outcome is OutcomeState.OrderScreenSelectCard) {
            screenMode = outcome.screenMode
        } else {
            error("Wrong Outcome state: ${storage.orderState}")
        }
    }

    /**
     * Appear and disappear events only log analytics; a touch also changes the selection and
     * pushes it to the store.
     */
    fun handleEvent(event: CardViewEvent) {
        when (event) {
            CardViewEvent.CardListAppeared -> {
                AnalyticsTracker2.logEvent(
                    viewModel = this,
                    event = CardViewEvent2.LC_LIST_CARD_VIEW_APPEARED,
                    screenName = ScreenType.LIST_CARD_VIEW,
                    actionType = LaunchOptions.LC
                )
            }

            CardViewEvent.CardListDisappeared -> {
                AnalyticsTracker2.logEvent(
                    viewModel = this,
                    event = CardViewEvent2.LC_LIST_CARD_VIEW_DISAPPEARED,
                    screenName = ScreenType.LIST_CARD_VIEW,
                    actionType = LaunchOptions.LC
                )
            }

            is CardViewEvent.CardTouched -> {
                AnalyticsTracker2.logEvent(
                    viewModel = this,
                    event = CardViewEvent2.TOUCH_CARD,
                    screenName = ScreenType.LIST_CARD_VIEW,
                    actionType = LaunchOptions.TOUCH
                )
                // The touched item is found by equality in the latest cardsListData value; an item
                // that is not found gives -1, which falls back to position 0.
                cardsListData.value.cardsList
                    .indexOf(event.card).let { index ->
                        selectedCardPosition.value = (if (index == -1) {
                            null
                        } else {
                            index
                        }).orZero()
                        // Reads the payment tool at the same position, which works because
                        // cardsList mirrors the order of paymentToolInfo; for example, touching
                        // the third item stores paymentToolInfo[2]. The position is written first,
                        // so both this lookup and selectedIndex see the new value.
                        val card =
                            cardsResponse.value?.paymentToolInfo?.get(selectedCardPosition.value!!)
                        // The chosen tool is stored synchronously, before the coroutine below
                        // starts, so SelectCardCoroutine runs with the store already updated.
                        storage.setPaymentToolInfo(card)
                        // Launched in viewModelScope, so it is cancelled when the view model is
                        // cleared.
                        viewModelScope.launch {
                            SelectCardCoroutine(this@OrderScreenSelectCardViewModel).execute(selectedCardPosition.value.orZero())
                        }

                    }
            }

        }

    }
}
