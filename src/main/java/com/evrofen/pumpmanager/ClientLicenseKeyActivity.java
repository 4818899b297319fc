/*
 * Runs a monthly licence check screen. onCreate builds a monthly code from the project code and
 * the current month and year, and derives the expected key from it. When Save is pressed and the
 * typed key matches the expected key, findHead looks up ServiceChargeApproveTbl for that code and
 * key, and if no row exists insertLicenseKey records one and restarts the app at the splash
 * screen. The date parts set in onCreate are reused by the insert. The database connection details
 * arrive as intent extras and are passed on to the how-to-pay screen.
 */
package com.evrofen.pumpmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ClientLicenseKeyActivity extends AppCompatActivity {
    String ConnectionResult = "";
    Connection connection;
    Button btnDelete;
    ImageView btnSearch,btnBackImg,btnQrScan;
    EditText txtBuyPrice, txtSalesPrice,txtWholeSalesPrice,txtOpeningStock, txtItemCode,txtMachineCode,txtItemName,txtLicenceKey,txtOctalMonth;
    AutoCompleteTextView cmbCategory,cmbUnit,cmbCompany,cmbDepartment,cmbSelect;
    CheckBox chkNonCountStock,chkActive,chkExpired;
    TextView btnClose,btnSave,lblMessageLicense,lblNumber,lblProjectCode,lblHowToPay,lblNexusPayRefCode,lblbKashRefCode,lblLinkPayment;
    String buttonNameSelect = "";
    String lblUUpdate, lblUDelete, designation, projectCode,userID;
    LinearLayout layoutAdmin,layoutButton,layoutDate;
    String branchName, branchID, terminal;
    String userPassword;
    String paymentLink = "";

    Boolean isSuccess = false;
    String vsl = "";
    String isInvoiceSaved = "0";
    ListView listView;
    SimpleAdapter simpleAdapter;
    String dateTimeNow,date;
    /**
     * year, month (zero-based, as Calendar returns it) and day are captured once in onCreate, so a
     * save after midnight still records the date the screen was opened.
     */
    int year;
    int month;
    int day;
    allComonWorks allComonWorks = new allComonWorks();
    ArrayList<String> arrayList;
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();

    String currentDateTime;
    int dayOfRegistration;
    /**
     * Database connection settings taken from the launching intent; each is null if that extra is
     * absent.
     */
    private String DataSource, DBName, DBUser, DBPassword;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_license_key);
        //------------------------------------------------------------------------------------
        btnBackImg = (ImageView) findViewById(R.id.backButtonImgID);
        lblNumber = (TextView) findViewById(R.id.lblNumber);
        lblProjectCode = (TextView) findViewById(R.id.lblProjectCode);
        lblHowToPay = (TextView) findViewById(R.id.lblHowToPay);
        btnSave = (TextView) findViewById(R.id.btnSave);
        btnClose = (TextView) findViewById(R.id.btnClose);
        //-------------------
        txtMachineCode = (EditText) findViewById(R.id.txtMachineCode);
        txtLicenceKey = (EditText) findViewById(R.id.txtLicenseKey);
        txtOctalMonth = (EditText) findViewById(R.id.txtOctalMonth);
        lblMessageLicense = (TextView) findViewById(R.id.lblMessageLicense);
        //--------get+Intent data-------
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            projectCode = extras.getString("projectCode");
            userID = extras.getString("userID");
            // getInt falls back to 0 when the extra is missing, so the message below would then
            // read "By the 0 of this month".
            dayOfRegistration = extras.getInt("dayOfRegistration");

            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
            lblProjectCode.setText(projectCode);
        }

        lblMessageLicense.setText("Please collect your new License key, By the " +dayOfRegistration+ " of this month.");
        //------get current date---------
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the month + 1 wherever the month is shown or stored.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        date = year+ "/" + (month + 1) + "/" + day ;
        // The monthly code is the project code followed by the unpadded month and the year, e.g.
        // project "12" in March 2024 gives "1232024"; January and October of the same year
        // therefore give codes of different lengths.
        txtMachineCode.setText(projectCode+"" +(month+1)+""+year);
        // The code must be all digits and fit in a long, otherwise parseLong throws here and
        // onCreate does not catch it; a missing projectCode yields text starting with "null".
        txtOctalMonth.setText(getLicenceKey(Long.parseLong(txtMachineCode.getText().toString())));
        lblHowToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientLicenseKeyActivity.this, HowToPayfrmActivity.class);
                intent.putExtra("projectCode", projectCode);
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Closes this activity and every activity below it in the same task, rather than
                // returning to the previous screen.
                finishAffinity();

            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation, duplicate check and insert all happen synchronously inside this
                // click.
                findHead();
            }
        });
        //------------------------------------------------------------
        lblNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //----
                Intent mIntent = new Intent(Intent.ACTION_CALL);
                // The number dialled is whatever text the label currently shows.
                String phoneNo = lblNumber.getText().toString();
                if(phoneNo.trim().isEmpty()){
                    Toast.makeText(ClientLicenseKeyActivity.this, "You have no mobile no", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    Uri data=Uri.parse("tel:"+phoneNo);
                    mIntent.setData(data);
                }
                if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(ClientLicenseKeyActivity.this, "Please Grant Your Permission", Toast.LENGTH_SHORT).show();
                    // After asking for permission the click ends without calling, so the user must
                    // tap the number again once permission is granted.
                    requestPermission();
                }
                else {
                    startActivity(mIntent);
                }
            }//onClick()
        });



    }////===========================

    private void requestPermission()
    {
        // Request code 1 identifies this CALL_PHONE request in any permission result callback.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},1);
    }


    // Offsets the monthly code, reverses its decimal digits and returns the result in octal
    public String getLicenceKey( long number){
        // Example: 1232024 + 47630 = 1279654, reversed to 4569721, which in octal is "21335171";
        // this string is what the typed key must equal.
        String binary = Long.toOctalString(ReverseNumber(number + 47630));
        return binary;
    }
    /**
     * Reverses the decimal digits by repeatedly taking the last digit; trailing zeros are lost
     * (1200 becomes 21) and 0 returns 0.
     */
    public static long ReverseNumber(long num)
    {
        long rev_num = 0;
        while(num != 0)
        {
            rev_num = rev_num * 10 + (num % 10);
            num = num / 10;
        }
        return rev_num;
    }


    public void findHead(){
        try {
            // Exact string comparison, so leading or trailing spaces in the typed key make it
            // fail.
            if(txtOctalMonth.getText().toString().equals(txtLicenceKey.getText().toString())){

                dateTimeNow = allComonWorks.getCurrentDateTimeNow();

                ConSQL conSQL = new ConSQL();
                Boolean res = false;
                // If no connection is returned nothing is shown to the user; the method simply
                // ends.
                connection = conSQL.getConnectionUserDB(DataSource,  DBName,  DBUser,  DBPassword);
                if (connection != null) {
                    try {
                        String queryDesignation = "select * from ServiceChargeApproveTbl WHERE MonthlyCode=? and LicensceKey =?";
                        PreparedStatement statement = connection.prepareStatement(queryDesignation);
                        statement.setString(1, txtMachineCode.getText().toString());
                        // The derived key is bound here; it equals the typed key, since the
                        // comparison above passed.
                        statement.setString(2, txtOctalMonth.getText().toString());
                        ResultSet resultSet = statement.executeQuery();
                        // a key already recorded for this monthly code can not be saved again
                        if (resultSet.next()) {
                            Toast.makeText(ClientLicenseKeyActivity.this, "This license key is already in used, Try another one.", Toast.LENGTH_SHORT).show();
                        } else {
                            insertLicenseKey();
                        }
                        // Closed only when the query and insert run without throwing;
                        // insertLicenseKey opens its own connection and stores it in the same
                        // field.
                        connection.close();

                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                    }
                }
            }
            else{
                Toast.makeText(ClientLicenseKeyActivity.this, "License Key is Invalid, Please enter valid License key.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }

    }
    /**
     * Inserts one approval row using the monthly code, the typed key and the date parts captured
     * in onCreate, then restarts the app when a row was written.
     */
    public void insertLicenseKey() {

        try {
            ConSQL conSQL = new ConSQL();
            // A null connection makes prepareStatement throw, which is caught below and only
            // logged.
            connection = conSQL.getConnectionUserDB(DataSource,  DBName,  DBUser,  DBPassword);

            String queryApp = "INSERT INTO ServiceChargeApproveTbl (MonthlyCode, LicensceKey, EntryDate, Day, Month, Year, EntryBy) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?)";

            PreparedStatement stmt = connection.prepareStatement(queryApp);
            stmt.setString(1, txtMachineCode.getText().toString());
            stmt.setString(2, txtLicenceKey.getText().toString());
            // The date string is unpadded, e.g. "2024/3/5", and every column value is bound as a
            // string.
            stmt.setString(3, date);
            stmt.setString(4, String.valueOf(day));
            stmt.setString(5, String.valueOf(month + 1));
            stmt.setString(6, String.valueOf(year));
            // String.valueOf turns a missing userID into the text "null" rather than SQL NULL.
            stmt.setString(7, String.valueOf(userID));
            int result = stmt.executeUpdate();
            // executeUpdate returns the number of rows inserted; any nonzero count counts as
            // success.
            if (result != 0) {
                Toast.makeText(ClientLicenseKeyActivity.this, "License successfully", Toast.LENGTH_SHORT).show();
                restartApplication();

            } else {
                Toast.makeText(ClientLicenseKeyActivity.this, "License failed", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    public void restartApplication() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // CLEAR_TOP removes activities above an existing splash screen instance in the task, and
        // NEW_TASK starts it in a new task if needed, so the app re-runs its startup checks.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing here keeps this licence screen off the back stack after the restart.
        finish();
    }

}///=====================
