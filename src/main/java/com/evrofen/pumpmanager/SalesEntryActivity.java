/*
 * Builds, saves, cancels, reloads and prints sales invoices for one branch and terminal, reading
 * and writing SalesHeadtbl and SalesDetailstbl through ConSQL connections opened with the
 * credentials that arrive in the launching intent. Line items are entered in
 * salesAddItemToDetailsActivity, which is started for a result; when it returns OK the activity
 * re-sums the details, rebuilds the item list and recalculates VAT. Text watchers on the discount,
 * VAT, payment and card fields feed totalAmountCount, which keeps net total, due and change in
 * step. Saving goes through findHead, which validates and then calls insertHead or updateHead; on
 * success both log the transaction, bump the ad counter, optionally send an SMS and finish with
 * clearMethod, which also generates the next invoice number. Printing and sharing draw a one-page
 * PDF in createPDFforInvoice, whose storage target is chosen per SDK version by
 * loadURLForFDPShare, and the two must agree on whether pdfFile or outst is written.
 */
package com.evrofen.pumpmanager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * State lives largely in fields shared across methods: the form views, the connection parameters,
 * the counters numberofItem and qtyofItem, and the PDF target fields. Methods pass results through
 * these fields rather than return values, so the order in which they run matters, as noted at the
 * call sites.
 */
public class SalesEntryActivity extends AppCompatActivity {
    /**
     * Created in onCreate with the isPaid flag from the intent; performTransaction is called after
     * each successful insert or update of an invoice head.
     */
    private adcounterWorks adCounter;
    /**
     * Project, Address, Phone and invoiceNote are filled by getProjectInformation; Project,
     * Address and invoiceNote appear on the PDF. lastInvoice receives the displayed invoice number
     * whenever clearMethod runs, and createPDFforInvoice prints that number when no invoice is
     * selected. fileName is set by loadURLForFDPShare and read by openPDFandShare to find the
     * written file.
     */
    String Project = "", Address = "", Phone = "", invoiceNote = "", inWards = "",lastInvoice = "", fileName ="";

