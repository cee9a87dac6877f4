/*
 * Exercises the order screen view model and the card selection view model against a real checkout
 * store, card repository and BNPL feature registry. Each view model is built through its factory
 * from Providers of those shared objects. Before construction the test sets the repository's
 * outcome state; afterwards it pushes card and BNPL plan responses into the store and reads the
 * flows the view models derive. Features are switched on or off by sending events to the
 * registry's handlers.
 */
package spay.sdk.internal

import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.R
import spay.sdk.domain.model.response.AmountData
import spay.sdk.domain.model.response.BnplPayment
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.GraphBnpl
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.MerchantInfo
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.internal.BnplFeatureHandlerImpl.StateEvent
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class OrderViewModelsTest {
    /**
     * One dispatcher serves as Main, as the collector scope and as runTest's scheduler, so
     * runCurrent and advanceUntilIdle drive all of them together.
     */
    private val main = StandardTestDispatcher()
    private val scope = CoroutineScope(main)
    private val store = CheckoutStoreFactory(PaymentModule()).get()
    private val tools = CardRepositoryFactory(ApiModule2()).get()
    private val registry = BnplModuleProvider(BnplModule()).get()
    private val events = mutableListOf<SdkEvent>()
    /**
     * The padded bank name lets the card list test check that the name is trimmed before display.
     */
    private val plain = PaymentToolInfo(1, "1111", " Debit ", "MIR", "logo1", AmountData(150000, "RUB"), 0, false)
    private val wallet = PaymentToolInfo(2, "2222", "Wallet", "VISA", "logo2", AmountData(900000, "RUB"), 2, true)
    private val cards = ListOfCardsResponseBody(
        listOf(plain, wallet), AmountData(120000, "RUB"), "Shop", "shop.png", false, null, MerchantInfo(false)
    )
    private val plan = PaymentPlanBnplResponseBody(
        GraphBnpl(2, listOf(BnplPayment(60000, "643", "1 May"), BnplPayment(60000, "643", "15 May"))), null
    )

    init {
        // Main is replaced here, before any test builds a view model that could launch work on it;
        // tearDown restores it.
        Dispatchers.setMain(main)
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops the endless collectors started by watch before Main is reset.
        scope.cancel()
        Dispatchers.resetMain()
    }

    private fun <T> p(value: T) = Provider { value }
    /**
     * Starts one collector per flow in the test scope, so flows that need a subscriber keep
     * producing values; the collectors only run when the test dispatcher is advanced.
     */
    private fun watch(vararg flows: Flow<*>) = flows.forEach { f -> scope.launch { f.collect {} } }
    private fun handler(type: FeatureType) = registry.featureHandlers[type]!!

    /**
     * Both events are needed, since the merchant flag alone leaves BNPL off for the system.
     */
    private fun enableBnplBySystem() {
        handler(FeatureType.BNPL).onEvent(StateEvent.IsEnabledByMerchant(true))
        handler(FeatureType.BNPL).onEvent(StateEvent.IsEnabledByBank(true))
    }

    /**
     * The default outcome is OrderScreenData; a select-card outcome makes construction throw, as
     * the last test checks.
     */
    private fun orderViewModel(outcome: OutcomeState? = OutcomeState.OrderScreenData(ResultParameters.ResultA.instance)): OrderViewModel {
        tools.setOutcomeState(outcome)
        // Every method of this proxy returns null, so a call to a boolean getter would throw
        // NullPointerException; the tests depend on the view model making no such call.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthState::class.java)) { _, _, _ -> null } as AuthState
        val storeP = p(store)
        // The same store Provider goes in twice, once wrapped for the view model store, so both
        // sides see one checkout state; every SDK event the view model sends is collected in
        // events.
        return CardHandlerFactory(
            ViewModelStoreProvider(storeP), storeP, p(registry), p(tools), p(SdkEventListener { events += it }), p(auth),
            p(AnalyticsTracker(registry, store))
        ).get() as OrderViewModel
    }

    /**
     * Sets the repository's card list first, then the store's card response, then the BNPL plan
     * only if one is given; a null plan leaves any earlier plan response in the store.
     */
    private fun fill(cardsBody: ListOfCardsResponseBody = cards, bnpl: PaymentPlanBnplResponseBody? = plan) {
        tools.setOrderState(tools.orderState.copy(cards = cardsBody.paymentToolInfo.orEmpty()))
        store.setListOfCardsResponse(ContentResponse.Success(cardsBody))
        bnpl?.let { store.setPaymentResponse(ContentResponse.Success(it)) }
    }

    @Test
    fun orderScreenShowsPriorityCardMerchantAndBnplPlan() = runTest(main) {
        enableBnplBySystem()
        handler(FeatureType.BNPL).onEvent(StateEvent.IsEnabledByUser(true))
        val vm = orderViewModel()
        watch(vm.orderScreenState, vm.buttonData, vm.merchantData, vm.logoState, vm.isSeveralCards)
        fill()
        advanceUntilIdle()
        // The second card ends up selected even though the plain card comes first in the list.
        assertEquals(wallet, tools.orderState.selectedTool)
        val state = vm.orderScreenState.value!!
        // The top text is the selected card's balance: 900000 minor units become "9 000", shown
        // with the currency code.
        assertEquals(TextResource.Formatted(R.string.spay_currency_pattern, listOf("9 000", "RUB")), state.topText)
        assertEquals(R.plurals.spay_order_compound_wallet_f, state.bottomTextPluralResId)
        assertEquals(OrderViewModel.MerchantData(SystemTypeText("Shop"), "shop.png"), vm.merchantData.value)
        assertEquals(LogoState(null), vm.logoState.value)
        assertEquals(false, vm.isSeveralCards.value)
        // "2" is the plan's payment count and 60000 is its first payment; true means the user has
        // enabled BNPL as well as the system.
        assertEquals(OrderViewModel.BnplButtonData("2", 60000, true), vm.buttonData.value)
        assertEquals(R.string.spay_pay_bnpl.asStringResource(), vm.buttonText.value)
        assertEquals(60000L, store.timerFlow.value)
        val first = vm.items.value.first() as PaymentItem
        // The first payment line shows the order's 120000 as "1 200", uses the ruble sign where
        // the top text used the code, and adds the first payment's date.
        assertEquals(TextResource.Formatted(R.string.spay_currency_pattern_from_total, listOf("1 200", "\u20bd", "1 May")), first.paymentAmount)
        // only the wallet's balance covers its own amount
        assertEquals(setOf(SelectedCard("Wallet", "2222")), vm.selectedCards.value)
        // a second quick click finds the set already emptied by the first removal
        vm.onFragmentEvent(OrderFragmentEvent.CardClicked)
        vm.onFragmentEvent(OrderFragmentEvent.CardClicked)
        advanceUntilIdle()
        assertTrue(vm.selectedCards.value.isEmpty())
    }

    @Test
    fun appearanceIsLoggedThroughTheMetricsHelper() {
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        // The tree is removed in finally, so a failing call cannot leave it catching log lines in
        // later tests.
        Timber.plant(tree)
        try {
            orderViewModel().onFragmentEvent(OrderFragmentEvent.Appeared)
        } finally {
            Timber.uproot(tree)
        }
        // With no merchant or order in the store, merchant prints as -1 and order as null;
        // single() also requires exactly one log line for the Appeared event.
        assertEquals("metrics LCPayViewAppeared screen=PayView source=LC merchant=-1 order=null params={}", logged.single())
    }

    @Test
    fun orderScreenStateBranchesByBalanceAndCompoundWallet() = runTest(main) {
        val vm = orderViewModel()
        watch(vm.orderScreenState)
        fill()
        runCurrent()
        // With balance shown and compound wallet on, the selected wallet card uses the compound
        // wallet pattern.
        assertEquals(R.string.spay_card_compound_wallet_number_pattern, vm.orderScreenState.value!!.bottomTextPattern)
        (handler(FeatureType.COMPOUND_WALLET) as CompoundWalletFeatureImpl).isEnabled = false
        // Each fill in this test differs from the one before (Re-sent, then the original, then
        // Again), so the store receives a new value every time and the state is recomputed under
        // the changed flags.
        fill(cards.copy(merchantName = "Re-sent"))
        runCurrent()
        assertEquals(R.string.spay_card_number_pattern, vm.orderScreenState.value!!.bottomTextPattern)
        // This event turns balance display off, which switches the state to the _old patterns and
        // puts the payment system name in the top text.
        handler(FeatureType.CARD_BALANCE).onEvent(CardBalanceFeatureImpl.CardBalanceEnabledParameter())
        fill()
        runCurrent()
        val old = vm.orderScreenState.value!!
        assertEquals(R.string.spay_card_number_pattern_old, old.bottomTextPattern)
        assertEquals(SystemTypeText("VISA"), old.topText)
        (handler(FeatureType.COMPOUND_WALLET) as CompoundWalletFeatureImpl).isEnabled = true
        fill(cards.copy(merchantName = "Again"))
        runCurrent()
        // The old style and the compound wallet combine into their own pattern.
        assertEquals(R.string.spay_card_compound_wallet_number_pattern_old, vm.orderScreenState.value!!.bottomTextPattern)
    }

    @Test
    fun buttonDataWithBnplOffWithoutPlanAndForZeroAmountBinding() = runTest(main) {
        enableBnplBySystem()
        val vm = orderViewModel()
        watch(vm.listOfCards, vm.buttonData)
        fill(bnpl = null)
        runCurrent()
        store.setPaymentResponse(ContentResponse.Success(plan))
        runCurrent()
        // The plan arrived after the cards, yet the button stays disabled because only the system,
        // not the user, enabled BNPL; items then hold just the price line.
        assertEquals(OrderViewModel.BnplButtonData(isButtonEnable = false), vm.buttonData.value)
        assertEquals(listOf(PriceItem(TextResource.Formatted(R.string.spay_currency_pattern, listOf("1 200", "RUB")), null)), vm.items.value)
        fill(bnpl = PaymentPlanBnplResponseBody(null, null))
        runCurrent()
        // A plan without a payment graph hides the button entirely, and the pay button falls back
        // to the plain pay text.
        assertEquals(OrderViewModel.BnplButtonData(isButtonVisible = false), vm.buttonData.value)
        assertEquals(R.string.spay_pay_text.asStringResource(), vm.buttonText.value)
        // clearState runs first so the plan from the previous fill does not carry into this case,
        // where no plan is sent.
        store.clearState()
        fill(cards.copy(orderAmount = AmountData(0, "RUB"), merchantInfo = MerchantInfo(true)), null)
        runCurrent()
        assertEquals(R.string.spay_enable_text.asStringResource(), vm.buttonText.value)
        // A zero order amount with MerchantInfo(true) shows the enable text, and the price becomes
        // empty text rather than a zero sum.
        assertEquals(listOf(PriceItem(SystemTypeText(""), null)), vm.items.value)
    }

    private fun selectViewModel(): OrderScreenSelectCardViewModel {
        // The select-card view model needs an OrderScreenSelectCard outcome, which carries the
        // cards body and ResultB.
        tools.setOutcomeState(OutcomeState.OrderScreenSelectCard(cards, ResultParameters.ResultB.instance))
        val storeP = p(store)
        return PaymentSummaryFactory(ViewModelStoreProvider(storeP), storeP, p(tools), p(SdkEventListener { events += it }), p(registry)).get()
    }

    @Test
    fun cardListSelectionTitleAndTouch() = runTest(main) {
        // The stored selected tool is the wallet, so the list highlights position 1.
        tools.setPaymentToolInfo(wallet)
        val vm = selectViewModel()
        watch(vm.cardsListData, vm.titleState)
        store.setListOfCardsResponse(ContentResponse.Success(cards))
        store.setTimerValue(60000L)
        runCurrent()
        val list = vm.cardsListData.value
        assertEquals(1, list.selectedCardPosition)
        assertEquals(R.drawable.spay_ic_selected, list.cardsList[1].selectedOrNot)
        // The plain card's 150000 minor units show as "1 500".
        assertEquals(TextResource.Formatted(R.string.spay_currency_pattern, listOf("1 500", "RUB")), list.cardsList[0].amount)
        assertEquals("Debit", list.cardsList[0].bankName)
        assertEquals(R.string.spay_card_compound_wallet_number_pattern, list.cardsList[1].cardNumberStrRes)
        // The title follows the store's timer value: 60000 set above shows as "600".
        assertEquals(TextResource.Formatted(R.string.spay_currency_pattern, listOf("600", "RUB")), vm.titleState.value)

        vm.handleEvent(CardViewEvent.CardTouched(list.cardsList[0]))
        runCurrent()
        assertEquals(plain, tools.orderState.selectedTool)
        // Touching the first card stores it as the selected tool and sends SelectCard with its
        // list position, 0.
        assertEquals(SdkEvent.OnScreenEvent(ScreenEvent.SelectCard(0)), events.last())
    }

    @Test
    fun cardListOldStylesWithoutBalance() = runTest(main) {
        handler(FeatureType.CARD_BALANCE).onEvent(CardBalanceFeatureImpl.CardBalanceEnabledParameter())
        val vm = selectViewModel()
        watch(vm.cardsListData)
        // No card response is put into the store here, yet the list holds both cards; they come
        // from the cards body in the select-card outcome.
        runCurrent()
        val list = vm.cardsListData.value.cardsList
        assertEquals(listOf(R.string.spay_card_number_pattern_old, R.string.spay_card_compound_wallet_number_pattern_old), list.map { it.cardNumberStrRes })
        // Without balance, the amount column shows the payment system name instead of a sum.
        assertEquals(listOf(SystemTypeText("MIR"), SystemTypeText("VISA")), list.map { it.amount })
        // Only the compound wallet card gets a plural resource.
        assertEquals(listOf(null, R.plurals.spay_order_compound_wallet_old_f), list.map { it.compoundCardInfoResId })
        // no stored tool matches: the first card is highlighted
        assertEquals(0, vm.cardsListData.value.selectedCardPosition)
    }

    @Test
    fun wrongOutcomeStateFailsConstruction() {
        // A null outcome is rejected while the factory's get() builds the view model.
        tools.setOutcomeState(null)
        val storeP = p(store)
        val failure = runCatching {
            PaymentSummaryFactory(ViewModelStoreProvider(storeP), storeP, p(tools), p(SdkEventListener { }), p(registry)).get()
        }.exceptionOrNull()
        assertTrue(failure is IllegalStateException && failure.message!!.startsWith("Wrong Outcome state"))
        // OrderViewModel checks the outcome type too, so a select-card outcome is wrong for it.
        val selectCard = OutcomeState.OrderScreenSelectCard(null, ResultParameters.ResultA.instance)
        assertTrue(runCatching { orderViewModel(selectCard) }.exceptionOrNull() is IllegalStateException)
    }
}
