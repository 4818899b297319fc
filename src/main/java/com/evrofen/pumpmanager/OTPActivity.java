/*
 * Runs the one-time-code check screen. The mobile, expected code and database settings arrive as
 * intent extras, and six one-character fields move focus forward or back as digits are typed or
 * erased. On Verify, the typed code must match the expected code and a matching OTPHistoryTbl row.
 * Then three UPDATE statements store the typed code, two in the user database and one through
 * getConnectionBillingM. Each statement that changes rows bumps updateCount, and only a count of
 * exactly 3 opens LoginActivity. If isPaid is false, an interstitial ad is loaded at startup and
 * shown after the updates.
 */
package com.evrofen.pumpmanager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evrofen.pumpmanager.databinding.ActivityOtpactivityBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class OTPActivity extends AppCompatActivity {
    /**
     * Counts how many of the three UPDATE methods changed at least one row during one Verify
     * press. It is reset to 0 before each attempt and tested against 3 afterwards.
     */
    int updateCount = 0;
    /**
     * Never set to true here, so the ad is always loaded in onCreate and always offered after a
     * successful verification.
     */
    boolean isPaid = false;

    private ActivityOtpactivityBinding binding;
    /**
     * Shared by every database method. Each one overwrites it with a fresh connection and closes
     * it in its finally block, so the methods must not run interleaved.
     */
    Connection connection;
    private String Mobile, Otp, UserType, UserID, BranchID, BranchName, VSl, date, DataSource, DBName, DBUser, DBPassword;
    /**
     * The six field values joined in order. It is written on each Verify press and then read by
     * the three UPDATE methods as the code to store.
     */
    String OTPCollection;
    /**
     * Stays null until an ad has loaded, and returns to null after a load failure.
     * showInterstitial checks for null before showing.
     */
    private InterstitialAd mInterstitialAd;
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If the activity starts without extras, every string field stays null.
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            UserID = extras.getString("userID");
            Mobile = extras.getString("mobile");
            UserType = extras.getString("userType");
            // The expected code is read from the key "OPT", not "Otp". If that key is missing, Otp
            // is null.
            Otp = extras.getString("OPT");
            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
        }

        // Starts the ads SDK. The completion callback is empty, so nothing waits for it before
        // loadFullscreenAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        if (!isPaid) {
            loadFullscreenAd();
        }

        binding.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fields holding "1","2","3","4","5","6", this gives "123456". An empty field
                // just shortens the string, so the match below fails.
                OTPCollection = binding.edOne.getText().toString().trim() + binding.edTwo.getText().toString().trim() + binding.edThree.getText().toString().trim() + binding.edFour.getText().toString().trim() + binding.edFive.getText().toString().trim() + binding.edSix.getText().toString().trim();
                // A first local check against the code passed in the intent. Only when it matches
                // does the database get queried and updated.
                if (Otp.equals(OTPCollection)) {
                    // The reset stops a count left over from an earlier press from reaching 3 on
                    // its own.
                    updateCount = 0;
                    otpSubmitFindHead();
                    // All three updates must have changed rows. For example, if the second update
                    // matches no row, the count ends at 2, and the user stays on this screen with
                    // an "Insert Faield" toast.
                    if(updateCount==3){
                        Intent intent = new Intent(OTPActivity.this, LoginActivity.class);
                        intent.putExtra("userID", UserID);
                        intent.putExtra("mobile", Mobile);
                        intent.putExtra("userType", UserType);
                        OTPActivity.this.startActivity(intent);
                        OTPActivity.this.finish();
                    }
                }
                else {
                    Toast.makeText(OTPActivity.this, "Otp Not Match", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each field's watcher moves focus to the next field once it holds exactly one character.
        // When the field is cleared, or holds more than one character, focus moves to the previous
        // field instead; for the first field it stays put.
        binding.edOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.edOne.getText().toString().length()==1)     //size as per your requirement
                {
                    binding.edTwo.requestFocus();
                } else {
                    binding.edOne.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.edTwo.getText().toString().length()==1)     //size as per your requirement
                {
                    binding.edThree.requestFocus();
                } else {
                    binding.edOne.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.edThree.getText().toString().length()==1)     //size as per your requirement
                {
                    binding.edFour.requestFocus();
                } else {
                    binding.edTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.edFour.getText().toString().length()==1)     //size as per your requirement
                {
                    binding.edFive.requestFocus();
                } else {
                    binding.edThree.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.edFive.getText().toString().length()==1)     //size as per your requirement
                {
                    binding.edSix.requestFocus();
                } else {
                    binding.edFour.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The last field has no next field, so it only moves focus back to the fifth when its
        // length is not exactly one.
        binding.edSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.edSix.getText().toString().length() != 1)     //size as per your requirement
                {
                    binding.edFive.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Routes through onBackPressed so the result code and slide animation set there also apply
        // to this button.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Checks the mobile and then the stored code before any write. Each failed check shows a toast
     * and returns without touching updateCount. Exceptions are caught here, including the
     * RuntimeException rethrown by getSubmitOTPByVerifyButton, so a database error ends the
     * attempt with only a log entry.
     */
    @SuppressLint("SetTextI18n")
    public void otpSubmitFindHead() {
        try {
            if (Mobile.isEmpty()) {
                Toast.makeText(this, "Mobile Number is Empty", Toast.LENGTH_SHORT).show();
                return;
            } else if (Mobile.length() != 11) {
                Toast.makeText(this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                return;
            } else if (!getSubmitOTPByVerifyButton(Mobile,Otp)) {
                Toast.makeText(this, "OTP Not Match", Toast.LENGTH_SHORT).show();
                return;
            } else {
              // The three updates run one after another, and each one's row count adds to
              // updateCount on its own. A failed update does not stop the ones after it.
              updateOTPHistorysubmitOTP();
              updateOTPHistorysubmitOTPUser();
              updateOTPHistorysubmitOTPMain();
                if (!isPaid) {
                    showInterstitial();
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * The ad is shown only if loading has already finished. Otherwise nothing is shown and no
     * retry is made.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(OTPActivity.this);
        }
    }

    /**
     * Writes the typed code into GetOTP for every OTPHistoryTbl row with this mobile. The return
     * value of executeUpdate is the number of rows changed, and any non-zero count counts as
     * success.
     */
    public void updateOTPHistorysubmitOTP() {
        try {
            ConSQL connectionClass = new ConSQL();
            // Opens a connection to the user database with the DataSource, DBName, DBUser and
            // DBPassword values taken from the intent.
            connection=connectionClass.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            String query = "UPDATE OTPHistoryTbl " +
                    "SET GetOTP= ? " +
                    "WHERE (Mobile = ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, OTPCollection);
            statement.setString(2, Mobile);
            if (statement.executeUpdate() != 0) {
                updateCount +=1;
            }
            else {
                // Zero changed rows means no row has this mobile, so updateCount is left
                // unchanged.
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    /**
     * The same pattern as the OTPHistoryTbl update, but it sets ConfirmOTP in
     * sysUserRegistrationiFillingTbl of the user database.
     */
    public void updateOTPHistorysubmitOTPUser() {
        try {
            ConSQL connectionClass = new ConSQL();
            connection=connectionClass.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            String query = "UPDATE sysUserRegistrationiFillingTbl " +
                    "SET ConfirmOTP= ? " +
                    "WHERE (Mobile = ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, OTPCollection);
            statement.setString(2, Mobile);
            if (statement.executeUpdate() != 0) {
                updateCount +=1;
            }
            else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    /**
     * Repeats the ConfirmOTP update on the connection from getConnectionBillingM, which takes no
     * intent settings. It is the only update that shows the success toast.
     */
    public void updateOTPHistorysubmitOTPMain() {
        try {
            ConSQL connectionClass = new ConSQL();
            connection=connectionClass.getConnectionBillingM();
            String query = "UPDATE sysUserRegistrationiFillingTbl " +
                    "SET ConfirmOTP= ? " +
                    "WHERE (Mobile = ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, OTPCollection);
            statement.setString(2, Mobile);
            if (statement.executeUpdate() != 0) {
                updateCount +=1;
                // This toast appears whenever this third update succeeds, even if an earlier
                // update failed and the count will not reach 3.
                Toast.makeText(this, "Validation Successfull", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    /**
     * Returns true when at least one OTPHistoryTbl row matches both the mobile and the code. It
     * returns false when no row matches or when no connection could be opened.
     */
    public boolean getSubmitOTPByVerifyButton(String User, String OTP) {
        List<String> diTemp = new ArrayList<>();
        boolean DI = false;
        ConSQL connectionClass = new ConSQL();
        connection=connectionClass.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        // When the connection is null, the query is skipped and false is returned, which the
        // caller reports as "OTP Not Match".
        if (connection != null) {
            try {
                String query = "select * from OTPHistoryTbl WHERE Mobile = ? and OTP = ?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, User);
                statement.setString(2, OTP);
                ResultSet rs = statement.executeQuery();
                // The loop ends at the first row, so this works only as an existence test.
                // Duplicate rows give the same result.
                while (rs.next()) {
                    DI = true;
                    break;
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                // Rethrowing sends a query failure back to otpSubmitFindHead's catch, instead of
                // it being treated the same as "no match".
                throw new RuntimeException(ex);
            } finally {
                ConSQL.close(connection);
            }
        }
        return DI;
    }

    /**
     * The result code must be set before the activity finishes in super.onBackPressed, so the
     * caller receives RESULT_OK. The transition override comes after the finish so it replaces the
     * default closing animation.
     */
    @Override
    public void onBackPressed() {
        // Navigate back
        setResult(RESULT_OK);
        super.onBackPressed();
        // Apply the custom animations
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Loads one interstitial for the unit id in resources. The load is asynchronous, so
     * mInterstitialAd may still be null when showInterstitial runs.
     */
    private void loadFullscreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.adUnitIdInterstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Once this ad is dismissed, the callback starts a new load, so a later
                        // successful verification can show a fresh ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                loadFullscreenAd();
                            }
                        });
                    }

                    // Clearing the field means showInterstitial will skip showing. No new load is
                    // attempted after a failure.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        mInterstitialAd = null;
                    }
                });
    }




}
