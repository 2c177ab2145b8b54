package com.fendania.mops3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

/**
 * Foreground service that broadcasts a timestamp on COUNTDOWN_BR once at start and then every
 * intervalMillisec, until Singleton's HARD_KILL reads 999.
 */
public class BroadcastService extends Service {

    private boolean DEBUG = true;
    private String TAG = "SERVICE";

    public static final String COUNTDOWN_BR = "com.fendania.mops3";
    Intent intent = new Intent(COUNTDOWN_BR);

    public int minutes_TOTAL = 6*60;   //Suma minut dla zliczenia wszystkich podopiecznych
    public int minutes_Q = 5;          //Czas w minutach po jakim wysyłane jest zapytanie o podopiecznych (zmian stanów)

    /**
     * Computed once at construction: 5 * 60 * 1000 = 300000 ms. Changing minutes_Q afterwards does
     * not change the interval.
     */
    private long intervalMillisec = minutes_Q*60*1000;

    private Handler handler = new Handler();
    private Runnable runnableCode;

    @Override
    public void onCreate() {
        super.onCreate();
        if(DEBUG) {
            Log.i(TAG, "Starting Foreground Service...");
        }
        // The service is promoted to foreground before the first tick is posted.
        startForegroundService(); // Start the service in the foreground

        runnableCode = new Runnable() {
            @Override
            public void run() {
                if(DEBUG) {
                    Log.i(TAG, "Wysłano sygnał zegara lokacji");
                }


                // 999 ends the loop: no reschedule is posted, and stopSelf leads to onDestroy.
                if(Singleton.getInstance().getHARD_KILL()==999) {
                    stopSelf();
                } else {
                    // The same Intent object is reused, so each tick overwrites the "countdown"
                    // extra with the current epoch milliseconds.
                    intent.putExtra("countdown", System.currentTimeMillis());
                    sendBroadcast(intent);

                    // Re-schedule the task to run again after the specified interval
                    handler.postDelayed(this, intervalMillisec);
                }
            }
        };

        // The first tick runs as soon as the handler's looper gets to it. Later ticks are chained
        // by the runnable itself.
        handler.post(runnableCode);
    }

    private void startForegroundService() {
        // Create a notification channel for the foreground service
        String channelId = "BroadcastServiceChannel";
        NotificationChannel channel = new NotificationChannel(channelId, "Broadcast Service", NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }

        // Create an intent to launch the app when the notification is clicked
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Build the notification for the foreground service
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name_full))
                .setContentText(getString(R.string.info_is_running))
                .setSmallIcon(R.drawable.icon_start)
                .setContentIntent(pendingIntent)
                .build();

        // Start the service in the foreground
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(DEBUG) {
            Log.i(TAG, "onStartCommand: flags=" + flags + ", startId=" + startId);
        }

        return START_STICKY; // Return START_STICKY to ensure the service is restarted if terminated
    }

    @Override
    public void onDestroy() {
        if(DEBUG) {
            Log.i(TAG, "Service onDestroy");
        }

        // Drops any pending tick so it cannot run after the service is gone.
        handler.removeCallbacks(runnableCode);

        // Stop foreground service and remove the notification
        stopForeground(true);

        // Get notification manager
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancel the notification with the specified ID
            notificationManager.cancel(1);
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if(DEBUG) {
            Log.i(TAG, "Service onBind");
        }

        return null; // We don't provide binding, so return null
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if(DEBUG) {
            Log.i(TAG, "Service onTaskRemoved");
        }

        // Restart the service when the user swipes the app away from recents
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        // Restricts the restart intent to this app's package.
        restartServiceIntent.setPackage(getPackageName());
        startService(restartServiceIntent);
        super.onTaskRemoved(rootIntent);
    }
}
