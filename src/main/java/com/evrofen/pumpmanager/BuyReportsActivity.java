/*
 * Lists one branch's BuyHeadtbl invoices that are not canceled and shows a totals strip above
 * them. The list and the totals use the same WHERE clause from buildWhere, so every search calls
 * showDetailsListData and getDisplayDetailsTotalSum with the same arguments. With isAll "Yes" the
 * search uses the two date labels and, if set, the supplier ID in lblClientID; otherwise it uses
 * the invoice search text. Typing in the supplier field fills an autocomplete and, through
 * dispalyProjectAuto, the ID, address and mobile labels. Each query method opens its own
 * connection from the settings in the intent extras.
 */
package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrofen.pumpmanager.databinding.ActivityBuyReportsBinding;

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
 * Buy invoice report of one branch (BuyHeadtbl): by date range and supplier, or by text on invoice
 * number, supplier name or mobile, with a totals strip.
 */
public class BuyReportsActivity extends AppCompatActivity {
    private ActivityBuyReportsBinding binding;
    /**
     * Each query method assigns this field anew and closes the connection before it returns, so no
     * connection is kept between calls.
     */
    Connection connection;
    allComonWorks allComonWorks = new allComonWorks();
    ArrayAdapter<String> arrayAdapter;
    SimpleAdapter simpleAdapter;
    /**
     * Holds the rows most recently given to the list view.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>();
    String date, branchID, branchName, designation;
    String userID, userPassword, terminal, CINOF, lblUDelete, lblUUpdate;
    boolean IsCloudSearch = false;
    private String DataSource, DBName, DBUser, DBPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If the activity starts without extras, all of these stay null and IsCloudSearch stays
        // false, and the query methods get null connection settings.
        Bundle bundle = getIntent().getExtras();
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

        binding.backButtonImgID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These values are final so the picker listeners can capture them. Both pickers therefore
        // always open on today, not on the date the label currently shows.
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, hence the +1. The text is y/M/d with no zero padding, so
        // March gives 3 and not 03.
        date = year + "/" + (month + 1) + "/" + day;
        binding.fromDate.setText(date);
        binding.toDate.setText(date);
        binding.fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(BuyReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        binding.fromDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                    }
                }, year, month, day);
                dpd.show();
            }
        });
        binding.toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(BuyReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        binding.toDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                    }
                }, year, month, day);
                dpd.show();
            }
        });

        binding.txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke. It rebuilds the supplier suggestions from the typed text
            // and opens the drop-down. If there are no suggestions, the supplier fields are
            // cleared. Otherwise the typed text is looked up as an exact name or ID to fill
            // lblClientID, the address and the mobile.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                arrayAdapter = new ArrayAdapter<String>(BuyReportsActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName,
                        allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlyBuy(String.valueOf(s), branchID, DataSource, DBName, DBUser, DBPassword));
                binding.cmbClientName.setAdapter(arrayAdapter);
                binding.cmbClientName.showDropDown();
                if (arrayAdapter.isEmpty()) {
                    clearClientDetails();
                } else {
                    dispalyProjectAuto(binding.txtSearchValueClientName.getText().toString());
                }
            }
        });
        binding.cmbClientName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // fills lblClientID through the search field's watcher
                binding.txtSearchValueClientName.setText(binding.cmbClientName.getText().toString());
                binding.txtSearchValueClientName.setSelection(binding.cmbClientName.getText().toString().length());
                // Reads lblClientID right after the setText above. That works because the search
                // field's watcher runs during setText and has already filled the ID. The balance
                // is formatted with the amountFormat resource.
                binding.lblClientBalance.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(binding.lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword)));
                // Reloads the list and the totals, now filtered to the chosen supplier's BID.
                searchByDates();
            }
        });
        binding.cmbClientName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the combo box is emptied, the chosen supplier is dropped, so later date
                // searches are no longer limited to one BID, and the balance goes back to 0.
                if (binding.cmbClientName.getText().toString().isEmpty()) {
                    binding.lblClientID.setText("");
                    binding.lblAddress.setText("");
                    binding.lblMobile.setText("");
                    binding.lblClientBalance.setText("0");
                }
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchByDates();
            }
        });
        binding.btnSearchAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing "" makes buildWhere use the invoice search text. If that text is empty,
                // the search falls back to the date range for all suppliers and ignores
                // lblClientID.
                showDetailsListData(binding.fromDate.getText().toString(), binding.toDate.getText().toString(), binding.lblClientID.getText().toString(), "");
                getDisplayDetailsTotalSum(binding.fromDate.getText().toString(), binding.toDate.getText().toString(), binding.lblClientID.getText().toString(), "");
            }
        });

        //initial load of today's report
        searchByDates();
    }

    /**
     * Searches by date, sending "Yes" to both the list and the totals so that a supplier ID in
     * lblClientID narrows both the same way.
     */
    public void searchByDates() {
        showDetailsListData(binding.fromDate.getText().toString(), binding.toDate.getText().toString(), binding.lblClientID.getText().toString(), "Yes");
        getDisplayDetailsTotalSum(binding.fromDate.getText().toString(), binding.toDate.getText().toString(), binding.lblClientID.getText().toString(), "Yes");
    }

