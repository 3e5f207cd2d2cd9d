/*
 * Posts a high-importance notification that opens a given Intent, and plays a looping alert held
 * in a static MediaPlayer shared by all instances. A new instance is made for each message with
 * its flag. displayNotification and playNotificationSound are separate calls, and the sound keeps
 * looping until stopSound runs or a screen stops mPlayer directly.
 */
package com.velvavia.tmchannel.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.velvavia.R;

/**
 * Shows order and waiter-call notifications and rings the alert sound until it is stopped. The
 * flag of the message is the notification's id, so a new message of a kind replaces the last one.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "orders";

    /**
     * The alert last started; screens stop it when the order or call is handled.
     */
    public static MediaPlayer mPlayer;

    private final Context mContext;
    private final int flag;

    public NotificationUtils(Context context, int flag) {
        this.mContext = context;
        this.flag = flag;
    }

    public void displayNotification(NotificationVO notificationVO, Intent resultIntent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; creating an existing channel id
        // again does not reset its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP reuses a
        // running instance instead of stacking another copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // flag is also the request code, so each kind of message keeps its own PendingIntent, and
        // UPDATE_CURRENT refreshes that intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, flag, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationVO.getTitle())
                .setContentText(notificationVO.getMessage())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(flag, builder.build());
    }

    public void playNotificationSound(Context context) {
        // Stopping the previous player first keeps two loops from ringing at the same time.
        if (mPlayer != null) {
            mPlayer.stop();
        }
        mPlayer = MediaPlayer.create(context, R.raw.notification);
        if (mPlayer != null) {
            mPlayer.setLooping(true);
            mPlayer.start();
        }
    }

    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }
}
