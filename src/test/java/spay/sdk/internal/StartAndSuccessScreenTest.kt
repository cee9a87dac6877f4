/*
 * Starts the SDK through SpaySdk.init on the Robolectric application and checks the component it
 * publishes: every feature handler is present, and its view-model registry can create each of its
 * 24 view models. It also renders the success screen in a bare activity from a cards response put
 * into the component's store, and checks that the close button moves the session's order state to
 * Close.
 */
package spay.sdk.internal

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spay.sdk.SpaySdk
import spay.sdk.domain.model.response.AmountData
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ListOfCardsResponseBody

@RunWith(RobolectricTestRunner::class)
class StartAndSuccessScreenTest {

    private val component = SpaySdk.init(RuntimeEnvironment.getApplication())

    @Test
    fun startHandsOnTheComponentWhoseRegistryCreatesEveryViewModel() {
        assertSame(component, SpaySdk.Subcomponents.bnplSubcomponent)
        assertTrue(component.appComponent.featureHandlersProvider.get().featureHandlers.values.all { it != null })
        val registry = component.viewModelFactoryProvider.get().get() as ViewModelRegistry<*>
        val tools = component.sessionProvider.get()
        assertEquals(24, registry.providers.size)
        for (viewModelClass in registry.providers.keys) {
            // Before each creation an outcome state is set: the select-card view model gets
            // OrderScreenSelectCard, and every other one gets OrderScreenData.
            tools.setOutcomeState(
                if (viewModelClass == OrderScreenSelectCardViewModel::class.java) {
                    OutcomeState.OrderScreenSelectCard(null, ResultParameters.ResultA.instance)
                } else {
                    OutcomeState.OrderScreenData(ResultParameters.ResultA.instance)
                }
            )
            assertTrue(viewModelClass.isInstance(registry.create(viewModelClass)))
        }
    }

    @Test
    fun successScreenShowsSumAndShopNameAndClosesOnItsButton() {
        component.appComponent.checkoutStoreProvider.get().setListOfCardsResponse(
            ContentResponse.Success(ListOfCardsResponseBody(emptyList(), AmountData(1_234_500, "RUB"), "Flower shop", null, null, null, null))
        )
        val binding = showSuccessScreen(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // 1_234_500 in minor units is shown as "12 345 RUB", that is 12345 after dividing by 100,
        // with a space between the thousands and the rest.
        assertEquals("12 345 RUB", binding.orderSum.text.toString())
        assertEquals("Flower shop", binding.shopName.text.toString())
        binding.closeButton.performClick()
        assertEquals(SdkState.Close, component.sessionProvider.get().orderState.state)
    }
}
