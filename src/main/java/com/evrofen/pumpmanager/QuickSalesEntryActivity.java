package com.evrofen.pumpmanager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.util.Log;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Quick sales entry screen. It keeps form widgets, invoice state and connection settings for
 * database, Bluetooth and USB printing as instance fields, so they reset whenever the activity is
 * recreated.
 */
public class QuickSalesEntryActivity extends AppCompatActivity {
    TextView btnPrintPos, lblStock, btnSave, btnNew, btnSaveAndNewDetsils, txtTotalAmountDetsils, lblNumberofItem, btnSaveDetsils, btnDeleteDetsils;
    TextView lblTopHeading, lblItemName, lblInvoiceNo, lblDate, lblAddress, lblItemCode, lblType, lblClientBalance, lblLossAlart, lblMobile, lblClientID, txtInvoiceNo, expDate;
    TextView lblTotalQty, cmbSelect;
    LinearLayout layoutLossAlart, layoutHiddenWorks, layoutAdmin, layoutForList, layoutBilledItmes, layoutCash, layoutCard, layoutBank, layoutAddItemEntrySection, layoutAddItems, layoutDate, layoutButton, layoutRadioButtonHide, layoutSalesPriceHide,
            layoutTotalVatDiscountHide, layoutClientHide, layoutClientReceive, layoutNewClient, layoutSalesReturn;
    EditText txtUnit, txtItemNetQty, txtReplaceQty, txtBuyPrice, txtSearchValueItem, txtSalesAmount, txtSearchValueClientName, txtMechineID, txtMachineName, txtVechileNo, txtQty, txtSalesPrice, txtTotalAmount, txtDiscount, txtDiscountParcentage, txtVatPar,
            txtVatAmount, txtNetTotalAmount, txtTotalDiscount, txtRedQty, txtPaymentAmount, txtBankCharge, txtCheckNo, txtRemarks, txtDiscountDetsils, txtDiscountParcentageDetsils, txtRemarksDetails, txtSearchItemCode, txtAutoDiscount,
            txtWholeSalesPrice, txtCardAmount, txtDue;
    TextView txtChange, txtNetReceive;
    Dialog dialog;
    DatePickerDialog.OnDateSetListener setListener;
    SimpleAdapter simpleAdapter;
    ListView listView;
    private Switch switchToggle;
    private String DBName, DBUser, DBPassword, DataSource;
    String date, formattedTime, currentDateTime, dateTimeNow, userID, userPassword, branchID, terminal;
    ImageView btnShare, btnScanItems, btnBackImg, btnPrint;
    File pdfFile;
    File pdfFilePrintInstant;
    Uri pdfUri;
    String Project = "";
    String Address = "";
    String Phone = "";
    String invoiceNote = "";
    String inWards = "";
    String lastInvoice = "";
    String fileName = "";
    String filePathforInstantPrint = "";
    CheckBox chkPaid, chkPOS;
    boolean IsCloudSearch = false;
    boolean itemStockAbleOrNot = false;
    private double saveQty = 0;
    Connection connection;
    String ConnectionResult = "";
    String lblUUpdate, lblUDelete;
    String buttonNameSelect = "";
    String IPC = "";
    Boolean isSuccess = false;
    private String isInvoiceSaved = "0";
    String vsl = "";
    RadioButton rdbRetailPrice, rdbWholeSalesPrice, rdbDealer, rdbBoth;
    AutoCompleteTextView cmbItemName, cmbType, cmbClientName, cmbWarranty;
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    AutoCompleteTextView txtBank;
    String designation;
    String CINOF, iCode, buttonName, iNoFromList;
    Button btnDelete;
    RadioButton rdbCash, rdbCard;
    String projectName, projectAddress;
    OutputStream outst;
    String paperSize;
    /**
     * These two lists start as null, unlike the display lists below, so code must null-check them
     * before the PDF data is loaded.
     */
    List<Map<String, String>> myDataListForPDF = null;
    List<Map<String, String>> myDataListHeadForPDF = null;
    /**
     * The field shares its type's name, so inside this class a bare allComonWorks reference
     * resolves to this instance, not the type.
     */
    allComonWorks allComonWorks = new allComonWorks();
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    double numberofItem = 0, qtyofItem = 0, totalCash = 0, retailPrice = 0, wholeSalesPrice = 0, dealerPrice = 0, buyPrice = 0, txtNetQty = 0;
    boolean isPaid = false;
    // Bluetooth Printer related variables
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice printerDevice;
    private BluetoothSocket bluetoothSocket;
    private OutputStream outputStream;
    private String PRINTER_NAME = "Mobile Printer-04C0";
    private static final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // Standard SPP UUID
    /**
     * Permission results and activity results arrive in separate callbacks, so this code and
     * REQUEST_CODE_ACTIVITY2 can both be 1 without clashing.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 1;
    private static final String TAG = "BluetoothPrinter";
    private static final int REQUEST_CODE_ACTIVITY2 = 1;// Define request code
    String branchName;
    private Switch switchToggleSendMessage;
    private InterstitialAd mInterstitialAd; // Declare mInterstitialAd as a member variable
    private adcounterWorks adCounter;
    // Constants for USB connection
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Only handles the USB permission reply, and only logs a denial. A missing grant extra
     * defaults to false and counts as denied. A missing device extra logs as null.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks the receiver object itself, not the activity.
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
}
