package com.elvelor.sportsslam.Utils;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

/**
 * Registered as the OneSignal open handler; opening a notification has no effect beyond the
 * default launch.
 */
public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    /**
     * Called when a notification is opened; no extra handling is done here.
     *
     * @param result The message and any additional data associated with the notification.
     */
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
    }
}
