/*
 * Keeps the app's SQLCipher-encrypted local store: one registration row (random id, creation time,
 * minute total, list flag) and a table of names. Reads and writes open the database through getDB,
 * which unlocks it with the password from SecurePreferencesHelper and yields null when no password
 * is stored or opening fails. onCreate builds both tables and seeds the registration row once,
 * using getRegistrationUUID on the already open handle to see whether a row exists. Callers pass
 * configuration and names as delimited strings; the getters fall back to integer resources when
 * the stored value is missing or not positive.
 */
package com.fendania.mops3;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DBHandler extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String TAG = "MAIN4";
    private static final String DB_NAME = "encrypt_db_mops";
    private String password;
    private Context context;

    /**
     * Only the context is kept; the password is fetched again on every getDB call.
     */
    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        //Database is encrypted with SQLCipher
        this.context = context;
        // SQLCipher's native libraries must be loaded before any database is opened through this
        // helper.
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        int COUNT_MINUTES_TOTAL = context.getResources().getInteger(R.integer.default_COUNT_MINUTES_TOTAL);
        int IS_LIST_OF_THINGS = context.getResources().getInteger(R.integer.default_IS_LIST_OF_THINGS);
        Log.i(TAG, "onCreate(SQLiteDatabase db) " + db);
        String query;
        query = "CREATE TABLE IF NOT EXISTS registration"
                + "(ID INTEGER PRIMARY KEY AUTOINCREMENT, UUID TEXT, DM TEXT, COUNT_MINUTES_TOTAL INT, IS_LIST_OF_THINGS INT)";
        db.execSQL(query);

        query = "CREATE TABLE IF NOT EXISTS podopieczni"
                + "(ID INTEGER PRIMARY KEY, IMIENAZWISKO TEXT)";
        db.execSQL(query);
        // The handle passed in is still open, so getRegistrationUUID neither opens nor closes one;
        // an empty first element means no row yet, so the seed insert runs only once.
        String UUID = getRegistrationUUID(db)[0];
        if (UUID.length() == 0) {
            // ABS(RANDOM()) gives a non-negative random UUID and datetime() the creation time;
            // both later feed the formatted identifier.
            query = "INSERT INTO registration(ID, UUID, DM, COUNT_MINUTES_TOTAL, IS_LIST_OF_THINGS) VALUES(NULL, ABS(RANDOM()), datetime(), " + COUNT_MINUTES_TOTAL + ", "+IS_LIST_OF_THINGS+")";
            db.execSQL(query);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs; existing tables are left as they are.
        Log.e(TAG, "onUpgrade() ");
    }

    /**
     * Returns null instead of throwing when no password is stored or opening fails, so every
     * caller must handle a null handle.
     */
    public SQLiteDatabase getDB(boolean is_write) {
        SQLiteDatabase db = null;
        try {
            String password = SecurePreferencesHelper.getPassword(context);
            if(password!=null) {
                if (is_write) {
                    db = this.getWritableDatabase(password);
                } else {
                    db = this.getReadableDatabase(password);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Error getDB("+is_write+")");
            e.printStackTrace();
        }


        return db;
    }

    /**
     * Expects "minutes|flag", e.g. "360|1" gives 360 and 1. Returns 0 on success, -4 for a
     * non-numeric part, -5 when the '|' part is missing, -6 for other parse errors, -1 for minutes
     * not above zero, -2 on database failure (a null handle fails inside the try), -3 when no row
     * has ID 1.
     */
    public int updateConfig(String currentString) {

        int result = 0;

        int COUNT_MINUTES_TOTAL = -1;
        int IS_LIST_OF_THINGS = -1;

        try {
            String[] separated = currentString.split("\\|");
            COUNT_MINUTES_TOTAL = Integer.parseInt(separated[0]);
            IS_LIST_OF_THINGS = Integer.parseInt(separated[1]);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error4 updating config");
            return -4;
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "Error5 updating config");
            return -5;
        } catch (Exception e) {
            Log.e(TAG, "Error6 updating config");
            return -6;
        }

        // The flag is not range-checked here; getIS_LIST_OF_THINGS replaces values not above zero
        // with the default on read.
        if (COUNT_MINUTES_TOTAL <= 0) {
            Log.e(TAG, "COUNT_MINUTES_TOTAL must be greater than zero");
            return -1;
        }

        SQLiteDatabase db = null;
        int rowsAffected;
        try {
            db = this.getDB(true);
            ContentValues values = new ContentValues();
            values.put("COUNT_MINUTES_TOTAL", COUNT_MINUTES_TOTAL);
            values.put("IS_LIST_OF_THINGS", IS_LIST_OF_THINGS);

            rowsAffected = db.update("registration", values, "ID = ?", new String[]{"1"});
        } catch (Exception e) {
            Log.e(TAG, "Error updating config");
            return -2;
        } finally {
            if (db != null)
                db.close();
        }

        if (rowsAffected > 0) {
            result = 0;
        } else {
            result = -3;
        }

        return result;
    }

    /**
     * Replaces the whole name list. The old rows are deleted before the input is checked, so
     * "UIDU" (-3) and strings shorter than 3 characters (-1) both leave the table empty.
     */
    public int updatePodopieczni(String currentString) {

        SQLiteDatabase db = this.getDB(true);
        if (db == null) {
            return -2;
        }

        String query = "DELETE FROM podopieczni";
        db.execSQL(query);

        Log.i(TAG, "currentString="+currentString);

        if(currentString.equals("UIDU")) {
            //Pusta lista
            return -3;
        }

        if(currentString.length()<3) {
            //Pusta lista
            return -1;
        }

        try {

            // Names are separated by ':', e.g. "A B:C D" inserts two rows; the ID is assigned by
            // SQLite because none is given.
            String[] separated = currentString.split(":");

            for(int i=0; i<separated.length; i++) {

                ContentValues values = new ContentValues();
                values.put("IMIENAZWISKO", separated[i]);

                db.insert("podopieczni", null, values);

            }

            return 0;

        } catch (Exception e) {
            Log.e(TAG, "Error updating podopieczni: ");
            return -2;
        }

    }

    public List<String> getPodopieczni(){

        List<String> contactList = new ArrayList<>();

        String selectQuery = "SELECT ID, IMIENAZWISKO FROM podopieczni ORDER BY IMIENAZWISKO ASC";
        SQLiteDatabase db = this.getDB(false);
        Cursor cursor = db == null ? null : db.rawQuery(selectQuery, null);

        // The list always starts with the prompt at index 0 and ends with the caption_ZASTEPSTWO
        // entry, with the sorted names in between. With no rows or no database it has exactly these
        // two entries.
        contactList.add("- wybierz z listy -");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                contactList.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        contactList.add(context.getString(R.string.caption_ZASTEPSTWO));

        // The database is closed only together with the cursor, since a null cursor means no
        // handle was opened.
        if (cursor != null) {
            cursor.close();          // dont forget to close cursor
            db.close();
        }

        return contactList;
    }

    /**
     * Passing null makes the method open and close its own readable handle; a non-null handle is
     * left open for the caller.
     */
    public String[] getRegistrationUUID(SQLiteDatabase db) {
        // All three entries stay empty when there is no row or any step fails, e.g. a null handle
        // or a joined string shorter than 4 characters.
        String[] result = new String[]{"","",""};
        StringBuilder UUID = new StringBuilder(100);
        boolean is_opened = true;
        if(db==null) {
            is_opened = false;
        }
        try {

            if(!is_opened) {
                db = this.getDB(false);
            }

            String query = "SELECT ID, UUID, DM, COUNT_MINUTES_TOTAL, IS_LIST_OF_THINGS FROM registration LIMIT 0,1";
            Cursor cursor = db.rawQuery(query, null);

            if(cursor.moveToFirst()) {
                // The identifier joins UUID and DM, drops ':', '-' and spaces, swaps 0/9/6/4 for
                // A/B/C/E and puts a dash after four characters, e.g. "4096" and "1-2" give
                // "EABC-12".
                String str = cursor.getString(1)+cursor.getString(2);
                str = str.replace(":", "");
                str = str.replace("-", "");
                str = str.replace(" ", "");
                str = str.replace("0", "A");
                str = str.replace("9", "B");
                str = str.replace("6", "C");
                str = str.replace("4", "E");
                UUID.append(str.substring(0, 4));
                UUID.append("-");
                UUID.append(str.substring(4));
                result[0] = UUID.toString();
                // Elements 1 and 2 carry the raw minute total and list flag as text.
                result[1] = cursor.getString(3);
                result[2] = cursor.getString(4);
            }
            cursor.close();

            if(!is_opened) {
                db.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error updating getRegistrationUUID: ");
            return result;
        }

        return result;
    }

    /**
     * Any failure, including a null handle, and any stored value not above zero (also the 0 left
     * when no row exists) return the resource default.
     */
    public int getCOUNT_MINUTES_TOTAL() {
        Resources res = context.getResources();
        int COUNT_MINUTES_TOTAL_DEFAULT = res.getInteger(R.integer.default_COUNT_MINUTES_TOTAL);

        int COUNT_MINUTES_TOTAL = 0;

        try {

            SQLiteDatabase db = this.getDB(false);

            String query = "SELECT COUNT_MINUTES_TOTAL FROM registration LIMIT 0,1";
            Cursor cursor = db.rawQuery(query, null);

            if(cursor.moveToFirst()) {
                COUNT_MINUTES_TOTAL = cursor.getInt(0);
            }
            cursor.close();

            db.close();
        } catch (Exception e) {
            Log.e(TAG, "Error updating getCOUNT_MINUTES_TOTAL: ");
            return COUNT_MINUTES_TOTAL_DEFAULT;
        }

        if(COUNT_MINUTES_TOTAL<=0) {
            return COUNT_MINUTES_TOTAL_DEFAULT;
        }

        return COUNT_MINUTES_TOTAL;
    }

    /**
     * Same fallback as getCOUNT_MINUTES_TOTAL: failures and values not above zero yield the
     * resource default.
     */
    public int getIS_LIST_OF_THINGS() {
        Resources res = context.getResources();
        int IS_LIST_OF_THINGS_DEFAULT = res.getInteger(R.integer.default_IS_LIST_OF_THINGS);

        int IS_LIST_OF_THINGS = 0;

        try {

            SQLiteDatabase db = this.getDB(false);

            String query = "SELECT IS_LIST_OF_THINGS FROM registration LIMIT 0,1";
            Cursor cursor = db.rawQuery(query, null);

            if(cursor.moveToFirst()) {
                IS_LIST_OF_THINGS = cursor.getInt(0);
            }
            cursor.close();

            db.close();
        } catch (Exception e) {
            Log.e(TAG, "Error updating getIS_LIST_OF_THINGS: ");
            return IS_LIST_OF_THINGS_DEFAULT;
        }

        if(IS_LIST_OF_THINGS<=0) {
            return IS_LIST_OF_THINGS_DEFAULT;
        }

        return IS_LIST_OF_THINGS;
    }

}
