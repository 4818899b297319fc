package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

public class ClientPaymentActivity extends AppCompatActivity {
    /**
     * Shared by every database method. Each one assigns a fresh connection from ConSQL here and
     * closes it only on its success path. When one method calls another database method before its
     * own close, the field then holds the callee's connection.
     */
    Connection connection;
    /**
     * Set to "Success" or "Failed" by getlistDueCollection and getlistHeadInfoForPDF; isSuccess is
     * set to true on the same success path.
     */
    String ConnectionResult ="";
    /**
     * Form fields. The watchers on txtPaymentAmount and txtDiscount recompute txtNewBalance, and
     * txtDue is parsed as a number during that recomputation.
     */
    EditText txtInvoiceNo,edDate,txtProjectCode,txtAddress,txtMobile,txtCheckNo,txtPaymentAmount,
            txtRemarks,txtDue,txtDiscount,txtLastAmount,txtLastTranscationDate,txtSearchValueClientName,txtNewBalance,txtBankCharge;
    /**
     * txtProjectName shows the client suggestions, txtBank the bank list and cmbType the pay modes
     * from the getlistPayMode resource array.
     */
    AutoCompleteTextView txtProjectName,txtBank,cmbType;
    TextView btnNew, btnSave,btnDeposit,btnDischarge,btnRefund,btnCanceled,btnDiscount;
    ImageView btnBackImg;
    Button btnDelete;
    /**
     * Holds either the invoice number picked in the dialog or the placeholder "Select Invoice".
     * createPDFforInvoice checks for that exact placeholder and falls back to lastInvoice when it
     * finds it.
     */
    TextView cmbSelect;
    CheckBox chkActive,chkNonCountStock,chkExpired;
    ImageView btnSearch, btnQrScan;
    ListView listView;
    SimpleAdapter simpleAdapter;
    String buttonNameSelect="";
    Boolean isSuccess=false;
    /**
     * Filled from the Intent extras in onCreate. lblUDelete and lblUUpdate act as permission flags
     * and are compared against "1". CINOF is the invoice number prefix, and terminal is both the
     * invoice suffix and the Booth value that the serial is counted per.
     */
    String userID,
            userPassword,
            designation,
            terminal,
            branchID,
            branchName,
            CINOF,
            lblUDelete,
            lblUUpdate;
    boolean IsCloudSearch=false;

    /**
     * Connection parameters passed unchanged to ConSQL and to every allComonWorks call that
     * touches the database.
     */
    private String DataSource,DBName,DBUser,DBPassword;
    /**
     * Passed to adcounterWorks when it is built and again on each performTransaction after a save.
     */
    boolean isPaid=false;
    Dialog dialog;
    /**
     * vsl is the serial from the last autogeratateidItemCode call and is stored in the VSl column
     * on insert. lastInvoice is the invoice number the PDF uses when no invoice is selected. date
     * is the form date as year/month/day with no zero padding. fileName is the name of the PDF
     * most recently prepared. Project, Address and Phone hold the voucher header text.
     */
    String vsl = "",
            currentDateTime,
            fileName="",
            lastInvoice="",
            date,
            dateTimeNow,
            Project="",
            Address="",
            Phone="",
            invoiceNote="",
            formattedTime;
    /**
     * Amount in words from the last PDF render; it is printed with " Only" appended.
     */
    String inWards = "";
    ImageView btnPrint, btnShare;
    /**
     * pdfUri and outst are set by loadURLForFDPShare; outst is used only on Android 10 and later,
     * where the document is written straight into the MediaStore entry.
     */
    Uri pdfUri;
    OutputStream outst;
    TextView lblRefresh;
    DatePickerDialog.OnDateSetListener setListener;
    List<Map<String, String>> myDataListForPDF = null,myDataListHeadForPDF = null;
    allComonWorks allComonWorks=new allComonWorks();
    LinearLayout layoutDate,layoutButton,layoutAdmin,layoutBank;

    /**
     * myListForShow is the full invoice list for the open dialog and searchfiltered is its
     * filtered view. finalDataforClick is whichever of the two is currently shown, so that a
     * tapped row position maps to the right record.
     */
    List<Map<String, String>> myListForShow=new ArrayList<>();
    List<Map<String, String>> searchfiltered=new ArrayList<>();
    List<Map<String, String>> finalDataforClick=new ArrayList<>();

