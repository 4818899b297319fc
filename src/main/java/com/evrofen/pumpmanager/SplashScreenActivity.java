/*
 * Shows the app version for a fixed delay, then either sends a remembered user onward through
 * LicenseGate or opens the login screen, and finishes itself in both cases.
 */
package com.evrofen.pumpmanager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * In milliseconds; the test idles the main looper for two seconds to get past it.
     */
    private static final long SPLASH_DELAY = 1500;
    TextView textViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        textViewVersion = findViewById(R.id.textViewVersion);
        try {
            // If the version lookup throws, the error is logged and the label keeps its layout
            // text.
            textViewVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }

        // Posted to the main looper, so openNextScreen runs on the UI thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextScreen();
            }
        }, SPLASH_DELAY);
    }

    // A remembered user goes on as a successful login would; anyone else logs in
    public void openNextScreen() {
        SharedPreferences checkbox = getSharedPreferences("checkbox", MODE_PRIVATE);
        SharedPreferences prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        String userID = prefs.getString("userID", "");
        boolean opened = false;
        // remember is stored as the string "true", not a boolean, and a stored userID is also
        // required.
        if (checkbox.getString("remember", "").equals("true") && !userID.isEmpty()) {
            opened = LicenseGate.openHomeOrLicenseKey(this, userID, prefs.getString("branchID", ""),
                    prefs.getString("DataSource", ""), prefs.getString("DBName", ""),
                    prefs.getString("DBUser", ""), prefs.getString("DBPassword", ""));
        }
        if (!opened) {
            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Finishing here keeps the splash screen out of the back stack, whichever screen was
        // opened.
        finish();
    }
}
