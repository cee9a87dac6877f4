/*
 * Checks under Robolectric that an OtpReceiver wired to an OtpResultReceiver for a live
 * OtpActivity starts the consent intent from its extra for result with request code 200. It also
 * checks that a broadcast without that extra, or a null intent given straight to the listener,
 * starts nothing.
 */
package spay.sdk.internal

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spay.sdk.utils.receiver.OtpReceiver

@RunWith(RobolectricTestRunner::class)
class OtpConsentTest {

    @Test
    fun receivedConsentIntentIsStartedForResult200AndAbsentOneIsIgnored() {
        val activity = Robolectric.buildActivity(OtpActivity::class.java).setup().get()
        val listener = OtpResultReceiver(activity)
        val receiver = OtpReceiver(listener)
        val consent = Intent("spay.test.CONSENT")

        receiver.onReceive(activity, Intent().putExtra(OtpReceiver.EXTRA_CONSENT_INTENT, consent))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        assertEquals("spay.test.CONSENT", started.intent.action)

        receiver.onReceive(activity, Intent())
        listener.onIntentReceived(null)
        // nextStartedActivityForResult takes off the queue what it returns, so the earlier consent
        // start no longer counts here, and null shows that neither later call started anything.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
