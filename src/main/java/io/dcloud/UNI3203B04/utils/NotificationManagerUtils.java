/*
 * Builds and posts one auto-cancelling notification on a fixed channel; tapping it fires the given
 * intent as a broadcast instead of opening a screen.
 */
package io.dcloud.UNI3203B04.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import io.dcloud.UNI3203B04.R;

/** Posts a local notification whose tap sends the given broadcast intent. */
public class NotificationManagerUtils {
    private static final String CHANNEL_ID = "id";

    public static void setNotificationManager(Context context, Intent intent, int id, String title, String content, String ticker) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel, so it is created on every call;
            // creating it again with the same id does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "name", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // id is both the PendingIntent request code and the notification id: a repeated id
        // replaces the earlier notification and, with FLAG_UPDATE_CURRENT, its intent's extras,
        // while different ids keep both.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
