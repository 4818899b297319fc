/*
 * Records payments received from clients against their outstanding balance, storing each as a row
 * of CustomerDueCollectionTbl in a database reached through ConSQL with the credentials passed in
 * the launching intent. Typing in the client search box looks up matching clients and fills their
 * details, due balance and last receipt. The payment and discount fields recompute the new balance
 * on every change. Save validates the form, then inserts a new row or updates the row with the
 * same invoice number, logs the action, and may print a Bluetooth receipt and send an SMS before
 * clearing the form and generating the next invoice number. A saved receipt can be reopened from a
 * searchable list, soft-deleted, or drawn as a one-page PDF that is printed through the system
 * print service or shared; every database helper opens a fresh connection into the shared
 * connection field.
 */
package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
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
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Screen state lives in fields: view references, session values copied from the launching intent,
 * receipt header text loaded from the project and branch tables, and the file handles that PDF
 * creation passes on to printing and sharing.
 */
public class ClientReceiveActivity extends AppCompatActivity {

    ImageView btnBackImg;
    TextView btnSave, btnNew, btnCanceled,
            btnDeposit, btnDischarge,
            btnDiscount, btnRefund,
            btnPrintPos,lblRefresh;

    Button btnDelete;
    /**
     * Permission flags from the intent. Update and delete each go ahead only when their flag is
     * exactly the text "1"; any other value shows a "not permitted" toast instead.
     */
    String lblUUpdate,lblUDelete;
    ImageView btnSearch, btnPrint,btnShare,btnQrScan;

    LinearLayout layoutAdmin,layoutCashDiscount,layoutInvoice,
            layoutBank,layoutButton,layoutDate;
    TextView cmbSelect,txtNewBalance,txtProjectCode,txtDue;
    EditText txtInvoiceNo,edDate,txtCheckNo,txtPaymentAmount,txtRemarks,txtDiscount;
    AutoCompleteTextView txtProjectName,cmbType,txtBank;
    CheckBox chkActive,chkExpired,chkNonCountStock,chkPOS;
    TextView txtAddress,txtMobile,txtLastTranscationDate,txtLastAmount;
    EditText txtSearchValueClientName;

    /**
     * Filled by setupBluetoothPrinter for one print at a time. The stream and socket are closed
     * after each receipt, while printerDevice keeps the last device whose name matched.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice printerDevice;
    private BluetoothSocket bluetoothSocket;
    private OutputStream outputStream;
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 1;

    /**
     * Service record UUID handed to createRfcommSocketToServiceRecord when opening the printer
     * socket.
     */
    private static final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    ArrayAdapter<String> arrayAdapter;
    /**
     * Written by getlistDueCollection and getlistHeadInfoForPDF: "Success" when a connection was
     * obtained and the query ran, "Failed" when ConSQL returned no connection.
     */
    String ConnectionResult = "";
    Connection connection;
    String buttonNameSelect = "";
    Boolean isSuccess = false;
    /**
     * Project and Address head the PDF. getProjectInformation fills them from the project table,
     * and getProjectNameFromBranchTbl then replaces them with the branch's name and address when a
     * branch row exists; inWards keeps the last amount written in words.
     */
    String Project = "",Address = "",Phone = "",invoiceNote = "",inWards = "" ;
    List<Map<String, String>> myDataListForPDF = null;
    /**
     * Header rows for the single invoice being drawn, reloaded by each createPDFforInvoice call.
     */
    List<Map<String, String>> myDataListHeadForPDF = null;
    String userID,userPassword,designation,terminal,branchID,branchName,CINOF,
            projectName,  projectAddress;
    private String DataSource,DBName,DBUser,DBPassword;
    String dateTimeNow;
    String date,currentDateTime,formattedTime;
    /**
     * Set to "1" only when a record is loaded from the invoice list and to "0" when that lookup
     * finds nothing; the POS reprint button refuses to print unless it is "1".
     */
    private String isInvoiceSaved = "0";
    /**
     * Serial computed by autogeratateidItemCode alongside the invoice number; insertHead stores it
     * in VSl so the next MAX(VSl)+1 moves on.
     */
    String vsl = "";
    /**
     * fileName, pdfFile, outst and pdfUri are all set by loadURLForFDPShare; which of them is used
     * depends on the Android version branch taken there and again in createPDFforInvoice.
     */
    String fileName = "";
    /**
     * Invoice number drawn into the PDF while the selector still reads "Select Invoice". It is
     * seeded at startup and set by clearMethod to the number that was on the form before the
     * reset.
     */
    String lastInvoice = "";
    File pdfFile;
    OutputStream outst;
    Uri pdfUri;
    String paperSize;
    boolean IsCloudSearch = false;
    Dialog dialog;
    SimpleAdapter simpleAdapter;
    allComonWorks allComonWorks = new allComonWorks();
    /**
     * myListForShow is the full list for the open dialog, searchfiltered the filtered result, and
     * finalDataforClick whichever list the ListView currently shows, so a clicked position indexes
     * the same row the user sees.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    private Switch switchToggle;
    private Switch switchToggleSendMessage;
    private adcounterWorks adCounter;
    /**
     * Passed to adCounter on each save and share; comes from the intent extras.
     */
    boolean isPaid = false;

    /**
     * Default printer name, replaced by the PrinterName column from the project table and then
     * from the branch table. A paired device is chosen only when its name equals this text
     * exactly.
     */
    private String PRINTER_NAME = "Mobile Printer-04C0";
    private static final String TAG = "BluetoothPrinter";

