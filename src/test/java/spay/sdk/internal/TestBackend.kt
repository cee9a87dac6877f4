package spay.sdk.internal

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import spay.sdk.stub.PaymentBackendStub

/**
 * The SDK's backend client assembled from its providers, as the program joins them, pointed at the
 * stub server.
 */
fun bnplApiFor(server: PaymentBackendStub, store: CheckoutStore): BnplApi {
    val appConfig = AppConfig()
    // It is cast to ApiClient so that its base URL can be pointed at the stub server.
    val apiClient = QueryFactory(appConfig).get() as ApiClient
    apiClient.baseUrl = server.baseUrl()
    val trust = CertificateProviderFactory(LoggingModule(), { RuntimeEnvironment.getApplication() }, { emptyList() })
    // The interceptors are given the caller's store, so the headers they add come from that store.
    val builder = OkHttpClientBuilderProvider(
        appConfig, trust, InterceptorProvider(appConfig) { store }, HttpLoggingInterceptorProvider(appConfig)
    )
    val client = OkHttpClientProvider(appConfig, builder).get() as OkHttpClient
    val paymentApi = ApiServiceFactory(
        ApiModule2(), { RuntimeEnvironment.getApplication() }, { apiClient.create(client, SPayApi::class.java) },
        { apiClient.create(client, IpServiceApi::class.java) }, { ErrorHandler() }
    ).get()
    return BnplApiClient(paymentApi, ErrorHandler())
}

/**
 * Waits (at most 10 s, running the main looper) until the payment view model's screen is the
 * expected one, and gives the screen it shows then.
 */
internal fun awaitScreen(
    viewModel: PaymentViewModel,
    expected: (ScreenState) -> Boolean = { it !is ScreenState.Initial },
): ScreenState {
    // Each pass runs the main looper's pending work and then sleeps 20 ms. When the 10 s run out,
    // the current screen is returned anyway, and the caller's assertion reports the mismatch.
    val deadline = System.currentTimeMillis() + 10_000
    while (!expected(viewModel.state.value.content.screenState) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return viewModel.state.value.content.screenState
}

/**
 * Shows the success screen in the host activity's container and gives its binding.
 */
fun showSuccessScreen(activity: AppCompatActivity): SuccessPaymentBinding {
    // The container's id 1 has to match the id the fragment is added to below.
    activity.setContentView(FrameLayout(activity).apply { id = 1 })
    val fragment = SuccessPaymentFragment()
    activity.supportFragmentManager.beginTransaction().add(1, fragment).commitNow()
    // commitNow attaches the fragment synchronously, and idling runs any work it posted to the
    // main looper.
    shadowOf(Looper.getMainLooper()).idle()
    return fragment.binding as SuccessPaymentBinding
}
