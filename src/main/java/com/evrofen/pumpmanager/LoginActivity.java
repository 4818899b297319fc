/*
 * Signs a user in against sysUserRegistrationiFillingTbl on the billing server. The checks run in
 * this order: ID present, password present, row found, password matches, active and not canceled,
 * sign-up code confirmed. The first check that fails shows a toast and stops. A user whose code is
 * unconfirmed goes to OTPActivity. Otherwise the row's branch and database settings are saved to
 * prefs "userInfo", the remember choice to prefs "checkbox", and LicenseGate picks the next
 * screen. This screen closes only if LicenseGate opened one.
 */
package com.evrofen.pumpmanager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrofen.pumpmanager.databinding.ActivityLoginBinding;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class LoginActivity extends AppCompatActivity {
    // booth code of this device, written to prefs "userInfo" as "terminal"
    private static final String TERMINAL = "1";
    private ActivityLoginBinding binding;
    /**
     * Each login attempt assigns this field anew.
     */
    Connection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // OTPActivity passes userID, mobile and userType after a sign-up is verified
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("userID") != null) {
            binding.txtUserID.setText(extras.getString("userID"));
        }

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWork();
            }
        });
        binding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.lblForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    public void loginWork() {
        // The ID is trimmed but the password is not, so leading or trailing spaces count as part
        // of the password.
        String userID = binding.txtUserID.getText().toString().trim();
        String password = binding.txtPassword.getText().toString();
        if (userID.isEmpty()) {
            Toast.makeText(this, "User ID is Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.isEmpty()) {
            Toast.makeText(this, "Password is Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        connection = new ConSQL().getConnectionBillingM();
        if (connection == null) {
            Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String query = "SELECT * FROM sysUserRegistrationiFillingTbl WHERE UserID=?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, userID);
            ResultSet rs = statement.executeQuery();
            if (!rs.next()) {
                connection.close();
                Toast.makeText(this, "User ID not found", Toast.LENGTH_SHORT).show();
                return;
            }
            // Compared in code, exactly and with case. The typed password is never empty here, so
            // a NULL stored Password never matches.
            if (!password.equals(rs.getString("Password"))) {
                connection.close();
                Toast.makeText(this, "Wrong Password", Toast.LENGTH_SHORT).show();
                return;
            }
            // getBoolean reads SQL NULL as false, so a NULL IsActive blocks sign-in but a NULL
            // Canceled does not.
            if (!rs.getBoolean("IsActive") || rs.getBoolean("Canceled")) {
                connection.close();
                Toast.makeText(this, "User is not active", Toast.LENGTH_SHORT).show();
                return;
            }
            String branchID = rs.getString("BranchID");
            String designation = rs.getString("Designation");
            String DataSource = rs.getString("DataSource");
            String DBName = rs.getString("DBName");
            String DBUser = rs.getString("DBUser");
            String DBPassword = rs.getString("DBPassword");
            String otp = rs.getString("OTP");

            // the sign-up code has not been verified yet
            if (otp != null && !otp.equals(rs.getString("ConfirmOTP"))) {
                Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                intent.putExtra("userID", userID);
                intent.putExtra("mobile", rs.getString("Mobile"));
                intent.putExtra("userType", rs.getString("UserType"));
                intent.putExtra("OPT", otp);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                connection.close();
                Toast.makeText(this, "Please verify your security code", Toast.LENGTH_SHORT).show();
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                return;
            }

            // Only the exact designation "Administrator" gets "1" for both the delete and update
            // rights. Any other value, or null, gets "0".
            String admin = "Administrator".equals(designation) ? "1" : "0";
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
            editor.putString("userID", userID);
            editor.putString("userPassword", password);
            editor.putString("terminal", TERMINAL);
            editor.putString("branchID", branchID);
            editor.putString("branchName", rs.getString("BranchName"));
            editor.putString("Mobile", rs.getString("Mobile"));
            editor.putString("designation", designation);
            editor.putString("lblUDelete", admin);
            editor.putString("lblUUpdate", admin);
            editor.putString("DataSource", DataSource);
            editor.putString("DBName", DBName);
            editor.putString("DBUser", DBUser);
            editor.putString("DBPassword", DBPassword);
            // BranchID is CINOF + "-BR" + ..., as SignUpActivity builds it
            editor.putString("CINOF", branchID != null && branchID.contains("-BR") ? branchID.substring(0, branchID.indexOf("-BR")) : "");
            // apply updates the in-memory preferences at once, so the activity started next can
            // read these values even before the write to disk ends.
            editor.apply();
            connection.close();

            SharedPreferences.Editor checkbox = getSharedPreferences("checkbox", MODE_PRIVATE).edit();
            // Stored as the text "true" or "false", not as a boolean.
            checkbox.putString("remember", binding.chkRemember.isChecked() ? "true" : "false");
            checkbox.apply();

            // LicenseGate returns false after showing its own toast when its server check fails.
            // The user then stays on this screen and can try again.
            if (LicenseGate.openHomeOrLicenseKey(this, userID, branchID, DataSource, DBName, DBUser, DBPassword)) {
                finish();
            }
        } catch (Exception e) {
            // Every failure after connecting, including a column read, ends here with one general
            // message. The real cause goes only to the log.
            ConSQL.close(connection);
            Log.e("Error", e.getMessage());
            Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
        }
    }
}
