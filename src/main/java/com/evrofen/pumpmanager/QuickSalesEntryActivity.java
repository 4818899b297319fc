/*
 * Runs one sales invoice screen from start to finish. onCreate binds the views and reads the
 * session and database settings from the launching intent. It then either opens an invoice named
 * in the intent or asks the database for a new invoice number. Item lines come from
 * salesAddItemToDetailsActivity or the inline item form, and each change reloads the summary and
 * list through stored procedures. Text watchers feed totalAmountCount, which derives the net
 * total, due, change and net receive that findHead validates and writes through insertHead or
 * updateHead. A saved invoice can then be drawn as a one-page PDF for the print dialog or for
 * sharing, or sent to a bonded Bluetooth printer.
 */
package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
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
 * Quick sales entry screen. It keeps form widgets, invoice state and connection settings for
 * database, Bluetooth and USB printing as instance fields, so they reset whenever the activity is
 * recreated.
 *
 * This is the sales invoice screen: head, detail lines, payment modes, totals, and printing or
 * sharing. It reaches the database over JDBC using the source, name and credentials passed in the
 * launching intent.
 *
 * Quick sales entry screen. Each database method opens its own connection through ConSQL, stores
 * it in the shared connection field and closes it when the work succeeds. Errors are logged, not
 * rethrown.
 *
 * Sales entry screen for one invoice. It loads line items and totals through stored procedures,
 * then inserts or updates the SalesHeadtbl row keyed by INo. Every database call opens its own
 * connection and stores it in the shared connection field.
 *
 * Screen that prints a sales receipt to a paired Bluetooth ESC/POS printer and can list attached
 * USB devices.
 */
