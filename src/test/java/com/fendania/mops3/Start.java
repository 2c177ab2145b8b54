package com.fendania.mops3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -B -q test -Dtest=Start): runs MainActivity and the service that it starts
 * in Robolectric, the app's host here, and prints what the main screen and the notification show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BroadcastService service = Robolectric.buildService(BroadcastService.class,
                shadowOf(app).getNextStartedService()).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Kod: " + ((TextView) activity.findViewById(R.id.textUUID)).getText());
        Spinner spinner = activity.findViewById(R.id.spinnerPodopieczni);
        for (int i = 0; i < spinner.getCount(); i++) {
            System.out.println("Podopieczni: " + spinner.getItemAtPosition(i));
        }
        Notification notification = shadowOf(service).getLastForegroundNotification();
        System.out.println("Powiadomienie: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
