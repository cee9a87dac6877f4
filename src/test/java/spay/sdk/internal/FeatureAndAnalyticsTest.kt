/*
 * Checks the feature handlers held in the BNPL module's registry, and the analytics helpers. It
 * covers which event turns each feature on or off, how BNPL combines its merchant, bank, config
 * and user flags, how the launcher's defaults mask replaces arguments, and the name each event
 * enum reports.
 */
package spay.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.internal.BnplFeatureHandlerImpl.EnabledSource
import spay.sdk.internal.BnplFeatureHandlerImpl.StateEvent

class FeatureAndAnalyticsTest {

    @Test
    fun registryFromItsProviderHoldsAHandlerPerFeature() {
        val handlers = BnplModuleProvider(BnplModule()).get().featureHandlers
        // filterValues drops null entries, so every FeatureType value must map to a non-null
        // handler, not merely appear as a key.
        assertEquals(FeatureType.values().toSet(), handlers.filterValues { it != null }.keys)
        assertTrue(handlers[FeatureType.BNPL] is BnplFeatureHandlerImpl)
        assertTrue(handlers[FeatureType.CARD_HELPER_CREDIT] is HelperCreditCardFeatureHandler)
        // The refresh token handler reports true even when it is asked with a null option.
        assertTrue(handlers[FeatureType.REFRESH_TOKEN]!!.getOption<Boolean>(null))
    }

    @Test
    fun bnplBySystemNeedsMerchantConfigAndBank() {
        val handler = BnplFeatureHandlerImpl()
        handler.onEvent(StateEvent.IsEnabledByMerchant(true))
        // The by-system option needs the merchant, bank and config flags together. The merchant
        // flag alone gives false, adding the bank gives true, and clearing the config flag turns
        // it false again.
        assertFalse(handler.getOption<Boolean>(EnabledSource.BY_SYSTEM))
        handler.onEvent(StateEvent.IsEnabledByBank(true))
        assertTrue(handler.getOption<Boolean>(EnabledSource.BY_SYSTEM))
        handler.isBnplEnabledByConfig = false
        assertFalse(handler.getOption<Boolean>(EnabledSource.BY_SYSTEM))
        // The by-user option is kept apart from the system flags and stays false until its own
        // IsEnabledByUser event arrives.
        assertFalse(handler.getOption<Boolean>(EnabledSource.BY_USER))
        handler.onEvent(StateEvent.IsEnabledByUser(true))
        assertTrue(handler.getOption<Boolean>(EnabledSource.BY_USER))
    }

    @Test
    fun bnplRejectsUnknownOptionAndIgnoresForeignEvents() {
        val handler = BnplFeatureHandlerImpl()
        // An event that belongs to another feature is ignored rather than rejected, and it changes
        // no BNPL flag.
        handler.onEvent(CardBalanceFeatureImpl.CardBalanceEnabledParameter())
        assertFalse(handler.isBnplEnabledByUser)
        try {
            handler.getOption<Boolean>(null)
            throw AssertionError("null option must fail")
        } catch (expected: IllegalStateException) {
            assertEquals("Unknown option: null", expected.message)
        }
    }

    @Test
    fun helperSwitchesOnlyTurnOffOnTheirOwnEvent() {
        val credit = HelperCreditCardFeatureHandler()
        credit.onEvent(HelperSbpFeatureImpl.HelperSbpEnabledParameter())
        // The SBP helper's event leaves the credit helper on; only the credit helper's own
        // parameter type turns it off.
        assertTrue(credit.getOption<Boolean>(null))
        credit.onEvent(HelperCreditCardFeatureHandler.HelperCreditCardEnabledParameter())
        assertFalse(credit.getOption<Boolean>(null))
        assertEquals("HelperCreditCardFeatureHandlerImpl(isHelperCreditCardEnabledByConfig=false)", credit.toString())
    }

    @Test
    fun compoundWalletTakesTheValueItsConfigSends() {
        val wallet = CompoundWalletFeatureImpl()
        wallet.onEvent(CompoundWalletFeatureImpl.CompoundWalletEnabledParameter(false))
        assertFalse(wallet.getOption<Boolean>(null))
    }

    @Test
    fun defaultsMaskResetsScreenAndNullsMarkedArguments() {
        val calls = mutableListOf<List<Any?>>()
        val launcher = BnplPaymentLauncher { event, screen, options, params, timeout, id, body ->
            calls += listOf(event, screen, options, params, timeout, id, body)
        }
        val params = mapOf("k" to "v")
        // Each set bit of the last argument selects the argument at that position for its default.
        // 18 is bits 1 and 4, so screen becomes NONE and timeout becomes null. 96 is bits 5 and 6,
        // so id and body become null.
        BnplPaymentLauncher.BnplPaymentLauncherDefaults.launchDefaults(
            launcher, AnalyticsEvent.TOUCH_CANCEL, ScreenType.PAY_VIEW, LaunchOptions.TOUCH, params, 5, "id", "body", 18
        )
        BnplPaymentLauncher.BnplPaymentLauncherDefaults.launchDefaults(
            launcher, ClosePaymentEvent.TOUCH_CLOSE_SDK_BUTTON, ScreenType.PAY_VIEW, LaunchOptions.LC, params, 5, "id", "body", 96
        )
        assertEquals(listOf(AnalyticsEvent.TOUCH_CANCEL, ScreenType.NONE, LaunchOptions.TOUCH, params, null, "id", "body"), calls[0])
        assertEquals(listOf(ClosePaymentEvent.TOUCH_CLOSE_SDK_BUTTON, ScreenType.PAY_VIEW, LaunchOptions.LC, params, 5, null, null), calls[1])
    }

    @Test
    fun eventEnumsNameTheirEvents() {
        val events: List<NamedEvent> = listOf(
            AnalyticsEvent.TOUCH_MAKE_CARD, ClosePaymentEvent.LC_DENY_BLOCK_VIEW_APPEARED,
            CardViewEvent2.TOUCH_CARD, LoyaltyScreenEvent.LC_DENY_VIEW_DISAPPEARED
        )
        assertEquals(
            listOf("TouchMakeCard", "LCDenyBlockViewAppeared", "TouchCard", "LCDenyViewDisappeared"),
            events.map { it.value }
        )
    }
}
