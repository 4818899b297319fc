/*
 * Shows a branch's non-canceled buyer payments as a list, with a total paid amount and a payment
 * count. onCreate reads the login and database settings from the launching intent, sets both date
 * labels to today and runs one load; the search and advanced search buttons run it again. Each
 * load opens two separate database connections: one through showDetailsListOutdoorNetDue (rows,
 * fetched by getlistSalesReportsAll) and one through getDisplayNetDueTotalSum (aggregates). Both
 * get the same dates and mode flag, so the list and the totals describe the same rows. The flag
 * "Yes" filters by date range; any other value filters by the search box text, or by date range
 * when that box is empty.
 */
package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientPaymentReportsActivity extends AppCompatActivity {

    ImageView btnBackImg;

    LinearLayout layoutDateSearch, layoutForList, layoutBilledItmes, layoutAddItems, layoutBank, layoutDate, layoutButton;
    TextView dtpFromDate, dtpToDate, lblBalanceTotal, lblInvoiceCount, txtInvoiceNo;
    EditText txtPaymentAmount, txtDue, txtVatAmount, txtDiscount, txtVatPar, txtDiscountParcentage, txtTotalAmount, txtRemarks, txtPayMode, txtCheckNo;
    AutoCompleteTextView txtBank;
    Boolean isSuccess = false;
    SimpleAdapter simpleAdapter;
    String vsl = "";
    Button btnSave, btnDelete, btnNew;
    EditText txtInvoiceSerach;
    String currentDateTime;
    AutoCompleteTextView cmbType;
    TextView cmbSelect;
    CheckBox chkPaid;
    final private static int REQUEST_CODE_ACTIVITY2 = 1;
    ImageView btnSearch, btnScanItems, btnSearchAdvance;
    ListView listView;
    /**
     * The data source, database name, user and password here are filled only from the intent
     * extras, and every query uses them; without extras they stay null.
     */
    String ConnectionResult = "", buttonNameSelect = "", userID, userPassword, DataSource, DBName, DBUser, DBPassword, terminal, branchID, branchName,
            designation, CINOF, lblUDelete, lblUUpdate;
    /**
     * Shared by both query methods, and each one replaces it with a fresh connection, so the field
     * only ever holds the most recent connection.
     */
    Connection connection;
    Dialog dialog;
    DatePickerDialog.OnDateSetListener setListener;
    ArrayList<String> arrayList;
    private String isInvoiceSaved = "0";


    allComonWorks allComonWorks = new allComonWorks();
    /**
     * After a load, this and finalDataforClick point to the same list object that the adapter
     * shows, not to copies.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();

    double numberofItem = 0, qtyofItem = 0;
    String date;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_payment_reports);

        //Targeting The Controller from id
        btnBackImg = findViewById(R.id.backButtonImgID);
        layoutDateSearch = findViewById(R.id.layoutDateSearch);
        dtpFromDate = findViewById(R.id.from_Date);
        dtpToDate = findViewById(R.id.to_Date);
        btnSearch = findViewById(R.id.btnSearch);
        lblBalanceTotal = findViewById(R.id.lblBalanceTotal);
        lblInvoiceCount = findViewById(R.id.lblTotalInvoice);
        txtInvoiceSerach = findViewById(R.id.txtInvoiceSerach);
        btnSearchAdvance = findViewById(R.id.btnSearchAdvance);


        //Receiving Value from Intent
        Bundle ReceivingBundle = getIntent().getExtras();
        // With no extras, branchID and the connection settings stay null, so the first load in
        // onCreate has nothing valid to query with.
        if (ReceivingBundle != null) {
            userID = ReceivingBundle.getString("userID");
            userPassword = ReceivingBundle.getString("userPassword");
            terminal = ReceivingBundle.getString("terminal");
            branchID = ReceivingBundle.getString("branchID");
            branchName = ReceivingBundle.getString("branchName");
            designation = ReceivingBundle.getString("designation");
            CINOF = ReceivingBundle.getString("CINOF");
            lblUDelete = ReceivingBundle.getString("lblUDelete");
            lblUUpdate = ReceivingBundle.getString("lblUUpdate");
            DataSource = ReceivingBundle.getString("DataSource");
            DBName = ReceivingBundle.getString("DBName");
            DBUser = ReceivingBundle.getString("DBUser");
            DBPassword = ReceivingBundle.getString("DBPassword");
        }

        // Back Button Click
        btnBackImg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Perform action on click
                onBackPressed();
            }
        });

        ///date Picker
        Calendar calendar = Calendar.getInstance();
        // Captured once in onCreate; both pickers always open on this day, not on the date
        // currently shown in the label.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so month 0 and
        // day 5 appear as "1" and "5". This same text is later bound as a query parameter.
        date = year + "/" + (month + 1) + "/" + day;

        dtpFromDate.setText(date);
        dtpFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(ClientPaymentReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                // Uses the same year/month/day layout as the initial label, so the
                                // text stays in one format whichever way it was set.
                                String pickedDate = i + "/" + (i1 + 1) + "/" + i2;
                                dtpFromDate.setText(pickedDate);
                            }
                        }, year, month, day);
                dialog.show();
            }
        });

        dtpToDate.setText(date);
        dtpToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(ClientPaymentReportsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                String pickedDate = i + "/" + (i1 + 1) + "/" + i2;
                                dtpToDate.setText(pickedDate);
                            }
                        }, year, month, day);
                dialog.show();
            }
        });


        // Passing "Yes" always filters by the two date labels and ignores whatever is typed in the
        // search box.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(), dtpToDate.getText().toString(), "Yes");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(), "Yes");
            }
        });

        // Passing an empty flag makes both queries check the search box first; typed text
        // overrides the dates entirely.
        btnSearchAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(), dtpToDate.getText().toString(), "");
                getDisplayNetDueTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(), "");
            }
        });

        // Runs the initial load with today as both bounds, so the screen opens on today's payments
        // for the branch.
        showDetailsListOutdoorNetDue(dtpFromDate.getText().toString(), dtpToDate.getText().toString(), "Yes");
        getDisplayNetDueTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(), "Yes");
    }

    //Refresh the Data into the ListView
    public void showDetailsListOutdoorNetDue(String fDate, String tDate, String dateWise) {
        // The query runs on the calling thread and returns an empty list on failure, never null,
        // so the adapter always gets a list.
        List<Map<String, String>> data = null;
        data = getlistSalesReportsAll(fDate, tDate, dateWise);
        myListForShow = data;
        finalDataforClick = data;
        ListView simpleListView = (ListView) findViewById(R.id.list_view);
        //SimpleAdapter is Loading the Data into ListView By Sql Data [data] and [TextView ID] which TextView Will Fill.
        String[] from = {"INo", "Date", "BName", "Address", "Mobile", "PayAmount", "Discount", "PayMode", "BankAC", "CheckNo"};
        int[] views = {R.id.txtInvoiceNo, R.id.txtDate, R.id.txtName, R.id.txtAddress, R.id.txtMobile, R.id.txtPayment, R.id.txtDiscount, R.id.txtMode, R.id.txtBank, R.id.txtCheque};
        // A new adapter is built on each call, replacing the old one, so results from earlier
        // searches are not kept.
        simpleAdapter = new SimpleAdapter(ClientPaymentReportsActivity.this, data, R.layout.receive_payment_report_invocie_layout, from, views);
        simpleListView.setAdapter(simpleAdapter);

    }

    // Display Total Sum
    public void getDisplayNetDueTotalSum(String fromDate, String toDate, String dateWise) {
        DecimalFormat decimalFormat;
        ConSQL conSQL = new ConSQL();
        // If the helper returns null, the method does nothing and both labels keep their previous
        // values.
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                // Select data from the database
                String query = "";
                String[] params;
                // The date test truncates Date to midnight with the DATEADD/DATEDIFF idiom, so a
                // payment made late on the "to" day still falls inside the range.
                if (dateWise.equals("Yes")) {
                    query = "SELECT SUM(PayAmount) AS PayAmount, COUNT(INo) AS invoiceCount FROM BuyerPaymentTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?) " +
                            " and (BranchID = ?) AND (Canceled = 0)";
                    params = new String[]{fromDate, toDate, branchID};
                } else {

                    // An empty search box makes advanced mode behave like the date search, so the
                    // button still gives results.
                    if (txtInvoiceSerach.getText().toString().isEmpty()) {
                        query = "SELECT SUM(PayAmount) AS PayAmount, COUNT(INo) AS invoiceCount FROM BuyerPaymentTbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?) " +
                                " and (BranchID = ?) AND (Canceled = 0)";
                        params = new String[]{fromDate, toDate, branchID};
                    } else {
                        // AND binds tighter than OR, so each OR branch carries its own branch and
                        // canceled filter; a row matches if the text appears anywhere in its
                        // invoice number, name or mobile number.
                        query = "SELECT SUM(PayAmount) AS PayAmount, COUNT(INo) AS invoiceCount FROM BuyerPaymentTbl WHERE (BranchID = ?)" +
                                " and Canceled=0 and INo like ('%' + ? + '%')" +
                                " or (BranchID = ?)" +
                                " and Canceled=0 and BName like ('%' + ? + '%')" +
                                " or (BranchID = ?)" +
                                " and Canceled=0 and Mobile like ('%' + ? + '%')";
                        String search = txtInvoiceSerach.getText().toString();
                        params = new String[]{branchID, search, branchID, search, branchID, search};
                    }

                }

                // Parameters are bound in order from position 1, so the params array must list
                // values in the same order as the placeholders in the chosen query.
                PreparedStatement stmt = connection.prepareStatement(query);
                for (int i = 0; i < params.length; i++)
                    stmt.setString(i + 1, params[i]);
                ResultSet rs = stmt.executeQuery();

                // An aggregate with no GROUP BY returns one row even when nothing matches: the
                // count is 0 and the sum is SQL NULL, which getDouble reads as 0. So a day with no
                // payments shows the formatted zero, not the else branch.
                if (rs.next()) {
                    decimalFormat = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    // The pattern comes from the amountFormat string resource, so the total is
                    // formatted the same way as the amounts in each list row.
                    lblBalanceTotal.setText(decimalFormat.format(rs.getDouble("PayAmount")));
                    lblInvoiceCount.setText(rs.getString("invoiceCount"));

                } else {
                    lblBalanceTotal.setText("0");
                    lblInvoiceCount.setText("0");
                }

                connection.close();
            } catch (Exception e) {
                // Blank labels here mark a failed query, unlike the "0" shown when no row comes
                // back.
                Log.e("Error", e.getMessage());
                lblBalanceTotal.setText("");
                lblInvoiceCount.setText("");
            } finally {
                // Runs on success and on failure, so the helper is called even when the exception
                // is thrown before the explicit close.
                ConSQL.close(connection);
            }
        }
    }

    //Sales Reports All
    public List<Map<String, String>> getlistSalesReportsAll(String fromDate, String toDate, String dateWise) {
        DecimalFormat decimalFormat;
        // Created before the try so that the method can return an empty list when the connection
        // is null or the query throws.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            // A null connection sets ConnectionResult to "Failed" and returns the empty list
            // without showing a message.
            if (connection != null) {
                // Select data from the database
                String query = "";
                String[] params;

                if (dateWise.equals("Yes")) {
                    // isnull turns a missing amount or discount into 0, so getDouble and the list
                    // never see SQL NULL for these two columns. FORMAT makes the date text
                    // yyyy-MM-dd, regardless of the slash layout used in the labels.
                    query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID, BName, Address, Mobile, isnull(PayAmount,0) as  PayAmount, isnull(Discount,0) as Discount, " +
                            "PayMode, BankAC, CheckNo, Canceled, BranchID, BranchName FROM BuyerPaymentTbl  WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND" +
                            " (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and  Canceled=0 ORDER BY Date DESC";
                    params = new String[]{fromDate, toDate, branchID};
                } else {

                    if (txtInvoiceSerach.getText().toString().isEmpty()) {
                        query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID, BName, Address, Mobile, isnull(PayAmount,0) as  PayAmount, isnull(Discount,0) as Discount, " +
                                "PayMode, BankAC, CheckNo, Canceled, BranchID, BranchName FROM BuyerPaymentTbl  WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND" +
                                " (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and  Canceled=0 ORDER BY Date DESC";
                        params = new String[]{fromDate, toDate, branchID};
                    } else {
                        // Same three-way text match as the total query, ordered newest first, so
                        // the list and the count cover the same rows.
                        query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID, BName, Address, Mobile, isnull(PayAmount,0) as  PayAmount, isnull(Discount,0) as Discount, " +
                                "PayMode, BankAC, CheckNo, Canceled, BranchID, BranchName FROM BuyerPaymentTbl  WHERE (BranchID = ?)" +
                                " and Canceled=0 and INo like ('%' + ? + '%')" +
                                " or (BranchID = ?)" +
                                " and Canceled=0 and BName like ('%' + ? + '%')" +
                                " or (BranchID = ?)" +
                                " and Canceled=0 and Mobile like ('%' + ? + '%') ORDER BY Date DESC";
                        String search = txtInvoiceSerach.getText().toString();
                        params = new String[]{branchID, search, branchID, search, branchID, search};
                    }

                }

                PreparedStatement stmt = connection.prepareStatement(query);
                for (int i = 0; i < params.length; i++)
                    stmt.setString(i + 1, params[i]);
                ResultSet rs = stmt.executeQuery();

                // Each row becomes one map keyed by column name, which the adapter reads through
                // the from array.
                while (rs.next()) {

                    Map<String, String> dataNum = new HashMap<String, String>();

                    dataNum.put("INo", rs.getString("INo"));
                    dataNum.put("Date", rs.getString("Date"));
                    dataNum.put("BID", rs.getString("BID"));
                    dataNum.put("BName", rs.getString("BName"));
                    dataNum.put("Address", rs.getString("Address"));
                    dataNum.put("Mobile", rs.getString("Mobile"));
                    // Only PayAmount goes through the amount pattern; Discount is stored as the
                    // raw database text, so the two columns may look different.
                    decimalFormat = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    dataNum.put("PayAmount", decimalFormat.format(rs.getDouble("PayAmount")));
                    dataNum.put("Discount", rs.getString("Discount"));
                    dataNum.put("PayMode", rs.getString("PayMode"));
                    dataNum.put("BankAC", rs.getString("BankAC"));
                    dataNum.put("CheckNo", rs.getString("CheckNo"));
                    data.add(dataNum);
                }

                // isSuccess is set to true here but never reset to false on a failed load, so it
                // stays true after any success.
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";

            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            // Drops any rows read before the error, so a failed load shows an empty list rather
            // than a partial one.
            data.clear();
            Toast.makeText(ClientPaymentReportsActivity.this, "Could not load the payment list", Toast.LENGTH_SHORT).show();
        } finally {
            ConSQL.close(connection);
        }
        // A successful query with no matches also returns an empty list, so an empty list alone
        // does not show whether the load failed.
        return data;
    }


    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // would not receive RESULT_OK.
        setResult(RESULT_OK);
        // The transition call comes after finishing so that the slide animation applies to leaving
        // this screen.
        super.onBackPressed();
        // Slide animation on leaving this screen
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


}
