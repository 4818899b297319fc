/*
 * Shows a branch's sales reports from a T-SQL database in one list with a totals footer, in four
 * modes picked by radio buttons: invoice details, free-text invoice search, per-user totals and
 * per-item totals. Each mode runs a loader that opens its own connection through ConSQL, turns the
 * result rows into maps of display strings and binds them to the shared ListView with a
 * SimpleAdapter. getDisplayDetailsTotalSum is then called with the same arguments to fill the
 * footer. The branch and connection settings come from intent extras and must be set before any
 * query. Typing a client name resolves lblClientID, whose text the detail queries use as the
 * client filter.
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds view references, the shared connection and the values copied from the launching intent;
 * every report query reads branchID and the four connection settings from these fields rather than
 * from its parameters.
 */
public class SalesReportsActivity extends AppCompatActivity {
    /**
     * Each query method replaces this with a new connection from ConSQL and closes it at the end
     * of that method's try block, so it carries nothing from one query to the next.
     */
    Connection connection;
    /**
     * Report modes. btnSearch checks them in a fixed order (details or search, then user summary,
     * then item summary) and runs the loader for the first one that is checked; if none is checked
     * it does nothing.
     */
    RadioButton rdbDetails, rdbSearch, rdbUserSummary, rdbItem;
    TextView dtpFromDate, dtpToDate, txtDueTotal, txtDiscountTotal, txtInvoiceNo, txtNetTotal;
    EditText txtDiscountParcentage, txtVatPar, txtVatAmount, txtTotalAmount;
    EditText txtNetTotalAmount, txtDiscount, txtDue, txtPaymentAmount, txtSearchValueClientName;
    EditText txtCheckNo, txtRemarks, txtInvoiceSerach;
    ListView listView;
    AutoCompleteTextView cmbClientName, cmbType;
    AutoCompleteTextView txtBank;
    TextView lblBalanceTotal, lblClientBalance;
    TextView  lblInvoiceCount;
    TextView  lblDate, lblAddress, lblMobile, lblClientID, txtGrandTotal, txtPaymentTotal;
    ImageView btnBackImg, btnSearch, btnSearchAdvance, btnScanItems;
    Button btnNew, btnSave, btnDelete;
    TextView cmbSelect;
    DatePickerDialog.OnDateSetListener setListener;
    LinearLayout layoutButton, layoutForList, layoutBilledItmes, layoutAddItems, layoutBank, layoutSearchCritera, layoutDateSearch;
    /**
     * Set to "Success" by a list loader once its query completes, and to "Failed" when ConSQL
     * returns no connection; the catch blocks leave it unchanged.
     */
    String ConnectionResult = "";
    String buttonNameSelect = "";
    /**
     * Set to true after any successful list load; nothing in this class sets it back to false.
     */
    Boolean isSuccess = false;
    private String isInvoiceSaved = "0";

    boolean IsCloudSearch = false;

    CheckBox chkPaid;
    String currentDateTime;
    String vsl = "";
    allComonWorks allComonWorks = new allComonWorks();
    /**
     * After a show method runs, myListForShow and finalDataforClick both refer to the very list
     * that method built, which is the same object the adapter displays; searchfiltered stays the
     * empty list created here.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>(), searchfiltered = new ArrayList<>(), finalDataforClick = new ArrayList<>();
    ArrayList<String> arrayList;
    ArrayAdapter<String> arrayAdapter;
    SimpleAdapter simpleAdapter;
    Dialog dialog;
    String date, branchID, designation, branchName;
    double numberofItem = 0, qtyofItem = 0;
    String userID, userPassword, terminal, CINOF, lblUDelete, lblUUpdate;
    /**
     * Connection settings taken from the intent extras and passed unchanged to ConSQL and to the
     * allComonWorks helpers on every query.
     */
    private String DataSource, DBName, DBUser, DBPassword;
    private static final int REQUEST_CODE_ACTIVITY2 = 1;

