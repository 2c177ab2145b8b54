/*
 * Exercises DBHandler against the app's database under Robolectric. The tests cover first-start
 * password creation and registration seeding, replacing and reading the wards list, and storing
 * and validating settings. Each test that needs the database calls createPassword first. The last
 * test skips that call and expects getDB to return null, writes to report -2 and readers to return
 * defaults.
 */
package com.fendania.mops3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

    /**
     * A registration code is four characters from the set 1, 2, 3, 5, 7, 8, A, B, C, E, then a
     * hyphen, then one or more characters from the same set.
     */
    static final String CODE = "[123578ABCE]{4}-[123578ABCE]+";

    private final Context context = RuntimeEnvironment.getApplication();
    private final DBHandler dbHandler = new DBHandler(context);

    @Test
    public void firstStartMakesPasswordOnceAndSeedsOneRegistration() {
        SecurePreferencesHelper.createPassword(context);
        String password = SecurePreferencesHelper.getPassword(context);
        SecurePreferencesHelper.createPassword(context);
        assertNotNull(password);
        assertEquals(password, SecurePreferencesHelper.getPassword(context));

        // The first read seeds the row with the code at index 0, "360" at index 1 and "0" at index
        // 2. A second DBHandler reads back the same code, so seeding is not repeated.
        String[] registration = dbHandler.getRegistrationUUID(null);
        assertTrue(registration[0], registration[0].matches(CODE));
        assertEquals("360", registration[1]);
        assertEquals("0", registration[2]);
        assertEquals(registration[0], new DBHandler(context).getRegistrationUUID(null)[0]);
    }

    @Test
    public void wardsListIsReplacedAndSortedBetweenPromptAndCaption() {
        SecurePreferencesHelper.createPassword(context);
        String zastepstwo = context.getString(R.string.caption_ZASTEPSTWO);
        // Names arrive separated by colons. They are read back sorted, with the prompt entry first
        // and the substitute caption last. The second update replaces the list rather than adding
        // to it.
        assertEquals(0, dbHandler.updatePodopieczni("Nowak Jan:Adamska Ewa"));
        assertEquals(Arrays.asList("- wybierz z listy -", "Adamska Ewa", "Nowak Jan", zastepstwo),
                dbHandler.getPodopieczni());
        assertEquals(0, dbHandler.updatePodopieczni("Zając Piotr"));
        assertEquals(Arrays.asList("- wybierz z listy -", "Zając Piotr", zastepstwo), dbHandler.getPodopieczni());
    }

    @Test
    public void wardsListIsLeftEmptyForUiduAndShortInput() {
        SecurePreferencesHelper.createPassword(context);
        dbHandler.updatePodopieczni("Nowak Jan");
        // "UIDU" gives -3 and the two-character "ab" gives -1. A size of 2, just prompt and
        // caption, shows that each rejected call still leaves the stored names cleared.
        assertEquals(-3, dbHandler.updatePodopieczni("UIDU"));
        assertEquals(2, dbHandler.getPodopieczni().size());
        dbHandler.updatePodopieczni("Nowak Jan");
        assertEquals(-1, dbHandler.updatePodopieczni("ab"));
        assertEquals(2, dbHandler.getPodopieczni().size());
    }

    @Test
    public void settingsAreStoredAndReadBack() {
        SecurePreferencesHelper.createPassword(context);
        // Settings take the form "minutes|flag", so "120|1" sets the total minutes to 120 and the
        // list-of-things flag to 1.
        assertEquals(0, dbHandler.updateConfig("120|1"));
        assertEquals(120, dbHandler.getCOUNT_MINUTES_TOTAL());
        assertEquals(1, dbHandler.getIS_LIST_OF_THINGS());
    }

    @Test
    public void badSettingsAreRejectedAndStoredOnesKept() {
        SecurePreferencesHelper.createPassword(context);
        dbHandler.updateConfig("120|1");
        // Zero minutes gives -1, a non-number gives -4, a missing second field gives -5 and null
        // gives -6. The stored 120 and 1 survive every one of these.
        assertEquals(-1, dbHandler.updateConfig("0|1"));
        assertEquals(-4, dbHandler.updateConfig("dwie|1"));
        assertEquals(-5, dbHandler.updateConfig("120"));
        assertEquals(-6, dbHandler.updateConfig(null));
        assertEquals(120, dbHandler.getCOUNT_MINUTES_TOTAL());
        assertEquals(1, dbHandler.getIS_LIST_OF_THINGS());
    }

    @Test
    public void withoutPasswordNoDatabaseAndReadersFallBack() {
        // With no stored password there is no database, so writes report -2. Readers fall back to
        // 360 minutes, flag 0, an empty code and a wards list of only the prompt and the caption.
        assertNull(dbHandler.getDB(true));
        assertEquals(-2, dbHandler.updateConfig("120|1"));
        assertEquals(360, dbHandler.getCOUNT_MINUTES_TOTAL());
        assertEquals(0, dbHandler.getIS_LIST_OF_THINGS());
        assertEquals("", dbHandler.getRegistrationUUID(null)[0]);
        assertEquals(-2, dbHandler.updatePodopieczni("Nowak Jan"));
        assertEquals(Arrays.asList("- wybierz z listy -", context.getString(R.string.caption_ZASTEPSTWO)),
                dbHandler.getPodopieczni());
    }
}
