package com.evrofen.pumpmanager;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Quick sales entry screen. Each database method opens its own connection through ConSQL, stores
 * it in the shared connection field and closes it when the work succeeds. Errors are logged, not
 * rethrown.
 */
public class QuickSalesEntryActivity extends AppCompatActivity {

    //variable
    TextView lblInvoiceNo, expDate,txtNetReceive, txtChange;
    EditText txtQty,txtReplaceQty, txtUnit, txtBuyPrice, txtSalesPrice, txtWholeSalesPrice, txtRedQty,
            txtTotalAmount, txtVatAmount, txtDiscount, txtNetTotalAmount,
            txtPaymentAmount, txtCardAmount, txtDue, txtAutoDiscount, txtTotalDiscount, txtSalesAmount, txtMechineID, txtMachineName;
    TextView lblItemName, txtInvoiceNo,txtTotalAmountDetsils;
    TextView lblClientID, lblAddress, lblMobile, lblClientBalance, lblItemCode, lblStock;
    AutoCompleteTextView cmbItemName,cmbWarranty;
    RadioButton rdbRetailPrice;
    EditText txtSearchValueItem,txtSearchItemCode, txtRemarks,txtItemNetQty;
    boolean itemStockAbleOrNot = false;
    String  iCode,ConnectionResult = "";
    Boolean isSuccess = false;
    LinearLayout layoutLossAlart;
    TextView lblLossAlart;
    /**
     * Set to "1" once the invoice is saved, and deleteDetails logs item cuts only then.
     */
    private String isInvoiceSaved = "0";
    private double saveQty = 0.0;

    Connection connection;
    private String DataSource, DBName, DBUser, DBPassword;

    String vsl = "";
    String userID,CINOF,terminal,designation,branchID, branchName;

    //Class Calling....
    allComonWorks  allComonWorks= new allComonWorks();

    //Global variable........
    double  retailPrice = 0.0,wholeSalesPrice = 0.0, buyPrice= 0.0,txtNetQty = 0.0;






    public void deleteDetails(){
        // Kept in a local because insertIntoTempTable replaces the shared connection field.
        // Closing the local later still closes the connection this delete used.
        Connection connection = this.connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {
            if (connection != null) {

                String deleteCommand = "delete from SalesDetailstbl WHERE (INo = ? and iCode = ?)";
                PreparedStatement stmt = connection.prepareStatement(deleteCommand);
                stmt.setString(1, lblInvoiceNo.getText().toString());
                stmt.setString(2, lblItemCode.getText().toString());
                int roweffected = stmt.executeUpdate();
                // Zero rows means no detail line matched this invoice number and item code.
                if (roweffected != 0) {

                    // Only invoices already marked saved ("1") get the cut written to the
                    // transaction log and the temp table. Unsaved ones are just deleted.
                    if(isInvoiceSaved.equals("1")) {
                        //Insert Into Log Table
                        allComonWorks.userTranscationLogInsert(lblInvoiceNo.getText().toString(), "Sales Invoice Item Cut, " + "(" + lblItemCode.getText().toString() + ") " + cmbItemName.getText().toString() + ", Qty: " + txtQty.getText().toString() + ", Price: " + txtBuyPrice.getText().toString() + ", Amount: " + txtTotalAmount.getText().toString(), txtRemarks.getText().toString(), "Cut", "0", "0", "0", "Cut", userID, DataSource, DBName, DBUser, DBPassword);
                        //Copy the removed row into the temp table
                        insertIntoTempTable(lblInvoiceNo.getText().toString(), lblItemCode.getText().toString());


                    }


                    Toast.makeText(this, "Delete Record", Toast.LENGTH_SHORT).show();
                    clearMethodDetails();
                } else {

                    Toast.makeText(this, "Delete Faield", Toast.LENGTH_SHORT).show();
                }

                connection.close();
            }
        } catch (Exception ex) {
            ex.getMessage();

            Log.e("Error", ex.getMessage());
        }

    }

