/*
 * Declares a launcher that takes an event, a screen type, options, custom parameters, a timeout
 * and push message fields; its helper class fills in defaults chosen by a bit mask.
 */
package spay.sdk.internal;

import java.util.Map;

public interface BnplPaymentLauncher {
    void launch(
            NamedEvent event,
            ScreenType screenType,
            LaunchOptions options,
            Map<String, String> customParameters,
            Integer timeout,
            String pushMessageId,
            String pushMessageBody
    );

    final class BnplPaymentLauncherDefaults {
        public static void launchDefaults(
                BnplPaymentLauncher launcher,
                NamedEvent event,
                ScreenType screenType,
                LaunchOptions options,
                Map customParameters,
                Integer timeout,
                String pushMessageId,
                String pushMessageBody,
                int defaultsMask
        ) {
            // Each set bit replaces one argument. Bit 2 gives ScreenType.NONE, and bits 8, 16, 32
            // and 64 null out customParameters, timeout, pushMessageId and pushMessageBody. The
            // event and options always pass through unchanged. For example, mask 18 (2 | 16) makes
            // screenType NONE and timeout null and leaves the rest as given.
            launcher.launch(
                    event,
                    (defaultsMask & 2) != 0 ? ScreenType.NONE : screenType,
                    options,
                    (defaultsMask & 8) != 0 ? null : customParameters,
                    (defaultsMask & 16) != 0 ? null : timeout,
                    (defaultsMask & 32) != 0 ? null : pushMessageId,
                    (defaultsMask & 64) != 0 ? null : pushMessageBody
            );
        }
    }
}