    /**
     * Binds the views, copies the intent extras, wires the date pickers, client search and
     * report-mode listeners, then loads today's invoice details and totals. The extras are read
     * before that load because the queries need branchID and the connection settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_reports);


        btnBackImg = findViewById(R.id.backButtonImgID);
        layoutDateSearch = findViewById(R.id.layoutDateSearch);

        lblClientBalance = findViewById(R.id.lblClientBalance);


        cmbClientName = findViewById(R.id.cmbClientName);
        lblAddress = findViewById(R.id.lblAddress);
        lblMobile = findViewById(R.id.lblMobile);
        lblClientID = findViewById(R.id.lblClientID);
        txtSearchValueClientName = findViewById(R.id.txtSearchValueClientName);

        dtpFromDate = findViewById(R.id.from_Date);

        dtpToDate = findViewById(R.id.to_Date);

        btnSearch = findViewById(R.id.btnSearch);

        txtGrandTotal = findViewById(R.id.txtGrandTotal);

        txtDiscountTotal = findViewById(R.id.txtDiscountTotal);

        txtPaymentTotal = findViewById(R.id.txtPaymentTotal);

        txtDueTotal = findViewById(R.id.txtDueTotal);

        lblInvoiceCount = findViewById(R.id.lblTotalInvoice);
        txtInvoiceSerach = findViewById(R.id.txtInvoiceSerach);

        btnSearchAdvance = findViewById(R.id.btnSearchAdvance);
        rdbDetails = findViewById(R.id.rdbDetails);
        rdbSearch = findViewById(R.id.rdbSearch);
        rdbUserSummary = findViewById(R.id.rdbUserSummary);
        rdbItem = findViewById(R.id.rdbItem);
        layoutSearchCritera = findViewById(R.id.layoutSearchCritera);


        //Intent Data Passing Here
        Bundle bundle = getIntent().getExtras();
        // Without extras every copied field stays null and IsCloudSearch keeps its false default,
        // so the later queries receive null for the branch and the connection settings.
        if (bundle != null) {
            userID = bundle.getString("userID");
            userPassword = bundle.getString("userPassword");
            terminal = bundle.getString("terminal");
            branchID = bundle.getString("branchID");
            branchName = bundle.getString("branchName");
            designation = bundle.getString("designation");
            IsCloudSearch = bundle.getBoolean("IsCloudSearch");
            CINOF = bundle.getString("CINOF");
            lblUDelete = bundle.getString("lblUDelete");
            lblUUpdate = bundle.getString("lblUUpdate");
            DataSource = bundle.getString("DataSource");
            DBName = bundle.getString("DBName");
            DBUser = bundle.getString("DBUser");
            DBPassword = bundle.getString("DBPassword");
        }

        // The back image behaves like the system back key, so it also sets RESULT_OK and plays the
        // slide transition in onBackPressed.
        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        // Builds today's date as year/month/day with no zero padding; Calendar.MONTH counts from
        // 0, so January (0) is written as month 1. Both pickers write the same text format, and it
        // is sent as-is as the date query parameters.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        date = year + "/" + (month + 1) + "/" + day;
        dtpFromDate.setText(date);
        // Each time the picker opens it starts at the day captured above, not at the date
        // currently shown in the field.
        dtpFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dpd = new DatePickerDialog(SalesReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based like Calendar.MONTH, so 11 is written as 12.
                        String selectedDate = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                        dtpFromDate.setText(selectedDate);

                    }
                }, year, month, day);
                dpd.show();

            }
        });


        // Both ends of the range start at today, so the first load covers a single day.
        dtpToDate.setText(date);
        dtpToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dpd = new DatePickerDialog(SalesReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String selectedDate = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                        dtpToDate.setText(selectedDate);

                    }
                }, year, month, day);
                dpd.show();

            }
        });


        // Client lookup: each change in the search box fetches matching client names from the
        // helper, shows them as suggestions in cmbClientName, and then either resolves the typed
        // text to one client or clears the selection.
        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The suggestion list is rebuilt on every keystroke from the helper's result for
                // the whole current text and branchID.
                arrayAdapter = new ArrayAdapter<String>(SalesReportsActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName,
                        allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlySales(String.valueOf(s), branchID,DataSource, DBName, DBUser, DBPassword ));
                cmbClientName.setAdapter(arrayAdapter); //setAdapter here

                cmbClientName.showDropDown();  //keep dropdown of list here

                // With no suggestions the client is cleared, and clearing cmbClientName fires its
                // own watcher, which also resets the balance to 0. Otherwise dispalyProjectAuto
                // tries an exact name or ID match on the full text.
                if (arrayAdapter.isEmpty()) {
                    clearClientDetails();
                } else {
                    dispalyProjectAuto(txtSearchValueClientName.getText().toString());
                }


            }
        });


        // Picking a suggestion selects that client and reloads the invoice details and totals for
        // it over the chosen date range.
        cmbClientName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // setText fires the search-box watcher synchronously. When suggestions exist, that
                // watcher runs dispalyProjectAuto with the picked name and fills lblClientID
                // before the balance and report calls below read it. The cursor is then moved to
                // the end of the text.
                txtSearchValueClientName.setText(cmbClientName.getText().toString());
                txtSearchValueClientName.setSelection(cmbClientName.getText().toString().length());


                // The balance is looked up by the client ID just resolved, not by the name, and is
                // formatted with the app's amount pattern.
                lblClientBalance.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(),DataSource, DBName, DBUser, DBPassword)));


                // lblClientID now holds the picked client, so the "Yes" queries add the CID
                // filter.
                showDetailsListData(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");


            }
        });
        // Keeps the client labels in step with the combo box. Once its text is emptied the ID is
        // blanked, so later detail and totals queries cover all clients again.
        cmbClientName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (cmbClientName.getText().toString().isEmpty()) {
                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                    lblClientBalance.setText("0");


                }

            }
        });

        // Details mode reloads the invoice list and totals for the current dates and client, and
        // hides the free-text search row.
        rdbDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showDetailsListData(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
              getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                layoutSearchCritera.setVisibility(View.GONE);


            }
        });
        // Search mode loads the same date-range list as details and only reveals the search row;
        // the free-text search itself runs from btnSearchAdvance.
        rdbSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailsListData(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                layoutSearchCritera.setVisibility(View.VISIBLE);

            }
        });
        // User summary groups the list by the user who entered each sale. The footer totals still
        // come from the invoice-level query with the current client filter.
        rdbUserSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailsListDataUserSummary(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                layoutSearchCritera.setVisibility(View.GONE);

            }
        });
        // Item summary lists quantity and amount per item name for the dates and branch; the
        // footer still uses the invoice-level totals query.
        rdbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailsListDataItemSummary(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                layoutSearchCritera.setVisibility(View.GONE);

            }
        });


        // Re-runs whichever report mode is checked, using the current date fields and client ID.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rdbDetails.isChecked() || rdbSearch.isChecked()){

                    showDetailsListData(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                    getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                }
                else if(rdbUserSummary.isChecked()){
                    showDetailsListDataUserSummary(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                    getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");

                }
                else if(rdbItem.isChecked()){
                    showDetailsListDataItemSummary(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                    getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
                }
            }
        });
        // Passes an empty isAll, which switches both queries to invoice search. With text in
        // txtInvoiceSerach they match invoice number, client name or mobile with no date filter;
        // with an empty box they fall back to the date range.
        btnSearchAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailsListData(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
                getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"");
            }
        });


        //initial load of today's report
        showDetailsListData(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");
        // lblClientID is still empty here, so the initial load covers every client of the branch
        // for today.
        getDisplayDetailsTotalSum(dtpFromDate.getText().toString(), dtpToDate.getText().toString(),lblClientID.getText().toString(),"Yes");


    }





    /**
     * Resolves text to one client by exact name or exact ID in BuyerTbl and fills the ID, address
     * and mobile labels from the first matching row. With no match the labels are blanked, and if
     * ConSQL returns no connection nothing changes.
     */
    public void dispalyProjectAuto(final String tbProjectNameValue) {
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


        if (connection != null) {
            try {
                // Both placeholders get the same text, so it can match either a name or an ID;
                // when several rows match, only the first one returned is used.
                String query = "SELECT * FROM BuyerTbl WHERE (BName = ?) or BID=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, tbProjectNameValue);
                stmt.setString(2, tbProjectNameValue);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    //show client info here
                    lblClientID.setText(rs.getString("BID"));
                    lblAddress.setText(rs.getString("Address"));
                    lblMobile.setText(rs.getString("Mobile"));
                }
                else {

                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");

                }

                connection.close();
            } catch (Exception ex) {
                // Any failure is logged and shown as a short toast, and the labels keep their
                // previous values.
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();

            }


        }


    }





    /**
     * Builds per-user totals for the date range and branch: one map per EntryBy value, holding the
     * summed gross, discount, net, collected and due amounts, each formatted with the app's amount
     * pattern. Returns an empty list when there is no connection or the query fails.
     */
    public List<Map<String, String>> getlistSalesReportsAllUserSummary(String dtpFromDate,String dtpToDate,String cmbClientName, String isAll) {

        List<Map<String, String>> list = new ArrayList<>();

        String query;


        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {


                // DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) drops the time of day, so a sale made late
                // in the evening of the to-date still satisfies <= and both end days are included.
                // Cancelled sales are excluded, and the alias [User] is bracketed because USER is
                // a reserved word.
                query="SELECT EntryBy AS [User], SUM(TotalAmount) AS TotalAmount, SUM(specialDiscount) AS DiscountAmount, "
              +    " SUM(NetTotalAmount) AS NetTotalAmount, SUM(NetReceive) AS Collection, SUM(DueAmount) AS DueAmount"
              +    " FROM SalesHeadtbl"
              +    " WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and Canceled=0 GROUP BY EntryBy";



                PreparedStatement stmtAll = connection.prepareStatement(query);
                stmtAll.setString(1, dtpFromDate);
                stmtAll.setString(2, dtpToDate);
                stmtAll.setString(3, branchID);
                ResultSet rsAll = stmtAll.executeQuery();
                // The column aliases from the query are reused as map keys, and these must match
                // the keys listed in showDetailsListDataUserSummary.
                while (rsAll.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();

                    datanum.put("User", rsAll.getString("User"));
                    datanum.put("TotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("TotalAmount")));
                    datanum.put("DiscountAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("DiscountAmount")));
                    datanum.put("NetTotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("NetTotalAmount")));
                    datanum.put("Collection", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("Collection")));
                    datanum.put("DueAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("DueAmount")));
                    list.add(datanum);
                }


                ConnectionResult = "Success";
                isSuccess=true;
                connection.close();
            }
            else{
                ConnectionResult="Failed";

            }



        } catch(Exception ex) {

            // Errors are only logged, so the caller receives whatever rows were added before the
            // failure, possibly none.
            Log.e("Error", ex.getMessage());

        }




        return list;

    }

    /**
     * Loads the per-user rows and binds them to the shared ListView with the user-summary row
     * layout.
     */
    public void showDetailsListDataUserSummary(final String dtpFromDate,final  String dtpToDate,final String cmbClientName, String isAll){

        List<Map<String, String>> list = getlistSalesReportsAllUserSummary(dtpFromDate, dtpToDate, cmbClientName,isAll);


        myListForShow = list;
        finalDataforClick = list;
        ListView ListOfName = (ListView) findViewById(R.id.list_view);
        // Keys and view IDs pair up by position (User goes to lblDetails, TotalAmount to
        // txtTotalAmount, and so on), so both arrays must keep the same length and order.
        String[] editorigin = {"User", "TotalAmount",  "DiscountAmount", "NetTotalAmount",  "Collection", "DueAmount"};
        int[] edittext = {R.id.lblDetails, R.id.txtTotalAmount, R.id.txtDiscount, R.id.txtNetTotal, R.id.txtPayment, R.id.txtDue};
        simpleAdapter = new SimpleAdapter(this, list, R.layout.sales_user_summary_report_layout, editorigin, edittext);
        ListOfName.setAdapter(simpleAdapter);


    }
    /**
     * Builds per-item totals by joining sale headers to their detail lines on INo, filtered by
     * header date, branch and cancel flag. Qty is formatted with the amount pattern, like the
     * money columns. Returns an empty list when there is no connection or on error.
     */
    public List<Map<String, String>> getlistSalesReportsAllItemSummary(String dtpFromDate,String dtpToDate,String cmbClientName, String isAll) {

        List<Map<String, String>> list = new ArrayList<>();

        String query;


        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {


                // The date, branch and cancel filters use the header alias h because those columns
                // live in SalesHeadtbl. Grouping is by item name, so items sharing a name are
                // summed into one row.
                query="SELECT d.iName, SUM(d.Qty) AS Qty, SUM(d.Amount) AS Amount FROM SalesHeadtbl AS h INNER JOIN"
                +    " SalesDetailstbl AS d ON h.INo = d.INo"
                +   " WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, h.Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, h.Date)) <= ?)  and (h.BranchID = ?) and h.Canceled=0 GROUP BY d.iName";



                PreparedStatement stmtAll = connection.prepareStatement(query);
                stmtAll.setString(1, dtpFromDate);
                stmtAll.setString(2, dtpToDate);
                stmtAll.setString(3, branchID);
                ResultSet rsAll = stmtAll.executeQuery();
                while (rsAll.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();

                    datanum.put("iName", rsAll.getString("iName"));
                    datanum.put("Qty", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("Qty")));
                    datanum.put("Amount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("Amount")));

                    list.add(datanum);
                }


                ConnectionResult = "Success";
                isSuccess=true;
                connection.close();
            }
            else{
                ConnectionResult="Failed";

            }



        } catch(Exception ex) {

            Log.e("Error", ex.getMessage());

        }




        return list;


    }
    /**
     * Binds the per-item rows with the item-summary layout, mapping iName, Qty and Amount to their
     * views by position.
     */
    public void showDetailsListDataItemSummary(final String dtpFromDate,final  String dtpToDate,final String cmbClientName, String isAll){

        List<Map<String, String>> list = getlistSalesReportsAllItemSummary(dtpFromDate, dtpToDate, cmbClientName,isAll);


        myListForShow = list;
        finalDataforClick = list;
        ListView ListOfName = (ListView) findViewById(R.id.list_view);
        String[] editorigin = {"iName", "Qty", "Amount"};
        int[] edittext = {R.id.lblDetails, R.id.txtQty, R.id.txtAmount};
        simpleAdapter = new SimpleAdapter(this, list, R.layout.sales_item_summary_report_layout, editorigin, edittext);
        ListOfName.setAdapter(simpleAdapter);


    }
    /**
     * Loads invoice rows for the given range, client ID and mode and binds them with the invoice
     * row layout; this is the list used by details, search and the initial load.
     */
    public void showDetailsListData(final String dtpFromDate,final  String dtpToDate,final String cmbClientName, String isAll){

        List<Map<String, String>> list = getlistSalesReportsAll(dtpFromDate, dtpToDate, cmbClientName,isAll);


        myListForShow = list;
        finalDataforClick = list;
        ListView ListOfName = (ListView) findViewById(R.id.list_view);
        // Each key here must be one the loader puts into its maps; BID is loaded but not shown.
        String[] editorigin = {"INo", "Date", "BName", "Address", "Mobile", "TotalAmount", "DiscountAmount", "NetTotalAmount", "CashPayemt", "DueAmount"};
        int[] edittext = {R.id.txtInvoiceNo, R.id.txtDate, R.id.txtName, R.id.txtAddress, R.id.txtMobile, R.id.txtTotalAmount, R.id.txtDiscount, R.id.txtNetTotal, R.id.txtPayment, R.id.txtDue};
        simpleAdapter = new SimpleAdapter(this, list, R.layout.sales_report_invocie_layout, editorigin, edittext);
        ListOfName.setAdapter(simpleAdapter);


    }


    /**
     * Fills the footer with totals for the same filters the invoice list uses. CEILING rounds each
     * sum up to a whole number before formatting, so 1234.25 shows as 1235, and the invoice count
     * comes from COUNT(INo). Errors are logged and leave the footer unchanged.
     */
    public void getDisplayDetailsTotalSum(final String dtpFromDate,final  String dtpToDate,final String cmbClientName, String isAll){

        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if(connection!=null) {
            try {

                String query = "";
                List<String> params = new ArrayList<>();

                // There are four query shapes. "Yes" with no client ID covers the branch and date
                // range; "Yes" with an ID adds CID; any other isAll uses txtInvoiceSerach as a
                // free-text filter, or falls back to the date range when that box is empty.
                // Parameters are collected in placeholder order.
                if (isAll.equals("Yes")) {
                    if(cmbClientName.isEmpty()) {
                    query = "SELECT CEILING(SUM(TotalAmount)) AS TotalAmount, CEILING(SUM(TotalDiscount)) AS DiscountAmount,"
                  +   " CEILING(SUM(NetTotalAmount)) AS NetTotalAmount, CEILING(SUM(NetReceive)) AS CashPayemt, CEILING(SUM(DueAmount)) AS DueAmount, COUNT(INo) AS invoiceCount"
                  +   " FROM SalesHeadtbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) AND (Canceled = 0)";
                    params.add(dtpFromDate);
                    params.add(dtpToDate);
                    params.add(branchID);
                  }
                    else{
                    query = "SELECT CEILING(SUM(TotalAmount)) AS TotalAmount, CEILING(SUM(TotalDiscount)) AS DiscountAmount,"
                  +   " CEILING(SUM(NetTotalAmount)) AS NetTotalAmount, CEILING(SUM(NetReceive)) AS CashPayemt, CEILING(SUM(DueAmount)) AS DueAmount, COUNT(INo) AS invoiceCount"
                  +   " FROM SalesHeadtbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) AND (CID = ?) AND (Canceled = 0)";
                    params.add(dtpFromDate);
                    params.add(dtpToDate);
                    params.add(branchID);
                    params.add(cmbClientName);
                  }
                }
                else {
                    if(txtInvoiceSerach.getText().toString().isEmpty()) {
                    query = "SELECT CEILING(SUM(TotalAmount)) AS TotalAmount, CEILING(SUM(TotalDiscount)) AS DiscountAmount,"
                  +   " CEILING(SUM(NetTotalAmount)) AS NetTotalAmount, CEILING(SUM(NetReceive)) AS CashPayemt, CEILING(SUM(DueAmount)) AS DueAmount, COUNT(INo) AS invoiceCount FROM "
                  +   " SalesHeadtbl WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) "
                  +   " AND (Canceled = 0)";
                    params.add(dtpFromDate);
                    params.add(dtpToDate);
                    params.add(branchID);
                     }
                    else{

                    // AND binds tighter than OR, so each of the three groups repeats the branch
                    // and cancel conditions, and the parameters must supply branch then pattern
                    // three times.
                    query = "SELECT CEILING(SUM(TotalAmount)) AS TotalAmount, CEILING(SUM(TotalDiscount)) AS DiscountAmount,"
                  +   " CEILING(SUM(NetTotalAmount)) AS NetTotalAmount, CEILING(SUM(NetReceive)) AS CashPayemt, CEILING(SUM(DueAmount)) AS DueAmount, COUNT(INo) AS invoiceCount FROM "
                  +   " SalesHeadtbl WHERE (BranchID = ?) and Canceled=0 and INo like (?) or (BranchID = ?) and Canceled=0 and CName like (?) "
                  +   " or (BranchID = ?) and Canceled=0 and Mobile like (?)";
                    // Wrapping the text in % makes it a substring match; for example, 45 matches
                    // any invoice number, name or mobile containing 45 anywhere.
                    String searchPattern = "%" + txtInvoiceSerach.getText().toString() + "%";
                    params.add(branchID);
                    params.add(searchPattern);
                    params.add(branchID);
                    params.add(searchPattern);
                    params.add(branchID);
                    params.add(searchPattern);
                    }
                }
                // JDBC placeholders are numbered from 1, hence i + 1.
                PreparedStatement stmt = connection.prepareStatement(query);
                for (int i = 0; i < params.size(); i++) {
                    stmt.setString(i + 1, params.get(i));
                }
                ResultSet rs = stmt.executeQuery();
                // An aggregate without GROUP BY returns one row even when nothing matches. SUM is
                // then NULL, which getDouble reads as 0, so the else branch runs only if no row
                // comes back at all.
                if (rs.next()) {

                    txtGrandTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalAmount")));
                  txtDiscountTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DiscountAmount")));
                    txtPaymentTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("CashPayemt")));
                    txtDueTotal.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DueAmount")));
                    lblInvoiceCount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("invoiceCount")));

                }
                else {
                    txtGrandTotal.setText("0");
                    txtDiscountTotal.setText("0");
                    txtPaymentTotal.setText("0");
                    txtDueTotal.setText("0");
                    lblInvoiceCount.setText("0");
                }
                connection.close();
            }catch (Exception ex)
            {
                Log.e("Error", ex.getMessage());

            }
        }
    }


    /**
     * Returns the invoice rows behind details, search and the initial load, newest first, as one
     * map per SalesHeadtbl row with amounts formatted by the app's amount pattern. Returns an
     * empty list when there is no connection or on error.
     */
    public List<Map<String, String>> getlistSalesReportsAll(String dtpFromDate,String dtpToDate,String cmbClientName, String isAll) {

        List<Map<String, String>> list = new ArrayList<>();

        String query;


        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {

                query = "";
                List<String> params = new ArrayList<>();

                // Uses the same four WHERE shapes as getDisplayDetailsTotalSum, so the list and
                // its footer cover the same invoices.
                if(isAll.equals("Yes")){
                    if(cmbClientName.isEmpty()) {

                        // Columns are aliased to the keys the row layout reads (CID becomes BID,
                        // CName becomes BName, specialDiscount becomes DiscountAmount, NetReceive
                        // becomes CashPayemt), and FORMAT renders the date as yyyy-MM-dd.
                        query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, TotalAmount, specialDiscount as DiscountAmount, taxAmount, NetTotalAmount, NetReceive as  CashPayemt, DueAmount, Canceled, BranchID, BranchName FROM SalesHeadtbl "
                        + " WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and Canceled=0 ORDER BY Date DESC";
                        params.add(dtpFromDate);
                        params.add(dtpToDate);
                        params.add(branchID);

                    }
                    else{
                    // Here cmbClientName carries the client ID from lblClientID, which is compared
                    // with CID.
                    query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, TotalAmount, specialDiscount as DiscountAmount, taxAmount, NetTotalAmount, NetReceive as CashPayemt, DueAmount, Canceled, BranchID, BranchName FROM SalesHeadtbl"
                    +  " WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and (CID = ?) and Canceled=0 ORDER BY Date DESC";
                    params.add(dtpFromDate);
                    params.add(dtpToDate);
                    params.add(branchID);
                    params.add(cmbClientName);

                    }
                }
                else{

                    if(txtInvoiceSerach.getText().toString().isEmpty()) {

                        query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, TotalAmount, specialDiscount as DiscountAmount, taxAmount, NetTotalAmount, NetReceive as CashPayemt,  DueAmount, Canceled, BranchID, BranchName FROM SalesHeadtbl "
                     +   " WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?)  and (BranchID = ?) and Canceled=0 ORDER BY Date DESC";
                        params.add(dtpFromDate);
                        params.add(dtpToDate);
                        params.add(branchID);
                    }
                    else{
                    // The search form has no date filter, so matches can come from any date in the
                    // branch.
                    query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, TotalAmount, specialDiscount as DiscountAmount, taxAmount, NetTotalAmount, NetReceive as CashPayemt,  DueAmount, Canceled, BranchID, BranchName FROM SalesHeadtbl"
                  +    " WHERE (BranchID = ?) and Canceled=0 and INo like (?) or (BranchID = ?) and Canceled=0 and CName like (?) "
                  +    " or (BranchID = ?) and Canceled=0 and Mobile like (?) ORDER BY Date DESC";
                    String searchPattern = "%" + txtInvoiceSerach.getText().toString() + "%";
                    params.add(branchID);
                    params.add(searchPattern);
                    params.add(branchID);
                    params.add(searchPattern);
                    params.add(branchID);
                    params.add(searchPattern);

                    }




                }




                PreparedStatement stmtAll = connection.prepareStatement(query);
                for (int i = 0; i < params.size(); i++) {
                    stmtAll.setString(i + 1, params.get(i));
                }
                ResultSet rsAll = stmtAll.executeQuery();
                // Each row becomes a new map, giving the adapter one entry per invoice. Date and
                // text columns are copied as strings, and money columns are formatted.
                while (rsAll.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();

                    datanum.put("INo", rsAll.getString("INo"));
                    datanum.put("Date", rsAll.getString("Date"));
                    datanum.put("BID", rsAll.getString("BID"));
                    datanum.put("BName", rsAll.getString("BName"));
                    datanum.put("Address", rsAll.getString("Address"));
                    datanum.put("Mobile", rsAll.getString("Mobile"));
                    datanum.put("TotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("TotalAmount")));
                    datanum.put("DiscountAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("DiscountAmount")));
                    datanum.put("NetTotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("NetTotalAmount")));
                    datanum.put("CashPayemt", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("CashPayemt")));
                    datanum.put("DueAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rsAll.getDouble("DueAmount")));
                    list.add(datanum);
                }


                ConnectionResult = "Success";
                isSuccess=true;
                connection.close();
            }
            else{
                ConnectionResult="Failed";

            }



        } catch(Exception ex) {

            Log.e("Error", ex.getMessage());

        }




        return list;

    }








    /**
     * Sets RESULT_OK before finishing so the caller's result callback receives it, then replaces
     * the default exit animation with the slide pair.
     */
    @Override
    public void onBackPressed() {

        setResult(RESULT_OK);
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }





    /**
     * Blanks the client ID, name and contact labels. Emptying cmbClientName also triggers its
     * watcher, which resets the balance to 0.
     */
    public void clearClientDetails() {
        lblClientID.setText("");
        cmbClientName.setText("");
        lblAddress.setText("");
        lblMobile.setText("");
    }


    /**
     * Takes a View so it matches the signature of a layout onClick handler. Asks the helper for
     * this screen's tutorial video ID and shows a toast when none is found; otherwise it opens a
     * view intent whose URL ends with that ID.
     */
    public void openYouTubeVideo(View view){

        String getVideoLink=allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "SalesReport",DataSource, DBName, DBUser, DBPassword );

        if(getVideoLink.isEmpty()){

            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        }
        else{

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+getVideoLink));
            // resolveActivity returns null when no installed app can handle the view intent.
            if(intent.resolveActivity(getPackageManager())!=null){
                startActivity(intent);
            }else{
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/watch?v="+getVideoLink)));
            }


        }



    }


}
