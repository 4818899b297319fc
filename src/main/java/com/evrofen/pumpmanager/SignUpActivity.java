/*
 * Runs the sign-up screen: it fills the dropdowns, pre-fills the next user number, validates the
 * form, writes a branch row and a user row into both a billing database and a per-user database,
 * then stores and texts a six-digit OTP and opens OTPActivity. All database work goes through
 * ConSQL: getConnectionBillingM reaches the billing store, and getConnectionUserDB reaches the
 * store named by the DataSource, DBName, DBUser and DBPassword that getServerInfo reads, so
 * getServerInfo must run before any user-database call. Helpers hand results to each other through
 * shared fields rather than return values: autogeratateBranchId sets BranchID and VSlBranch,
 * otpGenerate or checkOTPSendButNotSubmitYet sets setOTPforMessage, and getProjectName sets the
 * SMS credentials. Most failures are logged and swallowed, so later steps run on whatever state
 * earlier ones left.
 */
package com.evrofen.pumpmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrofen.pumpmanager.databinding.ActivitySignUpBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

public class SignUpActivity extends AppCompatActivity {

    private ActivitySignUpBinding binding;
    /**
     * Shared by nearly every helper, each of which reassigns it to a fresh ConSQL connection, so
     * its value at any moment is whatever the last helper opened; insertDefaultItemsForNewUser
     * uses a local instead.
     */
    Connection connection;
    String ConnectionResult = "";

    /**
     * Cross-method state: the four database coordinates come from getServerInfo, BranchID and
     * VSlBranch from autogeratateBranchId, CINOF from branchRegistationBilling, VSlUser from
     * getUserIDBycurrentTime, setOTPforMessage from otpGenerate or checkOTPSendButNotSubmitYet,
     * and date from onCreate; each stays null until its setter succeeds.
     */
    private String date,setOTPforMessage,UserType,DataSource,DBName,DBUser,DBPassword,VSlUser,BranchName,BranchID,VSlBranch,UserID,Mobile,CINOF;
    String messageCollecton = "";
    /**
     * Filled by getProjectName just before each SMS request; they stay null if no matching
     * Project_tbl row has been read.
     */
    String token,senderID,senderIDNonMasking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Calendar calendar ;
        calendar= Calendar.getInstance();
        // Builds year/month/day without zero padding; Calendar.MONTH counts from 0, hence the +1,
        // so a month index of 2 with day 5 ends in "/3/5". This string is stored as EntryDate,
        // StartDate and the OTP history date.
        date = (calendar.get(Calendar.YEAR)) + "/" + (calendar.get(Calendar.MONTH) + 1) +"/"+ calendar.get(Calendar.DAY_OF_MONTH);

        // Must come first: it loads the coordinates that getConnectionUserDB needs in every later
        // check and insert.
        getServerInfo();
        // Pre-fills edtUserId with the next user number from the billing database.
        getUserIDBycurrentTime();