    String TAG = "Acme";
    Connection connection;
    /**
     * Read from the intent and forwarded in several of the intents this activity starts; it does
     * not change any logic in this class.
     */
    boolean IsCloudSearch = false;
    /**
     * Connection parameters for the user database, copied from the intent. Every ConSQL call and
     * allComonWorks helper here receives them, and they are forwarded to each child activity.
     */
    private String DataSource, DBName, DBUser, DBPassword;
    /**
     * userID, terminal, branchID and CINOF feed invoice numbering, ownership columns and the
     * transaction log. lblUDelete and lblUUpdate are permission flags compared against the string
     * 1. A non-empty iNoFromList puts the screen into view or edit mode for that invoice. date and
     * formattedTime hold the screen's own clock reading, not the invoice date, and are printed on
     * the PDF.
     */
    String userID, terminal, branchID, branchName, designation, CINOF, userPassword, lblUDelete, lblUUpdate, iNoFromList, date, dateTimeNow, currentDateTime, formattedTime, paperSize;
    TextView txtInvoiceNo, lblDate, lblClientBalance, lblAddress, lblMobile, lblClientID, txtNetReceive, cmbSelect, txtChange, lblNumberofItem, lblTotalQty;
    EditText txtDiscountParcentage, txtDiscount, txtVatPar, txtVatAmount, txtTotalAmount, txtPaymentAmount, txtDue, txtCheckNo, txtRemarks, txtSearchValueClientName, txtNetTotalAmount, txtAutoDiscount, txtTotalDiscount, txtVechileNo, txtMechineID, txtMachineName, txtBankCharge;
    CheckBox chkPaid;
    LinearLayout layoutDate, layoutBilledItmes, layoutSalesReturn;
    LinearLayout layoutForList, layoutButton, layoutAddItemEntrySection;
    LinearLayout layoutAdmin, layoutNewClient, layoutAddItems, layoutCard, layoutCash, layoutClientReceive, layoutBank;
    ImageView btnPrint, btnShare, btnBackImg, btnScanItems;
    RadioButton rdbCash, rdbCard, rdbBoth;
    TextView btnNew;
    TextView btnSave;
    Button btnDelete;
    EditText txtCardAmount;
    private Switch switchToggleSendMessage;
    AutoCompleteTextView cmbType, txtBank, cmbClientName;
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    SimpleAdapter simpleAdapter;
    /**
     * vsl holds the monthly serial produced by autogeratateidBuyInvoice and is stored in the VSl
     * column on insert.
     */
    String vsl = "", buttonNameSelect = "";
    DatePickerDialog.OnDateSetListener setListener;
    allComonWorks allComonWorks;
    /**
     * pdfFile and pdfUri are set by loadURLForFDPShare: pdfFile only on SDK 26 to 28, pdfUri on
     * both supported paths. createPDFandShare attaches pdfUri to the share intent.
     */
    File pdfFile;
    Uri pdfUri;
    /**
     * These lists are shared by the invoice picker dialog and showDetailsList, which both reassign
     * them. finalDataforClick must mirror the list currently bound to the picker's adapter,
     * because the picker's click handler indexes into it by row position.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    Boolean isSuccess = false;
    ListView listView;
    Dialog dialog;
    /**
     * String flag, 0 or 1: it becomes 1 when getDisplayInvoiceInforationByINo finds the invoice
     * and 0 after clearMethod or a failed lookup. It is passed to the item activity and, in
     * findHead, decides whether an existing head may be updated without the update permission.
     */
    private String isInvoiceSaved = "0";
    /**
     * Output stream into the MediaStore entry opened by loadURLForFDPShare on SDK 29 and up.
     * createPDFforInvoice writes the page into it and closes it through try-with-resources, so a
     * fresh stream is opened for each PDF.
     */
    OutputStream outst;
    /**
     * Item count and total quantity of the current invoice, set from getExpenseDetailsSumAmount or
     * a loaded head. A count of 0 makes findHead refuse to save; both values are written to the
     * head and the transaction log.
     */
    double numberofItem = 0;
    double qtyofItem = 0;
    /**
     * Cash plus card amount, computed in findHead before validation and written to the TotalCash
     * column by insertHead and updateHead.
     */
    double totalCash = 0;
    /**
     * Head and detail rows for the invoice being drawn, refilled on each createPDFforInvoice call.
     */
    List<Map<String, String>> myDataListForPDF = null;
    List<Map<String, String>> myDataListHeadForPDF = null;
    /**
     * Request code for salesAddItemToDetailsActivity; onActivityResult reloads the totals and item
     * list when that activity returns RESULT_OK with it.
     */
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    String ConnectionResult = "";
    boolean isPaid = false;
    /**
     * Binds the views, reads the session and connection values from the intent, then either loads
     * an existing invoice, when iNoFromList is non-empty, or prepares a new one. The rest wires up
     * listeners. The text watchers are attached last, so field values set by the setup calls above
     * do not trigger recalculation or client lookups through them.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_entry);
        allComonWorks = new allComonWorks();

        btnBackImg = (ImageView) findViewById(R.id.backButtonImgID);
        btnSave = (TextView) findViewById(R.id.btnSave);
        btnNew = (TextView) findViewById(R.id.btnNew);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        layoutAdmin = (LinearLayout) findViewById(R.id.layoutAdmin);
        layoutBank = (LinearLayout) findViewById(R.id.layoutBank);
        cmbSelect = (TextView) findViewById(R.id.txtSelect);
        txtInvoiceNo = (TextView) findViewById(R.id.lblInvoiceNo);
        lblDate = (TextView) findViewById(R.id.lblDate);
        lblClientBalance = (TextView) findViewById(R.id.lblClientBalance);
        cmbClientName  = (AutoCompleteTextView) findViewById(R.id.cmbClientName);
        layoutBilledItmes = (LinearLayout) findViewById(R.id.layoutBilledItmes);
        layoutAddItems = (LinearLayout) findViewById(R.id.layoutAddItems);
        btnScanItems = (ImageView) findViewById(R.id.btnScanItems);
        txtDiscountParcentage = (EditText) findViewById(R.id.txtDiscountParcentage);
        txtDiscount = (EditText) findViewById(R.id.txtDiscount);
        txtNetReceive = (TextView) findViewById(R.id.txtNetReceive);
        txtChange = (TextView) findViewById(R.id.txtChanage);
        txtVatPar = (EditText) findViewById(R.id.txtVatPar);
        txtVatAmount = (EditText) findViewById(R.id.txtVatAmount);
        txtTotalAmount  = (EditText) findViewById(R.id.txtTotalAmount);
        txtPaymentAmount = (EditText) findViewById(R.id.txtPaymentAmount);
        txtDue = (EditText) findViewById(R.id.txtDue);
        cmbType = (AutoCompleteTextView) findViewById(R.id.txtPayMode);
        txtBank = (AutoCompleteTextView) findViewById(R.id.txtBank);
        txtCheckNo = (EditText) findViewById(R.id.txtCheckNo);
        txtRemarks = (EditText) findViewById(R.id.txtRemarks);
        txtSearchValueClientName = (EditText) findViewById(R.id.txtSearchValueClientName);
        lblAddress = (TextView) findViewById(R.id.lblAddress);
        lblMobile = (TextView) findViewById(R.id.lblMobile);
        lblClientID  = (TextView) findViewById(R.id.lblClientID);
        txtNetTotalAmount = (EditText) findViewById(R.id.txtNetTotalAmount);
        layoutForList = (LinearLayout) findViewById(R.id.layoutForList);
        chkPaid = (CheckBox) findViewById(R.id.chkPaid);
        layoutAddItemEntrySection = (LinearLayout) findViewById(R.id.layoutAddItemEntrySection);
        btnPrint = (ImageView) findViewById(R.id.btnPrint);
        btnShare = (ImageView) findViewById(R.id.btnShare);
        layoutNewClient = (LinearLayout) findViewById(R.id.layoutNewClient);
        rdbCash = (RadioButton) findViewById(R.id.rdbCash);
        rdbCard = (RadioButton) findViewById(R.id.rdbCard);
        rdbBoth = (RadioButton) findViewById(R.id.rdbBoth);
        txtCardAmount = (EditText) findViewById(R.id.txtCardAmount);
        layoutCard = (LinearLayout) findViewById(R.id.layoutCard);
        layoutCash = (LinearLayout) findViewById(R.id.layoutCash);
        txtAutoDiscount = (EditText) findViewById(R.id.txtAutoDiscount);
        txtTotalDiscount = (EditText) findViewById(R.id.txtTotalDiscount);
        lblNumberofItem = (TextView) findViewById(R.id.lblNumberofItem);
        lblTotalQty = (TextView) findViewById(R.id.lblTotalQty);
        layoutSalesReturn = (LinearLayout) findViewById(R.id.layoutSalesReturn);
        layoutClientReceive = (LinearLayout) findViewById(R.id.layoutClientReceive);
        txtVechileNo = (EditText) findViewById(R.id.txtVechileNo);
        txtMechineID = (EditText) findViewById(R.id.txtMechineID);
        txtMachineName = (EditText) findViewById(R.id.txtMachineName);
        txtBankCharge = (EditText) findViewById(R.id.txtBankCharge);
        switchToggleSendMessage = (Switch) findViewById(R.id.switchToggleSendMessage);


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
            paperSize = extras.getString("paperSize");

            IsCloudSearch = extras.getBoolean("IsCloudSearch");
            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
            isPaid = extras.getBoolean("isPaid");


            // A non-empty invoice number from the caller loads that invoice at once. Users other
            // than Administrator then get a read-only screen: the admin panel, the item-entry
            // section and the Save and New buttons are hidden.
            iNoFromList = extras.getString("iNoFromList");
            if (!iNoFromList.isEmpty()) {
                cmbSelect.setText(iNoFromList);
                getDisplayInvoiceInforationByINo(iNoFromList);
                if (!designation.equals("Administrator")) {
                    layoutAdmin.setVisibility(View.GONE);
                    layoutAddItemEntrySection.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    btnNew.setVisibility(View.GONE);
                }
            }

        }

        // Sets the admin panel for the new-invoice case too, which the block above does not touch.
        if (designation.equals("Administrator")){
            layoutAdmin.setVisibility(View.VISIBLE);

        }else{
            layoutAdmin.setVisibility(View.GONE);
        }
        adCounter = new adcounterWorks(this,isPaid);


        // Runs after any invoice load above, so it replaces the VAT percentage that load put into
        // txtVatPar with the current one from the helper. For a new invoice the clearMethod call
        // below then sets the percentage back to 0.
        txtVatPar.setText(allComonWorks.getCurrentVatTaxShow(DataSource, DBName, DBUser, DBPassword));

        // Starting value only: clearMethod overwrites lastInvoice with whatever invoice number is
        // on screen when it runs.
        lastInvoice = allComonWorks.getLastSalesInvoiceNo(terminal, DataSource, DBName,DBUser, DBPassword);

        // date is year/month/day with a one-based month and no zero padding; formattedTime is the
        // 24-hour clock time at startup. Both are reused for the PDF's print stamp, and
        // clearMethod refreshes only date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        date = year + "/" + (month + 1) + "/" + day;
        Date currentDate = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        formattedTime = timeFormat.format(currentDate);

        // Only Administrator can change the invoice date. The picker opens at the startup date,
        // not at the date currently shown, and writes the picked date in the same unpadded
        // year/month/day form.
        lblDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (designation.equals("Administrator")) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(SalesEntryActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                            String pickedDate = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;
                            lblDate.setText(pickedDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                }
            }
        });

        // Loads the header name, address, phone and invoice note used on PDFs before any invoice
        // is drawn.
        getProjectInformation();

        // New invoice: generate the number and show today's date. The sums and list below then run
        // for that number, and clearMethod finishes the reset, which regenerates the number once
        // more.
        if (iNoFromList.isEmpty()) {
            autogeratateidBuyInvoice();
            lblDate.setText(date);
        }
        // For a loaded invoice these repeat work already done inside
        // getDisplayInvoiceInforationByINo; for a new one they run against the freshly generated
        // number.
        getExpenseDetailsSumAmount(txtInvoiceNo.getText().toString());
        showDetailsList(txtInvoiceNo.getText().toString());
        if (iNoFromList.isEmpty()) {
            clearMethod();
        }

        // Cash only: the card amount is forced to 0 and the bank row is hidden, and since neither
        // Card nor Both is checked, findHead does not require a bank.
        rdbCash.setOnClickListener(v -> {
            cmbType.setText("Cash");
            layoutCard.setVisibility(View.GONE);
            layoutCash.setVisibility(View.VISIBLE);
            txtCardAmount.setText("0");
            layoutBank.setVisibility(View.GONE);
            txtPaymentAmount.requestFocus();
        });
        // Card only: the cash payment is forced to 0 and findHead will require a bank. The write
        // fires the payment watcher, so the totals recompute at once.
        rdbCard.setOnClickListener(v -> {
            cmbType.setText("Card");
            layoutCard.setVisibility(View.VISIBLE);
            layoutCash.setVisibility(View.GONE);
            txtPaymentAmount.setText("0");
            layoutBank.setVisibility(View.VISIBLE);
            txtCardAmount.requestFocus();
        });

        // Both: cash and card panels and the bank row are shown; neither amount is reset, and
        // findHead requires a bank.
        rdbBoth.setOnClickListener(v -> {
            cmbType.setText("Both");
            layoutCard.setVisibility(View.VISIBLE);
            layoutCash.setVisibility(View.VISIBLE);
            layoutBank.setVisibility(View.VISIBLE);
            txtPaymentAmount.requestFocus();
        });

        layoutSalesReturn.setOnClickListener(v -> {

        });

        // Opens the client receive screen with the session and connection values; no result is
        // expected back.
        layoutClientReceive.setOnClickListener(v -> {
            Intent intent = new Intent(SalesEntryActivity.this, ClientReceiveActivity.class);
            intent.putExtra("userID", userID);
            intent.putExtra("terminal", terminal);
            intent.putExtra("userPassword", userPassword);
            intent.putExtra("branchID", branchID);
            intent.putExtra("branchName", branchName);
            intent.putExtra("CINOF", CINOF);
            intent.putExtra("designation", designation);
            intent.putExtra("IsCloudSearch", IsCloudSearch);
            intent.putExtra("lblUDelete", lblUDelete);
            intent.putExtra("lblUUpdate", lblUUpdate);
            intent.putExtra("DataSource", DataSource);
            intent.putExtra("DBName", DBName);
            intent.putExtra("DBUser", DBUser);
            intent.putExtra("DBPassword", DBPassword);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });


        // Toggles the item list's visibility; its height is set separately by
        // getExpenseDetailsSumAmount from the item count.
        layoutBilledItmes.setOnClickListener(v -> {
            if (layoutForList.getVisibility()==View.VISIBLE){
                layoutForList.setVisibility(View.GONE);
            }else{
                layoutForList.setVisibility(View.VISIBLE);
            }
        });


        // Share and print both pass the picker's text; createPDFforInvoice swaps in lastInvoice
        // while the picker still reads Select Invoice, which is the state right after a save or
        // New.
        btnShare.setOnClickListener(v -> {
            createPDFandShare(cmbSelect.getText().toString());
        });

        btnPrint.setOnClickListener(v -> {
            openPDFandShare(cmbSelect.getText().toString());
        });

        layoutNewClient.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClientEntryActivity.class);
            intent.putExtra("userID", userID);
            intent.putExtra("terminal", terminal);
            intent.putExtra("userPassword", userPassword);
            intent.putExtra("branchID", branchID);
            intent.putExtra("branchName", branchName);
            intent.putExtra("CINOF", CINOF);
            intent.putExtra("designation", designation);
            intent.putExtra("lblUDelete", lblUDelete);
            intent.putExtra("lblUUpdate", lblUUpdate);
            intent.putExtra("IsCloudSearch", IsCloudSearch);
            intent.putExtra("DataSource", DataSource);
            intent.putExtra("DBName", DBName);
            intent.putExtra("DBUser", DBUser);
            intent.putExtra("DBPassword", DBPassword);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        // Checking Paid copies the net total into the cash payment, which fires the payment
        // watcher and recomputes due and change; unchecking resets cash to 0.
        chkPaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chkPaid.isChecked()) {
                    txtPaymentAmount.setText(txtNetTotalAmount.getText().toString());
                } else {
                    txtPaymentAmount.setText("0");
                }
            }
        });

        layoutAddItems.setOnClickListener(v -> {
           addItemOpenActivitysWorks();
        });

        // Same launch as addItemOpenActivitysWorks except that scanbtn is y instead of n.
        btnScanItems.setOnClickListener(v -> {
            Intent intent = new Intent(SalesEntryActivity.this, salesAddItemToDetailsActivity.class);
            intent.putExtra("userID", userID);
            intent.putExtra("terminal", terminal);
            intent.putExtra("userPassword", userPassword);
            intent.putExtra("branchID", branchID);
            intent.putExtra("branchName", branchName);
            intent.putExtra("CINOF", CINOF);
            intent.putExtra("designation", designation);
            intent.putExtra("type", "Sales");
            intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
            intent.putExtra("isInvoiceSaved", isInvoiceSaved);
            intent.putExtra("lblUDelete", lblUDelete);
            intent.putExtra("lblUUpdate", lblUUpdate);
            intent.putExtra("iCode", "");
            intent.putExtra("iName", "");
            intent.putExtra("scanbtn", "y");
            intent.putExtra("IsCloudSearch", IsCloudSearch);
            intent.putExtra("DataSource", DataSource);
            intent.putExtra("DBName", DBName);
            intent.putExtra("DBUser", DBUser);
            intent.putExtra("DBPassword", DBPassword);
            startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        // Validation and the choice between insert and update happen in findHead.
        btnSave.setOnClickListener(v -> {
            findHead();
        });

        btnNew.setOnClickListener(v -> {
            clearMethod();
        });

        // Cancels rather than deletes: Canceled is set to 1 with the deleting user and time, which
        // drops the invoice from getlistDueCollection. The target is the picker's text, so with no
        // invoice selected the WHERE matches nothing and a failure toast shows.
        btnDelete.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SalesEntryActivity.this);
            builder.setMessage("Are you sure you want to remove this information?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String logText = "Delete Faield";
                            // Permission requires lblUDelete to equal the string 1; otherwise only
                            // the refusal toast is shown.
                            if (lblUDelete.equals("1")) {
                                ConSQL conSQL = new ConSQL();
                                Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
                                try {
                                    dateTimeNow = allComonWorks.getCurrentDateTimeNow();
                                    if (connection != null) {
                                        String query = "update SalesHeadtbl set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (INo = ?)";
                                        PreparedStatement statement = connection.prepareStatement(query);
                                        statement.setString(1, userID);
                                        statement.setString(2, dateTimeNow);
                                        statement.setString(3, cmbSelect.getText().toString());
                                        int a = statement.executeUpdate();
                                        if (a != 0) {
                                            // The log entry uses txtInvoiceNo, which after a
                                            // picker selection holds the same number as cmbSelect.
                                            allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),
                                                    "Sales Invoice Delete, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() + ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(),
                                                    txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(), txtPaymentAmount.getText().toString(), "Delete", userID,DataSource, DBName, DBUser, DBPassword);
                                            Toast.makeText(SalesEntryActivity.this, "Delete Record", Toast.LENGTH_SHORT).show();
                                            cmbSelect.setText("");
                                            clearMethod();
                                            logText = "Delete Record";
                                        } else {
                                            Toast.makeText(SalesEntryActivity.this, logText, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        logText = "abc";
                                    }
                                    connection.close();
                                } catch (Exception e) {
                                    logText = "abc";
                                    Log.e("Error", e.getMessage());
                                }
                                Toast.makeText(SalesEntryActivity.this, logText, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SalesEntryActivity.this, "Sorry you are not permitted to delete any Record", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        });

        btnBackImg.setOnClickListener(v -> {
           onBackPressed();
        });

        // Builds a full-screen searchable picker over the branch's non-cancelled invoices, newest
        // first. A new allComonWorks instance is created on each open.
        cmbSelect.setOnClickListener(v -> {
            allComonWorks = new allComonWorks();
            List<Map<String, String>> list= getlistDueCollection();

            myListForShow = list;
            finalDataforClick = list;
            dialog = new Dialog(SalesEntryActivity.this);
            dialog.setContentView(R.layout.all_invoice_show_list_searchable);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            EditText editText = dialog.findViewById(R.id.edit_text);
            ListView listView = dialog.findViewById(R.id.list_view);

            // SimpleAdapter pairs keys and view ids by position and binds as many as there are
            // ids, so of these seven keys only INo, Date, CName, TotalAmount and CashPayemt are
            // displayed.
            String[] From = {"INo", "Date","CName", "TotalAmount", "CashPayemt"
            , "Address","Mobile"
            };
            int[] Tow = {R.id.txtinvoiceNo, R.id.txtdate, R.id.txtName,  R.id.txtTotalAmount, R.id.txtCash
            };

            simpleAdapter = new SimpleAdapter(SalesEntryActivity.this, list, R.layout.all_buy_sales_invoice_search_layout, From, Tow);
            listView.setAdapter(simpleAdapter);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters the full list on each text change. Each field is checked both
                    // lowercased and as stored against the typed text, which itself is not
                    // lowercased: typing abc finds an INo of ABC12 through the lowercased
                    // comparison, while typing ABC finds it only through the as-stored one.
                    searchfiltered = myListForShow.stream().filter(item ->
                            item.get("INo").toLowerCase(Locale.ROOT).contains(s) ||
                                    item.get("CName").toLowerCase().contains(s) ||
                                    item.get("CName").contains(s) ||
                                    item.get("INo").contains(s) ||
                                    item.get("CID").toLowerCase().contains(s) ||
                                    item.get("CID").contains(s)
                    ).collect(Collectors.toList());

                    // The click handler reads from finalDataforClick, so it has to point at the
                    // filtered list being displayed.
                    finalDataforClick = searchfiltered;
                    if (s == "") {
                        simpleAdapter = new SimpleAdapter(SalesEntryActivity.this, myListForShow, R.layout.all_buy_sales_invoice_search_layout, From, Tow);
                        listView.setAdapter(simpleAdapter);
                    } else {
                        simpleAdapter = new SimpleAdapter(SalesEntryActivity.this, searchfiltered, R.layout.all_buy_sales_invoice_search_layout, From, Tow);
                        listView.setAdapter(simpleAdapter);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
            });

            // Loads the chosen invoice into the form, which also sets isInvoiceSaved to 1 so a
            // later Save updates it.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    cmbSelect.setText(finalDataforClick.get(position).get("INo"));
                    getDisplayInvoiceInforationByINo(cmbSelect.getText().toString());

                    dialog.dismiss();
                }
            });
        });

        // Bank names for the Card and Both payment modes, loaded once at startup.
        ArrayList<String> stringTypes = allComonWorks.getlistAllBank(DataSource, DBName, DBUser, DBPassword);
        txtBank.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,stringTypes));


        // Runs a database lookup on each text change. The dropdown offers matching client names;
        // when the helper returns none the client fields are cleared, otherwise dispalyProjectAuto
        // tries an exact match on the typed text as a client name or ID.
        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                arrayAdapter = new ArrayAdapter<String>(SalesEntryActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName,
                        allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlySales(String.valueOf(s),branchID, DataSource, DBName, DBUser, DBPassword));

                cmbClientName.setAdapter(arrayAdapter);
                cmbClientName.showDropDown();

                if (arrayAdapter.isEmpty()) {
                    clearClientDetails();
                }else {
                    dispalyProjectAuto(txtSearchValueClientName.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Copying the chosen name into the search field fires the watcher above, which performs
        // the exact-match lookup and fills ID, address, mobile and balance. The cursor is moved to
        // the end of the text.
        cmbClientName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txtSearchValueClientName.setText(cmbClientName.getText().toString());
                txtSearchValueClientName.setSelection(cmbClientName.getText().toString().length());
            }
        });

        // Converts a percentage into txtDiscount, rounded up to a whole amount: total 1234 at 5
        // percent gives 61.7, shown as 62. An empty field, a zero total or a zero percent writes
        // 0. The write to txtDiscount fires that field's watcher and so recalculates the totals.
        txtDiscountParcentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!txtDiscountParcentage.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()) {
                    double orderTotal = Double.parseDouble(txtTotalAmount.getText().toString());
                    double discountParcentage = parseDoubleOrZero(txtDiscountParcentage.getText().toString());
                    if(orderTotal == 0 || discountParcentage == 0) {
                        txtDiscount.setText("0");
                    }else {
                        double discountAmount = (orderTotal / 100.0) * discountParcentage;
                        DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                        txtDiscount.setText(String.valueOf(showAmauntValue.format((int) Math.ceil(discountAmount))));
                    }
                }else {
                    txtDiscount.setText("0");
                }
            }
        });

        // Same rounding as the discount: total 1000 at 7.5 percent gives 75. An empty percentage
        // leaves txtVatAmount as it was. Writing txtVatAmount fires its watcher and the totals
        // recalculation.
        txtVatPar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!txtVatPar.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()) {
                    double orderValue = Double.parseDouble(txtTotalAmount.getText().toString());
                    double vatParcentage = parseDoubleOrZero(txtVatPar.getText().toString());
                    double vatAmount = (orderValue / 100) * vatParcentage;
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    txtVatAmount.setText(String.valueOf(showAmauntValue.format((int) Math.ceil(vatAmount))));
                }
            }
        });

        // The four amount watchers share one guard: totals are recomputed only when all five
        // amount fields are non-empty, so clearing a field mid-edit leaves the other displays
        // unchanged until it is filled again.
        txtVatAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!txtVatAmount.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()
                        && !txtDiscount.getText().toString().isEmpty() && !txtPaymentAmount.getText().toString().isEmpty()
                        && !txtCardAmount.getText().toString().isEmpty()) {
                    totalAmountCount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtCardAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!txtVatAmount.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()
                        && !txtDiscount.getText().toString().isEmpty() && !txtPaymentAmount.getText().toString().isEmpty()
                        && !txtCardAmount.getText().toString().isEmpty()) {
                    totalAmountCount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!txtVatAmount.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()
                        && !txtDiscount.getText().toString().isEmpty() && !txtPaymentAmount.getText().toString().isEmpty()
                        && !txtCardAmount.getText().toString().isEmpty()) {
                    totalAmountCount();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!txtVatAmount.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()
                        && !txtDiscount.getText().toString().isEmpty() && !txtPaymentAmount.getText().toString().isEmpty()
                        && !txtCardAmount.getText().toString().isEmpty()) {
                    totalAmountCount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Looks up the machine name on each change of the ID, one database query per change; an
        // unknown or cancelled ID clears the name.
        txtMechineID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                namedisMachineInfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Fills txtMachineName from MechineTbl for the typed ID among rows with Canceled 0, or blanks
     * it when none matches. A failed connection leaves the name untouched, and errors are only
     * logged.
     */
    public void namedisMachineInfo(){
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String query = "SELECT * FROM MechineTbl WHERE MechineID=? AND Canceled='0'";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, txtMechineID.getText().toString());
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    txtMachineName.setText(resultSet.getString("MachineName"));
                } else {
                    txtMachineName.setText("");
                }

                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Derives net total, received amount, due and change from the form. Worked example: total
     * 1000, VAT 50, typed discount 30 and line discount 20 give a net of 1000; cash 600 plus card
     * 500 is 1100 paid, so due is -100, change shows 100, received shows 1000 and due 0.
     */
    public void totalAmountCount(){
        // Returns early instead of treating an empty field as 0, so partial edits leave the
        // previous results on screen.
        if (txtVatAmount.getText().toString().isEmpty() || txtTotalAmount.getText().toString().isEmpty()
                || txtDiscount.getText().toString().isEmpty() || txtPaymentAmount.getText().toString().isEmpty()
                || txtCardAmount.getText().toString().isEmpty()) {
            return;
        }
        double orderTotal;
        double vatAmount;
        double discountAmount;
        double grandTotal;
        double paidAmount;
        double payDue;

        // Unparseable text, such as a value with grouping separators, counts as 0 rather than
        // aborting the calculation.
        try {
            orderTotal = Double.parseDouble(txtTotalAmount.getText().toString());
        } catch (NumberFormatException e) {
            orderTotal =  0;
        }
        try {
            vatAmount = Double.parseDouble(txtVatAmount.getText().toString());
        } catch (NumberFormatException e) {
            vatAmount =  0;
        }

        // The total discount combines the typed discount with the per-line discounts summed from
        // the details.
        discountAmount = parseDoubleOrZero(txtDiscount.getText().toString()) + parseDoubleOrZero(txtAutoDiscount.getText().toString());
        if (discountAmount <= 0 ){
            txtTotalDiscount.setText("0");
        }else {
            DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
            txtTotalDiscount.setText(String.valueOf(showAmauntValue.format((int) Math.ceil(discountAmount))));
        }

        // Net total is gross plus VAT minus both discounts. A result of 0 or less is displayed as
        // 0, while the unclamped value is still used for the due below.
        grandTotal = (orderTotal + vatAmount) - discountAmount;

        if (grandTotal <= 0 ){
            txtNetTotalAmount.setText("0");
        }else {
            DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
            // The net total is displayed after rounding up to a whole number, so 999.2 is shown as
            // 1000.
            txtNetTotalAmount.setText(String.valueOf(showAmauntValue.format((int) Math.ceil(grandTotal))));
        }


        double cash = 0;
        double cardAmount = 0;
        try {
            cash = Double.parseDouble(txtPaymentAmount.getText().toString());
        } catch (NumberFormatException e) {
            cash =  0;
        }
        try {
            cardAmount = Double.parseDouble(txtCardAmount.getText().toString());
        } catch (NumberFormatException e) {
            cardAmount =  0;
        }

        paidAmount = cash + cardAmount;
        payDue = grandTotal - paidAmount;
        // Overpayment: the excess, rounded up, becomes change, received is capped at the
        // rounded-up net total and due is 0. Otherwise received is the amount paid and due is the
        // rounded-up remainder, e.g. net 1000 with 700 paid gives due 300 and change 0.
        if(payDue < 0) {
            DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
            payDue = payDue * (-1);
            payDue = Math.ceil(payDue);
            txtChange.setText(String.valueOf(showAmauntValue.format (payDue)));
            txtNetReceive.setText(String.valueOf(showAmauntValue.format (Math.ceil(grandTotal))));
            txtDue.setText("0");
        }else {
            txtChange.setText("0");
            DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
            txtNetReceive.setText(String.valueOf(showAmauntValue.format (paidAmount)));
            DecimalFormat showDueValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
            txtDue.setText(String.valueOf(showDueValue.format (Math.ceil(payDue))));
        }
    }

    /**
     * Shared fallback for free-text numbers: empty or malformed text becomes 0.
     */
    private double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fills client ID, address, mobile and balance for the exact name or ID given. SQL AND binds
     * tighter than OR, so the filter reads as (name and branch match) or (ID and branch match).
     * The first matching row wins; no match blanks ID, address and mobile but leaves the balance
     * label as it was.
     */
    public void dispalyProjectAuto(String proName) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String query = "SELECT * FROM BuyerTbl WHERE (BName = ?)  and BranchID=? or BID=?  and BranchID=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, proName);
                statement.setString(2, branchID);
                statement.setString(3, proName);
                statement.setString(4, branchID);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    lblClientID.setText(resultSet.getString("BID"));
                    lblAddress.setText(resultSet.getString("Address"));
                    lblMobile.setText(resultSet.getString("Mobile"));
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    lblClientBalance.setText(String.valueOf(showAmauntValue.format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword))));
                } else {
                    lblClientID.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Generates the next invoice number for this terminal. The serial restarts each calendar
     * month: it is the highest VSl for the terminal in the current year and month plus 1. The
     * number is CINOF, S, the two-digit year, the unpadded month, a dot, the serial and the
     * terminal, so CINOF AB, month 3, serial 7 and terminal T1 give ABS, the two year digits, then
     * 3.7T1.
     */
    public void autogeratateidBuyInvoice() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                // isnull turns an empty month into 0, so the first invoice of a month gets serial
                // 1. Year and month come from the device clock, not from the date shown in
                // lblDate.
                String query = "SELECT isnull(MAX(VSl),0)+1 AS VSl FROM SalesHeadtbl WHERE Booth=? and YEAR(EntryDate)='" + Calendar.getInstance().get(Calendar.YEAR) + "' and month(EntryDate)='" + (Calendar.getInstance().get(Calendar.MONTH)+1) + "'";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, terminal);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    // The serial is also kept in vsl for the VSl column; a failed connection
                    // leaves both the displayed number and vsl unchanged.
                    txtInvoiceNo.setText(CINOF + "S" + Calendar.getInstance().get(Calendar.YEAR)%100 + (Calendar.getInstance().get(Calendar.MONTH)+1) + "." + resultSet.getString("VSl") + terminal);
                    vsl = resultSet.getString("VSl");
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Sums the saved detail rows of an invoice into the form. Total is Amount plus Discount, the
     * gross before line discounts, and the line discounts go to txtAutoDiscount so
     * totalAmountCount can subtract them again. Without GROUP BY the aggregate returns one row
     * even with no details, and JDBC getDouble reads the NULL sums as 0, so an empty invoice shows
     * zeros.
     */
    public void getExpenseDetailsSumAmount(String invoiceNo ) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String query = "select SUM(Amount) AS Amount, sum(Discount) as Discount, SUM(Amount)+ sum(Discount) as Total, COUNT(iCode) AS NumberofItem, SUM(Qty) AS QtyofItem FROM SalesDetailstbl WHERE INo=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, invoiceNo);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    txtTotalAmount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("Total"))));
                    txtAutoDiscount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("Discount"))));
                    // numberofItem counts detail rows that have an iCode; findHead uses it to
                    // block saving an empty invoice.
                    numberofItem = resultSet.getDouble("NumberofItem");
                    qtyofItem = resultSet.getDouble("QtyofItem");
                    lblNumberofItem.setText(String.valueOf(numberofItem));
                    lblTotalQty.setText(String.valueOf(qtyofItem));
                    // Totals are recomputed here because no watcher is attached to the gross total
                    // or line-discount fields just replaced.
                    totalAmountCount();
                    // Sizes the item list in pixels by row count: 0 rows collapse it, 1 to 3 rows
                    // get 250, 425 and 640, and more than three are capped at 850.
                    if (numberofItem == 0) {
                        layoutForList.getLayoutParams().height = 0;
                        layoutForList.requestLayout();
                    }else if (numberofItem == 1) {
                        layoutForList.getLayoutParams().height = 250;
                        layoutForList.requestLayout();
                    }else if (numberofItem == 2) {
                        layoutForList.getLayoutParams().height = 425;
                        layoutForList.requestLayout();
                    }else if (numberofItem == 3) {
                        layoutForList.getLayoutParams().height = 640;
                        layoutForList.requestLayout();
                    }else if (numberofItem > 3) {
                        layoutForList.getLayoutParams().height = 850;
                        layoutForList.requestLayout();
                    }
                } else {
                    txtTotalAmount.setText("0");
                    txtAutoDiscount.setText("0");
                    qtyofItem = 0;
                    numberofItem = 0;
                }

                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }


    /**
     * Binds the invoice's detail rows to the main item list and recalculates VAT. It also repoints
     * myListForShow and finalDataforClick at these rows; the invoice picker resets them when it
     * opens.
     */
    public void   showDetailsList( String invoiceNo) {
        List<Map<String, String>> list = getlistExpenseDetailsdgv(invoiceNo);
        myListForShow = list;
        finalDataforClick = list;

        ListView listView = (ListView) findViewById(R.id.list_view);
        // Amount is bound twice, to the subtotal and the amount views, so both show the same
        // formatted value.
        String[] from = {
                "iCode", "iName", "Unit", "Qty", "ActUnitBuyPrice", "Amount", "Amount", "NoteItem"
        };
        int[] desgin_of_now = {
                R.id.lblItemCode, R.id.txtItemName, R.id.lblUnit, R.id.lblQty, R.id.lblPrice, R.id.txtItemSubTotal, R.id.txtAmount, R.id.lblIMEI
        };
        simpleAdapter = new SimpleAdapter(this, list, R.layout.invoice_details_grid_layout, from, desgin_of_now);
        listView.setAdapter(simpleAdapter);

        // VAT is recalculated from the current percentage after each reload, which overwrites a
        // VAT amount typed by hand.
        getvatAmountLoadWorks();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String iCode = list.get(position).get("iCode");
                String iName = list.get(position).get("iName");
                // The three alternatives reduce to one rule: editing a row is allowed unless the
                // invoice came from the list and the user is not Administrator.
                if (iNoFromList.isEmpty() && !designation.equals("Administrator") || iNoFromList.isEmpty() && designation.equals("Administrator") || !iNoFromList.isEmpty() && designation.equals("Administrator")) {
                    // Opens the item editor on the tapped row with its iCode and iName and scanbtn
                    // n; its OK result reloads the totals and list.
                    Intent intent = new Intent(SalesEntryActivity.this, salesAddItemToDetailsActivity.class);
                    intent.putExtra("userID", userID);
                    intent.putExtra("terminal", terminal);
                    intent.putExtra("userPassword", userPassword);
                    intent.putExtra("branchID", branchID);
                    intent.putExtra("branchName", branchName);
                    intent.putExtra("CINOF", CINOF);
                    intent.putExtra("designation", designation);
                    intent.putExtra("type", "Sales");
                    intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
                    intent.putExtra("isInvoiceSaved", isInvoiceSaved);
                    intent.putExtra("lblUDelete", lblUDelete);
                    intent.putExtra("lblUUpdate", lblUUpdate);
                    intent.putExtra("iCode", iCode);
                    intent.putExtra("iName", iName);
                    intent.putExtra("scanbtn", "n");
                    intent.putExtra("DataSource", DataSource);
                    intent.putExtra("DBName", DBName);
                    intent.putExtra("DBUser", DBUser);
                    intent.putExtra("DBPassword", DBPassword);
                    startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
    }

    /**
     * Reads the invoice's detail rows newest first, by id descending, for the on-screen list.
     * Amount is preformatted with amountFormat; the other values stay as the database returns
     * them. A failed connection or query returns whatever rows were read so far, possibly none.
     */
    public List<Map<String, String>> getlistExpenseDetailsdgv(String invoiceNo) {
        List<Map<String, String>> productsList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                String query = "SELECT * from SalesDetailstbl WHERE (INo = ?) ORDER BY id DESC";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, invoiceNo);
                ResultSet resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    Map<String, String> product = new HashMap<>();
                    product.put("iCode", resultSet.getString("iCode"));
                    product.put("iName", resultSet.getString("iName"));
                    product.put("Unit", resultSet.getString("Unit"));
                    product.put("Qty", resultSet.getString("Qty"));
                    product.put("ActUnitBuyPrice", resultSet.getString("ActUnitBuyPrice"));
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    product.put("Amount", String.valueOf(showAmauntValue.format (resultSet.getDouble ("Amount"))));
                    product.put("NoteItem", resultSet.getString("NoteItem"));
                    product.put("Warranty", resultSet.getString("Warranty"));
                    productsList.add(product);
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());

        }
        return productsList;
    }

    /**
     * Same rows as getlistExpenseDetailsdgv but in id ascending order, so the PDF numbers items in
     * the order they were added.
     */
    public List<Map<String, String>> getlistExpenseDetailsdgvForPDF(String invoiceNo) {
        List<Map<String, String>> productsList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                String query = "SELECT * from SalesDetailstbl WHERE (INo = ?) ORDER BY id";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, invoiceNo);
                ResultSet resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    Map<String, String> product = new HashMap<>();
                    product.put("iCode", resultSet.getString("iCode"));
                    product.put("iName", resultSet.getString("iName"));
                    product.put("Unit", resultSet.getString("Unit"));
                    product.put("Qty", resultSet.getString("Qty"));
                    product.put("ActUnitBuyPrice", resultSet.getString("ActUnitBuyPrice"));
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    product.put("Amount", String.valueOf(showAmauntValue.format (resultSet.getDouble ("Amount"))));
                    product.put("NoteItem", resultSet.getString("NoteItem"));
                    product.put("Warranty", resultSet.getString("Warranty"));
                    productsList.add(product);
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());

        }
        return productsList;
    }

    /**
     * The item activity changed the details, so sums, list and VAT are rebuilt in that order: the
     * sums set the gross total that the VAT calculation reads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ACTIVITY2) {
            if (resultCode == RESULT_OK) {
                getExpenseDetailsSumAmount(txtInvoiceNo.getText().toString());
                showDetailsList(txtInvoiceNo.getText().toString()
                );
                getvatAmountLoadWorks();
            }
        }
    }

    /**
     * Validates the form in a fixed order, showing the first problem as a toast, then decides
     * between insert and update. Cash and card are parsed before any check: a non-numeric payment
     * or card field throws, the catch only logs, and nothing is saved or shown.
     */
    public void findHead(){
        try {
            totalCash = Double.parseDouble(txtPaymentAmount.getText().toString()) + Double.parseDouble(txtCardAmount.getText().toString());
            if (txtInvoiceNo.getText().toString().isEmpty()) {
                Toast.makeText(this, "Invoice No is Empty", Toast.LENGTH_SHORT).show();
                txtInvoiceNo.requestFocus();
            } else if (numberofItem == 0) {
                Toast.makeText(this, "Item List is Empty", Toast.LENGTH_SHORT).show();
            } else if (lblClientID.getText().toString().isEmpty()) {
                Toast.makeText(this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                cmbClientName.requestFocus();
            } else if (cmbClientName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                cmbClientName.requestFocus();
            } else if (txtTotalAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Total Amount is Empty", Toast.LENGTH_SHORT).show();
                txtTotalAmount.requestFocus();
            } else if (txtDiscount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Discount is Empty", Toast.LENGTH_SHORT).show();
                txtDiscount.requestFocus();
            } else if (txtVatAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Vat/Tax is Empty", Toast.LENGTH_SHORT).show();
                txtVatAmount.requestFocus();
            } else if (txtNetTotalAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Net Total is Empty", Toast.LENGTH_SHORT).show();
                txtNetTotalAmount.requestFocus();
            } else if (txtPaymentAmount.getText().toString().isEmpty()) {
                Toast.makeText(this, "Payment is Empty", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            } else if (cmbClientName.getText().toString().equals("Cash") && !txtDue.getText().toString().equals("0")) {
                Toast.makeText(this, "You can't sell it to the due.", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            } else if(rdbCard.isChecked() && txtBank.getText().toString().isEmpty()) {
                Toast.makeText(this, "Bank is Empty", Toast.LENGTH_SHORT).show();
                txtBank.requestFocus();
            }else if(rdbBoth.isChecked() && txtBank.getText().toString().isEmpty()) {
                Toast.makeText(this, "Bank is Empty", Toast.LENGTH_SHORT).show();
                txtBank.requestFocus();
            }else {
                // dateTimeNow stamps EntryDate on insert or UpdateDate on update.
                dateTimeNow = allComonWorks.getCurrentDateTimeNow();

                // The amount in words needs the net total text to parse as a plain integer; text
                // with decimals or separators throws, and the outer catch only logs, so the save
                // stops without a message.
                inWards = AmountToWordsConverter.convertToWords(Integer.parseInt(txtNetTotalAmount.getText().toString()));

                // No existing head means insert. An existing head is updated when isInvoiceSaved
                // is 0, or when it is 1 and the user holds update permission, since && binds
                // tighter than || here. A loaded invoice without that permission gets the refusal
                // toast.
                Boolean CheckInsertOrUpdate = checkInvoiceIsSavedorNot (txtInvoiceNo.getText().toString());
                if(CheckInsertOrUpdate.equals(false)) {
                    insertHead();
                }else if (isInvoiceSaved.equals("0") || isInvoiceSaved.equals("1") && lblUUpdate.equals("1")) {
                    updateHead();
                }
                else {
                    Toast.makeText(this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e){
            Log.e("Error", e.getMessage());
        }
    }
    /**
     * Reports whether a head row with this number exists, cancelled or not. A missing connection
     * or a query error also yields false, which sends findHead down the insert path.
     */
    public Boolean checkInvoiceIsSavedorNot(String invoiceNo) {
        Boolean isSaved = false;
        ConSQL conSQL = new ConSQL ();
        connection = conSQL .getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try{
            if(connection != null) {
                String query = "SELECT * FROM SalesHeadtbl WHERE INo=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, invoiceNo);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    isSaved = true;
                }
                connection .close();
            }
        }catch (Exception e){
            Log .e("Error",e.getMessage());
        }
        return isSaved;
    }

    /**
     * Inserts the head with 36 bound values. Each value is bound as a string and converted by the
     * database, and the column list, the placeholders and the setString calls must stay in the
     * same order. The connection is closed by try-with-resources.
     */
    public void insertHead() {
        ConSQL conSQL = new ConSQL();
        try (Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword)) {
            // Approve, Canceled, Transport, Packing and InvoiceType are fixed values
            String query = "INSERT INTO SalesHeadtbl (INo, Date, CID, CName, Address, Mobile, TotalAmount, DiscountComm, specialDiscount, taxComm, taxAmount, NetTotalAmount, CashPayemt, DueAmount, NumberofItem, QtyofItem, Remarks, EntryBy, EntryDate, Booth, Approve, Canceled, VSl, Transport, Packing, BranchID, BranchName, InWord, NetReceive, Change, PayType, TotalDiscount, DiscountAmount, InvoiceType, BankAC, VechileNo, MechineID, MachineName, Card, TotalCash, bKashExchange) VALUES (" +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                    "'0', '0', ?, '0', '0', ?, ?, ?, ?, ?, " +
                    "?, ?, ?, 'W', ?, ?, ?, ?, ?, ?, ?" +
                    ")";
            PreparedStatement statement = connection.prepareStatement(query);
            int p = 1;
            statement.setString(p++, txtInvoiceNo.getText().toString());
            statement.setString(p++, lblDate.getText().toString());
            statement.setString(p++, lblClientID.getText().toString());
            statement.setString(p++, cmbClientName.getText().toString());
            statement.setString(p++, lblAddress.getText().toString());
            statement.setString(p++, lblMobile.getText().toString());
            statement.setString(p++, txtTotalAmount.getText().toString());
            // Column mapping to keep in mind: DiscountComm gets the discount percentage,
            // specialDiscount the typed discount amount and taxComm the VAT percentage.
            statement.setString(p++, txtDiscountParcentage.getText().toString());
            statement.setString(p++, txtDiscount.getText().toString());
            statement.setString(p++, txtVatPar.getText().toString());
            statement.setString(p++, txtVatAmount.getText().toString());
            statement.setString(p++, txtNetTotalAmount.getText().toString());
            statement.setString(p++, txtPaymentAmount.getText().toString());
            statement.setString(p++, txtDue.getText().toString());
            statement.setString(p++, String.valueOf(numberofItem));
            statement.setString(p++, String.valueOf(qtyofItem));
            statement.setString(p++, txtRemarks.getText().toString());
            statement.setString(p++, userID);
            statement.setString(p++, dateTimeNow);
            statement.setString(p++, terminal);
            statement.setString(p++, vsl);
            statement.setString(p++, branchID);
            statement.setString(p++, branchName);
            statement.setString(p++, inWards);
            statement.setString(p++, txtNetReceive.getText().toString());
            statement.setString(p++, txtChange.getText().toString());
            statement.setString(p++, cmbType.getText().toString());
            statement.setString(p++, txtTotalDiscount.getText().toString());
            // DiscountAmount gets the summed line discounts, BankAC the bank name, Card the card
            // amount and bKashExchange the bank charge field.
            statement.setString(p++, txtAutoDiscount.getText().toString());
            statement.setString(p++, txtBank.getText().toString());
            statement.setString(p++, txtVechileNo.getText().toString());
            statement.setString(p++, txtMechineID.getText().toString());
            statement.setString(p++, txtMachineName.getText().toString());
            statement.setString(p++, txtCardAmount.getText().toString());
            statement.setString(p++, String.valueOf(totalCash));
            statement.setString(p, txtBankCharge.getText().toString());
            int i = statement.executeUpdate();
            // The success steps run in this order because smsSendingWorks reads the client,
            // amounts and invoice number from the form, and clearMethod then wipes them and
            // prepares the next invoice number.
            if (i != 0) {
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),
                        "Sales Invoice Insert, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() + ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(),
                        txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(), txtPaymentAmount.getText().toString(), "Insert", userID,DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                clearMethod();
            } else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, including a null connection failing at prepareStatement, ends here
            // with a failure toast.
            Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Resets the form to a fresh invoice for the walk-in Cash client and generates the next
     * invoice number. lastInvoice is captured first, so right after a save it holds the saved
     * number and print or share still target that invoice.
     */
    private void clearMethod() {
        lastInvoice = txtInvoiceNo.getText().toString();
        lblClientBalance.setText("0");
        txtInvoiceNo.setText("");
        cmbClientName.setText("Cash");
        // When the client watcher is already attached, which it is not during the first call from
        // onCreate, this write fires a client lookup for Cash that may fill or clear the client
        // fields; ID, mobile and address are then overwritten below.
        txtSearchValueClientName.setText("Cash");
        // Walk-in client ID: CINOF, RC, the two-digit year and the unpadded month, so it changes
        // each month.
        lblClientID.setText(CINOF + "RC" + Calendar.getInstance().get(Calendar.YEAR)%100 + (Calendar.getInstance().get(Calendar.MONTH)+1));
        lblMobile.setText("");
        lblAddress.setText("");
        txtRemarks.setText("");
        // Once the watchers are attached, these writes fire them repeatedly against half-reset
        // values; the last recomputation happens in getExpenseDetailsSumAmount below.
        txtTotalAmount.setText("0");
        txtDiscountParcentage.setText("0");
        txtBankCharge.setText("0");
        txtDiscount.setText("0");
        // The VAT percentage is reset to 0 here, not reloaded from the current rate.
        txtVatPar.setText("0");
        txtVatAmount.setText("0");
        txtCardAmount.setText("0");
        txtBank.setText("");
        txtPaymentAmount.setText("0");
        txtDue.setText("0");
        qtyofItem = 0;
        numberofItem = 0;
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

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        date = year + "/" + (month + 1) + "/" + day;
        lblDate.setText(date);
        // The number is regenerated, then the sums and item list are loaded for it; this follows
        // the field resets so the recomputed totals start from zeros.
        autogeratateidBuyInvoice();
        getExpenseDetailsSumAmount(txtInvoiceNo.getText().toString());
        showDetailsList(txtInvoiceNo.getText().toString());
        // The client dropdown gets the full branch client list and is closed so it does not pop up
        // after the reset.
        cmbClientName.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1, allComonWorks.loadClientListforSales(branchID, DataSource, DBName, DBUser, DBPassword)));
        cmbClientName.dismissDropDown();
        isInvoiceSaved = "0";
        // setChecked does not invoke the radio buttons' click listeners, so the card, cash and
        // bank panels keep their current visibility here; cmbType was reset directly above.
        rdbCash.setChecked(true);
        // SMS sending is opt-in per invoice: the switch returns to off on each reset.
        switchToggleSendMessage.setChecked(false);
        txtVechileNo.requestFocus();
    }

    /**
     * Rewrites the head for txtInvoiceNo with 30 values plus the number in the WHERE clause.
     * EntryBy, EntryDate, Booth, VSl, the branch columns and DiscountComm keep their first saved
     * values. The placeholder order differs from insertHead, e.g. specialDiscount comes after
     * Change, so edit the list and the setString calls together.
     */
    public void updateHead() {
        ConSQL conSQL = new ConSQL();
        try (Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword)) {
            String query = "update SalesHeadtbl set Date=?" +
                    ", CID=?" +
                    ", CName=?" +
                    ",Address=?" +
                    ",Mobile=?" +
                    ", TotalAmount=?" +
                    ", taxComm=?" +
                    ", taxAmount=?" +
                    ", NetTotalAmount=?" +
                    ", CashPayemt=?" +
                    ", DueAmount=?" +
                    ", NumberofItem=?" +
                    ", QtyofItem=?" +
                    ", Remarks=?" +
                    ", UpdateBy=?" +
                    ", UpdateDate=?" +
                    ", NetReceive=?" +
                    ", Change=?" +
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
                    ", bKashExchange=? " +
                    " WHERE INo=?";
            PreparedStatement statement = connection.prepareStatement(query);
            int p = 1;
            statement.setString(p++, lblDate.getText().toString());
            statement.setString(p++, lblClientID.getText().toString());
            statement.setString(p++, cmbClientName.getText().toString());
            statement.setString(p++, lblAddress.getText().toString());
            statement.setString(p++, lblMobile.getText().toString());
            statement.setString(p++, txtTotalAmount.getText().toString());
            statement.setString(p++, txtVatPar.getText().toString());
            statement.setString(p++, txtVatAmount.getText().toString());
            statement.setString(p++, txtNetTotalAmount.getText().toString());
            statement.setString(p++, txtPaymentAmount.getText().toString());
            statement.setString(p++, txtDue.getText().toString());
            statement.setString(p++, String.valueOf(numberofItem));
            statement.setString(p++, String.valueOf(qtyofItem));
            statement.setString(p++, txtRemarks.getText().toString());
            statement.setString(p++, userID);
            statement.setString(p++, dateTimeNow);
            statement.setString(p++, txtNetReceive.getText().toString());
            statement.setString(p++, txtChange.getText().toString());
            statement.setString(p++, txtDiscount.getText().toString());
            statement.setString(p++, txtTotalDiscount.getText().toString());
            statement.setString(p++, txtAutoDiscount.getText().toString());
            statement.setString(p++, inWards);
            statement.setString(p++, cmbType.getText().toString());
            statement.setString(p++, txtBank.getText().toString());
            statement.setString(p++, txtVechileNo.getText().toString());
            statement.setString(p++, txtMechineID.getText().toString());
            statement.setString(p++, txtMachineName.getText().toString());
            statement.setString(p++, txtCardAmount.getText().toString());
            statement.setString(p++, String.valueOf(totalCash));
            statement.setString(p++, txtBankCharge.getText().toString());
            statement.setString(p, txtInvoiceNo.getText().toString());
            int i = statement.executeUpdate();
            // Same success sequence as insertHead: log, ad counter, SMS from the still-filled
            // form, then reset.
            if (i != 0) {
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),
                        "Sales Invoice Update, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() + ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(),
                        txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(), txtPaymentAmount.getText().toString(), "Update", userID,DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(this, "Update Success", Toast.LENGTH_SHORT).show();
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                clearMethod();
            } else {
                Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Unlike insertHead, a failure here is only logged, with no toast.
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Loads the branch's non-cancelled invoice heads, newest first, for the picker. The server
     * formats Date as yyyy-MM-dd; TotalAmount and CashPayemt are preformatted with amountFormat.
     * Errors yield the rows read so far.
     */
    public List<Map<String, String>> getlistDueCollection() {
        List<Map<String, String>> productsList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                String query = "SELECT id, INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID, CName, Address, Mobile, TotalAmount, CashPayemt, Remarks, EntryBy, EntryDate, Canceled, VSl FROM SalesHeadtbl WHERE (Canceled = 0) " +
                        " and BranchID=? ORDER BY id DESC";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, branchID);
                ResultSet resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    Map<String, String> product = new HashMap<>();
                    product.put("INo", resultSet.getString("INo"));
                    product.put("Date", resultSet.getString("Date"));
                    product.put("CID", resultSet.getString("CID"));
                    product.put("CName", resultSet.getString("CName"));
                    product.put("Address", resultSet.getString("Address"));
                    product.put("Mobile", resultSet.getString("Mobile"));
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    product.put("TotalAmount", String.valueOf(showAmauntValue.format (resultSet.getDouble ("TotalAmount"))));
                    product.put("CashPayemt", String.valueOf(showAmauntValue.format (resultSet.getDouble ("CashPayemt"))));
                    productsList.add(product);
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());

        }
        return productsList;
    }

    /**
     * Fills the whole form from a saved head, then recalculates the item-based totals. The query
     * does not filter on Canceled, so a cancelled number passed in still loads.
     */
    public void getDisplayInvoiceInforationByINo(String key) {
        ConSQL conSQL = new ConSQL();
        Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String query = "select *, FORMAT(Date, 'yyyy-MM-dd') AS Date1 from SalesHeadtbl where INo = ?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, key);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    lblDate.setText(resultSet.getString("Date1"));
                    txtInvoiceNo.setText(resultSet.getString("INo"));
                    cmbClientName.setText(resultSet.getString("CName"));
                    // When the client watcher is attached, which it is not yet during onCreate's
                    // load, this write triggers a client lookup by name and opens the dropdown;
                    // the head's own ID, address and mobile are written after it, so they take
                    // effect, and the dropdown is dismissed.
                    txtSearchValueClientName.setText(resultSet.getString("CName"));
                    cmbClientName.dismissDropDown();
                    lblClientID.setText(resultSet.getString("CID"));
                    lblAddress.setText(resultSet.getString("Address"));
                    lblMobile.setText(resultSet.getString("Mobile"));
                    // Cash only checks the radio button and leaves the panels as they are; Card
                    // and Both also reveal the card and bank rows. Any other stored value sets
                    // just cmbType.
                    String paytype = resultSet.getString("PayType");
                    if (paytype.equals("Cash")) {
                        rdbCash.setChecked(true);
                    }else if (paytype.equals("Card")){
                        rdbCard.setChecked(true);
                        layoutCash.setVisibility(View.GONE);
                        layoutCard.setVisibility(View.VISIBLE);
                        layoutBank.setVisibility(View.VISIBLE);
                    }else if (paytype.equals("Both")){
                        rdbBoth.setChecked(true);
                        layoutCard.setVisibility(View.VISIBLE);
                        layoutBank.setVisibility(View.VISIBLE);
                    }

                    cmbType.setText(paytype);
                    DecimalFormat showAmauntValue = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    txtTotalAmount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("TotalAmount"))));
                    txtAutoDiscount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("DiscountAmount"))));
                    txtTotalDiscount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("TotalDiscount"))));
                    txtDiscount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("specialDiscount"))));
                    txtVatPar.setText(resultSet.getString("taxComm"));
                    txtVatAmount.setText(resultSet.getString("taxAmount"));
                    txtNetTotalAmount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("NetTotalAmount"))));
                    txtPaymentAmount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("CashPayemt"))));
                    txtNetReceive.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("NetReceive"))));
                    txtCardAmount.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("Card"))));
                    txtBank.setText(resultSet.getString("BankAC"));
                    txtChange.setText( String.valueOf(showAmauntValue.format (resultSet.getDouble ("Change"))));
                    txtVechileNo.setText(resultSet.getString("VechileNo"));
                    txtMachineName.setText(resultSet.getString("MachineName"));
                    txtMechineID.setText(resultSet.getString("MechineID"));
                    txtBankCharge.setText(resultSet.getString("bKashExchange"));
                    txtDue.setText(String.valueOf(showAmauntValue.format (resultSet.getDouble ("DueAmount"))));
                    numberofItem = Double.parseDouble(resultSet.getString("NumberofItem"));
                    qtyofItem = Double.parseDouble(resultSet.getString("QtyofItem"));
                    // Stored amounts are set first and then recalculated from the current detail
                    // rows. The gross total, line discount, net, due and change shown afterwards
                    // follow the items, not the saved head. showDetailsList also recalculates VAT
                    // from the stored VAT percentage loaded into txtVatPar above.
                    getExpenseDetailsSumAmount(txtInvoiceNo.getText().toString());
                    showDetailsList(txtInvoiceNo.getText().toString()
                    );
                    // The client balance comes from the helper for the head's CID, not from the
                    // saved invoice.
                    lblClientBalance.setText(String.valueOf(showAmauntValue.format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword))));

                    // Marks the form as an existing invoice; findHead and the item activity read
                    // this flag.
                    isInvoiceSaved = "1";
                } else {
                    Toast toast =  Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG);
                    toast.setMargin(50,50);
                    toast.show();
                    // No row: a message shows, the form keeps its previous contents and is marked
                    // unsaved.
                    isInvoiceSaved = "0";
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * RESULT_OK is set before finishing, so a caller that started this screen for a result
     * receives OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    /**
     * Blanks the client fields when the search finds no client; the empty ID then blocks saving in
     * findHead.
     */
    public void clearClientDetails() {
        lblClientID.setText("");
        cmbClientName.setText("");
        lblAddress.setText("");
        lblMobile.setText("");
    }

    /**
     * Reads the head for the PDF as raw database strings, without the amountFormat used on screen.
     * isnull turns a missing InWord into a single space.
     */
    public List<Map<String, String>> getlistHeadInfoForPDF(String invoiceNo) {
        List<Map<String, String>> productsList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                String query = "select *,isnull(InWord,' ') as InWord1 from SalesHeadtbl WHERE INo=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, invoiceNo);
                ResultSet resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    Map<String, String> product = new HashMap<>();
                    product.put("INo", resultSet.getString("INo"));
                    product.put("Date", resultSet.getString("Date"));
                    product.put("CID", resultSet.getString("CID"));
                    product.put("CName", resultSet.getString("CName"));
                    product.put("Address", resultSet.getString("Address"));
                    product.put("Mobile", resultSet.getString("Mobile"));
                    product.put("TotalAmount", resultSet.getString("TotalAmount"));
                    product.put("TotalDiscount", resultSet.getString("TotalDiscount"));
                    product.put("taxAmount", resultSet.getString("taxAmount"));
                    product.put("Packing", resultSet.getString("Packing"));
                    product.put("Transport", resultSet.getString("Transport"));
                    product.put("NetTotalAmount", resultSet.getString("NetTotalAmount"));
                    product.put("CashPayemt", resultSet.getString("CashPayemt"));
                    product.put("DueAmount", resultSet.getString("DueAmount"));
                    product.put("Remarks", resultSet.getString("Remarks"));
                    product.put("InWord", resultSet.getString("InWord1"));
                    product.put("QtyofItem", resultSet.getString("QtyofItem"));
                    product.put("EntryBy", resultSet.getString("EntryBy"));
                    productsList.add(product);
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());

        }
        return productsList;
    }
    /**
     * Loads the global header from the Project_tbl row with value 1, then lets BranchSettingTbl
     * override name, address and phone for this branch. If the branch row is missing, those three
     * end up blank even though a project row was found; invoiceNote keeps the project value.
     */
    public void getProjectInformation() {
        ConSQL conSQL = new ConSQL();
        Connection connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String query = "select * from Project_tbl  WHERE value='1'";
                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query);
                if (resultSet.next()) {
                    Project = resultSet.getString("Project");
                    Address = resultSet.getString("Address");
                    Phone = resultSet.getString("Phone");
                    invoiceNote = resultSet.getString("InvoiceNote");
                    getProjectInformation(branchID);
                } else {
                    Phone = "";
                    Address = "";
                    Project = "";
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Branch-level header: BranchName, Address and Mobile map to Project, Address and Phone.
     */
    public void getProjectInformation(String branchId) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String query = "select * from BranchSettingTbl  WHERE BranchID=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, branchId);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    Project = resultSet.getString("BranchName");
                    Address = resultSet.getString("Address");
                    Phone = resultSet.getString("Mobile");
                } else {
                    Phone = "";
                    Address = "";
                    Project = "";
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws and stores the PDF, then offers pdfUri through the system chooser with read permission
     * granted. Exceptions from drawing or storage are printed and the chooser is not shown.
     */
    public void createPDFandShare(String invoiceNo) {
        try {
            createPDFforInvoice(invoiceNo);
            Intent intentShare = new Intent(Intent.ACTION_SEND);
            intentShare.setType("application/pdf");
            intentShare.putExtra(Intent.EXTRA_STREAM, pdfUri);
            intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intentShare, "Share PDF"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses where the next PDF goes and records it in fileName, pdfUri and pdfFile or outst. The
     * name is the invoice number, an underscore, a timestamp in yyyy_MM_dd_HH_mm_ss form and .pdf,
     * so repeated prints of one invoice get distinct files.
     */
    public void loadURLForFDPShare(String invoiceNo) {
        try {
            // SDK 29 and up get a MediaStore entry under Documents and an open stream in outst.
            // SDK 26 to 28 get a plain File in public Documents and a FileProvider pdfUri. Any other version gets only a
            // message, and neither pdfUri nor pdfFile is set.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String tempFileName = "_" + format.format(now);
                Log.d(TAG, format.format(now));
                fileName = invoiceNo + tempFileName + ".pdf";
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, invoiceNo + tempFileName + ".pdf");
                // The entry is placed in the app's fixed subfolder under Documents; a null Uri
                // from insert throws at requireNonNull and is caught below.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Acme");
                Uri extVolumeUri = MediaStore.Files.getContentUri("external");
                pdfUri = contentResolver.insert(extVolumeUri, contentValues);
                outst = contentResolver.openOutputStream(Objects.requireNonNull(pdfUri));
                Objects.requireNonNull(outst);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String tempFileName = "_" + format.format(now);
                Log.d(TAG, format.format(now));
                fileName = invoiceNo + tempFileName + ".pdf";
                pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Acme" + File.separator + fileName);
                // mkdirs creates the subfolder on first use; the file itself is created later by
                // createPDFforInvoice.
                pdfFile.getParentFile().mkdirs();
                // The FileProvider authority is the package name plus .provider and must match the
                // provider declared in the manifest.
                pdfUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);

            } else {
                Toast.makeText(this, "Minimum Oreo version required to print", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws and stores the PDF, then opens it in a PDF viewer when a file exists at the external
     * storage Documents subfolder path with the current fileName. Nothing happens when the file is
     * missing or no viewer is installed.
     */
    public void openPDFandShare(String invoiceNo){
        try {
            createPDFforInvoice(invoiceNo);

            String path = Environment.getExternalStorageDirectory() + "/Documents/Acme/" + fileName;
            File file = new File(path);
            if (file.exists()){
                Uri uri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider",file);
                Intent intent= new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri,"application/pdf");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                  startActivity(intent);
                }catch (ActivityNotFoundException e){
                    // no PDF viewer installed
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws a 661 by 935 point invoice page with header, bill-to and invoice boxes, item table,
     * totals block, signatures and footer, then stores it via loadURLForFDPShare. Head and details
     * come from the database rather than the form, so it prints the saved state.
     */
    private void createPDFforInvoice(String invoiceNo) {
        String checkInvoice = "";
        // Right after a save or New the picker reads Select Invoice and lastInvoice holds the
        // invoice that was on screen; otherwise the selected number is printed.
        if (cmbSelect.getText().toString().equals("Select Invoice")) {
            checkInvoice = lastInvoice;
        } else {
            checkInvoice = invoiceNo;
        }
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(661, 935, 1).create();
        PdfDocument.Page myPage = pdfDocument.startPage(pageInfo);
        Canvas canvas = myPage.getCanvas();
        Paint paint = new Paint();
        Paint mMyPaint = new Paint();
        paint.setTypeface(Typeface.create("times", Typeface.NORMAL));
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        // Margins are 40 on the left and top, with the right edge at 621; the columns below are
        // placed at absolute x positions inside this span.
        int leftSideMargin = 40;
        int topSideMargin = 40;
        int rightSideMargin = 661 - 40;

        canvas.drawText(Project, leftSideMargin, topSideMargin, paint);

        paint.setTextSize(10);


        // address wrapped to half the page width
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(10);
        // The address wraps at half the canvas width, 330 points; its measured height moves the
        // divider line and the two info boxes down.
        StaticLayout mTextLayout = new StaticLayout(Address, mTextPaint, canvas.getWidth() / 2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(leftSideMargin, topSideMargin + 10);
        mTextLayout.draw(canvas);
        canvas.restore();
        int addressHeight = mTextLayout.getHeight();

        canvas.drawLine(leftSideMargin, topSideMargin + addressHeight + 15, rightSideMargin, topSideMargin + addressHeight + 15, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Date and time here are the screen's clock values, not the invoice's saved date.
        canvas.drawText("Date : " + date, rightSideMargin, topSideMargin + 15, paint);
        canvas.drawText("Time : " + formattedTime, rightSideMargin, topSideMargin + 30, paint);

        myDataListHeadForPDF = getlistHeadInfoForPDF(checkInvoice);
        String custMobile = "";
        String custName = "";
        String custID ="";
        String custAddress = "";
        String netDue = "";
        String invoiceNo1 = "";
        String invoiceDate = "" ;
        String invoiceEntryBy  = "";
        String netTotal  = "";
        String netamount  = "";
        String netVat  = "";
        String netPay  = "";
        String netQty  = "";
        String netRemarks  = "";
        String netPackingCost  = "";
        String netTransportCost  = "";
        String netTotalDiscount  = "";

        // Copies the head fields; with several rows the last one wins. If the invoice is not found
        // these stay empty strings, parsing netamount further down then throws, and no PDF is
        // written.
        for (int j = 0 ; j < myDataListHeadForPDF.toArray().length; j++){
             custID = myDataListHeadForPDF.get(j).get("CID");
             custName = myDataListHeadForPDF.get(j).get("CName");
             custAddress = myDataListHeadForPDF.get(j).get("Address");
             custMobile = myDataListHeadForPDF.get(j).get("Mobile");
             invoiceNo1 = myDataListHeadForPDF.get(j).get("INo");
             invoiceDate = myDataListHeadForPDF.get(j).get("Date");
             invoiceEntryBy = myDataListHeadForPDF.get(j).get("EntryBy");
             netTotal = myDataListHeadForPDF.get(j).get("TotalAmount");
             netamount = myDataListHeadForPDF.get(j).get("NetTotalAmount");
             netVat = myDataListHeadForPDF.get(j).get("taxAmount");
             netPay = myDataListHeadForPDF.get(j).get("CashPayemt");
             netDue = myDataListHeadForPDF.get(j).get("DueAmount");
             netQty = myDataListHeadForPDF.get(j).get("QtyofItem");
             netRemarks = myDataListHeadForPDF.get(j).get("Remarks");
             netTransportCost = myDataListHeadForPDF.get(j).get("Transport");
             netPackingCost = myDataListHeadForPDF.get(j).get("Packing");
             netTotalDiscount = myDataListHeadForPDF.get(j).get("TotalDiscount");
        }

        // The two info boxes start 60 points below the address height and end at a fixed 180, so
        // an address 24 points tall starts them at 84.
        int TopWorkTableStart = addressHeight + 60;
        int TopWorkTableEnd = 180;
        int leftSideWorkTableEnd = 327;
        int rightSideWorkTableStart = 333;
        int headTextLeft = 50;


        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(1);
        canvas.drawRoundRect(leftSideMargin,TopWorkTableStart, leftSideWorkTableEnd, TopWorkTableEnd,5,5,paint);

        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);

        mMyPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Bill To", headTextLeft, addressHeight+75, paint);
        canvas.drawText(":", 125, addressHeight+75, paint);
        canvas.drawText("Client ID", headTextLeft, addressHeight+90, paint);
        canvas.drawText(":", 125, addressHeight+90, paint);
        canvas.drawText(custID, 130, addressHeight+90, paint);
        canvas.drawText("Client Name", headTextLeft, addressHeight+105, paint);
        canvas.drawText(":", 125, addressHeight+105, paint);
        canvas.drawText(custName, 130, addressHeight+105, paint);
        canvas.drawText("Address", headTextLeft, addressHeight+120, paint);
        canvas.drawText(":", 125, addressHeight+120, paint);
        // Long addresses are cut to their first 40 characters instead of wrapping.
        if(custAddress.length() > 40){
            canvas.drawText(custAddress, 0, 40, 130, addressHeight+120, paint);
        }else {
            canvas.drawText(custAddress, 130, addressHeight+120, paint);
        }
        canvas.drawText("Mobile", headTextLeft, addressHeight+135, paint);
        canvas.drawText(":", 125, addressHeight+135, paint);
        canvas.drawText(custMobile, 130, addressHeight+135, paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRoundRect(rightSideWorkTableStart,TopWorkTableStart, rightSideMargin, TopWorkTableEnd,5,5,paint);
        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);

        paint.setTextSize(12);
        canvas.drawText("Sales Invoice", 343, addressHeight+75, paint);
        // Status reads Paid only when DueAmount's text is exactly 0.0; any other text, such as 0,
        // reads Due.
        if(!netDue.equals("0.0")){
            canvas.drawText(": Staus Due", 473, addressHeight+75, paint);
        }else{
            canvas.drawText(": Staus Paid", 473, addressHeight+75, paint);
        }
        paint.setTextSize(10);
        canvas.drawText("Invoice No", 343, addressHeight+90, paint);
        canvas.drawText(":", 373, addressHeight+90, paint);
        canvas.drawText(invoiceNo1, 423, addressHeight+90, paint);
        canvas.drawText("Date", 343, addressHeight+105, paint);
        canvas.drawText(":", 373, addressHeight+105, paint);
        canvas.drawText(invoiceDate, 423, addressHeight+105, paint);
        canvas.drawText("Entry By", 343, addressHeight+120, paint);
        canvas.drawText(":", 373, addressHeight+120, paint);
        canvas.drawText(invoiceEntryBy, 423, addressHeight+120, paint);
        canvas.drawText("", 343, addressHeight+135, paint);
        canvas.drawText("", 373, addressHeight+135, paint);
        canvas.drawText("", 423, addressHeight+135, paint);

        // Column header band from y 180 to 200, with titles on baseline 195; item rows start below
        // it.
        int TopTableStart = 180;
        int TopTableEnd = 200;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.4f);
        canvas.drawRect(leftSideMargin,TopTableStart,rightSideMargin,TopTableEnd,paint);

        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);

        int startTitledHeight = 195;

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("S.L", 43, startTitledHeight, paint);
        canvas.drawText("Details", 165, startTitledHeight, paint);
        canvas.drawText("Warranty", 320, startTitledHeight, paint);
        canvas.drawText("Qty", 370, startTitledHeight, paint);
        canvas.drawText("Unit", 420, startTitledHeight, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Price", 510, startTitledHeight, paint);
        canvas.drawText("Amount", 610, startTitledHeight, paint);


        myDataListForPDF = getlistExpenseDetailsdgvForPDF(checkInvoice);

        // Three cursors track the table: itemHeightDynamic is the baseline reached by the last
        // row, itemHeightStatic the y of its separator line, and totalNoteLength, which stays
        // exactly 10 above itemHeightDynamic, places the totals box.
        int itemHeightDynamic = startTitledHeight;
        int itemHeightStatic = startTitledHeight;
        // bottom of the item rows minus 10, used to place the totals box
        int totalNoteLength = startTitledHeight-10;

        for (int i = 0; i < myDataListForPDF.toArray().length; i++)
        {


            String iCode = myDataListForPDF.get(i).get("iCode");
            String iName = myDataListForPDF.get(i).get("iName");
            String Unit = myDataListForPDF.get(i).get("Unit");
            String Qty = myDataListForPDF.get(i).get("Qty");
            String ActUnitBuyPrice = myDataListForPDF.get(i).get("ActUnitBuyPrice");
            String Amount = myDataListForPDF.get(i).get("Amount");
            String NoteItem = myDataListForPDF.get(i).get("NoteItem");
            String Warrantyl = myDataListForPDF.get(i).get("Warranty");


            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(0.4f);


        // Row without a note: the baseline moves down 15 and the separator sits 5 below it, so the
        // first row is drawn at 210 with its line at 215.
        if(NoteItem.equals("")){
            itemHeightStatic = itemHeightDynamic+20;
            itemHeightDynamic = itemHeightDynamic+15;
            totalNoteLength = totalNoteLength+15;


            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(10);
            canvas.drawText(String.valueOf(i + 1), 45, itemHeightDynamic, paint);


            // Item names are cut to 42 characters to stay inside the Details column.
            if(iName.length() > 42){
                canvas.drawText(iName, 0, 42, 63, itemHeightDynamic, paint);
            }else {
                canvas.drawText(iName, 63, itemHeightDynamic, paint);
            }

            canvas.drawText(Warrantyl, 320, itemHeightDynamic, paint);
            canvas.drawText(Qty, 370, itemHeightDynamic, paint);
            canvas.drawText(Unit, 420, itemHeightDynamic, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(ActUnitBuyPrice, 510, itemHeightDynamic, paint);
            canvas.drawText(Amount, 610, itemHeightDynamic, paint);


            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(8);
            canvas.drawLine(leftSideMargin, itemHeightStatic, rightSideMargin, itemHeightStatic, paint);
        }
            else {

            // Row with a note: the row text sits 15 below the previous cursor and the note starts
            // 18 below it. The cursor then moves by the note height plus 20, e.g. from 195 with a
            // 10-point note to 225, where the separator is drawn.
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(10);
            canvas.drawText(String.valueOf(i+1), 45, itemHeightDynamic+15, paint);


            if(iName.length() > 42){
                canvas.drawText(iName, 0, 42, 63, itemHeightDynamic+15, paint);
            }else {
                canvas.drawText(iName, 63, itemHeightDynamic+15, paint);
            }

            canvas.drawText(Warrantyl, 320, itemHeightDynamic+15, paint);
            canvas.drawText(Qty, 370, itemHeightDynamic+15, paint);
            canvas.drawText(Unit, 420, itemHeightDynamic+15, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(ActUnitBuyPrice, 510, itemHeightDynamic+15, paint);
            canvas.drawText(Amount, 610, itemHeightDynamic+15, paint);



            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(8);
            int noteheight = itemHeightDynamic + 25;

            // item note wrapped below the item row
            TextPaint mTextPaint1 = new TextPaint();
            mTextPaint1.setColor(Color.BLACK);
            mTextPaint1.setTextAlign(Paint.Align.LEFT);
            mTextPaint1.setTextSize(8);
            StaticLayout mTextLayout1 = new StaticLayout(NoteItem,  mTextPaint1, 260, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            canvas.save();
            canvas.translate(63, itemHeightDynamic+18);
            mTextLayout1.draw(canvas);
            canvas.restore();

            itemHeightStatic = noteheight+mTextLayout1.getHeight()-5;
            itemHeightDynamic = noteheight+mTextLayout1.getHeight()-5;
            totalNoteLength = totalNoteLength + mTextLayout1.getHeight()-5 + 25;
            canvas.drawLine(leftSideMargin, itemHeightStatic, rightSideMargin, itemHeightStatic, paint);

        }

        }

        // Vertical column dividers run from the header top down to 5 below the last row, at x 40,
        // 60, 315, 365, 415, 455, 530 and 621.
        int maxLastItemHeight = itemHeightDynamic+5;

        canvas.drawLine(leftSideMargin, maxLastItemHeight, leftSideMargin, TopTableStart, paint);
        canvas.drawLine(leftSideMargin+20, maxLastItemHeight, leftSideMargin+20, TopTableStart, paint);
        canvas.drawLine(leftSideMargin+275, maxLastItemHeight, leftSideMargin+275, TopTableStart, paint);
        canvas.drawLine(leftSideMargin+325, maxLastItemHeight, leftSideMargin+325, TopTableStart, paint);
        canvas.drawLine(leftSideMargin+375, maxLastItemHeight, leftSideMargin+375, TopTableStart, paint);
        canvas.drawLine(leftSideMargin+415, maxLastItemHeight, leftSideMargin+415, TopTableStart, paint);
        canvas.drawLine(leftSideMargin+490, maxLastItemHeight, leftSideMargin+490, TopTableStart, paint);
        canvas.drawLine(rightSideMargin, maxLastItemHeight, rightSideMargin, TopTableStart, paint);

        // Totals box: because totalNoteLength is itemHeightDynamic minus 10, it spans from 5 to
        // 155 below the last row. The inner vertical line at x 455 separates the remarks side from
        // the amounts column.
        int borderTotal = 15;
        int rectEnd = totalNoteLength+borderTotal+150;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.4f);
        canvas.drawRect(leftSideMargin, totalNoteLength+borderTotal ,rightSideMargin,rectEnd, paint);

        int rectSecondIneerLine = itemHeightDynamic+155;
        canvas.drawLine(leftSideMargin+415, rectSecondIneerLine,leftSideMargin+415,itemHeightDynamic+6, paint);

        // Horizontal rules inside the box sit 80, 95, 110 and 140 below the last row; the 95 rule
        // spans only the left part, and the 110 and 140 rules only the amounts column.
        int totalSteirHeight = itemHeightDynamic+80;
        canvas.drawLine(leftSideMargin,totalSteirHeight ,rightSideMargin,totalSteirHeight, paint);
        int totalSteirHeightQty = itemHeightDynamic+95;
        canvas.drawLine(leftSideMargin,totalSteirHeightQty ,leftSideMargin+415,totalSteirHeightQty, paint);
        int totalSteirHeightRemarks = itemHeightDynamic+110;
        canvas.drawLine(leftSideMargin+415,totalSteirHeightRemarks,rightSideMargin,totalSteirHeightRemarks, paint);
        int totalSteirHeightPayAmount = itemHeightDynamic+140;
        canvas.drawLine(leftSideMargin+415,totalSteirHeightPayAmount ,rightSideMargin,totalSteirHeightPayAmount, paint);


        int totalNoteLengthIntSpeSet = itemHeightDynamic;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(10);
       // The amount in words is rebuilt from the stored net total rounded up, e.g. 1234.2 becomes
       // 1235, and it replaces the inWards field that saving also uses.
       String spllWords = AmountToWordsConverter.convertToWords(Integer.parseInt(String.valueOf((int) Math.ceil(Double.parseDouble (netamount)))));
       inWards = spllWords;
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Remarks", 45, totalNoteLengthIntSpeSet+15, paint);
        canvas.drawText("Qty", 320, totalNoteLengthIntSpeSet+15, paint);
        canvas.drawText(netQty, 370, totalNoteLengthIntSpeSet+15, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Total", 460,totalNoteLengthIntSpeSet+15 , paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+15 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText( netTotal, 611, totalNoteLengthIntSpeSet+15, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(netRemarks, 45, totalNoteLengthIntSpeSet+30, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Discount", 460, totalNoteLengthIntSpeSet+30, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+30 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netTotalDiscount, 611, totalNoteLengthIntSpeSet+30, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Vat", 460, totalNoteLengthIntSpeSet+45, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+45 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netVat, 611, totalNoteLengthIntSpeSet+45, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Packing", 460, totalNoteLengthIntSpeSet+60, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+60 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netPackingCost, 611, totalNoteLengthIntSpeSet+60, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Transport", 460, totalNoteLengthIntSpeSet+75, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+75 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netTransportCost, 611, totalNoteLengthIntSpeSet+75, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(inWards, 45, totalNoteLengthIntSpeSet+90, paint);
        canvas.drawText("Net Total", 460, totalNoteLengthIntSpeSet+90, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+90 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netamount, 611, totalNoteLengthIntSpeSet+90, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Cash", 460, totalNoteLengthIntSpeSet+105, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+105 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netPay, 611, totalNoteLengthIntSpeSet+105, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        // The project's invoice note is printed on the left of the Due line.
        canvas.drawText(invoiceNote, 45, totalNoteLengthIntSpeSet+120, paint);
        canvas.drawText("Due", 460, totalNoteLengthIntSpeSet+120, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+120 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(netDue, 611, totalNoteLengthIntSpeSet+120, paint);


        DecimalFormat showAmauntValue1 = new DecimalFormat(getResources().getString(R.string.amountFormat));
        // Previous is derived, not stored: current client balance minus this invoice's due, so a
        // balance of 1500 and a due of 300 print 1200.0. The balance is fetched twice from the
        // helper, and the second copy is reparsed from its formatted text.
        String balanAmount = String.valueOf(showAmauntValue1.format(allComonWorks.getClientLastBalance(custID, DataSource, DBName, DBUser, DBPassword)));
        double preDue = Double.parseDouble(showAmauntValue1.format(allComonWorks.getClientLastBalance(custID, DataSource, DBName, DBUser, DBPassword))) - Double.parseDouble(netDue);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Previous", 460, totalNoteLengthIntSpeSet+135, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+135 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(preDue), 611, totalNoteLengthIntSpeSet+135, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Balance", 460, totalNoteLengthIntSpeSet+150, paint);
        canvas.drawText(":", 515,totalNoteLengthIntSpeSet+150 , paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(balanAmount, 611, totalNoteLengthIntSpeSet+150, paint);


        // Signatures and footer sit at fixed positions near the bottom of the 935-point page,
        // regardless of how many rows were drawn.
        int signTextLeft = 60;
        int leftSignHight1 = 900;
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Manager Signature", signTextLeft, leftSignHight1, paint);
        canvas.drawText("Customer Signature", 310, leftSignHight1, paint);
        canvas.drawText("Authorized Signature", 510, leftSignHight1, paint);
        int lineHeight1 = 890;
        canvas.drawLine(45, lineHeight1, 160, lineHeight1, paint);
        canvas.drawLine(295, lineHeight1, 420, lineHeight1, paint);
        canvas.drawLine(495, lineHeight1, 615, lineHeight1, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        int leftFooterHight1 = 915;
        canvas.drawText("Print Date: ", signTextLeft, leftFooterHight1, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(date, 110, leftFooterHight1, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Time: ", 170, leftFooterHight1, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(formattedTime, 200, leftFooterHight1, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Software Developed By: Acme", 601, leftFooterHight1, paint);
        int rightJoiningFooterHight1 = 905;
        canvas.drawLine(leftSideMargin, rightJoiningFooterHight1, rightSideMargin, rightJoiningFooterHight1, paint);

        // The page is finished before writeTo. loadURLForFDPShare runs only after drawing, so a
        // failure while drawing creates no MediaStore entry or file.
        pdfDocument.finishPage(myPage);
        loadURLForFDPShare(checkInvoice);
        try {
            // The write path must match the branch taken in loadURLForFDPShare. SDK 26 to 28
            // write pdfFile, and SDK 29 and up write outst.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                pdfFile.createNewFile();
                try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFile)) {
                    pdfDocument.writeTo(fileOutputStream);
                }
                pdfDocument.close();
                Toast.makeText(this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();

            }else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // try-with-resources closes outst after writing, so the next PDF needs a new
                // stream from loadURLForFDPShare.
                try (OutputStream outputStream = outst) {
                    pdfDocument.writeTo(outputStream);
                }
                pdfDocument.close();
                Toast.makeText(this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();

            }

        } catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            // I/O failures are rethrown unchecked; the share and open callers catch them and stop.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Draws a narrow 204 by 9285 point strip page with the project name, the wrapped address, a
     * divider and a footer near the bottom, then writes it to outst after loadURLForFDPShare.
     */
    private void createPDFforInvoiceSlip(String invoiceNo) {
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(204, 9285, 1).create();
        PdfDocument.Page myPage = pdfDocument.startPage(pageInfo);
        Canvas canvas = myPage.getCanvas();
        Paint paint = new Paint();
        Paint mMyPaint = new Paint();
        paint.setTypeface(Typeface.create("times", Typeface.NORMAL));
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        int leftSideMargin = 1;
        // The right edge sits 40 points in from the 204-point width, at 164.
        int rightSideMargin = 204-40;

        canvas.drawText(Project, leftSideMargin, 40, paint);

        paint.setTextSize(10);


        // address wrapped to the page width
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(10);
        StaticLayout mTextLayout = new StaticLayout(Address, mTextPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(leftSideMargin, 50);
        mTextLayout.draw(canvas);
        canvas.restore();

        canvas.drawLine(leftSideMargin, 55+ mTextLayout.getHeight(), rightSideMargin, 55+ mTextLayout.getHeight(), paint);
        paint.setTextAlign(Paint.Align.LEFT);


        // Footer text and line sit just above the strip's bottom edge, at 9265 and 9255.
        canvas.drawText("Software Developed By: Acme", 144, 9265, paint);
        canvas.drawLine(leftSideMargin, 9255, rightSideMargin, 9255, paint);

        pdfDocument.finishPage(myPage);

        loadURLForFDPShare(invoiceNo);
        try {
            pdfDocument.writeTo(outst);
            pdfDocument.close();
            Toast.makeText(this, "Written Successfully!!!", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Recomputes VAT from txtVatPar and txtTotalAmount, rounded up to a whole number and written
     * without amountFormat, e.g. 1250 at 5 percent gives 62.5, written as 63. The write fires the
     * txtVatAmount watcher, which recomputes the totals.
     */
    public void getvatAmountLoadWorks(){
        if(!txtVatPar.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()) {
            double orderValue = Double.parseDouble(txtTotalAmount.getText().toString());
            double vatParcentage = Double.parseDouble(txtVatPar.getText().toString());
            double vatAmount = (orderValue / 100) * vatParcentage;
            txtVatAmount.setText(String.valueOf((int)Math.ceil(vatAmount)));
        }
    }

    /**
     * Fetches a tutorial video id stored under the SalesEntry key of TutorialAppsVersionTbl and
     * opens its watch page. An empty id shows a fixed notice instead. When no activity resolves
     * the intent, the same view intent is tried once more and an ActivityNotFoundException becomes
     * a toast.
     */
    public void openYouTubeVideo(View view) {
        String yOutubeId = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "SalesEntry", DataSource, DBName, DBUser, DBPassword);
        if (yOutubeId.isEmpty()){
            Toast.makeText(this, "\u09ad\u09bf\u09a1\u09bf\u0993 \u099f\u09bf\u0989\u099f\u09cb\u09b0\u09bf\u09df\u09be\u09b2 \u09b2\u09bf\u0982\u0995 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09be\u0987, \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: 01700000000", Toast.LENGTH_SHORT).show();
        } else {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + yOutubeId));
            PackageManager packageManager = getPackageManager();
            if (appIntent.resolveActivity(packageManager) != null) {
                startActivity(appIntent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + yOutubeId));
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app found to open the video", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opens the item editor for a new line on this invoice, with empty iCode and iName, scanbtn n
     * and the current isInvoiceSaved. It is started for a result so onActivityResult can reload
     * the totals on OK.
     */
    public void addItemOpenActivitysWorks(){
        Intent intent = new Intent(this, salesAddItemToDetailsActivity.class);
        intent.putExtra("userID", userID);
        intent.putExtra("terminal", terminal);
        intent.putExtra("userPassword", userPassword);
        intent.putExtra("branchID", branchID);
        intent.putExtra("branchName", branchName);
        intent.putExtra("CINOF", CINOF);
        intent.putExtra("designation", designation);
        intent.putExtra("type", "Sales");
        intent.putExtra("invoiceNo", txtInvoiceNo.getText().toString());
        intent.putExtra("isInvoiceSaved", isInvoiceSaved);
        intent.putExtra("lblUDelete", lblUDelete);
        intent.putExtra("lblUUpdate", lblUUpdate);
        intent.putExtra("iCode", "");
        intent.putExtra("iName", "");
        intent.putExtra("scanbtn", "n");
        intent.putExtra("IsCloudSearch", IsCloudSearch);
        intent.putExtra("DataSource", DataSource);
        intent.putExtra("DBName", DBName);
        intent.putExtra("DBUser", DBUser);
        intent.putExtra("DBPassword", DBPassword);
        startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Sends a summary SMS to the client's mobile when the switch is on. It reads the form, so it
     * has to run before clearMethod; the balance is fetched fresh and inserted as a raw double.
     * The message is handed to smsSenderWorks.sendSMSNon along with the branch and user.
     */
    public void smsSendingWorks(){
        if (switchToggleSendMessage.isChecked()) {
            smsSenderWorks smsSenderWorks = new smsSenderWorks();
            double clientBalance = allComonWorks.getClientLastBalance(lblClientID.getText().toString(),DataSource, DBName, DBUser, DBPassword);
            String sms = "Dear, " + cmbClientName.getText().toString() + ", Truck No: " + txtVechileNo.getText().toString() + ", " + "Sales Invoice: " + txtInvoiceNo.getText().toString() + ", Total: " + txtNetTotalAmount.getText().toString()
                    + ", Payment: " + txtNetReceive.getText().toString()
                    + ", Date: " + lblDate.getText().toString() + ", Balance: " + clientBalance
                    + ", Thanked by, " + branchName;
            smsSenderWorks.sendSMSNon(lblMobile.getText().toString(), sms, switchToggleSendMessage.isChecked(),branchID, branchName, "Q.Sales", userID);
        }
    }

}
