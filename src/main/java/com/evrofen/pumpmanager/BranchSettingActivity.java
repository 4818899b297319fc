/*
 * Shows and edits one branch record from the branch registration table in the user's database. On
 * start it reads login and connection details from the launching intent, fills a name picker
 * through loadBranchNameSelect and loads the caller's own branch through
 * dispalyBranchInfoBranchID; picking a name reloads the form through dispalyBranchInfo. Save runs
 * findHead, which checks the required fields, confirms the ID already exists and, with update
 * permission, writes the form first to the user database and then to a second database from
 * getConnectionBillingM. Each database method opens its own connection into the shared connection
 * field, and for unpaid users an interstitial ad is loaded at start and shown after a successful
 * second update.
 */
package com.evrofen.pumpmanager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in fields set once in onCreate; the database methods read the form widgets
 * directly instead of taking the values as parameters.
 */
public class BranchSettingActivity extends AppCompatActivity {

    ListView listView;
    ImageView btnBackImg, btnSearch, btnQrScan;
    TextView lblRefresh,btnNew, dtpFromDate, dtpToDate;
    EditText edDate, txtMobile, txtNID, txtEstablishedYear, txtOwnerName, txtAddress, txtBranchName, txtBranchID;
    AutoCompleteTextView cmbSelect, txtPrinterName;
    CheckBox chkActive, chkSinglePrint;
    TextView btnSave;
    Button btnDelete;
    /**
     * ConnectionResult holds "Success" or "Failed" after loadBranchNameSelect's connection
     * attempt.
     */
    String ConnectionResult = "", buttonNameSelect = "";
    /**
     * Every database method overwrites this one field with a fresh connection, so it only ever
     * refers to the most recently opened connection.
     */
    Connection connection;
    Boolean isSuccess = false;
    /**
     * lblUUpdate must equal "1" for findHead to save changes; DataSource, DBName, DBUser and
     * DBPassword come from the intent and are passed to ConSQL for every user-database connection.
     */
    String lblUUpdate, lblUDelete, CINOF, userPassword, DataSource, DBName, DBUser, DBPassword;
    SimpleAdapter simpleAdapter;
    LinearLayout layoutButton, layoutAdmin, layoutDate;
    /**
     * vsl is bound as the VSl column by insertHead.
     */
    String userID, branchID, branchName, terminal, designation, vsl = "";
    /**
     * Helper that supplies the current timestamp, inserts transaction log rows and looks up the
     * tutorial link.
     */
    allComonWorks allComonWorks = new allComonWorks();
    ArrayList<String> arrayList; String currentDateTime, date, dateTimeNow;
    TextView btnDischarge, btnDiscount, btnCanceled, btnRefund, btnDeposit;
    List<Map<String, String>> myListForShow = new ArrayList<Map<String, String>>();
    List<Map<String, String>> searchfiltered = new ArrayList<Map<String, String>>();
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String>>();

