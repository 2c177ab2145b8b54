/*
 * Launches MainActivity under Robolectric after seeding a password and one ward, then checks the
 * screen and its side effects. The code text must match the registration pattern, and the spinner
 * must hold the prompt, the ward and the caption. The close layout must sit in the custom action
 * bar, the stop flag must be reset and BroadcastService must be started.
 */
package com.fendania.mops3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsCodeAndWardsAndStartsService() {
        Application app = RuntimeEnvironment.getApplication();
        SecurePreferencesHelper.createPassword(app);
        new DBHandler(app).updatePodopieczni("Nowak Jan");
        // Setting 999 first means the later check for 0 proves that onCreate cleared the flag.
        Singleton.getInstance().setHARD_KILL(999);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView textUUID = activity.findViewById(R.id.textUUID);
        assertTrue(textUUID.getText().toString().matches(DBHandlerTest.CODE));
        Spinner spinner = activity.findViewById(R.id.spinnerPodopieczni);
        // Three items are expected: the prompt, "Nowak Jan" at position 1 and the substitute
        // caption.
        assertEquals(3, spinner.getCount());
        assertEquals("Nowak Jan", spinner.getItemAtPosition(1));
        assertNotNull(activity.getActionBar().getCustomView().findViewById(R.id.closeButtonLayout));
        assertEquals(0, Singleton.getInstance().getHARD_KILL());
        assertEquals(BroadcastService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
