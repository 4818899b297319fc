/*
 * Resets a user's password through a six-digit code sent by SMS. The flow has three steps. First,
 * Get OTP checks that the 11-character mobile number is in the registration table of the billing
 * database; that check also loads the user's own database details into fields. A code is then
 * reused or stored in that user database's OTPHistoryTbl and sent by an HTTP GET, and the code
 * entry layout is shown. Second, Submit OTP matches a pending row, marks it used by filling
 * GetOTP, and reveals the password layout. Third, the new password is written against the
 * confirmed mobile number and the login screen opens. The later steps depend on fields set by the
 * earlier ones, and all database and HTTP work runs synchronously inside the click handlers.
 */
package com.evrofen.pumpmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrofen.pumpmanager.databinding.ActivityForgetPasswordBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;

public class ForgetPasswordActivity extends AppCompatActivity {
    private ActivityForgetPasswordBinding binding;
    /**
     * DataSource, DBName, DBUser, DBPassword and UserID are filled only by
     * checkMobileNumberIsRegisteredorNot; date is set in onCreate and stored with each OTP row.
     */
    private String CINOF, DBName, DBUser, DBPassword, DataSource, date,UserID,UserType,BranchID,VSlBranch,VSlUser,BranchName;
    /**
     * Mobile is set only after an OTP is confirmed and becomes the WHERE key for updatePassword;
     * setOTPforMessage holds the code that is saved and sent.
     */
    private String Mobile, setOTPforMessage;
    /**
     * token and senderID are filled by getProjectName and keep their earlier values (null at
     * first) if no matching row exists.
     */
    String token;
    String senderID;
    String ConnectionResult = "";
    String messageCollecton = "";
    /**
     * One shared field that every database method reassigns, so no two of these methods may use it
     * at the same time.
     */
    Connection connection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the parts are not zero-padded, so a
        // single-digit month or day stays one digit.
        date = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);

        // Both later steps stay hidden until the step before them succeeds.
        binding.layoutOTPSubmit.setVisibility(View.GONE);
        binding.addPasswordLayout.setVisibility(View.GONE);

        binding.btnGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendingOtPwoks();
            }
        });

        binding.btnSubmitOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpSubmitFindHead();
            }
        });

        binding.btnNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
    }

    //================= Change Password Section =================\\
    public void changePassword(){
        try{
            // Only emptiness is checked; any non-empty text is accepted as the new password.
            if(binding.edtPassword.getText().toString().isEmpty()){
                Toast.makeText(this, "Password is Empty", Toast.LENGTH_SHORT).show();
            }else{
                updatePassword();
            }
        }catch (Exception e){
            Log.e("Error",e.getMessage());
        }
    }

    //================= Submit OTP And Verify Section =================\\
    public void otpSubmitFindHead(){
        try{
            if (!getSubmitOTPByVerifyButton(binding.edtMobile.getText().toString(), binding.edtSubmitOTP.getText().toString())) {
                Toast.makeText(this, "OTP Not Match", Toast.LENGTH_SHORT).show();
            } else {
                // Reached only when a pending row matches both the mobile number and the code.
                updateOTPHistorysubmitOTP();
            }
        }catch (Exception e){
            Log.e("Error",e.getMessage());
        }
    }

    // ================= Update Process =================\\ Password 1.
    public void updatePassword(){
        try{
            // The registration table lives in the billing database, not in the per-user database
            // used for OTPs.
            connection=new ConSQL().getConnectionBillingM();
            String query = "UPDATE sysUserRegistrationiFillingTbl SET Password= ? WHERE (Mobile = ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, binding.edtPassword.getText().toString());
            statement.setString(2, Mobile);

            // A non-zero update count means at least one registration row matched Mobile; finish()
            // removes this screen so Back does not return to it.
            if(!(statement.executeUpdate() == 0)){

                Toast.makeText(this, "Successfully Reset Your Password", Toast.LENGTH_SHORT).show();
                Intent in= new Intent(this, LoginActivity.class);
                startActivity(in);
                finish();
            }else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Log.e("Error",ex.getMessage());
        }finally {
            ConSQL.close(connection);
        }
    }

    // ================= Update Process =================\\ OTP 2.
    public void updateOTPHistorysubmitOTP(){
        try {
            connection =new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            // Filling GetOTP marks the row as used, because both lookups only match rows where
            // GetOTP is null.
            String query = "UPDATE OTPHistoryTbl SET GetOTP= ? WHERE (Mobile = ?) and OTP= ?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, binding.edtSubmitOTP.getText().toString());
            statement.setString(2, binding.edtMobile.getText().toString());
            statement.setString(3, binding.edtSubmitOTP.getText().toString());

            if(!(statement.executeUpdate() == 0)){
                // Mobile is captured only after the update succeeds, so updatePassword targets the
                // number that was verified.
                Mobile = binding.edtMobile.getText().toString();
                binding.addPasswordLayout.setVisibility(View.VISIBLE);
            }else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    // ================= Chek OTP For Verify =================\\
    public boolean getSubmitOTPByVerifyButton(String tempMobile, String tempOTP) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Uses the per-user database details, which exist only after Get OTP has found a
        // registered number.
        this.connection = new ConSQL().getConnectionUserDB(DataSource, DBName,DBUser,DBPassword);
        boolean isChecking=false;
        if (this.connection != null) {
            try {
                String query = "select * from OTPHistoryTbl WHERE Mobile = ? and OTP= ? and GetOTP is null";
                PreparedStatement statement = this.connection.prepareStatement(query);
                statement.setString(1, tempMobile);
                statement.setString(2, tempOTP);
                ResultSet rs = statement.executeQuery();
                // True if any pending row matches; no columns are read.
                isChecking=rs.next();
                this.connection.close();

            } catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
        return isChecking;
    }

    //================= OTP Sending Works =================\\
    private void sendingOtPwoks() {
        try {
            if (binding.edtMobile.getText().toString().isEmpty()) {
                Toast.makeText(this, "Mobile Number Is Empty", Toast.LENGTH_SHORT).show();
            }
            else {
                // Only the length is checked (exactly 11 characters), not whether every character
                // is a digit.
                if (binding.edtMobile.getText().toString().length() ==11) {
                    // The registration lookup also loads the connection details that every later
                    // OTP query needs.
                    if (checkMobileNumberIsRegisteredorNot(binding.edtMobile.getText().toString()).equals(false)) {
                        Toast.makeText(this, "Mobile Number isn't Registered", Toast.LENGTH_SHORT).show();
                    } else {
                        // This code can be replaced inside otpSendingWorks, either by a pending
                        // stored code or by a freshly generated one.
                        otpGenerate();
                        otpSendingWorks();
                    }
                }else {
                    Toast.makeText(this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                    binding.edtMobile.requestFocus();
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    //================= Save And Send OTP =================\\
    public void otpSendingWorks() {
        try {

            if (binding.edtMobile.getText().toString().isEmpty()) {
                Toast.makeText(this, "Mobile Number is Empty", Toast.LENGTH_SHORT).show();
                binding.edtMobile.requestFocus();
            } else {
                // Example: with a pending row holding code C, setOTPforMessage becomes C and
                // nothing is inserted. With no pending row, the first code is thrown away, a new
                // code B is generated, and B is both inserted and sent.
                if (checkMobileNumberIsOTPSenddorNot(binding.edtMobile.getText().toString()).equals(true)) {
                    Toast.makeText(this, "Otp already sent this Mobile Number", Toast.LENGTH_SHORT).show();
                } else {
                    saveSendOTPInfo();
                }
                // The message is built after either branch, so the SMS always carries the same
                // code as the stored row.
                messageCollecton = "Pump Manager \u098f \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u09b8\u09cd\u09ac\u09be\u0997\u09a4\u09ae\u0964 \n" +
                        "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 Security Code: "
                        + setOTPforMessage;

                // The SMS goes out in both branches, so pressing Get OTP again resends the pending
                // code.
                sendSMSWorks(binding.edtMobile.getText().toString(), messageCollecton, true);
                binding.layoutOTPSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    public void getProjectName() {
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                Statement stmt = connection.createStatement();
                // Reads the gateway credentials from the per-user database, using only the first
                // row where value is '1'.
                String query = "select * from Project_tbl  WHERE value='1'";
                ResultSet rs = stmt.executeQuery(query);
                if (rs.next()) {
                    token = rs.getString("Token");
                    senderID = rs.getString("SenderID");
                }
                connection.close();

            } catch (Exception ex) {
                Log.e("Error",ex.getMessage());
            }
        }
    }

    //================= SMS Sending Works =================\\
    public void sendSMSWorks(String mobileNumberField, String setMessage, boolean sendingMessage) {
        if (sendingMessage) {
            try {
                getProjectName();
                // Receiver and message are URL-encoded as UTF-8, while token and sender id are
                // appended exactly as stored.
                String urlString = smsSenderWorks.gatewayUrl() + "/api/v1/send-sms-get?token=" + token + "&sender_id=" + senderID + "&receiver=" + java.net.URLEncoder.encode(mobileNumberField, "UTF-8") + "&message=" + java.net.URLEncoder.encode(setMessage, "UTF-8") + "&remove_duplicate=true";
                URL url = new URL(urlString);
                HttpURLConnection suplliUrl = (HttpURLConnection) url.openConnection();
                suplliUrl.setRequestMethod("GET");

                // Getting the input stream is what sends the request; HttpURLConnection throws an
                // IOException here for an error status, and the response body is not read.
                InputStream instream = suplliUrl.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(instream));
                rd.close();
                instream.close();
                suplliUrl.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is handled here; other exceptions reach the catch in
                // otpSendingWorks.
                Toast.makeText(this, "SMS Sending Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //================= Save Send OTP =================\\
    public void saveSendOTPInfo() {
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            // Designation is fixed to 'Change Password', Name receives UserID, and EntryBy
            // receives the mobile number. GetOTP is left null, so the row counts as pending.
            String query = "INSERT INTO OTPHistoryTbl (Mobile, Designation, Name, OTP, EntryBy, EntryDate) " + "VALUES" +
                    " ( ?  , 'Change Password', ?, ? , ?, ?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, binding.edtMobile.getText().toString());
            statement.setString(2, UserID);
            statement.setString(3, setOTPforMessage);
            statement.setString(4, binding.edtMobile.getText().toString());
            statement.setString(5, date);
            if ((statement.executeUpdate() == 0)) {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "OTP Successfully Send, Please Check Your Mobile", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    //================= Checking OTP is Already Sent or Not =================\\
    public Boolean checkMobileNumberIsOTPSenddorNot(String mobileNumberField) {
        Boolean kimoFlagMobile = false;
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName,DBUser,DBPassword);
        if (connection != null) {
            try {
                String kimoMobile = "SELECT * FROM OTPHistoryTbl WHERE Mobile= ?" + " and GetOTP is null";
                PreparedStatement kimoStmtMobile = connection.prepareStatement(kimoMobile);
                kimoStmtMobile.setString(1, mobileNumberField);
                ResultSet kimoRsMobile = kimoStmtMobile.executeQuery();

                if (kimoRsMobile.next()) {
                    setOTPforMessage = kimoRsMobile.getString("OTP");
                    // A pending code already exists, so the entry layout is shown straight away.
                    binding.layoutOTPSubmit.setVisibility(View.VISIBLE);
                    kimoFlagMobile = true;
                } else {
                    // No pending row exists, so a fresh code replaces the one generated earlier.
                    otpGenerate();
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error",e.getMessage());
            }
        }
        return kimoFlagMobile;
    }

    //================= Set OTP =================\\
    public void otpGenerate() {
        SecureRandom rand1 = new SecureRandom();
        // nextInt(900000) returns 0 to 899999, and adding 100000 gives 100000 to 999999, so the
        // code always has six digits.
        int n1 = rand1.nextInt(900000) + 100000;
        setOTPforMessage = String.valueOf(n1);
    }

    //================= Checking Number is Already Registration or Not =================\\
    public Boolean checkMobileNumberIsRegisteredorNot(String mobileNumberField) {
        Boolean kimoFlagMobile = false;
        connection = new ConSQL().getConnectionBillingM();
        if (connection != null) {
            try {
                String kimoMobile = "SELECT * FROM sysUserRegistrationiFillingTbl WHERE Mobile= ?";
                PreparedStatement kimoStmtMobile = connection.prepareStatement(kimoMobile);
                kimoStmtMobile.setString(1, mobileNumberField);
                ResultSet kimoRsMobile = kimoStmtMobile.executeQuery();

                if (kimoRsMobile.next()) {
                    // These copied details are used for every later connection on this screen.
                    DataSource = kimoRsMobile.getString("DataSource");
                    DBName = kimoRsMobile.getString("DBName");
                    DBUser = kimoRsMobile.getString("DBUser");
                    DBPassword = kimoRsMobile.getString("DBPassword");
                    UserID = kimoRsMobile.getString("UserID");
                    kimoFlagMobile = true;
                } else {
                    // The four connection fields are cleared, so a number that is not registered
                    // cannot reuse details loaded for a number checked before it.
                    DBPassword = "";
                    DBUser = "";
                    DBName = "";
                    DataSource = "";
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error",e.getMessage());
            }
        }
        return kimoFlagMobile;
    }
}