    /**
     * Holds the loaded interstitial until it is shown; it stays null while loading and after a
     * failed load, which makes showInterstitial do nothing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Read from the isPaid extra; it stays false when the extras are absent, and in that case ads
     * are loaded and shown.
     */
    boolean isPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_setting);

        btnBackImg = findViewById(R.id.btnBackImg);
        btnSave = findViewById(R.id.btnSave);
        btnNew = findViewById(R.id.btnNew);
        layoutAdmin = findViewById(R.id.layoutAdmin);

        chkActive = findViewById(R.id.chkActive);
        chkSinglePrint = findViewById(R.id.chkSinglePrintUse);
        cmbSelect = findViewById(R.id.txtSelect);
        txtBranchID = findViewById(R.id.txtBranchID);
        edDate = findViewById(R.id.ed_Date);
        txtBranchName = findViewById(R.id.txtBranchName);
        txtAddress = findViewById(R.id.txtAddress);
        txtMobile = findViewById(R.id.txtMobile);
        txtNID = findViewById(R.id.txtNID);
        txtEstablishedYear = findViewById(R.id.txtEstablishedYear);
        txtOwnerName = findViewById(R.id.txtOwnerName);
        txtPrinterName = findViewById(R.id.txtPrinterName);

        // Without extras every string here stays null and isPaid stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userID = bundle.getString("userID");
            userPassword = bundle.getString("userPassword");
            terminal = bundle.getString("terminal");
            branchID = bundle.getString("branchID");
            branchName = bundle.getString("branchName");
            designation = bundle.getString("designation");
            lblUDelete = bundle.getString("lblUDelete");
            lblUUpdate = bundle.getString("lblUUpdate");
            CINOF = bundle.getString("CINOF");
            DataSource = bundle.getString("DataSource");
            DBName = bundle.getString("DBName");
            DBUser = bundle.getString("DBUser");
            DBPassword = bundle.getString("DBPassword");
            isPaid = bundle.getBoolean("isPaid");
        }

        // The match is exact and case-sensitive, so only the designation "Administrator" reveals
        // the admin section.
        if (designation.equals("Administrator")) {
            layoutAdmin.setVisibility(View.VISIBLE);
        }else {
            layoutAdmin.setVisibility(View.GONE);
        }

        // The empty listener means nothing waits for the ads SDK to finish initialising before the
        // ad request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Loading at start gives the ad time to be ready by the first successful update.
        if (!isPaid){
            loadFullscreenAd();
        }

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month index 2 becomes 3; with no zero padding the fifth
        // day of that month is written as year/3/5.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        date = "" + year + "/" + month + "/" + day;
        edDate.setText(date);

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list only offers suggestions; since the field is an AutoCompleteTextView the user
        // can still type any printer name.
        String[] PrinterNameList = getResources().getStringArray(R.array.PrinterNameList);
        ArrayAdapter<String> PrinterNameListAdapter = new ArrayAdapter<String>(BranchSettingActivity.this, android.R.layout.simple_list_item_1, PrinterNameList);
        txtPrinterName.setAdapter(PrinterNameListAdapter);

        // The query runs here during onCreate, so the picker holds the names present when the
        // screen opened; a failed query leaves it empty.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(BranchSettingActivity.this, android.R.layout.simple_list_item_1, loadBranchNameSelect());
        cmbSelect.setAdapter(arrayAdapter);
        // A picked suggestion is a branch name, which dispalyBranchInfo matches against either
        // column.
        cmbSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dispalyBranchInfo(cmbSelect.getText().toString());
            }
        });

        // Save never writes directly; findHead decides whether anything is stored.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findHead();
            }
        });

        // Runs last, so the form opens on the branch passed in the extras rather than staying
        // blank.
        dispalyBranchInfoBranchID(branchID);
    }

    /**
     * Returns each non-cancelled branch name once; when the connection is null or the query
     * throws, the list comes back empty and the error is only logged.
     */
    public ArrayList<String> loadBranchNameSelect() {
        ArrayList<String> arrayListBranch = new ArrayList<String>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                // GROUP BY collapses rows that share a name, so each name appears once in the
                // picker.
                String query = "SELECT BranchName FROM sysBranchRegistrationiFillingTbl where (Canceled=0) group by BranchName";
                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    String BranchName = rs.getString("BranchName");
                    arrayListBranch.add(BranchName);
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
        return arrayListBranch;
    }

    /**
     * Only the first matching row is shown. When nothing matches, NID, established year, owner and
     * printer fields are left as they were.
     */
    public void dispalyBranchInfo(String branchID) {
        // If ConSQL returns null the form is left untouched and no message is shown.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                // matches either the branch name or the branch id
                String query = "SELECT * FROM sysBranchRegistrationiFillingTbl WHERE (BranchName = ?) or BranchID= ?";
                PreparedStatement stmt = connection.prepareStatement(query);
                // Both placeholders receive the same text; if that text is one branch's name and
                // another's ID, rs.next takes whichever row the database returns first.
                stmt.setString(1, branchID);
                stmt.setString(2, branchID);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    txtBranchID.setText(rs.getString("BranchID"));
                    txtBranchName.setText(rs.getString("BranchName"));
                    txtAddress.setText(rs.getString("Address"));
                    txtMobile.setText(rs.getString("Mobile"));
                    chkActive.setChecked(rs.getBoolean("IsActive"));
                    chkSinglePrint.setChecked(rs.getBoolean("IsSinglePrint"));
                    txtNID.setText(rs.getString("NID"));
                    txtEstablishedYear.setText(rs.getString("EstablishedYear"));
                    txtOwnerName.setText(rs.getString("OwnerName"));
                    txtPrinterName.setText(rs.getString("PrinterName"));

                }else {
                    // After a miss the ID field is cleared too, leaving the form blank.
                    autogeratateBranchId();
                    txtBranchID.setText("");
                    txtBranchName.setText("");
                    txtAddress.setText("");
                    txtMobile.setText("");
                    chkActive.setChecked(false);
                    chkSinglePrint.setChecked(false);
                }
                connection.close();
            } catch (Exception ex) {
                // Errors are both logged and shown as a toast with the exception message.
                Log.e("Error", ex.getMessage());
                Toast.makeText(BranchSettingActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            } finally {
                ConSQL.close(connection);
            }

        }

    }

    public void autogeratateBranchId() {
    }

    /**
     * Loads by exact ID and fills the same fields as dispalyBranchInfo, clearing them all when
     * nothing matches.
     */
    public void dispalyBranchInfoBranchID(String BranchID) {
        // Called from onCreate with the branchID extra; a null connection leaves the form as the
        // layout built it.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "SELECT * FROM sysBranchRegistrationiFillingTbl WHERE BranchID= ?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, BranchID);
                ResultSet rs = stmt.executeQuery();
                // Unlike dispalyBranchInfo, a miss here also clears NID, established year, owner
                // and printer.
                if (rs.next()) {
                    txtBranchID.setText(rs.getString("BranchID"));
                    txtBranchName.setText(rs.getString("BranchName"));
                    txtAddress.setText(rs.getString("Address"));
                    txtMobile.setText(rs.getString("Mobile"));
                    chkActive.setChecked(rs.getBoolean("IsActive"));
                    txtNID.setText(rs.getString("NID"));
                    txtEstablishedYear.setText(rs.getString("EstablishedYear"));
                    txtOwnerName.setText(rs.getString("OwnerName"));
                    txtPrinterName.setText(rs.getString("PrinterName"));
                    chkSinglePrint.setChecked(rs.getBoolean("IsSinglePrint"));
                }else {
                    autogeratateBranchId();
                    txtBranchID.setText("");
                    txtBranchName.setText("");
                    txtAddress.setText("");
                    txtMobile.setText("");
                    txtNID.setText("");
                    txtEstablishedYear.setText("");
                    txtOwnerName.setText("");
                    chkActive.setChecked(false);
                    chkSinglePrint.setChecked(false);
                    txtPrinterName.setText("");
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(BranchSettingActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }


    /**
     * Checks ID, name, date, address and mobile in that order, stopping at the first empty one
     * with a toast and focus on that field; NID, established year, owner and printer may stay
     * empty.
     */
    public void findHead() {
        try {
            if (txtBranchID.getText().toString().isEmpty()) {
                Toast.makeText(this, "Branch Id is Empty", Toast.LENGTH_SHORT).show();
                txtBranchID.requestFocus();
            } else if (txtBranchName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Branch Name is Empty", Toast.LENGTH_SHORT).show();
                txtBranchName.requestFocus();
            } else if (edDate.getText().toString().isEmpty()) {
                Toast.makeText(this, "Date is Empty", Toast.LENGTH_SHORT).show();
                edDate.requestFocus();
            } else if (txtAddress.getText().toString().isEmpty()) {
                Toast.makeText(this, "Address is Empty", Toast.LENGTH_SHORT).show();
                txtAddress.requestFocus();
            } else if (txtMobile.getText().toString().isEmpty()) {
                Toast.makeText(this, "Mobile is Empty", Toast.LENGTH_SHORT).show();
                txtMobile.requestFocus();
            }

            else {

                // Stamped before the updates because both bind dateTimeNow as UpdateDate.
                dateTimeNow = allComonWorks.getCurrentDateTimeNow();

                // only existing branches are updated here
                Boolean isBranchIdExist = checkInvoiceIsSavedorNot(txtBranchID.getText().toString());
                // The condition holds only when the lookup returned true; an unknown ID, or a
                // lookup that failed, saves nothing and shows no message.
                if (!isBranchIdExist.equals(false)) {
                    // The user-database row is updated first and the second database after it;
                    // only updateHeadMain logs the change, reports success and may show the ad.
                    if (lblUUpdate.equals("1")) {
                        updateHead();
                        updateHeadMain();
                    } else {
                        Toast.makeText(BranchSettingActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    /**
     * Returns true when at least one row has this BranchID; a null connection or a query error
     * returns false, so a failure reads the same as not found.
     */
    public Boolean checkInvoiceIsSavedorNot(String branchID) {
        Boolean result = false;
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "SELECT * FROM sysBranchRegistrationiFillingTbl WHERE BranchID= ?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, branchID);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    result = true;
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * Adds a new row with Approve and Canceled fixed to '0'; NID, established year, owner and
     * printer are not written by this statement.
     */
    public void insertHead() {
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String query = "INSERT INTO sysBranchRegistrationiFillingTbl (" +
                    "Date, BranchID, BranchName, Address, Mobile, IsActive, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, IsSinglePrint) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', ?, ?)";
            PreparedStatement stmt = connection.prepareStatement(query);
            stmt.setString(1, edDate.getText().toString());
            stmt.setString(2, txtBranchID.getText().toString());
            stmt.setString(3, txtBranchName.getText().toString());
            stmt.setString(4, txtAddress.getText().toString());
            stmt.setString(5, txtMobile.getText().toString());
            // String.valueOf on a checkbox state gives the text "true" or "false", which is what
            // the column receives.
            stmt.setString(6, String.valueOf(chkActive.isChecked()));
            stmt.setString(7, String.valueOf(userID));
            stmt.setString(8, String.valueOf(dateTimeNow));
            stmt.setString(9, String.valueOf(terminal));
            stmt.setString(10, vsl);
            stmt.setString(11, String.valueOf(chkSinglePrint.isChecked()));
            int rs = stmt.executeUpdate();
            // executeUpdate returns the affected row count; a nonzero count logs a "New Branch
            // Insert" entry and clears the form.
            if (rs != 0) {
                allComonWorks.userTranscationLogInsert(txtBranchName.getText().toString(), "New Branch Insert", "", "Save", "0", "0", "0", "Insert", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
                clearMethod();

            } else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    /**
     * Writes every form field to the user-database row whose BranchID equals the ID field.
     */
    public void updateHead() {
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String query = "UPDATE sysBranchRegistrationiFillingTbl SET " +
                    "BranchID = ?, BranchName = ?, " +
                    " Address = ?, " +
                    "Mobile = ?, " +
                    "IsActive = ?, " +
                    "UpdateBy = ?, UpdateDate = ?, " +
                    "NID= ?, EstablishedYear= ?, OwnerName= ?, " +
                    "PrinterName= ?, IsSinglePrint= ? Where BranchID= ?";
            PreparedStatement stmt = connection.prepareStatement(query);
            // The ID text is both the new value and the WHERE key, so this statement never changes
            // a branch's ID.
            stmt.setString(1, txtBranchID.getText().toString());
            stmt.setString(2, txtBranchName.getText().toString());
            stmt.setString(3, txtAddress.getText().toString());
            stmt.setString(4, txtMobile.getText().toString());
            stmt.setString(5, String.valueOf(chkActive.isChecked()));
            stmt.setString(6, String.valueOf(userID));
            stmt.setString(7, String.valueOf(dateTimeNow));
            stmt.setString(8, txtNID.getText().toString());
            stmt.setString(9, txtEstablishedYear.getText().toString());
            stmt.setString(10, txtOwnerName.getText().toString());
            stmt.setString(11, txtPrinterName.getText().toString());
            stmt.setString(12, String.valueOf(chkSinglePrint.isChecked()));
            stmt.setString(13, txtBranchID.getText().toString());
            int rs = stmt.executeUpdate();
            // Zero rows changed shows a failure toast; success stays silent here because
            // updateHeadMain reports it.
            if (rs == 0) {
                Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }


    /**
     * Same update as updateHead but against the connection from getConnectionBillingM, which takes
     * no user credentials; IsSinglePrint is not set by this statement.
     */
    public void updateHeadMain() {
        try {
            connection = new ConSQL().getConnectionBillingM();
            String query = "UPDATE sysBranchRegistrationiFillingTbl SET " +
                    "BranchID = ?, BranchName = ?, " +
                    " Address = ?, " +
                    "Mobile = ?, " +
                    "IsActive = ?, " +
                    "UpdateBy = ?, UpdateDate = ?, " +
                    "NID= ?, EstablishedYear= ?, OwnerName= ?, " +
                    "PrinterName= ? Where BranchID= ?";
            PreparedStatement stmt = connection.prepareStatement(query);
            stmt.setString(1, txtBranchID.getText().toString());
            stmt.setString(2, txtBranchName.getText().toString());
            stmt.setString(3, txtAddress.getText().toString());
            stmt.setString(4, txtMobile.getText().toString());
            stmt.setString(5, String.valueOf(chkActive.isChecked()));
            stmt.setString(6, String.valueOf(userID));
            stmt.setString(7, String.valueOf(dateTimeNow));
            stmt.setString(8, txtNID.getText().toString());
            stmt.setString(9, txtEstablishedYear.getText().toString());
            stmt.setString(10, txtOwnerName.getText().toString());
            stmt.setString(11, txtPrinterName.getText().toString());
            stmt.setString(12, txtBranchID.getText().toString());
            int rs = stmt.executeUpdate();
            // Only a nonzero row count here writes the log entry, shows success and, for unpaid
            // users, the interstitial; zero rows shows a failure toast even when updateHead has
            // already written the user database.
            if (rs != 0) {
                allComonWorks.userTranscationLogInsert(txtBranchName.getText().toString(), "Branch Update, Branch Name: "+txtBranchName.getText().toString()+", Address:"+txtAddress.getText().toString(), "", "Save", "0", "0", "0", "Update", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(this, "Update Success", Toast.LENGTH_SHORT).show();
                if (!isPaid){
                    showInterstitial();
                }

            } else {
                Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        } finally {
            ConSQL.close(connection);
        }
    }

    /**
     * Resets the branch fields and the picker text after an insert; the date, NID, established
     * year, owner and printer keep their values.
     */
    private void clearMethod(){
        autogeratateBranchId();
        txtBranchID.setText("");
        txtBranchName.setText("");
        txtAddress.setText("");
        txtMobile.setText("");
        chkActive.setChecked(true);
        chkActive.setChecked(false);
        chkSinglePrint.setChecked(false);
        cmbSelect.setText("");
    }

    @Override
    public void onBackPressed(){
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Takes a View so it can serve as a click handler; the video ID stored under "BranchReg" is
     * appended to the watch URL, and an empty lookup result only shows a toast.
     */
    public void openYouTubeVideo(View v){
        String vedioTutorialLinkFromDatabase = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "BranchReg", DataSource, DBName, DBUser, DBPassword);
        if (vedioTutorialLinkFromDatabase.isEmpty()){
            Toast.makeText(BranchSettingActivity.this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioTutorialLinkFromDatabase));
            // When no activity resolves the URL, the same URL is started again inside try so that
            // ActivityNotFoundException becomes a toast instead of a crash.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioTutorialLinkFromDatabase));
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app found to open the video", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Requests an interstitial asynchronously; once a shown ad is dismissed a fresh one is
     * requested, so a later update has a new ad ready.
     */
    private void loadFullscreenAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.adUnitIdInterstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loadFullscreenAd();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field on failure makes showInterstitial skip; no retry is scheduled
                // here.
                mInterstitialAd = null;
            }
        });
    }

    private void showInterstitial(){
        // Shows the ad only if one has finished loading; otherwise the call does nothing.
        if (mInterstitialAd != null){
            mInterstitialAd.show(BranchSettingActivity.this);
        }
    }

}
