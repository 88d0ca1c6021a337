/*
 * Prints each event name to standard output; real Flurry queues events for upload.
 */
package com.flurry.android;

/**
 * Stand-in for the Flurry analytics SDK, which is not served here: logEvent only logs the event name.
 */
public final class FlurryAgent {

    public static void logEvent(String eventId) {
        System.out.println("FlurryAgent event: " + eventId);
    }
}
