/*
 * Shows a branch's client credit report from a SQL Server database, either one summary row per
 * client or one client's ledger. onCreate reads the connection settings and branch from the intent
 * extras, and each query opens its own connection through ConSQL.getConnectionUserDB. Typing in
 * the search box fills the client drop-down and resolves the ID, address and mobile through
 * dispalyProjectAuto. Picking a client, tapping the search icon or tapping either radio button
 * calls showDetailsListOutdoorNetDue and then getDisplayNetDueTotalSum with the same dates, client
 * ID and search flag, so the list and its total match. Both methods check rdbLedger at call time
 * to choose their SQL.
 */
package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientReportsActivity extends AppCompatActivity {
    ImageView btnBackImg, btnScanItems, btnSearch;
    Button btnNew, btnSave, btnDelete;
    TextView cmbSelect;
    DatePickerDialog.OnDateSetListener setListener;
    TextView dtpFromDate, dtpToDate;
    RadioButton rdbSummary, rdbLedger;
    EditText txtTotalAmount, txtDiscountParcentage, txtDiscount, txtVatPar, txtVatAmount, txtNetTotalAmount, txtPaymentAmount,
            txtRemarks, txtCheckNo, txtDue, txtSearchValueClientName;
    TextView lblDate, lblBalanceTotal, lblClientBalance, lblClientID, lblAddress, lblMobile;
    AutoCompleteTextView cmbClientName, cmbType, txtBank;
    CheckBox chkPaid;
    LinearLayout layoutButton, layoutDate, layoutAddItems, layoutBilledItmes, layoutForList, layoutBank,layoutDateSearch;
    TextView txtInvoiceNo;
    allComonWorks allComonWorks = new allComonWorks();
    Connection connection;
    Dialog dialog;
    /**
     * Filled from the intent extras in onCreate; they stay null when the activity starts without
     * extras.
     */
    String userID, userPassword, terminal, branchID, branchName, currentDateTime, designation, CINOF, lblUDelete, lblUUpdate, date;
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    SimpleAdapter simpleAdapter;
    /**
     * myListForShow and finalDataforClick are both pointed at the same list each time
     * showDetailsListOutdoorNetDue runs.
     */
    List<Map<String, String>> myListForShow = new ArrayList<Map<String, String>>();
    List<Map<String, String>> searchfiltered = new ArrayList<Map<String, String>>();
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String>>();
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    double numberofItem = 0.00, qtyofItem = 0.00;
    String buttonNameSelect = "", vsl = "";
    /**
     * Set true only after getlistSalesReportsAll reads its rows; it is never reset to false.
     */
    Boolean isSuccess = false;
    private String isInvoiceSaved = "0";
    /**
     * "Success" after rows are read, "Failed" when no connection could be opened; it is left
     * unchanged when the query throws.
     */
    String ConnectionResult = "";
    boolean IsCloudSearch = false;
    /**
     * Server host, database name and credentials, passed to every database call in this class and
     * to allComonWorks.
     */
    private String DataSource, DBName, DBUser, DBPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_reports);
        btnBackImg = (ImageView) findViewById(R.id.backButtonImgID);
        layoutDateSearch = (LinearLayout) findViewById(R.id.layoutDateSearch);
        lblClientBalance = (TextView) findViewById(R.id.lblClientBalance);
        cmbClientName = (AutoCompleteTextView) findViewById(R.id.cmbClientName);
        lblAddress = (TextView) findViewById(R.id.lblAddress);
        lblMobile = (TextView) findViewById(R.id.lblMobile);
        lblClientID = (TextView) findViewById(R.id.lblClientID);
        txtSearchValueClientName = (EditText) findViewById(R.id.txtSearchValueClientName);
        rdbSummary = (RadioButton) findViewById(R.id.rdbSummary);
        rdbLedger = (RadioButton) findViewById(R.id.rdbLedger);
        dtpFromDate = (TextView) findViewById(R.id.from_Date);
        dtpToDate = (TextView)findViewById(R.id.to_Date);
        btnSearch = (ImageView)findViewById(R.id.btnSearch);
        lblBalanceTotal = (TextView) findViewById(R.id.lblBalanceTotal);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            designation = extras.getString("designation");
            CINOF = extras.getString("CINOF");
            lblUDelete = extras.getString("lblUDelete");
            lblUUpdate = extras.getString("lblUUpdate");
            // getBoolean returns false when the key is absent.
            IsCloudSearch = extras.getBoolean("IsCloudSearch");
            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");

        }
        //For Arrow back button
        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //Get current date
        final Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 (January) is stored here and written as 1 in
        // the text below; day 7 is written as "7", with no zero padding.
        final int year = calendar.get(calendar.YEAR);
        final int month = calendar.get(calendar.MONTH);
        final int day = calendar.get(calendar.DAY_OF_MONTH);
        date = year + "/" + (month + 1) + "/" + day;
        //Show the date picker dialog
        dtpFromDate.setText(date);
        dtpFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every opening of the picker starts at the date captured when onCreate ran, not
                // at the date now shown in the field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ClientReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Uses the same year/month/day format as onCreate, so the range queries
                        // get strings of one shape.
                        String date = year + "/" + (month + 1) + "/" + day;
                        dtpFromDate.setText(date);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        dtpToDate.setText(date);
        dtpToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ClientReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String date = year + "/" + (month + 1) + "/" + day;
                        dtpToDate.setText(date);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        //Search clients as the text changes
        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke queries allComonWorks for client names that match the typed text
                // in this branch and rebuilds the drop-down from the result.
                arrayAdapter = new ArrayAdapter<String>(ClientReportsActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQueryClientList(String.valueOf(s), branchID, DataSource, DBName, DBUser, DBPassword));
                cmbClientName.setAdapter(arrayAdapter);
                cmbClientName.showDropDown();

                // With no suggestions, clearClientDetails empties cmbClientName, and that field's
                // own watcher then blanks the labels again.
                if (arrayAdapter.isEmpty()) {
                    clearClientDetails();
                } else {
                    // Looks up the full typed text as an exact name or ID, so a partial name
                    // matches no row and blanks the ID, address and mobile.
                    dispalyProjectAuto(txtSearchValueClientName.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Auto Search for client list
        cmbClientName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setText runs the search box's watcher at once, and that watcher calls
                // dispalyProjectAuto, so lblClientID holds the chosen client's ID before the
                // balance lookup below reads it.
                txtSearchValueClientName.setText(cmbClientName.getText().toString());
                txtSearchValueClientName.setSelection(cmbClientName.getText().toString().length());
                lblClientBalance.setText(String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword))));
                // An empty search flag means the ledger is not limited to the date range.
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
               getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");

            }
        });
        cmbClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty ID makes later report calls fall back to the branch-wide summary.
                if (cmbClientName.getText().toString().isEmpty()) {
                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any non-empty flag turns on the from/to date filter, but only ledger-mode
                // queries read it.
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
            }
        });

        //For Radio Button
        rdbSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Summary queries ignore dates, so the date row is hidden in this mode.
                layoutDateSearch.setVisibility(View.GONE);
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
            }
        });
        rdbLedger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutDateSearch.setVisibility(View.VISIBLE);
                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");

            }
        });

        //Show the report list and its total
        showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
        getDisplayNetDueTotalSum(dtpFromDate.getText().toString(),dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
    }

    //Display client ID, address & mobile number for a client name or ID
    public void dispalyProjectAuto(String clientNameOrID) {
        String st = "";
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                // The same value is bound to both placeholders, so a client name or a client ID
                // matches; only the first row returned is used.
                st = "SELECT * FROM BuyerTbl WHERE (BName = ?) or BID=?";
                PreparedStatement stmt = connection.prepareStatement(st);
                stmt.setString(1, clientNameOrID);
                stmt.setString(2, clientNameOrID);
                ResultSet rs2 = stmt.executeQuery();
                if (rs2.next()) {
                    lblClientID.setText(rs2.getString("BID"));
                    lblAddress.setText(rs2.getString("Address"));
                    lblMobile.setText(rs2.getString("Mobile"));
                } else {
                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                }

                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    //Show the client ledger or summary in the list
    public void showDetailsListOutdoorNetDue(String fromDate,String toDate,String bid,String searchClick) {
        List<Map<String, String>> finalData = getlistSalesReportsAll(fromDate,toDate,bid,searchClick);
        // Both fields get the same list object that the adapter below shows.
        myListForShow = finalData;
        finalDataforClick = finalData;
        ListView simpleListView = (ListView) findViewById(R.id.list_view);
        //Create Adapter
        if (rdbLedger.isChecked()) {
            // These keys must match the map keys written by getlistSalesReportsAll for ledger
            // rows.
            String[] fromForItems = {"V_No", "V_Date", "DescriptionApps", "Credit"};
            int[] toForItems = {R.id.lblInvoiceNo, R.id.lblDate, R.id.lblDescription, R.id.lblAmount};
            simpleAdapter = new SimpleAdapter(this, finalData, R.layout.ledger_details_layout, fromForItems, toForItems);
            simpleListView.setAdapter(simpleAdapter);
        } else {
            // Summary keys, also written by getlistSalesReportsAll, map one client per row to its
            // layout views.
            String[] fromForItems = {"BID","BName", "Address", "Mobile", "Credit"};
            int[] toForItems = {R.id.lblCode, R.id.lblName, R.id.lblAddress, R.id.lblMobile,R.id.lblBalance};
            simpleAdapter = new SimpleAdapter(this, finalData, R.layout.mo_srmo_summary_layout, fromForItems, toForItems);
            simpleListView.setAdapter(simpleAdapter);
        }

    }
    //Display the credit total from vBuyerLedgerTbl
    public void getDisplayNetDueTotalSum(String fromDate,String toDate,String bid,String searchClick) {
        String st = "";
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String param = "";
                List<String> dates = new ArrayList<String>();
                if (rdbLedger.isChecked()) {
                    if (!bid.isEmpty()) {
                        if (searchClick.isEmpty()) {
                            // CEILING rounds the summed credit up to a whole number, for example
                            // 1250.25 becomes 1251.
                            st = ("SELECT CEILING(SUM(Credit)) AS Credit FROM vBuyerLedgerTbl WHERE (C_ID = ?)");
                        } else {
                            // DATEADD over DATEDIFF removes the time of day from V_Date, so both
                            // ends of the range count as whole days and the range is inclusive.
                            st = ("SELECT CEILING(SUM(Credit)) AS Credit FROM vBuyerLedgerTbl WHERE (C_ID = ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, V_Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, V_Date)) <= ?)");
                            dates.add(fromDate);
                            dates.add(toDate);
                        }
                        param = bid;
                    }
                } else {
                    if (bid.isEmpty()) {
                        // Summary mode with no client sums the credit of the whole branch.
                        st = ("SELECT CEILING(SUM(Credit)) AS Credit FROM vBuyerLedgerTbl where BranchID=?");
                        param = branchID;
                    } else {
                        // With a client chosen, this total filters only on C_ID, while the summary
                        // list also filters on BranchID.
                        st = ("SELECT CEILING(SUM(Credit)) AS Credit FROM vBuyerLedgerTbl WHERE (C_ID = ?)");
                        param = bid;
                    }

                }

                PreparedStatement stmt = connection.prepareStatement(st);
                // The client or branch value always takes placeholder 1, and the from and to dates
                // fill 2 and 3 in that order.
                stmt.setString(1, param);
                for (int p = 0; p < dates.size(); p++) {
                    stmt.setString(p + 2, dates.get(p));
                }
                ResultSet rs2 = stmt.executeQuery();
                // SUM over no matching rows returns SQL NULL, which getDouble reads as 0, so the
                // label then shows 0 in the amount format.
                if (rs2.next()) {
                    //Convert numeric to decimal format
                    lblBalanceTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs2.getDouble("Credit")));
                } else {
                    lblBalanceTotal.setText("0");
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                // On any error the total shows "0" and the message is logged.
                lblBalanceTotal.setText("0");
            }
        }
    }
    //Load ledger rows for a client, or the client summary
    public List<Map<String, String>> getlistSalesReportsAll(String fromDate,String toDate,String bid,String searchClick) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        try {
            String st = "";
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                List<String> params = new ArrayList<String>();
                if (rdbLedger.isChecked()) {
                    if (!bid.isEmpty()) {
                        if(searchClick.isEmpty()) {
                            // FORMAT turns V_Date into yyyy-MM-dd text, and rows are sorted by
                            // date.
                            st = ("SELECT V_No, FORMAT(V_Date,'yyyy-MM-dd') as V_Date, C_ID, Description, Credit, DescriptionApps FROM vBuyerLedgerTbl WHERE (C_ID = ?) ORDER BY V_Date");
                            params.add(bid);
                        }else{
                            // Placeholder order is from date, to date, client ID, matching the
                            // order in which params is filled below.
                            st = ("SELECT V_No, FORMAT(V_Date,'yyyy-MM-dd') as V_Date, C_ID, Description, Credit, DescriptionApps FROM vBuyerLedgerTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, V_Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, V_Date)) <= ?)  and C_ID=? ORDER BY V_Date");
                            params.add(fromDate);
                            params.add(toDate);
                            params.add(bid);
                        }

                    }
                } else {
                    if (bid.isEmpty()) {
                        // BranchID is in GROUP BY so that HAVING can filter on it, and each
                        // client's credit is summed inside the current branch only.
                        st = ("SELECT b.BID, b.BName, b.Address, b.Mobile, SUM(l.Credit) AS Credit FROM BuyerTbl AS b INNER JOIN vBuyerLedgerTbl AS l ON b.BID = l.C_ID GROUP BY b.BID, b.BName, b.Address, b.Mobile, l.BranchID HAVING (l.BranchID = ?)");
                        params.add(branchID);
                    } else {
                        st = ("SELECT b.BID, b.BName, b.Address, b.Mobile, SUM(l.Credit) AS Credit FROM BuyerTbl AS b INNER JOIN vBuyerLedgerTbl AS l ON b.BID = l.C_ID GROUP BY b.BID, b.BName, b.Address, b.Mobile, l.BranchID HAVING (b.BID = ?) and (l.BranchID = ?)");
                        params.add(bid);
                        params.add(branchID);
                    }

                }
                PreparedStatement stmt = connection.prepareStatement(st);
                // Binds the collected values to placeholders 1, 2, 3 in list order.
                for (int p = 0; p < params.size(); p++) {
                    stmt.setString(p + 1, params.get(p));
                }
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Map<String, String> datum = new HashMap<String, String>();
                    // Chooses the map keys with the same radio check that picked the query, so the
                    // keys match the columns selected.
                    if (rdbLedger.isChecked()) {
                        datum.put("V_No", rs.getString("V_No"));
                        datum.put("V_Date", rs.getString("V_Date"));
                        datum.put("DescriptionApps", rs.getString("DescriptionApps"));
                        // Credit is stored as text formatted with the amountFormat resource, not
                        // as a number.
                        datum.put("Credit", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Credit")));
                    } else {
                        datum.put("BID", rs.getString("BID"));
                        datum.put("BName", rs.getString("BName"));
                        datum.put("Address", rs.getString("Address"));
                        datum.put("Mobile", rs.getString("Mobile"));
                        datum.put("Credit", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Credit")));
                    }
                    data.add(datum);
                }

                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                // Without a connection the method returns an empty list, so the list view is
                // cleared.
                ConnectionResult = "Failed";

            }
        } catch (Exception e) {
            // On a query error the rows collected so far are still returned.
            Log.e("Error", e.getMessage());
        } finally {
            // ConSQL.close accepts a null or already closed connection and only logs a failure.
            ConSQL.close(connection);
        }
        return data;
    }


    //When Back Button click
    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before finishing so the calling activity receives it, then plays a slide
        // transition.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void clearClientDetails() {
        lblClientID.setText("");
        // Clearing this field also fires its TextWatcher in onCreate.
        cmbClientName.setText("");
        lblAddress.setText("");
        lblMobile.setText("");
    }
    //Open the tutorial video

    public void openYouTubeVideo(View view) {
        // Reads the video ID stored under the "ClientReport" key; an empty result shows a message
        // instead of opening anything.
        String vedioTutorialLink = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "ClientReport", DataSource, DBName, DBUser, DBPassword);
        if (vedioTutorialLink.isEmpty()) {
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        } else {
            // The stored ID is appended to the video watch address, and the intent opens it in
            // whichever app can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioTutorialLink));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioTutorialLink)));

            }

        }
    }
}