    DatePickerDialog.OnDateSetListener setListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_receive);

        btnBackImg = findViewById(R.id.backButtonImgID);
        btnSave = findViewById(R.id.btnSave);
        btnNew = findViewById(R.id.btnNew);
        btnDelete = findViewById(R.id.btnDelete);
        layoutAdmin = findViewById(R.id.layoutAdmin);

        layoutCashDiscount = findViewById(R.id.layoutCashDiscount);
        layoutInvoice = findViewById(R.id.layoutInvoice);
        layoutBank = findViewById(R.id.layoutBank);

        cmbSelect = findViewById(R.id.txtSelect);
        txtNewBalance = findViewById(R.id.txtNewBalance);
        txtInvoiceNo = findViewById(R.id.txtInvoiceNo);
        edDate = findViewById(R.id.ed_Date);

        txtProjectCode = findViewById(R.id.lblClientID);
        txtProjectName = findViewById(R.id.cmbClientName);
        txtAddress = findViewById(R.id.lblAddress);
        txtMobile = findViewById(R.id.lblMobile);

        cmbType = findViewById(R.id.txtPayMode);
        txtBank = findViewById(R.id.txtBank);
        txtCheckNo = findViewById(R.id.txtCheckNo);
        txtDue = findViewById(R.id.txtDue);
        txtLastAmount = findViewById(R.id.txtLastAmount);
        txtLastTranscationDate = findViewById(R.id.txtLastTranscationDate);

        txtPaymentAmount = findViewById(R.id.txtPaymentAmount);
        txtRemarks = findViewById(R.id.txtRemarks);
        txtDiscount = findViewById(R.id.txtDiscount);

        txtSearchValueClientName = findViewById(R.id.txtSearchValueClientName);
        btnPrint = findViewById(R.id.btnPrint);
        btnShare = findViewById(R.id.btnShare);

        chkPOS = findViewById(R.id.chkPOS);
        btnPrintPos = findViewById(R.id.lblPrintPos);
        switchToggle = findViewById(R.id.switchToggleShowHide);

        switchToggleSendMessage = findViewById(R.id.switchToggleSendMessage);

        // Extras must be read before the first database call below, since every helper connects
        // with DataSource, DBName, DBUser and DBPassword and the invoice number is built from
        // terminal and CINOF.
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
            IsCloudSearch = extras.getBoolean("IsCloudSearch");

            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
            isPaid = extras.getBoolean("isPaid");

        }
        if (designation.equals("Administrator")){
            layoutAdmin.setVisibility(View.VISIBLE);
        } else {
            layoutAdmin.setVisibility(View.GONE);
        }
        // The ad helper is given isPaid; performTransaction runs after each successful save and
        // showInterstitialOnly after each share.
        adCounter = new adcounterWorks(this,isPaid);
        // Seeds lastInvoice so that a PDF can be produced before anything is saved on this screen.
        lastInvoice = allComonWorks.getLastCustomerDueCollectionInvoiceNo(terminal,DataSource,DBName,DBUser,DBPassword);
        // Loads the receipt header text and printer name now, so the PDF and the POS receipt have
        // them before any print.
        getProjectInformation();

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Months are 0-based in Calendar, hence the +1. There is no zero padding: the fifth day of
        // March becomes "<year>/3/5". The date picker and clearMethod build the same format, and
        // this text is sent unchanged as the Date parameter on insert and update.
        date = year + "/" + (month + 1) + "/" + day; // Set date
        edDate.setText(date);
        // The admin, discount and invoice panels start hidden whatever the designation; the
        // show/hide switch below is the only thing that reveals them.
        layoutAdmin.setVisibility(View.GONE);
        layoutCashDiscount.setVisibility(View.GONE);
        layoutInvoice.setVisibility(View.GONE);

        switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                layoutAdmin.setVisibility(View.VISIBLE);
                layoutCashDiscount.setVisibility(View.VISIBLE);
                layoutInvoice.setVisibility(View.VISIBLE);
            } else {
                layoutAdmin.setVisibility(View.GONE);
                layoutCashDiscount.setVisibility(View.GONE);
                layoutInvoice.setVisibility(View.GONE);
            }
        });

        // Captured once when the screen opens; the PDF's Time lines print this value, not the time
        // the PDF is made.
        Date currentTime = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        formattedTime = simpleDateFormat.format(currentTime);

        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Administrator can change the date. The picker opens on the day captured
                // when the screen was created, not on the date currently in the field.
                if (designation.equals("Administrator")) {
                    DatePickerDialog datePickerDialog  =new DatePickerDialog(ClientReceiveActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String selectedDate = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                            edDate.setText(selectedDate);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                }
            }
        });

        dateTimeNow = allComonWorks.getCurrentDateTimeNow();
        txtSearchValueClientName.requestFocus();

        // Puts the next invoice number into txtInvoiceNo and the matching serial into vsl.
        autogeratateidItemCode();
        //set Type Adapter
        cmbType.setAdapter(new ArrayAdapter<>(ClientReceiveActivity.this,
                android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.getlistPayMode)));

        cmbType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing "Bank" shows the bank and cheque fields; any other pay mode hides them.
                // Setting cmbType's text from code does not fire this listener.
                if (cmbType.getText().toString().equals("Bank")){
                    layoutBank.setVisibility(View.VISIBLE);
                }
                else {
                    layoutBank.setVisibility(View.GONE);
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the invoice named in the selector; when it still reads "Select Invoice",
                // createPDFforInvoice substitutes lastInvoice.
                createPDFandShare(cmbSelect.getText().toString());
                adCounter.showInterstitialOnly(isPaid);
            }
        });

        btnPrintPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reprints only a record loaded from the list, using the values now in the form
                // rather than re-reading the database, so unsaved edits appear on the slip.
                if (isInvoiceSaved.equals("1")){
                    //,Date,Note,Client Name, receive Amount
                    printWorksPOS(txtInvoiceNo.getText().toString(),edDate.getText().toString(),"",
                            txtSearchValueClientName.getText().toString(),
                            String.valueOf(txtPaymentAmount.getText().toString()));
                }
                else {
                    Toast.makeText(ClientReceiveActivity.this, "Invoice is not select", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPDFandShare(cmbSelect.getText().toString());
            }
        });

        List<String> bankList = allComonWorks.getlistAllBank(DataSource,DBName,DBUser,DBPassword);
        txtBank.setAdapter(new ArrayAdapter<>(ClientReceiveActivity.this,
                android.R.layout.simple_list_item_1,bankList));

        txtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The payment and discount watchers both recompute the new balance, so it follows
                // every keystroke in either field.
                newBalanceShowWorks();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                newBalanceShowWorks();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change queries the branch's client list for the typed text and replaces the
                // dropdown adapter, so the suggestions always match the current text.
                ArrayList<String> arrayList = allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlySales(String.valueOf(charSequence),
                        branchID,DataSource,DBName,DBUser,DBPassword);
                ClientReceiveActivity.this.arrayAdapter = new ArrayAdapter<String>(ClientReceiveActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName, arrayList);
                txtProjectName.setAdapter(arrayAdapter);
                txtProjectName.showDropDown();

                // With at least one suggestion, the typed text is looked up as a client name.
                // dispalyProjectAuto needs an exact name match, so partial text clears the code,
                // address and mobile fields while keeping the name.
                if (!arrayAdapter.isEmpty()){
                    dispalyProjectAuto(txtSearchValueClientName.getText().toString());
                }
                else {
                    clearClientDetails();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtProjectName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copying the picked name into the search box fires that box's watcher, which runs
                // the exact-name lookup; the cursor is then moved to the end of the text.
                txtSearchValueClientName.setText(txtProjectName.getText().toString());
                txtSearchValueClientName.setSelection(txtProjectName.getText().toString().length());
            }
        });

        cmbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read from the database each time the dialog opens, so it reflects
                // saves and deletes made since it was last shown.
                List<Map<String, String>> myDataListInvoice = getlistDueCollection();
                myListForShow = myDataListInvoice;
                finalDataforClick = myDataListInvoice;

                ClientReceiveActivity.this.dialog  = new Dialog(ClientReceiveActivity.this);
                ClientReceiveActivity.this.dialog.setContentView(R.layout.all_invoice_show_list_searchable);
                ClientReceiveActivity.this.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                ClientReceiveActivity.this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ClientReceiveActivity.this.dialog.show();

                EditText editText = ClientReceiveActivity.this.dialog.findViewById(R.id.edit_text);
                ListView listView = ClientReceiveActivity.this.dialog.findViewById(R.id.list_view);

                // SimpleAdapter binds keys to view ids by position, so only the first five keys
                // reach the five row views; the remaining keys stay available in
                // finalDataforClick.
                String[] from = { "INo","Date","BName","PayMode","PayAmount","BID","Address","Mobile" };
                int[] Tow = { R.id.txtinvoiceNo,R.id.txtdate,R.id.txtName, R.id.txtpayMode,
                        R.id.txtAmount };

                ClientReceiveActivity.this.simpleAdapter = new SimpleAdapter(ClientReceiveActivity.this,
                        myDataListInvoice,
                        R.layout.all_invoice_search_layout,
                        from,
                        Tow
                );
                listView.setAdapter(ClientReceiveActivity.this.simpleAdapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // A row matches when the typed text appears in the invoice number, client
                        // name or client ID, either in the lowercased field or in the field as
                        // stored. Typing "ab" finds "AB12" through the lowercased copy, and typing
                        // "AB" finds it as stored.
                        ClientReceiveActivity.this.searchfiltered = myListForShow.stream()
                                .filter(x -> x.get("INo").toLowerCase(Locale.ROOT).contains(charSequence) || x.get("BName").toLowerCase().contains(charSequence)
                                        || x.get("BName").contains(charSequence)
                                        || x.get("INo").contains(charSequence)
                                        || x.get("BID").toLowerCase().contains(charSequence)
                                        || x.get("BID").contains(charSequence))
                                .collect(Collectors.toList());
                        // Keeps the click source in step with the list just filtered; otherwise a
                        // click on a filtered row would read that position from the unfiltered
                        // list.
                        finalDataforClick = searchfiltered;
                        // Either branch builds a new adapter over the chosen list and attaches it
                        // to the ListView.
                        if (charSequence == ""){
                            ClientReceiveActivity.this.simpleAdapter = new SimpleAdapter(ClientReceiveActivity.this,
                                    myListForShow,
                                    R.layout.all_invoice_search_layout,
                                    from,
                                    Tow
                            );
                            listView.setAdapter(ClientReceiveActivity.this.simpleAdapter);
                        }
                        else {

                            ClientReceiveActivity.this.simpleAdapter = new SimpleAdapter(ClientReceiveActivity.this,
                                    searchfiltered,
                                    R.layout.all_invoice_search_layout,
                                    from,
                                    Tow
                            );
                            listView.setAdapter(ClientReceiveActivity.this.simpleAdapter);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position refers to the list currently shown, which is why
                        // finalDataforClick is kept in step with every filter.
                        cmbSelect.setText(finalDataforClick.get(position).get("INo"));

                        ConSQL conSQL = new ConSQL();
                        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
                        try {
                            if(connection != null) {
                                // Re-reads the full record by invoice number. Date1 is formatted
                                // yyyy-MM-dd, so a loaded record's date is zero padded, unlike the
                                // format of a new entry.
                                String sql =  "select *, FORMAT(Date, 'yyyy-MM-dd') AS Date1 from CustomerDueCollectionTbl where INo = ?";
                                PreparedStatement statement = connection.prepareStatement(sql);
                                statement.setString(1, cmbSelect.getText().toString());
                                ResultSet resultSet =  statement.executeQuery();
                                // Only the first matching row is loaded; when none matches,
                                // isInvoiceSaved returns to "0" and a toast reports it.
                                if (resultSet.next()){

                                    edDate.setText(resultSet.getString("Date1"));
                                    txtInvoiceNo.setText(resultSet.getString("INo"));
                                    txtProjectCode.setText(resultSet.getString("CID"));
                                    txtProjectName.setText(resultSet.getString("CName"));
                                    // Setting the search box fires its watcher, which looks the
                                    // client up again, refreshes the due and last receipt, and
                                    // opens the suggestion dropdown; the next line closes that
                                    // dropdown.
                                    txtSearchValueClientName.setText(resultSet.getString("CName"));
                                    txtProjectName.dismissDropDown();
                                    txtAddress.setText(resultSet.getString("Address"));
                                    txtMobile.setText(resultSet.getString("Mobile"));
                                    cmbType.setText(resultSet.getString("PayMode"));

                                    txtCheckNo.setText(resultSet.getString("CheckNo"));
                                    txtBank.setText(resultSet.getString("BankAC"));

                                    // Shown through the amountFormat pattern. That formatted text
                                    // is what an update would later send as PayAmount.
                                    double PayAmount1 = resultSet.getDouble("PayAmount");

                                    DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));

                                    String valueChk = formatter.format(PayAmount1);

                                    // Setting the payment and discount text fires their watchers,
                                    // so the new balance is recomputed from the loaded values.
                                    txtPaymentAmount.setText(valueChk);
                                    txtRemarks.setText(resultSet.getString("Note"));
                                    txtDiscount.setText(resultSet.getString("Discount"));

                                    // Marks the form as showing a stored record, which unlocks the
                                    // POS reprint button.
                                    isInvoiceSaved = "1";

                                }
                                else {
                                    isInvoiceSaved = "0";
                                    Toast toast= Toast.makeText(getApplicationContext(),"No Data Found",Toast.LENGTH_LONG);
                                    toast.setMargin(50,50);
                                    toast.show();
                                }

                                connection.close();
                            }
                        }
                        catch (Exception ex) {
                            Log.e("Error",ex.getMessage());
                        }

                        // The dialog closes whether the record was found, missing or the lookup
                        // failed.
                        ClientReceiveActivity.this.dialog.dismiss();
                    }

                });
            }
        });

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving goes through findHead, which validates the form and then chooses between
                // insert and update.
                findHead();
            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the form, stores the current number in lastInvoice and generates the next
                // invoice number.
                clearMethod();
            }
        });


        //delete method
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is changed until the user confirms; "No" only cancels the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(ClientReceiveActivity.this);
                builder.setMessage("Are you sure you want to remove this information?")
                        .setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String msg1 = "Delete Faield";
                                // The permission is checked inside the confirmation, so a user
                                // without delete rights still sees the question before being
                                // refused.
                                if (lblUDelete.equals("1")){
                                    ConSQL conSQL = new ConSQL();
                                    connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
                                    try {
                                        dateTimeNow = allComonWorks.getCurrentDateTimeNow();

                                        if(connection != null) {
                                            // A soft delete: the row remains with Canceled=1 and
                                            // the deleting user and time. The list and PDF queries
                                            // filter on Canceled = 0, but checkItemIsSavedorNot
                                            // does not, so the number still counts as saved.
                                            String sql =  "update CustomerDueCollectionTbl set Canceled=1,DeleteBy=?" +
                                                    ",DeleteDate=? WHERE (INo = ?)";
                                            PreparedStatement statement = connection.prepareStatement(sql);
                                            statement.setString(1, userID);
                                            statement.setString(2, dateTimeNow);
                                            statement.setString(3, txtInvoiceNo.getText().toString());
                                            int RowsAffected = statement.executeUpdate();

                                            // Zero rows means no record has this invoice number,
                                            // for example a freshly generated number that was
                                            // never saved.
                                            if(RowsAffected!=0)
                                            {
                                                // The log entry uses the form's current note, pay
                                                // mode and amount, not values re-read from the row.
                                                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Client Receive Invoice Delete",txtRemarks.getText().toString()+ ", Pay Mode " +
                                                        cmbType.getText().toString() , "Delete", txtPaymentAmount.getText().toString(), "0", "0", "Delete", userID,
                                                        DataSource,DBName,DBUser,DBPassword);

                                                Toast.makeText(ClientReceiveActivity.this, "Delete Record", Toast.LENGTH_SHORT).show();
                                                // After a successful delete the form is reset and a
                                                // new invoice number generated, as after a save.
                                                clearMethod();
                                                msg1 = "Delete Record";

                                            }
                                            else{
                                                Toast.makeText(ClientReceiveActivity.this, "Delete Faield", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        else {
                                            msg1 = "abc";
                                        }
                                        connection.close();
                                    }
                                    catch (Exception ex)
                                    {
                                        msg1 = "abc";
                                        ex.getMessage();
                                        Log.e("Error",ex.getMessage());

                                    }
                                    // msg1 is shown after every path that tried to connect, so a
                                    // success or failure shows this toast in addition to the one
                                    // above.
                                    Toast.makeText(ClientReceiveActivity.this, msg1, Toast.LENGTH_SHORT).show();

                                }
                                else {
                                    Toast.makeText(ClientReceiveActivity.this, "Sorry you are not permitted to delete any Record", Toast.LENGTH_SHORT).show();
                                }


                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }//oncreate end

    /**
     * Checks run in order and stop at the first failure, focusing the field to correct: client ID,
     * client name, pay mode, then payment amount.
     */
    public void findHead(){
        try {
            dateTimeNow = allComonWorks.getCurrentDateTimeNow();

            if (txtProjectCode.getText().toString().isEmpty()){
                Toast.makeText(ClientReceiveActivity.this, "Client ID is Empty", Toast.LENGTH_SHORT).show();
                txtProjectName.requestFocus();
            }
            else if (txtProjectName.getText().toString().isEmpty()){
                Toast.makeText(ClientReceiveActivity.this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                txtProjectName.requestFocus();
            }
            else if (cmbType.getText().toString().isEmpty()){
                Toast.makeText(ClientReceiveActivity.this, "Type is Empty", Toast.LENGTH_SHORT).show();
                cmbType.requestFocus();
            }else if (txtPaymentAmount.getText().toString().isEmpty()){
                Toast.makeText(ClientReceiveActivity.this, "Payment Amount is Empty", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            }
            else if (txtPaymentAmount.getText().toString().equals("0")){
                Toast.makeText(ClientReceiveActivity.this, "Payment Amount is Zero", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            }

            else {

                // Whether a row with this invoice number already exists decides between insert and
                // update; a failed lookup reports false and leads to an insert.
                Boolean isSavedPlus = checkItemIsSavedorNot(txtInvoiceNo.getText().toString());
                if(isSavedPlus.equals(false))
                {
                    insertHead();
                }
                else
                {
                    // Updating needs lblUUpdate to be exactly "1"; inserting needs no permission
                    // flag.
                    if (lblUUpdate.equals("1")){
                        updateHead();
                    }
                    else {
                        Toast.makeText(ClientReceiveActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
        }

    }

    /**
     * Any row with the invoice number counts, including rows cancelled by delete, since the query
     * does not filter on Canceled.
     */
    public Boolean checkItemIsSavedorNot(String INo) {
        ConSQL conSQL = new ConSQL();
        Boolean isSaved = false;
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {

            if(connection != null) {
                String sql = "SELECT * FROM CustomerDueCollectionTbl" ;
                String sql1 = " WHERE INo=?";
                String sql12 = sql + sql1;
                PreparedStatement statement = connection.prepareStatement(sql12);
                statement.setString(1, INo);
                ResultSet resultSet = statement.executeQuery();
                if (resultSet.next()) {

                    isSaved = true;
                } else {
                    isSaved = false;
                }
                connection.close();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
        }
        // Also false when ConSQL returns no connection or the query throws, because isSaved only
        // changes after a successful query.
        return isSaved;
    }

    public void insertHead() {
        try
        {

            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);

            // Twenty placeholders plus three inline values: CurrentDue '0', IsApprove '1' and
            // Canceled '0'. The setString indexes below must stay in the column order written
            // here.
            String insertHead = "INSERT INTO CustomerDueCollectionTbl (INo, Date, CID, CName, Address, Mobile, PayMode," +
                    " CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove, ApproveBy," +
                    " ApproveDate, Booth, Canceled, VSl, Discount, BranchID, BranchName) VALUES(" +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '0', ?, ?, ?, '1', ?, ?, ?, '0', ?, ?, ?, ?)";

            PreparedStatement statement2 = connection.prepareStatement(insertHead);
            statement2.setString(1, txtInvoiceNo.getText().toString());
            statement2.setString(2, edDate.getText().toString());
            statement2.setString(3, txtProjectCode.getText().toString());
            statement2.setString(4, txtProjectName.getText().toString());
            statement2.setString(5, txtAddress.getText().toString());
            statement2.setString(6, txtMobile.getText().toString());
            statement2.setString(7, cmbType.getText().toString());
            statement2.setString(8, txtCheckNo.getText().toString());
            statement2.setString(9, txtBank.getText().toString());
            statement2.setString(10, txtPaymentAmount.getText().toString());
            statement2.setString(11, txtRemarks.getText().toString());
            // ApproveBy and ApproveDate receive the same user and time as EntryBy and EntryDate,
            // so every inserted receipt starts approved.
            statement2.setString(12, userID);
            statement2.setString(13, dateTimeNow);
            statement2.setString(14, userID);
            statement2.setString(15, dateTimeNow);
            statement2.setString(16, terminal);
            // vsl is the serial from the last autogeratateidItemCode call, the same one embedded
            // in txtInvoiceNo.
            statement2.setString(17, vsl);
            statement2.setString(18, txtDiscount.getText().toString());
            statement2.setString(19, branchID);
            statement2.setString(20, branchName);
            int RowsAffected1 = statement2.executeUpdate();

            // Everything after the insert (log, print, SMS, reset, ad counter) runs only when a
            // row was written.
            if(RowsAffected1!= 0) {

                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Client Receive Invoice Insert",txtRemarks.getText().toString()+ ", Pay Mode " +
                        cmbType.getText().toString() , "Save", txtPaymentAmount.getText().toString(), "0", "0", "Insert", userID,
                        DataSource,DBName,DBUser,DBPassword);

                // Prints the POS slip only when the POS checkbox is ticked, using the form values
                // just saved.
                if (chkPOS.isChecked()){
                    printWorksPOS(txtInvoiceNo.getText().toString(),edDate.getText().toString(),"",
                            txtSearchValueClientName.getText().toString(),
                            String.valueOf(txtPaymentAmount.getText().toString()));
                }

                Toast.makeText(ClientReceiveActivity.this, "Insert Success", Toast.LENGTH_SHORT).show();
                // The SMS must be built before clearMethod, because it reads the client, invoice,
                // amount, date and mobile from the form.
                smsSendingWorks();
                // Resetting also generates the next invoice number and records the saved one in
                // lastInvoice for PDF creation.
                clearMethod();
                adCounter.performTransaction(isPaid);
            }
            else
            {
                Toast.makeText(ClientReceiveActivity.this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     * Resets the form for a new receipt; it is called after a successful save or delete and by the
     * New button.
     */
    private void clearMethod() {
        // Must come before autogeratateidItemCode, which overwrites txtInvoiceNo with the next
        // number.
        lastInvoice = txtInvoiceNo.getText().toString();
        autogeratateidItemCode();
        cmbType.setAdapter(new ArrayAdapter<>(ClientReceiveActivity.this,
                android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.getlistPayMode)));
        // Replaces the suggestion adapter with the branch's full client list; the search watcher
        // later swaps it for filtered lists.
        List<String> ClientNameL = allComonWorks.loadClientListforSales(branchID,DataSource,DBName,DBUser,DBPassword);
        txtProjectName.setAdapter(new ArrayAdapter<>(ClientReceiveActivity.this,
                android.R.layout.simple_list_item_1,ClientNameL));

        txtProjectCode.setText("");
        txtProjectName.setText("");
        txtAddress.setText("");
        txtMobile.setText("");
        cmbType.setText("Cash");
        txtBank.setText("");
        txtNewBalance.setText("0");
        txtDue.setText("0");
        txtDiscount.setText("0");
        txtCheckNo.setText("");
        txtPaymentAmount.setText("0");
        txtRemarks.setText("");
        cmbSelect.setText("Select Invoice");
        txtLastAmount.setText("0");
        txtLastTranscationDate.setText("");
        // Clearing the search box fires its watcher with empty text, which queries the client list
        // again.
        txtSearchValueClientName.setText("");
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        date = year + "/" + (month + 1) + "/" + day; // Set date
        edDate.setText(date);
        txtSearchValueClientName.requestFocus();

        // Unchecking fires the switch listener, which hides the admin, discount and invoice
        // panels; the SMS switch is turned off for the next receipt.
        switchToggle.setChecked(false);
        switchToggleSendMessage.setChecked(false);

    }

    /**
     * Rewrites the editable columns of the row with the form's invoice number. INo, CID, VSl,
     * Booth and the entry and approval fields stay as they were.
     */
    public void updateHead() {
        try
        {

            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);

            String UpdateHead = "update CustomerDueCollectionTbl set Date=?, " +
                    "CName=?, " +
                    "Address=?, " +
                    "Mobile=?, " +
                    "PayMode=?, " +
                    "CheckNo=?, " +
                    "BankAC=?, " +
                    "PayAmount=?, " +
                    " Note=?, " +
                    "Discount=?, " +
                    "UpdateBy=?" +
                    ", UpdateDate=?" +
                    " WHERE INo=?";

            // The setString indexes follow the placeholder order of the SQL above; UpdateBy and
            // UpdateDate take the current user and the time read in findHead.
            PreparedStatement statement2 = connection.prepareStatement(UpdateHead);
            statement2.setString(1, edDate.getText().toString());
            statement2.setString(2, txtProjectName.getText().toString());
            statement2.setString(3, txtAddress.getText().toString());
            statement2.setString(4, txtMobile.getText().toString());
            statement2.setString(5, cmbType.getText().toString());
            statement2.setString(6, txtCheckNo.getText().toString());
            statement2.setString(7, txtBank.getText().toString());
            statement2.setString(8, txtPaymentAmount.getText().toString());
            statement2.setString(9, txtRemarks.getText().toString());
            statement2.setString(10, txtDiscount.getText().toString());
            statement2.setString(11, userID);
            statement2.setString(12, dateTimeNow);
            statement2.setString(13, txtInvoiceNo.getText().toString());
            int RowsAffected1 = statement2.executeUpdate();

            if(RowsAffected1!= 0) {

                // Logged like an insert but with the action "Update", followed by the same print,
                // SMS, reset and ad sequence as insertHead.
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Client Receive Invoice Insert",txtRemarks.getText().toString()+ ", Pay Mode " +
                        cmbType.getText().toString() , "Save", txtPaymentAmount.getText().toString(), "0", "0", "Update", userID,
                        DataSource,DBName,DBUser,DBPassword);

                if (chkPOS.isChecked()){
                    printWorksPOS(txtInvoiceNo.getText().toString(),edDate.getText().toString(),"",
                            txtSearchValueClientName.getText().toString(),
                            String.valueOf(txtPaymentAmount.getText().toString()));
                }

                Toast.makeText(ClientReceiveActivity.this, "Update Success", Toast.LENGTH_SHORT).show();
                smsSendingWorks();
                clearMethod();
                adCounter.performTransaction(isPaid);
            }
            else
            {
                Toast.makeText(ClientReceiveActivity.this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     * Builds the next invoice number from a per-terminal, per-year counter and stores both the
     * number and the serial on the screen.
     */
    public void autogeratateidItemCode() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {

            if(connection != null) {
                // Takes the highest VSl for this terminal among rows entered in the current year
                // and adds one; isnull makes the first receipt of a year 1. Cancelled rows still
                // count, so their numbers are not reused.
                String sql =  "SELECT isnull(MAX(VSl),0)+1 AS VSl FROM CustomerDueCollectionTbl WHERE Booth=? and YEAR(EntryDate)='" + (Calendar.getInstance()).get(Calendar.YEAR)+"'";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, terminal);
                ResultSet resultSet =  statement.executeQuery();
                if (resultSet.next()){
                    // Prefix CINOF, "CR", two-digit year, unpadded month, a dot, the serial and
                    // the terminal. With prefix "X", year digits YY, month 3, serial 7 and
                    // terminal "T1" the number reads XCRYY3.7T1.
                    txtInvoiceNo.setText(CINOF + "CR" + ((Calendar.getInstance()).get(Calendar.YEAR) % 100) + ((Calendar.getInstance()).get(Calendar.MONTH) + 1) + "." + resultSet.getString("VSl") + terminal);
                    vsl = resultSet.getString("VSl");

                }
                connection.close();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     * Loads the branch's non-cancelled receipts, newest first, as maps keyed for the invoice
     * dialog; an empty list is returned when the connection or query fails.
     */
    public List<Map<String, String>> getlistDueCollection() {
        String query;
        List<Map<String, String>> MyData = new ArrayList<Map<String, String>>();
        try {

            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection  != null) {
                query= "SELECT id, INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address, Mobile, PayMode, CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate, Booth, Canceled, VSl, UpdateBy, UpdateDate, DeleteBy, DeleteDate, BranchID, BranchName, Discount FROM CustomerDueCollectionTbl WHERE (Canceled = 0)  and BranchID=? ORDER BY id DESC";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, branchID);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("INo", rs.getString("INo"));
                    datanum.put("Date", rs.getString("Date"));
                    datanum.put("BID", rs.getString("BID"));
                    datanum.put("BName", rs.getString("BName"));
                    datanum.put("Address", rs.getString("Address"));
                    datanum.put("Mobile", rs.getString("Mobile"));
                    datanum.put("PayMode", rs.getString("PayMode"));
                    // PayAmount is stored in the map as text already formatted with amountFormat,
                    // so the dialog shows the same figure as the form.
                    double PayAmount1 = rs.getDouble("PayAmount");

                    /* format the amount */
                    DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    String valueChk = formatter.format(PayAmount1);
                    datanum.put("PayAmount",valueChk);
                    MyData.add(datanum);
                }

                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
            else {

                ConnectionResult = "Failed";
            }
        }
        catch (Exception e)
        {
            Log.e("Error",e.getMessage());

        }
        return MyData;
    }

    /**
     * Fills client code, address and mobile for an exact name match, then loads the last receipt
     * and the current due balance.
     */
    public void dispalyProjectAuto(String buyerName){

        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {

            if(connection != null) {
                // AND binds tighter than OR, so this reads as three (name = ? AND type) pairs: one
                // name matched against the three customer types, which is why the same name is
                // bound three times.
                String sql =  "SELECT * FROM BuyerTbl WHERE (BName = ?) and Type='Customer' " +
                        "or (BName = ?) and Type='Buyer & Customer' " +
                        "or (BName = ?) and Type='Retail Customer'";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, buyerName);
                statement.setString(2, buyerName);
                statement.setString(3, buyerName);
                ResultSet resultSet =  statement.executeQuery();
                // Only the first matching client is used if several share the name.
                if (resultSet.next()){

                    txtProjectCode.setText(resultSet.getString("BID"));
                    txtProjectName.setText(resultSet.getString("BName"));
                    txtAddress.setText(resultSet.getString("Address"));
                    txtMobile.setText(resultSet.getString("Mobile"));
                    // Runs before the balance lookup and opens its own connection, replacing the
                    // shared connection field.
                    dispalyLastTranscationInformation(txtProjectCode.getText().toString());
                    // The due balance is formatted with amountFormat; newBalanceShowWorks later
                    // parses this text as the starting value.
                    double bValueFor = allComonWorks.getClientLastBalance(txtProjectCode.getText().toString(),DataSource,DBName,
                            DBUser,DBPassword);
                    DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    String v = formatter.format(bValueFor);
                    txtDue.setText(String.valueOf(v));
                    // Focus moves to the payment amount once a client is found.
                    txtPaymentAmount.requestFocus();

                }
                else {
                    // On no match the typed name stays and the other client fields clear, so
                    // findHead will stop at the empty client ID.
                    txtProjectCode.setText("");
                    txtAddress.setText("");
                    txtMobile.setText("");
                }

                connection.close();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
            Toast.makeText(ClientReceiveActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the most recent receipt for this client by id, including cancelled rows since the
     * query has no Canceled filter.
     */
    public void dispalyLastTranscationInformation(String ClientID){

        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {

            if(connection != null) {
                // The date format 'dd-MMM-yy ' gives a day, an abbreviated month and a two-digit
                // year, with a trailing space.
                String sql =  "SELECT top(1)*, FORMAT(Date, 'dd-MMM-yy ') as InvoiceDate FROM CustomerDueCollectionTbl WHERE (CID = ?) " +
                        "ORDER BY id DESC";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, ClientID);
                ResultSet resultSet =  statement.executeQuery();
                if (resultSet.next()){
                    double PayAmount1 = resultSet.getDouble("PayAmount");
                    DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    String valueChk = formatter.format(PayAmount1);
                    txtLastAmount.setText(valueChk);
                    txtLastTranscationDate.setText(resultSet.getString("InvoiceDate"));
                }
                else {
                    txtLastTranscationDate.setText("");
                    txtLastAmount.setText("");
                }
                connection.close();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
            Toast.makeText(ClientReceiveActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Used when the search has no suggestions; the due, last amount and new balance labels keep
     * their values.
     */
    public void clearClientDetails(){
        txtProjectCode.setText("");
        txtProjectName.setText("");
        txtAddress.setText("");
        txtMobile.setText("");

    }

    /**
     * New balance = due - (payment + discount). With due 1000, payment 300 and discount 50 it
     * shows 650 in dark green; with payment 1200 and discount 0 the result -200 is wrapped in
     * parentheses and shown in red.
     */
    public void newBalanceShowWorks(){
        double newValue = 0;
        // Both fields must hold text before anything is parsed. With payment entered and discount
        // empty, newValue stays 0 and the label shows a formatted zero.
        if (!txtPaymentAmount.getText().toString().equals("") &&
                !txtDiscount.getText().toString().equals("")){
            try {
            double startValue = Double.parseDouble(txtDue.getText().toString());
            newValue = startValue - (Double.parseDouble(txtPaymentAmount.getText().toString()) +
                    Double.parseDouble(txtDiscount.getText().toString()));
            } catch (NumberFormatException ex) {
                return; // a partial number such as "." keeps the last balance
            }
        }

        // An empty payment field shows a plain black "0" whatever the discount holds.
        if (!txtPaymentAmount.getText().toString().equals("")){
            if (newValue < 0){
                DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                String valueChk = formatter.format(newValue);
                txtNewBalance.setText("("+valueChk+")");
                txtNewBalance.setTextColor(Color.RED);

            }
            else {
                DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
                String valueChk = formatter.format(newValue);
                txtNewBalance.setText(""+valueChk);
                // Non-negative balances are dark green, set as an RGB triple.
                txtNewBalance.setTextColor(Color.rgb(1,50,32));
            }
        }
        else {
            txtNewBalance.setText("0");
            txtNewBalance.setTextColor(Color.BLACK);
        }

    }

    /**
     * Prepares the output target for a PDF named after the invoice, with a timestamp so that
     * repeated exports do not collide.
     */
    public void loadURLForFDPShare(String pdfUrl){
        try{


            // From Android 10, the file is created through MediaStore, and the stream to write is
            // kept in outst for createPDFforInvoice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String YearTimefile = "_" + dtf.format(now);
                Log.d(TAG, dtf.format(now));
                fileName = pdfUrl + YearTimefile + ".pdf";
                // File name example: invoice plus "_" plus year, month, day, hour, minute and
                // second joined by underscores, then ".pdf".
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pdfUrl + YearTimefile + ".pdf");
                // Placed in a named subfolder of the shared Documents collection.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "iSoft");
                pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                // Fails early with NullPointerException if MediaStore could not create the entry;
                // the catch below only prints the stack trace.
                outst = resolver.openOutputStream(Objects.requireNonNull(pdfUri));
                Objects.requireNonNull(outst);

            } else {
                // Android 8.x (Oreo) and 9 (Pie)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                    // Get the current date and time
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                    // On Android 8 and 9 a plain File in the public Documents folder is used, and
                    // pdfUri comes from FileProvider for sharing.
                    LocalDateTime now = LocalDateTime.now();
                    String YearTimefile = "_" + dtf.format(now);
                    Log.d(TAG, dtf.format(now));

                    // Create a new PDF file with a unique name based on the current date and time
                    fileName = pdfUrl + YearTimefile + ".pdf";
                    // Get the directory for the PDF file
                    pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "iSoft" + File.separator + fileName);
                    // Creates the subfolder so that createNewFile in createPDFforInvoice can
                    // succeed.
                    pdfFile.getParentFile().mkdirs();
                    // The authority is the package name plus ".provider" and must match a provider
                    // declared by the app.
                    pdfUri = FileProvider.getUriForFile(ClientReceiveActivity.this, getApplicationContext().getPackageName() + ".provider", pdfFile);

                } else {
                    // Show an error message on unsupported versions
                    Toast.makeText(ClientReceiveActivity.this, "Minimum Oreo version required to print", Toast.LENGTH_SHORT).show();

                }
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Draws a single-page receive voucher on a PDF canvas from the stored record, then writes it
     * to the target prepared by loadURLForFDPShare.
     */
    private void createPDFforInvoice(String cmbSelect1) {
        // The check reads the selector view itself, not the parameter: while it shows "Select
        // Invoice" the last saved invoice is printed instead.
        cmbSelect1 = cmbSelect.getText().toString().equals("Select Invoice") ? lastInvoice : cmbSelect1;
        PdfDocument pdfDocument = new PdfDocument();
        // Page size is 661 by 422 in PDF units (1/72 inch), a landscape voucher; the coordinates
        // below are in the same units.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(661, 422, 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        //canvas to draw
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        Paint title = new Paint();
        Typeface times = Typeface.create("times",Typeface.NORMAL);
        paint.setTypeface(times);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        canvas.drawText(Project,25,40, paint);

        paint.setTextSize(10);
        int titleY = 40;
        int leftMargin = 25;
        int rightMargin = 636;
        // Addresses up to 73 characters fit on one line. A 90-character address draws characters
        // 0-72 at y 55 and 73-89 at y 70, and pushes the rule from y 60 to y 75.
        if (Address.length()<=73){
            canvas.drawText(Address,leftMargin,55, paint);
        }
        else {
            canvas.drawText(Address, 0,73,leftMargin,55, paint);
            canvas.drawText(Address, 73, Address.length(), leftMargin, 70, paint);
            titleY += 15;
        }
        titleY += 20;

        canvas.drawLine(leftMargin, titleY, rightMargin, titleY, paint);

        // Date and Time are right-aligned to the right margin on the two address rows; they come
        // from the screen's date and creation time, not from the record.
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Date : "+date, rightMargin,55, paint);
        canvas.drawText("Time : "+formattedTime,rightMargin,70, paint);

        String engNo = "";
        String engID = "";
        String engDate = "";
        String BName = "";
        String CheckNo = "";
        String PayMode = "";
        String BankAC = "";
        String PayAmount = "";
        String address = "";

        // Normally one row, since invoice numbers identify a record; with no row, every field
        // below stays an empty string.
        myDataListHeadForPDF = getlistHeadInfoForPDF(cmbSelect1);

        // Each pass overwrites the locals, so with several rows the last one, the lowest id in
        // this DESC order, wins.
        for (int i = 0; i < myDataListHeadForPDF.toArray().length; i++) {

            engNo = myDataListHeadForPDF.get(i).get("INo");
            engDate = myDataListHeadForPDF.get(i).get("Date");
            engID = myDataListHeadForPDF.get(i).get("BID");
            BName = myDataListHeadForPDF.get(i).get("BName");
            PayMode = myDataListHeadForPDF.get(i).get("PayMode");
            CheckNo = myDataListHeadForPDF.get(i).get("CheckNo");
            BankAC = myDataListHeadForPDF.get(i).get("BankAC");
            PayAmount = myDataListHeadForPDF.get(i).get("PayAmount");
            // The variable named address holds EntryBy, the user who entered the receipt; it is
            // printed above "Prepared by".
            address = myDataListHeadForPDF.get(i).get("EntryBy");

        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(times);
        canvas.drawText("Receive Voucher",330,90, paint);
        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Receive From: ("+ engID+") " + BName,leftMargin,105, paint);
        int tableY = 115;
        int tableWidth = 611;
        int tableHeight = 185;
        int borderRadius = 5;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // The table box runs from y 115 to 300 (tableHeight 185 + 115) across the full margins.
        canvas.drawRoundRect(leftMargin, tableY, rightMargin, tableHeight+115, borderRadius, borderRadius, paint);

        // 611 - 156 = 455 separates the left block from the amount area; a second vertical line at
        // 611 - 26 = 585 is drawn below.
        int lineX = tableWidth - 156;
        int verticalLineY1 = tableY;
        int verticalLineY2 = verticalLineY1 + tableHeight;
        canvas.drawLine(lineX, verticalLineY1, lineX, verticalLineY2, paint);
        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText("Particulars",tableWidth/2-130,130, paint);
        canvas.drawText("Amount",tableWidth-80,130, paint);
        canvas.drawLine(leftMargin,140,rightMargin,140, paint);
        canvas.drawLine(tableWidth-26,140,tableWidth-26,tableHeight+115, paint);
        canvas.drawLine(lineX,275,rightMargin,275, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Client Receive Voucher",leftMargin+10,160, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(PayAmount,tableWidth-40,160, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Invoice No : "+engNo,leftMargin+10,230, paint);
        canvas.drawText("Date : "+engDate,250+leftMargin,230, paint);
        canvas.drawText("Cheque No : "+CheckNo,leftMargin+10,250, paint);
        canvas.drawText("Date : "+engDate,250+leftMargin,250, paint);
        canvas.drawText("Pay Mode : "+PayMode,leftMargin+10,270, paint);
        canvas.drawText("Bank : "+BankAC,leftMargin+10,290, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(PayAmount,tableWidth-40,290, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        // The client's current balance, formatted with amountFormat and printed as "Balance"; it
        // is parsed back to a number on the next lines.
        DecimalFormat formatter = new DecimalFormat(getResources().getString(R.string.amountFormat));
        String BalanceOfClient = formatter.format(allComonWorks.getClientLastBalance(engID,DataSource,DBName,
                DBUser,DBPassword));
        double last = Double.parseDouble(BalanceOfClient);
        double PAmount = Double.parseDouble(PayAmount);

        // "Previous Balance" is the current balance plus this payment: current 650 and payment 350
        // print 1000.0, using String.valueOf rather than the amount format.
        double newBalance = last + PAmount;

        canvas.drawText("Previous Balance : ",leftMargin+10,310, paint);
        canvas.drawText(String.valueOf(newBalance),135,310, paint);

        canvas.drawText("Balance : ",250+leftMargin,310, paint);
        canvas.drawText(BalanceOfClient,leftMargin+300,310, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("In Wards : ",leftMargin+10,330, paint);

        String input1 = PayAmount;
        // The amount is rounded up to a whole number before conversion to words: 1250.40 becomes
        // 1251.
        int numToConvert = (int) Math.ceil(Double.parseDouble(input1));

        String amountInWord = String.valueOf(numToConvert);

        int number = Integer.parseInt(amountInWord);

        inWards = AmountToWordsConverter.convertToWords(number);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(inWards +" Only",leftMargin+70,330, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        // Entry user's name sits above the "Prepared by" signature line; the other two signature
        // lines are left blank.
        canvas.drawText(address,leftMargin+15,372, paint);
        canvas.drawText("Prepared by",leftMargin+25,387, paint);
        canvas.drawText("Approve by",leftMargin+285,387, paint);
        canvas.drawText("Received by",leftMargin+490,387, paint);
        canvas.drawLine(leftMargin+5,377,leftMargin+120,377, paint);
        canvas.drawLine(leftMargin+255,377,leftMargin+380,377, paint);
        canvas.drawLine(leftMargin+455,377,leftMargin+575,377, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Print Date: ",leftMargin+20,402, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(date,leftMargin+70,402, paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Time: ",leftMargin+130,402, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(formattedTime,leftMargin+160,402, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Software Developed By: iSoft",leftMargin+576,402, paint);
        canvas.drawLine(leftMargin,392,rightMargin-15,392, paint);

        // The page must be finished before writeTo; the file target is prepared only afterwards,
        // by the next call.
        pdfDocument.finishPage(page);
        loadURLForFDPShare(cmbSelect1);
        try {

            // Android 8 and 9 write to pdfFile, Android 10 and later to the MediaStore stream;
            // below Android 8 nothing is written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                pdfFile.createNewFile();
                pdfDocument.writeTo(new FileOutputStream(pdfFile));
                pdfDocument.close();
                Toast.makeText(ClientReceiveActivity.this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pdfDocument.writeTo(outst);
                pdfDocument.close();
                Toast.makeText(ClientReceiveActivity.this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();

            }
        }catch (FileNotFoundException e){
            Log.d("mylog","Error while writing "+ e.toString());
            // Write failures become RuntimeException, which openPDFandShare and createPDFandShare
            // catch and log.
            throw new RuntimeException(e);
        }
        catch (IOException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates the PDF and then sends the file at the path built from fileName to the system print
     * service.
     */
    public void openPDFandShare(String pdfUrl) {
        try {// Create the PDF file
            // Creating the PDF sets fileName, which the path below depends on.
            createPDFforInvoice(pdfUrl);

            // Get the file path
            String filePath = Environment.getExternalStorageDirectory() + "/Documents/iSoft/" + fileName;

            // Initiate printing of the PDF file
            printPDF(new File(filePath));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps an existing PDF file in a PrintDocumentAdapter that copies its bytes unchanged to the
     * print framework.
     */
    private void printPDF(final File pdfFile) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        try {
            // Opening the file here only confirms it exists; a missing file throws
            // FileNotFoundException before the print job starts.
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PrintDocumentAdapter printAdapter = new PrintDocumentAdapter() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                    // The page count is left unknown, so the print framework reads it from the PDF
                    // itself.
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder(pdfFile.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                            .build();
                    callback.onLayoutFinished(info, true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                    // Both streams close automatically when the copy ends or fails.
                    try (FileInputStream in = new FileInputStream(pdfFile);
                         FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {

                        byte[] buffer = new byte[16384];
                        int bytesRead;

                        // Copies 16 KB at a time until read returns -1 at end of file or the job
                        // is cancelled.
                        while ((bytesRead = in.read(buffer)) >= 0 && !cancellationSignal.isCanceled()) {
                            out.write(buffer, 0, bytesRead);
                        }

                        // Reports every page written, because the whole file is passed on whatever
                        // range was asked for.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (IOException e) {
                        Log.e("PrintError", "Error writing print file: ", e);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            };

            // "Invoice Print" is the job name shown by the print service.
            printManager.print("Invoice Print", printAdapter, new PrintAttributes.Builder().build());

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Builds the PDF and offers it through the system share chooser.
     */
    public void createPDFandShare(String pdfUrl){
        try{

            loadURLForFDPShare(pdfUrl);
            createPDFforInvoice(pdfUrl);
            //Create  Share Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            // pdfUri at this point is the one set by the loadURLForFDPShare call made inside
            // createPDFforInvoice, which is the file just written.
            shareIntent.putExtra(Intent.EXTRA_STREAM,pdfUri);
            startActivity(Intent.createChooser(shareIntent,"Share PDF"));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Loads the header name, address, phone, invoice note and printer name used by the PDF and the
     * POS receipt.
     */
    public void getProjectInformation(){
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if(connection != null) {
            String value = "1";
            // Reads the project row whose value is '1'.
            String sql =  "select * from Project_tbl  WHERE value='"+value+"'";
            Statement statement = null;
            try {
                statement = connection.createStatement();
                ResultSet resultSet =  statement.executeQuery(sql);
                if (resultSet.next()){
                    Project = resultSet.getString("Project");
                    Address = resultSet.getString("Address");

                    projectName = resultSet.getString("Project");
                    projectAddress = resultSet.getString("Address");
                    Phone = resultSet.getString("Phone");
                    invoiceNote = resultSet.getString("InvoiceNote");
                    PRINTER_NAME = resultSet.getString("PrinterName");
                    // Branch details overwrite the project ones when the branch row exists; the
                    // call opens a new connection into the shared field, and the close below then
                    // acts on that one.
                    getProjectNameFromBranchTbl();
                }
                else {
                    // Without a project row the header texts are emptied, while PRINTER_NAME keeps
                    // its default.
                    Phone = "" ;
                    Address = "";
                    Project = "" ;
                }

                connection.close();
            }
            catch (Exception ex)
            {
                Log.e("Error",ex.getMessage());
                Toast.makeText(ClientReceiveActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Replaces the header name, address and printer name with those of the current branch when its
     * row exists; otherwise they are left unchanged.
     */
    public void getProjectNameFromBranchTbl() {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {
            if(connection != null) {
                String sql =  "select * from sysBranchRegistrationiFillingTbl  WHERE BranchID=?";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, branchID);
                ResultSet resultSet =  statement.executeQuery();
                if (resultSet.next()){

                    Project = resultSet.getString("BranchName");
                    Address = resultSet.getString("Address");

                    projectName = resultSet.getString("BranchName");
                    projectAddress = resultSet.getString("Address");
                    PRINTER_NAME = resultSet.getString("PrinterName");
                }

                connection.close();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
        }

    }

    /**
     * Loads the non-cancelled row or rows with the given invoice number for the PDF, including
     * cheque, bank and entry user details.
     */
    public List<Map<String, String>> getlistHeadInfoForPDF(String cmbSelect1) {
        String query;

        List<Map<String, String>> MyData = new ArrayList<Map<String, String>>();

        try {

            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection != null) {
                query= "SELECT id, INo, FORMAT(Date,'yyyy-MM-dd') as Date, CID as BID, CName as BName, Address," +
                        " Mobile, PayMode, CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove," +
                        " ApproveBy, ApproveDate, Booth, Canceled, VSl, UpdateBy, UpdateDate, DeleteBy, DeleteDate," +
                        " BranchID, BranchName, Discount FROM CustomerDueCollectionTbl WHERE (Canceled = 0) and" +
                        " INo=? ORDER BY id DESC";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, cmbSelect1);
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("INo", rs.getString("INo"));
                    datanum.put("Date", rs.getString("Date"));
                    datanum.put("BID", rs.getString("BID"));
                    datanum.put("BName", rs.getString("BName"));
                    datanum.put("Address", rs.getString("Address"));
                    datanum.put("Mobile", rs.getString("Mobile"));
                    datanum.put("PayMode", rs.getString("PayMode"));
                    // Kept as the raw database text, unlike the invoice list which formats it;
                    // createPDFforInvoice parses this text as a number.
                    datanum.put("PayAmount", rs.getString("PayAmount"));
                    datanum.put("CheckNo", rs.getString("CheckNo"));
                    datanum.put("BankAC", rs.getString("BankAC"));
                    datanum.put("EntryBy", rs.getString("EntryBy"));
                    MyData.add(datanum);
                }

                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
            else {

                ConnectionResult = "Failed";
            }
        }
        catch (Exception e)
        {
            Log.e("Error",e.getMessage());

        }
        return MyData;

    }

    /**
     * Opens the tutorial video whose id is stored for this screen, or shows a toast when no id is
     * stored.
     */
    public void  openYouTubeVideo(View v){
        String vedioTutorialLinkFormDatabase = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl","ClientReceive",
                DataSource,DBName,DBUser,DBPassword);
        if (vedioTutorialLinkFormDatabase.isEmpty()){
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        }
        else {
            Intent youTubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+vedioTutorialLinkFormDatabase));
            // When no activity resolves the intent, the same URL is started again inside a try,
            // and ActivityNotFoundException becomes a toast.
            if (youTubeIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(youTubeIntent);
            } else {
                // If YouTube app is not installed, open the video in a web browser
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+vedioTutorialLinkFormDatabase));
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app found to open the video", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // POS start

    public void printWorksPOS(String lblInvoice1, String edDate, String ed_Note, String txtClientName, String AmountTotal) {
        // Prints a receive slip over Bluetooth using the values passed in, not the form fields.
        try {
            // From Android 12, BLUETOOTH_CONNECT must be granted at runtime before the device can
            // be used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is missing, this call only asks for it and prints
                    // nothing; the user has to print again after granting.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH_PERMISSIONS);
                } else {
                    setupBluetoothPrinter(lblInvoice1, edDate, ed_Note, txtClientName, AmountTotal);
                }
            } else {
                setupBluetoothPrinter(lblInvoice1, edDate, ed_Note, txtClientName, AmountTotal);
            }

        } catch (IllegalArgumentException e) {
            Log.e("UUID Error", "Invalid UUID: " + e.getMessage());
            Toast.makeText(this, "Invalid UUID", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("Bluetooth Error", "Failed to connect: " + e.getMessage());
            Toast.makeText(this, "Bluetooth connection failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupBluetoothPrinter(String lblInvoice1, String edDate, String ed_Note, String txtClientName, String AmountTotal) {
        // Without an adapter, or with Bluetooth turned off, a toast explains why and nothing is
        // sent.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_LONG).show();
            return;
        } else if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "Enable Bluetooth and retry", Toast.LENGTH_LONG).show();
            return;
        }

        // Pick the paired device whose name matches the configured printer name
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // Only bonded devices are searched, so the printer must already be paired with the phone.
        for (BluetoothDevice device : pairedDevices) {
            Log.i(TAG, "Paired device: " + device.getName());
            // The device name must equal PRINTER_NAME exactly, including case.
            if (device.getName().equals(PRINTER_NAME)) {
                printerDevice = device;
                break;
            }
        }

        // printerDevice is not cleared between calls, so a device matched once is used again even
        // if it is no longer found in the bonded list.
        if (printerDevice != null) {
            try {
                // connect blocks until the socket opens or fails; failure goes to the catch below,
                // which shows "Failed to print".
                bluetoothSocket = printerDevice.createRfcommSocketToServiceRecord(PRINTER_UUID);
                bluetoothSocket.connect();
                outputStream = bluetoothSocket.getOutputStream();

                // Four named command sequences, each written several times below between the text
                // parts.
                byte[] cmdText = new byte[]{0x1B, 0x45, 0x01};
                byte[] cmdNoText = new byte[]{0x1B, 0x45, 0x00};
                byte[] cmdLeftText = new byte[]{0x1B, 0x61, 0x00};
                byte[] cmdCenterText = new byte[]{0x1B, 0x61, 0x01};

                try {
                    outputStream.write(cmdText);
                    outputStream.write(cmdCenterText);
                    // An unnamed command goes out before the project name and a second one right
                    // after it.
                    outputStream.write(new byte[]{0x1D, 0x21, 0x11});
                    outputStream.write(projectName.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write(new byte[]{0x1D, 0x21, 0x00});
                    outputStream.write(cmdLeftText);
                    outputStream.write(projectAddress.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                    outputStream.write(cmdText);
                    outputStream.write(cmdCenterText);
                    outputStream.write("Client Receive\n".getBytes("UTF-8"));
                    outputStream.write(cmdLeftText);
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                    outputStream.write(cmdNoText);
                    outputStream.write(cmdCenterText);
                    outputStream.write("Invoice : ".getBytes("UTF-8"));
                    outputStream.write(lblInvoice1.getBytes("UTF-8"));
                    outputStream.write(cmdLeftText);
                    outputStream.write("  , Date : ".getBytes("UTF-8"));
                    outputStream.write(edDate.getBytes("UTF-8"));
                    outputStream.write("\n\n".getBytes("UTF-8"));
                    outputStream.write(cmdNoText);
                    outputStream.write("Cashier : ".getBytes("UTF-8"));
                    outputStream.write(userID.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));

                    outputStream.write("Client : ".getBytes("UTF-8"));
                    outputStream.write(txtClientName.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                    outputStream.write(cmdCenterText);
                    outputStream.write(cmdNoText);
                    outputStream.write("Receive Amount: ".getBytes("UTF-8"));
                    outputStream.write(cmdLeftText);
                    outputStream.write(AmountTotal.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                    outputStream.write(cmdNoText);
                    outputStream.write("Thank for visiting at ".getBytes("UTF-8"));
                    outputStream.write(projectName.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                    outputStream.write(cmdNoText);
                    outputStream.write("Software Developed By : iSoft\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                    outputStream.write(cmdNoText);
                    outputStream.write(cmdCenterText);
                    outputStream.write("\n\n\n".getBytes("UTF-8"));

                    // The stream and socket are closed here after printing and again in the
                    // finally block.
                    outputStream.flush();
                    outputStream.close();
                    bluetoothSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Toast.makeText(this, "Printed successfully", Toast.LENGTH_LONG).show();

            } catch (IOException e) {
                Log.e(TAG, "Error during connection or printing", e);
                Toast.makeText(this, "Failed to print", Toast.LENGTH_LONG).show();
            } finally {
                // The finally block closes the stream and socket for every outcome, including a
                // failure partway through connecting.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (bluetoothSocket != null) {
                        bluetoothSocket.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error closing resources", e);
                }

            }
        } else {
            Toast.makeText(this, "Printer not found", Toast.LENGTH_LONG).show();

        }

    }

    // POS end

    public void smsSendingWorks() {
        // Sends an SMS only when the send-message switch is on; it is called after a successful
        // save and before the form is cleared.
        if (switchToggleSendMessage.isChecked()) {
            smsSenderWorks works = new smsSenderWorks();

            // The balance is read when the message is built, after the receipt was saved.
            double last_due = allComonWorks.getClientLastBalance(txtProjectCode.getText().toString(), DataSource, DBName, DBUser, DBPassword);
            // Example text: "Dear, <name>, Receive Invoice: <number>, Receive: 500, Date: <date>,
            // Balance: 150.0, Thanked by, <branch>"; the balance prints as the raw double.
            String message = "Dear, " + txtProjectName.getText().toString() + ", Receive Invoice: " + txtInvoiceNo.getText().toString() +
                    ", Receive: " + txtPaymentAmount.getText().toString() + ", Date: " + edDate.getText().toString() +
                    ", Balance: " + last_due + ", Thanked by, " + branchName;

            // Sent to the form's mobile number with the branch details, the fixed label "Q.Sales"
            // and the user ID.
            works.sendSMSNon(txtMobile.getText().toString(), message, switchToggleSendMessage.isChecked(), branchID, branchName, "Q.Sales", userID);

        }

    }

}
