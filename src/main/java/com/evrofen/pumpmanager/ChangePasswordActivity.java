/*
 * Changes the signed-in user's password in two databases with the same UPDATE. The first is the
 * user database built from the intent's connection settings, and the second is the one returned by
 * getConnectionBillingM. On a button press, passwordChangeUser runs first, and passwordChangeMain
 * runs only if that step did not throw. Each step checks that the current password matches the one
 * passed in and that the new and confirm fields agree. For unpaid users an interstitial ad is
 * loaded on start, reloaded after each dismissal and shown after a successful change.
 */
package com.evrofen.pumpmanager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class ChangePasswordActivity extends AppCompatActivity {
    ImageView btnBackImg;
    String userID,currentPassowrd;
    String userPassword;
    EditText txtUserID,txtCurrentPassword,txtNewPassword,txtConfirmPassword;
    TextView btnChangePassword;
    private String DBName,DBUser,DBPassword,DataSource;
    Connection connection;
    String terminal,userSign;
    allComonWorks allComonWorks=new allComonWorks();

    /**
     * Holds the loaded interstitial, or null until one loads or after a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Bundle.getBoolean yields false when the key is missing, and the field also stays false
     * without extras. Either way, ads are shown.
     */
    boolean isPaid=false;
    /**
     * Set to true only when the user-database update throws. Early returns for mismatched
     * passwords leave it false.
     */
    boolean userDbFailed=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        btnBackImg=(ImageView)findViewById(R.id.btnBackImg);
        txtUserID=(EditText)findViewById(R.id.txtUserID);
        txtCurrentPassword=(EditText)findViewById(R.id.txtCurrentPassword);
        txtNewPassword=(EditText)findViewById(R.id.txtNewPassword);
        txtConfirmPassword=(EditText)findViewById(R.id.txtConfirmPassword);
        btnChangePassword=(TextView)findViewById(R.id.btnChanagePassword);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            userSign = b.getString("userSign");
            userID = b.getString("userID");
            userPassword = b.getString("userPassword");
            terminal = b.getString("terminal");
            DataSource = b.getString("DataSource");
            DBName = b.getString("DBName");
            DBUser = b.getString("DBUser");
            DBPassword = b.getString("DBPassword");
            isPaid = b.getBoolean("isPaid");
        }

        // Initializes the ads SDK. The completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        if (isPaid==false) {
            loadFullscreenAd();
        }

        txtUserID.setText(userID);
        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the main database is updated only after the user-database attempt
                // has finished without throwing.
                passwordChangeUser();
                if (!userDbFailed) {
                    passwordChangeMain();
                }
            }
        });

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Validates the input, then updates Password for userID in the user database. It returns early
     * with a message if the current password differs from userPassword, or if the new and confirm
     * fields differ. An update count of 0 means no row matched userID.
     */
    public void passwordChangeUser() {
        // Reset on every press, so an earlier failure does not block a later attempt.
        userDbFailed = false;
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {
            String curPass= txtCurrentPassword.getText().toString();
            String newPass1= txtNewPassword.getText().toString();
            String newPass2= txtConfirmPassword.getText().toString();
            if(!userPassword.equals(curPass)){
                Toast.makeText(this, "Current password not matched ",Toast.LENGTH_SHORT).show();
                return;
            }else if(!newPass1.equals(newPass2)){
                Toast.makeText(this, "New passowrd and confirm password not matched ",Toast.LENGTH_SHORT).show();
                return;
            }

            if (connection != null) {
                String UpdateSQL = "UPDATE sysUserRegistrationiFillingTbl SET Password = ? WHERE (UserID = ?)";
                PreparedStatement updateStmt = connection.prepareStatement(UpdateSQL);
                updateStmt.setString(1, newPass2);
                updateStmt.setString(2, userID);

                int updateChkUsr = updateStmt.executeUpdate();
                if (updateChkUsr==0){
                    Toast toast = Toast.makeText(getApplicationContext(), "Faield", Toast.LENGTH_LONG);
                    toast.setMargin(50, 50);
                    toast.show();
                }
            }
        } catch (Exception ex) {
            // A thrown exception marks the user step as failed, so the click handler skips
            // passwordChangeMain.
            Log.e("Error", ex.getMessage());
            userDbFailed = true;
            Toast.makeText(getApplicationContext(), "Faield", Toast.LENGTH_LONG).show();
        } finally {
            ConSQL.close(connection);
        }

    }

    /**
     * Repeats the same checks and the same UPDATE against the main database. Because of the
     * repeated checks, a mismatch also stops here before any update.
     */
    public void passwordChangeMain() {
        connection = new ConSQL().getConnectionBillingM();
        try {
            String curPass= txtCurrentPassword.getText().toString();
            String newPass1= txtNewPassword.getText().toString();
            String newPass2= txtConfirmPassword.getText().toString();
            if(!userPassword.equals(curPass)){
                Toast.makeText(this, "Current password not matched ",Toast.LENGTH_SHORT).show();
                return;
            }else if(!newPass1.equals(newPass2)){
                Toast.makeText(this, "New passowrd and confirm password not matched ",Toast.LENGTH_SHORT).show();
                return;
            }

            if (connection != null) {
                String UpdateSQL = "UPDATE sysUserRegistrationiFillingTbl SET Password = ? WHERE (UserID = ?)";
                PreparedStatement updateStmt = connection.prepareStatement(UpdateSQL);
                updateStmt.setString(1, newPass2);
                updateStmt.setString(2, userID);

                int updateChkUsr = updateStmt.executeUpdate();
                if (updateChkUsr==0){
                    Toast toast = Toast.makeText(getApplicationContext(), "Faield", Toast.LENGTH_LONG);
                    toast.setMargin(50, 50);
                    toast.show();
                }else{
                    // userPassword is updated only after the main-database update succeeds. Later
                    // attempts in this screen must then enter the new password as current.
                    userPassword = newPass2;
                    Toast toast = Toast.makeText(getApplicationContext(), "Password Change Success", Toast.LENGTH_LONG);
                    toast.setMargin(50, 50);
                    toast.show();

                    // The ad is shown only after a success, and only for unpaid users.
                    if (isPaid==false) {
                        showInterstitial();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
            Toast.makeText(getApplicationContext(), "Faield", Toast.LENGTH_LONG).show();
        } finally {
            ConSQL.close(connection);
        }
        // Reached only when both checks passed, whatever the update outcome. The early returns
        // above skip this clearing, so the typed values stay in the fields.
        txtCurrentPassword.setText("");
        txtNewPassword.setText("");
        txtConfirmPassword.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    public void openYouTubeVideo(View view) {
        String chapterName ="ChangePassword";
        String tutorialTable="TutorialAppsVersionTbl";
        String url=new allComonWorks().getVedioTutorialLinkFromDatabase(tutorialTable,chapterName,DataSource,DBName,DBUser,DBPassword);
        if (url.isEmpty()){
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        }else {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + url));
            // Verify it resolves
            if (appIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(appIntent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + url));
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app found to open the video", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Requests an interstitial for the adUnitIdInterstitial resource. Once loaded, a dismissal
     * callback triggers the next load, so a fresh ad is ready for the next success.
     */
    private void loadFullscreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.adUnitIdInterstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Load an ad when the current one is dismissed
                        loadFullscreenAd();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field makes showInterstitial skip showing until a later load
                // succeeds.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Does nothing when no ad has loaded, so a success with no ad ready just shows the toast.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

}
