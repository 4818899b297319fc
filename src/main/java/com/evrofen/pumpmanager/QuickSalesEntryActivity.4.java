package com.evrofen.pumpmanager;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sales entry screen for one invoice. It loads line items and totals through stored procedures,
 * then inserts or updates the SalesHeadtbl row keyed by INo. Every database call opens its own
 * connection and stores it in the shared connection field.
 */
public class QuickSalesEntryActivity extends AppCompatActivity {
    String vsl = "";
    String inWards = "";

    EditText txtVechileNo,txtMechineID,txtMachineName;
    EditText txtTotalAmount, txtDiscountParcentage,txtDiscount,txtAutoDiscount,txtTotalDiscount;
    EditText txtVatPar, txtVatAmount, txtNetTotalAmount, txtPaymentAmount, txtDue,txtBankCharge,txtCardAmount;
    EditText txtRemarks;
    AutoCompleteTextView cmbClientName,txtBank,cmbType;
    TextView lblClientID, lblAddress, lblMobile, txtNetReceive, txtChange;
    TextView txtInvoiceNo, lblInvoiceNo, lblDate, lblNumberofItem, lblTotalQty;
    RadioButton rdbCard,rdbBoth;
    private Switch switchToggle,switchToggleSendMessage;
    CheckBox chkPOS;
    TextView lblItemCode;
    String lblUUpdate;

    String userID;
    String terminal;
    String dateTimeNow;

    String branchID, branchName;

    SimpleAdapter simpleAdapter;
    LinearLayout layoutForList;
    allComonWorks allComonWorks = new allComonWorks();

    List<Map<String, String>> myListForShow = new ArrayList<Map<String, String>>();
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String>>();
    private adcounterWorks adCounter;


    Connection connection;
    String ConnectionResult = "";
    Boolean isSuccess = false;

    private String DataSource, DBName, DBUser, DBPassword;
    /**
     * Compared as text in findHead. "0" allows an existing invoice to be updated, and so does "1"
     * when lblUUpdate is also "1".
     */
    private String isInvoiceSaved = "0";

    /**
     * numberofItem and qtyofItem come from the summary procedure and are written by both insert
     * and update, so the summary must be reloaded before saving.
     */
    double numberofItem = 0, qtyofItem = 0, totalCash = 0;
    boolean isPaid = false;