public class QuickSalesEntryActivity extends AppCompatActivity {
    /**
     * Views bound by findViewById in onCreate. The names ending in Detsils belong to the inline
     * line-item form; the others belong to the invoice head, the totals and the action buttons.
     */
    TextView btnPrintPos, lblStock, btnSave, btnNew, btnSaveAndNewDetsils, txtTotalAmountDetsils, lblNumberofItem, btnSaveDetsils, btnDeleteDetsils;
    TextView lblTopHeading, lblItemName, lblInvoiceNo, lblDate, lblAddress, lblItemCode, lblType, lblClientBalance, lblLossAlart, lblMobile, lblClientID, txtInvoiceNo, expDate;
    TextView lblTotalQty, cmbSelect;
    LinearLayout layoutLossAlart, layoutHiddenWorks, layoutAdmin, layoutForList, layoutBilledItmes, layoutCash, layoutCard, layoutBank, layoutAddItemEntrySection, layoutAddItems, layoutDate, layoutButton, layoutRadioButtonHide, layoutSalesPriceHide,
            layoutTotalVatDiscountHide, layoutClientHide, layoutClientReceive, layoutNewClient, layoutSalesReturn;
    /**
     * Editable inputs for the item line and the invoice totals. Several carry TextWatchers set in
     * onCreate that recalculate other fields whenever their text changes, and that includes text
     * set by code through setText.
     */
    EditText txtUnit, txtItemNetQty, txtReplaceQty, txtBuyPrice, txtSearchValueItem, txtSalesAmount, txtSearchValueClientName, txtMechineID, txtMachineName, txtVechileNo, txtQty, txtSalesPrice, txtTotalAmount, txtDiscount, txtDiscountParcentage, txtVatPar,
            txtVatAmount, txtNetTotalAmount, txtTotalDiscount, txtRedQty, txtPaymentAmount, txtBankCharge, txtCheckNo, txtRemarks, txtDiscountDetsils, txtDiscountParcentageDetsils, txtRemarksDetails, txtSearchItemCode, txtAutoDiscount,
            txtWholeSalesPrice, txtCardAmount, txtDue;
    /**
     * Outputs written by totalAmountCount and read back as text by the save, SMS and print paths.
     */
    TextView txtChange, txtNetReceive;
    Dialog dialog;
    DatePickerDialog.OnDateSetListener setListener;
    SimpleAdapter simpleAdapter;
    ListView listView;
    private Switch switchToggle;
    /**
     * Database settings copied from the launching intent. Every ConSQL.getConnectionUserDB call
     * and allComonWorks helper in this class receives these four values, and every screen opened
     * from here gets them as extras.
     */
    private String DBName, DBUser, DBPassword, DataSource;
    /**
     * date is year/month/day built from Calendar fields, with the month raised by one and no zero
     * padding; clearMethod rebuilds it. formattedTime is the HH:mm:ss clock time taken once in
     * onCreate, so every PDF from this screen shows the time the screen opened.
     */
    String date, formattedTime, currentDateTime, dateTimeNow, userID, userPassword, branchID, terminal;
    ImageView btnShare, btnScanItems, btnBackImg, btnPrint;
    /**
     * Target file for PDFs on API levels 26 to 28. loadURLForFDPShare sets it and
     * createPDFforInvoice writes it.
     */
    File pdfFile;
    File pdfFilePrintInstant;
    /**
     * MediaStore entry for the PDF from API 29 on. createPDFandShare attaches it to the share
     * intent.
     */
    Uri pdfUri;
    /**
     * Header text for the PDF. getProjectInformation fills these fields from Project_tbl, and
     * getProjectNameFromBranchTbl then replaces Project and Address with the branch's own values.
     */
    String Project = "";
    String Address = "";
    String Phone = "";
    /**
     * Drawn beside the Due line of the PDF totals block.
     */
    String invoiceNote = "";
    /**
     * Net total in words. findHead fills it before saving, and createPDFforInvoice recomputes it
     * from the stored NetTotalAmount.
     */
    String inWards = "";
    /**
     * Result of allComonWorks.getLastSalesInvoiceNo for this terminal, refreshed by clearMethod.
     * createPDFforInvoice draws this invoice while cmbSelect still reads Select Invoice.
     */
    String lastInvoice = "";
    /**
     * PDF display name chosen by loadURLForFDPShare. From API 29 on, openPDFandShare joins it to
     * the Documents subfolder path to find the written file again.
     */
    String fileName = "";
    String filePathforInstantPrint = "";
    CheckBox chkPaid, chkPOS;
    /**
     * Only passed on as an extra to the screens this one opens.
     */
    boolean IsCloudSearch = false;
    /**
     * Set from the IsCountStock column on each item lookup.
     */
    boolean itemStockAbleOrNot = false;
    /**
     * Quantity of the selected saved line. dispalyItemInfoByINoiCode loads it, and it returns to 0
     * when the line form is cleared or the line is not found.
     */
    private double saveQty = 0;
    /**
     * Shared connection field. Every database method assigns its new connection here, so a nested
     * call such as getItemNetBuyPrice inside dispalyItemInfo overwrites it. Methods that also keep
     * the connection in a local variable go on using and closing their own.
     */
    Connection connection;
    /**
     * The list loaders set ConnectionResult to Success after a query or Failed when no connection
     * was returned, and set isSuccess to true on success.
     */
    String ConnectionResult = "";
    /**
     * Permission strings from the intent. Only the exact text 1 grants updating a saved invoice
     * (lblUUpdate) or cancelling one (lblUDelete).
     */
    String lblUUpdate, lblUDelete;
    String buttonNameSelect = "";
    /**
     * The exact text 1 lets the user type a sales price. Any other value disables the price field,
     * so its value comes from the item lookups.
     */
    String IPC = "";
    Boolean isSuccess = false;
    /**
     * "0" means the invoice has not been saved yet and "1" means it has. Printing and editing
     * rights depend on this flag.
     * Set to "1" once the invoice is saved, and deleteDetails logs item cuts only then.
     * Compared as text in findHead. "0" allows an existing invoice to be updated, and so does "1"
     * when lblUUpdate is also "1".
     * Kept as the string "0" and handed on as an intent extra.
     */
    private String isInvoiceSaved = "0";
    /**
     * Returned together with the invoice number by GenerateBuyInvoiceID and written into the new
     * head row.
     */
    String vsl = "";
    RadioButton rdbRetailPrice, rdbWholeSalesPrice, rdbDealer, rdbBoth;
    /**
     * cmbItemName lists item names and cmbClientName client names. cmbType holds the pay type text
     * Cash, Card or Both, which is saved as PayType. cmbWarranty holds the line's warranty text.
     */
    AutoCompleteTextView cmbItemName, cmbType, cmbClientName, cmbWarranty;
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    /**
     * Bank account text. findHead requires it whenever Card or Both is chosen.
     */
    AutoCompleteTextView txtBank;
    /**
     * Compared with Administrator to allow the date picker, the loss alert and the delete button,
     * and to keep the edit sections when an invoice is opened from a list.
     */
    String designation;
    /**
     * CINOF prefixes the default cash client ID and is passed to GenerateBuyInvoiceID. When
     * iNoFromList is not empty, it names the invoice to open on start.
     */
    String CINOF, iCode, buttonName, iNoFromList;
    Button btnDelete;
    RadioButton rdbCash, rdbCard;
    String projectName, projectAddress;
    /**
     * Output stream on the MediaStore entry from API 29 on. createPDFforInvoice writes the
     * document to it once and closes it.
     */
    OutputStream outst;
    String paperSize;
    /**
     * Rows last fetched for the PDF and the Bluetooth receipt. They are replaced on every draw or
     * print.
     */
    List<Map<String, String>> myDataListForPDF = null;
    List<Map<String, String>> myDataListHeadForPDF = null;
    /**
     * Helper used for lookups and logging. The invoice search dialog replaces it with a new
     * instance each time it opens.
     */
    allComonWorks allComonWorks = new allComonWorks();
    /**
     * myListForShow is the list the invoice search filters. finalDataforClick is the list a click
     * in that dialog indexes, and searchfiltered holds the latest filter result.
     * showSalesDetailsList also reassigns myListForShow and finalDataforClick to the detail rows.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    /**
     * These counts are written into the transaction log when an invoice is deleted.
     * numberofItem and qtyofItem come from the summary procedure and are written by both insert
     * and update, so the summary must be reloaded before saving.
     * Counts and totals for the current invoice. numberofItem == 0 blocks saving.
     */
    double numberofItem = 0, qtyofItem = 0, totalCash = 0, retailPrice = 0, wholeSalesPrice = 0, dealerPrice = 0, buyPrice = 0, txtNetQty = 0;
    /**
     * Read from the intent and handed to adcounterWorks on creation and after each save or share.
     */
    boolean isPaid = false;
    // Bluetooth Printer related variables
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Bonded device matched by name. It is kept in this field between prints.
     */
    private BluetoothDevice printerDevice;
    /**
     * The socket and its stream for the current print. setupBluetoothPrinter closes both after
     * each print.
     */
    private BluetoothSocket bluetoothSocket;
    private OutputStream outputStream;
    /**
     * Default printer, used until a branch row supplies its own PrinterName.
     * Matched exactly, case included, against the names of bonded devices only. Unpaired printers
     * are never found.
     */
    private String PRINTER_NAME = "Mobile Printer-04C0";
    private static final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // Standard SPP UUID
    /**
     * This code and REQUEST_CODE_ACTIVITY2 are both 1. printWorksPOS requests the permission with
     * the literal 1.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 1;
    private static final String TAG = "BluetoothPrinter";
    /**
     * Request code for both launches of salesAddItemToDetailsActivity. onActivityResult reloads
     * the invoice only for this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_ACTIVITY2 = 1;// Define request code
    String branchName;
    private Switch switchToggleSendMessage;
    private InterstitialAd mInterstitialAd; // Declare mInterstitialAd as a member variable
    /**
     * Created in onCreate after the extras are read. performTransaction runs after each successful
     * save, and showInterstitialOnly runs after each share.
     */
    private adcounterWorks adCounter;
    // Constants for USB connection
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Handles the permission broadcast that printWorksPOSusb requests with the same action string.
     * Only a denial is acted on, by logging the device.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver object itself, so overlapping deliveries run one at a
                // time.
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (!permissionGranted) {
                        Log.d("USB", "Permission denied for device " + device);
                    }
                }
            }
        }
    };

    /**
     * Builds the screen in a fixed order: bind the views, read the intent, set visibility, load
     * header and printer settings, open or create an invoice, load its lines and totals, then wire
     * the listeners. The text watchers are attached after these first loads, so the setText calls
     * made while loading do not trigger them.
     */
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
        // Bound to the same view as txtInvoiceNo, so both names always read the same invoice
        // number.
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
            // Session values from the launching screen. They are passed on unchanged to every
            // screen opened from here.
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
            // Read with getString and then tested with isEmpty, so the launching intent has to
            // supply it. An empty string means start a new invoice.
            iNoFromList=extras.getString("iNoFromList");
            if (!iNoFromList.isEmpty())
            {
                cmbSelect.setText(iNoFromList);
                // Loads the head, lines and totals of the chosen invoice. A found row also sets
                // isInvoiceSaved to 1.
                getDisplayInvoiceInforationByINo(iNoFromList);

                // Anyone but Administrator can view an opened invoice but loses the admin area,
                // the item entry section, Save and New.
                if (!designation.equals("Administrator"))
                {
                    layoutAdmin.setVisibility(View.GONE);
                    layoutAddItemEntrySection.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    btnNew.setVisibility(View.GONE);


                }

            }



             if (IPC.equals("1"))
            {
                txtSalesPrice.setEnabled(true);
            }
            else
            {
                txtSalesPrice.setEnabled(false);

            }


        }


        // Both branches make layoutAdmin visible, and only non-admins lose the delete button. The
        // toggle setup below hides layoutAdmin again until switchToggle is turned on.
        if (designation.equals("Administrator"))
        {
            layoutAdmin.setVisibility(View.VISIBLE);

        }
        else
        {
            layoutAdmin.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }


        //get last one

        adCounter = new adcounterWorks(QuickSalesEntryActivity.this,isPaid);
        // Fetched before the form is reset. clearMethod fetches it again.
        lastInvoice =  allComonWorks.getLastSalesInvoiceNo(terminal,DataSource,DBName,DBUser,DBPassword);
        //date format
        Calendar calander = Calendar.getInstance();
        int cYear = calander.get(Calendar.YEAR);
        int cMonth = calander.get(Calendar.MONTH);
        int cDay = calander.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so 1 is added. There is no zero padding, so month 3 and
        // day 5 end the string as /3/5.
        date = cYear + "/" + (cMonth + 1) + "/" + cDay;

        // All five optional sections start hidden, and switchToggle shows or hides them together.
        // findHead also reads this toggle: with it on, an invoice that still has a due balance may
        // be saved.
        layoutAdmin.setVisibility(View.GONE);
        layoutSalesPriceHide.setVisibility(View.GONE);
        layoutClientHide.setVisibility(View.GONE);
        layoutTotalVatDiscountHide.setVisibility(View.GONE);
        layoutRadioButtonHide.setVisibility(View.GONE);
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


        // Only logs the vendor and product IDs of the attached USB devices.
        findUsbDevices();
        lblDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Administrator can change the invoice date; for anyone else a tap does
                // nothing.
                if (designation.equals("Administrator")) {
                    // The picker opens at the date captured when the screen was created, not at
                    // the date currently shown.
                    DatePickerDialog datePickerDialog= new DatePickerDialog(QuickSalesEntryActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                        {
                            // Written in the same unpadded year/month/day form as date. insertHead
                            // and updateHead save it as text.
                            String theDate = year + "/" + (month + 1) + "/" + dayOfMonth;
                            lblDate.setText(theDate);
                        }
                    }, cYear, cMonth,cDay);
                    datePickerDialog.show();
                }
            }
        });


        // Loads the PDF header and the branch printer name. It must run before any print so that
        // PRINTER_NAME holds the branch's printer.
        getProjectInformation();

        if (iNoFromList.isEmpty())
        {
            // A new invoice needs a number from the database before its summary and list, normally
            // empty, are loaded.
            autogeratateidBuyInvoice();
            lblDate.setText(date);
        }



        // The summary comes first so numberofItem and the totals are set before the list is shown.
        getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
        showSalesDetailsList(txtInvoiceNo.getText().toString());

        // Resets the head fields and totals, sets the default Cash client, requests a new invoice
        // number and sets isInvoiceSaved to 0.
        clearMethod();

        btnPrintPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isInvoiceSaved becomes 1 only when getDisplayInvoiceInforationByINo finds the
                // invoice, and a save resets it to 0. An invoice therefore has to be opened from
                // the search dialog before it can be printed here.
                if (isInvoiceSaved.equals("1")) {

                     // The invoice time is passed as an empty string. The totals are passed as the
                     // text currently shown.
                     printWorksPOS(lblInvoiceNo.getText().toString(),lblDate.getText().toString(),"",cmbClientName.getText().toString(),txtVechileNo.getText().toString(),String.valueOf(txtNetTotalAmount.getText().toString()),String.valueOf(txtNetReceive.getText().toString()),String.valueOf(txtDue.getText().toString()),String.valueOf(txtChange.getText().toString()));

                }
                else
                {
                    Toast.makeText(QuickSalesEntryActivity.this, "Invoice is not select", Toast.LENGTH_SHORT).show();
                }
            }

        });



        // Cash mode. The text in cmbType becomes the saved PayType, the card amount is zeroed so
        // totalAmountCount counts only cash, and the bank section is hidden.
        rdbCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmbType.setText("Cash");
                layoutCard.setVisibility(view.GONE);
                layoutCash.setVisibility(View.VISIBLE);
                txtCardAmount.setText("0");
                layoutBank.setVisibility(View.GONE);
                txtPaymentAmount.requestFocus();
            }
        });
        // Card mode zeroes the cash payment and shows the bank field, which findHead then
        // requires.
        rdbCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmbType.setText("Card");
                layoutCard.setVisibility(View.VISIBLE);
                layoutCash.setVisibility(View.GONE);
                txtPaymentAmount.setText("0");
                layoutBank.setVisibility(View.VISIBLE);
                txtCardAmount.requestFocus();
            }
        });
        // Both mode keeps whatever is in both amount fields; totalAmountCount adds them together.
        rdbBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                // Opens ClientReceiveActivity with the same session and database extras. No result
                // is expected.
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
                intent.putExtra("DataSource", DataSource);
                intent.putExtra("DBName", DBName);
                intent.putExtra("DBUser", DBUser);
                intent.putExtra("DBPassword", DBPassword);
                intent.putExtra("isPaid", isPaid);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Only toggles visibility. The height set by adjustLayoutHeight stays as it was.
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

                // Writes the PDF for the invoice shown in cmbSelect, opens a share chooser for it,
                // then lets adCounter show an ad.
                createPDFandShare(cmbSelect.getText().toString());
                adCounter.showInterstitialOnly(isPaid);


            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the PDF and hands the file to the system print dialog.
                openPDFandShare(cmbSelect.getText().toString());
            }
        });
        // Opens ClientEntryActivity without waiting for a result. A client added there can then be
        // found by typing in the client search, which queries the database on each change.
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
                // When checked, the net total text is copied into the cash payment; the payment
                // watcher then runs totalAmountCount, so the due is recalculated against the full
                // net total. When unchecked, the payment goes back to 0.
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

                // Opens the item entry screen for the current invoice. Its result reloads the list
                // through onActivityResult.
                addItemOpenActivitysWorks();

            }
        });




        btnScanItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This opens the item entry screen, flagged with scanbtn "y" and carrying the
                // current invoice number and saved state. The result comes back under request code
                // 1.
                Intent intent = new Intent(QuickSalesEntryActivity.this, salesAddItemToDetailsActivity.class);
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

            }
        });

        //Clicks
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // findHead validates the form, then inserts or updates the head row.
                findHead();
            }
        });





        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Drops the form and starts a new invoice number. Rows already saved for the
                // previous invoice are left alone.
                clearMethod();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deleting is a soft cancel: the head row gets Canceled=1 together with who
                // cancelled it and when, and the detail rows are not touched.
                AlertDialog.Builder builder = new AlertDialog.Builder(QuickSalesEntryActivity.this);
                builder.setMessage("Are you sure you want to remove this information?")
                        .setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                String a = "Delete Faield";
                                // Only lblUDelete equal to 1 allows it, and the check runs after
                                // the user confirms.
                                if (lblUDelete.equals("1")) {
                                    ConSQL conSQL = new ConSQL();
                                    connection = conSQL.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
                                    try {
                                        //Check for Connection
                                        dateTimeNow=allComonWorks.getCurrentDateTimeNow();
                                        if (connection != null) {
                                            String sqlRqt = "update SalesHeadtbl set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (INo = ?)";
                                            PreparedStatement statement = connection.prepareStatement(sqlRqt);
                                            statement.setString(1, userID);
                                            statement.setString(2, dateTimeNow);
                                            // The row is chosen by the invoice number shown in
                                            // cmbSelect. That text is set when an invoice is
                                            // picked in the search dialog or opened from a list.
                                            statement.setString(3, cmbSelect.getText().toString());
                                            int rs = statement.executeUpdate();
                                            // A count of zero means no head row has that INo, for
                                            // example while cmbSelect still reads Select Invoice.
                                            if (rs != 0) {
                                                //Insert Transcation Log
                                                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),"Sales Invoice Delete, ("+lblClientID.getText().toString()+") "+cmbClientName.getText().toString()+", Mobile: "+lblMobile.getText().toString()+", Number of Item: "+numberofItem+", Number of Qty: "+qtyofItem+", Due: "+txtDue.getText().toString(),txtRemarks.getText().toString(),"Save",txtNetTotalAmount.getText().toString(),txtDiscount.getText().toString(),txtPaymentAmount.getText().toString(),"Delete",userID,DataSource,DBName,DBUser,DBPassword);

                                                a = "Delete Record";
                                                Toast.makeText(QuickSalesEntryActivity.this, a, Toast.LENGTH_SHORT).show();
                                                // cmbSelect is blanked first; clearMethod then sets
                                                // it to Select Invoice and starts a new invoice.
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
                                    // Shows the final value of a. On success this repeats the
                                    // toast already shown above.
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



                // Each opening reloads the branch's invoice heads and points both lists at them,
                // so a click made before any typing indexes the full list.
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
                // SimpleAdapter pairs from and to by index and stops at the end of to. Only the
                // first five keys are displayed; Address and Mobile travel in the rows but are not
                // shown.
                String[] from = new String[]{"INo","Date","CName","TotalAmount","CashPayemt","Address","Mobile"};
                int[] to = new int[]{R.id.txtinvoiceNo,R.id.txtdate,R.id.txtName,R.id.txtTotalAmount,R.id.txtCash};
                simpleAdapter = new SimpleAdapter(QuickSalesEntryActivity.this, listSalesHeadtbl, R.layout.all_buy_sales_invoice_search_layout, from, to);
                listView.setAdapter(simpleAdapter);

                // Filters on every keystroke against the list loaded when the dialog opened.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    // Matches INo, CName or CID, either lowercased or as stored, against the typed
                    // text, which is not lowercased. Typing ab finds AB12 through the lowercased
                    // copy. Typing AB finds AB12 only through the exact compare, so it misses
                    // ab12.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // below line is to get the item we want to filter.
                         searchfiltered = myListForShow.stream()
                                .filter(item -> item.get("INo").toLowerCase(Locale.ROOT).contains(s)||item.get("CName").toLowerCase().contains(s)||item.get("CName").contains(s)||item.get("INo").contains(s)||item.get("CID").toLowerCase().contains(s)||item.get("CID").contains(s))
                                .collect(Collectors.toList());
                        // The click handler indexes this list, so a clicked position matches the
                        // row the adapter is showing.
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

                        // The chosen row's INo is loaded in full, and isInvoiceSaved becomes 1 if
                        // its head row is found.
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


                // Each keystroke queries the database for matching client names and rebuilds the
                // dropdown.
                arrayAdapter = new ArrayAdapter<String>(QuickSalesEntryActivity.this,R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQueryClientListOnlySales(String.valueOf(charSequence),branchID,DataSource,DBName,DBUser,DBPassword));
                // Set the adapter to the AutoCompleteTextView
                cmbClientName.setAdapter(arrayAdapter);
                cmbClientName.showDropDown();

                // With no matches the client fields are emptied. An empty lblClientID makes
                // findHead refuse to save.
                if (arrayAdapter.isEmpty())
                {
                    lblClientID.setText("");
                    cmbClientName.setText("");
                    lblAddress.setText("");
                    lblMobile.setText("");
                }
                else
                {
                    // Looks the client up by the typed text itself, so ID, address and balance
                    // fill in as soon as the text equals a stored name.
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
                // Copies the choice into the search box and moves the cursor to its end. That
                // change fires the watcher above, which loads the client's details.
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

                // Both fields must have text; otherwise the discount is set to 0.
                if ((!txtDiscountParcentage.getText().toString().isEmpty()) && (!txtTotalAmount.getText().toString().isEmpty())) {

                    double total = Double.parseDouble(txtTotalAmount.getText().toString());
                    double dis = parseDoubleOrZero(txtDiscountParcentage.getText().toString());


                    // The percent is applied to the total and rounded up to a whole amount: a
                    // total of 1250 at 3 percent gives 37.5, stored as 38. Setting txtDiscount
                    // fires its own watcher, which runs totalAmountCount.
                    if (total != 0 && dis != 0) {

                        double percent = (total / 100) * dis;
                        int intCeil = (int) Math.ceil(percent);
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

                // VAT uses the same round-up rule: a total of 999 at 5 percent gives 49.95, stored
                // as 50. If either field is empty, the previous VAT amount is left as it was.
                if ((!txtVatPar.getText().toString().isEmpty()) && (!txtTotalAmount.getText().toString().isEmpty())) {

                    double total = Double.parseDouble(txtTotalAmount.getText().toString());
                    double dis = parseDoubleOrZero(txtVatPar.getText().toString());

                    double percent = (total / 100) * dis;
                    int intCeil = (int) Math.ceil(percent);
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

                // Any VAT change reruns the net total, due and change calculation. The card,
                // discount and payment watchers below do the same.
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

                // Every change looks the ID up in MechineTbl. A match fills the machine name and
                // loads that machine's item by code; a miss only clears the name.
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
            // Each change looks the text up as an item code. A hit fills the item fields and the
            // stock; a miss clears the code, unit and prices.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {



                //Display Enable section Stock
                dispalyItemInfoiCode(txtSearchItemCode.getText().toString());
                // Focus moves to quantity after every change, whether or not an item was found.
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
                // The item is loaded by name first. Copying the name into txtSearchValueItem then
                // fires that field's watcher, which reloads the name dropdown.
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

                // Recomputes the line total and the net quantity for the new quantity.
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

                // Works back from an amount: quantity = amount / price, shown with up to four
                // decimals. An amount of 500 at a price of 120 gives 4.1667.
                if ((!txtSalesAmount.getText().toString().isEmpty()) && (!txtSalesPrice.getText().toString().isEmpty())) {

                    double salesamount = parseDoubleOrZero(txtSalesAmount.getText().toString());
                    double salesprice = parseDoubleOrZero(txtSalesPrice.getText().toString());
                    double qtyCalculate = salesamount / salesprice;

                    DecimalFormat decimalFormat = new DecimalFormat("#.####");
                    String truncatedString = decimalFormat.format(qtyCalculate);


                    // Setting txtQty fires qtyCalculate, which recomputes the line total as the
                    // ceiling of 4.1667 × 120, that is 501. The next line puts the typed 500 back,
                    // so this order keeps the amount the user entered.
                    txtQty.setText(String.valueOf(truncatedString));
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
                // Next on the keyboard saves the line unless the quantity text is exactly 0. Any
                // other text, such as 0.0 or an empty field, goes on to the checks in
                // executeUpsertDetails.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!txtQty.getText().toString().equals("0")) {

                        btnSaveDetsils.performClick();
                        return true;
                    }
                    Toast.makeText(QuickSalesEntryActivity.this, "Qty is Zero", Toast.LENGTH_SHORT).show();
                }
                // Returning false lets the keyboard's default Next action move the focus.
                return false;
            }
        });

        //use the keyboard to Enter event
        txtSalesAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Next after typing an amount always saves the line.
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

                // A price change recomputes the line total and the loss alert.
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

                buttonName = "SaveDetsils";
                // Saves the line through UpsertSalesDetails. On success the form clears and the
                // invoice totals reload.
                executeUpsertDetails();


            }
        });

        btnSaveAndNewDetsils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the line form and reloads the totals; this button saves nothing.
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



                        // Rebuilds the item name dropdown from a database query on every change.
                        cmbItemName.setAdapter(new ArrayAdapter<String>(QuickSalesEntryActivity.this,R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQuery(String.valueOf(charSequence),branchID,DataSource,DBName,DBUser,DBPassword)));
                        cmbItemName.showDropDown();
                            // An empty search also zeroes the stock and prices and blanks the item
                            // code, which makes executeUpsertDetails reject the line.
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
                                // Lines can always be removed from an unsaved invoice. On a saved
                                // invoice this needs lblUUpdate equal to 1.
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

    /**
     * Removes the line named by lblInvoiceNo and lblItemCode. Clicking a row in the list fills the
     * item code through dispalyItemInfoiCode, so the selected row is the one removed.
     */
    public void deleteDetails(){
        // Kept in a local variable as well as the field, because insertIntoTempTable replaces the
        // field with its own connection before the delete runs.
        Connection connection = this.connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        try {
            if (connection != null) {

                //Copy the row into the temp table before it is removed
                if(isInvoiceSaved.equals("1")) {
                    // The copy must run before the delete, since it selects the very row that is
                    // about to be removed.
                    insertIntoTempTable(lblInvoiceNo.getText().toString(), lblItemCode.getText().toString());
                }
                String deleteCommand = "delete from SalesDetailstbl WHERE (INo = ? and iCode = ?)";
                PreparedStatement stmt = connection.prepareStatement(deleteCommand);
                stmt.setString(1, lblInvoiceNo.getText().toString());
                stmt.setString(2, lblItemCode.getText().toString());
                // Zero rows means this invoice has no line with this item code.
                int roweffected = stmt.executeUpdate();
                if (roweffected != 0) {

                    // Only invoices already marked saved ("1") get the cut written to the
                    // transaction log, as they got the temp-table copy above. Unsaved ones are
                    // just deleted.
                    if(isInvoiceSaved.equals("1")) {
                        //Insert Into Log Table
                        allComonWorks.userTranscationLogInsert(lblInvoiceNo.getText().toString(), "Sales Invoice Item Cut, " + "(" + lblItemCode.getText().toString() + ") " + cmbItemName.getText().toString() + ", Qty: " + txtQty.getText().toString() + ", Price: " + txtBuyPrice.getText().toString() + ", Amount: " + txtTotalAmount.getText().toString(), txtRemarks.getText().toString(), "Cut", "0", "0", "0", "Cut", userID, DataSource, DBName, DBUser, DBPassword);


                    }


                    Toast.makeText(this, "Delete Record", Toast.LENGTH_SHORT).show();
                    // Clearing the form also reloads the summary and list, so the totals no longer
                    // include the removed line.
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

    /**
     * Copies one detail row, column by column, into SalesDetailsTemptbl with an INSERT ... SELECT
     * keyed by invoice number and item code. If no row matches, nothing is copied and no error is
     * raised.
     */
    public void insertIntoTempTable(String iNo, String iCode) {
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String insertCommand = "INSERT INTO SalesDetailsTemptbl(INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, BranchID, BranchName, iNameBangla, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty) SELECT INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, BranchID, BranchName, iNameBangla, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty FROM SalesDetailstbl WHERE INo=? AND iCode=?";

                PreparedStatement stmt = connection.prepareStatement(insertCommand);
                stmt.setString(1, iNo);
                stmt.setString(2, iCode);
                // The number of rows copied is not checked.
                stmt.executeUpdate();

            connection.close();
            } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }
}


    /**
     * Validates the line form, checks the stock, then calls UpsertSalesDetails with the line keyed
     * by invoice number and item code. Any parse or SQL failure reaches the catch and is only
     * logged, without a toast.
     */
    public void executeUpsertDetails() {
        try {
            // The || chain stops at the first empty field, so only one toast appears and the focus
            // goes to that field.
            if (isFieldEmpty(lblInvoiceNo, "Invoice No is Empty") ||
                    isFieldEmpty(lblItemCode, "Item Code is Empty") ||
                    isFieldEmpty(txtQty, "Qty is Empty") ||
                    isFieldEmpty(txtBuyPrice, "Buy Price is Empty") ||
                    isFieldEmpty(txtSalesPrice, "Sales Price is Empty") ||
                    isFieldEmpty(txtTotalAmountDetsils, "Total Amount is Empty")) {
                return; // Exit the method if any field is empty
            }

            double stockQty = Double.parseDouble(lblStock.getText().toString());
            double enteredQty = Double.parseDouble(txtQty.getText().toString());

            // The quantity is compared with the stock label filled by the item lookup: stock 5
            // with quantity 6 is refused, and quantity 5 goes through.
            if (enteredQty > stockQty) {
                showToast("Not enough items in stock");
                txtQty.requestFocus();
                return; // Exit the method if quantity exceeds stock
            }


            Connection connection = this.connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null) {

                String sql = "{call UpsertSalesDetails (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}";
                CallableStatement callableStatement = connection.prepareCall(sql);
                callableStatement.setString(1, lblInvoiceNo.getText().toString());
                callableStatement.setString(2, lblItemCode.getText().toString());
                callableStatement.setString(3, lblItemName.getText().toString());
                callableStatement.setString(4, txtUnit.getText().toString());
                callableStatement.setDouble(5, Double.parseDouble(txtQty.getText().toString()));
                // Parameters 6 and 7 both receive the sales price.
                callableStatement.setDouble(6, Double.parseDouble(txtSalesPrice.getText().toString()));
                callableStatement.setDouble(7, Double.parseDouble(txtSalesPrice.getText().toString()));
                callableStatement.setDouble(8, Double.parseDouble(txtTotalAmountDetsils.getText().toString()));
                callableStatement.setString(9, expDate.getText().toString());
                callableStatement.setString(10, branchID);
                callableStatement.setString(11, branchName);
                callableStatement.setString(12, cmbWarranty.getText().toString());
                callableStatement.setDouble(13, Double.parseDouble(txtBuyPrice.getText().toString()));
                // Parameter 14 is always 0.
                callableStatement.setDouble(14, 0.0);
                callableStatement.setDouble(15, Double.parseDouble(txtRedQty.getText().toString()));
                // txtNetQty is the quantity times the item's NetQty, computed by qtyCalculate, and
                // parameter 17 multiplies it by the price. Quantity 2, NetQty 0.5 and price 120
                // give 1.0 and 120.0.
                callableStatement.setDouble(16, txtNetQty);
                callableStatement.setDouble(17, txtNetQty*Double.parseDouble(txtSalesPrice.getText().toString()));
                callableStatement.setDouble(18, Double.parseDouble(txtItemNetQty.getText().toString()));



                // A count of zero is reported as a failure, and the form is kept so the user can
                // try again.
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
     * Returns true for empty text after showing the message and focusing the field, so callers
     * only need to return.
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



    /**
     * Resets the line form after a save, a delete or Save and New, then reloads the invoice
     * summary, the list and the totals. These setText calls fire the watchers on quantity, price,
     * item code and item search, which clear or query again as they would on typing.
     */
    private void clearMethodDetails() {
        // Refills the name dropdown with every active item name.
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
        rdbRetailPrice.setChecked(true);
        txtSearchValueItem.setText("");
        txtSalesAmount.setText("");
        txtSearchItemCode.setText("");
        // Requested after the clears because the item code watcher, fired just above, moves the
        // focus to quantity.
        txtSearchItemCode.requestFocus();
        cmbItemName.dismissDropDown();
        lblItemName.setText("");
        saveQty = 0;

        // Summary before list, then totals, so numberofItem and the due values reflect the changed
        // lines.
        getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
        showSalesDetailsList(txtInvoiceNo.getText().toString());
        totalAmountCount();
    }

    /**
     * GROUP BY iName gives one entry per distinct active name. If the connection or the query
     * fails, the list comes back empty.
     */
    public ArrayList<String> loadnameItemSelect() {
        ArrayList<String> nameItemSelect = new ArrayList<>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
            if (connection != null) {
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
        return nameItemSelect;

    }

    /**
     * Line total = quantity × sales price, rounded up to a whole amount: 2.5 × 33 = 82.5, shown as
     * 83. A lone minus sign is skipped, so starting to type a negative number leaves the previous
     * total in place.
     */
    public void qtyCalculate(){
        if (!txtQty.getText().toString().isEmpty() &&
                !txtQty.getText().toString().equals("-") &&
                !txtSalesPrice.getText().toString().isEmpty()) {

            double qty = parseDoubleOrZero(txtQty.getText().toString());
            double salesPrice = parseDoubleOrZero(txtSalesPrice.getText().toString());
            double buyPrice1 = parseDoubleOrZero(txtBuyPrice.getText().toString());
            double totalAmount = qty * salesPrice;
            // The unrounded value is replaced straight away by the rounded one.
            txtTotalAmountDetsils.setText(String.valueOf(totalAmount));
            double roundedValue = Math.ceil(totalAmount);
            txtTotalAmountDetsils.setText(String.valueOf((int) roundedValue));

            // Administrators see the loss per unit when the buy price is above the sales price: a
            // buy price of 110 and a sales price of 100 shows 10.0.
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

            // Net quantity for the line, later sent to UpsertSalesDetails. The item NetQty field
            // must hold a number at this point.
            txtNetQty = qty*Double.parseDouble(txtItemNetQty.getText().toString());

        }
    }

    /**
     * Looks an item up by name through GetItemInfo and fills the line form, the price variables,
     * the stock-count flag, the net buy price and the current stock. Setting txtSalesPrice fires
     * qtyCalculate, so the line total follows the new price.
     */
    public void dispalyItemInfo(String itemName) {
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
                    // This call opens its own connection and replaces the connection field. con
                    // still refers to this method's connection and is closed below.
                    buyPrice = getItemNetBuyPrice(rs.getString("iCode"));

                    // Stock is read for the current branch by item code.
                    lblStock.setText(String.valueOf(allComonWorks.getItemStockByiCode(lblItemCode.getText().toString(), branchID, DataSource, DBName, DBUser, DBPassword)));

                    txtQty.requestFocus();
                } else {
                    // A name with no row clears the code, unit and prices but leaves the stock as
                    // it was.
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

    /**
     * Returns NetBuyPrice from GetItemNetBuyPrice, or 0.0 when no row comes back or the call
     * fails.
     */
    public double getItemNetBuyPrice(String itemCode){
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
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

    /**
     * Works like dispalyItemInfo but is keyed by item code through GetItemInfoByCode. It also
     * stores the code in iCode and writes the name into cmbItemName.
     */
    public void dispalyItemInfoiCode(String iCode1) {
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
                    // Focus moves to quantity only when a code was actually found.
                    if(!iCode.isEmpty()) {
                        txtQty.requestFocus();
                    }
                } else {
                    // On a miss, RedQty, NetQty, the item name and the stock keep their previous
                    // values.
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

    /**
     * Only active machines, Canceled='0', match the typed ID.
     */
    public void namedisMachineInfo() {
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (con != null) {
            try {
                String query="SELECT * FROM MechineTbl WHERE MechineID=? AND Canceled='0'";
                PreparedStatement st = con.prepareStatement(query);
                st.setString(1, txtMechineID.getText().toString());
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    txtMachineName.setText(rs.getString("MachineName"));

                    // Loads the machine's item by code, which opens another connection. con is
                    // kept locally and closed below.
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

    /**
     * Derives the net total, due, change and net receive from the totals and payment fields. It
     * does nothing unless all five fields it checks have text.
     */
    public void totalAmountCount(){
        if (!txtVatAmount.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty() && !txtDiscount.getText().toString().isEmpty() && !txtPaymentAmount.getText().toString().isEmpty() && !txtCardAmount.getText().toString().isEmpty()) {

            double tempTotalAmount = parseDoubleOrZero(txtTotalAmount.getText().toString());
            double tempVat = parseDoubleOrZero(txtVatAmount.getText().toString());
            // The discount is the manual discount plus the automatic discount from the line
            // summary.
            double tempDiscount = parseDoubleOrZero(txtDiscount.getText().toString()) + parseDoubleOrZero(txtAutoDiscount.getText().toString());
            //Discount
            if (tempDiscount <= 0) {
                txtTotalDiscount.setText("0");
            } else {
                txtTotalDiscount.setText(String.valueOf((int) Math.ceil(tempDiscount)));
            }
            //Net Total Amount Calculation
            double tempNetTotalAmount = tempTotalAmount + tempVat - tempDiscount;
            // Net total = total + VAT − discount. A result of 0 or less shows 0; otherwise it is
            // rounded up and formatted. A total of 1000, VAT of 50 and discount of 20 give 1030.
            if (tempNetTotalAmount <= 0) {
                txtNetTotalAmount.setText("0");
            } else {
                DecimalFormat decimalFormat= new DecimalFormat(getResources().getString(R.string.amountFormat));
                String formattedValue = decimalFormat.format((int) Math.ceil(tempNetTotalAmount));
                txtNetTotalAmount.setText(String.valueOf(formattedValue));
            }


            // The payment is cash plus card, and the due is measured against the unrounded net
            // total.
            double paymentAmount = parseDoubleOrZero(txtPaymentAmount.getText().toString()) + parseDoubleOrZero(txtCardAmount.getText().toString());
            double tempDue = tempNetTotalAmount - paymentAmount;

            // Overpaid: with a net of 1030 and cash of 1100 the due is −70, so change shows 70,
            // net receive shows the net total 1030 and due shows 0.
            if (tempDue < 0) {
                DecimalFormat decimalFormat= new DecimalFormat(getResources().getString(R.string.amountFormat));
                String formattedStringTxtChange = decimalFormat.format(Math.ceil(tempDue * (-1)));
                txtChange.setText(String.valueOf(formattedStringTxtChange));
                String formattedStringNetReceive = decimalFormat.format(Math.ceil(tempNetTotalAmount));
                txtNetReceive.setText(String.valueOf(formattedStringNetReceive));
                txtDue.setText("0");
            } else {
                // Underpaid or exact: net receive is what was paid and due is the rest rounded up.
                // A net of 1030 with 500 cash and 300 card leaves 230 due and 0 change.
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
     * Returns 0.0 for text that is not a number, such as an empty field or a lone minus sign. A
     * null argument is not caught.
     */
    private double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0; // Default value if parsing fails
        }
    }


    /**
     * Looks a client up by exact name through GetClientInfo and fills the ID (from BID), address,
     * mobile and formatted last balance. When no row comes back, all four are cleared.
     */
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
    /**
     * Asks GenerateBuyInvoiceID for the next number for this terminal, the current year, the month
     * (1 to 12) and CINOF, and keeps the returned VSl for the head insert. With no row, the
     * invoice number text stays as it was; clearMethod empties it beforehand.
     */
    public void autogeratateidBuyInvoice() {
        Connection con = connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (con != null) {

            try {
                String sql = "{call GenerateBuyInvoiceID(?, ?, ?, ?, ?)}";

                CallableStatement stmt = con.prepareCall(sql);
                stmt.setString(1, terminal);
                stmt.setInt(2, Calendar.getInstance().get(Calendar.YEAR));
                stmt.setInt(3, Calendar.getInstance().get(Calendar.MONTH) + 1); // Calendar.MONTH is zero-based
                stmt.setString(4, CINOF);
                stmt.setString(5, terminal);

                ResultSet rs = stmt.executeQuery();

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

    /**
     * Reads the invoice totals through GetExpenseDetailsSummary. Total goes to the total field,
     * Discount to the automatic discount, and the item and quantity counts to numberofItem and
     * qtyofItem, which the save checks and log messages use.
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


                    // Runs after the total and the automatic discount are set, so the net total
                    // and due follow the loaded lines.
                    totalAmountCount();
                    adjustLayoutHeight(numberofItem);


                } else {
                    // Default values if no data is found
                    txtTotalAmount.setText("0");
                    // With no summary row, the totals and counts go to 0 and the list height is
                    // not changed.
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
     * Fixed pixel heights for the item list: 0 rows give 0, one to three rows give 250, 425 and
     * 640, and more than three give 850. A fractional count such as 1.5 matches no branch and
     * keeps the old height.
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

        // requestLayout applies the changed height.
        layoutForList.requestLayout();
    }


    /**
     * Loads the invoice's detail rows, binds them to the on-screen list and recalculates the VAT.
     * It also sets a row click that loads that line into the form for editing.
     */
    public void showSalesDetailsList(String InvoiceNo) {
        List<Map<String, String>> feed = getlistExpenseDetailsdgv(InvoiceNo);
        // Both fields point at the same list the adapter shows.
        myListForShow = feed;
        finalDataforClick = feed;

        ListView lv = (ListView) findViewById(R.id.list_view);

        // Amount appears twice so that it fills both the subtotal view and the amount view.
        String[] from = {"iCode", "iName", "Unit", "Qty", "ActUnitBuyPrice", "Amount","Amount","NoteItem"};
        int[] views = {R.id.lblItemCode,R.id.txtItemName, R.id.lblUnit, R.id.lblQty, R.id.lblPrice,
                R.id.txtItemSubTotal,R.id.txtAmount,R.id.lblIMEI};


        simpleAdapter = new SimpleAdapter(QuickSalesEntryActivity.this, feed, R.layout.invoice_details_grid_layout, from, views);

        lv.setAdapter(simpleAdapter);

        // VAT is recomputed from the percent field and from the total already loaded by
        // getSalesDetailsSumAmount.
        getvatAmountLoadWorks();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes feed, the same list the adapter shows.
                String selectediCode = feed.get(position).get("iCode");
                String selectediName = feed.get(position).get("iName");

                // The item master is loaded first, then the saved line. The first call sets the
                // prices and fires qtyCalculate; the second then writes the stored quantity,
                // amount and net quantity over the computed values.
                dispalyItemInfoiCode(selectediCode);
                dispalyItemInfoByINoiCode(selectediCode,InvoiceNo);

            }
        });

    }



    /**
     * Returns one map per detail row of the invoice from GetExpenseDetailsByInvoiceNo. Amount is
     * formatted with amountFormat, while Qty and ActUnitBuyPrice keep the database text. An empty
     * list comes back when the connection or the query fails.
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
     * Same rows as getlistExpenseDetailsdgv but read from GetExpenseDetailsForPDF, with
     * ActUnitBuyPrice formatted too, for the PDF and the Bluetooth receipt.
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
        // Only REQUEST_CODE_ACTIVITY2 with RESULT_OK reloads the screen. The summary is read first
        // so numberofItem is current before the list is rebuilt.
        if (requestCode == REQUEST_CODE_ACTIVITY2 && resultCode == RESULT_OK) {
            // Reload totals and the item list
            getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
            showSalesDetailsList(txtInvoiceNo.getText().toString());
            getvatAmountLoadWorks();


        }
    }


    /**
     * Validates the head, converts the net total to words, then picks insert or update depending
     * on whether SalesHeadtbl already has this INo. Every failed check shows a toast and stops;
     * any exception is only logged.
     */
    public void findHead() {
        try {
            // This runs before any check. Empty or non-numeric text counts as 0 here, so the
            // checks below still run.
            totalCash = parseDoubleOrZero(txtPaymentAmount.getText().toString()) + parseDoubleOrZero(txtCardAmount.getText().toString());

            if (txtInvoiceNo.getText().toString().isEmpty()) {
                Toast.makeText(QuickSalesEntryActivity.this, "Invoice No is Empty", Toast.LENGTH_SHORT).show();
                txtInvoiceNo.requestFocus();
                return;
            } else if (numberofItem == 0.00) {
                // numberofItem holds the result of the last summary load. Lines added in the item
                // entry screen count only once onActivityResult has reloaded it.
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
                // A due other than the exact text 0 blocks saving while switchToggle is off; with
                // the toggle on, a sale can be saved with a balance due. An empty due also differs
                // from 0, so the empty-due check below is reached only with the toggle on.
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
            // Integer.parseInt needs the net total text to be plain digits. Text with a decimal
            // point or grouping marks throws, the catch logs it and nothing is saved.
            inWards = AmountToWordsConverter.convertToWords(
                    Integer.parseInt(txtNetTotalAmount.getText().toString())
            );
            if (checkInvoiceIsSavedorNot(txtInvoiceNo.getText().toString()).equals(false)) {
                // No head row with this INo, so a new one is inserted.
                insertHead();
            } else if (isInvoiceSaved.equals("0") || (isInvoiceSaved.equals("1") && lblUUpdate.equals("1"))) {
                // A head row with this INo, cancelled or not, goes to updateHead under the same
                // permission rule as removing lines.
                updateHead();
            } else {
                Toast.makeText(QuickSalesEntryActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }

    }

    /**
     * Returns true when any SalesHeadtbl row has this INo, cancelled ones included. A failed
     * connection or query returns false.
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

    /**
     * Inserts one head row from the form. Most values are sent as text, and several columns are
     * fixed in the SQL: Approve, Canceled, Transport and Packing as 0, and InvoiceType as W.
     */
    public void insertHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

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
            // Parameter 8 (DiscountComm) holds the discount percent and 9 (specialDiscount) the
            // manual discount amount; parameter 29 (DiscountAmount) holds the automatic discount
            // from the lines.
            stm.setString(8, txtDiscountParcentage.getText().toString());
            stm.setString(9, txtDiscount.getText().toString());
            stm.setString(10, txtVatPar.getText().toString());
            stm.setString(11, txtVatAmount.getText().toString());
            stm.setString(12, txtNetTotalAmount.getText().toString());
            stm.setString(13, txtPaymentAmount.getText().toString());
            stm.setString(14, txtDue.getText().toString());
            // The counts are written as the text of a double, for example 3.0.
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
            // The last column receives the bank charge field.
            stm.setString(36, txtBankCharge.getText().toString());
            int result = stm.executeUpdate();
            // The connection is closed before the log, print and reset steps that follow.
            connection.close();
            if (result != 0) {
                allComonWorks.userTranscationLogInsert(txtInvoiceNo.getText().toString(),
                        "Sales Invoice Insert, (" + lblClientID.getText().toString() + ") " + cmbClientName.getText().toString() +
                                ", Mobile: " + lblMobile.getText().toString() + ", Number of Item: " + numberofItem
                                + ", Number of Qty: " + qtyofItem + ", Due: " + txtDue.getText().toString(),
                        txtRemarks.getText().toString(), "Save", txtNetTotalAmount.getText().toString(), txtDiscount.getText().toString(),
                        txtPaymentAmount.getText().toString(), "Insert", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(QuickSalesEntryActivity.this, "Insert Success", Toast.LENGTH_SHORT).show();
                // Printing and the SMS read form fields, so clearMethod runs after them.
                if (chkPOS.isChecked()) {
                    printWorksPOS(lblInvoiceNo.getText().toString(), lblDate.getText().toString(), "",
                            cmbClientName.getText().toString(), txtVechileNo.getText().toString(), String.valueOf(txtNetTotalAmount.getText().toString()),
                            String.valueOf(txtNetReceive.getText().toString()), String.valueOf(txtDue.getText().toString()),
                            String.valueOf(txtChange.getText().toString()));
                }
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                clearMethod();

            } else {
                Toast.makeText(QuickSalesEntryActivity.this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }

    }

    /**
     * Updates the head row keyed by INo. Unlike insertHead, it leaves DiscountComm, EntryBy,
     * EntryDate, Booth, VSl, InvoiceType and the branch columns unchanged, and sets UpdateBy and
     * UpdateDate instead.
     */
    public void updateHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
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
            // specialDiscount receives the manual discount and DiscountAmount the automatic one,
            // as in insertHead.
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
            connection.close();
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
                adCounter.performTransaction(isPaid);
                smsSendingWorks();
                // Same order as insertHead: log, optional print, ad counter, SMS, then reset.
                clearMethod();

            } else {
                Toast.makeText(QuickSalesEntryActivity.this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    /**
     * Runs only when switchToggleSendMessage is on. The balance is read from the database after
     * the save and goes into the message together with the invoice number, vehicle, totals and
     * date.
     */
    public void smsSendingWorks() {
        if (switchToggleSendMessage.isChecked()) {
            smsSenderWorks worker = new smsSenderWorks();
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
            // The toggle state is passed again, and at this point it is always true.
            worker.sendSMSNon(lblMobile.getText().toString(), address, switchToggleSendMessage.isChecked(), branchID, branchName, "Q.Sales", userID);
        }
    }

    /**
     * Checks the head fields in order and stops at the first failure with a toast and a focus
     * change. Card or Both also needs a bank.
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
        if ((rdbCard.isChecked() || rdbBoth.isChecked()) && txtBank.getText().toString().isEmpty()) {
            showToastAndFocus("Bank is Empty", txtBank);
            return false;
        }

        return true;
    }
    /**
     * Sends the head through UpsertSalesHead with 37 inputs and reads the BIT output at position
     * 38 as the result. A null connection, a parse failure or an SQL error returns false.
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
                // The item count is sent as an int, which drops any fraction.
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
    /**
     * Resets the head to a new cash invoice and reloads the lists and totals for the new number.
     * The watchers on several fields fire during these setText calls.
     */
    private void clearMethod() {
        // Refills the client dropdown for this branch.
        cmbClientName.setAdapter(new ArrayAdapter<>(QuickSalesEntryActivity.this, android.R.layout.simple_list_item_1, allComonWorks.loadClientListforSales(branchID,DataSource,DBName,DBUser,DBPassword)));
        cmbClientName.dismissDropDown();

        lastInvoice= allComonWorks.getLastSalesInvoiceNo(terminal,DataSource, DBName,DBUser,DBPassword);
        lblClientBalance.setText("0");
        txtInvoiceNo.setText("");
        cmbClientName.setText("Cash");
        // Setting the search text to Cash fires the client watcher, which queries for Cash and can
        // fill the address and balance from a stored client of that name.
        txtSearchValueClientName.setText("Cash");
        // Default client ID: CINOF, then RC, then the year modulo 100, then the month without
        // padding. CINOF B1 with a year part of 7 and month 3 gives B1RC73.
        lblClientID.setText(CINOF+"RC"+(Calendar.getInstance().get(Calendar.YEAR)%100)+(Calendar.getInstance().get(Calendar.MONTH)+1));
        lblMobile.setText("");lblAddress.setText("");
        txtRemarks.setText("");

        txtTotalAmount.setText("0");txtDiscountParcentage.setText("0");
        txtBankCharge.setText("0"); txtDiscount.setText("0");
        txtVatPar.setText("0"); txtVatAmount.setText("0");
        txtCardAmount.setText("0");txtBank.setText("");
        txtPaymentAmount.setText("0");  txtDue.setText("0");
        // The counts are zeroed so findHead refuses to save until a summary with lines is loaded.
        qtyofItem=0;numberofItem=0;
        cmbType.setText("Cash");
        // createPDFforInvoice checks for this text and then draws lastInvoice instead.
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
        date = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
        lblDate.setText(date);

        //autogeratateIDInvoiceno
        autogeratateidBuyInvoice();

        // Loads the summary and list for the new number, which are normally empty.
        getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
        showSalesDetailsList(txtInvoiceNo.getText().toString());
        isInvoiceSaved="0";
        // setChecked does not fire the OnClickListener set on rdbCash. cmbType is therefore set
        // directly above, and the card and bank sections keep their current visibility.
        rdbCash.setChecked(true);
        // If the toggle was on, its listener hides the optional sections again.
        switchToggle.setChecked(false);
        switchToggleSendMessage.setChecked(false);
        // If chkPaid was checked, its listener sets the payment back to 0.
        chkPaid.setChecked(false);
        txtVechileNo.requestFocus();
    }

    /**
     * Returns the invoice heads that GetSalesHeadList gives for the branch, one map each, with
     * TotalAmount and CashPayemt formatted for display.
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
     * Opens one saved invoice. It reads the head through GetInvoiceInformationByINo, fills the
     * form, reloads the lines and totals, and reads the client's balance. Only a found row sets
     * isInvoiceSaved to 1; a miss shows No Data Found and sets it to 0.
     */
    public void getDisplayInvoiceInforationByINo(String value) {
        ConSQL connectionClass = new ConSQL();
        Connection connection = this.connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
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
                    // The radio button and sections are set from the stored pay type before
                    // cmbType gets the same text.
                    setPaymentType(payType);
                    cmbType.setText(payType);
                    txtTotalAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalAmount")));
                    txtAutoDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DiscountAmount")));
                    txtTotalDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("TotalDiscount")));
                    // The discount, VAT, payment and card fields have watchers that rerun
                    // totalAmountCount, so net receive and change can be recalculated from the
                    // fields already set. The due amount is written last, from the stored value.
                    txtDiscount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("specialDiscount")));
                    txtVatAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("taxAmount")));
                    txtNetTotalAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("NetTotalAmount")));
                    txtPaymentAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("CashPayemt")));
                    txtNetReceive.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("NetReceive")));
                    txtCardAmount.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("Card")));
                    txtBank.setText(rs.getString("BankAC"));
                    txtChange.setText(rs.getString("Change"));
                    txtVechileNo.setText(rs.getString("VechileNo"));
                    txtMachineName.setText(rs.getString("MachineName"));
                    txtMechineID.setText(rs.getString("MechineID"));
                    txtBankCharge.setText(rs.getString("bKashExchange"));
                    txtDue.setText(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(rs.getDouble("DueAmount")));
                    // The head's counts are loaded here and then replaced by
                    // getSalesDetailsSumAmount with counts from the current lines.
                    numberofItem = rs.getDouble("NumberofItem");
                    qtyofItem = rs.getDouble("QtyofItem");
                    getSalesDetailsSumAmount(txtInvoiceNo.getText().toString());
                    showSalesDetailsList(txtInvoiceNo.getText().toString());
                    lblClientBalance.setText(String.valueOf(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(lblClientID.getText().toString(), DataSource, DBName, DBUser, DBPassword))));
                    // Set after the loads, so the flag changes only when the row was read without
                    // error.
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
     * Cash only checks its radio button. Card hides the cash section and shows card and bank, and
     * Both shows card and bank. Any other text changes nothing, and a null type throws into the
     * caller's catch.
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
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Reads the head row for the PDF by INo and returns it as formatted strings. isnull turns a
     * missing InWord into a single space, so the words line is never null when drawn.
     */
    public List<Map<String, String>> getlistHeadInfoForPDF(String value) {
        List<Map<String, String>> data = new ArrayList<>();
        try {
            ConSQL connectionClass = new ConSQL();
            connection = connectionClass.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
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
    /**
     * Reads the Project_tbl row whose value is 1 for the PDF header. When it is found, the branch
     * row then overrides the name and address and sets the printer name. With no row, Phone,
     * Address and Project are blanked and invoiceNote keeps its value.
     */
    public void getProjectInformation() {
        ConSQL connectionClass = new ConSQL();
        Connection connection = this.connection = connectionClass.getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        if (connection != null) {
            try {
                Statement stmt = connection.createStatement();
                String query = "select * from Project_tbl "  + " WHERE value='1'";
                ResultSet rs = stmt.executeQuery(query);
                if (rs.next()) {
                    Project=rs.getString("Project");
                    Address=rs.getString("Address");
                    Phone=rs.getString("Phone");
                    invoiceNote=rs.getString("InvoiceNote");
                    // Called while this method's connection is still open. It replaces the
                    // connection field, but the local variable keeps this connection for the close
                    // below.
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
     * Reads the first branch row for branchID and takes its name, address and PrinterName; the
     * loop breaks after one row. With no row, the values from Project_tbl and the intent stay.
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
                    // A null PrinterName makes every name comparison in setupBluetoothPrinter
                    // fail, so the printer is reported as not found.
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
     * createPDFforInvoice calls loadURLForFDPShare again before writing, so pdfUri at this point
     * is the entry that was written, and the share intent attaches that Uri.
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

    /**
     * Prepares where the next PDF goes. The display name is the invoice number, an underscore, a
     * yyyy_MM_dd_HH_mm_ss timestamp and .pdf, so each call produces a new name.
     */
    public void loadURLForFDPShare(String InvoiceNo)
    {
        try{
            // From API 29 on, a MediaStore entry is created under a fixed Documents subfolder and
            // its output stream is kept in outst.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String TicketNoDateTime = "_" + dtf.format(now);
                Log.d("BluetoothPrinter", dtf.format(now));
                fileName = InvoiceNo + TicketNoDateTime + ".pdf";
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, InvoiceNo + TicketNoDateTime + ".pdf");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Contoso");
                pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                outst = Objects.requireNonNull(resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // API 26 to 28 use a File in the public Documents folder; mkdirs creates the
                // folder if it is missing.
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss");
                LocalDateTime now = LocalDateTime.now();
                String TicketNoDateTime = "_" + dtf.format(now);
                Log.d("BluetoothPrinter", dtf.format(now));
                fileName = InvoiceNo + TicketNoDateTime + ".pdf";
                pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),fileName);
                pdfFile.getParentFile().mkdirs();
            }
            else {
                // Below API 26 nothing is prepared; only a toast is shown.
                Toast.makeText(this, "Minimum Oreo version required to print", Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Writes the PDF, rebuilds its path and sends that file to printPDF.
     */
    public void openPDFandShare(String InvoiceNo)
    {
        try
        {
            createPDFforInvoice(InvoiceNo);
            // From Q onward this is the same folder as the MediaStore RELATIVE_PATH; before Q it
            // is the file written by createPDFforInvoice.
            filePathforInstantPrint = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? pdfFile.getPath() : Environment.getExternalStorageDirectory()+"/Documents/Contoso/"+fileName;
            pdfFilePrintInstant =  new File(filePathforInstantPrint);
            printPDF(pdfFilePrintInstant);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Draws the invoice on one 661 × 935 page: header, client and invoice boxes, item table,
     * totals block and signature lines. It then writes the document to the target chosen by
     * loadURLForFDPShare. IO errors are rethrown unchecked and caught by the callers' catch
     * blocks.
     */
    private void createPDFforInvoice(String InvNo)
    {
        String InvoiceNo="";
        // Select Invoice means no invoice has been picked since the last reset, so lastInvoice is
        // drawn instead of InvNo.
        if(cmbSelect.getText().toString().equals("Select Invoice"))
        {
            InvoiceNo= lastInvoice;
        }
        else {
            InvoiceNo=InvNo;
        }
        // object of PdfDocument
        PdfDocument myPdfDocument = new PdfDocument();

        // page width, page height and page number
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(661, 935, 1).create();

        // starting the page and saving it
        // in our myPdfDocument.
        PdfDocument.Page myPage = myPdfDocument.startPage(myPageInfo);

        // Get the Canvas object
        Canvas canvas = myPage.getCanvas();

        // Create a Paint object for text
        Paint textPaint = new Paint();
        Paint textPaint2 = new Paint();

        textPaint.setTypeface(Typeface.create("times", Typeface.NORMAL));
        textPaint.setColor(Color.BLACK); // Set text color
        textPaint.setTextSize(24);       // Set text size
        canvas.drawText(Project, 40, 40, textPaint);

        textPaint.setTextSize(10);       // Set text size
        TextPaint textPaint4 = new TextPaint();
        textPaint4.setColor(Color.BLACK);
        textPaint4.setTextAlign(Paint.Align.LEFT);
        textPaint4.setTextSize(10);
        // The address wraps inside half the page width, and its height pushes down the separator
        // line and both boxes.
        StaticLayout staticLayout4 = new StaticLayout(Address,textPaint4, canvas.getWidth()/2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // Save the canvas state before drawing
        canvas.save();
        // Translate the canvas to the desired position
        canvas.translate(40, 50);
        // Draw the StaticLayout on the canvas
        staticLayout4.draw(canvas);
        // Restore the canvas state
        canvas.restore();


        int textHeight1 = staticLayout4.getHeight();




        canvas.drawLine(40,55+textHeight1, 661 - 40, 55+textHeight1, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);

        // The header shows the screen's current date string and the time captured when the screen
        // opened; the invoice's own date is drawn in the right-hand box.
        canvas.drawText("Date : "+date,621,55, textPaint);
        canvas.drawText("Time : "+formattedTime,621,70, textPaint);
        String ClientID="",ClientName="",ClientMobile="",ClientAddress="",SaleDueAmount="",InvoiceNum="",InvoiceDate="",EntyBy="",TotalAmount="";
        String NetTotalAmount="",taxAmount="",CashPayment="",QtyofItem="",Remarks="",Transport="",Packing="",TotalDiscount="";

        myDataListHeadForPDF=getlistHeadInfoForPDF(InvoiceNo);
        // Copies the head values. With several rows the last one wins; with none the strings stay
        // empty.
        for (int i=0;i<myDataListHeadForPDF.toArray().length;i++){
            ClientID=myDataListHeadForPDF.get(i).get("CID");
            ClientName=myDataListHeadForPDF.get(i).get("CName");
            ClientAddress=myDataListHeadForPDF.get(i).get("Address");
            ClientMobile=myDataListHeadForPDF.get(i).get("Mobile");
            InvoiceNum=myDataListHeadForPDF.get(i).get("INo");
            InvoiceDate=myDataListHeadForPDF.get(i).get("Date");
            EntyBy=myDataListHeadForPDF.get(i).get("EntryBy");
            TotalAmount=myDataListHeadForPDF.get(i).get("TotalAmount");
            NetTotalAmount=myDataListHeadForPDF.get(i).get("NetTotalAmount");
            taxAmount=myDataListHeadForPDF.get(i).get("taxAmount");
            CashPayment=myDataListHeadForPDF.get(i).get("CashPayemt");
            SaleDueAmount=myDataListHeadForPDF.get(i).get("DueAmount");
            QtyofItem=myDataListHeadForPDF.get(i).get("QtyofItem");
            Remarks=myDataListHeadForPDF.get(i).get("Remarks");
            Transport=myDataListHeadForPDF.get(i).get("Transport");
            Packing=myDataListHeadForPDF.get(i).get("Packing");
            TotalDiscount=myDataListHeadForPDF.get(i).get("TotalDiscount");
        }

        // Draw the rounded rectangle on the canvas
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1);
        // The left box runs from just below the address down to a fixed bottom of 180, where the
        // table header starts.
        canvas.drawRoundRect(40, 50+textHeight1+10, 327, 180, 5, 5, textPaint);
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);



        textPaint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Bill To", 50, 50+textHeight1+25, textPaint);
        canvas.drawText(":", 125, 50+textHeight1+25, textPaint);
        canvas.drawText("Client ID", 50, 50+textHeight1+40, textPaint);
        canvas.drawText(":", 125, 50+textHeight1+40, textPaint);
        canvas.drawText(ClientID, 130, 50+textHeight1+40, textPaint);
        canvas.drawText("Client Name", 50,50+textHeight1+55, textPaint);
        canvas.drawText(":", 125,50+textHeight1+55, textPaint);
        canvas.drawText(ClientName, 130,50+textHeight1+55, textPaint);
        canvas.drawText("Address", 50,50+textHeight1+70, textPaint);
        canvas.drawText(":", 125,50+textHeight1+70, textPaint);
        // Addresses longer than 40 characters are cut to their first 40.
        if(ClientAddress.length()>40)
        {
            canvas.drawText(ClientAddress,0, 40, 130,  50+textHeight1+70, textPaint);
        }
        else {
            canvas.drawText(ClientAddress, 130, 50 + textHeight1 + 70, textPaint);
        }
        canvas.drawText("Mobile", 50,50+textHeight1+85, textPaint);
        canvas.drawText(":", 125,50+textHeight1+85, textPaint);
        canvas.drawText(ClientMobile, 130, 50+textHeight1+85, textPaint);


        // Draw the rounded rectangle on the canvas
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1);
        canvas.drawRoundRect(333, 50+textHeight1+10, 621, 180, 5, 5, textPaint);
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(12);
        canvas.drawText("Sales Invoice", 343, 50+textHeight1+25, textPaint);
        // A due of zero, however it is formatted, prints as Paid.
        if (Double.parseDouble(SaleDueAmount) == 0){
            canvas.drawText(": Staus Paid", 473, 50+textHeight1+25, textPaint);
        }else {
            canvas.drawText(": Staus Due", 473, 50+textHeight1+25, textPaint);
        }
        textPaint.setTextSize(10);
        canvas.drawText("Invoice No", 343, 50+textHeight1+40, textPaint);
        canvas.drawText(":", 373, 50+textHeight1+40, textPaint);
        canvas.drawText(InvoiceNum, 423, 50+textHeight1+40, textPaint);
        canvas.drawText("Date", 343,50+textHeight1+55, textPaint);
        canvas.drawText(":", 373,50+textHeight1+55, textPaint);
        canvas.drawText(InvoiceDate, 423,50+textHeight1+55, textPaint);
        canvas.drawText("Entry By", 343,50+textHeight1+70, textPaint);
        canvas.drawText(":", 373,50+textHeight1+70, textPaint);
        canvas.drawText(EntyBy, 423,50+textHeight1+70, textPaint);
        canvas.drawText("", 343,50+textHeight1+85, textPaint);
        canvas.drawText("", 373,50+textHeight1+85, textPaint);
        canvas.drawText("", 423,50+textHeight1+85, textPaint);



        // Draw the column header box
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(0.4f);
        // Header row of the item table, from 180 to 200.
        canvas.drawRect(40, 180, 621, 200, textPaint);
        textPaint.setTextSize(10);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("S.L", 43, 190+5, textPaint);
        canvas.drawText("Details", 165, 190+5, textPaint);
        canvas.drawText("Warranty", 320, 190+5, textPaint);
        canvas.drawText("Qty", 370, 190+5, textPaint);
        canvas.drawText("Unit", 420, 190+5, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Price", 510, 190+5, textPaint);
        canvas.drawText("Amount", 610, 190+5, textPaint);
        myDataListForPDF= getlistExpenseDetailsdgvForPDF(InvoiceNo);

        // SL is the baseline of the current row, and yAxisForDes1 runs 10 below it. Both start
        // above the first row and grow by 15 per item, so two items leave SL at 225.
        int SL=195,yAxisForDes1=185;
        for (int i=0;i<myDataListForPDF.toArray().length;i++){

            String iCODE = myDataListForPDF.get(i).get("iCode");
            String iName = myDataListForPDF.get(i).get("iName");
            String iUnit = myDataListForPDF.get(i).get("Unit");
            String iQty = myDataListForPDF.get(i).get("Qty");

            String Price = myDataListForPDF.get(i).get("ActUnitBuyPrice");
            String iTOTAL = myDataListForPDF.get(i).get("Amount");
            String Note = myDataListForPDF.get(i).get("NoteItem");
            String Dwarranty = myDataListForPDF.get(i).get("Warranty");


            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(0.4f);

            // the additional text is always empty, so every row uses the single-line layout
            String Additional = "";
            if(Additional.equals("")) {
                SL=SL+15;
                yAxisForDes1=yAxisForDes1+15;
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(10);
                canvas.drawText(String.valueOf(i+1), 45, SL, textPaint);
                // Item names are cut to 42 characters so they stay left of the warranty column.
                if (iName.length() > 42) {
                    canvas.drawText(iName, 0, 42, 63, SL, textPaint);
                } else {
                    canvas.drawText(iName, 63, SL, textPaint);
                }
                canvas.drawText(Dwarranty, 320, SL, textPaint);

                canvas.drawText(iQty, 370, SL, textPaint);
                canvas.drawText(iUnit, 420, SL, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(Price, 510, SL, textPaint);
                canvas.drawText(iTOTAL, 610, SL, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);

                textPaint.setTextSize(8);

                // Row separator 5 points under the baseline.
                canvas.drawLine(40, SL+5, 621, SL+5, textPaint);


            }
            else {
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(10);
                canvas.drawText(String.valueOf(i+1), 45, SL+15, textPaint);
                if (iName.length() > 42) {
                    canvas.drawText(iName, 0, 42, 63, SL + 15, textPaint);
                } else {
                    canvas.drawText(iName, 63, SL + 15, textPaint);
                }
                canvas.drawText(Dwarranty, 320, SL+15, textPaint);

                canvas.drawText(iQty, 370, SL+15, textPaint);
                canvas.drawText(iUnit, 420, SL+15, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(Price, 510, SL+15, textPaint);
                canvas.drawText(iTOTAL, 610, SL+15, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);

                textPaint.setTextSize(8);

                SL=SL+25;

                TextPaint textPaintA = new TextPaint();
                textPaintA.setColor(Color.BLACK);
                textPaintA.setTextAlign(Paint.Align.LEFT);
                textPaintA.setTextSize(8);
                StaticLayout staticLayoutA = new StaticLayout(Additional, textPaintA, 260, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // Save the canvas state before drawing
                canvas.save();
                // Translate the canvas to the desired position
                canvas.translate(63, SL - 7);
                // Draw the StaticLayout on the canvas
                staticLayoutA.draw(canvas);
                // Restore the canvas state
                canvas.restore();
                int Aheight = staticLayoutA.getHeight();

                SL = SL + staticLayoutA.getHeight()-5;

                yAxisForDes1 = yAxisForDes1 + 25 + (staticLayoutA.getHeight()-5);

                canvas.drawLine(40, SL, 621, SL, textPaint);


            }

        }
        // Column dividers run from the table header down to the last row's separator. There is no
        // page break, so all rows go on this one page.
        canvas.drawLine(40,  SL+5, 40, 180, textPaint);

        canvas.drawLine(60,  SL+5, 60, 180, textPaint);
        canvas.drawLine(315,  SL+5, 315, 180, textPaint);
        canvas.drawLine(365,  SL+5, 365, 180, textPaint);
        canvas.drawLine(415,  SL+5, 415, 180, textPaint);
        canvas.drawLine(455,  SL+5, 455, 180, textPaint);
        canvas.drawLine(530,  SL+5, 530, 180, textPaint);

        canvas.drawLine(621,  SL+5, 621, 180, textPaint);

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(0.4f);
        // Totals box. yAxisForDes1 + 15 equals SL + 5, so with two items it spans 230 to 380.
        canvas.drawRect(40, yAxisForDes1+15,
                621, yAxisForDes1+165, textPaint);

        canvas.drawLine(455,  SL+155, 455,
                SL+6, textPaint);

        canvas.drawLine(40,  SL+80, 621,
                SL+80, textPaint);
        canvas.drawLine(40,  SL+95, 455,
                SL+95, textPaint);
        canvas.drawLine(455,  SL+110, 621,
                SL+110, textPaint);
        canvas.drawLine(455,  SL+140, 621,
                SL+140, textPaint);


        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(10);
        // The words are made from the stored net total rounded up to a whole number. The formatted
        // text must parse as a double.
        int qty=Integer.parseInt(String.valueOf((int) Math.ceil(Double.parseDouble(NetTotalAmount))));
        String moneyInWord = AmountToWordsConverter.convertToWords(qty);
        inWards=moneyInWord;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Remarks", 45, (SL+15), textPaint);
        canvas.drawText("Qty", 320, (SL+15), textPaint);
        canvas.drawText(QtyofItem, 370, (SL+15), textPaint);


        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Total", 460, (SL+15), textPaint);
        canvas.drawText(":", 515, (SL+15), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TotalAmount, 611, (SL+15), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(Remarks, 45, (SL+30), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Discount", 460, (SL+30), textPaint);
        canvas.drawText(":", 515, (SL+30), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TotalDiscount, 611, (SL+30), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Vat", 460, (SL+45), textPaint);
        canvas.drawText(":", 515, (SL+45), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(taxAmount, 611, (SL+45), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Packing", 460, (SL+60), textPaint);
        canvas.drawText(":", 515, (SL+60), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Packing, 611, (SL+60), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Transport", 460, (SL+75), textPaint);
        canvas.drawText(":", 515, (SL+75), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Transport, 611, (SL+75), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(inWards, 45, (SL+90), textPaint);
        canvas.drawText("Net Total", 460, (SL+90), textPaint);
        canvas.drawText(":", 515, (SL+90), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(NetTotalAmount, 611, (SL+90), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Cash", 460, (SL+105), textPaint);
        canvas.drawText(":", 515, (SL+105), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(CashPayment, 611, (SL+105), textPaint);


        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(invoiceNote, 45, (SL+120), textPaint);
        canvas.drawText("Due", 460, (SL+120), textPaint);
        canvas.drawText(":", 515, (SL+120), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(SaleDueAmount, 611, (SL+120), textPaint);

        String Net_Due_Balance="";
        double Last_balance=0.00;
        DecimalFormat df = new DecimalFormat(getResources().getString(R.string.amountFormat));
        Net_Due_Balance=df.format(allComonWorks.getClientLastBalance(ClientID,DataSource,DBName,DBUser,DBPassword));
        // Previous is the client's current balance minus this invoice's due, and Balance is the
        // current balance. A balance of 1500 with a due of 300 shows 1200 and 1500. The balance is
        // fetched once for each line.
        Last_balance= Double.parseDouble(new DecimalFormat(getResources().getString(R.string.amountFormat)).format(allComonWorks.getClientLastBalance(ClientID,DataSource,DBName,DBUser,DBPassword)))-Double.parseDouble(SaleDueAmount);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Previous", 460, (SL+135), textPaint);
        canvas.drawText(":", 515, (SL+135), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(""+Last_balance, 611, (SL+135), textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Balance", 460, (SL+150), textPaint);
        canvas.drawText(":", 515, (SL+150), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Net_Due_Balance, 611, (SL+150), textPaint);


        textPaint.setTextAlign(Paint.Align.LEFT);
        // Signature labels and lines sit at fixed heights near the bottom of the page, whatever
        // the number of rows.
        canvas.drawText("Manager Signature", 60, (930 - 30), textPaint);
        canvas.drawText("Customer Signature", 310, (930 - 30), textPaint);
        canvas.drawText("Authorized Signature", 510, (930 - 30), textPaint);
        canvas.drawLine(45, 920 - 30, 45 + 115, 920 - 30, textPaint);
        canvas.drawLine(45 + 250, 920 - 30, 45 + 250 + 125, 920 - 30, textPaint);
        canvas.drawLine(45 + 450, 920 - 30, 45 + 450 + 120, 920 - 30, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Print Date: ", 60, (930 - 15), textPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(date, 110, (930 - 15), textPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Time: ", 170, (930 - 15), textPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        canvas.drawText(formattedTime, 200, (930 - 15), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("Software Developed By: Contoso", 601, (930 - 15), textPaint);
        canvas.drawLine(40, 920 - 15, 621,  920 - 15, textPaint);




        // after adding all attributes to our
        // PDF file we will be finishing our page.
        myPdfDocument.finishPage(myPage);
        // Called after drawing, so the file name carries the invoice that was actually drawn.
        loadURLForFDPShare(InvoiceNo);


        try {
            // API 26 to 28 write to pdfFile, and API 29 and above write to outst. Below 26 neither
            // branch runs and the document is not written.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                pdfFile.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                    myPdfDocument.writeTo(fos);
                }
                myPdfDocument.close();
                Toast.makeText(this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();


            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                myPdfDocument.writeTo(outst);
                // The stream is closed after one write, so every PDF needs a fresh call to
                // loadURLForFDPShare.
                outst.close();
                myPdfDocument.close();
                Toast.makeText(this, "Pdf is successfully created", Toast.LENGTH_SHORT).show();
            }
        } catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hands an existing PDF to the system print service. Opening and closing a read-only
     * descriptor first makes a missing file fail here, with the IOException printed, before any
     * job is created.
     */
    private void printPDF(File file) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).close();
            printManager.print("Invoice Print", new PrintDocumentAdapter() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                    // Reports a document of unknown page count and always says the layout changed.
                    PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(file.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN);
                    callback.onLayoutFinished(builder.build(), true);
                }

                @Override
                public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {

                        // Copies the file in 16 KB chunks until end of file or until the job is
                        // cancelled.
                        byte[] buffer = new byte[16384];
                        int bytesRead;
                        while ((bytesRead = in.read(buffer)) >= 0 && !cancellationSignal.isCanceled()) {
                            out.write(buffer, 0, bytesRead);
                        }
                        // Reports all pages as written, whatever page ranges were requested.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (IOException e) {
                        Log.e("PrintError", "Error writing print file: ", e);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            }, new PrintAttributes.Builder().build());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a slip page 204 wide and 9285 tall with the header name, the wrapped address, a rule
     * and a footer near the bottom. It then writes the page to outst after loadURLForFDPShare,
     * which uses filePath as the name prefix. loadURLForFDPShare opens outst only on API 29 and
     * above.
     */
    private void createPDFforInvoiceSlip(String filePath) {
        PdfDocument document = new PdfDocument();
        int pageWidth = 204;
        int pageHeight = 9285;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint textPaint = new Paint();
        Paint linePaint = new Paint();
        textPaint.setTypeface(Typeface.create("times", Typeface.NORMAL));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(24);
        int startX = 1;
        int startY = 40;
        canvas.drawText(Project, startX, startY, textPaint);

        startX = 1;
        startY = 50;
        textPaint.setTextSize(10);
        TextPaint ppp = new TextPaint();
        ppp.setColor(Color.BLACK);
        ppp.setTextAlign(Paint.Align.LEFT);
        ppp.setTextSize(10);
        float text3Width = canvas.getWidth();
        StaticLayout sl2 = new StaticLayout(Address, ppp, (int) text3Width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        canvas.translate(startX, startY);
        sl2.draw(canvas);
        canvas.restore();

        int lineStartX = 1;
        int lineEndX = 164;
        int lineY = startY+sl2.getHeight()+5;
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, textPaint);

        lineY = pageHeight - 30;
        int startXForPowerBy = 144;
        canvas.drawText("Software Developed By: Acme Works", startXForPowerBy, pageHeight - 20, textPaint);
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, textPaint);
        document.finishPage(page);

        loadURLForFDPShare(filePath);
        try {
            document.writeTo(outst);
            document.close();
            Toast.makeText(this, "Written Successfully!!!", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            Log.d("mylog", "Error while writing " + e.toString());
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Recomputes the VAT from the percent and the total with the same round-up rule as the VAT
     * watcher. If either field is empty, the VAT amount is left as it was.
     */
    public void getvatAmountLoadWorks(){
        if (!txtVatPar.getText().toString().isEmpty() && !txtTotalAmount.getText().toString().isEmpty()) {
            double vatPercentage = Double.parseDouble(txtVatPar.getText().toString());
            double totalAmount = Double.parseDouble(txtTotalAmount.getText().toString());
            double vatAmount = (totalAmount / 100) * vatPercentage;
            txtVatAmount.setText(String.valueOf((int) Math.ceil(vatAmount)));
        }
    }

    /**
     * Looks up a tutorial video ID by these two names. With no ID a toast is shown; otherwise a
     * view intent for the video page is started.
     */
    public void openYouTubeVideo(View view) {
        String appName = "TutorialAppsVersionTbl";
        String formName = "SalesEntry";
        String videoTutorialLink = allComonWorks.getVedioTutorialLinkFromDatabase(appName, formName, DataSource, DBName, DBUser, DBPassword);
        if(videoTutorialLink.isEmpty()){
            Toast.makeText(this,"ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000",Toast.LENGTH_SHORT).show();
        }else{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoTutorialLink));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoTutorialLink));
                startActivity(intent);
            }
        }


    }

    public void addItemOpenActivitysWorks(){
        // Opens the item entry screen with the current session, invoice number and save state, with
        // no item preselected and scanning off.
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
        // REQUEST_CODE_ACTIVITY2 identifies this launch when the result comes back.
        startActivityForResult(intent, REQUEST_CODE_ACTIVITY2);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Loads the saved values of one line through GetItemInfoByINoAndICode: quantity, warranty,
     * expiry date, amount, RedQty, NetQty and item NetQty. A miss blanks the quantity and amount
     * and zeroes the net values, leaving the form ready for a new line.
     */
    public void dispalyItemInfoByINoiCode(String iCode, String iNo) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                CallableStatement cstmt = connection.prepareCall("{call GetItemInfoByINoAndICode(?, ?)}");
                cstmt.setString(1, iNo);
                cstmt.setString(2, iCode);
                ResultSet rs = cstmt.executeQuery();
                if (rs.next()) {
                    // Setting the quantity fires qtyCalculate, which recomputes the amount and net
                    // quantity. The lines below then write the stored amount and NetQty over those
                    // results.
                    txtQty.setText(rs.getString("Qty"));
                    cmbWarranty.setText(rs.getString("Warranty"));
                    expDate.setText(rs.getString("ExpDate"));
                    String amountFormat = getResources().getString(R.string.amountFormat);
                    DecimalFormat decimalFormat = new DecimalFormat(amountFormat);
                    String amount = decimalFormat.format(rs.getDouble("Amount"));
                    txtTotalAmountDetsils.setText(amount);
                    saveQty = rs.getDouble("Qty");
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtNetQty = rs.getDouble("NetQty");
                    txtItemNetQty.setText(rs.getString("ItemNetQty"));
                    cmbItemName.dismissDropDown();
                } else {
                    txtQty.setText("");
                    txtTotalAmountDetsils.setText("");
                    txtReplaceQty.setText("0");
                    txtRedQty.setText("0");
                    txtItemNetQty.setText("0");
                    txtNetQty = 0;
                    saveQty = 0;
                }
                connection.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * For each attached device accepted by isUsbPrinter, it requests permission and then tries to
     * open the device. The send is skipped for a device that has no permission yet, so the first
     * press for that device may print nothing.
     */
    public void printWorksPOSusb(String invoiceNo, String invoiceDate, String invoiceTime, String customer, String vehicleNo, String netPayable, String receive, String due, String change) {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        for (UsbDevice device : deviceList.values()) {
            if (isUsbPrinter(device)) {
                // The device is a USB printer, print the receipt
                PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
                // The broadcast uses the same action string as ACTION_USB_PERMISSION, which
                // usbReceiver checks.
                usbManager.requestPermission(device, permissionIntent);

                UsbDeviceConnection connection = usbManager.openDevice(device);
                // openDevice returns null while permission is not granted yet
                if (connection == null) {
                    continue;
                }
                UsbInterface usbInterface = device.getInterface(0);
                connection.claimInterface(usbInterface, true);

                UsbEndpoint endpoint = usbInterface.getEndpoint(0); // Assuming first endpoint is for OUT
                String printData = formatPrintData(invoiceNo, invoiceDate, invoiceTime, customer, vehicleNo, netPayable, receive, due, change);
                byte[] bytes = printData.getBytes(StandardCharsets.UTF_8); // Convert to bytes
                // Sends the plain-text receipt as UTF-8 in one bulk transfer with a one-second
                // timeout.
                connection.bulkTransfer(endpoint, bytes, bytes.length, 1000);

                connection.releaseInterface(usbInterface);
                connection.close();
            }
        }
    }
    private boolean isUsbPrinter(UsbDevice device) {
        // Matches one specific printer by its vendor and product IDs
        int vendorId = device.getVendorId();
        int productId = device.getProductId();
        return vendorId == 4070 && productId == 33054;
    }
    /**
     * Nine label lines, each ending in a newline, with the values inserted as given.
     */
    private String formatPrintData(String invoiceNo, String invoiceDate, String invoiceTime, String customer, String vehicleNo, String netPayable, String receive, String due, String change) {
        return "Invoice No: " + invoiceNo + "\n" +
                "Invoice Date: " + invoiceDate + "\n" +
                "Invoice Time: " + invoiceTime + "\n" +
                "Customer: " + customer + "\n" +
                "Vehicle No: " + vehicleNo + "\n" +
                "Net Payable: " + netPayable + "\n" +
                "Receive: " + receive + "\n" +
                "Due: " + due + "\n" +
                "Change: " + change + "\n";
    }

    /**
     * Entry point for Bluetooth receipts. On API 31 and above, BLUETOOTH_CONNECT is needed; when
     * it is missing, this call requests it and returns without printing.
     */
    public void printWorksPOS(String invoiceNo, String invoiceDate, String invoiceTime, String customer, String vehicleNo, String netPayable, String receive, String due, String change) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // For Android 12+ (API 31+)
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1);
                } else {
                    setupBluetoothPrinter(invoiceNo, invoiceDate, invoiceTime, customer, vehicleNo, netPayable, receive, due, change);
                }
            } else {
                // For Android 11 and below
                setupBluetoothPrinter(invoiceNo, invoiceDate, invoiceTime, customer, vehicleNo, netPayable, receive, due, change);
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is caught first. Any other exception that reaches here,
            // such as a null header text, ends in the generic Bluetooth failure toast.
            Log.e("UUID Error", "Invalid UUID: " + e.getMessage());
            Toast.makeText(this, "Invalid UUID", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("Bluetooth Error", "Failed to connect: " + e.getMessage());
            Toast.makeText(this, "Bluetooth connection failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connects over RFCOMM to the bonded printer named PRINTER_NAME and streams an ESC/POS
     * receipt: header, Paid or Due banner, invoice data, one block per line item from
     * GetExpenseDetailsForPDF, totals and footer.
     */
    private void setupBluetoothPrinter(String finalInvoice, String currentDate, String currentTime,
                                       String clientSelection, String vechile , String grandNetTotalText,
                                       String receiveAmountET, String dueText, String changeText) {

        // Initialize Bluetooth
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_LONG).show();
            return;
        }

        // Bluetooth must already be on; otherwise the user is asked to enable it and the method
        // stops.
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "Enable Bluetooth and retry", Toast.LENGTH_LONG).show();
            return;
        }

        // Find the paired printer
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            Log.i("BluetoothPrinter", "Paired device: " + device.getName());
            // printerDevice is a field, so a device matched on an earlier print is kept when no
            // bonded name matches this time.
            if (device.getName().equals(PRINTER_NAME)) {
                printerDevice = device;
                break;
            }
        }

        if (printerDevice == null) {
            Toast.makeText(this, "Printer not found", Toast.LENGTH_LONG).show();
            return;
        }

        // Connect and print
        try {
            bluetoothSocket = printerDevice.createRfcommSocketToServiceRecord(PRINTER_UUID);
            // connect blocks until the socket connects or fails, and a failure goes to the
            // IOException handler below.
            bluetoothSocket.connect();
            outputStream = bluetoothSocket.getOutputStream();

            // ESC/POS Commands
            byte[] alignCenter = new byte[]{0x1B, 0x61, 0x01}; // Center align
            byte[] alignLeft = new byte[]{0x1B, 0x61, 0x00}; // Left align
            byte[] textBold = new byte[]{0x1B, 0x45, 0x01};   // Bold on
            byte[] textNormal = new byte[]{0x1B, 0x45, 0x00}; // Bold off
            byte[] textLarge = new byte[]{0x1D, 0x21, 0x11};  // Large font size (2x width and 2x height)
            byte[] textNormalSize = new byte[]{0x1D, 0x21, 0x00}; // Normal font size

            // Write failures are passed on to the outer handler, so no success message is shown
            try {
                // Print data
                byte[] pumpName = projectName.getBytes("UTF-8");
                // projectName and projectAddress come from the intent and may be replaced by the
                // branch row. A null value throws here.
                byte[] pumpAddress = projectAddress.getBytes("UTF-8");


                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write(textBold);   // Bold on
                outputStream.write(textLarge);
                outputStream.write(pumpName);       // Center-aligned text
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write(textNormalSize);
                outputStream.write(textNormal);
                outputStream.write(pumpAddress);       // Center-aligned text
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("-------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write(textBold);
                outputStream.write("SALES  INVOICE\n".getBytes("UTF-8"));
                // The banner compares the text exactly: 0 prints Paid, while 0.00 or any other
                // text prints Due.
                if(dueText.equals("0")) {
                    outputStream.write(textLarge);
                    outputStream.write(alignCenter); // Set alignment to center
                    outputStream.write("Paid".getBytes("UTF-8"));
                } else {
                    outputStream.write(textLarge);
                    outputStream.write(alignCenter); // Set alignment to center
                    outputStream.write("Due".getBytes("UTF-8"));
                }
                outputStream.write(textNormalSize);
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write(textNormal);
                outputStream.write("-------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignLeft); // Set alignment back to left
                outputStream.write(textBold); // Bold on
                String invoiveStr = "Invoice : ";
                outputStream.write(invoiveStr.getBytes("UTF-8"));
                byte[] invoiveNo = finalInvoice.getBytes("UTF-8");
                outputStream.write(invoiveNo);
                outputStream.write(textNormal); // Bold off
                String dateStr = "\nDate : ";
                outputStream.write(dateStr.getBytes("UTF-8"));
                byte[] dateValue = currentDate.getBytes("UTF-8");
                outputStream.write(dateValue);
                outputStream.write("\n\n".getBytes("UTF-8"));
                outputStream.write(alignLeft); // Set alignment to left
                String cashierStr = "Cashier : ";
                outputStream.write(cashierStr.getBytes("UTF-8"));
                // The cashier line prints userID.
                byte[] cashierName = userID.getBytes("UTF-8");
                outputStream.write(cashierName);
                outputStream.write("\n".getBytes("UTF-8"));
                String clientStr = "Client : ";
                outputStream.write(clientStr.getBytes("UTF-8"));
                byte[] clientName = clientSelection.getBytes("UTF-8");
                outputStream.write(clientName);
                outputStream.write("\n".getBytes("UTF-8"));
                String invoiveV = "Vechile No : ";
                outputStream.write(invoiveV.getBytes("UTF-8"));
                byte[] invoiveVNo = vechile.getBytes("UTF-8");
                outputStream.write(invoiveVNo);
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter);
                outputStream.write(textBold);
                outputStream.write("Details\n".getBytes("UTF-8"));
                outputStream.write("===============================\n".getBytes("UTF-8"));

                // The line items are fetched again from the database rather than taken from the
                // on-screen list.
                myDataListForPDF = getlistExpenseDetailsdgvForPDF(finalInvoice);
                for (int i = 0; i < myDataListForPDF.toArray().length; i++) {
                    String iCode = myDataListForPDF.get(i).get("iCode");
                    String itemName = myDataListForPDF.get(i).get("iName");
                    String unit = myDataListForPDF.get(i).get("Unit");
                    String qty = myDataListForPDF.get(i).get("Qty");
                    String unitPrice = myDataListForPDF.get(i).get("ActUnitBuyPrice");
                    String amount = myDataListForPDF.get(i).get("Amount");
                    String noteItem = myDataListForPDF.get(i).get("NoteItem");
                    String warranty = myDataListForPDF.get(i).get("Warranty");

                    outputStream.write(textNormal); // Bold off
                    outputStream.write(alignLeft); // Set alignment back to left

                    // Print the item data
                    outputStream.write(itemName.getBytes("UTF-8"));
                    outputStream.write(", Qty: ".getBytes("UTF-8"));
                    outputStream.write(qty.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("Price: ".getBytes("UTF-8"));
                    outputStream.write(unitPrice.getBytes("UTF-8"));
                    outputStream.write(", Amount: ".getBytes("UTF-8"));
                    outputStream.write(amount.getBytes("UTF-8"));
                    outputStream.write("\n".getBytes("UTF-8"));
                    outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                }
                outputStream.write(textBold); // Bold on
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("Net Payable: ".getBytes("UTF-8"));
                outputStream.write(textNormal); // Bold off
                outputStream.write(grandNetTotalText.getBytes("UTF-8"));
                outputStream.write(textBold); // Bold on
                outputStream.write(",  Receive: ".getBytes("UTF-8"));
                outputStream.write(textNormal); // Bold off
                outputStream.write(receiveAmountET.getBytes("UTF-8"));
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("Due: ".getBytes("UTF-8"));
                outputStream.write(dueText.getBytes("UTF-8"));
                outputStream.write(",  Change: ".getBytes("UTF-8"));
                outputStream.write(changeText.getBytes("UTF-8"));
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write(textNormal); // Bold off
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));

                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("Thank for visiting at ".getBytes("UTF-8"));
                byte[] thankPumpName = projectName.getBytes("UTF-8");
                outputStream.write(thankPumpName);
                outputStream.write("\n".getBytes("UTF-8"));
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("Software Developed By : Example Works\n".getBytes("UTF-8"));
                outputStream.write("--------------------------------\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment to center
                outputStream.write("This receipt has been generated electronically\n".getBytes("UTF-8"));

                outputStream.write("===============================\n".getBytes("UTF-8"));
                outputStream.write(alignCenter); // Set alignment
                outputStream.write(textBold);
                outputStream.write("\n\n\n".getBytes("UTF-8"));

                // Flushes and closes on success. The finally block closes them again, which also
                // covers a failure part-way through.
                outputStream.flush();
                outputStream.close();
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            Toast.makeText(this, "Printed successfully", Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            // Socket creation, connect(), getOutputStream() and write failures all reach here.
            Log.e("BluetoothPrinter", "Error during connection or printing", e);
            // Any IOException from creating the socket, connecting or writing ends here with a
            // failure toast, and the finally block still runs.
            Toast.makeText(this, "Failed to print", Toast.LENGTH_LONG).show();
        } finally {
            // Cleanup resources
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bluetoothSocket != null) {
                    bluetoothSocket.close();
                }
            } catch (IOException e) {
                Log.e("BluetoothPrinter", "Error closing resources", e);
            }
        }
    }


    /**
     * Logs the vendor and product ID of every attached USB device.
     */
    public void findUsbDevices() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            Log.d("USBDevice", "Vendor ID: " + device.getVendorId() + ", Product ID: " + device.getProductId());
        }
    }

}