    // Fills the supplier labels from the BuyerTbl row whose name or ID equals the text
    public void dispalyProjectAuto(final String tbProjectNameValue) {
        // The match is exact, not a pattern, so partly typed text leaves the three labels blank
        // until a full name or ID is entered. If several rows share a name, the first one returned
        // fills the labels. If there is no connection, the labels are left as they are.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "SELECT * FROM BuyerTbl WHERE (BName = ?) or BID=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, tbProjectNameValue);
                stmt.setString(2, tbProjectNameValue);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    binding.lblClientID.setText(rs.getString("BID"));
                    binding.lblAddress.setText(rs.getString("Address"));
                    binding.lblMobile.setText(rs.getString("Mobile"));
                } else {
                    binding.lblClientID.setText("");
                    binding.lblAddress.setText("");
                    binding.lblMobile.setText("");
                }
                connection.close();
            } catch (Exception ex) {
                ConSQL.close(connection);
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // isAll "Yes": date range (and supplier when clientID is set); otherwise the text in txtInvoiceSerach
    private String buildWhere(String dtpFromDate, String dtpToDate, String clientID, String isAll, List<String> params) {
        // Values are added to params in the same order as the ? marks in the returned clause, and
        // callers bind them by position. Change the two together.
        String searchText = binding.txtInvoiceSerach.getText().toString();
        if (!isAll.equals("Yes") && !searchText.isEmpty()) {
            String searchPattern = "%" + searchText + "%";
            // Each of the three OR'd alternatives needs its own BranchID and pattern. For the text
            // "12", params becomes branch, "%12%", branch, "%12%", branch, "%12%". In SQL, AND
            // binds tighter than OR, so every alternative keeps its own branch and Canceled
            // checks.
            for (int i = 0; i < 3; i++) {
                params.add(branchID);
                params.add(searchPattern);
            }
            return " WHERE (BranchID = ?) and Canceled=0 and INo like (?) or (BranchID = ?) and Canceled=0 and BName like (?)"
                    + " or (BranchID = ?) and Canceled=0 and Mobile like (?)";
        }
        params.add(dtpFromDate);
        params.add(dtpToDate);
        params.add(branchID);
        // DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) removes the time of day. As a result both ends
        // take in whole days: with from and to set to today, every invoice stamped at any time
        // today matches.
        String where = " WHERE (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) >= ?) AND (DATEADD(dd, 0, DATEDIFF(dd, 0, Date)) <= ?) and (BranchID = ?) and Canceled=0";
        // The BID filter needs isAll "Yes". An advanced search that falls through here because its
        // text is empty is never limited to one supplier.
        if (isAll.equals("Yes") && !clientID.isEmpty()) {
            params.add(clientID);
            where += " and (BID = ?)";
        }
        return where;
    }

    /**
     * A new adapter replaces the old one on each call. The editorigin keys must match the map keys
     * set in getlistBuyReportsAll and pair with edittext index by index. A failed query gives an
     * empty list, so the view is cleared rather than left showing old rows.
     */
    public void showDetailsListData(final String dtpFromDate, final String dtpToDate, final String clientID, String isAll) {
        List<Map<String, String>> list = getlistBuyReportsAll(dtpFromDate, dtpToDate, clientID, isAll);
        myListForShow = list;
        String[] editorigin = {"INo", "Date", "BName", "Address", "Mobile", "TotalAmount", "DiscountAmount", "NetTotalAmount", "CashPayemt", "DueAmount"};
        int[] edittext = {R.id.txtInvoiceNo, R.id.txtDate, R.id.txtName, R.id.txtAddress, R.id.txtMobile, R.id.txtTotalAmount, R.id.txtDiscount, R.id.txtNetTotal, R.id.txtPayment, R.id.txtDue};
        simpleAdapter = new SimpleAdapter(this, list, R.layout.sales_report_invocie_layout, editorigin, edittext);
        binding.listView.setAdapter(simpleAdapter);
    }

    /**
     * CEILING rounds each sum up to a whole number before formatting, so amounts of 10.2 and 5.3
     * show as 16. If no invoices match, the sums are NULL, getDouble reads them as 0, and the
     * count is 0. On an error all five fields are blanked.
     */
    public void getDisplayDetailsTotalSum(final String dtpFromDate, final String dtpToDate, final String clientID, String isAll) {
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                List<String> params = new ArrayList<>();
                String query = "SELECT CEILING(SUM(TotalAmount)) AS TotalAmount, CEILING(SUM(DiscountAmount)) AS DiscountAmount,"
                        + " CEILING(SUM(NetTotalAmount)) AS NetTotalAmount, CEILING(SUM(CashPayemt)) AS CashPayemt, CEILING(SUM(DueAmount)) AS DueAmount, COUNT(INo) AS invoiceCount"
                        + " FROM BuyHeadtbl" + buildWhere(dtpFromDate, dtpToDate, clientID, isAll, params);
                PreparedStatement stmt = connection.prepareStatement(query);
                for (int i = 0; i < params.size(); i++) {
                    stmt.setString(i + 1, params.get(i));
                }
                ResultSet rs = stmt.executeQuery();
                DecimalFormat format = new DecimalFormat(getResources().getString(R.string.amountFormat));
                if (rs.next()) {
                    binding.txtGrandTotal.setText(format.format(rs.getDouble("TotalAmount")));
                    binding.txtDiscountTotal.setText(format.format(rs.getDouble("DiscountAmount")));
                    binding.txtPaymentTotal.setText(format.format(rs.getDouble("CashPayemt")));
                    binding.txtDueTotal.setText(format.format(rs.getDouble("DueAmount")));
                    binding.lblTotalInvoice.setText(format.format(rs.getDouble("invoiceCount")));
                } else {
                    binding.txtGrandTotal.setText("0");
                    binding.txtDiscountTotal.setText("0");
                    binding.txtPaymentTotal.setText("0");
                    binding.txtDueTotal.setText("0");
                    binding.lblTotalInvoice.setText("0");
                }
                connection.close();
            } catch (Exception ex) {
                ConSQL.close(connection);
                binding.txtGrandTotal.setText("");
                binding.txtDiscountTotal.setText("");
                binding.txtPaymentTotal.setText("");
                binding.txtDueTotal.setText("");
                binding.lblTotalInvoice.setText("");
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Error", ex.getMessage());
            }
        }
    }

    /**
     * ORDER BY Date sorts by the yyyy-MM-dd text alias, which orders days the same way the dates
     * do, newest first; invoices within one day have no set order. If an error happens partway,
     * the rows read so far are still returned.
     */
    public List<Map<String, String>> getlistBuyReportsAll(String dtpFromDate, String dtpToDate, String clientID, String isAll) {
        List<Map<String, String>> list = new ArrayList<>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                List<String> params = new ArrayList<>();
                String query = "SELECT INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID, BName, Address, Mobile, TotalAmount, DiscountAmount, NetTotalAmount, CashPayemt, DueAmount FROM BuyHeadtbl"
                        + buildWhere(dtpFromDate, dtpToDate, clientID, isAll, params) + " ORDER BY Date DESC";
                PreparedStatement stmtAll = connection.prepareStatement(query);
                for (int i = 0; i < params.size(); i++) {
                    stmtAll.setString(i + 1, params.get(i));
                }
                ResultSet rsAll = stmtAll.executeQuery();
                DecimalFormat format = new DecimalFormat(getResources().getString(R.string.amountFormat));
                while (rsAll.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("INo", rsAll.getString("INo"));
                    datanum.put("Date", rsAll.getString("Date"));
                    datanum.put("BID", rsAll.getString("BID"));
                    datanum.put("BName", rsAll.getString("BName"));
                    datanum.put("Address", rsAll.getString("Address"));
                    datanum.put("Mobile", rsAll.getString("Mobile"));
                    datanum.put("TotalAmount", format.format(rsAll.getDouble("TotalAmount")));
                    datanum.put("DiscountAmount", format.format(rsAll.getDouble("DiscountAmount")));
                    datanum.put("NetTotalAmount", format.format(rsAll.getDouble("NetTotalAmount")));
                    datanum.put("CashPayemt", format.format(rsAll.getDouble("CashPayemt")));
                    datanum.put("DueAmount", format.format(rsAll.getDouble("DueAmount")));
                    list.add(datanum);
                }
                connection.close();
            }
        } catch (Exception ex) {
            ConSQL.close(connection);
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("Error", ex.getMessage());
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller. The slide animation is set after super starts
        // closing the screen.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void clearClientDetails() {
        binding.lblClientID.setText("");
        // Clearing cmbClientName also fires that field's watcher, which resets lblClientBalance to
        // "0".
        binding.cmbClientName.setText("");
        binding.lblAddress.setText("");
        binding.lblMobile.setText("");
    }
}
