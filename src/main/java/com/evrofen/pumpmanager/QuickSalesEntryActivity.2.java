package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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

import androidx.appcompat.app.AppCompatActivity;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This is the sales invoice screen: head, detail lines, payment modes, totals, and printing or
 * sharing. It reaches the database over JDBC using the source, name and credentials passed in the
 * launching intent.
 */
public class QuickSalesEntryActivity extends AppCompatActivity {
    ImageView btnScanItems,btnBackImg,btnPrint,btnShare;
    Button btnDelete;
    TextView   lblClientBalance,expDate,cmbSelect,btnPrintPos,txtNetReceive,txtTotalAmountDetsils,lblItemName,lblStock,txtChange,btnNew,btnSave,    txtInvoiceNo,lblDate, lblAddress,lblMobile,lblClientID;
    AutoCompleteTextView cmbClientName,cmbType,txtBank,cmbItemName,cmbWarranty;
    LinearLayout layoutSalesPriceHide,layoutRadioButtonHide,layoutLossAlart,layoutSalesReturn,      layoutClientHide, layoutTotalVatDiscountHide,      layoutClientReceive,layoutAdmin,layoutNewClient,layoutCard,layoutCash,layoutBank,layoutAddItemEntrySection,layoutForList,layoutAddItems,    layoutBilledItmes;
    TextView lblNumberofItem,lblLossAlart,lblTotalQty,lblInvoiceNo,lblItemCode;
    EditText txtUnit,txtRedQty,txtItemNetQty,txtReplaceQty,txtSearchItemCode, txtWholeSalesPrice, txtBuyPrice,txtSalesPrice,txtCheckNo,    txtRemarks,txtCardAmount,    txtNetTotalAmount,txtSearchValueClientName,    txtBankCharge,txtSearchValueItem,txtVechileNo,txtMechineID,txtMachineName,txtVatPar,txtTotalDiscount,txtVatAmount, txtDiscount,txtDiscountParcentage,txtAutoDiscount,    txtSalesAmount,txtTotalAmount, txtPaymentAmount, txtDue, txtQty;
    TextView btnSaveDetsils, btnSaveAndNewDetsils, btnDeleteDetsils;
    CheckBox chkPaid;
    Connection connection;
    String userID, userPassword, lblUDelete,paperSize,lblUUpdate,projectName,projectAddress,IPC = "";
    private String DataSource,DBName,DBUser,DBPassword;
    String terminal, branchID, branchName, designation, CINOF;
    ArrayAdapter<String> arrayAdapter;
    String date;
    SimpleAdapter simpleAdapter;
    String buttonName;
    String dateTimeNow;
    String iNoFromList;
    Dialog dialog;
    ListView listView;
    /**
     * "0" means the invoice has not been saved yet and "1" means it has. Printing and editing
     * rights depend on this flag.
     */
    private String isInvoiceSaved = "0";
    RadioButton rdbCash,rdbCard,rdbBoth,rdbRetailPrice,rdbWholeSalesPrice,rdbDealer;
    String lastInvoice = "";
    String formattedTime;
    /**
     * These counts are written into the transaction log when an invoice is deleted.
     */
    double numberofItem = 0.0;
    double qtyofItem = 0.0;
    boolean IsCloudSearch = false;
    boolean isPaid = false;
    CheckBox chkPOS;
    private Switch switchToggle,switchToggleSendMessage;
    private adcounterWorks adCounter;
    allComonWorks allComonWorks =  new allComonWorks();
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    /**
     * This always holds the list the search dialog is currently showing, so clicked positions line
     * up with its rows.
     */
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_sales_entry);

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
        cmbClientName = (AutoCompleteTextView) findViewById(R.id.cmbClientName);
        layoutBilledItmes = (LinearLayout) findViewById(R.id.layoutBilledItmes);
        layoutAddItems = (LinearLayout) findViewById(R.id.layoutAddItems);
        btnScanItems = (ImageView) findViewById(R.id.btnScanItems);
        txtDiscountParcentage = (EditText) findViewById(R.id.txtDiscountParcentage);
        txtDiscount = (EditText) findViewById(R.id.txtDiscount);
        txtNetReceive = (TextView) findViewById(R.id.txtNetReceive);
        txtChange = (TextView) findViewById(R.id.txtChanage);
        txtVatPar = (EditText) findViewById(R.id.txtVatPar);
        txtVatAmount = (EditText) findViewById(R.id.txtVatAmount);
        txtTotalAmount = (EditText) findViewById(R.id.txtTotalAmount);
        txtPaymentAmount = (EditText) findViewById(R.id.txtPaymentAmount);
        txtDue = (EditText) findViewById(R.id.txtDue);
        cmbType = (AutoCompleteTextView) findViewById(R.id.txtPayMode);
        txtBank = (AutoCompleteTextView) findViewById(R.id.txtBank);
        txtCheckNo = (EditText) findViewById(R.id.txtCheckNo);
        txtRemarks = (EditText) findViewById(R.id.txtRemarks);
        txtSearchValueClientName=(EditText) findViewById(R.id.txtSearchValueClientName);
        lblAddress=(TextView) findViewById(R.id.lblAddress);
        lblMobile=(TextView) findViewById(R.id.lblMobile);
        lblClientID=(TextView) findViewById(R.id.lblClientID);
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


        txtCardAmount=(EditText) findViewById(R.id.txtCardAmount);
        layoutCard=(LinearLayout) findViewById(R.id.layoutCard);
        layoutCash=(LinearLayout) findViewById(R.id.layoutCash);
        txtAutoDiscount=(EditText) findViewById(R.id.txtAutoDiscount);
        txtTotalDiscount=(EditText) findViewById(R.id.txtTotalDiscount);
        lblNumberofItem=(TextView) findViewById(R.id.lblNumberofItem);
        lblTotalQty=(TextView) findViewById(R.id.lblTotalQty);
        layoutSalesReturn=(LinearLayout) findViewById(R.id.layoutSalesReturn);
        layoutClientReceive =(LinearLayout) findViewById(R.id.layoutClientReceive);
        txtVechileNo =(EditText) findViewById(R.id.txtVechileNo);
        txtMechineID =(EditText) findViewById(R.id.txtMechineID);
        txtMachineName =(EditText) findViewById(R.id.txtMachineName);
        txtBankCharge =(EditText) findViewById(R.id.txtBankCharge);
        txtSalesAmount =(EditText) findViewById(R.id.txtSalesAmount);
        btnSaveDetsils = (TextView) findViewById(R.id.btnSaveDetails);
        btnSaveAndNewDetsils = (TextView) findViewById(R.id.btnSaveAndNewDetails);
        btnDeleteDetsils = (TextView) findViewById(R.id.btnDeleteDetails);

        rdbRetailPrice = (RadioButton) findViewById(R.id.rdbRetailsPrice);
        rdbWholeSalesPrice = (RadioButton) findViewById(R.id.rdbWholeSales);
        rdbDealer = (RadioButton) findViewById(R.id.rdbDealer);
        txtSearchValueItem=(EditText) findViewById(R.id.txtSearchValueItem);
        cmbItemName=(AutoCompleteTextView) findViewById(R.id.cmbItemName);
        txtQty =(EditText) findViewById(R.id.txtQuantity);
        txtUnit =(EditText) findViewById(R.id.txtUnit);
        txtBuyPrice =(EditText) findViewById(R.id.txtBuyPrice);
        txtSalesPrice = (EditText) findViewById(R.id.txtSalesPrice);
        txtTotalAmountDetsils=(TextView) findViewById(R.id.txtTotalAmountDetails);
        lblInvoiceNo=(TextView) findViewById(R.id.lblInvoiceNo);
        lblItemCode=(TextView) findViewById(R.id.lblItemCode);
        expDate=(TextView) findViewById(R.id.expDate);
        cmbWarranty=(AutoCompleteTextView) findViewById(R.id.cmbWarranty);
        txtRemarks=(EditText) findViewById(R.id.txtRemarks);
        txtWholeSalesPrice =(EditText) findViewById(R.id.txtWholeSalesPrice);
        lblStock=(TextView) findViewById(R.id.lblStock);
        txtReplaceQty=(EditText) findViewById(R.id.txtReplaceQty);
        layoutLossAlart=(LinearLayout) findViewById(R.id.layoutLossAlart);
        lblLossAlart=(TextView) findViewById(R.id.lblLossAlart);
        txtRedQty=(EditText) findViewById(R.id.txtRedQty);
        txtItemNetQty =(EditText) findViewById(R.id.txtItemNetQty);
        txtSearchItemCode=(EditText) findViewById(R.id.txtSearchItemCode);
        lblItemName=(TextView) findViewById(R.id.lblItemName);
        chkPOS=(CheckBox) findViewById(R.id.chkPOS);

        btnPrintPos=(TextView) findViewById(R.id.lblPrintPos);
        switchToggle = findViewById(R.id.switchToggleShowHide);
        switchToggleSendMessage = findViewById(R.id.switchToggleSendMessage);
        layoutSalesPriceHide=(LinearLayout) findViewById(R.id.layoutSalesPriceHide);
        layoutClientHide=(LinearLayout) findViewById(R.id.layoutClientHide);
        layoutTotalVatDiscountHide=(LinearLayout) findViewById(R.id.layoutTotalVatDiscountHide);
        layoutRadioButtonHide=(LinearLayout) findViewById(R.id.layoutRadioButtonHide);


        // Get the data passed from the previous activity
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            designation = extras.getString("designation");
            CINOF=extras.getString("CINOF");
            lblUDelete=extras.getString("lblUDelete");
            lblUUpdate=extras.getString("lblUUpdate");
            paperSize=extras.getString("paperSize");
            IsCloudSearch=extras.getBoolean("IsCloudSearch");
            IPC=extras.getString("IPC");
            projectName=extras.getString("projectName");
            projectAddress=extras.getString("projectAddress");

            DataSource=extras.getString("DataSource");
            DBName=extras.getString("DBName");
            DBUser=extras.getString("DBUser");
            DBPassword=extras.getString("DBPassword");
            isPaid=extras.getBoolean("isPaid");
            iNoFromList=extras.getString("iNoFromList");
            // An invoice number passed in opens that invoice for viewing. Non-administrators get
            // it read-only, because the admin area, item entry, Save and New are all hidden.
            if (!iNoFromList.isEmpty())
            {
                cmbSelect.setText(iNoFromList);
                getDisplayInvoiceInforationByINo(iNoFromList);

                if (!designation.equals("Administrator"))
                {
                    layoutAdmin.setVisibility(View.GONE);
                    layoutAddItemEntrySection.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    btnNew.setVisibility(View.GONE);


                }

            }



             // Only when IPC is "1" can the sales price be typed over. Otherwise it stays as
             // loaded for the item.
             if (IPC.equals("1"))
            {
                txtSalesPrice.setEnabled(true);
            }
            else
            {
                txtSalesPrice.setEnabled(false);

            }


        }


        if (designation.equals("Administrator"))
        {
            layoutAdmin.setVisibility(View.VISIBLE);

        }
        else
        {
            // Non-administrators still see the admin area, but never the delete button.
            layoutAdmin.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }


        //get last one

        adCounter = new adcounterWorks(QuickSalesEntryActivity.this,isPaid);
        lastInvoice =  allComonWorks.getLastSalesInvoiceNo(terminal,DataSource,DBName,DBUser,DBPassword);
        //date format
        Calendar calander = Calendar.getInstance();
        int cYear = calander.get(Calendar.YEAR);
        int cMonth = calander.get(Calendar.MONTH);
        int cDay = calander.get(Calendar.DAY_OF_MONTH);
        // The Calendar month is 0-based, hence the +1. The parts are not zero-padded, so month
        // index 2 is written as "3".
        date = cYear + "/" + (cMonth + 1) + "/" + cDay;

        // Whatever was set above by role, the admin area and the other optional sections start
        // hidden. Only the switch shows them again.
        layoutAdmin.setVisibility(View.GONE);
        layoutSalesPriceHide.setVisibility(View.GONE);
        layoutClientHide.setVisibility(View.GONE);
        layoutTotalVatDiscountHide.setVisibility(View.GONE);
        layoutRadioButtonHide.setVisibility(View.GONE);
        // The switch shows and hides all five optional sections together.
        switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The toggle is on, show the layout
                layoutAdmin.setVisibility(View.VISIBLE);
                layoutSalesPriceHide.setVisibility(View.VISIBLE);
                layoutClientHide.setVisibility(View.VISIBLE);
                layoutTotalVatDiscountHide.setVisibility(View.VISIBLE);
                layoutRadioButtonHide.setVisibility(View.VISIBLE);
            } else {
                // The toggle is off, hide the layout
                layoutAdmin.setVisibility(View.GONE);
                layoutSalesPriceHide.setVisibility(View.GONE);
                layoutClientHide.setVisibility(View.GONE);
                layoutTotalVatDiscountHide.setVisibility(View.GONE);
                layoutRadioButtonHide.setVisibility(View.GONE);
            }
        });



        ///Date and time
        // Get the current date
        Date currentDate = new Date();

        // Define the desired time format (HH:mm:ss)
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        // Format the time and get the result as a string
        formattedTime = timeFormat.format(currentDate);


        findUsbDevices();
        lblDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only administrators can back-date an invoice. For other users a tap on the date
                // does nothing.
                if (designation.equals("Administrator")) {
                    DatePickerDialog datePickerDialog= new DatePickerDialog(QuickSalesEntryActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                        {
                            // This is the same unpadded year/month/day form as the default date.
                            String theDate = year + "/" + (month + 1) + "/" + dayOfMonth;
                            lblDate.setText(theDate);
                        }
                    }, cYear, cMonth,cDay);
                    datePickerDialog.show();
                }
            }
        });


        getProjectInformation();

        // A new invoice, not one opened from the list, gets a generated number and today's date.
        if (iNoFromList.isEmpty())
        {
            autogeratateidBuyInvoice();
            lblDate.setText(date);
        }



        getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
        showSalesDetailsList(txtInvoiceNo.getText().toString());

        clearMethod();

        btnPrintPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Printing is allowed only once isInvoiceSaved is "1". It starts at "0".
                if (isInvoiceSaved.equals("1")) {

                     printWorksPOS(lblInvoiceNo.getText().toString(),lblDate.getText().toString(),"",cmbClientName.getText().toString(),txtVechileNo.getText().toString(),String.valueOf(txtNetTotalAmount.getText().toString()),String.valueOf(txtNetReceive.getText().toString()),String.valueOf(txtDue.getText().toString()),String.valueOf(txtChange.getText().toString()));

                }
                else
                {
                    Toast.makeText(QuickSalesEntryActivity.this, "Invoice is not select", Toast.LENGTH_SHORT).show();
                }
            }

        });



        rdbCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking cash sets the pay mode text, hides the card fields and sets the card
                // amount to zero. That change fires its watcher, so the totals are recalculated.
                cmbType.setText("Cash");
                layoutCard.setVisibility(view.GONE);
                layoutCash.setVisibility(View.VISIBLE);
                txtCardAmount.setText("0");
                layoutBank.setVisibility(View.GONE);
                txtPaymentAmount.requestFocus();
            }
        });
        rdbCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking card sets the cash payment to zero and shows the bank fields for the
                // card amount.
                cmbType.setText("Card");
                layoutCard.setVisibility(View.VISIBLE);
                layoutCash.setVisibility(View.GONE);
                txtPaymentAmount.setText("0");
                layoutBank.setVisibility(View.VISIBLE);
                txtCardAmount.requestFocus();
            }
        });
        rdbBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both keeps the cash and card amounts as they are and shows every payment field.
                cmbType.setText("Both");
                layoutCard.setVisibility(View.VISIBLE);
                layoutCash.setVisibility(View.VISIBLE);
                layoutBank.setVisibility(View.VISIBLE);
                txtPaymentAmount.requestFocus();
            }
        });


        //SubBUttons CLick
        layoutSalesReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        layoutClientReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(QuickSalesEntryActivity.this, ClientReceiveActivity.class);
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
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        layoutBilledItmes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                //Billed Dashboard Show
                if (layoutForList.getVisibility() == View.VISIBLE) {
                    // Layout is currently visible, hide it
                    layoutForList.setVisibility(View.GONE);
                } else {
                    // Layout is hidden or in some other state, make it visible
                    layoutForList.setVisibility(View.VISIBLE);
                }

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createPDFandShare(cmbSelect.getText().toString());
                // The interstitial call receives isPaid along with it, after the PDF has been
                // created.
                adCounter.showInterstitialOnly(isPaid);


            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPDFandShare(cmbSelect.getText().toString());
            }
        });
        layoutNewClient.setOnClickListener(view -> {
            // Open the client entry screen
            Intent intent = new Intent(QuickSalesEntryActivity.this, ClientEntryActivity.class);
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

        //chkPaid
        chkPaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking Paid copies the net total into the payment amount, and unticking sets it
                // back to 0. Either way the payment watcher recalculates the totals.
                if (chkPaid.isChecked())
                {
                    txtPaymentAmount.setText(txtNetTotalAmount.getText().toString());

                } else {
                    txtPaymentAmount.setText("0");
                }

            }
        });

        layoutAddItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addItemOpenActivitysWorks();

            }
        });




        btnScanItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This opens this same screen again, flagged with scanbtn "y" and carrying the
                // current invoice number and saved state. The result comes back under request code
                // 1.
                Intent intent = new Intent(QuickSalesEntryActivity.this, QuickSalesEntryActivity.class);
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

                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        //Clicks
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                findHead();
            }
        });





        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearMethod();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(QuickSalesEntryActivity.this);
                builder.setMessage("Are you sure you want to remove this information?")
                        .setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                String a = "Delete Faield";
                                // Deleting needs the delete right, passed in as lblUDelete equal
                                // to "1".
                                if (lblUDelete.equals("1")) {
                                    ConSQL conSQL = new ConSQL();
                                    connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
                                    try {
                                        //Check for Connection
                                        dateTimeNow=allComonWorks.getCurrentDateTimeNow();
                                        if (connection != null) {
                                            // This is a soft delete. The head row is marked
                                            // Canceled with who deleted it and when, and it is
                                            // matched on the number shown in cmbSelect.
                                            String sqlRqt = "update SalesHeadtbl set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (INo = ?)";
                                            PreparedStatement statement = connection.prepareStatement(sqlRqt);
                                            statement.setString(1, userID);
                                            statement.setString(2, dateTimeNow);
                                            statement.setString(3, cmbSelect.getText().toString());
                                            int rs = statement.executeUpdate();
                                            if (rs != 0) {
                                                //Insert Transcation Log
                                                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Sales Invoice Delete, ("+lblClientID.getText().toString()+") "+cmbClientName.getText().toString()+", Mobile: "+lblMobile.getText().toString()+", Number of Item: "+numberofItem+", Number of Qty: "+qtyofItem+", Due: "+txtDue.getText().toString(),txtRemarks.getText().toString(),"Save",txtNetTotalAmount.getText().toString(),txtDiscount.getText().toString(),txtPaymentAmount.getText().toString(),"Delete",userID,DataSource,DBName,DBUser,DBPassword);

                                                a = "Delete Record";
                                                Toast.makeText(QuickSalesEntryActivity.this, a, Toast.LENGTH_SHORT).show();
                                                cmbSelect.setText("");
                                                clearMethod();
                                            } else {
                                                a = "Delete Faield";
                                                Toast.makeText(QuickSalesEntryActivity.this, a, Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            a = "abc";
                                        }
                                        // A failed close keeps the message already set
                                        try {
                                            // The connection is opened fresh for each delete and
                                            // closed here whatever the update returned.
                                            connection.close();
                                        } catch (Exception ex) {
                                            ex.getMessage();
                                            Log.e("Error", ex.getMessage());
                                        }
                                    } catch (Exception ex) {
                                        a = "abc";
                                        ex.getMessage();
                                        Log.e("Error", ex.getMessage());
                                    }
                                    Toast.makeText(QuickSalesEntryActivity.this, a, Toast.LENGTH_SHORT).show();

                                } else {
                                    a = "Sorry you are not permitted to delete any Record";
                                    Toast.makeText(QuickSalesEntryActivity.this, a, Toast.LENGTH_SHORT).show();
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
            }

        });


        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });



        //Invoice search dialog
        cmbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                allComonWorks = new allComonWorks();
                List<Map<String, String>> listSalesHeadtbl = getlistSalesHeadtbl(branchID);
                myListForShow = listSalesHeadtbl;
                finalDataforClick = listSalesHeadtbl;
                dialog = new Dialog(QuickSalesEntryActivity.this);
                dialog.setContentView(R.layout.all_invoice_show_list_searchable);
                int width = WindowManager.LayoutParams.MATCH_PARENT;
                int height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                EditText editText = dialog.findViewById(R.id.edit_text);
                ListView listView = dialog.findViewById(R.id.list_view);
                String[] from = new String[]{"INo","Date","CName","TotalAmount","CashPayemt","Address","Mobile"};
                int[] to = new int[]{R.id.txtinvoiceNo,R.id.txtdate,R.id.txtName,R.id.txtTotalAmount,R.id.txtCash};
                simpleAdapter = new SimpleAdapter(QuickSalesEntryActivity.this, listSalesHeadtbl, R.layout.all_buy_sales_invoice_search_layout, from, to);
                listView.setAdapter(simpleAdapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // below line is to get the item we want to filter.
                         searchfiltered = myListForShow.stream()
                                .filter(item -> item.get("INo").toLowerCase(Locale.ROOT).contains(s)||item.get("CName").toLowerCase().contains(s)||item.get("CName").contains(s)||item.get("INo").contains(s)||item.get("CID").toLowerCase().contains(s)||item.get("CID").contains(s))
                                .collect(Collectors.toList());
                        // Row clicks index into finalDataforClick, so it must always be the same
                        // list the adapter is showing; the full list and the filtered list are
                        // both assigned to it for that reason.
                        finalDataforClick = searchfiltered;

                        if (s == "") {
                            // no search text, show the full list
                            simpleAdapter = new SimpleAdapter(QuickSalesEntryActivity.this, myListForShow, R.layout.all_buy_sales_invoice_search_layout, from, to);
                            listView.setAdapter(simpleAdapter);
                        } else {
                            // else part when the search bar data is changing
                            // here passing the new filtered data to our adapter class.
                            simpleAdapter = new SimpleAdapter(QuickSalesEntryActivity.this, searchfiltered, R.layout.all_buy_sales_invoice_search_layout, from, to);
                            listView.setAdapter(simpleAdapter);
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {}
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The position is taken from finalDataforClick, not from myListForShow, so
                        // after filtering it still points at the row the user touched.
                        cmbSelect.setText(finalDataforClick.get(position).get("INo"));
                        getDisplayInvoiceInforationByINo(cmbSelect.getText().toString());
                        dialog.dismiss();
                    }
                });



            }
        });


        //Bank list
        txtBank.setAdapter(new ArrayAdapter<>(QuickSalesEntryActivity.this, android.R.layout.simple_list_item_1 ,allComonWorks.getlistAllBank(DataSource,DBName,DBUser,DBPassword)));


        //Client
        txtSearchValueClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Every keystroke runs a fresh client query for this branch and opens the
                // dropdown.
                arrayAdapter = new ArrayAdapter<String>(QuickSalesEntryActivity.this,R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlySales(String.valueOf(charSequence),branchID,DataSource,DBName,DBUser,DBPassword));
                // Set the adapter to the AutoCompleteTextView
                cmbClientName.setAdapter(arrayAdapter);
                cmbClientName.showDropDown();

                // With no matching client, the selected client's ID, name, address and mobile are
                // cleared, so a stale client cannot stay attached to the invoice.
                if (arrayAdapter.isEmpty())
                {
                    lblClientID.setText("");
                    cmbClientName.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                }
                else
                {
                    dispalyClientInfoAuto(txtSearchValueClientName.getText().toString());
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cmbClientName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Get the selected item from the dropdown
                txtSearchValueClientName.setText(cmbClientName.getText().toString());
                // This puts the cursor after the copied name.
                txtSearchValueClientName.setSelection(cmbClientName.getText().toString().length());
            }
        });

        //Discount Auto Calculation
        txtDiscountParcentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {

                if ((!txtDiscountParcentage.getText().toString().isEmpty()) && (!txtTotalAmount.getText().toString().isEmpty())) {

                    double total = Double.parseDouble(txtTotalAmount.getText().toString());
                    double dis = Double.parseDouble(txtDiscountParcentage.getText().toString());


                    // A zero total or a zero percent gives a discount of 0 rather than a computed
                    // value.
                    if (total != 0 && dis != 0) {

                        // Discount is a percent of the total, rounded up to a whole amount. For
                        // example, a total of 1250 at 7% gives 87.5, shown as 88.
                        double percent = (total / 100) * dis;
                        int intCeil = (int) Math.ceil(percent);
                        // Setting txtDiscount fires its own watcher, which reruns
                        // totalAmountCount, so a percent change flows on into the totals.
                        txtDiscount.setText(String.valueOf(intCeil));

                    } else {
                        txtDiscount.setText("0");
                    }

                } else {
                    txtDiscount.setText("0");
                }

            }
        });

        //Vat Price Auto Calculation
        txtVatPar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {

                if ((!txtVatPar.getText().toString().isEmpty()) && (!txtTotalAmount.getText().toString().isEmpty())) {

                    double total = Double.parseDouble(txtTotalAmount.getText().toString());
                    double dis = Double.parseDouble(txtVatPar.getText().toString());

                    // VAT is worked out like the discount and also rounded up. For example, 1000
                    // at 7.5% gives 75, and 1010 at 7.5% gives 75.75, shown as 76. There is no
                    // zero guard here, and an empty field leaves the previous VAT amount in place.
                    double percent = (total / 100) * dis;
                    int intCeil = (int) Math.ceil(percent);
                    // Writing txtVatAmount fires its watcher, which recalculates the totals.
                    txtVatAmount.setText(String.valueOf(intCeil));


                }

            }
        });

        //Total Balnace Auto Calculation
        txtVatAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // VAT, card amount, discount and payment changes all go through totalAmountCount,
                // so the totals follow every edit.
                totalAmountCount();


            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //Total Balnace Auto Calculation
        txtCardAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmountCount();
            }
            @Override   public void afterTextChanged(Editable editable) {
            }
        });
        //Total Balnace Auto Calculation
        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmountCount();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //Total Balnace Auto Calculation
        txtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmountCount();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });




        //Mechine
        txtMechineID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change to the machine ID triggers a lookup of the machine details.
                namedisMachineInfo();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Item
        //Text Change

        txtSearchItemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {



                //Display Enable section Stock
                dispalyItemInfoiCode(txtSearchItemCode.getText().toString());
                txtQty.requestFocus();
                cmbItemName.showDropDown();

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        cmbItemName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //Display Enable section Stock
                dispalyItemInfo(cmbItemName.getText().toString());
                // Copying the chosen name into the search field fires that field's watcher, which
                // fetches the suggestions again.
                txtSearchValueItem.setText(cmbItemName.getText().toString());
                txtSearchValueItem.setSelection(cmbItemName.getText().toString().length());

            }
        });

        //Recalculate when the quantity changes
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override   public void onTextChanged(CharSequence s, int start, int before, int count) {

                qtyCalculate();
            }
            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        txtSalesAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override   public void onTextChanged(CharSequence s, int start, int before, int count) {

                if ((!txtSalesAmount.getText().toString().isEmpty()) && (!txtSalesPrice.getText().toString().isEmpty())) {

                    double salesamount = Double.parseDouble(txtSalesAmount.getText().toString());
                    double salesprice = Double.parseDouble(txtSalesPrice.getText().toString());
                    // The quantity is worked back from the amount the customer wants to spend. For
                    // example, an amount of 500 at a price of 120 gives 4.1666…
                    double qtyCalculate = salesamount / salesprice;

                    // DecimalFormat rounds rather than cuts, to at most four decimals and with no
                    // trailing zeros, so 4.16666 becomes "4.1667" and 5.0 becomes "5".
                    DecimalFormat decimalFormat = new DecimalFormat("#.####");
                    String truncatedString = decimalFormat.format(qtyCalculate);


                    // Setting txtQty fires the quantity watcher, so qtyCalculate runs on the
                    // derived quantity.
                    txtQty.setText(String.valueOf(truncatedString));
                    // The detail total shows the typed amount, not the rounded quantity multiplied
                    // by the price.
                    txtTotalAmountDetsils.setText(txtSalesAmount.getText());

                }

            }
            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        //use the keyboard to Enter event
        txtQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // This compares text, not value: only the exact text "0" is refused here.
                    if (!txtQty.getText().toString().equals("0")) {

                        btnSaveDetsils.performClick();
                        // Returning true consumes the Next action, so focus does not move on after
                        // the line is saved. Returning false lets the keyboard move focus as
                        // usual.
                        return true;
                    }
                    Toast.makeText(QuickSalesEntryActivity.this, "Qty is Zero", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        //use the keyboard to Enter event
        txtSalesAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    btnSaveDetsils.performClick();
                    return true;
                }
                return false;
            }
        });



        //Recalculate when the sales price changes
        txtSalesPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override   public void onTextChanged(CharSequence s, int start, int before, int count) {

                qtyCalculate();
            }
            @Override
            public void afterTextChanged(Editable editable) {


            }
        });











        //Details

        btnSaveDetsils.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // buttonName is set before the call, so it already names the trigger while
                // executeUpsertDetails runs.
                buttonName = "SaveDetsils";
                executeUpsertDetails();


            }
        });

        btnSaveAndNewDetsils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This records which button was used and clears only the detail entry fields,
                // leaving the invoice head as it is.
                buttonName = "SaveNewDetsils";
                clearMethodDetails();
            }
        });





                //Text Change
                txtSearchValueItem.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {



                        // Item suggestions are fetched again for the branch on every keystroke.
                        cmbItemName.setAdapter(new ArrayAdapter<String>(QuickSalesEntryActivity.this,R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQuery(String.valueOf(charSequence),branchID,DataSource,DBName,DBUser,DBPassword)));
                        cmbItemName.showDropDown();
                            // Clearing the search resets stock, code, unit and all prices to empty
                            // or zero. Setting the sales price fires its watcher, which reruns
                            // qtyCalculate.
                            if (charSequence.length() == 0) {
                                lblStock.setText("0");
                                lblItemCode.setText("");
                                txtUnit.setText("");
                                txtBuyPrice.setText("0");
                                txtSalesPrice.setText("0");
                                txtWholeSalesPrice.setText("0");
                            }


                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });


        btnDeleteDetsils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(QuickSalesEntryActivity.this);
                builder.setMessage("Are you sure you want to remove this information?")
                        .setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // A detail line can be removed while the invoice is unsaved, or
                                // after it is saved only if the user has the update right,
                                // lblUUpdate equal to "1".
                                if (isInvoiceSaved.equals("0")||(isInvoiceSaved.equals("1")&&lblUUpdate.equals("1"))) {

                                    deleteDetails();
                                } else {
                                    String a = "Sorry you are not permitted to update any Record";
                                    Toast.makeText(QuickSalesEntryActivity.this, a, Toast.LENGTH_SHORT).show();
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


                }

        });
    }


};