    public void insertIntoTempTable(String iNo, String iCode) {
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String insertCommand = "INSERT INTO SalesDetailsTemptbl(INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, BranchID, BranchName, iNameBangla, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty) SELECT INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, BranchID, BranchName, iNameBangla, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty FROM SalesDetailstbl WHERE INo=? AND iCode=?";

                PreparedStatement stmt = connection.prepareStatement(insertCommand);
                stmt.setString(1, iNo);
                stmt.setString(2, iCode);
                stmt.executeUpdate();

            connection.close();
            } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }
}


    public void executeUpsertDetails() {
        try {
            // Checks run in order and stop at the first empty field, which gets the toast and the
            // focus.
            if (isFieldEmpty(lblInvoiceNo, "Invoice No is Empty") ||
                    isFieldEmpty(lblItemCode, "Item Code is Empty") ||
                    isFieldEmpty(txtQty, "Qty is Empty") ||
                    isFieldEmpty(txtBuyPrice, "Buy Price is Empty") ||
                    isFieldEmpty(txtSalesPrice, "Sales Price is Empty") ||
                    isFieldEmpty(txtTotalAmountDetsils, "Total Amount is Empty")) {
                return; // Exit the method if any field is empty
            }

            // A non-numeric stock or quantity throws here, and the outer catch only logs it, so
            // nothing is saved and no toast appears.
            double stockQty = Double.parseDouble(lblStock.getText().toString());
            double enteredQty = Double.parseDouble(txtQty.getText().toString());

            if (enteredQty > stockQty) {
                showToast("Not enough items in stock");
                txtQty.requestFocus();
                return; // Exit the method if quantity exceeds stock
            }


            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null) {

                String sql = "{call UpsertSalesDetails (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}";
                CallableStatement callableStatement = connection.prepareCall(sql);
                callableStatement.setString(1, lblInvoiceNo.getText().toString());
                callableStatement.setString(2, lblItemCode.getText().toString());
                callableStatement.setString(3, lblItemName.getText().toString());
                callableStatement.setString(4, txtUnit.getText().toString());
                callableStatement.setDouble(5, Double.parseDouble(txtQty.getText().toString()));
                callableStatement.setDouble(6, Double.parseDouble(txtSalesPrice.getText().toString()));
                callableStatement.setDouble(7, Double.parseDouble(txtSalesPrice.getText().toString()));
                callableStatement.setDouble(8, Double.parseDouble(txtTotalAmountDetsils.getText().toString()));
                callableStatement.setString(9, expDate.getText().toString());
                callableStatement.setString(10, branchID);
                callableStatement.setString(11, branchName);
                callableStatement.setString(12, cmbWarranty.getText().toString());
                callableStatement.setDouble(13, Double.parseDouble(txtBuyPrice.getText().toString()));
                callableStatement.setDouble(14, 0.0);
                callableStatement.setDouble(15, Double.parseDouble(txtRedQty.getText().toString()));
                callableStatement.setDouble(16, txtNetQty);
                // The line amount uses the net quantity, not the entered quantity. With txtNetQty
                // 12 and sales price 50 this sends 600. txtNetQty is set only by qtyCalculate and
                // reset to 0 by clearMethodDetails, so it is 0 unless qtyCalculate ran after the
                // item was loaded.
                callableStatement.setDouble(17, txtNetQty*Double.parseDouble(txtSalesPrice.getText().toString()));
                callableStatement.setDouble(18, Double.parseDouble(txtItemNetQty.getText().toString()));



                int rowsAffected = callableStatement.executeUpdate();

                if (rowsAffected != 0) {
                    clearMethodDetails();
                    showToast("Operation Success");
                } else {
                    showToast("Operation Failed");
                }

                connection.close();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    /**
     * Returns true and focuses the field when its text is empty. Whitespace counts as filled.
     */
    private boolean isFieldEmpty(TextView textView, String message) {
        if (textView.getText().toString().isEmpty()) {
            showToast(message);
            textView.requestFocus();
            return true;
        }
        return false;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }



    private void clearMethodDetails() {
        // The item name suggestions are reloaded from the database on every clear, one query each
        // time.
        cmbItemName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, loadnameItemSelect()));
        cmbItemName.dismissDropDown();
        lblItemCode.setText("");
        txtQty.setText("0");
        txtReplaceQty.setText("0");
        txtUnit.setText("");
        txtBuyPrice.setText("0");
        txtSalesPrice.setText("0");
        txtRedQty.setText("0");
        txtItemNetQty.setText("0");
        txtNetQty=0.0;

        txtWholeSalesPrice.setText("0");
        lblStock.setText("0");
        txtTotalAmountDetsils.setText("0");
        cmbItemName.setText("");
        rdbRetailPrice.isChecked();
        txtSearchValueItem.setText("");
        txtSalesAmount.setText("");
        txtSearchItemCode.setText("");
        txtSearchItemCode.requestFocus();
        cmbItemName.dismissDropDown();
        lblItemName.setText("");
        saveQty = 0;

        // Totals are recomputed last, after the invoice's detail sum and list are refreshed.
        getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
        showSalesDetailsList(txtInvoiceNo.getText().toString());
        totalAmountCount();
    }

    public ArrayList<String> loadnameItemSelect() {
        ArrayList<String> nameItemSelect = new ArrayList<>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection != null) {
                // GROUP BY yields each active item name once.
                String query="SELECT iName FROM Itemstbl WHERE (Canceled = 0) GROUP BY iName";
                Statement stmt = connection.createStatement();
                ResultSet res = stmt.executeQuery(query);
                while (res.next()) {
                    nameItemSelect.add(res.getString("iName"));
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
        // The list is empty when the connection fails or the query throws.
        return nameItemSelect;

    }

    public void qtyCalculate(){
        if (!txtQty.getText().toString().isEmpty() &&
                !txtQty.getText().toString().equals("-") &&
                !txtSalesPrice.getText().toString().isEmpty()) {

            double qty = Double.parseDouble(txtQty.getText().toString());
            double salesPrice = Double.parseDouble(txtSalesPrice.getText().toString());
            double buyPrice1 = Double.parseDouble(txtBuyPrice.getText().toString());
            double totalAmount = qty * salesPrice;
            txtTotalAmountDetsils.setText(String.valueOf(totalAmount));
            // The total is rounded up to a whole number, e.g. 2.5 × 3.3 = 8.25 shows as 9. The
            // upsert later sends this rounded figure as the line total.
            double roundedValue = Math.ceil(totalAmount);
            txtTotalAmountDetsils.setText(String.valueOf((int) roundedValue));

            // Only Administrators see the loss alert. The figure is the per-unit gap, e.g. buy 120
            // and sell 100 shows 20.
            if(buyPrice1>salesPrice && designation.equals("Administrator")) {
                layoutLossAlart.setVisibility(View.VISIBLE);
                lblLossAlart.setVisibility(View.VISIBLE);
                double lossAlertTotalamount=buyPrice1-salesPrice;
                lblLossAlart.setText(String.valueOf(lossAlertTotalamount));
            }else {
                layoutLossAlart.setVisibility(View.GONE);
                lblLossAlart.setVisibility(View.GONE);
                lblLossAlart.setText("");
            }

            // Net quantity is the entered quantity times the item's NetQty, e.g. 2 × 6 = 12. It
            // feeds parameters 16 and 17 of the upsert.
            txtNetQty = qty*Double.parseDouble(txtItemNetQty.getText().toString());

        }
    }

    public void dispalyItemInfo(String itemName) {
        // The local con stays tied to this lookup, because getItemNetBuyPrice below opens and
        // closes its own connection through the shared field.
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (con != null) {
            try {
                String sql = "{call GetItemInfo(?)}";
                CallableStatement stmt = con.prepareCall(sql);
                stmt.setString(1, itemName);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    lblItemCode.setText(rs.getString("iCode"));
                    txtSearchValueItem.setText(rs.getString("iName"));
                    lblItemName.setText(rs.getString("iName"));
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtItemNetQty.setText(rs.getString("NetQty"));
                    retailPrice = rs.getDouble("SalesPrice");
                    wholeSalesPrice = rs.getDouble("WSalePrice");
                    itemStockAbleOrNot = rs.getBoolean("IsCountStock");
                    // buyPrice holds the net buy price from GetItemNetBuyPrice, which can differ
                    // from the BuyPrice column shown in txtBuyPrice.
                    buyPrice = getItemNetBuyPrice(rs.getString("iCode"));

                    lblStock.setText(String.valueOf(allComonWorks.getItemStockByiCode(lblItemCode.getText().toString(), branchID, DataSource, DBName, DBUser, DBPassword)));

                    txtQty.requestFocus();
                } else {
                    clearItemFields();
                }
                con.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void clearItemFields() {
        lblItemCode.setText("");
        txtUnit.setText("");
        txtBuyPrice.setText("0");
        txtSalesPrice.setText("0");
        txtWholeSalesPrice.setText("0");
    }

    public double getItemNetBuyPrice(String itemCode){
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        // Stays 0.0 when there is no connection, no row or an error.
        double netBuyPrice = 0.0;
        if (connection != null) {
            try {
                String sql = "{call GetItemNetBuyPrice(?)}";
                CallableStatement stmt = connection.prepareCall(sql);
                stmt.setString(1, itemCode);
                ResultSet rs = stmt.executeQuery();
                if(rs.next()) {
                    netBuyPrice = rs.getDouble("NetBuyPrice");
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
        return netBuyPrice;
    }

    public void dispalyItemInfoiCode(String iCode1) {
        // As in dispalyItemInfo, getItemNetBuyPrice overwrites the shared field, so this method
        // closes its own local con.
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (con != null) {
            try {
                String sql = "{call GetItemInfoByCode(?)}";
                CallableStatement stmt = con.prepareCall(sql);
                stmt.setString(1, iCode1);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    lblItemCode.setText(rs.getString("iCode"));
                    iCode=lblItemCode.getText().toString();
                    cmbItemName.setText(rs.getString("iName"));
                    lblItemName.setText(rs.getString("iName"));
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtItemNetQty.setText(rs.getString("NetQty"));
                    retailPrice=rs.getDouble("SalesPrice");
                    wholeSalesPrice = rs.getDouble("WSalePrice");
                itemStockAbleOrNot = rs.getBoolean("IsCountStock");
                buyPrice = getItemNetBuyPrice(iCode);

                    lblStock.setText(String.valueOf(allComonWorks.getItemStockByiCode(lblItemCode.getText().toString(), branchID, DataSource, DBName, DBUser, DBPassword)));
                    // iCode came from the result row, and focus moves to the quantity only when it
                    // is non-empty.
                    if(!iCode.isEmpty()) {
                        txtQty.requestFocus();
                    }
                } else {
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                con.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void namedisMachineInfo() {
        // dispalyItemInfoiCode, called inside, reassigns the shared field, so only the local con
        // is closed here.
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (con != null) {
            try {
                String query="SELECT * FROM MechineTbl WHERE MechineID=? AND Canceled='0'";
                PreparedStatement st = con.prepareStatement(query);
                st.setString(1, txtMechineID.getText().toString());
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    txtMachineName.setText(rs.getString("MachineName"));

                    // The machine's iCode loads its item through the same path as a code search.
                    dispalyItemInfoiCode(rs.getString("iCode"));

                } else {
                    txtMachineName.setText("");
                }
                con.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());

            }
        }
    }

    public void totalAmountCount(){
        // All five fields must hold text or nothing is recalculated. txtAutoDiscount is not
        // checked because parseDoubleOrZero turns empty or bad text into 0.
        if (!txtVatAmount.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty() && !txtDiscount.getText().toString().isEmpty() && !txtPaymentAmount.getText().toString().isEmpty() && !txtCardAmount.getText().toString().isEmpty()) {

            double tempTotalAmount = parseDoubleOrZero(txtTotalAmount.getText().toString());
            double tempVat = parseDoubleOrZero(txtVatAmount.getText().toString());
            double tempDiscount = parseDoubleOrZero(txtDiscount.getText().toString()) + parseDoubleOrZero(txtAutoDiscount.getText().toString());
            //Discount
            if (tempDiscount <= 0) {
                txtTotalDiscount.setText("0");
            } else {
                txtTotalDiscount.setText(String.valueOf((int) Math.ceil(tempDiscount)));
            }
            //Net Total Amount Calculation
            double tempNetTotalAmount = tempTotalAmount + tempVat - tempDiscount;
            // A net total of zero or less shows as 0, but the raw value still drives the due and
            // change below.
            if (tempNetTotalAmount <= 0) {
                txtNetTotalAmount.setText("0");
            } else {
                DecimalFormat decimalFormat= new DecimalFormat(getResources().getString(R.string.amountFormat));
                String formattedValue = decimalFormat.format((int) Math.ceil(tempNetTotalAmount));
                txtNetTotalAmount.setText(String.valueOf(formattedValue));
            }


            double paymentAmount = parseDoubleOrZero(txtPaymentAmount.getText().toString()) + parseDoubleOrZero(txtCardAmount.getText().toString());
            // Due and change use the unrounded net total, while the shown net is rounded up. Total
            // 1000, VAT 50 and discount 30.4 give 1019.6, shown as 1020. A payment of 1100 then
            // gives change ceil(80.4) = 81.
            double tempDue = tempNetTotalAmount - paymentAmount;

            if (tempDue < 0) {
                DecimalFormat decimalFormat= new DecimalFormat(getResources().getString(R.string.amountFormat));
                String formattedStringTxtChange = decimalFormat.format(Math.ceil(tempDue * (-1)));
                txtChange.setText(String.valueOf(formattedStringTxtChange));
                String formattedStringNetReceive = decimalFormat.format(Math.ceil(tempNetTotalAmount));
                txtNetReceive.setText(String.valueOf(formattedStringNetReceive));
                txtDue.setText("0");
            } else {
                // Nothing is overpaid here, so net receive shows what was paid and due is rounded
                // up, e.g. 500 paid against 1019.6 gives due 520.
                DecimalFormat decimalFormat= new DecimalFormat(getResources().getString(R.string.amountFormat));
                String formattedStringNetReceive = decimalFormat.format(paymentAmount);
                String formattedStringTxtDue = decimalFormat.format(Math.ceil(tempDue));
                txtChange.setText("0");
                txtNetReceive.setText(String.valueOf(formattedStringNetReceive));
                txtDue.setText(String.valueOf(formattedStringTxtDue));
            }
        }
    }
    /**
     * Only NumberFormatException is caught, so empty or non-numeric text gives 0.0.
     */
    private double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0; // Default value if parsing fails
        }
    }


    public void dispalyClientInfoAuto(String clientName) {
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (con != null) {
            try {
                String sql = "{call GetClientInfo(?)}";
                CallableStatement stmt = con.prepareCall(sql);
                stmt.setString(1, clientName);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    lblClientID.setText(rs.getString("BID"));
                    lblAddress.setText(rs.getString("Address"));
                    lblMobile.setText(rs.getString("Mobile"));
                    DecimalFormat decimalFormat= new DecimalFormat(getResources().getString(R.string.amountFormat));
                    String formattedString = decimalFormat.format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(),DataSource,DBName,DBUser,DBPassword));
                    lblClientBalance.setText(String.valueOf(formattedString));

                } else {
                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                    lblClientBalance.setText("");
                }
                con.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void autogeratateidBuyInvoice() {
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (con != null) {

            try {
                String sql = "{call GenerateBuyInvoiceID(?, ?, ?, ?, ?)}";

                CallableStatement stmt = con.prepareCall(sql);
                // terminal is passed as both the first and the fifth argument.
                stmt.setString(1, terminal);
                stmt.setInt(2, Calendar.getInstance().get(Calendar.YEAR));
                stmt.setInt(3, Calendar.getInstance().get(Calendar.MONTH) + 1); // Calendar.MONTH is zero-based
                stmt.setString(4, CINOF);
                stmt.setString(5, terminal);

                ResultSet rs = stmt.executeQuery();

                // With no row returned, the invoice number on screen and vsl keep their previous
                // values.
                if (rs.next()) {
                    String invoiceNo = rs.getString("InvoiceNo");
                    vsl = rs.getString("VSl");
                    txtInvoiceNo.setText(invoiceNo);
                }

                con.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
    }

}
