/*
 * Drives BroadcastService on Robolectric's paused main looper to check its timing and lifecycle.
 * It checks the broadcast sent at creation and every five minutes after, the foreground
 * notification, the start and bind results, and that destroy stops the ticks and clears
 * notifications. It also checks that the close button's flag ends the service at its next tick and
 * that removing the task starts the service again. startService creates the service and idles the
 * looper so that work posted at creation runs before the assertions.
 */
package com.fendania.mops3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BroadcastServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ServiceController<BroadcastService> startService() {
        ServiceController<BroadcastService> controller = Robolectric.buildService(BroadcastService.class).create();
        // Runs the tasks already due on the main looper, such as the first tick, without moving
        // the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void ticksAtOnceAndEveryFiveMinutesUnderItsNotification() {
        // The flag is shared by the whole process; clearing it keeps a value left by another test
        // from stopping this service early.
        Singleton.getInstance().setHARD_KILL(0);
        ServiceController<BroadcastService> controller = startService();
        BroadcastService service = controller.get();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(BroadcastService.COUNTDOWN_BR, sent.get(0).getAction());
        assertTrue(sent.get(0).hasExtra("countdown"));

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("BroadcastServiceChannel", notification.getChannelId());
        assertEquals(app.getString(R.string.app_name_full), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.info_is_running), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.icon_start, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        shadowOf(app).clearBroadcastIntents();
        // After 299 seconds there is still no broadcast, and the 300th second brings one, which
        // pins the period at exactly five minutes.
        ShadowLooper.idleMainLooper(299, TimeUnit.SECONDS);
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());

        // START_STICKY asks the system to recreate the service if its process is killed. A null
        // intent is passed because the result is expected whatever the intent.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertNull(service.onBind(null));

        controller.destroy();
        shadowOf(app).clearBroadcastIntents();
        // Ten minutes would cover two periods, so no broadcast at all shows that destroy cancelled
        // the pending ticks.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void closeButtonStopsServiceAtItsNextTick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BroadcastService service = startService().get();

        activity.getActionBar().getCustomView().findViewById(R.id.closeButtonLayout).performClick();
        assertTrue(activity.isFinishing());
        // The click only sets the flag, so the service is still running until the five-minute tick
        // reads the flag and the service stops itself.
        assertFalse(shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void taskRemovedStartsServiceAgain() {
        BroadcastService service = startService().get();
        service.onTaskRemoved(null);
        assertEquals(BroadcastService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
