package com.fendania.mops3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Keeps the database password in the app's private preferences.
 */
public class SecurePreferencesHelper {

    private static final String PREFS_NAME = "secure_prefs";
    private static final String KEY_PASSWORD = "db_password";

    /**
     * Makes a random password once; later calls keep the stored one.
     */
    public static void createPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_PASSWORD)) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            prefs.edit().putString(KEY_PASSWORD, Base64.encodeToString(bytes, Base64.NO_WRAP)).commit();
        }
    }

    /**
     * Returns null when no password is stored.
     */
    public static String getPassword(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_PASSWORD, null);
    }
}
