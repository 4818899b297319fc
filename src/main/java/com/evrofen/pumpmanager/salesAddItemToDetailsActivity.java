/*
 * Lets a user add, edit or remove one item line of a sales invoice, reading item and line data
 * from a database over JDBC connections opened by ConSQL with the credentials passed in the
 * launching intent. An item is picked by name search, by exact code or by barcode scan, and each
 * lookup fills the form and caches the retail, wholesale and dealer prices in fields. Text
 * watchers on quantity, price and discount recompute the line total while the user types. Save
 * runs findDetails, which validates the form, checks stock and chooses between insert and update.
 * Each database method opens its own connection.
 */
package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Holds the form views, the session and database settings copied from the intent, and values
 * shared between lookups and saves. Most state lives in view text, so methods read each other's
 * results through the widgets rather than through return values.
 */
public class salesAddItemToDetailsActivity extends AppCompatActivity {
    ImageView btnBackImg,btnImeiSerial,btnScanItems,imgItemScanQR;
    TextView lblTopHeading,lblInvoiceNo,lblItemCode,expDate,btnSaveAndNew,btnSave,
            btnDelete,lblType,txtTotalAmount,lblStock,lblLossAlart;
    EditText txtQty,txtUnit,txtBuyPrice,txtSalesPrice,txtRemarks,txtWholeSalesPrice,txtReplaceQty,
            txtDiscountParcentage,txtDiscount,txtItemNetQty,txtRedQty,
            txtSearchItemCode;
    AutoCompleteTextView cmbWarranty, cmbItemName;
    LinearLayout layoutLossAlart, layoutHiddenWorks;
    RadioButton rdbRetailPrice, rdbWholeSalesPrice,rdbDealer;
    /**
     * Session values from the intent extras. isInvoiceSaved is compared with "0" and "1", and
     * lblUUpdate must be "1" before a saved invoice can change. Designation "Administrator"
     * unlocks the buy price view, the expiry date picker and the loss alert.
     */
    String type,invoiceNo,iName,iCode,userID,userPassword,terminal,branchID,branchName,designation,CINOF,date,lblUUpdate,lblUDelete;
    Dialog dialog;


    String buttonName;
    ArrayList<String> arrayList;
    String ConnectionResult = "";
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    String buttonNameSelect="",isInvoiceSaved="",scanbtn,vsl="";
    boolean IsCloudSearch;
    private String DataSource, DBName, DBUser, DBPassword;
    /**
     * itemStockAbleOrNot holds the item's IsCountStock flag. findDetails applies its stock limits
     * only when this is false.
     */
    Boolean isSuccess = false,itemStockAbleOrNot=false;
    Connection connection;
    /**
     * Prices cached by the last item lookup, so the radio buttons can swap the sales price without
     * a query. dealerPrice is assigned only by dispalyItemInfoScan. txtNetQty is a number, not a
     * view: quantity times the item's net quantity, set by qtyCalculate.
     */
    double retailPrice = 0.00, wholeSalesPrice = 0.00,dealerPrice=0.00, buyPrice=0.00,txtNetQty=0.00;
    /**
     * Quantity already stored in this invoice line, loaded by dispalyItemInfoByINoiCode and 0 for
     * a new line. findDetails subtracts it, so an edit is checked only against the added amount.
     */
    private double saveQty = 0;
    allComonWorks allComonWorks = new allComonWorks();
    String currentDateTime;