        // Each dropdown is fed from a string-array resource; the inserts store the selected text,
        // not an index.
        String[] Designations = getResources().getStringArray(R.array.Designation);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Designations);
        binding.actDesignation.setAdapter(adapter);

        String[] UserTypes = getResources().getStringArray(R.array.UserType);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, UserTypes);
        binding.actUserType.setAdapter(adapter2);

        String[] ProjectTypes = getResources().getStringArray(R.array.ProjectType);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ProjectTypes);
        binding.actProjectType.setAdapter(adapter3);

        String[] ShopTypes = getResources().getStringArray(R.array.shopType);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ShopTypes);
        binding.actShopType.setAdapter(adapter4);

        // Shows or hides the password field; the checkbox state itself is also saved as
        // PasswordIsActive by bindUserRegistration.
        binding.chkSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.password.getVisibility() == View.VISIBLE){
                    binding.password.setVisibility(View.GONE);
                }else{
                    binding.password.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signUpWork();
            }
        });

        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity after starting LoginActivity, so back does not return to
                // the form.
                Intent go = new Intent(SignUpActivity.this, LoginActivity.class);
                startActivity(go);
                finish();
            }
        });
    }

    /**
     * Validates in a fixed order, stopping at the first failure with a toast. A mobile with a
     * pending OTP skips the remaining field checks and goes straight to OTPActivity with the
     * stored code. Otherwise it registers the branch and user in both databases, and only when
     * both user inserts report rows does it send the OTP, seed default items and move on. Any
     * exception ends the attempt with only a log entry.
     */
    private void signUpWork() {
        try {
            // The format check runs before any database is queried.
            if (!isValidBangladeshiMobile(binding.edtMobile.getText().toString())) {
                Toast.makeText(SignUpActivity.this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
            } else if (binding.edtUserId.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "User Id is Empty", Toast.LENGTH_SHORT).show();
            } else if (binding.edtMobile.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Mobile Number Is Empty", Toast.LENGTH_SHORT).show();
            } else if (checkMobileNumberIsRegisteredorNot(binding.edtMobile.getText().toString()).equals(true)) {
                Toast.makeText(SignUpActivity.this, "Mobile Number is already Registered", Toast.LENGTH_SHORT).show();
            } else if (checkOTPSendButNotSubmitYet(binding.edtMobile.getText().toString()).equals(true)) {
                // Passes the stored OTP under the key "OPT" together with the user-database
                // coordinates read by getServerInfo.
                Intent go = new Intent(SignUpActivity.this, OTPActivity.class);
                go.putExtra("userID", binding.edtUserId.getText().toString());
                go.putExtra("mobile", binding.edtMobile.getText().toString());
                go.putExtra("userType", UserType);
                go.putExtra("OPT", setOTPforMessage);
                go.putExtra("DataSource", DataSource);
                go.putExtra("DBName", DBName);
                go.putExtra("DBUser", DBUser);
                go.putExtra("DBPassword", DBPassword);
                startActivity(go);
                finish();
            } else if (binding.edtAddress.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Address Is Empty", Toast.LENGTH_SHORT).show();
            } else if (binding.actDesignation.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Select Designation", Toast.LENGTH_SHORT).show();
            } else if (binding.actUserType.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Select User Type", Toast.LENGTH_SHORT).show();
            } else if (binding.edtProjectName.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Business Name is Empty", Toast.LENGTH_SHORT).show();
            } else if (binding.actProjectType.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Select Project Type", Toast.LENGTH_SHORT).show();
            } else if (binding.edtPassword.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Password is Empty", Toast.LENGTH_SHORT).show();
            } else {
                // Recomputes the user number so it counts rows added since the screen opened; this
                // overwrites whatever is in edtUserId.
                getUserIDBycurrentTime();
                // A fresh code replaces any value left in setOTPforMessage by
                // checkOTPSendButNotSubmitYet.
                otpGenerate();

                // Must run before the user inserts: it sets BranchID and VSlBranch, which both
                // binders read.
                branchRegistationBilling();

                // Writes the same branch row into the user database. Failures in either branch
                // insert are only logged or toasted, so the user inserts below still run.
                branchRegistationUserDB();
                ConSQL conSQL = new ConSQL();
                // The same insert runs against the billing database here and the user database
                // below; Language, AdsOnOff, IsActive and Canceled are fixed literals, leaving 18
                // placeholders for bindUserRegistration.
                String Query = "INSERT INTO sysUserRegistrationiFillingTbl (UserID, Mobile, Designation, UserType, Password, PasswordIsActive, ProjectType, ShopType, BranchID, BranchName, OTP, DataSource, DBName, DBUser, DBPassword, Language, AdsOnOff, IsActive, Canceled, VSl, EntryBy, EntryDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'English', '1', 'True', '0', ?, ?, ?)";
                connection = conSQL.getConnectionBillingM();
                PreparedStatement preparedStatement = connection.prepareStatement(Query);
                bindUserRegistration(preparedStatement);
                int affectedRows = preparedStatement.executeUpdate();

                ConSQL conSQL2 = new ConSQL();
                String Query2 = "INSERT INTO sysUserRegistrationiFillingTbl (UserID, Mobile, Designation, UserType, Password, PasswordIsActive, ProjectType, ShopType, BranchID, BranchName, OTP, DataSource, DBName, DBUser, DBPassword, Language, AdsOnOff, IsActive, Canceled, VSl, EntryBy, EntryDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'English', '1', 'True', '0', ?, ?, ?)";
                connection = conSQL2.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
                PreparedStatement preparedStatement2 = connection.prepareStatement(Query2);
                bindUserRegistration(preparedStatement2);
                int affectedRows2 = preparedStatement2.executeUpdate();

                // executeUpdate returns the inserted row count; both stores must report at least
                // one row before the OTP is sent.
                if (affectedRows != 0 && affectedRows2 != 0){
                    // Inside this call the code is saved and texted only when the user database
                    // has no OTP history row for the mobile yet.
                    otpSendingWorks();
                    // Seeds the new branch through a stored procedure keyed by branch ID, business
                    // name and user ID.
                    insertDefaultItemsForNewUser(BranchID,binding.edtProjectName.getText().toString(),binding.edtUserId.getText().toString());
                    Intent go = new Intent(SignUpActivity.this, OTPActivity.class);
                    go.putExtra("userID", binding.edtUserId.getText().toString());
                    go.putExtra("mobile", binding.edtMobile.getText().toString());
                    go.putExtra("userType", UserType);
                    go.putExtra("OPT", setOTPforMessage);
                    go.putExtra("DataSource", DataSource);
                    go.putExtra("DBName", DBName);
                    go.putExtra("DBUser", DBUser);
                    go.putExtra("DBPassword", DBPassword);
                    startActivity(go);
                    finish();
                }
                else{
                    Toast.makeText(SignUpActivity.this, "User Sign Up Faield", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    // Fills the placeholders of the sysUserRegistrationiFillingTbl insert
    private void bindUserRegistration(PreparedStatement preparedStatement) throws SQLException {
        preparedStatement.setString(1, binding.edtUserId.getText().toString());
        preparedStatement.setString(2, binding.edtMobile.getText().toString());
        preparedStatement.setString(3, binding.actDesignation.getText().toString());
        preparedStatement.setString(4, binding.actUserType.getText().toString());
        preparedStatement.setString(5, binding.edtPassword.getText().toString());
        // String.valueOf on the checkbox state stores the text "true" or "false".
        preparedStatement.setString(6, String.valueOf(binding.chkSetPassword.isChecked()));
        preparedStatement.setString(7, binding.actProjectType.getText().toString());
        preparedStatement.setString(8, binding.actShopType.getText().toString());
        preparedStatement.setString(9, BranchID);
        preparedStatement.setString(10, binding.edtProjectName.getText().toString());
        preparedStatement.setString(11, setOTPforMessage);
        preparedStatement.setString(12, DataSource);
        preparedStatement.setString(13, DBName);
        preparedStatement.setString(14, DBUser);
        preparedStatement.setString(15, DBPassword);
        // The VSl column receives the branch serial VSlBranch; EntryBy takes the user ID and
        // EntryDate the string built in onCreate.
        preparedStatement.setString(16, VSlBranch);
        preparedStatement.setString(17, binding.edtUserId.getText().toString());
        preparedStatement.setString(18, date);
    }

    /**
     * Opens a billing connection only to test reachability; when it works, derives the business
     * initials, generates the branch ID and inserts the branch row. Without a connection BranchID
     * keeps its previous value.
     */
    private void branchRegistationBilling() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionBillingM(); //billing
        if (connection != null) {
            String input = binding.edtProjectName.getText().toString();
            // Takes the first character of each space-separated word and upper-cases them, so
            // "green valley fuel" becomes "GVF". A leading or doubled space yields an empty word,
            // and charAt(0) then throws; nothing here catches it, so it reaches signUpWork's
            // handler and the sign-up stops.
            String[] words = input.split(" ");
            StringBuilder initialsBuilder = new StringBuilder();
            for (String word : words) {
                char firstChar = word.charAt(0);
                initialsBuilder.append(firstChar);
            }
            CINOF = initialsBuilder.toString().toUpperCase();
            autogeratateBranchId(CINOF);
            insertBranchBilling();
        }else{
            Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same reachability test against the user database; insertBranchUserDB then opens its own
     * connection.
     */
    private void branchRegistationUserDB() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword); // user
        if (connection != null) {
            insertBranchUserDB();
        }else{
            Toast.makeText(this, "Server Not Connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts the branch into the billing database. A zero row count gives a toast; a null
     * connection or SQL error is only logged, and the caller carries on either way.
     */
    private void insertBranchBilling() {
        try{
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionBillingM();
            // IsActive, Canceled and IsPaid are fixed literals; the twelve placeholders are filled
            // by bindBranchRegistration.
            String Query = "INSERT INTO sysBranchRegistrationiFillingTbl(BranchID, BranchName, Address, Mobile, BusinessType, UserID, UserMobile, IsActive, Canceled, VSl, IsPaid, StartDate, EntryBy, EntryDate, OwnerName) VALUES (?, ?, ?, ?, ?, ?, ?, 'True', '0', ?, 'False', ?, ?, ?, ?)";
            PreparedStatement preparedStatement = connection.prepareStatement(Query);
            bindBranchRegistration(preparedStatement);
            int affectedRows = preparedStatement.executeUpdate();
            if (affectedRows == 0) {
                Toast.makeText(this, "Branch Registation Faield", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Mirrors insertBranchBilling against the user database with identical SQL and binding, so
     * both stores get the same branch row.
     */
    private void insertBranchUserDB() {
        try{
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String Query = "INSERT INTO sysBranchRegistrationiFillingTbl(BranchID, BranchName, Address, Mobile, BusinessType, UserID, UserMobile, IsActive, Canceled, VSl, IsPaid, StartDate, EntryBy, EntryDate, OwnerName) VALUES (?, ?, ?, ?, ?, ?, ?, 'True', '0', ?, 'False', ?, ?, ?, ?)";
            PreparedStatement preparedStatement = connection.prepareStatement(Query);
            bindBranchRegistration(preparedStatement);
            int affectedRows = preparedStatement.executeUpdate();
            if (affectedRows == 0) {
                Toast.makeText(this, "Branch Registation Faield", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    // Fills the placeholders of the sysBranchRegistrationiFillingTbl insert
    private void bindBranchRegistration(PreparedStatement preparedStatement) throws SQLException {
        preparedStatement.setString(1, BranchID);
        preparedStatement.setString(2, binding.edtProjectName.getText().toString());
        preparedStatement.setString(3, binding.edtAddress.getText().toString());
        // The mobile number fills both Mobile and UserMobile, the user ID fills both UserID and
        // EntryBy, and date fills both StartDate and EntryDate; BusinessType takes the shop-type
        // selection.
        preparedStatement.setString(4, binding.edtMobile.getText().toString());
        preparedStatement.setString(5, binding.actShopType.getText().toString());
        preparedStatement.setString(6, binding.edtUserId.getText().toString());
        preparedStatement.setString(7, binding.edtMobile.getText().toString());
        preparedStatement.setString(8, VSlBranch);
        preparedStatement.setString(9, date);
        preparedStatement.setString(10, binding.edtUserId.getText().toString());
        preparedStatement.setString(11, date);
        preparedStatement.setString(12, binding.edtOwnerName.getText().toString());
    }

    /**
     * Builds the next branch ID for the current year: the serial is one above the largest VSl
     * among this year's branch rows, or 1 when none exist. The ID is the initials, "-BR", the year
     * modulo 100, the serial and "H"; with initials GVF, accYear%100 of 25 and serial 7 it is
     * "GVF-BR257H". If the query fails or the connection is null, BranchID and VSlBranch keep
     * their old values.
     */
    public void autogeratateBranchId(String startspace) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionBillingM();
        if (connection != null) {
            try {
                Calendar c = Calendar.getInstance();
                int accYear = c.get(Calendar.YEAR);
                String Query = "select isnull(max(VSl),0)+1 as VSl From sysBranchRegistrationiFillingTbl where YEAR(EntryDate)='"+ accYear+"'";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(Query);
                if (rs.next()) {
                    // accYear%100 is an int, so a year ending in 05 contributes just "5".
                    BranchID = startspace + "-BR"+(accYear%100) + rs.getString("VSl") + "H";
                    VSlBranch = rs.getString("VSl");
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    /**
     * nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to 999999: always six
     * digits, never a leading zero.
     */
    public void otpGenerate() {
        SecureRandom random = new SecureRandom();
        int randomNumber = random.nextInt(900000) + 100000;
        setOTPforMessage = String.valueOf(randomNumber);
    }

    /**
     * Reads the first active, non-canceled server configuration row from the billing database.
     * With no such row the four fields become empty strings; on a SQL error they keep their prior
     * values and the message is toasted; with no connection nothing is set.
     */
    public void getServerInfo() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionBillingM();
        if (connection != null) {
            try {
                String Query = "SELECT * FROM sysServerConfigurationiFillingTbl WHERE (Canceled = 0) AND (Active = 1)";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(Query);
                if (rs.next()) {
                    DataSource = rs.getString("DataSource");
                    DBName = rs.getString("DBName");
                    DBUser = rs.getString("DBUser");
                    DBPassword = rs.getString("DBPassword");
                }else{
                    DBPassword ="";
                    DBUser ="";
                    DBName ="";
                    DataSource ="";
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Proposes the next user number as 1000 plus the count of non-null UserID values plus 1, so 5
     * rows give 1006; COUNT returns 0 on an empty table, giving 1001. The value is written into
     * edtUserId, where signUpWork reads it back.
     */
    public void getUserIDBycurrentTime() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionBillingM();
        if (connection != null) {
            try {
                String Query = "SELECT 1000+isnull(COUNT(UserID),1)+1 AS VSl FROM sysUserRegistrationiFillingTbl";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(Query);
                if (rs.next()) {
                    VSlUser = rs.getString("VSl");
                    binding.edtUserId.setText(VSlUser);
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The argument is matched against the Mobile column; any match returns true. A connection or
     * query failure returns false, so the number is treated as free.
     */
    public  Boolean checkMobileNumberIsRegisteredorNot(String Userid) {
        Boolean isRegistationNOTDone = false;
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionBillingM();
        if (connection != null) {
            try {
                String Query = "SELECT * FROM sysUserRegistrationiFillingTbl WHERE Mobile=?";
                PreparedStatement stmt = connection.prepareStatement(Query);
                stmt.setString(1, Userid);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    isRegistationNOTDone = true;
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        return isRegistationNOTDone;
    }

    /**
     * Reads the first OTP history row for this mobile in the user database and returns true when
     * its OTP and GetOTP differ, for example OTP "482913" with GetOTP null; equal values or no row
     * give false. Whenever a row is found the stored OTP is copied into setOTPforMessage. A null
     * stored OTP makes equals throw, which is caught and yields false.
     */
    public  Boolean checkOTPSendButNotSubmitYet(String Userid) {
        Boolean isRegistationNOTDone = false;
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword); // user
        if (connection != null) {
            try {
                String Query = "SELECT * FROM OTPHistoryTbl WHERE Mobile=?";
                PreparedStatement stmt = connection.prepareStatement(Query);
                stmt.setString(1, Userid);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    setOTPforMessage = rs.getString("OTP");
                    String GetOtp = rs.getString("GetOTP");
                    if(!setOTPforMessage.equals(GetOtp)){
                        isRegistationNOTDone = true;
                    }
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        return isRegistationNOTDone;
    }

    /**
     * Repeats the empty and 11-character checks, then sends only when the mobile has no OTP
     * history row: it first records the code via saveSendOTPInfo, then texts a welcome message
     * with the user ID and setOTPforMessage. An existing row shows the "already Registered" toast
     * and sends nothing.
     */
    public void otpSendingWorks() {
        try {
            if (binding.edtMobile.getText().toString().isEmpty()) {
                Toast.makeText(SignUpActivity.this, "Mobile Number is Empty", Toast.LENGTH_SHORT).show();
                binding.edtMobile.requestFocus();
            } else {
                if (binding.edtMobile.getText().toString().length() != 11) {
                    Toast.makeText(SignUpActivity.this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                    binding.edtMobile.requestFocus();
                } else if (checkMobileNumberIsOTPSenddorNot(binding.edtMobile.getText().toString()).equals(true)) {
                    Toast.makeText(SignUpActivity.this, "Mobile Number is already Registered", Toast.LENGTH_SHORT).show();
                } else {
                    saveSendOTPInfo();
                    // The text mixes Bengali, a line break, the user ID and the code; sendSMSWorks
                    // URL-encodes it as UTF-8.
                    messageCollecton = "Pump Manager এ আপনাকে স্বাগতম। \nআপনার User ID: " + binding.edtUserId.getText().toString() + " Security Code: " + setOTPforMessage;
                    sendSMSWorks(binding.edtMobile.getText().toString(), messageCollecton, true);
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * True when any OTP history row exists for the mobile, whatever its GetOTP value; false on no
     * row or any failure.
     */
    public  Boolean checkMobileNumberIsOTPSenddorNot(String Userid) {
        Boolean isRegistationNOTDone = false;
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String Query = "SELECT * FROM OTPHistoryTbl WHERE Mobile=?";
                PreparedStatement stmt = connection.prepareStatement(Query);
                stmt.setString(1, Userid);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    isRegistationNOTDone = true;
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        return isRegistationNOTDone;
    }

    /**
     * Records the sent code in the user database's OTP history, storing the user ID in Name and
     * the mobile as EntryBy; GetOTP is not set by this insert. Success only toasts; failures are
     * logged.
     */
    public void saveSendOTPInfo() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String Query = "INSERT INTO OTPHistoryTbl (Mobile, Designation, Name, OTP, EntryBy, EntryDate) VALUES (?, ?, ?, ?, ?, ?)";
            PreparedStatement preparedStatement = connection.prepareStatement(Query);
            preparedStatement.setString(1, binding.edtMobile.getText().toString());
            preparedStatement.setString(2, binding.actDesignation.getText().toString());
            preparedStatement.setString(3, binding.edtUserId.getText().toString());
            preparedStatement.setString(4, setOTPforMessage);
            preparedStatement.setString(5, binding.edtMobile.getText().toString());
            preparedStatement.setString(6, date);
            int affectedRows = preparedStatement.executeUpdate();
            if (affectedRows != 0) {
                Toast.makeText(SignUpActivity.this, "OTP Successfully Send, Please Check Your Mobile", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SignUpActivity.this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Accepts exactly 11 digits: "01", then one of 3 to 9, then eight more. "01712345678" passes;
     * "01212345678" (third digit 2) and the 10-digit "0171234567" fail. matches needs the whole
     * string, so spaces or a country-code prefix also fail.
     */
    private boolean isValidBangladeshiMobile(String number) {
        String regex = "^01((7|3)\\d{8}|(8|6)\\d{8}|(9|4)\\d{8}|5\\d{8})$";
        return number.matches(regex);
    }

    /**
     * When sendMessageorNot is true, loads the gateway token and sender ID, then issues one GET to
     * the path appended to smsSenderWorks.gatewayUrl(). The receiver and message are URL-encoded
     * as UTF-8 so non-ASCII text and line breaks survive the query string; token and sender_id go
     * in as they are.
     */
    public void sendSMSWorks(String mobile, String Message, boolean sendMessageorNot) {
        if (sendMessageorNot) {
            try {
                getProjectName();

                String encodedMessage = java.net.URLEncoder.encode(Message, "UTF-8");
                String apiUrl = smsSenderWorks.gatewayUrl() + "/api/v1/send-sms-get?token=" + token + "&sender_id=" + senderID + "&receiver=" + java.net.URLEncoder.encode(mobile, "UTF-8") + "&message=" + encodedMessage + "&remove_duplicate=true";

                URL url = new URL(apiUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                // Get the response
                InputStream response = conn.getInputStream();
                // getInputStream on the line above is what sends the request, and it throws
                // IOException for an HTTP error status; the body is closed unread, so that
                // exception is the only failure signal.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response));
                reader.close();
                response.close();

                // Close the connection
                conn.disconnect();

            } catch (IOException e) {
                // Only IOException is caught; encoding and connection errors print a stack trace
                // and the sign-up flow continues.
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads SMS gateway credentials from the first Project_tbl row whose value is '1'; with no
     * such row or a failure, token, senderID and senderIDNonMasking keep their earlier values.
     */
    public void getProjectName() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionBillingM();
        if (connection != null) {
            try {
                ResultSet rs;
                String Query = "select * from Project_tbl  WHERE value='1'";
                Statement stmt = connection.createStatement();
                rs = stmt.executeQuery(Query);
                if (rs.next()) {
                    token = rs.getString("Token");
                    senderID = rs.getString("SenderID");
                    senderIDNonMasking = rs.getString("SenderIDNonMasking");
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    /**
     * Runs the InsertDefaultItemsForNewUser stored procedure in the user database with branch ID,
     * branch name and user ID. A null connection is only logged, and any exception is logged
     * without reaching the caller.
     */
    public void insertDefaultItemsForNewUser(String BRID, String BRNM, String UserID) {
        ConSQL conSQL = new ConSQL();
        // This local shadows the field, so the call leaves the shared connection untouched.
        Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        try {
            if (connection != null) {
                // Prepare the stored procedure call
                String storedProcedure = "{CALL InsertDefaultItemsForNewUser(?, ?, ?)}";
                CallableStatement callableStatement = connection.prepareCall(storedProcedure);

                // Set the parameters for the stored procedure
                callableStatement.setString(1, BRID);
                callableStatement.setString(2, BRNM);
                callableStatement.setString(3, UserID);

                // Execute the stored procedure
                callableStatement.execute();

                // Close the CallableStatement and Connection
                callableStatement.close();
                connection.close();

                // Success message
                Log.i("Info", "Default items inserted successfully for branch: " + BRNM);
            } else {
                Log.e("Error", "Connection failed!");
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }
}