    /**
     * Target file of the PDF on Android 8 and 9, where it is written directly rather than through
     * MediaStore.
     */
    File pdfFile;
    String TAG="Ledgerly";
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    /**
     * Built from isPaid in onCreate; performTransaction is called after each successful insert or
     * update.
     */
    private adcounterWorks adCounter;
    /**
     * Opt-in for the payment SMS. clearMethod turns it off after every save, so it has to be
     * switched on again for each payment.
     */
    private  Switch switchToggleSendMessage; // Declare the switch

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_payment);

        btnPrint = findViewById(R.id.btnPrint);
        btnShare = findViewById(R.id.btnShare);
        btnBackImg = findViewById(R.id.backButtonImgID);

        btnSave = (TextView) findViewById(R.id.btnSave);
        btnNew = (TextView) findViewById(R.id.btnNew);
        btnDelete = (Button) findViewById(R.id.btnDelete);

        layoutAdmin=(LinearLayout)findViewById(R.id.layoutAdmin);
        layoutBank=(LinearLayout)findViewById(R.id.layoutBank);

        cmbSelect=(TextView)findViewById(R.id.txtSelect);

        txtInvoiceNo=(EditText)findViewById(R.id.txtInvoiceNo);
        edDate=(EditText)findViewById(R.id.ed_Date);
        txtProjectCode=(EditText)findViewById(R.id.txtProjectCode);
        txtProjectName=(AutoCompleteTextView)findViewById(R.id.txtProjectName);
        txtAddress=(EditText)findViewById(R.id.txtAddress);
        txtMobile=(EditText)findViewById(R.id.txtMobile);
        cmbType=(AutoCompleteTextView)findViewById(R.id.txtPayMode);
        txtBank=(AutoCompleteTextView)findViewById(R.id.txtBank);
        txtCheckNo=(EditText)findViewById(R.id.txtCheckNo);
        txtDue=(EditText)findViewById(R.id.txtDue);
        txtLastAmount=(EditText)findViewById(R.id.txtLastAmount);
        txtLastTranscationDate=(EditText)findViewById(R.id.txtLastTranscationDate);
        txtPaymentAmount=(EditText)findViewById(R.id.txtPaymentAmount);
        txtRemarks=(EditText)findViewById(R.id.txtRemarks);
        txtDiscount=(EditText)findViewById(R.id.txtDiscount);
        txtSearchValueClientName=(EditText)findViewById(R.id.txtSearchValueClientName);
        txtNewBalance=(EditText)findViewById(R.id.txtNewBalance);
        txtBankCharge=(EditText)findViewById(R.id.txtBankCharge);


        switchToggleSendMessage=(Switch)findViewById(R.id.switchToggleSendMessage);

        // The activity expects these extras. designation is dereferenced just below, so launching
        // without them ends in a NullPointerException there.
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
            isPaid =  extras.getBoolean("isPaid");
        }

        // Exact, case-sensitive match: only "Administrator" sees the admin layout; every other
        // designation gets it hidden.
        if(designation.equals("Administrator")){
            layoutAdmin.setVisibility(View.VISIBLE);
        }
        else {
            layoutAdmin.setVisibility(View.GONE);
        }

        adCounter=new adcounterWorks(this,isPaid);

        // Calendar.MONTH is zero-based, hence the +1. Month 3, day 7 therefore becomes ".../3/7",
        // with no zero padding.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        date=year+"/"+(month+1)+"/"+day;
        edDate.setText(date);
        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Administrators get the date picker; for anyone else a tap on the date field
                // does nothing, so the date stays today's.
                if(designation.equals("Administrator")){
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            ClientPaymentActivity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                    // Uses the same unpadded year/month/day text as the initial
                                    // date. It updates only the field, not the date member used on
                                    // the PDF.
                                    String date=year+"/"+(month+1)+"/"+dayOfMonth;
                                    edDate.setText(date);
                                }
                            },
                            year,
                            month,
                            day
                    );
                    datePickerDialog.show();
                }


            }
        });

        // Focus starts on the client search box. The header text for the PDF is loaded once here
        // and is not refreshed later.
        txtSearchValueClientName.requestFocus();
        getProjectInformation();

        // formattedTime is captured once at launch and printed as the time on every PDF produced
        // by this screen until it is reopened.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        ClientPaymentActivity.this.formattedTime = sdf.format(date);

        dateTimeNow=allComonWorks.getCurrentDateTimeNow();
        // Seeds lastInvoice so that print or share work before any invoice has been picked or
        // saved on this screen.
        lastInvoice=allComonWorks.getLastBuyerPaymentInvoiceNo(terminal, DataSource, DBName, DBUser, DBPassword);

        // Puts the next invoice number into txtInvoiceNo and its serial into vsl; both are needed
        // before an insert.
        autogeratateidItemCode();

        cmbType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.getlistPayMode)));



        cmbType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // respond to selection from dropdown item
                String paymentMode=cmbType.getText().toString();
                // Shows the bank fields only for the exact mode texts "Bank" and "Vault". Any
                // other choice hides the layout.
                if(paymentMode.equals("Bank") || paymentMode.equals("Vault")){
                    layoutBank.setVisibility(View.VISIBLE);
                }
                else {
                    layoutBank.setVisibility(View.GONE);
                }

            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shown selection text. If that is still the placeholder,
                // createPDFforInvoice substitutes lastInvoice.
                createPDFandShare(cmbSelect.getText().toString());
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the PDF, then opens it in a viewer if the file can be found on external
                // storage.
                openPDFandShare(cmbSelect.getText().toString());
            }
        });

        // The bank list is queried once here; banks added later appear only after the screen is
        // reopened.
        txtBank.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,allComonWorks.getlistAllBank(DataSource, DBName, DBUser, DBPassword)));



        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every keystroke runs a fresh query with the typed text and replaces the
                // suggestion adapter, so the dropdown always reflects the current text.
                ClientPaymentActivity.this.arrayAdapter=new ArrayAdapter<String>(ClientPaymentActivity.this,R.layout.custom_autocomplete_item,R.id.textViewName,allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlyBuy(String.valueOf(charSequence),branchID, DataSource, DBName, DBUser, DBPassword));
                ClientPaymentActivity.this.txtProjectName.setAdapter(arrayAdapter);
                ClientPaymentActivity.this.txtProjectName.showDropDown();
                // No suggestions clears the client fields. Otherwise dispalyProjectAuto looks for
                // an exact name match, so the details fill only once the typed text equals a
                // stored client name.
                if (arrayAdapter.isEmpty()){

                    clearClientDetails();

                }
                else{
                    dispalyProjectAuto(txtSearchValueClientName.getText().toString());
                }



            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtProjectName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copying the chosen name into the search box fires its watcher again, and that
                // runs the exact-name lookup that fills the client's details.
                txtSearchValueClientName.setText(txtProjectName.getText().toString());
                txtSearchValueClientName.setSelection(txtProjectName.getText().toString().length());

            }
        });

        //Payment Amount
        txtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any change, including the programmatic resets in clearMethod and record loading,
                // recomputes the new balance.
                newBalanceShowWorks();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Discount
        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same recomputation as for the payment amount, because the discount is part of
                // the sum.
                newBalanceShowWorks();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cmbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list is reloaded from the database each time the dialog opens, so invoices
                // saved or cancelled meanwhile are reflected.
                List<Map<String, String>> listDue=getlistDueCollection();
                myListForShow=listDue;
                finalDataforClick=listDue;
                ClientPaymentActivity.this.dialog = new Dialog(ClientPaymentActivity.this);
                ClientPaymentActivity.this.dialog.setContentView(R.layout.all_invoice_show_list_searchable);
                ClientPaymentActivity.this.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                ClientPaymentActivity.this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ClientPaymentActivity.this.dialog.show();

                // get id from xml file
                EditText editText = dialog.findViewById(R.id.edit_text);
                ListView listView = dialog.findViewById(R.id.list_view);

                // pass results to listViewData via adapter
                String[] From = {"INo","Date","BName","PayMode","PayAmount","BID","Address","Mobile"};
                int[] Tow = {R.id.txtinvoiceNo, R.id.txtdate, R.id.txtName, R.id.txtpayMode,R.id.txtAmount};
                simpleAdapter = new SimpleAdapter(ClientPaymentActivity.this, listDue,
                        R.layout.all_invoice_search_layout,From , Tow);
                listView.setAdapter(simpleAdapter);


                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {




                        // A row matches when its invoice number, name or client id contains the
                        // typed text, compared both lowercased and as stored. The typed text
                        // itself is not lowercased, so "bp" finds "XBP..." through the lowercase
                        // check. These keys are read without null checks.
                        searchfiltered = myListForShow.stream().filter(map ->

                                map.get("INo").toLowerCase(Locale.ROOT).contains(s)||
                                        map.get("BName").toLowerCase().contains(s) ||
                                        map.get("BName").contains(s) ||
                                        map.get("INo").contains(s) ||
                                        map.get("BID").toLowerCase().contains(s) ||
                                        map.get("BID").contains(s)

                        ).collect(Collectors.toList());

                        // The click handler indexes this list, so it must always be the list that
                        // the adapter currently shows.
                        finalDataforClick=searchfiltered;
                        // An empty query matches every row, since any string contains the empty
                        // sequence, so either branch then shows the full list.
                        if(s==""){
                            simpleAdapter = new SimpleAdapter(ClientPaymentActivity.this, myListForShow,
                                    R.layout.all_invoice_search_layout,From , Tow);
                            listView.setAdapter(simpleAdapter);
                        }
                        else {
                            simpleAdapter = new SimpleAdapter(ClientPaymentActivity.this, searchfiltered,
                                    R.layout.all_invoice_search_layout,From , Tow);
                            listView.setAdapter(simpleAdapter);

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // when item selected from list
                        // set the selected item text on textview
                        cmbSelect.setText(finalDataforClick.get(position).get("INo"));

                        ConSQL conSQL=new ConSQL();
                        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

                        try {

                            if (connection != null) {
                                // Loads the full stored row by invoice number. Date1 comes back as
                                // yyyy-MM-dd, unlike the year/month/day form that new entries use,
                                // and is written back in that form if the record is saved again.
                                String SQL = "select *, FORMAT(Date, 'yyyy-MM-dd') AS Date1 from BuyerPaymentTbl where INo = ?";

                                PreparedStatement statement = connection.prepareStatement(SQL);
                                statement.setString(1, cmbSelect.getText().toString());
                                ResultSet rs = statement.executeQuery();

                                if (rs.next()) {

                                    edDate.setText(rs.getString("Date1"));
                                    txtInvoiceNo.setText(rs.getString("INo"));
                                    txtProjectCode.setText(rs.getString("BID"));
                                    txtProjectName.setText(rs.getString("BName"));

                                    // Setting the search box fires its watcher, which runs the
                                    // client lookup and fills due and last payment. The lines
                                    // after it then overwrite address and mobile with the values
                                    // stored on this payment, and the dropdown the watcher opened
                                    // is closed.
                                    txtSearchValueClientName.setText(rs.getString("BName"));
                                    txtProjectName.dismissDropDown();

                                    txtAddress.setText(rs.getString("Address"));
                                    txtMobile.setText(rs.getString("Mobile"));
                                    cmbType.setText(rs.getString("PayMode"));
                                    txtCheckNo.setText(rs.getString("CheckNo"));
                                    txtBank.setText(rs.getString("BankAC"));
                                    // Setting the amount fires the balance watcher. The formatted
                                    // text goes back into the database as it stands if the record
                                    // is saved.
                                    txtPaymentAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                                            rs.getDouble("PayAmount")));
                                    txtRemarks.setText(rs.getString("Note"));
                                    txtDiscount.setText(rs.getString("Discount"));
                                    txtBankCharge.setText(rs.getString("BankCharge"));

                                } else {
                                    Toast toast = Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG);//display the message on screen
                                    toast.setMargin(50, 50);// place the toast message on desired position
                                    toast.show();
                                }

                                // Closed only when the query completes; on an exception the
                                // handler below only logs.
                                connection.close();

                            }
                        } catch (Exception ex) {
                            Log.e("Error", ex.getMessage());

                        }



                        // The dialog closes whether or not the record was found or loaded.
                        dialog.dismiss();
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
            public void onClick(View v) {
                // Validation, the insert-or-update choice and the permission check all happen in
                // findHead.
                findHead();

            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the form and generates a fresh invoice number, without saving anything.
                clearMethod();

            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // confirm before removing the invoice
                AlertDialog.Builder builder = new AlertDialog.Builder(ClientPaymentActivity.this);
                builder.setMessage("Are you sure you want to remove this information?").setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String z="Delete Faield";
                        // Only the exact flag "1" may delete. The confirmation is shown either
                        // way, and the check happens after "Yes" is pressed.
                        if (lblUDelete.equals("1")){

                            ConSQL conSQL = new ConSQL();
                            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

                            try {
                                dateTimeNow=allComonWorks.getCurrentDateTimeNow();
                                if (connection != null) {
                                    // Soft delete: the row stays but is flagged, with who and when
                                    // recorded. Both list queries filter Canceled = 0, so the
                                    // invoice drops out of the dialog and cannot be printed.
                                    // checkItemIsSavedorNot does not filter on it, so saving the
                                    // same number again takes the update path, which leaves
                                    // Canceled as it is.
                                    String query = "update BuyerPaymentTbl set " +
                                            "Canceled=1," +
                                            "DeleteBy=?," +
                                            "DeleteDate=? " +
                                            "WHERE (INo = ?)";
                                    PreparedStatement statement = connection.prepareStatement(query);
                                    statement.setString(1, userID);
                                    statement.setString(2, dateTimeNow);
                                    statement.setString(3, txtInvoiceNo.getText().toString());
                                    int Isexecute = statement.executeUpdate();
                                    // Zero rows means no stored invoice has this number, for
                                    // example a freshly generated number that was never saved.
                                    if (Isexecute!=0){

                                        // Logged with the amount as currently shown in the form,
                                        // before clearMethod wipes it.
                                        allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Client Payment Invoice Delete", txtRemarks.getText().toString()+", Pay Mode "+cmbType.getText().toString(), "Delete",txtPaymentAmount.getText().toString(),"0","0","Delete", userID, DataSource, DBName, DBUser, DBPassword);
                                        z="Delete Record";
                                        Toast.makeText(ClientPaymentActivity.this, z, Toast.LENGTH_SHORT).show();


                                        // Clearing also moves lastInvoice to the deleted number,
                                        // because clearMethod copies txtInvoiceNo before it
                                        // regenerates.
                                        clearMethod();

                                    }

                                    else{
                                        Toast.makeText(ClientPaymentActivity.this, "Delete Faield", Toast.LENGTH_SHORT).show();
                                    }

                                }
                                else {
                                    z="abc";
                                }

                                // the connection is closed only when the update itself did not throw
                                try {
                                    connection.close();
                                } catch (Exception ex) {
                                    Log.e("Error", ex.getMessage());
                                }
                            } catch (Exception ex) {
                                z="abc";
                                ex.getMessage();
                                Log.e("Error", ex.getMessage());
                            }
                            // Shows z as it stands after the branches above, in addition to any
                            // message already shown inside them.
                            Toast.makeText(ClientPaymentActivity.this,z, Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(ClientPaymentActivity.this, "Sorry you are not permitted to delete any Record", Toast.LENGTH_SHORT).show();
                        }


                    }
                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();


            }
        });

    }

    /**
     * Checks run in order and stop at the first failure. Only the exact text "0" counts as zero,
     * so "0.00" passes. Insert versus update depends only on whether the invoice number already
     * exists.
     */
    public void findHead(){
        try {

            if (txtProjectCode.getText().toString().isEmpty()){
                Toast.makeText(ClientPaymentActivity.this, "Client ID is Empty", Toast.LENGTH_SHORT).show();
                txtProjectName.requestFocus();
            }
            else if (txtProjectName.getText().toString().isEmpty()) {
                Toast.makeText(ClientPaymentActivity.this, "Client Name is Empty", Toast.LENGTH_SHORT).show();
                txtProjectName.requestFocus();
            }
            else if (cmbType.getText().toString().isEmpty()) {
                Toast.makeText(ClientPaymentActivity.this, "Type is Empty", Toast.LENGTH_SHORT).show();
                cmbType.requestFocus();
            }

            else if (txtPaymentAmount.getText().toString().isEmpty()) {
                Toast.makeText(ClientPaymentActivity.this, "Payment Amount is Empty", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            }

            else if (txtPaymentAmount.getText().toString().equals("0")) {
                Toast.makeText(ClientPaymentActivity.this, "Payment Amount is Zero", Toast.LENGTH_SHORT).show();
                txtPaymentAmount.requestFocus();
            }

            else {

                // Refreshed here because both insertHead and updateHead stamp this value into the
                // row.
                dateTimeNow=allComonWorks.getCurrentDateTimeNow();

                // If the lookup cannot connect or throws, it returns false, so an insert is
                // attempted.
                if (checkItemIsSavedorNot(txtInvoiceNo.getText().toString()).equals(false)) {
                    insertHead();
                }
                else{
                    // Editing a stored invoice needs the update flag to be exactly "1"; otherwise
                    // nothing is written.
                    if (lblUUpdate.equals("1")){
                        updateHead();
                    }
                    else {
                        Toast.makeText(this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                    }

                }

            }

        }
        catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     * Returns true when any row, cancelled or not, has this invoice number. It returns false on no
     * match, no connection or any exception.
     */
    public Boolean checkItemIsSavedorNot(String invoiceNo) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        Boolean isSaved=false;

        try
        {

            if (connection != null ) {
                String QueryString="SELECT * FROM BuyerPaymentTbl WHERE INo=?";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, invoiceNo);
                ResultSet resultSet = statement.executeQuery();

                if(resultSet.next()) {
                    isSaved=true;
                }

                connection.close();
            }

        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
        }

        return  isSaved;
    }

    /**
     * A null connection fails at prepareStatement, and the exception is only logged by the catch
     * below. On success the log entry, ad counter, optional SMS and form reset follow in that
     * order.
     */
    public void insertHead(){

        try {

            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            // CurrentDue is always stored as '0', IsApprove as '1' and Canceled as '0'. That
            // leaves 21 placeholders, filled below in column order.
            String SQL1 = "INSERT INTO BuyerPaymentTbl (INo, Date, BID, BName, Address, Mobile," +
                    " PayMode, CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, " +
                    "IsApprove, ApproveBy, ApproveDate, Booth, Canceled, VSl, Discount, BranchID, BranchName, BankCharge)" +
                    " VALUES(?, ?, ?," +
                    " ?, ?, " +
                    "?, ?, ?," +
                    " ?, ?, '0', " +
                    "?, ?, ?, '1', ?, " +
                    "?, ?, '0', ?, ?, " +
                    "?,?,?)";
            PreparedStatement statement = connection.prepareStatement(SQL1);
            // EntryBy and ApproveBy both get userID and EntryDate and ApproveDate both get
            // dateTimeNow, so every insert is recorded as approved by the person who entered it.
            // Booth gets terminal and VSl gets the serial.
            statement.setString(1, txtInvoiceNo.getText().toString());
            statement.setString(2, edDate.getText().toString());
            statement.setString(3, txtProjectCode.getText().toString());
            statement.setString(4, txtProjectName.getText().toString());
            statement.setString(5, txtAddress.getText().toString());
            statement.setString(6, txtMobile.getText().toString());
            statement.setString(7, cmbType.getText().toString());
            statement.setString(8, txtCheckNo.getText().toString());
            statement.setString(9, txtBank.getText().toString());
            // The amount, discount and bank charge go in as the text typed, without numeric
            // parsing here.
            statement.setString(10, txtPaymentAmount.getText().toString());
            statement.setString(11, txtRemarks.getText().toString());
            statement.setString(12, userID);
            statement.setString(13, dateTimeNow);
            statement.setString(14, userID);
            statement.setString(15, dateTimeNow);
            statement.setString(16, terminal);
            // Matches the invoice number only while txtInvoiceNo still holds the number that
            // autogeratateidItemCode produced with it.
            statement.setString(17, vsl);
            statement.setString(18, txtDiscount.getText().toString());
            statement.setString(19, branchID);
            statement.setString(20, branchName);
            statement.setString(21, txtBankCharge.getText().toString());
            int isExecute1 =statement.executeUpdate();

            if(isExecute1!=0)
            {

                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Client Payment Invoice Insert", txtRemarks.getText().toString()+", Pay Mode "+cmbType.getText().toString(), "Save",txtPaymentAmount.getText().toString(),"0","0","Insert", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(ClientPaymentActivity.this, "Insert Success", Toast.LENGTH_SHORT).show();
                adCounter.performTransaction(isPaid);
                // Runs before clearMethod because the SMS text is built from the form fields that
                // clearMethod wipes.
                smsSendingWorks();
                clearMethod();

            }
            else{
                Toast.makeText(ClientPaymentActivity.this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }

    }

    /**
     * lastInvoice is taken from the form before a new number is generated, so printing right after
     * a save uses the invoice just saved. Pressing New without saving sets it to a number that was
     * never stored, and its PDF query then finds no row.
     */
    private void clearMethod() {

        lastInvoice=txtInvoiceNo.getText().toString();
        // Queries the maximum serial again, so a just-saved invoice moves the next number on by
        // one.
        autogeratateidItemCode();


        // Creating adapter for spinner
        cmbType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.getlistPayMode)));
        // Replaced again by the search watcher on the next keystroke in the search box.
        txtProjectName.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,allComonWorks.loadClientListforBuy(branchID, DataSource, DBName, DBUser, DBPassword )));

        txtProjectCode.setText("");
        txtProjectName.setText("");
        txtAddress.setText("");
        txtMobile.setText("");
        // Setting the text does not fire the item-click listener, so the bank layout keeps the
        // visibility it had.
        cmbType.setText("Cash");
        txtBank.setText("");
        txtCheckNo.setText("");
        txtDue.setText("0");
        // Each of these resets fires the balance watcher; the final state shows "0" in black.
        txtPaymentAmount.setText("0");
        txtRemarks.setText("");
        cmbSelect.setText("Select Invoice");
        txtNewBalance.setText("0");
        txtDiscount.setText("0");
        txtBankCharge.setText("0");

        txtLastAmount.setText("0");
        txtLastTranscationDate.setText("");
        // Clearing the search box fires its watcher with empty text, which runs the suggestion
        // query and shows the dropdown.
        txtSearchValueClientName.setText("");

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Also updates the date member, which the PDF prints in its header and as the print date.
        date=year+"/"+(month+1)+"/"+day;
        edDate.setText(date);

        switchToggleSendMessage.setChecked(false);

        txtSearchValueClientName.requestFocus();
    }

    /**
     * The update is keyed on INo and rewrites only the editable columns. VSl, Booth, Entry*,
     * Approve*, Branch* and Canceled keep their stored values. The fifteen placeholders are filled
     * in statement order below.
     */
    public void updateHead(){

        try {

            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            String SQL1 = "update BuyerPaymentTbl set " +
                    "Date=?, " +
                    "BID=?, " +
                    "BName=?," +
                    " Address=?, " +
                    "Mobile=?," +
                    " PayMode=?, " +
                    "CheckNo=?, " +
                    "BankAC=?, " +
                    "PayAmount=?,  " +
                    "Note=?, " +
                    "Discount=?, " +
                    "UpdateBy=?, " +
                    "UpdateDate=?," +
                    " BankCharge=? " +

                    "WHERE INo=?";
            PreparedStatement statement = connection.prepareStatement(SQL1);
            statement.setString(1, edDate.getText().toString());
            statement.setString(2, txtProjectCode.getText().toString());
            statement.setString(3, txtProjectName.getText().toString());
            statement.setString(4, txtAddress.getText().toString());
            statement.setString(5, txtMobile.getText().toString());
            statement.setString(6, cmbType.getText().toString());
            statement.setString(7, txtCheckNo.getText().toString());
            statement.setString(8, txtBank.getText().toString());
            statement.setString(9, txtPaymentAmount.getText().toString());
            statement.setString(10, txtRemarks.getText().toString());
            statement.setString(11, txtDiscount.getText().toString());
            statement.setString(12, userID);
            // dateTimeNow was refreshed by findHead just before this call.
            statement.setString(13, dateTimeNow);
            statement.setString(14, txtBankCharge.getText().toString());
            statement.setString(15, txtInvoiceNo.getText().toString());
            int isExecute1 =statement.executeUpdate();

            if(isExecute1!=0)
            {

                // The log entry is written with type "Update" so it can be told apart from
                // inserts.
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Client Payment Invoice Insert", txtRemarks.getText().toString()+", Pay Mode "+cmbType.getText().toString(), "Save",txtPaymentAmount.getText().toString(),"0","0","Update", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(ClientPaymentActivity.this, "Update Success", Toast.LENGTH_SHORT).show();
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                clearMethod();

            }
            else{
                Toast.makeText(ClientPaymentActivity.this, "Update Faield", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }

    }

    /**
     * The next serial is the highest VSl for this terminal among rows entered in the current
     * calendar year, plus one, or 1 when there are none. The number is CINOF + "BP" + year%100 +
     * unpadded month + "." + serial + terminal, so with month 3, serial 15 and terminal T1 it
     * reads CINOF followed by "BPyy3.15T1".
     */
    public  void autogeratateidItemCode(){
        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try
        {

            if (connection != null) {
                String QueryString = "SELECT isnull(MAX(VSl),0)+1 AS VSl FROM BuyerPaymentTbl WHERE Booth=?" +
                        " and YEAR(EntryDate)=?";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, terminal);
                // The month is not part of the filter, so the serial keeps counting across months
                // and restarts only with a new year.
                statement.setString(2, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    String date="";


                    // Integer modulo, so years ending 00 to 09 give a single digit here.
                    int yi=Calendar.getInstance().get(Calendar.YEAR)%100;
                    int mi= (Calendar.getInstance().get(Calendar.MONTH)+1);
                    date=""+yi+mi;

                    txtInvoiceNo.setText(CINOF+"BP"+date+"."+rs.getString("VSl")+terminal);
                    // Kept so that insertHead stores the same serial that appears in the invoice
                    // number.
                    vsl=rs.getString("VSl");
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
     * Returns every non-cancelled payment of this branch, newest id first. A failed connection or
     * query gives an empty list, never null.
     */
    public List<Map<String, String>> getlistDueCollection(){

        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        List<Map<String, String>> data = null;
        data = new ArrayList<Map<String, String>>();
        try
        {

            if (connection != null ) {
                String QueryString="SELECT id, INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID as BID, BName as BName, Address, Mobile, PayMode," +
                        " CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate," +
                        " Booth, Canceled, VSl, UpdateBy, UpdateDate, DeleteBy, DeleteDate, BranchID, BranchName, Discount FROM " +
                        "BuyerPaymentTbl " +
                        "WHERE (Canceled = 0)  and BranchID=? ORDER BY id DESC";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, branchID);
                ResultSet rs = statement.executeQuery();
                while (rs.next()){

                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("INo", rs.getString("INo"));
                    datanum.put("Date", rs.getString("Date"));
                    datanum.put("BID", rs.getString("BID"));
                    datanum.put("BName", rs.getString("BName"));
                    datanum.put("Address", rs.getString("Address"));
                    datanum.put("Mobile", rs.getString("Mobile"));
                    datanum.put("PayMode", rs.getString("PayMode"));
                    // Formatted with the amountFormat resource pattern for display, so callers get
                    // text rather than a number.
                    datanum.put("PayAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                            rs.getDouble("PayAmount")));

                    data.add(datanum);

                }
                ConnectionResult="Success";
                isSuccess=true;
                connection.close();
            }
            else
            {
                ConnectionResult="Failed";

            }
        }
        catch (Exception ex)
        {
            Log.e("Error",ex.getMessage());
        }

        return data;
    }

    /**
     * AND binds tighter than OR, so the query matches an exact name whose Type is either "Buyer"
     * or "Buyer & Customer". Only the first matching row is used. On a match it also loads last
     * payment and balance and moves focus to the payment amount.
     */
    public void dispalyProjectAuto(String BName) {

        ConSQL conSQL = new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        try
        {

            if (connection != null ) {
                String QueryString="SELECT * FROM BuyerTbl WHERE (BName = ?) and Type='Buyer' or" +
                        " (BName = ?) and Type='Buyer & Customer'";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, BName);
                statement.setString(2, BName);
                ResultSet resultSet = statement.executeQuery();

                if(resultSet.next()) {

                    txtProjectCode.setText(resultSet.getString("BID"));
                    txtProjectName.setText(resultSet.getString("BName"));
                    txtAddress.setText(resultSet.getString("Address"));
                    txtMobile.setText(resultSet.getString("Mobile"));

                    // Runs its own query through the shared connection field before this method's
                    // close below.
                    dispalyLastTranscationInformation(txtProjectCode.getText().toString());
                    // The due is the value from getClientLastBalance, formatted. Setting it does
                    // not fire a watcher, so the new balance is recomputed only on the next
                    // payment or discount edit.
                    txtDue.setText(String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                            allComonWorks.getClientLastBalance(txtProjectCode.getText().toString(), DataSource, DBName, DBUser, DBPassword))));

                    txtPaymentAmount.requestFocus();


                }
                else{
                    // On no match the name text is left as typed while the id, address and mobile
                    // are cleared, so findHead then rejects the save for an empty client id.
                    txtProjectCode.setText("");
                    txtAddress.setText("");
                    txtMobile.setText("");

                }

                connection.close();
            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the amount and date of the client's most recent payment row by id. Cancelled rows are
     * included because there is no Canceled filter. The date pattern has a trailing space.
     */
    public void dispalyLastTranscationInformation(String BID) {

        ConSQL conSQL=new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        try
        {
            if (connection != null ) {
                String QueryString="SELECT top(1)*, FORMAT(Date, 'dd-MMM-yy ') as InvoiceDate FROM BuyerPaymentTbl WHERE (BID = ?) ORDER BY id DESC";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, BID);
                ResultSet resultSet = statement.executeQuery();
                if(resultSet.next()) {
                    txtLastAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                            resultSet.getDouble("PayAmount")));
                    txtLastTranscationDate.setText(resultSet.getString("InvoiceDate"));

                }
                else{
                    // No earlier payment leaves both fields empty rather than "0".
                    txtLastTranscationDate.setText("");
                    txtLastAmount.setText("");
                }

                connection.close();
            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing so that the calling screen receives RESULT_OK, then a
        // slide transition is applied.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Also clears the name, unlike the no-match branch of dispalyProjectAuto.
     */
    public void clearClientDetails(){
        txtProjectCode.setText("");
        txtProjectName.setText("");
        txtAddress.setText("");
        txtMobile.setText("");
    }

    /**
     * New balance = due + payment + discount. For example a due of -500 with payment 300 and
     * discount 50 gives -150, shown in parentheses and red. Due text that does not parse,
     * including empty text, makes the method return and leaves the previous display.
     */
    public void newBalanceShowWorks(){

        // calculation new balance
        double CurrentBalance=0;
        // An empty payment or discount gives 0. With a payment but no discount, a green formatted
        // zero is shown.
        if  (txtPaymentAmount.getText().toString().equals("") || txtDiscount.getText().toString().equals("")){
            CurrentBalance=0;
        }
        else {
            try {
            double presentBalance=Double.parseDouble(txtDue.getText().toString());
            CurrentBalance=presentBalance+ (Double.parseDouble(txtPaymentAmount.getText().toString())+Double.parseDouble(txtDiscount.getText().toString()));
            } catch (NumberFormatException ex) {
                return; // a partial number such as "." keeps the last balance
            }
        }


        // payment empty check
        if(!txtPaymentAmount.getText().toString().equals("")){

            // Negative results are wrapped in parentheses and shown in red; zero or above is shown
            // in dark green.
            if(CurrentBalance<0){
                // if value less then zero, color will be red

                // value formatting
                txtNewBalance.setText("("+new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                        CurrentBalance)+")");
                // red colour
                txtNewBalance.setTextColor(Color.RED);
            }
            else {
                // otherwise the color will be dark green

                // value formatting
                txtNewBalance.setText(""+new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                        CurrentBalance));
                // dark green color
                txtNewBalance.setTextColor(Color.rgb(1, 50, 32));
            }
        }
        else{
            // if textbox empty, then zero will show
            txtNewBalance.setText("0");
            // black color
            txtNewBalance.setTextColor(Color.BLACK);
        }
    }

    // View PDF and Print
    public void openPDFandShare(String invoiceNo) {
        // createPDFforInvoice sets fileName while it renders, so the path built next points at the
        // file just written. A FileProvider with authority package name + ".provider" is needed,
        // otherwise getUriForFile throws and the catch below only prints it. With no PDF viewer
        // installed nothing happens.
        try {
            //create pdf
            createPDFforInvoice(invoiceNo);

            // The file is looked up only under this legacy external path. If it is not found
            // there, no viewer is opened.
            String filePath = Environment.getExternalStorageDirectory() + "/Documents/Ledgerly/" + fileName;

            File file = new File(filePath);
            if (file.exists()) {

                Uri fileUri = FileProvider.getUriForFile(ClientPaymentActivity.this, getApplicationContext().getPackageName() + ".provider", file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/pdf");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //Share PDF
    public void createPDFandShare(String invoiceNo) {
        try {

            // createPDFforInvoice calls loadURLForFDPShare again itself, so the pdfUri shared
            // below is the one from that second call, which is the entry the document is written
            // to.
            loadURLForFDPShare(invoiceNo);
            createPDFforInvoice(invoiceNo);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/pdf");
            // The chooser receives the content URI of the PDF as the stream to share.
            sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);

            startActivity(Intent.createChooser(sendIntent, "Share PDF"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares a new destination for each call; the timestamped name keeps it unique, for example
     * an invoice X becomes "X_yyyy_MM_dd_HH_mm_ss.pdf". Android 10 and later gets a MediaStore
     * entry under Documents with an open stream in outst. Android 8 and 9 get a File and
     * FileProvider URI. Older versions only show a toast and leave pdfUri and outst as they were.
     */
    public void loadURLForFDPShare(String invoiceNo){

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();

                DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String dataNatTime= "_"+f.format(now);
                Log.d(TAG,f.format(now));


                fileName=(invoiceNo+dataNatTime+".pdf");

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,invoiceNo+dataNatTime+".pdf");
                // Places the entry in the app's subfolder of Documents; MediaStore creates the
                // folder as needed.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_DOCUMENTS+File.separator+"Ledgerly");

                // insert can return null; requireNonNull then throws, and the exception is printed
                // by the catch below.
                pdfUri =  resolver.insert(MediaStore.Files.getContentUri("external"),contentValues);
                outst = resolver.openOutputStream(Objects.requireNonNull(pdfUri));
                Objects.requireNonNull(outst);

            }

            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String dataNatTime= "_"+f.format(now);
                Log.d(TAG,f.format(now));
                fileName=(invoiceNo+dataNatTime+".pdf");
                // Only the path and its parent folders are created here; the file itself is
                // created when createPDFforInvoice writes it.
                pdfFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS), "Ledgerly"+File.separator+(invoiceNo+dataNatTime+".pdf"));
                pdfFile.getParentFile().mkdirs();
                pdfUri = FileProvider.getUriForFile(ClientPaymentActivity.this, getApplicationContext().getPackageName() + ".provider", pdfFile);

            }

            else {
                // Printing may not be supported on this device.

                Toast.makeText(ClientPaymentActivity.this, "Minimum Oreo version required to print",
                        Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The placeholder check reads cmbSelect rather than the argument, so any call made while
     * nothing is selected renders lastInvoice. Coordinates are in PDF points on a 661 by 422 page,
     * drawn top to bottom in a fixed layout.
     */
    private void createPDFforInvoice(String invoiceNo) {

        if(cmbSelect.getText().toString().equals("Select Invoice")){
            invoiceNo=lastInvoice;
        }

        PdfDocument document = new PdfDocument();

        int pageWidth = 661;
        int pageHeight = 422;
        int pageNumber = 1;
        int marginStartPosition = 25;
        int topMarginPadding = 15;
        int cursorPosition;

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();

        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        Paint titlePaint = new Paint();

        paint.setTypeface(Typeface.create("times",Typeface.NORMAL));
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        // Project is the header name loaded by getProjectInformation; it becomes the branch name
        // when a branch setting row exists.
        canvas.drawText(Project, marginStartPosition, 40,paint);

        cursorPosition = 40;
        paint.setTextSize(10);
        // Addresses over 73 characters are split at index 73 onto two lines. A 100-character
        // address prints characters 0 to 72 at y 55 and 73 to 99 at y 70, and the rule below moves
        // from y 60 to y 75.
        if(Address.length()>73) {
            // long address is split over two lines
            canvas.drawText(Address, 0,73, marginStartPosition, cursorPosition + topMarginPadding,paint);
            canvas.drawText(Address, 73, Address.length(), marginStartPosition, cursorPosition + 30,paint);
            cursorPosition = cursorPosition + 15;
        }else{
            canvas.drawText(Address, marginStartPosition, cursorPosition + topMarginPadding, paint);

        }

        cursorPosition = cursorPosition + 20;

        canvas.drawLine(marginStartPosition, cursorPosition, pageWidth - marginStartPosition, cursorPosition, paint);

        // Right Side date
        paint.setTextAlign(Paint.Align.RIGHT);
        // The local date declared further down is not yet in scope here, so this prints the date
        // member, which holds the form's current date.
        canvas.drawText("Date : "+date,pageWidth - marginStartPosition, 55, paint);
        canvas.drawText("Time : "+formattedTime,pageWidth - marginStartPosition, 70,paint);


        // Get Head Info for Show in PDF
        myDataListHeadForPDF = getlistHeadInfoForPDF(invoiceNo);

        String BName="";
        int count = 0;
        String date = "";
        String INo="";
        String PayAmount="";
        String BID="";
        String PayMode="";
        String CheckNo="";
        String BankAC="";
        String EntryBy="";

        // Keeps the values of the last row. With rows ordered by id descending, that is the lowest
        // id if several rows share the number.
        while (count < myDataListHeadForPDF.toArray().length) {


            INo=(myDataListHeadForPDF.get(count).get("INo"));
            date=(myDataListHeadForPDF.get(count).get("Date"));
            BID=(myDataListHeadForPDF.get(count).get("BID"));
            BName=(myDataListHeadForPDF.get(count).get("BName"));
            PayMode=(myDataListHeadForPDF.get(count).get("PayMode"));
            CheckNo=(myDataListHeadForPDF.get(count).get("CheckNo"));
            BankAC=(myDataListHeadForPDF.get(count).get("BankAC"));
            PayAmount=(myDataListHeadForPDF.get(count).get("PayAmount"));
            EntryBy=(myDataListHeadForPDF.get(count).get("EntryBy"));


            count++;
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(14);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("times",Typeface.NORMAL));
        // Centred at x 330, which is about half of the 661-point width.
        canvas.drawText("Payment Voucher", 330, 90, paint);

        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Payment to: ("+BID+") "+BName, marginStartPosition, 105, paint);


        // The outlined box spans y 115 to 300; the vertical line at x 455 separates the
        // particulars column from the amount column.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRoundRect(marginStartPosition, 115, pageWidth - marginStartPosition,300, 5, 5, paint);
        canvas.drawLine(455, 115, 455, 300, paint);


        paint.setTextSize(10);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawText("Particulars", 175, 130, paint);
        canvas.drawText("Amount", 531, 130, paint);

        canvas.drawLine(marginStartPosition, 140, pageWidth - marginStartPosition, 140, paint);
        canvas.drawLine(585, 140, 585, 300, paint);
        // The horizontal line at y 275 sets off the total row inside the amount column.
        canvas.drawLine(455, 275, pageWidth - marginStartPosition, 275, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Client Payment Voucher", 35, 160, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Right-aligned at x 571 so that the amount ends inside the amount column; the same value
        // is repeated as the total at y 290.
        canvas.drawText(PayAmount, 571, 160, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Invoice No : "+INo, 35, 230, paint);
        canvas.drawText("Date : "+date, 275, 230, paint);

        canvas.drawText("Cheque No : "+CheckNo, 35, 250, paint);
        // The cheque line reuses the voucher date, because no separate cheque date is read.
        canvas.drawText("Date : "+date, 275, 250, paint);

        canvas.drawText("Pay Mode : "+PayMode, 35, 270, paint);

        canvas.drawText("Bank : "+BankAC, 35, 290, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(PayAmount, 571, 290, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        // The balance is read at print time, so reprinting later shows the balance as it is then,
        // not as it was when the voucher was saved.
        String ClientCurrentDue = new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                allComonWorks.getClientLastBalance(BID, DataSource, DBName, DBUser, DBPassword));

        // Previous balance = current balance minus this payment; a balance of 1200 and a payment
        // of 200 print "1000.0", unformatted. This depends on the formatted PayAmount parsing as a
        // plain double.
        double clientPreviousDue = Double.parseDouble(String.valueOf(allComonWorks.getClientLastBalance(BID, DataSource, DBName, DBUser, DBPassword))) - Double.parseDouble(PayAmount);
        canvas.drawText("Previous Balance : ", 35, 310, paint);
        canvas.drawText(String.valueOf(clientPreviousDue), 135, 310, paint);
        canvas.drawText("Balance : ", 275, 310, paint);
        canvas.drawText(ClientCurrentDue, 325, 310, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("In Wards : ", 35, 330, paint);

        // Rounded up to a whole number first, so 1250.25 is printed in words as 1251.
        int amount = (int) Math.ceil(Double.parseDouble(PayAmount));
        inWards = AmountToWordsConverter.convertToWords(Integer.parseInt(String.valueOf(amount)));

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(inWards+" Only", 95, 330, paint);


        paint.setTextAlign(Paint.Align.LEFT);

        // line sign
        canvas.drawText(EntryBy, 40, 372, paint);
        canvas.drawText("Prepared by", 50, 387, paint);
        canvas.drawText("Approve by", 310, 387, paint);
        canvas.drawText("Received by", 515, 387, paint);

        canvas.drawLine(30, 377, 145, 377, paint);
        canvas.drawLine(280, 377, 405, 377, paint);
        canvas.drawLine(480, 377, 600, 377, paint);


        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        canvas.drawText("Print Date: ", 45, 402, paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        // this.date names the member here because the local date, filled from the stored row,
        // shadows it.
        canvas.drawText(this.date, 95, 402, paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        canvas.drawText("Time: ", 155, 402, paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        canvas.drawText(formattedTime, 185, 402, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Software Developed By: Ledgerly", 601, 402, paint);


        // add border
        canvas.drawLine(marginStartPosition, 392, 621, 392, paint);

        // finish the page
        document.finishPage(page);

        // Called after the page is finished and before writing, so fileName, pdfFile or outst all
        // refer to this render.
        loadURLForFDPShare(invoiceNo);

        try {
            // On Android 8 and 9 the file is created and written here. Below Android 8 neither
            // branch runs, so nothing is written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                pdfFile.createNewFile();
                document.writeTo(new FileOutputStream(pdfFile));

                document.close();

                Toast.makeText(ClientPaymentActivity.this, "Pdf is successfully created"
                        , Toast.LENGTH_SHORT).show();

            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                document.writeTo(outst);
                document.close();

                Toast.makeText(ClientPaymentActivity.this, "Pdf is successfully created"
                        , Toast.LENGTH_SHORT).show();

            }

        }
        catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            // Rethrown unchecked, so the caller's catch(Exception) in openPDFandShare or
            // createPDFandShare ends up handling it.
            throw new RuntimeException(e);
        }
         catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Reads the project row whose value is '1' for the header and invoice note. On a hit, the
     * branch overload then replaces Project, Address and Phone with the branch's values, or blanks
     * them when the branch has no settings row.
     */
    public void getProjectInformation() {
        ConSQL conSQL = new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try
        {

            if (connection != null) {
                String QueryString = "select * from Project_tbl  WHERE value='1'";
                Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery(QueryString);
                if (rs.next()) {
                    Project = rs.getString("Project");
                    Address = rs.getString("Address");
                    Phone = rs.getString("Phone");
                    invoiceNote = rs.getString("InvoiceNote");

                    getProjectInformation(branchID);


                }else{
                    // With no project row the branch settings are not consulted and the header is
                    // left blank.
                    Phone = "";
                    Address = "";
                    Project = "";

                }

                connection.close();

            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overwrites the header fields from BranchSettingTbl for the given branch; invoiceNote is left
     * untouched.
     */
    public void getProjectInformation(String BranchID) {

        ConSQL conSQL = new ConSQL();
        connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try

        {

            if (connection != null) {
                String QueryString = "select * from BranchSettingTbl  WHERE BranchID=?";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, BranchID);
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    Project = rs.getString("BranchName");
                    Address = rs.getString("Address");
                    Phone = rs.getString("Mobile");

                }
                else{
                    Phone = "";
                    Address = "";
                    Project = "";

                }

                connection.close();

            }

        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Get Head Info for Show in PDF
    public List<Map<String, String>> getlistHeadInfoForPDF(String invoiceNo) {

        ConSQL conSQL=new ConSQL();
        List<Map<String, String>> data = null;
        data = new ArrayList<Map<String, String>>();
        try
        {
            connection=conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null ) {
                String QueryString="SELECT id, INo, FORMAT(Date,'yyyy-MM-dd') as Date, BID as BID, BName as BName, Address, Mobile, PayMode," +
                        " CheckNo, BankAC, PayAmount, CurrentDue, Note, EntryBy, EntryDate, IsApprove, ApproveBy, ApproveDate," +
                        " Booth, Canceled, VSl, UpdateBy, UpdateDate, DeleteBy, DeleteDate, BranchID, BranchName, Discount FROM " +
                        "BuyerPaymentTbl " +
                        "WHERE (Canceled = 0) and INo=? ORDER BY id DESC";
                PreparedStatement statement = connection.prepareStatement(QueryString);
                statement.setString(1, invoiceNo);
                ResultSet rs = statement.executeQuery();
                while (rs.next()){

                    Map<String, String> datanum = new HashMap<String, String>();
                    datanum.put("INo", rs.getString("INo"));
                    datanum.put("Date", rs.getString("Date"));
                    datanum.put("BID", rs.getString("BID"));
                    datanum.put("BName", rs.getString("BName"));
                    datanum.put("Address", rs.getString("Address"));
                    datanum.put("Mobile", rs.getString("Mobile"));
                    datanum.put("PayMode", rs.getString("PayMode"));
                    datanum.put("PayAmount", new DecimalFormat(getResources().getString(R.string.amountFormat)).format(
                            rs.getDouble("PayAmount")));
                    datanum.put("CheckNo", rs.getString("CheckNo"));
                    datanum.put("BankAC", rs.getString("BankAC"));
                    datanum.put("EntryBy", rs.getString("EntryBy"));


                    data.add(datanum);



                }
                ConnectionResult="Success";
                isSuccess=true;
                connection.close();
            }
            else
            {
                ConnectionResult="Failed";

            }
        } catch (Exception ex) {
            Log.e("Error",ex.getMessage());
        }

        return data;

    }

    // ------------------------- Video Tutorial Work --------------------------------------
    public void openYouTubeVideo(View view) {
        String vedioTutorialLink=allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl","ClientPayment", DataSource, DBName, DBUser, DBPassword);
        // An empty id only shows a notice; nothing is opened.
        if(vedioTutorialLink.isEmpty()){
            Toast.makeText(this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01000000000", Toast.LENGTH_SHORT).show();
        }
        else{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+vedioTutorialLink));
            // The else branch launches an identical intent, so a launch is attempted whether or
            // not a handler resolves.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+vedioTutorialLink)));
            }
        }


    }
    //----------------------- Video Tutorial Work ------------------------------------------

    public void smsSendingWorks(){
        if (switchToggleSendMessage.isChecked()) {
            smsSenderWorks smsSenderWorks=new smsSenderWorks();

            // Get Balance
            double balance = allComonWorks.getClientLastBalance(txtProjectCode.getText().toString(), DataSource, DBName, DBUser, DBPassword);

            String smsBody = "Dear, " + txtProjectName.getText().toString() + ", Payment Invoice: " + txtInvoiceNo.getText().toString() + ", Payment: " + txtPaymentAmount.getText().toString() + ", Date: " + edDate.getText().toString() + ", Balance: " + balance + ", Thanked by, " + branchName;
            // Sends to the mobile number in the form, passing the switch state, branch, the
            // "Q.Sales" label and the user along with the message text.
            smsSenderWorks.sendSMSNon(txtMobile.getText().toString(),smsBody,switchToggleSendMessage.isChecked(),branchID,branchName,"Q.Sales",userID);
        }


    }

}
