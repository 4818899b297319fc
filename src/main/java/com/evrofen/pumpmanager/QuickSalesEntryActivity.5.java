package com.evrofen.pumpmanager;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickSalesEntryActivity extends AppCompatActivity  {
    Connection connection;
    private String DataSource;
    private String DBName;
    private String DBUser;
    private String DBPassword;
    String ConnectionResult = "";
    Boolean isSuccess = false;
    String userID,terminal,dateTimeNow,date, inWards="",branchName,branchID;
    String vsl="",CINOF;
    String lastInvoice = "";
    RadioButton rdbCash,rdbCard,rdbBoth;
    TextView txtInvoiceNo,txtNetReceive,txtChange;
    EditText txtSearchValueClientName,txtVatPar,txtTotalDiscount,txtDiscountParcentage,txtVatAmount,txtNetTotalAmount,txtTotalAmount,txtDiscount, txtPaymentAmount, txtDue, txtVechileNo, txtMechineID, txtMachineName, txtBankCharge,txtCardAmount,txtRemarks,txtAutoDiscount;
    TextView cmbSelect,lblDate,lblClientBalance,lblClientID,lblAddress,lblMobile;
    AutoCompleteTextView cmbType,cmbClientName,txtBank;
    CheckBox chkPaid;
    private String isInvoiceSaved="0";
    String projectName,projectAddress;
    private Switch switchToggle;
    private Switch switchToggleSendMessage;
    LinearLayout layoutCard, layoutCash,layoutBank;
    allComonWorks allComonWorks=new allComonWorks();
    /**
     * Counts and totals for the current invoice. numberofItem == 0 blocks saving.
     */
    double numberofItem=0,qtyofItem=0,totalCash=0;

    /**
     * Default printer, used until a branch row supplies its own PrinterName.
     */
    private String PRINTER_NAME="Mobile Printer-04C0";

    Uri pdfUri;

    /**
     * Checks run in this order and stop at the first failure, so the user sees only one message at
     * a time. The header save also parses discount %, VAT %, net receive, change, card, bank
     * charge and auto-discount, none of which are checked here.
     */
    private boolean validateFields() {
        if (txtInvoiceNo.getText().toString().isEmpty()) {
            showToastAndFocus("Invoice No is Empty", txtInvoiceNo);
            return false;
        } else if (numberofItem == 0) {
            showToast("Item List is Empty");
            return false;
        } else if (lblClientID.getText().toString().isEmpty()) {
            showToastAndFocus("Client Name is Empty", cmbClientName);
            return false;
        } else if (cmbClientName.getText().toString().isEmpty()) {
            showToastAndFocus("Client Name is Empty", cmbClientName);
            return false;
        } else if (txtTotalAmount.getText().toString().isEmpty()) {
            showToastAndFocus("Total Amount is Empty", txtTotalAmount);
            return false;
        } else if (txtDiscount.getText().toString().isEmpty()) {
            showToastAndFocus("Discount is Empty", txtDiscount);
            return false;
        } else if (txtVatAmount.getText().toString().isEmpty()) {
            showToastAndFocus("Vat/Tax is Empty", txtVatAmount);
            return false;
        } else if (txtNetTotalAmount.getText().toString().isEmpty()) {
            showToastAndFocus("Net Total is Empty", txtNetTotalAmount);
            return false;
        } else if (txtPaymentAmount.getText().toString().isEmpty()) {
            showToastAndFocus("Payment is Empty", txtPaymentAmount);
            return false;
        } else if (txtDue.getText().toString().isEmpty()) {
            showToastAndFocus("Balance Due is Empty", txtDue);
            return false;
        }
        // A bank is required only when the payment type is Card or Both; it is not needed for
        // cash.
        if ((rdbCard.isChecked() || rdbBoth.isChecked()) && txtBank.getText().toString().isEmpty()) {
            showToastAndFocus("Bank is Empty", txtBank);
            return false;
        }

        return true;
    }
    /**
     * Binds 37 inputs and one OUT flag by position, so their order must match UpsertSalesHead's
     * parameter list exactly. Any text field that is empty or not a number makes
     * Double.parseDouble throw. That exception is caught and logged, and the method returns false,
     * as it also does when no connection is obtained.
     */
    private boolean executeUpsertHeadProcedure() {
        boolean success = false;
        try {
            ConSQL connectionClass = new ConSQL();
            connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null) {
                // Prepare the call to the stored procedure
                CallableStatement stmt = connection.prepareCall("{call UpsertSalesHead(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

                // Set the input parameters for the procedure
                stmt.setString(1, txtInvoiceNo.getText().toString());
                stmt.setString(2, lblDate.getText().toString());
                stmt.setString(3, lblClientID.getText().toString());
                stmt.setString(4, cmbClientName.getText().toString());
                stmt.setString(5, lblAddress.getText().toString());
                stmt.setString(6, lblMobile.getText().toString());
                stmt.setDouble(7, Double.parseDouble(txtTotalAmount.getText().toString()));
                stmt.setDouble(8, Double.parseDouble(txtDiscountParcentage.getText().toString()));
                stmt.setDouble(9, Double.parseDouble(txtDiscount.getText().toString()));
                stmt.setDouble(10, Double.parseDouble(txtVatPar.getText().toString()));
                stmt.setDouble(11, Double.parseDouble(txtVatAmount.getText().toString()));
                stmt.setDouble(12, Double.parseDouble(txtNetTotalAmount.getText().toString()));
                stmt.setDouble(13, Double.parseDouble(txtPaymentAmount.getText().toString()));
                stmt.setDouble(14, Double.parseDouble(txtDue.getText().toString()));
                // The item count is kept as a double and cut to an int here, so 3.0 binds as 3.
                stmt.setInt(15, (int) numberofItem);
                stmt.setDouble(16, qtyofItem);
                stmt.setString(17, txtRemarks.getText().toString());
                stmt.setString(18, userID);
                stmt.setString(19, dateTimeNow);
                stmt.setString(20, terminal);
                stmt.setString(21, vsl);
                stmt.setString(22, branchID);
                stmt.setString(23, branchName);
                stmt.setString(24, inWards);
                stmt.setDouble(25, Double.parseDouble(txtNetReceive.getText().toString()));
                stmt.setDouble(26, Double.parseDouble(txtChange.getText().toString()));
                stmt.setString(27, cmbType.getText().toString());
                stmt.setDouble(28, Double.parseDouble(txtTotalDiscount.getText().toString()));
                stmt.setDouble(29, Double.parseDouble(txtAutoDiscount.getText().toString()));
                stmt.setString(30, "W");
                stmt.setString(31, txtBank.getText().toString());
                stmt.setString(32, txtVechileNo.getText().toString());
                stmt.setString(33, txtMechineID.getText().toString());
                stmt.setString(34, txtMachineName.getText().toString());
                stmt.setDouble(35, Double.parseDouble(txtCardAmount.getText().toString()));
                stmt.setDouble(36, totalCash);
                stmt.setDouble(37, Double.parseDouble(txtBankCharge.getText().toString()));

                // Register the OUT parameter
                stmt.registerOutParameter(38, Types.BIT);

                // Execute the procedure
                stmt.execute();

                // Get the OUT parameter value (success status)
                success = stmt.getBoolean(38);

                connection.close();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
        return success;
    }
    private void showToastAndFocus(String message, View v) {
        showToast(message);
        v.requestFocus();
    }
    private void clearMethod() {
        // The client list is reloaded for the current branch on every reset, so clients added
        // since the last reset appear.
        cmbClientName.setAdapter(new ArrayAdapter<>(QuickSalesEntryActivity.this, android.R.layout.simple_list_item_1, allComonWorks.loadClientListforSales(branchID,DataSource,DBName,DBUser,DBPassword)));
        cmbClientName.dismissDropDown();

        lastInvoice= allComonWorks.getLastSalesInvoiceNo(terminal,DataSource, DBName,DBUser,DBPassword);
        lblClientBalance.setText("0");
        txtInvoiceNo.setText("");
        // The form resets to the walk-in "Cash" client, which passes the client-name checks in
        // validateFields.
        cmbClientName.setText("Cash");
        txtSearchValueClientName.setText("Cash");
        // The client ID is CINOF + "RC" + two-digit year + month with no zero padding, so March
        // 2024 gives "RC243" and November 2024 gives "RC2411". Calendar.getInstance() is read once
        // for the year and again for the month.
        lblClientID.setText(CINOF+"RC"+(Calendar.getInstance().get(Calendar.YEAR)%100)+(Calendar.getInstance().get(Calendar.MONTH)+1));
        lblMobile.setText("");lblAddress.setText("");
        txtRemarks.setText("");

        txtTotalAmount.setText("0");txtDiscountParcentage.setText("0");
        txtBankCharge.setText("0"); txtDiscount.setText("0");
        txtVatPar.setText("0"); txtVatAmount.setText("0");
        txtCardAmount.setText("0");txtBank.setText("");
        txtPaymentAmount.setText("0");  txtDue.setText("0");
        // Both counters are reset together, so the next save is blocked until items are added
        // again.
        qtyofItem=0;numberofItem=0;
        cmbType.setText("Cash");
        cmbSelect.setText("Select Invoice");
        txtChange.setText("0");
        txtNetReceive.setText("0");
        txtAutoDiscount.setText("0");
        txtTotalDiscount.setText("0");

        txtNetTotalAmount.setText("0");
        txtVechileNo.setText("");
        txtMachineName.setText("");
        txtMechineID.setText("");
        Calendar c = Calendar.getInstance();
        // The date is built as year/month/day without zero padding, e.g. "2024/3/7".
        date = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
        lblDate.setText(date);

        //autogeratateIDInvoiceno
        autogeratateidBuyInvoice();

        // These two calls read txtInvoiceNo after autogeratateidBuyInvoice() has run, not the
        // empty value set above.
        getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
        showSalesDetailsList(txtInvoiceNo.getText().toString());
        // "0" marks the form as a new, unsaved invoice. Loading an existing invoice sets it to
        // "1".
        isInvoiceSaved="0";
        rdbCash.setChecked(true);
        switchToggle.setChecked(false);
        switchToggleSendMessage.setChecked(false);
        chkPaid.setChecked(false);
        txtVechileNo.requestFocus();
    }

    /**
     * Returns an empty list when the connection fails or the query throws. ConnectionResult
     * becomes "Failed" only when there is no connection. isSuccess is never set back to false.
     */
    public List<Map<String, String>> getlistSalesHeadtbl(String value) {
        List<Map<String, String>> data = new ArrayList<>();
        try {
            ConSQL connectionClass = new ConSQL();
            connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                CallableStatement stmt = connection.prepareCall("{call GetSalesHeadList(?)}");
                stmt.setString(1, value);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Map<String, String> dtname = new HashMap<>();
                    dtname.put("INo", rs.getString("INo"));
                    dtname.put("Date", rs.getString("Date"));
                    dtname.put("CID", rs.getString("CID"));
                    dtname.put("CName", rs.getString("CName"));
                    dtname.put("Address", rs.getString("Address"));
                    dtname.put("Mobile", rs.getString("Mobile"));
                    // Amounts are formatted with the amountFormat resource pattern, the same
                    // pattern used when loading an invoice.
                    dtname.put("TotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalAmount")));
                    dtname.put("CashPayemt", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("CashPayemt")));
                    data.add(dtname);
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
        return data;
    }

    /**
     * Fills the form from the first row only. If there is no row, the form keeps its current
     * values and is marked unsaved. A null PayType throws inside setPaymentType; that is caught
     * and logged, so later fields are not filled.
     */
    public void getDisplayInvoiceInforationByINo(String value) {
        ConSQL connectionClass = new ConSQL();
        connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                CallableStatement stmt = connection.prepareCall("{call GetInvoiceInformationByINo(?)}");
                stmt.setString(1, value);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    lblDate.setText(rs.getString("Date1"));
                    txtInvoiceNo.setText(rs.getString("INo"));
                    cmbClientName.setText(rs.getString("CName"));
                    txtSearchValueClientName.setText(rs.getString("CName"));
                    cmbClientName.dismissDropDown();
                    lblClientID.setText(rs.getString("CID"));
                    lblAddress.setText(rs.getString("Address"));
                    lblMobile.setText(rs.getString("Mobile"));
                    String payType = rs.getString("PayType");
                    // Radios and panels are set before cmbType gets the same text.
                    setPaymentType(payType);
                    cmbType.setText(payType);
                    txtTotalAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalAmount")));
                    txtAutoDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DiscountAmount")));
                    txtTotalDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalDiscount")));
                    txtDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("specialDiscount")));
                    txtVatAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("taxAmount")));
                    txtNetTotalAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("NetTotalAmount")));
                    txtPaymentAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("CashPayemt")));
                    txtNetReceive.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("NetReceive")));
                    txtCardAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Card")));
                    txtBank.setText(rs.getString("BankAC"));
                    // Change and bank charge are shown as returned, without the amount format used
                    // for the other money fields.
                    txtChange.setText(rs.getString("Change"));
                    txtVechileNo.setText(rs.getString("VechileNo"));
                    txtMachineName.setText(rs.getString("MachineName"));
                    txtMechineID.setText(rs.getString("MechineID"));
                    txtBankCharge.setText(rs.getString("bKashExchange"));
                    txtDue.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DueAmount")));
                    numberofItem = rs.getDouble("NumberofItem");
                    qtyofItem = rs.getDouble("QtyofItem");
                    getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
                    showSalesDetailsList(txtInvoiceNo.getText().toString());
                    // The balance lookup uses the CID just loaded from this row, so it must stay
                    // after lblClientID is set.
                    lblClientBalance.setText(String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword))));
                    // "1" marks the shown invoice as one that already exists in the database.
                    isInvoiceSaved = "1";
                } else {
                    showToast("No Data Found");
                    isInvoiceSaved = "0";
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
    }

    /**
     * "Cash" only checks the radio and leaves panel visibility as it is. "Both" shows the card and
     * bank panels without hiding cash. Any other value changes nothing. Matching is
     * case-sensitive.
     */
    private void setPaymentType(String payType) {
        if (payType.equals("Cash")) {
            rdbCash.setChecked(true);
        } else if (payType.equals("Card")) {
            rdbCard.setChecked(true);
            layoutCash.setVisibility(View.GONE);
            layoutCard.setVisibility(View.VISIBLE);
            layoutBank.setVisibility(View.VISIBLE);
        } else if (payType.equals("Both")) {
            rdbBoth.setChecked(true);
            layoutCard.setVisibility(View.VISIBLE);
            layoutBank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        setResult(RESULT_OK);
        super.onBackPressed();
        // Called after finishing so the slide animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public List<Map<String, String>> getlistHeadInfoForPDF(String value) {
        List<Map<String, String>> data = new ArrayList<>();
        try {
            ConSQL connectionClass = new ConSQL();
            connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                // isnull turns a missing InWord into a single space, so the "InWord" entry is
                // never null.
                PreparedStatement stmt = connection.prepareStatement("select *,isnull(InWord,' ') as InWord1 from SalesHeadtbl WHERE INo=?");
                stmt.setString(1, value);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Map<String, String> dtname = new HashMap<>();
                    dtname.put("INo", rs.getString("INo"));
                    dtname.put("Date", rs.getString("Date"));
                    dtname.put("CID", rs.getString("CID"));
                    dtname.put("CName", rs.getString("CName"));
                    dtname.put("Address", rs.getString("Address"));
                    dtname.put("Mobile", rs.getString("Mobile"));
                    dtname.put("TotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalAmount")));
                    dtname.put("TotalDiscount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalDiscount")));
                    dtname.put("taxAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("taxAmount")));
                    dtname.put("Packing", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Packing")));
                    dtname.put("Transport", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Transport")));
                    dtname.put("NetTotalAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("NetTotalAmount")));
                    // The PDF shows the total cash under the "CashPayemt" key
                    dtname.put("CashPayemt", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalCash")));
                    dtname.put("DueAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DueAmount")));
                    dtname.put("Remarks", rs.getString("Remarks"));
                    dtname.put("InWord", rs.getString("InWord1"));
                    dtname.put("QtyofItem", rs.getString("QtyofItem"));
                    dtname.put("EntryBy", rs.getString("EntryBy"));
                    data.add(dtname);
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
        return data;
    }

    String Project = "",Address = "",Phone = "",invoiceNote = "";
    public void getProjectInformation() {
        ConSQL connectionClass = new ConSQL();
        connection = connectionClass.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (connection != null) {
            try {
                Statement stmt = connection.createStatement();
                // Only the row with value '1' is read. If a row is found, the branch lookup then
                // replaces Project and Address with the branch's own values. invoiceNote is not
                // cleared when no row is found.
                String query = "select * from Project_tbl "  + " WHERE value='1'";
                ResultSet rs = stmt.executeQuery(query);
                if (rs.next()) {
                    Project=rs.getString("Project");
                    Address=rs.getString("Address");
                    Phone=rs.getString("Phone");
                    invoiceNote=rs.getString("InvoiceNote");
                    getProjectNameFromBranchTbl();
                } else {
                    Phone = "";Address = "";Project = "";
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(QuickSalesEntryActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Only the first matching branch row is used, because of the break. Its PrinterName replaces
     * the default printer name even when the column is null. If there is no row, the earlier
     * values stay.
     */
    public void getProjectNameFromBranchTbl() {
        ConSQL connectionClass = new ConSQL();
        connection = connectionClass.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (connection != null) {
            try {
                PreparedStatement stmt = connection.prepareStatement("select * from sysBranchRegistrationiFillingTbl "  + " WHERE BranchID=?");
                stmt.setString(1, branchID);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Project=rs.getString("BranchName");
                    Address=rs.getString("Address");
                    projectName=rs.getString("BranchName");
                    projectAddress=rs.getString("Address");
                    PRINTER_NAME=rs.getString("PrinterName");
                    break;
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
    }

    /**
     * The chooser is sent whatever pdfUri holds after the two preparation calls. Any exception is
     * only printed, and then no chooser is shown.
     */
    public void createPDFandShare(String value) {
        try {
            loadURLForFDPShare(value);
            // Create the PDF
            createPDFforInvoice(value);
            // Create an intent to share the PDF file
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);

            // Start the share activity
            startActivity(Intent.createChooser(shareIntent, "Share PDF"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
