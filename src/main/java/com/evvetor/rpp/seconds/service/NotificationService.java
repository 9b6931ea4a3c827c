/*
 * Posts one notification carrying the extra's text, which opens the forum screen when tapped, and
 * then stops. The notification id is fixed, so each new message replaces the previous notification
 * instead of adding another.
 */
package com.evvetor.rpp.seconds.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.ForumActivity;

/**
 * Shows the text of the extra "MESSAGE" (new forum messages received) as a notification that opens
 * the forum, then stops itself.
 */
public class NotificationService extends Service {

    private static final String CHANNEL_ID = "forum";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = intent.getStringExtra("MESSAGE");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8 on; creating the channel again with the same id does not
        // duplicate it, so doing this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "WorkGroup", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // FLAG_UPDATE_CURRENT refreshes any earlier pending intent with request code 0.
        // FLAG_IMMUTABLE exists from API 23 and is required when targeting Android 12 or later.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, ForumActivity.class), pendingFlags);

        // With auto-cancel, tapping the notification both opens the forum and removes the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("WorkGroup " + getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // stopSelf(startId) stops the service only if no later start request has arrived in the
        // meantime.
        stopSelf(startId);
        // Nothing is left to do if the process is killed, so the service is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