    /**
     * Fills the totals and counts for one invoice. When the procedure returns no row, the fields
     * are set to zero but totalAmountCount is not run and the list height is not changed.
     */
    public void getSalesDetailsSumAmount(String invoiceNo) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        if (connection != null) {
            try {
                String sql = "{call GetExpenseDetailsSummary(?)}";
                CallableStatement callableStatement = connection.prepareCall(sql);

                // SET input parameter
                callableStatement.setString(1, invoiceNo);

                ResultSet resultSet = callableStatement.executeQuery();

                if (resultSet.next()) {
                    double totalAmount = resultSet.getDouble("Total");
                    double totalDiscount = resultSet.getDouble("Discount");

                    txtTotalAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(totalAmount));
                    txtAutoDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(totalDiscount));

                    // Item and Qty COUNT
                    numberofItem = resultSet.getDouble("NumberofItem");
                    qtyofItem = resultSet.getDouble("QtyofItem");
                    lblNumberofItem.setText(String.valueOf(numberofItem));
                    lblTotalQty.setText(String.valueOf(qtyofItem));


                    totalAmountCount();
                    adjustLayoutHeight(numberofItem);


                } else {
                    // Default values if no data is found
                    txtTotalAmount.setText("0");
                    txtAutoDiscount.setText("0");

                    numberofItem = 0;
                    qtyofItem = 0;
                    lblNumberofItem.setText("0");
                    lblTotalQty.setText("0");
                }

                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
    }

    /**
     * Only counts of exactly 0, 1, 2 or 3, or counts above 3, match a branch. A fractional count
     * such as 1.5, or a negative one, keeps the previous height. For example, 2 items give 425 px,
     * and 10 items are capped at 850 px.
     */
    private void adjustLayoutHeight(double numberofItem) {
        if(numberofItem==0) {
            layoutForList.getLayoutParams().height = 0;
        }else if(numberofItem ==1) {
            layoutForList.getLayoutParams().height = 250; // Set height in pixels
        }
        else if(numberofItem ==2) {
            layoutForList.getLayoutParams().height = 425; // Set height in pixels
        }
        else if(numberofItem ==3) {
            layoutForList.getLayoutParams().height = 640; // Set height in pixels
        } else if(numberofItem >3) {
            layoutForList.getLayoutParams().height = 850; // Set height in pixels
        }

        layoutForList.requestLayout();
    }


    public void showSalesDetailsList(String InvoiceNo) {
        List<Map<String, String>> feed = getlistExpenseDetailsdgv(InvoiceNo);
        // Both fields point at the same list, so the click handler's positions match the rows the
        // adapter shows.
        myListForShow = feed;
        finalDataforClick = feed;

        ListView lv = (ListView) findViewById(R.id.list_view);

        // from and views are paired by index and must keep the same length. Amount is bound twice,
        // to the subtotal view and the amount view. Warranty is loaded but not bound.
        String[] from = {"iCode", "iName", "Unit", "Qty", "ActUnitBuyPrice", "Amount","Amount","NoteItem"};
        int[] views = {R.id.lblItemCode,R.id.txtItemName, R.id.lblUnit, R.id.lblQty, R.id.lblPrice,
                R.id.txtItemSubTotal,R.id.txtAmount,R.id.lblIMEI};


        simpleAdapter = new SimpleAdapter(QuickSalesEntryActivity.this, feed, R.layout.invoice_details_grid_layout, from, views);

        lv.setAdapter(simpleAdapter);

        getvatAmountLoadWorks();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes finalDataforClick, which matches the adapter rows only while
                // both refer to the same list.
                String selectediCode = finalDataforClick.get(position).get("iCode");
                String selectediName = finalDataforClick.get(position).get("iName");

                dispalyItemInfo(selectediCode);
                dispalyItemInfoByINoiCode(selectediCode,InvoiceNo);

            }
        });

    }



    /**
     * Returns an empty list when there is no connection or the query throws. ConnectionResult
     * becomes "Failed" only when no connection was obtained; an exception leaves it unchanged.
     */
    public List<Map<String, String>> getlistExpenseDetailsdgv(String InoiceNo) {
        List<Map<String, String>> feed = new ArrayList<Map<String, String>>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                // Call the stored procedure
                String sql0 = "{call GetExpenseDetailsByInvoiceNo(?)}";
                CallableStatement callableStatement = connection.prepareCall(sql0);

                // Set input parameter
                callableStatement.setString(1, InoiceNo); // Pass the INo value

                // Execute the stored procedure
                ResultSet resultSet = callableStatement.executeQuery();


                while (resultSet.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();

                    datanum.put("iCode", resultSet.getString("iCode"));
                    datanum.put("iName", resultSet.getString("iName"));
                    datanum.put("Unit", resultSet.getString("Unit"));
                    datanum.put("Qty", resultSet.getString("Qty"));

                    // Kept as raw text here, unlike the PDF list, which formats it with
                    // amountFormat.
                    datanum.put("ActUnitBuyPrice", resultSet.getString("ActUnitBuyPrice"));

                    datanum.put("Amount", (new DecimalFormat(getResources()
                            .getString(R.string.amountFormat))
                            .format(resultSet.getDouble("Amount"))));

                    datanum.put("NoteItem", resultSet.getString("NoteItem"));
                    datanum.put("Warranty", resultSet.getString("Warranty"));

                    feed.add(datanum);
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
        return feed;
    }

    /**
     * Same rows as the screen list but from GetExpenseDetailsForPDF, with both unit price and
     * amount formatted with amountFormat.
     */
    public List<Map<String, String>> getlistExpenseDetailsdgvForPDF(String InoiceNo) {
        List<Map<String, String>> feed = new ArrayList<Map<String, String>>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                // Call the stored procedure
                String sql0 = "{call GetExpenseDetailsForPDF(?)}";
                CallableStatement callableStatement = connection.prepareCall(sql0);

                // Set input parameter
                callableStatement.setString(1, InoiceNo); // Pass the INo value

                // Execute the stored procedure
                ResultSet resultSet = callableStatement.executeQuery();

                while (resultSet.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("iCode", resultSet.getString("iCode"));
                    datanum.put("iName", resultSet.getString("iName"));
                    datanum.put("Unit", resultSet.getString("Unit"));


                    datanum.put("Qty", resultSet.getString("Qty"));

                    datanum.put("ActUnitBuyPrice", (new DecimalFormat(getResources()
                            .getString(R.string.amountFormat))
                            .format(resultSet.getDouble("ActUnitBuyPrice"))));

                    datanum.put("Amount", (new DecimalFormat(getResources()
                            .getString(R.string.amountFormat))
                            .format(resultSet.getDouble("Amount"))));

                    datanum.put("NoteItem", resultSet.getString("NoteItem"));
                    datanum.put("Warranty", resultSet.getString("Warranty"));

                    feed.add(datanum);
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
        return feed;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the screen. The summary is read first so
        // numberofItem is current before the list is rebuilt.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reload totals and the item list
            getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
            showSalesDetailsList(txtInvoiceNo.getText().toString());
            getvatAmountLoadWorks();


        }
    }


    public void findHead() {
        try {
            // This runs before any check, so both the payment and card fields must parse as
            // numbers. Empty or non-numeric text throws here, the catch only logs it, and nothing
            // is saved or shown.
            totalCash = Double.parseDouble(txtPaymentAmount.getText().toString()) + Double.parseDouble(txtCardAmount.getText().toString());

            if (txtInvoiceNo.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Invoice No is Empty", Toast.LENGTH_SHORT).show();
                txtInvoiceNo.requestFocus();
                return;
            } else if (numberofItem == 0.00) {
                Toast.makeText(QuickSalesEntryActivity.this, "Item List is Empty", Toast.LENGTH_SHORT).show();
                return;
            } else if (lblClientID.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                cmbClientName.requestFocus();
                return;
            } else if (txtTotalAmount.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Total Amount is Empty", Toast.LENGTH_SHORT).show();
                txtTotalAmount.requestFocus();
                return;
            } else if (txtDiscount.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Discount is Empty", Toast.LENGTH_SHORT).show();
                txtDiscount.requestFocus();
                return;
            } else if (txtVatAmount.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Vat/Tax is Empty", Toast.LENGTH_SHORT).show();
                txtVatAmount.requestFocus();
                return;
            } else if (txtNetTotalAmount.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Net Total is Empty", Toast.LENGTH_SHORT).show();
                txtNetTotalAmount.requestFocus();
                return;
            } else if (txtPaymentAmount.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Payment is Empty", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
                return;
            } else if (!txtDue.getText().toString().equals("0") && !switchToggle.isChecked()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Enter Payment Amount", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
                txtPaymentAmount.selectAll();
                return;
            } else if (txtDue.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Balance Due is Empty", Toast.LENGTH_SHORT).show();
                txtDue.requestFocus();
                return;
            } else if (rdbCard.isChecked() && txtBank.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Bank is Empty", Toast.LENGTH_SHORT).show();
                txtBank.requestFocus();
                return;
            } else if (rdbBoth.isChecked() && txtBank.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Bank is Empty", Toast.LENGTH_SHORT).show();
                txtBank.requestFocus();
                return;
            }

            dateTimeNow = allComonWorks.getCurrentDateTimeNow();
            // parseInt needs whole-number text. A net total like "1250.50" throws here and the
            // save is skipped.
            inWards = AmountToWordsConverter.convertToWords(
                    Integer.parseInt(txtNetTotalAmount.getText().toString())
            );
            // A failed connection inside the check returns false, so the invoice is treated as new
            // and insertHead is tried.
            if (checkInvoiceIsSavedorNot(txtInvoiceNo.getText().toString()).equals(false)) {
                insertHead();
            } else if (isInvoiceSaved.equals("0") || (isInvoiceSaved.equals("1") && lblUUpdate.equals("1"))) {
                updateHead();
            } else {
                Toast.makeText(QuickSalesEntryActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }

    }

    /**
     * Returns true only when a row with this INo exists. It returns false when there is no row, no
     * connection or a query error.
     */
    public Boolean checkInvoiceIsSavedorNot(String INo) {
        boolean isExisting = false;
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String sql = "SELECT * FROM SalesHeadtbl WHERE INo=?";
                PreparedStatement stmt = connection.prepareStatement(sql);
                stmt.setString(1, INo);
                ResultSet rs = stmt.executeQuery();

                if (rs.next()) {
                    isExisting = true; // Invoice already saved
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
        return isExisting;
    }

    public void insertHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            // The column list and placeholders must stay in the same order as the setString calls
            // below, 36 parameters in all. Approve, Canceled, Transport and Packing are fixed to
            // '0', and InvoiceType to 'W'.
            String sql = "INSERT INTO SalesHeadtbl (INo, Date, CID, CName, Address, Mobile, TotalAmount, DiscountComm, specialDiscount, taxComm, taxAmount, " +
                    "NetTotalAmount, CashPayemt, DueAmount, NumberofItem, QtyofItem, Remarks, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, Transport, Packing, " +
                    "BranchID, BranchName, InWord, NetReceive, Change, PayType, TotalDiscount, DiscountAmount, InvoiceType, BankAC, VechileNo, MechineID, MachineName, Card, TotalCash, bKashExchange) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', '0', ?, '0', '0', " +
                    "?, ?, ?, ?, ?, ?, ?, ?, 'W', ?, ?, ?, ?, ?, ?, ?)";


            PreparedStatement stm = connection.prepareStatement(sql);
            stm.setString(1, txtInvoiceNo.getText().toString());
            stm.setString(2, lblDate.getText().toString());
            stm.setString(3, lblClientID.getText().toString());
            stm.setString(4, cmbClientName.getText().toString());
            stm.setString(5, lblAddress.getText().toString());
            stm.setString(6, lblMobile.getText().toString());
            stm.setString(7, txtTotalAmount.getText().toString());
            // The percentage goes to DiscountComm, while txtDiscount goes to specialDiscount and
            // the auto discount to DiscountAmount at index 29.
            stm.setString(8, txtDiscountParcentage.getText().toString());
            stm.setString(9, txtDiscount.getText().toString());
            stm.setString(10, txtVatPar.getText().toString());
            stm.setString(11, txtVatAmount.getText().toString());
            stm.setString(12, txtNetTotalAmount.getText().toString());
            stm.setString(13, txtPaymentAmount.getText().toString());
            stm.setString(14, txtDue.getText().toString());
            stm.setString(15, String.valueOf(numberofItem));
            stm.setString(16, String.valueOf(qtyofItem));
            stm.setString(17, txtRemarks.getText().toString());
            stm.setString(18, userID);
            stm.setString(19, dateTimeNow);
            stm.setString(20, terminal);
            stm.setString(21, vsl);
            stm.setString(22, branchID);
            stm.setString(23, branchName);
            stm.setString(24, inWards);
            stm.setString(25, txtNetReceive.getText().toString());
            stm.setString(26, txtChange.getText().toString());
            stm.setString(27, cmbType.getText().toString());
            stm.setString(28, txtTotalDiscount.getText().toString());
            stm.setString(29, txtAutoDiscount.getText().toString());
            stm.setString(30, txtBank.getText().toString());
            stm.setString(31, txtVechileNo.getText().toString());
            stm.setString(32, txtMechineID.getText().toString());
            stm.setString(33, txtMachineName.getText().toString());
            stm.setString(34, txtCardAmount.getText().toString());
            stm.setString(35, String.valueOf(totalCash));
            // bKashExchange takes the bank charge field.
            stm.setString(36, txtBankCharge.getText().toString());
            int result = stm.executeUpdate();
            // Zero affected rows means nothing was written, and the log, print, counter and SMS
            // steps do not run.
            if (result != 0) {
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),
                        "Sales Invoice Insert, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() +
                                ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem
                                + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(),
                        txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(),
                        txtPaymentAmount.getText().toString(), "Insert", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(QuickSalesEntryActivity.this, "Insert Success", Toast.LENGTH_SHORT).show();
                if (chkPOS.isChecked()) {
                    printWorksPOS(lblInvoiceNo.getText().toString(), lblDate.getText().toString(), "",
                            cmbClientName.getText().toString(), txtVechileNo.getText().toString(), String.valueOf(txtNetTotalAmount.getText().toString()),
                            String.valueOf(txtNetReceive.getText().toString()), String.valueOf(txtDue.getText().toString()),
                            String.valueOf(txtChange.getText().toString()));
                }
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                // clearMethod comes last because the log, print and SMS steps all read the screen
                // fields.
                clearMethod();

            } else {
                Toast.makeText(QuickSalesEntryActivity.this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }

    }

    /**
     * Updates the row matched by INo, which is parameter 31. DiscountComm, Booth, VSl, the branch
     * columns, Approve and Canceled are not in the statement, so they keep their inserted values.
     */
    public void updateHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            // The placeholder order here differs from insertHead. Keep each setString index in
            // line with this statement, not with the insert.
            String sql = "update SalesHeadtbl set Date=?" +
                    ", CID=?, CName=?" +
                    ",Address=?,Mobile=?" +
                    ", TotalAmount=?, " +
                    "taxComm=?, taxAmount=?" +
                    ", NetTotalAmount=?" +
                    ", CashPayemt=?, DueAmount=?" +
                    ", NumberofItem=?, QtyofItem=?, Remarks=?" +
                    ", UpdateBy=?, UpdateDate=?, NetReceive=?, Change=?" +
                    ", specialDiscount=?" +
                    ", TotalDiscount=?" +
                    ", DiscountAmount=?" +
                    ", InWord=?" +
                    ", PayType=?" +
                    ", BankAC=?" +
                    ", VechileNo=?" +
                    ", MechineID=?" +
                    ", MachineName=?" +
                    ", Card=?" +
                    ", TotalCash=?" +
                    ", bKashExchange=?" +
                    "  WHERE INo=?";

            PreparedStatement stm = connection.prepareStatement(sql);
            stm.setString(1, lblDate.getText().toString());
            stm.setString(2, lblClientID.getText().toString());
            stm.setString(3, cmbClientName.getText().toString());
            stm.setString(4, lblAddress.getText().toString());
            stm.setString(5, lblMobile.getText().toString());
            stm.setString(6, txtTotalAmount.getText().toString());
            stm.setString(7, txtVatPar.getText().toString());
            stm.setString(8, txtVatAmount.getText().toString());
            stm.setString(9, txtNetTotalAmount.getText().toString());
            stm.setString(10, txtPaymentAmount.getText().toString());
            stm.setString(11, txtDue.getText().toString());
            stm.setString(12, String.valueOf(numberofItem));
            stm.setString(13, String.valueOf(qtyofItem));
            stm.setString(14, txtRemarks.getText().toString());
            stm.setString(15, userID);
            stm.setString(16, dateTimeNow);
            stm.setString(17, txtNetReceive.getText().toString());
            stm.setString(18, txtChange.getText().toString());
            stm.setString(19, txtDiscount.getText().toString());
            stm.setString(20, txtTotalDiscount.getText().toString());
            stm.setString(21, txtAutoDiscount.getText().toString());
            stm.setString(22, inWards);
            stm.setString(23, cmbType.getText().toString());
            stm.setString(24, txtBank.getText().toString());
            stm.setString(25, txtVechileNo.getText().toString());
            stm.setString(26, txtMechineID.getText().toString());
            stm.setString(27, txtMachineName.getText().toString());
            stm.setString(28, txtCardAmount.getText().toString());
            stm.setString(29, String.valueOf(totalCash));
            stm.setString(30, txtBankCharge.getText().toString());
            stm.setString(31, txtInvoiceNo.getText().toString());
            int result = stm.executeUpdate();
            if (result != 0) {
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),
                        "Sales Invoice Update, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() +
                                ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem
                                + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(),
                        txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(),
                        txtPaymentAmount.getText().toString(), "Update", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(QuickSalesEntryActivity.this, "Update Success", Toast.LENGTH_SHORT).show();
                if (chkPOS.isChecked()) {
                    printWorksPOS(lblInvoiceNo.getText().toString(), lblDate.getText().toString(), "",
                            cmbClientName.getText().toString(), txtVechileNo.getText().toString(), String.valueOf(txtNetTotalAmount.getText().toString()),
                            String.valueOf(txtNetReceive.getText().toString()), String.valueOf(txtDue.getText().toString()),
                            String.valueOf(txtChange.getText().toString()));
                }
                // Same follow-up order as the insert; clearMethod must stay after the steps that
                // read the fields.
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                clearMethod();

            } else {
                Toast.makeText(QuickSalesEntryActivity.this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    /**
     * Called only after a successful save and before clearMethod, since the message is built from
     * the screen fields.
     */
    public void smsSendingWorks() {
        if (switchToggleSendMessage.isChecked()) {
            smsSenderWorks worker = new smsSenderWorks();
            // The balance is read from the database after the invoice row has been written.
            double balance = allComonWorks.getClientLastBalance(lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword);
            String address =
                    "Dear, " + cmbClientName.getText().toString() +
                            ", Truck No: " + txtVechileNo.getText().toString()
                            + ", Sales: " + lblInvoiceNo.getText().toString()
                            + ", Total: " + txtNetTotalAmount.getText().toString()
                            + ", Payment: " + txtNetReceive.getText().toString()
                            + ", Date: " + lblDate.getText().toString()
                            + ", Balance: " + balance
                            + ", Thanked by, " + branchName;
            // The third argument is always true here because the call sits inside the same
            // isChecked test.
            worker.sendSMSNon(lblMobile.getText().toString(), address, switchToggleSendMessage.isChecked(), branchID, branchName, "Q.Sales", userID);
        }
    }

}
