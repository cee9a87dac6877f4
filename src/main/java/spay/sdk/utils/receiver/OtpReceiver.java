package spay.sdk.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the OTP broadcast and hands the consent intent it carries to its listener.
 */
public class OtpReceiver extends BroadcastReceiver {
    /** Extra of the received intent that holds the consent intent to start. */
    public static final String EXTRA_CONSENT_INTENT = "spay.sdk.extra.CONSENT_INTENT";

    private final Listener listener;

    public OtpReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra, or with a null one, is reported as a failure rather than
        // ignored.
        Intent consentIntent = intent.getParcelableExtra(EXTRA_CONSENT_INTENT);
        if (consentIntent != null) {
            // Exactly one listener callback runs per broadcast.
            listener.onIntentReceived(consentIntent);
        } else {
            listener.onFailure();
        }
    }

    public interface Listener {
        void onIntentReceived(Intent intent);

        void onFailure();
    }
}
