/*
 * Shows payment instructions for one project. onCreate reads the project code and the user
 * database settings from the intent extras and prints the code on the reference labels. It then
 * loads the payment link with getAllfromHowtoPay. Tapping the number label phones whatever that
 * label shows, once CALL_PHONE is granted; tapping the link label opens paymentLink in a browser.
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
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HowToPayfrmActivity extends AppCompatActivity {

    String terminal, userID, branchID,branchName,userPassword,designation;
    AutoCompleteTextView cmbCategory, cmbSelect, cmbCompany,cmbDepartment,cmbUnit;
    String date,dateTimeNow,currentDateTime,lblUUpdate,lblUDelete;
    String vsl="";
    List<Map<String, String>> myListForShow=new ArrayList<>();
    EditText txtItemName, txtItemCode,txtWholeSalesPrice,txtSalesPrice,txtBuyPrice,txtOpeningStock,txtUpStock,txtLowStock;
    Connection connection;
    Button btnDelete;
    /**
     * Stays "" until getAllfromHowtoPay finds a matching row; the link label opens whatever value
     * is here at tap time.
     */
    String paymentLink="";
    TextView btnNew,btnSave,lblProjectCode,lblNumber,lblbKashRefCode,lblNexusPayRefCode,lblLinkPayment;
    String projectCode;
    ImageView btnSearch, btnBackImg,btnQrScan;
    CheckBox chkActive,chkNonCountStock,chkExpired;
    private String DataSource,DBName,DBUser,DBPassword;
    LinearLayout layoutAdmin,layoutDate,layoutButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_payfrm);

        // Views are looked up before the extras are read because the extras branch writes text
        // into them.
        btnBackImg=findViewById(R.id.backButtonImgID);
        lblNumber= findViewById(R.id.lblNumber);
        lblbKashRefCode= findViewById(R.id.lblbKashRefCode);
        lblNexusPayRefCode= findViewById(R.id.lblNexusPayRefCode);
        lblLinkPayment= findViewById(R.id.lblLinkPayment);
        lblProjectCode= findViewById(R.id.lblProjectCode);

        // Without extras, the labels keep their layout text and the database settings stay null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            projectCode = b.getString("projectCode");
            // Both reference labels get the same code; for projectCode "P12" each shows "Add Ref #
            // P12".
            lblbKashRefCode.setText("Add Ref # "+projectCode);
            lblNexusPayRefCode.setText("Add Ref # "+projectCode);

            DataSource = b.getString("DataSource");
            DBName = b.getString("DBName");
            DBUser = b.getString("DBUser");
            DBPassword = b.getString("DBPassword");
            lblProjectCode.setText(projectCode);

        }

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run after the extras are read, since it connects with DataSource, DBName, DBUser
        // and DBPassword. It runs synchronously inside onCreate.
        getAllfromHowtoPay();
        lblNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callintent = new Intent(Intent.ACTION_CALL);
                // The dialed number is the label's current text. No code here writes lblNumber, so
                // it is whatever the layout supplies.
                String helpLine = lblNumber.getText().toString();

                if (helpLine.trim().isEmpty()) {
                    Toast.makeText(HowToPayfrmActivity.this, "You have no mobile no", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    callintent.setData(Uri.parse("tel:" + helpLine));
                }

                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(HowToPayfrmActivity.this, "Please Grant Your Permission", Toast.LENGTH_SHORT).show();
                    // This tap only asks for the permission; after it is granted, a further tap
                    // places the call.
                    requestPermission();
                } else {
                    startActivity(callintent);
                }
            }
        });
        lblLinkPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentLink));
                startActivity(browserIntent);
            }
        });
    }
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    SimpleAdapter simpleAdapter;
    String ConnectionResult = "";
    Boolean isSuccess = false;
    String buttonNameSelect = "";
    String isInvoiceSaved = "0";

    ListView listView;
    allComonWorks allComonWorks = new allComonWorks();

    ArrayList<String> arrayList;

    /**
     * Opens the user database with the settings from the extras. It takes PaymentLink from the
     * first row whose Value is '1'. When no row matches, it shows a long toast and leaves
     * paymentLink unchanged. A null connection does nothing, and exceptions are only logged.
     */
    public void getAllfromHowtoPay(){
        try {
            ConSQL connectionClass = new ConSQL();
            connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null) {
                Statement statement1 = connection.createStatement();
                String query = "select * from iSoftHowToPayTbl where Value = '1'";
                ResultSet resultset1 = statement1.executeQuery(query);
                // Only the first matching row is read; any others are ignored.
                if (resultset1.next()) {
                    paymentLink = resultset1.getString("PaymentLink");

                }else {
                    // Show a toast
                    Toast toast = Toast.makeText(getApplicationContext(), "This product is not License", Toast.LENGTH_LONG);
                    toast.setMargin(50, 50);
                    toast.show();
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // -1 equals RESULT_OK. It is set before super.onBackPressed finishes the activity so the
        // caller receives it.
        setResult(-1);
        super.onBackPressed();
        // Applied after finishing so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void requestPermission() {
        // Request code 1 identifies this permission request in the result callback.
        ActivityCompat.requestPermissions(HowToPayfrmActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
    }
}
