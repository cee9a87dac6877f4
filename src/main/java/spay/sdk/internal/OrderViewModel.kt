/*
 * Turns the checkout data flow into state for an order payment screen: the card list, the chosen
 * payment tool, the card display text, merchant data, the button kind, and the instalment button
 * with its price items. Nearly every output is a StateFlow derived from the order screen data flow
 * and shared in viewModelScope. Deriving paymentToolInfo also stores the chosen tool and replaces
 * the selected cards. Deriving buttonData writes the button text, the price items and the timer
 * value, so those flows only change while something collects the derived flow. Construction
 * requires the stored outcome state to hold order screen data.
 */
package spay.sdk.internal

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.bnpl.ButtonBnpl
import spay.sdk.internal.BnplFeatureHandlerImpl.EnabledSource

/**
 * dynatraceUtil and sPayDataContract go to BaseViewModel, and sPayDataContract is also read by the
 * property initializers below, which Kotlin allows for constructor parameters.
 */
internal class OrderViewModel @Inject constructor(
    dynatraceUtil: AppConfig2,
    sPayDataContract: CheckoutStore,
    val featuresHandler: FeatureHandlerRegistry,
    val sPayStorage: PaymentToolStore,
    val sPaySdkReducer: SdkEventListener,
    val authHandler: AuthState,
    val helperManager: AnalyticsTracker
) : BaseViewModel(dynatraceUtil, sPayDataContract, sPaySdkReducer) {

    /**
     * Delegates.notNull makes any read before the first assignment throw IllegalStateException;
     * the init block assigns it, so it is set once construction ends.
     */
    private var screenMode: ResultParameters by Delegates.notNull()

    fun updateScreenMode(mode: ResultParameters) {
        screenMode = mode
    }

    /**
     * buttonType picks ONE_CARD unless the screen data says there is more than one card.
     */
    enum class CardsCount {
        ONE_CARD,
        SEVERAL_CARDS
    }

    data class MerchantData(
        val name: SystemTypeText,
        val logo: String?
    )

    /**
     * Every field except isButtonVisible defaults to null; only the fallback branch of buttonData
     * hides the button.
     */
    data class BnplButtonData(
        val numOfPayments: String? = null,
        val payment: Long? = null,
        val isButtonEnable: Boolean? = null,
        val isButtonVisible: Boolean = true,
        val bnplButton: ButtonBnpl? = null
    )

    // ------------------------------------------------------------------
    // Input interface
    fun onFragmentEvent(orderFragmentEvent: OrderFragmentEvent) {
        /**
         * Appear and disappear events only log analytics for the pay view; a card click changes
         * the selected cards.
         */
        when (orderFragmentEvent) {
            OrderFragmentEvent.Appeared -> AnalyticsTracker2.logEvent(
                this,
                MetricsEvent.LC_PAY_VIEW_APPEARED,
                ScreenType.PAY_VIEW,
                LaunchOptions.LC
            )
            OrderFragmentEvent.Disappeared -> AnalyticsTracker2.logEvent(
                this,
                MetricsEvent.LC_PAY_VIEW_DISAPPEARED,
                ScreenType.PAY_VIEW,
                LaunchOptions.LC
            )
            is OrderFragmentEvent.CardClicked -> {
                // The set is read again after the 300 ms wait, so if it was emptied meanwhile
                // take(1) is empty and nothing is removed; the coroutine is cancelled if
                // viewModelScope ends first.
                if (mutableSelectedCards.value.isNotEmpty()) {
                    viewModelScope.launch {
                        delay(300L)
                        // drop the first selected card after a short delay, if one is still left
                        mutableSelectedCards.value -= mutableSelectedCards.value.take(1)
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Output interface
    private val mutableButtonText = MutableStateFlow<TextResource?>(null)
    val buttonText: StateFlow<TextResource?> = mutableButtonText.asStateFlow()

    /**
     * Public and mutable; buttonData replaces its list whenever it recomputes.
     */
    val mutableItems = MutableStateFlow<List<Any>>(listOf())
    val items: StateFlow<List<Any>> = mutableItems.asStateFlow()

    private val mutableSelectedCards = MutableStateFlow<Set<SelectedCard>>(setOf())
    val selectedCards: StateFlow<Set<SelectedCard>> = mutableSelectedCards.asStateFlow()

    /**
     * Elements of this flow may be null; every consumer below reads it with safe calls.
     */
    private val orderScreenDataFlow = sPayDataContract.getOrderScreenDataFlow()

    /**
     * Starts as null, and stays null while the screen data or its card list is null;
     * WhileSubscribed with no timeout stops the upstream when the last collector leaves but keeps
     * the last value.
     */
    val listOfCards: StateFlow<ListOfCardsResponseBody?> =
        orderScreenDataFlow
            .mapLatest {
                it?.listOfCardsResponseBody
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                null
            )

    /**
     * Picks the tool in this order: the tool already stored as selected, then the first card
     * flagged priorityCard, then the card at index 0; for example, with no stored tool and cards A
     * (not priority) and B (priority), B is chosen.
     */
    val paymentToolInfo = listOfCards
        .mapLatest { it ->
            var paymentTool: PaymentToolInfo? = sPayStorage.orderState.selectedTool

            if (paymentTool == null) {
                // Both fallbacks read listOfCards.value, the current value of the flow being
                // mapped, rather than the lambda argument.
                paymentTool = listOfCards.value?.paymentToolInfo?.firstOrNull { p -> p.priorityCard }

                if (paymentTool == null) paymentTool = listOfCards.value?.paymentToolInfo?.get(0)
            }

            // The chosen tool is written back to the store on every recomputation, so a later
            // emission starts from it as the selected tool.
            sPayStorage.setPaymentToolInfo(paymentTool)

            // Takes the amount of the card in this emission whose cardNumber equals the chosen
            // tool's, passed through orZero when no card or amount matches.
            val amount = it?.paymentToolInfo?.firstOrNull { it.cardNumber == paymentTool?.cardNumber }
                ?.amountData?.amount.orZero()
            val cardItems = helperManager.buildCardItems(amount, sPayStorage.orderState.cards)
            // Replaces the whole selection; mapping to a Set collapses items with the same name
            // and number.
            mutableSelectedCards.value = cardItems.map { SelectedCard(it.name, it.number) }.toSet()

            paymentTool
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    /**
     * Eagerly starts collecting at construction, so buttonData can read a value even before anyone
     * observes the screen.
     */
    val paymentPlanBnpl: StateFlow<PaymentPlanBnplResponseBody?> = orderScreenDataFlow
        .mapLatest {
            it?.paymentPlanBnplResponseBody
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Waits for the first non-null card list, ignores its content and reads the logo from the SDK
     * config on each emission.
     */
    val logoState: StateFlow<LogoState?> = listOfCards.filterNotNull()
        .map { LogoState(SPaySdkApp.getInstance().config?.images?.logoIcon) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * combine emits only after both inputs have produced a non-null value, then again whenever
     * either changes.
     */
    val orderScreenState: StateFlow<OrderScreenState?> = combine(
        listOfCards.filterNotNull(),
        paymentToolInfo.filterNotNull()
    ) { listOf, paymentTool ->
        val currentCard = listOf.paymentToolInfo?.firstOrNull {
            it.cardNumber == paymentTool.cardNumber
        } ?: listOf.paymentToolInfo?.first()

        // Comparing with true makes a missing handler or a null option count as disabled.
        val isBalanceEnabled = featuresHandler.featureHandlers[FeatureType.CARD_BALANCE]?.getOption<Boolean>(null) == true
        // Needs both the feature option and more than zero additional cards on the current card.
        val isCompoundWalletEnabled = featuresHandler.featureHandlers[FeatureType.COMPOUND_WALLET]?.getOption<Boolean>(null) == true &&
            currentCard?.countAdditionalCards.isGreaterThan(0)

        val orderAmount = currentCard?.amountData?.let { AmountFormatter.format(it.amount) }
        val orderCurrency = currentCard?.amountData?.currency ?: ""
        // Missing amount data yields two empty strings, so the currency pattern is still filled.
        val orderAmountStr = listOf(orderAmount ?: "", orderCurrency)
        val orderAmountWithCurrency = TextResource.Formatted(R.string.spay_currency_pattern, orderAmountStr)
        val typeName = currentCard?.productName?.trim() ?: ""
        val cardNbr = currentCard?.cardNumber ?: ""
        val cardLogoUrl = currentCard?.cardLogoUrl
        val paymentSystemType = currentCard?.paymentSystemType ?: ""

        // Balance picks the new design and compound wallet adds the plural line; for example,
        // balance and compound wallet enabled but countAdditionalCards 0 makes
        // isCompoundWalletEnabled false and falls to the balance-only branch.
        when {
            isBalanceEnabled && isCompoundWalletEnabled -> {
                OrderScreenState(
                    topText = orderAmountWithCurrency,
                    middleText = typeName,
                    bottomTextPattern = R.string.spay_card_compound_wallet_number_pattern,
                    bottomTextPluralResId = R.plurals.spay_order_compound_wallet_f,
                    cardNumber = cardNbr,
                    bottomTextPluralCount = currentCard?.countAdditionalCards,
                    cardLogoUrl = cardLogoUrl,
                    isOldDesignEnabled = false
                )
            }
            isBalanceEnabled -> {
                OrderScreenState(
                    topText = orderAmountWithCurrency,
                    middleText = typeName,
                    bottomTextPattern = R.string.spay_card_number_pattern,
                    cardNumber = cardNbr,
                    cardLogoUrl = cardLogoUrl,
                    isOldDesignEnabled = false
                )
            }
            isCompoundWalletEnabled -> {
                OrderScreenState(
                    topText = paymentSystemType.asSystemTypeText(),
                    middleText = "",
                    bottomTextPattern = R.string.spay_card_compound_wallet_number_pattern_old,
                    bottomTextPluralResId = R.plurals.spay_order_compound_wallet_old_f,
                    cardNumber = cardNbr,
                    bottomTextPluralCount = currentCard?.countAdditionalCards,
                    cardLogoUrl = cardLogoUrl,
                    isOldDesignEnabled = true
                )
            }
            else -> {
                OrderScreenState(
                    topText = paymentSystemType.asSystemTypeText(),
                    middleText = "",
                    bottomTextPattern = R.string.spay_card_number_pattern_old,
                    cardNumber = cardNbr,
                    cardLogoUrl = cardLogoUrl,
                    isOldDesignEnabled = true
                )
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null
    )

    /**
     * A null element or a moreThanOneCard that is not true gives ONE_CARD, so the value is null
     * only before the first emission.
     */
    val buttonType: StateFlow<CardsCount?> = orderScreenDataFlow
        .map {
            if (it?.moreThanOneCard == true) CardsCount.SEVERAL_CARDS
            else CardsCount.ONE_CARD
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Starts as false rather than null until buttonType emits.
     */
    val isSeveralCards: StateFlow<Boolean?> = buttonType
        .map { it == CardsCount.SEVERAL_CARDS }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val merchantData: StateFlow<MerchantData?> = listOfCards
        .filterNotNull()
        .map {
            // A missing merchant name is shown as an empty text.
            val name = it.merchantName ?: ""
            MerchantData(name.asSystemTypeText(), it.merchantLogoUrl)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    /**
     * Three cases: an instalment graph with the option enabled by the user; the same graph without
     * that option; anything else, including tracking being disabled.
     */
    val buttonData: StateFlow<BnplButtonData?> =
        paymentPlanBnpl
            .map {
                // The graph count only gates the first two branches; the number of payments shown
                // comes from the payments list size.
                var amount = 0L
                val graphBnplCount = it?.graphBnpl?.count
                val payments = it?.graphBnpl?.payments

                when {
                    (graphBnplCount != null && payments != null) && featuresHandler.featureHandlers[FeatureType.BNPL]?.getOption<Boolean>(EnabledSource.BY_USER) == true && !helperManager.isTrackingDisabled() -> {
                        mutableButtonText.value = R.string.spay_pay_bnpl.asStringResource()
                        // The timer value is the first payment, not the total; payments[0] needs a
                        // non-empty list.
                        sPayDataContract.setTimerValue(payments[0].amount)

                        // For payments of 2500, 2500, 2500 and 2500 the total is 10000,
                        // numOfPayments is "4" and payment is 2500.
                        payments.forEach { amount += it.amount }

                        val totalAmount = AmountFormatter.format(amount)

                        val paymentItems = payments.map {
                            PaymentItem(
                                orderAmount = TextResource.Formatted(
                                    R.string.spay_currency_pattern,
                                    listOf(
                                        AmountFormatter.format(it.amount),
                                        listOfCards.value?.orderAmount?.currency ?: ""
                                    )
                                ),
                                paymentAmount = TextResource.Formatted(
                                    R.string.spay_currency_pattern_from_total,
                                    listOf(
                                        totalAmount,
                                        // the ISO 4217 numeric code of the rouble is shown as its sign
                                        if (it.currencyCode == "643") "\u20bd" else "",
                                        it.date
                                    )
                                )
                            )
                        }
                        // Each instalment becomes one item showing its own amount and the
                        // formatted total with its date.
                        mutableItems.value = paymentItems

                        BnplButtonData(
                            numOfPayments = payments.size.toString(),
                            payment = payments[0].amount,
                            isButtonEnable = true,
                            bnplButton = it?.buttonBnpl
                        )
                    }

                    (graphBnplCount != null && payments != null) && featuresHandler.featureHandlers[FeatureType.BNPL]?.getOption<Boolean>(EnabledSource.BY_USER) != true && !helperManager.isTrackingDisabled() -> {
                        // The graph exists but the user has not enabled the option, so a single
                        // price item for the full order is shown with the button visible but
                        // disabled.
                        mutableButtonText.value = R.string.spay_pay_text.asStringResource()
                        // The order amount is converted with toLong and defaults to 0 when
                        // missing.
                        amount = listOfCards.value?.orderAmount?.amount?.toLong() ?: 0
                        sPayDataContract.setTimerValue(amount)

                        val itemAmount = AmountFormatter.format(amount)
                        val itemAmountStr = listOf(itemAmount, listOfCards.value?.orderAmount?.currency ?: "")

                        mutableItems.value = listOf(PriceItem(TextResource.Formatted(R.string.spay_currency_pattern, itemAmountStr), null))
                        BnplButtonData(
                            isButtonEnable = false,
                            bnplButton = it?.buttonBnpl
                        )
                    }
                    else -> {
                        // No usable graph, or tracking disabled: the button is hidden and only the
                        // order price or an enable prompt is shown.
                        amount = listOfCards.value?.orderAmount?.amount?.toLong() ?: 0
                        sPayDataContract.setTimerValue(amount)
                        val merchantInfo = sPayDataContract.getMerchantInfoFlow().value
                        // With amount 0 and bindingIsNeeded true the enable label from the
                        // localization config is shown; with amount 0 and no binding needed a
                        // formatted zero amount is shown instead.
                        mutableItems.value = if (amount == 0L && merchantInfo?.bindingIsNeeded == true) {
                            mutableButtonText.value = R.string.spay_enable_text.asStringResource()
                            listOf(PriceItem(SPaySdkApp.getInstance().config?.localization?.enableSPay.orEmpty().asSystemTypeText(), null))
                        } else {
                            mutableButtonText.value = R.string.spay_pay_text.asStringResource()
                            val itemAmount = AmountFormatter.format(amount)
                            val itemAmountStr = listOf(itemAmount, listOfCards.value?.orderAmount?.currency ?: "")
                            listOf(PriceItem(TextResource.Formatted(R.string.spay_currency_pattern, itemAmountStr), null))
                        }

                        BnplButtonData(
                            isButtonVisible = false
                        )
                    }
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                null
            )

    /**
     * Runs after all property initializers above, so the flows are built before the check; a wrong
     * outcome state throws IllegalStateException with the stored state in the message.
     */
    init {
        check(sPayStorage.orderState.outcomeState is OutcomeState.OrderScreenData) {
            "Wrong Outcome state: ${sPayStorage.orderState}"
        }
        // The cast cannot fail here because the check above has already passed.
        updateScreenMode((sPayStorage.orderState.outcomeState as OutcomeState.OrderScreenData).parameters())
    }
}