    //UI Objects;
    DatePickerDialog.OnDateSetListener setListener;
    EditText txtSearchValueItem;
    List<Map<String, String>> myListForShow = new ArrayList<Map<String, String>>();
    SimpleAdapter simpleAdapter;
    List<Map<String, String>> searchfiltered = new ArrayList<Map<String, String>>();
    List<Map<String, String>> finalDataforClick = new ArrayList<Map<String, String>>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_add_item_to_details);
        //Form ID
        btnBackImg=findViewById(R.id.backButtonImgID);
        btnSave= findViewById(R.id.btnSave);
        btnSaveAndNew= findViewById(R.id.btnSaveAndNew);
        rdbRetailPrice = (RadioButton) findViewById(R.id.rdbRetailsPrice);
        rdbWholeSalesPrice = (RadioButton) findViewById(R.id.rdbWholeSales);
        rdbDealer = (RadioButton) findViewById(R.id.rdbDealer);
        txtSearchValueItem =findViewById(R.id.txtSearchValueItem);
        cmbItemName=findViewById(R.id.cmbItemName);
        txtQty=findViewById(R.id.txtQuantity);
        txtUnit=findViewById(R.id.txtUnit);
        txtBuyPrice=findViewById(R.id.txtBuyPrice);
        txtSalesPrice=findViewById(R.id.txtSalesPrice);
        txtTotalAmount=findViewById(R.id.txtTotalAmount);
        lblType=findViewById(R.id.lblType);
        lblInvoiceNo=findViewById(R.id.lblInvoiceNo);
        lblTopHeading=findViewById(R.id.lblTopHeading);
        lblItemCode=findViewById(R.id.lblItemCode);
        expDate=findViewById(R.id.expDate);
        cmbWarranty=findViewById(R.id.cmbWarranty);
        btnDelete=findViewById(R.id.btnDelete);
        txtRemarks=findViewById(R.id.txtRemarks);
        txtWholeSalesPrice=findViewById(R.id.txtWholeSalesPrice);
        btnImeiSerial=findViewById(R.id.btnImeiSerial);
        imgItemScanQR = (ImageView)findViewById(R.id.imgItemScanQR);
        lblStock = (TextView)findViewById(R.id.lblStock);
        txtReplaceQty=findViewById(R.id.txtReplaceQty);
        txtDiscountParcentage =findViewById(R.id.txtDiscountParcentage);
        txtDiscount = (EditText)findViewById(R.id.txtDiscount);
        layoutLossAlart = findViewById(R.id.layoutLossAlart);
        lblLossAlart = findViewById(R.id.lblLossAlart);
        txtRedQty= findViewById(R.id.txtRedQty);
        txtItemNetQty= findViewById(R.id.txtItemNetQty);
        txtSearchItemCode=findViewById(R.id.txtSearchItemCode);

        // The later checks call equals on designation, isInvoiceSaved and scanbtn, and isEmpty on
        // iCode, so the caller must supply those extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userID = bundle.getString("userID");
            userPassword = bundle.getString("userPassword");
            terminal = bundle.getString("terminal");
            branchID = bundle.getString("branchID");
            branchName = bundle.getString("branchName");
            designation = bundle.getString("designation");
            CINOF = bundle.getString("CINOF");
            type = bundle.getString("type");
            invoiceNo = bundle.getString("invoiceNo");
            isInvoiceSaved = bundle.getString("isInvoiceSaved");
            lblUDelete = bundle.getString("lblUDelete");
            lblUUpdate = bundle.getString("lblUUpdate");
            IsCloudSearch = bundle.getBoolean("IsCloudSearch");
            DataSource = bundle.getString("DataSource");
            DBName = bundle.getString("DBName");
            DBUser = bundle.getString("DBUser");
            DBPassword = bundle.getString("DBPassword");

            iCode = bundle.getString("iCode");
            // A non-empty iCode opens an existing line. Item data loads first so the prices exist,
            // then the stored line values. Setting the stored quantity and discount fires
            // qtyCalculate, but the stored Amount is written last and stays on screen.
            if(!iCode.isEmpty()){
                cmbItemName.setText(bundle.getString("iName"));
                dispalyItemInfo(iCode);
                dispalyItemInfoByINoiCode(iCode,invoiceNo);
            }
            scanbtn = bundle.getString("scanbtn");
            // With scanbtn "y" the scanner opens at once. insertDetails and updateDetails also
            // reopen it after Save and New.
            if (scanbtn.equals("y")){
                scanCode();
            }
        }


        lblInvoiceNo.setText(invoiceNo);
        rdbDealer.setVisibility(View.GONE);
        lblType.setText(type);
        txtSalesPrice.setVisibility(View.VISIBLE);
        // Administrators see the buy price but cannot edit it. For other users the field is
        // hidden, though lookups still fill it and qtyCalculate and the saves still read it.
        if (designation.equals("Administrator")){
            txtBuyPrice.setVisibility(View.VISIBLE);
            txtBuyPrice.setEnabled(false);
        }else {
            txtBuyPrice.setVisibility(View.GONE);
        }
        txtWholeSalesPrice.setVisibility(View.GONE);

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        //Date
        date = year + "/" + (month + 1) + "/" + day;
        expDate.setText(date);
        expDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only administrators get a picker; for other users the tap does nothing and the
                // default date stays. The picker opens on the date captured at creation, not on
                // the date currently shown.
                if (designation.equals("Administrator")) {
                    DatePickerDialog dialog = new DatePickerDialog(salesAddItemToDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // DatePicker also reports months from 0, so the same +1 keeps the text
                            // format matching the default date.
                            month = month + 1;
                            String date = year + "/" + month + "/" + day;
                            expDate.setText(date);

                        }
                    }, year, month, day);

                    dialog.show();
                }
            }
        });

        //Discount from percentage
        txtDiscountParcentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                if (!(txtQty.getText().toString().isEmpty()) && !(txtSalesPrice.getText().toString().isEmpty()) && !(txtDiscountParcentage.getText().toString().isEmpty()) && !(txtTotalAmount.getText().toString().isEmpty())) {
                    double Amount = Double.parseDouble(txtQty.getText().toString()) * Double.parseDouble(txtSalesPrice.getText().toString()) / 100 * Double.parseDouble(txtDiscountParcentage.getText().toString());
                    DecimalFormat amountFormat = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    int incre = (int)Math.ceil(Amount);
                    String formatted = amountFormat.format(incre);
                    txtDiscount.setText(String.valueOf(formatted));
                }else {
                    txtDiscount.setText("0");
                }
                } catch (NumberFormatException ex) {
                    // a partial number such as "." keeps the last discount
                }
            }
        });

        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              // Any change to the discount amount, whether typed or derived from the percentage,
              // recomputes the total.
              qtyCalculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //Search Item and se the cmb
        txtSearchValueItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke runs a database query through allComonWorks, replaces the name
                // drop-down's adapter with the matching names and opens the list. Clearing the box
                // also resets the code, unit, prices and stock display to blanks or 0.
                cmbItemName.setAdapter(new ArrayAdapter<String>(salesAddItemToDetailsActivity.this,R.layout.custom_autocomplete_item,R.id.textViewName,
                        allComonWorks.getItemAdvanceQueryLikeQuery(String.valueOf(charSequence),branchID,DataSource,DBName,DBUser,DBPassword)));
                cmbItemName.showDropDown();
                if (charSequence.length() == 0){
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
        //iCode search
        txtSearchItemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change looks for an item with exactly this code in the current branch; with
                // no match, the code, unit and prices are cleared. Focus then moves to quantity.
                dispalyItemInfoiCode(txtSearchItemCode.getText().toString());
                txtQty.requestFocus();
                cmbItemName.showDropDown();

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Selection Item Name Then set the Input
        cmbItemName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen name is resolved through dispalyItemInfo. Copying it into the search
                // box fires the search watcher again, and setSelection puts the cursor after the
                // text.
                dispalyItemInfo(cmbItemName.getText().toString());
                txtSearchValueItem.setText(cmbItemName.getText().toString());
                txtSearchValueItem.setSelection(cmbItemName.getText().toString().length());
            }
        });

        //Radio Button Click
        rdbRetailPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf on a double writes a form such as 120.0. Writing txtSalesPrice
                // already fires its watcher's qtyCalculate, so the direct call computes the same
                // total a second time.
                txtSalesPrice.setText(String.valueOf(retailPrice));
                qtyCalculate();
            }
        });

        rdbWholeSalesPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSalesPrice.setText(String.valueOf(wholeSalesPrice));
                qtyCalculate();
            }
        });
        rdbDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtSalesPrice.setText(String.valueOf(dealerPrice));
                qtyCalculate();
            }
        });
        //Quantity Enter
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Totals update on every quantity change. qtyCalculate skips or catches values
                // that are only partly typed.
                qtyCalculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtSalesPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                qtyCalculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        imgItemScanQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanCode();
            }
        });
        //Back Button Click
        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //Save Button Click
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buttonName tells insertDetails and updateDetails whether to close the screen or
                // clear the form after a successful save.
                buttonName="Save";
                findDetails();
            }
        });

        //Save and New Button Click
        btnSaveAndNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonName="SaveNew";
                findDetails();
            }
        });

        //Delete Button Click
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(salesAddItemToDetailsActivity.this);
                    builder.setMessage("Are you sure you want to remove this information?")
                            .setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // && binds tighter than ||, so removal is allowed when the
                                    // invoice is unsaved ("0"), or when it is saved ("1") and the
                                    // user holds update rights. After deleteDetails the screen
                                    // closes with RESULT_OK.
                                    if (isInvoiceSaved.equals("0") || isInvoiceSaved.equals("1") && lblUUpdate.equals("1")) {
                                        deleteDetails();
                                        onBackPressed();
                                    }else {
                                        Toast.makeText(salesAddItemToDetailsActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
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
     * Scan Barcode
     */
    private void scanCode() {
        // Configures the barcode scanner with CaptureAct as its screen; the result comes back
        // through barLaucher.
        ScanOptions options = new ScanOptions();
        options.setPrompt("Volume up to flash on");
        options.setBeepEnabled(true);
        options.setOrientationLocked(true);
        options.setCaptureActivity(CaptureAct.class);
        barLaucher.launch(options);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. When the scanner returns no contents nothing changes;
     * otherwise the scanned text is looked up as an item name or code.
     */
    ActivityResultLauncher<ScanOptions>barLaucher = registerForActivityResult(new ScanContract(), result ->{
        if (result.getContents()!= null){
            //Search and set the Item
            dispalyItemInfoScan(result.getContents().toString());
            Toast.makeText(this, result.getContents(), Toast.LENGTH_SHORT).show();
        }
    });

    public void dispalyItemInfoScan(String textContent) {
        // Looks up an item whose name or code equals the scanned text in the current branch. AND
        // binds before OR, so the WHERE clause reads (name and branch) or (code and branch).
        // Unlike dispalyItemInfo, it also fills the name box and dealerPrice, but it leaves the
        // red and net quantity fields and buyPrice untouched.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try{
            if (connection != null) {

                String selectSQLQuery = "SELECT * FROM ItemsBranchtbl WHERE (iName = ? " +
                        " )  and BranchID=? or iCode=? " +
                        " " +
                        " and BranchID=?";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, textContent);
                st.setString(2, branchID);
                st.setString(3, textContent);
                st.setString(4, branchID);
                ResultSet rs = st.executeQuery();
                // Only the first row is used when several items match.
                if (rs.next()){
                    lblItemCode.setText(rs.getString("iCode"));
                    cmbItemName.setText(rs.getString("iName"));
                    txtSearchValueItem.setText(rs.getString("iName"));
                    cmbItemName.dismissDropDown();
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    retailPrice = rs.getDouble("SalesPrice");
                    wholeSalesPrice = rs.getDouble("WSalePrice");
                    dealerPrice=rs.getDouble("DealerPrice");
                    itemStockAbleOrNot=rs.getBoolean("IsCountStock");
                    // Stock comes from a separate helper, keyed by the code just written to
                    // lblItemCode.
                    lblStock.setText(String.valueOf(allComonWorks.getItemStockByiCode(lblItemCode.getText().toString(),branchID,DataSource,DBName,DBUser,DBPassword)));
                    // Focus jumps to quantity only when the screen was not opened on an existing
                    // line.
                    if (iCode.isEmpty()) {
                        txtQty.requestFocus();
                    }
                }else {
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    public void deleteDetails(){
        // For a saved invoice, the row is first copied into SalesDetailsTemptbl. This must happen
        // before the delete, because the copy selects from the same row.
        if (isInvoiceSaved.equals("1")){
            insertIntoTempTable(lblInvoiceNo.getText().toString(),lblItemCode.getText().toString());
        }
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try{
            if (connection != null) {

                String selectSQLQuery = "delete from SalesDetailstbl WHERE (INo = ? and iCode=?)";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, lblInvoiceNo.getText().toString());
                st.setString(2, lblItemCode.getText().toString());
                // executeUpdate returns the number of rows removed; 0 means no line matched the
                // invoice number and code.
                int rows = st.executeUpdate();
                if (rows != 0) {
                    if (isInvoiceSaved.equals("1")){
                        // The removal is written to the user transaction log as a Cut, with the
                        // form's quantity, buy price text and amount.
                        allComonWorks.userTranscationLogInsert(lblInvoiceNo.getText().toString(),"Sales Invoice Item Cut, ("+lblItemCode.getText().toString()+") "+
                                        cmbItemName.getText().toString()+", Qty: "+txtQty.getText().toString()+", Price: "+txtBuyPrice.getText().toString()+", Amount: "+txtTotalAmount.getText().toString(),
                                txtRemarks.getText().toString(),"Cut","0","0","0",
                                "Cut",userID,DataSource,DBName,DBUser,DBPassword);
                    }
                    Toast.makeText(this, "Delete Record", Toast.LENGTH_SHORT).show();
                    clearMethod();
                } else {
                    Toast.makeText(this, "Delete Faield", Toast.LENGTH_SHORT).show();
                }
            }
            connection.close();
        } catch (Exception e) {
            e.getMessage();
            Log.e("Error", e.getMessage());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    public void findDetails(){
        // Validates the form and then chooses between insert and update. Parse errors, such as an
        // empty replacement quantity, land in the catch and show as a toast.
        try{
            if (lblInvoiceNo.getText().toString().isEmpty()){
                Toast.makeText(this, "Invoice No is Empty", Toast.LENGTH_SHORT).show();
                lblInvoiceNo.requestFocus();
            }else if (lblType.getText().toString().isEmpty()){
                Toast.makeText(this, "Type is Empty", Toast.LENGTH_SHORT).show();
                lblType.requestFocus();
            }else if (lblItemCode.getText().toString().isEmpty()){
                Toast.makeText(this, "Item Code is Empty", Toast.LENGTH_SHORT).show();
                cmbItemName.requestFocus();
            }else if (txtQty.getText().toString().isEmpty()){
                Toast.makeText(this, "Qty is Empty", Toast.LENGTH_SHORT).show();
                txtQty.requestFocus();
            }else if (txtBuyPrice.getText().toString().isEmpty()){
                Toast.makeText(this, "Buy Price is Empty", Toast.LENGTH_SHORT).show();
                txtBuyPrice.requestFocus();
            }else if (txtSalesPrice.getText().toString().isEmpty()){
                Toast.makeText(this, "Sales Price is Empty", Toast.LENGTH_SHORT).show();
                txtSalesPrice.requestFocus();
            }else if (txtWholeSalesPrice.getText().toString().isEmpty()){
                Toast.makeText(this, "Whole Sales Price is Empty", Toast.LENGTH_SHORT).show();
                txtWholeSalesPrice.requestFocus();
            }else if (txtTotalAmount.getText().toString().isEmpty()){
                Toast.makeText(this, "Total Amount is Empty", Toast.LENGTH_SHORT).show();
                txtTotalAmount.requestFocus();
            }else if ((Double.parseDouble(txtQty.getText().toString()) + Double.parseDouble(txtReplaceQty.getText().toString())) > Double.parseDouble(lblStock.getText().toString())
               && !itemStockAbleOrNot && getInvoiceSaveOrNot(lblInvoiceNo.getText().toString()).equals(false)) {
                Toast.makeText(this, "Not Enough Items", Toast.LENGTH_SHORT).show();
                txtQty.requestFocus();
            }else if (checkInvoiceIsSavedorNot(lblInvoiceNo.getText().toString(),lblItemCode.getText().toString()).equals(false)) {
                if (isInvoiceSaved.equals("0") || isInvoiceSaved.equals("1") && lblUUpdate.equals("1")) {
                    insertDetails();
                }else {
                    Toast.makeText(this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                }

            }else if ((Double.parseDouble(txtQty.getText().toString()) + Double.parseDouble(txtReplaceQty.getText().toString()) - (saveQty)) > Double.parseDouble(lblStock.getText().toString())
                    && !itemStockAbleOrNot && getInvoiceSaveOrNot(lblInvoiceNo.getText().toString()).equals(true)){
                Toast.makeText(this, "Not Enough Items", Toast.LENGTH_SHORT).show();
                txtQty.requestFocus();
            } else {
                if (isInvoiceSaved.equals("0") || isInvoiceSaved.equals("1") && lblUUpdate.equals("1")) {
                    updateDetails();
                }
                else {
                    Toast.makeText(this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e){
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Insert Details into the table
    public void insertDetails(){
        // Inserts a new detail row from the form. The sales price text goes into both
        // ActUnitBuyPrice and Rate, and the buy price into CurrentBuyPrice. Tax, FreeQty and
        // CurrentBuyPriceOld are fixed at '0' in the SQL, so 19 placeholders fill 22 columns.
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            String insertSQL = "INSERT INTO SalesDetailstbl (INo, iCode, iName, Unit, Qty, ActUnitBuyPrice, Discount, Rate, Amount, Tax," +
                    "ExpDate,NoteItem, BranchID, BranchName, Warranty, FreeQty, CurrentBuyPrice, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty) " +
                    "VALUES (?,?,?," +
                    "?,?,?," +
                    "?,?,?," +
                    "'0',?,?," +
                    "?,?, ?, '0', ?,  '0'" +
                    ", ?,?,?,?)";
            // RedAmount = txtNetQty × sales price. For example, qty 3 and item net qty 2 give
            // txtNetQty 6, and at price 10 this stores "60.0".
            String redAmount = String.valueOf(txtNetQty * Double.parseDouble(txtSalesPrice.getText().toString()));
            PreparedStatement ps = connection.prepareStatement(insertSQL);
            ps.setString(1, lblInvoiceNo.getText().toString());
            ps.setString(2, lblItemCode.getText().toString());
            ps.setString(3, cmbItemName.getText().toString());
            ps.setString(4, txtUnit.getText().toString());
            ps.setString(5, txtQty.getText().toString());
            ps.setString(6, txtSalesPrice.getText().toString());
            ps.setString(7, txtDiscount.getText().toString());
            ps.setString(8, txtSalesPrice.getText().toString());
            ps.setString(9, txtTotalAmount.getText().toString());
            ps.setString(10, expDate.getText().toString());
            ps.setString(11, txtRemarks.getText().toString());
            ps.setString(12, branchID);
            ps.setString(13, branchName);
            ps.setString(14, cmbWarranty.getText().toString());
            ps.setString(15, txtBuyPrice.getText().toString());
            ps.setString(16, txtRedQty.getText().toString());
            ps.setString(17, String.valueOf(txtNetQty));
            ps.setString(18, redAmount);
            ps.setString(19, txtItemNetQty.getText().toString());
            int rows = ps.executeUpdate();
            // The connection closes before the result is handled, so follow-up steps that query
            // the database open their own connections.
            connection.close();
            if (rows != 0) {
                getFIFOStatus();
                // Save closes the screen with RESULT_OK. Save and New reopens the scanner when the
                // screen was started for scanning, then resets the form for the next item.
                if (buttonName.equals("Save")){
                    onBackPressed();
                }else if (buttonName.equals("SaveNew")){
                    if (scanbtn.equals("y")){
                        scanCode();
                    }
                    clearMethod();
                }
                Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Rewrites the existing line, keyed by invoice number and item code, with the form values and
     * the same price mapping as insertDetails: the sales price goes into ActUnitBuyPrice and Rate.
     * Warranty and CurrentBuyPrice are not part of the update. For a saved invoice the change is
     * logged as an Update. Failures reach only the log, with no toast.
     */
    public void updateDetails() {
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String updatePayment = "update SalesDetailstbl set iName=?, Unit=?," +
                    " Qty=?, ActUnitBuyPrice=?, " +
                    " Rate=?, Amount=?," +
                    "ExpDate=?, NoteItem=?," +
                    " BranchID=?, BranchName=?, Discount=?," +
                    " RedQty=?,NetQty=?,RedAmount=?, " +
                    "ItemNetQty=? WHERE INo=? AND iCode=?";
            String redAmount = String.valueOf(txtNetQty * Double.parseDouble(txtSalesPrice.getText().toString()));
            PreparedStatement ps = connection.prepareStatement(updatePayment);
            ps.setString(1, cmbItemName.getText().toString());
            ps.setString(2, txtUnit.getText().toString());
            ps.setString(3, txtQty.getText().toString());
            ps.setString(4, txtSalesPrice.getText().toString());
            ps.setString(5, txtSalesPrice.getText().toString());
            ps.setString(6, txtTotalAmount.getText().toString());
            ps.setString(7, expDate.getText().toString());
            ps.setString(8, txtRemarks.getText().toString());
            ps.setString(9, branchID);
            ps.setString(10, branchName);
            ps.setString(11, txtDiscount.getText().toString());
            ps.setString(12, txtRedQty.getText().toString());
            ps.setString(13, String.valueOf(txtNetQty));
            ps.setString(14, redAmount);
            ps.setString(15, txtItemNetQty.getText().toString());
            ps.setString(16, lblInvoiceNo.getText().toString());
            ps.setString(17, lblItemCode.getText().toString());

            int rows = ps.executeUpdate();
            connection.close();
            if (rows != 0) {
                if (isInvoiceSaved.equals("1")){
                    allComonWorks.userTranscationLogInsert(lblInvoiceNo.getText().toString(),"Sales Invoice Item update, ("+lblItemCode.getText().toString()+") "+
                                    cmbItemName.getText().toString()+", Qty: "+txtQty.getText().toString()+", Price: "+txtBuyPrice.getText().toString()+", Amount: "+txtTotalAmount.getText().toString(),
                            txtRemarks.getText().toString(),"Add","0","0","0",
                            "Update",userID,DataSource,DBName,DBUser,DBPassword);
                }
                getFIFOStatus();
                if (buttonName.equals("Save")){
                    onBackPressed();
                }else if (buttonName.equals("SaveNew")){
                    if (scanbtn.equals("y")){
                        scanCode();
                    }
                    clearMethod();
                }
                Toast.makeText(this, "Update Success", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    private void clearMethod(){
        // Resets the form for another item: today's date, fresh name and warranty lists, zeroed
        // quantities, prices and discounts, and retail pricing. Each setText on a watched field
        // fires its watcher, so totals are recomputed along the way. txtNetQty and saveQty are
        // zeroed directly because no view holds them.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        month = month + 1;
        //Date
        date = year + "/" + month + "/" + day;
        expDate.setText(date);
        // loadnameItemSelect queries the database here and replaces the list that the search box
        // set up.
        cmbItemName.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,loadnameItemSelect()));
        cmbWarranty.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.getlistWarranty)));
        lblItemCode.setText("");
        txtQty.setText("0");
        txtReplaceQty.setText("0");
        txtUnit.setText("");
        txtBuyPrice.setText("0");
        txtSalesPrice.setText("0");
        txtRedQty.setText("0");
        txtItemNetQty.setText("0");
        txtNetQty = 0.00;
        txtWholeSalesPrice.setText("0");
        lblStock.setText("0");
        txtDiscount.setText("0");
        txtDiscountParcentage.setText("0");
        txtRemarks.setText("");
        cmbWarranty.setText("");
        txtTotalAmount.setText("0");
        cmbItemName.setText("");
        // setChecked does not fire the radio's click listener, so the sales price stays at the 0
        // set above.
        rdbRetailPrice.setChecked(true);
        txtSearchValueItem.setText("");
        txtSearchValueItem.requestFocus();
        saveQty =  0.00;

    }


    //Check Invoice is saved or not
    public Boolean checkInvoiceIsSavedorNot(String inoNo,String iCode) {
        // Answers whether a detail row already exists for this invoice and item. A missing
        // connection or a query error also yields false, which findDetails treats as a new line.
        connection = new ConSQL().getConnectionUserDB(DataSource,DBName,DBUser,DBPassword);
        Boolean checkInvoiceSaved=false;
        try {
            if (connection != null) {
                String selectSQLQuery = "select * from SalesDetailstbl WHERE INo=? and iCode=?";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, inoNo);
                st.setString(2, iCode);
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    checkInvoiceSaved = true;
                } else {
                    checkInvoiceSaved = false;
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
        return checkInvoiceSaved;
    }


    /**
     * TotalAmount Calculation
     */
    public void qtyCalculate(){
        try {
        // Skips the work while quantity is empty or just a minus sign, or while price or discount
        // is empty. A value that still fails to parse, including an empty buy price, is caught
        // below and leaves the last total shown.
        if (!(txtQty.getText().toString().isEmpty())&& !(txtQty.getText().toString().equals("-")) && !(txtSalesPrice.getText().toString().isEmpty()) && !(txtDiscount.getText().toString().isEmpty())){
            double qty = Double.parseDouble(txtQty.getText().toString());
            double price = Double.parseDouble(txtSalesPrice.getText().toString());
            double buyprice = Double.parseDouble(txtBuyPrice.getText().toString());
            // Total = qty × price − discount, rounded up to a whole number. For example, qty 3,
            // price 12.5 and discount 2 give 37.5 − 2 = 35.5, shown as 36. The unrounded gross is
            // written first and then replaced.
            double r= qty * price;
            DecimalFormat amountFormat = new DecimalFormat(getResources().getString(R.string.amountFormat));
            String formatted = amountFormat.format(r);
            txtTotalAmount.setText(String.valueOf(formatted));
            //Discount
            r =  r-Double.parseDouble(txtDiscount.getText().toString()) ;
            int incre = (int)Math.ceil(r);
            String formatted1 = amountFormat.format(incre);
            txtTotalAmount.setText(String.valueOf(formatted1));
            // Administrators see a loss warning holding the per-unit gap when the buy price
            // exceeds the sales price; buy 50 and sell 45 shows 5.0.
            if (buyprice > price && designation.equals("Administrator")){
                layoutLossAlart.setVisibility(View.VISIBLE);
                lblLossAlart.setVisibility(View.VISIBLE);
                lblLossAlart.setText(String.valueOf(buyprice - price));
            }else {
                layoutLossAlart.setVisibility(View.GONE);
                lblLossAlart.setVisibility(View.GONE);
                lblLossAlart.setText("");
            }
            // Net quantity = qty × item net quantity; it feeds NetQty and RedAmount on save. An
            // empty txtItemNetQty throws here, after the total is already shown.
            txtNetQty = (qty * Double.parseDouble(txtItemNetQty.getText().toString()));
        }
        } catch (NumberFormatException e) {
            // incomplete number while typing
        }
    }
    // display Item details
    public void dispalyItemInfo(String itemDetails) {
        // Looks up an item by name or code in this branch, with the same WHERE logic as
        // dispalyItemInfoScan. It fills the code, unit, all price fields, red and net quantity and
        // stock. Writing the name into the search box fires its watcher, which queries the names
        // again and opens the drop-down.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try{
            if (connection != null) {

                String selectSQLQuery = "SELECT * FROM ItemsBranchtbl WHERE (iName = ? " +
                        " )  and BranchID=? or iCode=? " +
                        " " +
                        " and BranchID=?";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, itemDetails);
                st.setString(2, branchID);
                st.setString(3, itemDetails);
                st.setString(4, branchID);
                ResultSet rs = st.executeQuery();
                if (rs.next()){
                    lblItemCode.setText(rs.getString("iCode"));
                    txtSearchValueItem.setText(rs.getString("iName"));
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtItemNetQty.setText(rs.getString("NetQty"));
                    retailPrice = rs.getDouble("SalesPrice");
                    wholeSalesPrice = rs.getDouble("WSalePrice");
                    itemStockAbleOrNot=rs.getBoolean("IsCountStock");
                    // buyPrice is looked up with the iCode field that was set from the intent.
                    buyPrice = getItemNetBuyPrice(iCode);
                    lblStock.setText(String.valueOf(allComonWorks.getItemStockByiCode(lblItemCode.getText().toString(),branchID,DataSource,DBName,DBUser,DBPassword)));
                    if (iCode.isEmpty()) {
                        txtQty.requestFocus();
                    }
                }else {
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void dispalyItemInfoiCode(String itemDetails) {
        // Exact-code lookup in this branch, used by the code search box. It fills the name box
        // instead of the search box, so the name search watcher does not fire.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try{
            if (connection != null) {

                String selectSQLQuery = "SELECT * FROM ItemsBranchtbl WHERE iCode=?  and BranchID=?";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, itemDetails);
                st.setString(2, branchID);
                ResultSet rs = st.executeQuery();
                if (rs.next()){
                    lblItemCode.setText(rs.getString("iCode"));
                    cmbItemName.setText(rs.getString("iName"));
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtItemNetQty.setText(rs.getString("NetQty"));
                    retailPrice = rs.getDouble("SalesPrice");
                    wholeSalesPrice = rs.getDouble("WSalePrice");
                    itemStockAbleOrNot=rs.getBoolean("IsCountStock");
                    buyPrice = getItemNetBuyPrice(iCode);
                    lblStock.setText(String.valueOf(allComonWorks.getItemStockByiCode(lblItemCode.getText().toString(),branchID,DataSource,DBName,DBUser,DBPassword)));
                    if (iCode.isEmpty()) {
                        txtQty.requestFocus();
                    }
                }else {
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Load all the data if already insert the data
    public void dispalyItemInfoByINoiCode(String iN,String INo) {
        // Loads the stored line for this invoice and item, when one exists, and records its
        // quantity in saveQty. With no row, the line fields are cleared and both saveQty and
        // txtNetQty become 0, so findDetails treats the line as new. The item code is the first
        // parameter and the invoice number the second.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try{
            if (connection != null) {

                String selectSQLQuery = "SELECT *  FROM SalesDetailstbl WHERE (INo = ?) and iCode=?";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, INo);
                st.setString(2, iN);
                ResultSet rs = st.executeQuery();
                if (rs.next()) {
                    txtQty.setText(rs.getString("Qty"));
                    cmbWarranty.setText(rs.getString("Warranty"));
                    expDate.setText(rs.getString("ExpDate"));
                    txtDiscount.setText(rs.getString("Discount"));
                    txtTotalAmount.setText(rs.getString("Amount"));
                    txtRemarks.setText(rs.getString("NoteItem"));
                    saveQty = rs.getDouble("Qty");
                    txtRedQty.setText(rs.getString("RedQty"));
                    txtNetQty = rs.getDouble("NetQty");
                    txtItemNetQty.setText(rs.getString("ItemNetQty"));
                }else {
                    txtQty.setText("");
                    cmbWarranty.setText("");
                    txtTotalAmount.setText("");
                    txtRemarks.setText("");
                    txtReplaceQty.setText("0");
                    txtDiscount.setText("0");
                    txtRedQty.setText("0");
                    txtItemNetQty.setText("0");
                    txtNetQty = 0.00;
                    saveQty = 0.00;
                }
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Item names for the combo box
     */
    public ArrayList<String> loadnameItemSelect() {
        // Distinct names of non-cancelled items in this branch, in the order the database returns
        // them. An empty list comes back when the connection or query fails.
        ArrayList<String> result = new ArrayList<String>();
        try {
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                String selectSQLQuery = "SELECT iName, BranchID FROM ItemsBranchtbl WHERE (Canceled = 0) GROUP BY iName, BranchID HAVING (BranchID = ?)";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, branchID);
                ResultSet rs = st.executeQuery();
                while (rs.next()) {
                    String item_name = rs.getString("iName");
                    result.add(item_name);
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
        return result;
    }
    public ArrayList<String> getWarrantyFromBuy() {
        // Warranty values recorded on purchase lines for the code shown on lblItemCode, one row
        // per distinct value for that code. An empty list comes back on failure.
        ArrayList<String> str = new ArrayList<String>();
        try{
            connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            if (connection != null) {
                String query="SELECT Warranty FROM BuyDetailstbl GROUP BY Warranty, iCode HAVING (iCode = ?)";

                PreparedStatement ps=connection.prepareStatement(query);
                ps.setString(1, lblItemCode.getText().toString());
                ResultSet rs=ps.executeQuery();
                while(rs.next()){
                    str.add(rs.getString("Warranty"));
                }
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            } else {
                ConnectionResult = "Failed";
            }
        }catch (Exception e){
            Log.e("Error", e.getMessage());
        }
        return str;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing, so the caller gets it whether the screen closes by
        // the back key, the back image, a save or a delete.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public Boolean getInvoiceSaveOrNot(String InNo) {
        // Tells whether the invoice header is in SalesHeadtbl. A missing connection or a query
        // error also yields false.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        Boolean infile=false;
        try{
            if (connection!=null){
                String query="SELECT INo FROM SalesHeadtbl WHERE INo=?";
                PreparedStatement ps=connection.prepareStatement(query);
                ps.setString(1, InNo);
                ResultSet rs=ps.executeQuery();
                if (rs.next()){
                  infile=true;
                }
                connection.close();
            }
        }catch (Exception e){
            Log.e("Error", e.getMessage());
        }
        return infile;
    }

    public double getItemNetBuyPrice(String iCode) {
        // Finds a net buy price in three steps. First, a nonzero NetBuyPrice on the item in any
        // branch. Next, the nonzero NetBuyPrice from the newest purchase line (highest id) on a
        // non-cancelled purchase. Last, the branch's plain BuyPrice. Returns 0 when all three find
        // nothing or the lookup fails. It uses a local connection and leaves the shared field
        // alone.
        Connection connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        double netBp=0;
        try{
            if (connection != null) {
                String selectSQLQuery = "SELECT        iCode, iName, NetBuyPrice, BuyPrice FROM            ItemsBranchtbl WHERE        (NetBuyPrice <> 0) AND (iCode = ?)";
                PreparedStatement st = connection.prepareStatement(selectSQLQuery);
                st.setString(1, iCode);
                ResultSet rs = st.executeQuery();
                if (rs.next()){
                    netBp = rs.getDouble("NetBuyPrice");
                }else {
                    String selectSQLQuery2 = "SELECT        TOP (1) d.iCode, d.NetBuyPrice FROM            BuyDetailstbl AS d INNER JOIN              BuyHeadtbl AS h ON d.INo = h.INo WHERE        (h.Canceled = 0) GROUP BY d.iCode, d.NetBuyPrice, d.id HAVING        (d.iCode = ?) AND (d.NetBuyPrice <> 0) ORDER BY d.id DESC";
                    PreparedStatement st1 = connection.prepareStatement(selectSQLQuery2);
                    st1.setString(1, iCode);
                    ResultSet rs1 = st1.executeQuery();
                    if (rs1.next()){
                        netBp = rs1.getDouble("NetBuyPrice");
                    }else {
                        String selectSQLQuery3 = "SELECT iCode, iName, NetBuyPrice, BuyPrice FROM ItemsBranchtbl WHERE        (iCode = ?)  and BranchID=?";
                        PreparedStatement st2 = connection.prepareStatement(selectSQLQuery3);
                        st2.setString(1, iCode);
                        st2.setString(2, branchID);
                        ResultSet rs2 = st2.executeQuery();
                        if (rs2.next()){
                            netBp = rs2.getDouble("BuyPrice");
                        }
                    }
                }
                connection.close();
            }
        }catch (Exception e){
            Log.e("Error", e.getMessage());
        }
        return  netBp;
    }

    public void insertIntoTempTable(String InNo,String ICode){
        // Copies the line for this invoice and item from SalesDetailstbl into SalesDetailsTemptbl
        // column by column with INSERT … SELECT. No row is written when the line is absent, and
        // errors are only logged.
        connection = new ConSQL().getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        try {
            if (connection != null) {
                String selectSQLQuery = "INSERT INTO SalesDetailsTemptbl(INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, BranchID, BranchName," +
                        " iNameBangla, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty) SELECT INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax, ExpDate, NoteItem, Warranty, CurrentBuyPrice, BranchID, " +
                        "BranchName, iNameBangla, CurrentBuyPriceOld, RedQty, NetQty, RedAmount, ItemNetQty FROM SalesDetailstbl WHERE INo=? AND iCode=?";
                PreparedStatement ps = connection.prepareStatement(selectSQLQuery);
                ps.setString(1, InNo);
                ps.setString(2, ICode);
                ps.executeUpdate();
                connection.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    public void getFIFOStatus(){
    }

}
