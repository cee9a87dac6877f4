/*
 * Declares an analytics tracker contract. Callers pass a screen name and a TrackingEvent to track,
 * clear tracker state with reset, and turn booleans into text with formatFlag. Events are grouped
 * under Status, Action and Screen, and each event is a stateless singleton reached through its
 * instance field.
 */
package spay.sdk.internal;

public interface AnalyticsTracker3 {

    String formatFlag(boolean value);

    void reset();

    void track(String screen, TrackingEvent event);

    interface TrackingEvent {

        interface Status extends TrackingEvent {

            final class Ready implements TrackingEvent.Status {
                public static final Ready instance = new Ready();
            }
        }

        interface Action extends TrackingEvent {

            final class Primary implements TrackingEvent.Action {
                public static final Primary instance = new Primary();
            }

            final class Secondary implements TrackingEvent.Action {
                public static final Secondary instance = new Secondary();
            }
        }

        interface Screen extends TrackingEvent {

            final class Opened implements TrackingEvent.Screen {
                public static final Opened instance = new Opened();
            }
        }
    }
}
