/*
 * Shows per-item stock quantities for one branch, read from a stock ledger view in an SQL
 * database, together with a rounded total; the rows are filtered by one of four radio modes
 * (company brand, category, department or item) and a value from an autocomplete box. Connection
 * settings, branch and user data arrive as intent extras in onCreate. Every refresh runs the same
 * chain: dispalyProjectAuto turns a typed item name into an item code in item mode, then
 * showDetailsListOutdoorNetDue fills the list through getlistSalesReportsAll, and
 * getDisplayNetDueTotalSum sets the total label. Each of these methods opens its own connection
 * into the shared connection field and closes it before returning, and all queries run
 * synchronously on the calling thread, here the UI thread. Switching mode clears the filter,
 * reloads the suggestions from loadSearchValueDate and shows the unfiltered branch stock.
 */
package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.app.Dialog;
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

public class StockReportActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    /**
     * Set to "Success" and true after a list or suggestion load that got a connection, and set to
     * "Failed" when no connection was returned; isSuccess is never set back to false here.
     */
    String ConnectionResult = "";
    Boolean isSuccess=false;
    /**
     * Copied from the intent extras in onCreate. Of these, only branchID feeds the queries in this
     * class.
     */
    String terminal, userID, userPassword, CINOF, lblUDelete, lblUUpdate,branchID,branchName;

    ListView listView;
    SimpleAdapter simpleAdapter;

    /**
     * Passed to ConSQL each time a connection is opened, so they must be set before any load runs.
     */
    private String DataSource, DBName, DBUser, DBPassword;

    ImageView btnBackImg;

    String iCode;
    String itemName;

    String stockQ;
    TextView lblBalanceTotal, cmbSelect, lblDate;

    LinearLayout layoutDate, layoutForList, layoutButton, layoutBilledItmes, layoutAddItems,
            layoutBank;

    Button btnSave, btnDelete, btnNew;

    AutoCompleteTextView cmbType,cmbItemName,txtBank;
    /**
     * Shared by every database method, and each call overwrites it with a fresh connection. This
     * works only because the calls run one after another on the same thread.
     */
    Connection connection;

    ArrayList<String> arrayList;
    ImageView btnSearchCompany, btnSearchItemName, btnScanItems;


    RadioButton rdbCompany, rdbCategory, rdbDepartment, rdbItem;


    DatePickerDialog.OnDateSetListener setListener;

    String currentDateTime;
    String date;
    Dialog dialog;
    private String isInvoiceSaved = "0";
    /**
     * After each list load, myListForShow and finalDataforClick both refer to the same list that
     * the adapter shows.
     */
    List<Map<String, String>> myListForShow, searchfiltered, finalDataforClick;

    String buttonNameSelect = "";
    EditText txtPaymentAmount, txtTotalAmount, txtNetTotalAmount, txtVatAmount, txtDiscount, txtDue, txtRemarks, txtCheckNo;
    TextView txtInvoiceNo;
    /**
     * Item code resolved from the typed item name by dispalyProjectAuto, and "" when no item
     * matches. Both item-mode queries bind it in place of the search text.
     */
    String vsl,designation,itemCode="";
    allComonWorks allComonWorks;
    EditText txtVatPar,txtDiscountParcentage;
    CheckBox chkPaid;
    AutoCompleteTextView cmbSearchValue;

    double numberofItem=0.00, qtyofItem=0.00;

    /**
     * Creates the helper and the lists up front, so these fields are not null before onCreate
     * loads any data.
     */
    public StockReportActivity() {
        this.allComonWorks = new allComonWorks();
        this.myListForShow = new ArrayList<>();
        this.searchfiltered = new ArrayList<>();
        this.finalDataforClick = new ArrayList<>();
        vsl = "";
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_report);

        btnBackImg=findViewById(R.id.backButtonImgID);
        cmbSearchValue=findViewById(R.id.cmbSearchValue);
        rdbCompany=findViewById(R.id.rdbCompany);
        rdbCategory=findViewById(R.id.rdbCategory);
        rdbDepartment=findViewById(R.id.rdbDepartment);
        rdbItem=findViewById(R.id.rdbItem);
        btnSearchCompany=findViewById(R.id.btnSearchCompany);
        lblBalanceTotal=findViewById(R.id.lblBalanceTotal);


        // Without extras every field here stays null, and the loads below run with null connection
        // settings and a null branch.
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

            DataSource =  extras.getString("DataSource");
            DBName =  extras.getString("DBName");
            DBUser =  extras.getString("DBUser");
            DBPassword =  extras.getString("DBPassword");
        }

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        // Calendar months start at zero, hence the +1. Parts are not zero-padded, so the fifth of
        // March gives ".../3/5".
        int mMonth = mcurrentDate.get(Calendar.MONTH) + 1;
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
      date = (mYear + "/" + mMonth + "/" + mDay);

        // The search box is still empty here, so both calls take the unfiltered branch query of
        // whichever mode radio is checked. If none is checked, the list comes back empty and the
        // total label is left unchanged.
        showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
        getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);

        rdbCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the text first makes the reload below unfiltered. The old value
                // belonged to the previous mode and would match the wrong column. The suggestions
                // are then reloaded for the newly checked mode.
                cmbSearchValue.setText("");
                //load cmbSearchValue AutoCompleteTextView array
                ArrayAdapter arryaWholeSearch1 = new ArrayAdapter(StockReportActivity.this,
                        android.R.layout.simple_list_item_1, loadSearchValueDate (branchID));
                cmbSearchValue.setAdapter(arryaWholeSearch1);

                showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
                getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);
            }
        });
        rdbCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset and reload as the company handler; the suggestions now come from the
                // category column.
                cmbSearchValue.setText("");
                //load cmbSearchValue AutoCompleteTextView array
                ArrayAdapter arryaWholeSearch1 = new ArrayAdapter(StockReportActivity.this,
                        android.R.layout.simple_list_item_1, loadSearchValueDate (branchID));
                cmbSearchValue.setAdapter(arryaWholeSearch1);

                showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
                getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);
            }
        });
        rdbDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset and reload, with department values as suggestions.
                cmbSearchValue.setText("");
                //load cmbSearchValue AutoCompleteTextView array
                ArrayAdapter arryaWholeSearch1 = new ArrayAdapter(StockReportActivity.this,
                        android.R.layout.simple_list_item_1, loadSearchValueDate (branchID));
                cmbSearchValue.setAdapter(arryaWholeSearch1);

                showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
                getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);
            }
        });
        rdbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Item mode does not resolve itemCode here. Because the text is empty, both item
                // queries below take their unfiltered branch and never read it.
                cmbSearchValue.setText("");
                //load cmbSearchValue AutoCompleteTextView array
                ArrayAdapter arryaWholeSearch1 = new ArrayAdapter(StockReportActivity.this,
                        android.R.layout.simple_list_item_1, loadSearchValueDate (branchID));
                cmbSearchValue.setAdapter(arryaWholeSearch1);

                showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
                getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);
            }
        });

        //load cmbSearchValue AutoCompleteTextView for search
        ArrayAdapter arryaWholeSearch = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, loadSearchValueDate (branchID));
        // Initial suggestions for the mode that is checked when the screen opens.
        cmbSearchValue.setAdapter(arryaWholeSearch);
        // Order matters: dispalyProjectAuto must set itemCode before the list and total queries
        // bind it in item mode.
        cmbSearchValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dispalyProjectAuto(cmbSearchValue.getText().toString());
                showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
                getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);
            }
        });

        // Same chain as picking a suggestion, but it uses whatever was typed. In item mode an
        // unknown name leaves itemCode as "", so the item queries match no rows unless some item
        // has an empty code.
        btnSearchCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispalyProjectAuto(cmbSearchValue.getText().toString());
                showDetailsListOutdoorNetDue(cmbSearchValue.getText().toString(),branchID);
                getDisplayNetDueTotalSum(cmbSearchValue.getText().toString(),branchID);

            }
        });
    }

    /**
     * Resolves itemCode only while the item radio is checked. In the other modes it still opens
     * and closes a connection but leaves itemCode unchanged.
     */
    public  void dispalyProjectAuto(String txtName){
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (rdbItem.isChecked()) {
                if (connection != null) {
                    String query = "SELECT * FROM ItemsBranchtbl WHERE (iName = ?)";
                    PreparedStatement statement = connection.prepareStatement(query);
                    statement.setString(1, txtName);
                    ResultSet rs = statement.executeQuery();
                    // Takes the first matching row. If several items share a name, the code picked
                    // depends on the row order the database returns.
                    if (rs.next()) {
                        itemCode = rs.getString("iCode");
                    }else {
                        itemCode="";
                    }
                    connection.close();
                }
            }
        } catch (Exception ex) {
            // On failure the error is logged and shown as a toast, and itemCode keeps its previous
            // value.
            Log.e("Error", ex.getMessage());
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Closes again in every case, which covers the exception path where the close above
            // was never reached.
            ConSQL.close(connection);
        }
    }
    /**
     * Rebuilds the adapter on every call instead of updating it, so the list always shows exactly
     * the rows of the latest query.
     */
    public void showDetailsListOutdoorNetDue(String searchValue,String branchID) {
        List<Map<String, String>> data = getlistSalesReportsAll(searchValue,branchID);
        myListForShow = data;
        finalDataforClick = data;
        ListView listView = findViewById(R.id.list_view);
        // Keys and view ids pair up by position (iName to lblItemName, iCode to lblItemCode,
        // StockQ to lblStockQty). The keys must match the map keys that getlistSalesReportsAll
        // writes.
        String[] from = {"iName","iCode","StockQ"};
        int[] views = {R.id.lblItemName,R.id.lblItemCode,R.id.lblStockQty};
        simpleAdapter = new SimpleAdapter(this, data, R.layout.stock_item_layout, from, views);
        listView.setAdapter(simpleAdapter);

    }

    /**
     * Each mode mirrors the filter used by getlistSalesReportsAll, so the label sums the same rows
     * the list shows. Item mode is the exception: its list groups by brand when unfiltered, but
     * the branch-wide sum is the same.
     */
    public void getDisplayNetDueTotalSum(String searchValue,String branchID) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                if (rdbCompany.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        // CEILING rounds the sum up to a whole number, for example 12.25 + 3.5 =
                        // 15.75 shows as 16, and -2.5 shows as -2.
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE (CompanyBrand = ?) and BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, searchValue);
                        statement.setString(2, branchID);
                    }
                    ResultSet rs = statement.executeQuery();
                    // An aggregate without GROUP BY returns one row even when nothing matches. The
                    // SUM is then NULL, getDouble reads it as 0, and the label shows 0 in the
                    // resource format.
                    if (rs.next()) {
                        // The number pattern comes from a string resource, so the total's format
                        // can change without touching this code.
                        DecimalFormat df = new DecimalFormat(getResources().getString(R.string.amountFormat));
                        lblBalanceTotal.setText(df.format(rs.getDouble("StockQ")));
                    } else {
                        lblBalanceTotal.setText("0");
                    }
                } else if (rdbItem.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);

                    } else {
                        // Item mode binds itemCode, not searchValue. The typed text only decides
                        // whether a filter applies; the code is resolved from the text before
                        // each reload.
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE BranchID=? and iCode=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                        statement.setString(2, itemCode);
                    }
                    ResultSet rs = statement.executeQuery();
                    if (rs.next()) {
                        DecimalFormat df = new DecimalFormat(getResources().getString(R.string.amountFormat));
                        lblBalanceTotal.setText(df.format(rs.getDouble("StockQ")));
                    } else {
                        lblBalanceTotal.setText("0");
                    }

                } else if (rdbCategory.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        // The category value is the second parameter here, after the branch,
                        // unlike the company query where it comes first.
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE (BranchID = ?) AND (Category = ?)";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                        statement.setString(2, searchValue);
                    }
                    ResultSet rs = statement.executeQuery();
                    if (rs.next()) {
                        DecimalFormat df = new DecimalFormat(getResources().getString(R.string.amountFormat));
                        lblBalanceTotal.setText(df.format(rs.getDouble("StockQ")));
                    } else {
                        lblBalanceTotal.setText("0");
                    }

                } else if (rdbDepartment.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        query = "SELECT CEILING(SUM(StockQ)) as StockQ from vStockLedgerTbl WHERE (BranchID = ?) AND (Department = ?)";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                        statement.setString(2, searchValue);
                    }
                    ResultSet rs = statement.executeQuery();
                    if (rs.next()) {
                        DecimalFormat df = new DecimalFormat(getResources().getString(R.string.amountFormat));
                        lblBalanceTotal.setText(df.format(rs.getDouble("StockQ")));
                    } else {
                        lblBalanceTotal.setText("0");
                    }
                }
                // Any exception is only logged, with no toast, so the label keeps the total from
                // the previous refresh.
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            } finally {
                ConSQL.close(connection);
            }
        }
    }


    /**
     * Returns one map per item row, with keys iCode, iName and StockQ, for the checked mode. It
     * returns an empty list when there is no connection or no radio is checked.
     */
    public List<Map<String, String>> getlistSalesReportsAll(String searchValue,String branchID) {
        List<Map<String, String>> data = new ArrayList<>();
        ConSQL conSQL = new ConSQL();
        try {
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {

                if (rdbCompany.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        // The branch filter sits in HAVING, so it applies after grouping. Because
                        // CompanyBrand is in the GROUP BY, an item code recorded under two brands
                        // gives two rows. CAST to DECIMAL(10,2) shows two decimals, for example
                        // 3.5 becomes "3.50", and needs sums below 100,000,000 to fit.
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl " +
                                "GROUP BY iCode, iName, CompanyBrand, BranchID HAVING BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl" +
                                " GROUP BY iCode, iName, CompanyBrand, BranchID" +
                                " HAVING  (CompanyBrand = ?) and BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, searchValue);
                        statement.setString(2, branchID);
                    }
                    ResultSet rs = statement.executeQuery();
                    while (rs.next()) {

                        Map<String, String> row = new HashMap<>();
                        row.put("iCode",rs.getString("iCode"));
                        row.put("iName", rs.getString("iName"));

                        row.put("StockQ", rs.getString("StockQ"));
                        data.add(row);
                    }
                } else if (rdbItem.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl" +
                                " GROUP BY iCode, iName, CompanyBrand, BranchID" +
                                " HAVING BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        // The filtered item query drops CompanyBrand from the grouping, so the
                        // chosen code yields at most one row per name. It binds itemCode, not the
                        // typed text.
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl" +
                                " GROUP BY iCode, iName, BranchID" +
                                " HAVING BranchID=? and iCode =?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                        statement.setString(2, itemCode);
                    }
                    ResultSet rs = statement.executeQuery();
                    while (rs.next()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("iCode", rs.getString("iCode"));
                        row.put("iName", rs.getString("iName"));
                        row.put("StockQ", rs.getString("StockQ"));
                        data.add(row);
                    }
                }
                else if (rdbCategory.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl " +
                                "GROUP BY iCode, iName, CompanyBrand, BranchID HAVING BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        // Category joins the grouping so that HAVING can test it. The unfiltered
                        // branch above groups by brand instead, as the company query does.
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl" +
                                " GROUP BY iCode, iName, BranchID, Category" +
                                " HAVING (BranchID = ?) AND (Category = ?)";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                        statement.setString(2, searchValue);
                    }
                    ResultSet rs = statement.executeQuery();
                    while (rs.next()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("iCode",rs.getString("iCode"));
                        row.put("iName", rs.getString("iName"));

                        row.put("StockQ", rs.getString("StockQ"));
                        data.add(row);
                    }
                }
                else if (rdbDepartment.isChecked()) {
                    String query = "";
                    PreparedStatement statement;
                    if (searchValue.equals("")) {
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl " +
                                "GROUP BY iCode, iName, CompanyBrand, BranchID HAVING BranchID=?";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                    } else {
                        // Department joins the grouping for the same reason, so HAVING can filter
                        // on it.
                        query = "SELECT iCode, iName, CAST(SUM(StockQ) AS DECIMAL(10,2)) AS StockQ FROM vStockLedgerTbl" +
                                " GROUP BY iCode, iName, BranchID, Department" +
                                " HAVING (BranchID = ?) AND (Department = ?)";
                        statement = connection.prepareStatement(query);
                        statement.setString(1, branchID);
                        statement.setString(2, searchValue);
                    }
                    ResultSet rs = statement.executeQuery();
                    while (rs.next()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("iCode",rs.getString("iCode"));
                        row.put("iName", rs.getString("iName"));
                        row.put("StockQ", rs.getString("StockQ"));
                        data.add(row);
                    }
                }ConnectionResult = "Success";
                isSuccess=true;
                connection.close();
            }
            else {
                ConnectionResult = "Failed";
            }
        }
        catch (Exception ex) {
            // On an exception the method still returns the rows added before the failure, so the
            // list may be partial.
            Log.e("Error", ex.getMessage());
        }
        finally {
            ConSQL.close(connection);
        }
       return data;
    }

    /**
     * Builds the autocomplete values for the checked mode: distinct values of one column, through
     * GROUP BY, from items of this branch that are not canceled. They come from the item table,
     * not the ledger view, so a value may match no stock rows.
     */
    public ArrayList<String> loadSearchValueDate(String branchID) {
        ArrayList<String> stringArrayList = new ArrayList<String>();

        ConSQL conSQL = new ConSQL();
        try {
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null) {
                String query = "";
                if (rdbCompany.isChecked()) {
                    // Every query aliases its column as Value, so the single read loop below
                    // serves all four modes.
                    query = "SELECT CompanyBrand as Value FROM ItemsBranchtbl WHERE (Canceled = 0) and BranchID=? GROUP BY CompanyBrand";
                } else if (rdbCategory.isChecked()) {
                    query = "SELECT Category as Value FROM ItemsBranchtbl WHERE (Canceled = 0)  and BranchID=? GROUP BY Category";
                } else if (rdbDepartment.isChecked()) {
                    query = "SELECT Department as Value FROM ItemsBranchtbl WHERE (Canceled = 0)  and BranchID=? GROUP BY Department";
                } else if (rdbItem.isChecked()) {
                    query = "SELECT iName as Value FROM ItemsBranchtbl WHERE (Canceled = 0)  and BranchID=? GROUP BY iName";
                }

                // All four queries take exactly one parameter, the branch.
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, branchID);
                ResultSet rs = statement.executeQuery();
                while (rs.next()) {
                    stringArrayList.add(rs.getString("Value"));
                }

                ConnectionResult = "Success";
                isSuccess=true;
                connection.close();
            }
            else {
                ConnectionResult = "Failed";
            }
        }
        catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
        finally {
            ConSQL.close(connection);
        }
        // On any failure the list is empty and the box offers no suggestions.
        return stringArrayList;
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive RESULT_OK.
        setResult(RESULT_OK);

        super.onBackPressed();

        // Applied after finishing so that the slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Takes a View parameter, the signature an android:onClick attribute in a layout needs.
     */
    public void openYouTubeVideo(View v) {
        // Looks up the tutorial id stored for the "StockReport" key in the tutorial table, using
        // the same database settings as the stock queries.
        String videoId = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "StockReport", DataSource, DBName, DBUser, DBPassword);
        if(videoId.isEmpty()){
            // An empty id means no tutorial is registered, so the method shows a short message
            // instead of opening a page.
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01000000000", Toast.LENGTH_SHORT).show();
        }
        else {
            // Appends the id to the video watch page address, which opens in whatever app handles
            // that link.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
            // Checks whether any installed app can handle the view intent before starting it.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
            }
        }
    }
}
