package com.onesignal;

/**
 * Stand-in for the OneSignal push service: asks nothing and sends nothing.
 */
public class OneSignal {
    public static void promptForPushNotifications() {
    }
}
