/*
 * Shows the payment success screen. It inflates the success layout and takes the merchant handler
 * from the BNPL subcomponent. A tap on the close button sends a CLOSE event to the view model, and
 * the order sum and shop name are shown as the view model emits them.
 */
package spay.sdk.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.SpaySdk

class SuccessPaymentFragment : BaseViewBindingFragment() {

    override val resultState = ScreenType.STATUS_VIEW

    override fun inflateBinding(): ViewBinding =
        SuccessPaymentBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SuccessPaymentViewModel> =
        SuccessPaymentViewModel::class.java

    override fun bindListeners(): Unit = with(binding as SuccessPaymentBinding) {
        closeButton.setOnClickListener {
            with(viewModel as SuccessPaymentViewModel) {
                onViewEvent(SuccessPaymentViewEvent.CLOSE)
            }
        }
    }

    override fun injectDependencies() {
        // If the subcomponent is null, merchantHandler is not assigned here.
        SpaySdk.Subcomponents.bnplSubcomponent
            ?.let { merchantHandler = (it as SdkComponent).merchantHandlerProvider.get() }
    }

    /**
     * Any result delivered to this screen is ignored.
     */
    override fun onResultReceived(result: String?) = Unit

    override fun observeViewModel() {
        // The context is read once and reused by both collectors when they turn string models into
        // text.
        val context = requireContext()

        val orderSumFlow = (viewModel as SuccessPaymentViewModel).orderSumFlow
            .filterNotNull()
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED and starts again each
            // time it returns there. A null value is filtered out, so the previous text stays.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderSumFlow.collect { stringModel ->
                    (binding as SuccessPaymentBinding).orderSum.text =
                        StringResolver.resolve(stringModel, context)
                }
            }
        }

        val shopNameFlow = (viewModel as SuccessPaymentViewModel).shopNameFlow
            .filterNotNull()
        // A second, separate collector under the same lifecycle rule fills in the shop name.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shopNameFlow.collect { stringModel ->
                    (binding as SuccessPaymentBinding).shopName.text =
                        StringResolver.resolve(stringModel, context)
                }
            }
        }
    }
}
