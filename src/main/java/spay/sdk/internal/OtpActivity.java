package spay.sdk.internal;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that starts the OTP consent intent for a result (see {@link OtpResultReceiver}).
 */
public class OtpActivity extends AppCompatActivity {
}
