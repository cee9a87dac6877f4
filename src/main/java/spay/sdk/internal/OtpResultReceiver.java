/*
 * Relays an OTP intent to OtpActivity, which starts it for a result under request code 200. Null
 * intents and failures are ignored.
 */
package spay.sdk.internal;

import android.content.Intent;

import spay.sdk.utils.receiver.OtpReceiver;

public final class OtpResultReceiver implements OtpReceiver.Listener {
    public final OtpActivity activity;

    public OtpResultReceiver(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        if (intent != null) activity.startActivityForResult(intent, 200);
    }
    @Override
    public void onFailure() {
    }
}
