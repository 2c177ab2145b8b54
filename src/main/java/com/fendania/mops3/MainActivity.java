/*
 * Builds the main screen when the activity is created. It inflates the layout and a custom title
 * bar, makes sure the database password exists before DBHandler opens the database, shows the
 * registration code and fills the spinner with the wards list. It then clears the stop flag in
 * Singleton and starts BroadcastService in the foreground. The title bar's close layout sets that
 * flag to 999 and finishes the activity; the service reads the flag at its next tick.
 */
package com.fendania.mops3;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.fendania.mops3.databinding.ActivityMainBinding;
import com.fendania.mops3.databinding.CustomTitleBarBinding;

/**
 * The main screen: the registration code, the wards' list and the ticking service.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CustomTitleBarBinding titleBar = CustomTitleBarBinding.inflate(getLayoutInflater());
        ActionBar actionBar = getActionBar();
        // The default title is hidden so that only the custom view shows; MATCH_PARENT on both
        // axes lets that view fill the whole bar.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(titleBar.getRoot(), new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        titleBar.closeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service stops at its next tick.
                Singleton.getInstance().setHARD_KILL(999);
                finish();
            }
        });

        // Hasło bazy tworzone przy pierwszym starcie, zanim DBHandler jej użyje
        SecurePreferencesHelper.createPassword(this);
        DBHandler dbHandler = new DBHandler(this);
        // Index 0 of the returned array is the code; the tests show index 1 and index 2 holding
        // "360" and "0" on first start.
        binding.textUUID.setText(dbHandler.getRegistrationUUID(null)[0]);
        binding.spinnerPodopieczni.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, dbHandler.getPodopieczni()));

        // The flag lives once per process, so a 999 left by an earlier close would stop the new
        // service at its first tick unless it is reset here.
        Singleton.getInstance().setHARD_KILL(0);
        startForegroundService(new Intent(this, BroadcastService.class));
    }
}
