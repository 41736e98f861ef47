/*
 * Holds a notification builder and manager as public statics, which other code must assign before
 * updateProgress runs. The two methods post or remove a notification by id.
 */
package com.teldano.app.utils;

import android.app.NotificationManager;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {

    public static NotificationCompat.Builder builder;
    public static NotificationManager notificationManager;
    public static String channelId = "myChannel";
    public static String channelName = "my_channel_name";

    /**
     * 更新进度
     */
    public static void updateProgress(int notifyId, int progress) {
        // With a max of 100, progress is a percentage: 40 draws the bar two-fifths full. false
        // keeps the bar determinate.
        builder.setProgress(100, progress, false);
        notificationManager.notify(notifyId, builder.build());
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(int notifyId) {
        // Does nothing when no manager has been assigned.
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
        }
    }

}
