/*
 * Lets the user add, edit or remove one item line of a purchase invoice, using a SQL database
 * whose connection details arrive in the launching Intent. onCreate reads the invoice, user and
 * permission values from the extras, wires the fields, and, when an item code is passed in,
 * preloads that item and its saved line. Item lookups by typed name, typed code or scanned barcode
 * fill the unit and price fields from ItemsBranchtbl. Quantity and price watchers keep the two
 * totals current. Save runs findDetails, which validates, then inserts or updates the
 * BuyDetailstbl row and copies the prices back to the item record. Each database method opens its
 * own connection into the shared connection field and closes it.
 */
package com.evrofen.pumpmanager;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AddItemToDetailsActivity extends AppCompatActivity {
    /**
     * Server address, database name and login come only from the Intent extras and are passed to
     * every ConSQL and allComonWorks call.
     */
    private String DataSource, DBName, DBUser, DBPassword;
    private static final int REQUEST_CODE_ACTIVITY2 = 1;
    ImageView btnBackImg, btnScanItems, btnImeiSerial, imgItemScanQR;
    TextView btnSave, btnSaveAndNew, btnDelete, lblInvoiceNo, lblItemCode, lblTopHeading, lblType, expDate, txtTotalAmount, txtReceiveTotalAmount;
    AutoCompleteTextView cmbItemName, cmbWarranty;
    EditText txtSearchValueItem, txtQty, txtUnit, txtBuyPrice, txtSalesPrice, txtWholeSalesPrice, txtRemarks, txtReceiveQuantity, txtSearchItemCode;
    ListView listView;
    Dialog dialog;
    /**
     * Shared by every database method; each one overwrites it with a fresh connection and closes
     * it before returning.
     */
    Connection connection;
    Boolean isSuccess = false;
    /**
     * Most of these come from the Intent extras. isInvoiceSaved and lblUUpdate hold the strings
     * "0"/"1" and together decide whether insert, update and delete may run. buttonName is "Save"
     * or "SaveNew" and picks what happens after a successful write. scanbtn "y" makes the scanner
     * open on start and again after Save and New.
     */
    String ConnectionResult= "", iCode, iName, invoiceNo, type, terminal, designation, branchID, branchName, userID, CINOF, userPassword, scanbtn, buttonName, date, lblUDelete, lblUUpdate, buttonNameSelect="", isInvoiceSaved="", vsl="";
    DatePickerDialog.OnDateSetListener setListener;
    String currentDateTime;
    SimpleAdapter simpleAdapter;
    ArrayList<String> arrayList;
    allComonWorks allComonWorks = new allComonWorks();
    /**
     * Receive total (received quantity times buy price), kept apart from the text in
     * txtReceiveTotalAmount; reset to 0 whenever the form is cleared or no saved line is found.
     */
    double recAmount = 0;


    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    LinearLayout layoutHiddenWorks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item_to_details);

        /////-------------------All component call------------///////
        btnBackImg = (ImageView) findViewById(R.id.backButtonImgID);
        btnSave = (TextView) findViewById(R.id.btnSave);
        btnSaveAndNew = (TextView) findViewById(R.id.btnSaveAndNew);
        txtSearchValueItem = (EditText) findViewById(R.id.txtSearchValueItem);
        cmbItemName = (AutoCompleteTextView) findViewById(R.id.cmbItemName);
        txtQty = (EditText) findViewById(R.id.txtQuantity);
        txtUnit = (EditText) findViewById(R.id.txtUnit);
        txtBuyPrice =(EditText) findViewById(R.id.txtBuyPrice);
        txtSalesPrice = (EditText) findViewById(R.id.txtSalesPrice);
        txtTotalAmount = (TextView) findViewById(R.id.txtTotalAmount);
        txtReceiveTotalAmount = (TextView) findViewById(R.id.txtReceiveTotalAmount);
        lblType = (TextView) findViewById(R.id.lblType);
        lblInvoiceNo = (TextView) findViewById(R.id.lblInvoiceNo);
        lblTopHeading = (TextView) findViewById(R.id.lblTopHeading);
        lblItemCode = (TextView) findViewById(R.id.lblItemCode);
        expDate = (TextView) findViewById(R.id.expDate);
        cmbWarranty = (AutoCompleteTextView) findViewById(R.id.cmbWarranty);
        btnDelete = (TextView) findViewById(R.id.btnDelete);
        txtRemarks = (EditText) findViewById(R.id.txtRemarks);
        txtWholeSalesPrice = (EditText) findViewById(R.id.txtWholeSalesPrice);
        btnImeiSerial = (ImageView) findViewById(R.id.btnImeiSerial);
        imgItemScanQR = (ImageView) findViewById(R.id.imgItemScanQR);
        txtReceiveQuantity = (EditText) findViewById(R.id.txtReceiveQuantity);
        txtSearchItemCode = (EditText) findViewById(R.id.txtSearchItemCode);

        //----------------Data Paying from Past Activiy----------------------------//
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            designation = extras.getString("designation");
            CINOF = extras.getString("CINOF");
            type = extras.getString("type");
            invoiceNo = extras.getString("invoiceNo");
            isInvoiceSaved = extras.getString("isInvoiceSaved");
            lblUDelete = extras.getString("lblUDelete");
            lblUUpdate = extras.getString("lblUUpdate");
            iCode = extras.getString("iCode");
            ////---------All Server Info Paying Variable-------//////
            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
            ////---------Data Paying from Past Activiy----------------------------//
            if(!iCode.isEmpty()){
                cmbItemName.setText(extras.getString("iName"));
                dispalyItemInfo(iCode);
                dispalyItemInfoByINoiCode(iCode, invoiceNo);
            }
            //// "y" means the camera opens automatically for this Activity
            scanbtn = extras.getString("scanbtn");
            // The scanner launcher is a field registered when the activity is constructed, so it
            // may be launched here inside onCreate.
            if(scanbtn.equals("y")){
                scanCode();
            }
        }
        /////-------------------All START METHOD IS HERE ------------///////
        lblInvoiceNo.setText(invoiceNo);
        lblType.setText(type);
        lblTopHeading.setText("Add Items to Purchase/Buy");

        txtSalesPrice.setVisibility(View.VISIBLE);
        txtWholeSalesPrice.setVisibility(View.VISIBLE);
        txtBuyPrice.setVisibility(View.VISIBLE);

        //// set current date for default ////
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so March 5 gives
        // "year/3/5". This string is also what is stored in ExpDate.
        date = year + "/" + (month+1) + "/" + dayOfMonth;
        expDate.setText(date);

        ////// expDate set date Method ///
        expDate.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the designation "Administrator" can open the date picker; for everyone else
                // the expiry date stays at today or at the stored value. The picker starts on
                // today's date, taken from the locals captured above.
                if(designation.equals("Administrator")){
                    DatePickerDialog datePickerDialog = new DatePickerDialog(AddItemToDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int yyear, int mmonth, int dayOfMonth) {
                            String startDate = yyear + "/" + (mmonth + 1) + "/" + dayOfMonth;
                            expDate.setText(startDate);
                        }
                    }, year, month, dayOfMonth);
                    datePickerDialog.show();
                }
            }
        });

        txtSearchValueItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke queries the item names matching the typed text for this branch
                // and shows them in the cmbItemName dropdown. Setting this field's text from code,
                // as the item lookups and clearMethod do, also fires this query.
                ArrayAdapter<String> simpleAdapter = new ArrayAdapter<String>(AddItemToDetailsActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQuery(String.valueOf(s), branchID, DataSource, DBName, DBUser, DBPassword));
                cmbItemName.setAdapter(simpleAdapter);
                cmbItemName.showDropDown();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        txtSearchValueItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayAdapter<String> simpleAdapter = new ArrayAdapter<String>(AddItemToDetailsActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQuery(String.valueOf(s), branchID, DataSource, DBName, DBUser, DBPassword));
                cmbItemName.setAdapter(simpleAdapter);
                cmbItemName.showDropDown();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        txtSearchValueItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayAdapter<String> simpleAdapter = new ArrayAdapter<String>(AddItemToDetailsActivity.this, R.layout.custom_autocomplete_item, R.id.textViewName, allComonWorks.getItemAdvanceQueryLikeQuery(String.valueOf(s), branchID, DataSource, DBName, DBUser, DBPassword));
                cmbItemName.setAdapter(simpleAdapter);
                cmbItemName.showDropDown();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        txtSearchItemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the code box is treated as a complete item code: an exact lookup
                // fills the form or clears the item code and zeroes the prices when nothing
                // matches. Focus then jumps to the quantity.
                dispalyItemInfoOnlyiCode(txtSearchItemCode.getText().toString());
                txtQty.requestFocus();
                cmbItemName.showDropDown();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });


        cmbItemName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen entry text is looked up as a name (or code) in this branch. Copying
                // it into the search box fires the search watchers again, and the cursor is placed
                // after the last character.
                dispalyItemInfo(cmbItemName.getText().toString());
                txtSearchValueItem.setText(cmbItemName.getText().toString());
                txtSearchValueItem.setSelection(cmbItemName.getText().toString().length());
            }
        });

        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // qtyCalculate also copies the quantity into the receive quantity, whose watcher
                // then recomputes the receive total, so typing an order quantity updates both
                // totals.
                qtyCalculate();

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtReceiveQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                qtyCalculateRec();
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        txtBuyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new buy price reruns qtyCalculate, which also resets the receive quantity to
                // the ordered quantity and so recalculates the receive total as well.
                qtyCalculate();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgItemScanQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                scanCode();
            }
        });

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // buttonName is read by insertDetails and updateDetails after a successful write:
                // "Save" leaves the screen.
                buttonName = "Save";
                findDetails();
            }
        });

        btnSaveAndNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // "SaveNew" keeps the screen open, clears the form and, in scan mode, reopens the
                // scanner.
                buttonName = "SaveNew";
                findDetails();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(AddItemToDetailsActivity.this);
                builder1.setMessage("Are you sure you want to remove this information?");
                builder1.setCancelable(true);

                builder1.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Same permission rule as the insert and update paths: allowed
                                // when isInvoiceSaved is "0", or when it is "1" and lblUUpdate is
                                // "1". After the delete the screen is closed whether or not a row
                                // was removed.
                                if(isInvoiceSaved.equals("0") || (isInvoiceSaved.equals("1") && lblUUpdate.equals("1"))) {
                                    deleteDetails();
                                    onBackPressed();
                                }else{Toast.makeText(AddItemToDetailsActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();}
                            }
                        });

                builder1.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder1.create();
                alert.show();
            }
        });

    }

    ////// Here this methode is Called for Imei or Serial NO ///
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for this request code, the serial numbers stored for this invoice and item
        // are reloaded into the remarks field.
        if (requestCode == REQUEST_CODE_ACTIVITY2) {
            if (resultCode == RESULT_OK) {
                txtRemarks.setText(getIMEISerial());
            }
        }
    }



    /**
     * Returns the SerialNo values of ItemsSerialTbl rows for the current invoice and item code,
     * joined by ", ". It returns an empty string when there is no connection, no row, or the query
     * fails.
     */
    public String getIMEISerial(){
        ArrayList<String> arrayList = new ArrayList<>();
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        String ddd = "";

        if (connection != null) {
            try{
                String query = "select * from ItemsSerialTbl where INo = ? and iCode=?";
                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, lblInvoiceNo.getText().toString());
                statement.setString(2, lblItemCode.getText().toString());
                ResultSet rs = statement.executeQuery();

                while(rs.next()){
                    arrayList.add(rs.getString("SerialNo"));
                    ddd += rs.getString("SerialNo") + ", ";
                }

                // drop the trailing ", "
                if(ddd.length() > 0){
                    ddd = ddd.substring(0,ddd.length()-2);
                }
                connection.close();

            }
            catch (Exception ex){
                Log.e("Error", ex.getMessage());
            }
        }
        return ddd;
    }

    private void scanCode(){

        // The prompt, beep, locked orientation and the CaptureAct capture screen are all passed to
        // the ZXing scanner through ScanOptions. The result comes back through barLaucher.
        ScanOptions scanOptions = new ScanOptions();
        scanOptions.setPrompt("Volume up to flash on");
        scanOptions.setBeepEnabled(true);
        scanOptions.setOrientationLocked(true);
        scanOptions.setCaptureActivity(CaptureAct.class);
        barLaucher.launch(scanOptions);

    }

    /**
     * Registered as a field initializer so that it exists before the activity starts, as
     * registerForActivityResult requires. A cancelled scan yields null contents and is ignored;
     * otherwise the scanned text is looked up as an item name or code.
     */
    ActivityResultLauncher<ScanOptions> barLaucher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            dispalyItemInfoScan(result.getContents().toString());
            Toast.makeText(AddItemToDetailsActivity.this, result.getContents(), Toast.LENGTH_SHORT).show();
        }
    });

    /////-------This is Special method for Only Scan Mathod qr code & Bar Code ---------//////
    public void dispalyItemInfoScan(String itemName){
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                // AND binds tighter than OR, so a row matches when its name or its code equals the
                // scanned text within this branch. Only the first matching row is used.
                String query = "SELECT * FROM ItemsBranchtbl WHERE (iName = ?)  and BranchID=? or iCode=?  and BranchID=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, itemName);
                stmt.setString(2, branchID);
                stmt.setString(3, itemName);
                stmt.setString(4, branchID);
                ResultSet rs = stmt.executeQuery();
                if(rs.next()){
                    lblItemCode.setText(rs.getString("iCode"));
                    cmbItemName.setText(rs.getString("iName"));
                    txtSearchValueItem.setText(rs.getString("iName"));
                    // Setting the search box text fires its watchers, which open the name
                    // dropdown; closing it here keeps the list from covering the form after a
                    // scan.
                    cmbItemName.dismissDropDown();
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    // Focus moves to quantity only when adding a new line (iCode empty), not while
                    // an existing line is being edited.
                    if(iCode.isEmpty()){
                        txtQty.requestFocus();
                    }
                }
                else
                {
                    // With no match the item code is blanked, so findDetails refuses to save with
                    // "Item Code is Empty" until a valid item is chosen.
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                connection.close();
            }
            catch(Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(AddItemToDetailsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes the BuyDetailstbl row keyed by the shown invoice number and item code. A zero row
     * count shows the failure toast.
     */
    public void deleteDetails(){
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

        try{
            if(connection != null){
                String query = "delete from BuyDetailstbl WHERE (INo = ? and iCode=?)";

                PreparedStatement statement = connection.prepareStatement(query);
                statement.setString(1, lblInvoiceNo.getText().toString());
                statement.setString(2, lblItemCode.getText().toString());
                if(statement.executeUpdate() != 0) ///// means successfull......
                {
                    // An entry is written to the user transaction log only when isInvoiceSaved is
                    // "1"; edits to an invoice that is still "0" are not logged.
                    if (isInvoiceSaved.equals("1")){
                        //////////------------User Transaction Info insert for Editor-----------------////////////
                        allComonWorks.userTranscationLogInsert(lblInvoiceNo.getText().toString(), "Buy Invoice Item Cut, (" + lblItemCode.getText().toString() +  ") " + cmbItemName.getText().toString() + ", Qty: " + txtQty.getText().toString() + ", Price: "+ txtBuyPrice.getText().toString()  + ", Amount: " + txtTotalAmount.getText().toString() , txtRemarks.getText().toString(),"Cut", "0", "0", "0", "Cut", userID,DataSource, DBName, DBUser, DBPassword);
                    }
                    Toast.makeText(AddItemToDetailsActivity.this, "Delete Record", Toast.LENGTH_SHORT).show();
                    clearMethod();
                }
                else{
                    Toast.makeText(this, "Delete Faield", Toast.LENGTH_SHORT).show();
                }
            }
            connection.close();
        }
        catch (Exception ex){
            ex.getMessage();
            Log.e("Error", ex.getMessage());
        }
    }


    /**
     * Checks run in order and the first failure shows a toast and stops. Prices are parsed as
     * doubles, so non-numeric text throws; the catch below then logs it and nothing is saved.
     */
    public void findDetails(){

        try{
            if(lblInvoiceNo.getText().toString().isEmpty()){
                Toast.makeText(this, "Invoice No is Empty", Toast.LENGTH_SHORT).show();
                lblInvoiceNo.requestFocus();
            }
            else if(lblType.getText().toString().isEmpty()){
                Toast.makeText(this, "Type is Empty", Toast.LENGTH_SHORT).show();
                lblType.requestFocus();
            }
            else if(lblItemCode.getText().toString().isEmpty()){
                Toast.makeText(this, "Item Code is Empty", Toast.LENGTH_SHORT).show();
                cmbItemName.requestFocus();
            }
            else if(txtQty.getText().toString().isEmpty()){
                Toast.makeText(this, "Qty is Empty", Toast.LENGTH_SHORT).show();
                txtQty.requestFocus();
            }
            else if(txtReceiveQuantity.getText().toString().isEmpty()){
                Toast.makeText(this, "Receive Qty is Empty", Toast.LENGTH_SHORT).show();
                txtQty.requestFocus();
            }
            else if(txtBuyPrice.getText().toString().isEmpty()){
                Toast.makeText(this, "Buy Price is Empty", Toast.LENGTH_SHORT).show();
                txtBuyPrice.requestFocus();
            }
            else if(txtSalesPrice.getText().toString().isEmpty()){
                Toast.makeText(this, "Sales Price is Empty", Toast.LENGTH_SHORT).show();
                txtSalesPrice.requestFocus();
            }
            else if(txtWholeSalesPrice.getText().toString().isEmpty()){
                Toast.makeText(this, "Whole Sales Price is Empty", Toast.LENGTH_SHORT).show();
                txtWholeSalesPrice.requestFocus();
            }
            else if(txtTotalAmount.getText().toString().isEmpty()){
                Toast.makeText(this, "Total Amount is Empty", Toast.LENGTH_SHORT).show();
                txtTotalAmount.requestFocus();
            }
            else if (Double.parseDouble(txtBuyPrice.getText().toString()) > Double.parseDouble(txtSalesPrice.getText().toString())){
                Toast.makeText(this, "Buy Price is Larger than Sales Price", Toast.LENGTH_SHORT).show();
                txtBuyPrice.requestFocus();
            }
            else if (Double.parseDouble(txtBuyPrice.getText().toString()) > Double.parseDouble(txtWholeSalesPrice.getText().toString())){
                Toast.makeText(this, "Buy Price is Larger than Whole Sales Price", Toast.LENGTH_SHORT).show();
                txtBuyPrice.requestFocus();
            }
            else if (String.valueOf(checkInvoiceIsSavedorNot(lblInvoiceNo.getText().toString(), lblItemCode.getText().toString())).equals("false")){
                //////////////////-------Insert---------------///////////////
                ////---------This "if" true means permitted this query to Run------------/////
                if(isInvoiceSaved.equals("0") || (isInvoiceSaved.equals("1") && lblUUpdate.equals("1"))) {
                    insertDetails();
                }else{Toast.makeText(AddItemToDetailsActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();}
            }
            else{
                //////////////////-------Update---------------///////////////
                if(isInvoiceSaved.equals("0") || (isInvoiceSaved.equals("1") && lblUUpdate.equals("1"))) {
                    updateDetails();
                }else{Toast.makeText(AddItemToDetailsActivity.this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();}
            }
        }
        catch (Exception ex){
            Log.e("Error", ex.getMessage());
        }
    }

    /**
     * Writes one new line. The buy price fills ActUnitBuyPrice, Rate and NetBuyPrice, the total
     * fills Amount and NetBuyAmount, and FreeQty, Discount and Tax are fixed at '0'. The 16
     * placeholders are bound in column order, from invoice number through the receive total.
     */
    public void insertDetails(){
        try{
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String query = "INSERT INTO BuyDetailstbl (INo, iCode, iName, Unit, Qty, FreeQty, ActUnitBuyPrice, Discount, Rate, Amount, Tax,ExpDate,NoteItem, BranchID, BranchName, NetBuyPrice, NetBuyAmount, RecQty, RecAmount) VALUES (?,?,?,?,?,'0',?,'0',?,?,'0',?,?,?,?,?,?,?,?)";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, lblInvoiceNo.getText().toString());
            statement.setString(2, lblItemCode.getText().toString());
            statement.setString(3, cmbItemName.getText().toString());
            statement.setString(4, txtUnit.getText().toString());
            statement.setString(5, txtQty.getText().toString());
            statement.setString(6, txtBuyPrice.getText().toString());
            statement.setString(7, txtBuyPrice.getText().toString());
            statement.setString(8, txtTotalAmount.getText().toString());
            statement.setString(9, expDate.getText().toString());
            statement.setString(10, txtRemarks.getText().toString());
            statement.setString(11, branchID);
            statement.setString(12, branchName);
            statement.setString(13, txtBuyPrice.getText().toString());
            statement.setString(14, txtTotalAmount.getText().toString());
            statement.setString(15, txtReceiveQuantity.getText().toString());
            statement.setString(16, txtReceiveTotalAmount.getText().toString());
            int rows = statement.executeUpdate();
            connection.close();
            // The item price update runs only after a row is written, so a failed insert leaves
            // the item record unchanged. The finally block closes whatever the shared connection
            // field holds by then, which is the one opened by itemPriceUpdateWorks.
            if(rows != 0)  //// if statement sucessfull or not
            {
                ////////////// .....Item Buy Price Update ......///////////////////////
                itemPriceUpdateWorks();
                ////////////// .........................................///////////////////////
                if(buttonName.equals("Save")){
                    onBackPressed();
                }
                else if(buttonName.equals("SaveNew")){
                    if(scanbtn.equals("y")){
                        scanCode();
                    }
                    clearMethod();}
                Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Log.e("Error", ex.getMessage());
        }finally {
            ConSQL.close(connection);
        }
    }

    /**
     * Rewrites the line keyed by invoice number and item code (parameters 15 and 16), using the
     * same column mapping as insertDetails. Code and invoice number are not changed.
     */
    public void updateDetails(){
        try{
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            String query = "update BuyDetailstbl set iName=?, Unit=?, Qty=?, ActUnitBuyPrice=?, Rate=?, Amount=?, ExpDate=?,NoteItem=?, BranchID=?, BranchName=?, NetBuyPrice=?, NetBuyAmount=?, RecQty=?, RecAmount=? WHERE INo=? AND iCode=?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, cmbItemName.getText().toString());
            statement.setString(2, txtUnit.getText().toString());
            statement.setString(3, txtQty.getText().toString());
            statement.setString(4, txtBuyPrice.getText().toString());
            statement.setString(5, txtBuyPrice.getText().toString());
            statement.setString(6, txtTotalAmount.getText().toString());
            statement.setString(7, expDate.getText().toString());
            statement.setString(8, txtRemarks.getText().toString());
            statement.setString(9, branchID);
            statement.setString(10, branchName);
            statement.setString(11, txtBuyPrice.getText().toString());
            statement.setString(12, txtTotalAmount.getText().toString());
            statement.setString(13, txtReceiveQuantity.getText().toString());
            statement.setString(14, txtReceiveTotalAmount.getText().toString());
            statement.setString(15, lblInvoiceNo.getText().toString());
            statement.setString(16, lblItemCode.getText().toString());
            int rows = statement.executeUpdate();
            connection.close();
            if(rows != 0)
            {
                // A saved invoice gets a log entry describing the new quantity, price and amount
                // before the item prices are copied to the item record.
                if (isInvoiceSaved.equals("1")){
                    //////////------------User Transaction Info insert for Editor-----------------////////////
                    allComonWorks.userTranscationLogInsert(lblInvoiceNo.getText().toString(),"Buy Invoice Item update, (" + lblItemCode.getText().toString() +  ") " + cmbItemName.getText().toString() + ", Qty: " + txtQty.getText().toString() + ", Price: "+ txtBuyPrice.getText().toString()  + ", Amount: " + txtTotalAmount.getText().toString() , txtRemarks.getText().toString(),"Add", "0", "0", "0", "Update", userID,DataSource, DBName, DBUser, DBPassword);
                }
                ////////////// .....Item Buy Price Update ......///////////////////////
                itemPriceUpdateWorks();
                ////////////// .........................................///////////////////////
                if(buttonName.equals("Save")){
                    onBackPressed();
                }
                else if(buttonName.equals("SaveNew")){
                    if(scanbtn.equals("y")){
                        scanCode();
                    }
                    clearMethod();
                }
                Toast.makeText(this, "Update Success", Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(this, "Update Faield", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Log.e("Error", ex.getMessage());
        }finally {
            ConSQL.close(connection);
        }
    }

    //////// This is for button Save then this fillup will blank ///////////
    private void clearMethod(){
        // Resets the form for the next item. The expiry date goes back to today, and the name
        // dropdown is replaced by the full branch item list.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        date = year + "/" + (month+1) + "/" + dayOfMonth;
        expDate.setText(date);

        ArrayAdapter<String> simpleAdapter = new ArrayAdapter<String>(AddItemToDetailsActivity.this, android.R.layout.simple_list_item_1, loadnameItemSelect());
        cmbItemName.setAdapter(simpleAdapter);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddItemToDetailsActivity.this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.getlistWarranty));
        cmbWarranty.setAdapter(adapter);

        lblItemCode.setText("");
        // Setting quantity and buy price to "0" fires their watchers, so both totals recalculate
        // to 0 before they are set to "0" explicitly below.
        txtQty.setText("0");
        txtReceiveQuantity.setText("0");
        txtUnit.setText("");
        txtBuyPrice.setText("0");
        txtSalesPrice.setText("0");
        txtWholeSalesPrice.setText("0");
        txtReceiveQuantity.setText("0");
        txtRemarks.setText("");
        cmbWarranty.setText("");
        txtTotalAmount.setText("0");
        txtReceiveTotalAmount.setText("0");
        cmbItemName.setText("");
        // Clearing the search box fires the search watchers with an empty string, which reloads
        // the dropdown.
        txtSearchValueItem.setText("");
        txtSearchValueItem.requestFocus();
        recAmount = 0;
    }


    /**
     * Copies the form's buy, sales and wholesale prices onto the item's ItemsBranchtbl row for
     * this branch; the buy price also becomes NetBuyPrice. The number of affected rows is not
     * checked, and errors are only logged.
     */
    public void itemPriceUpdateWorks(){
        try{
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
            String query = "update ItemsBranchtbl set BuyPrice=?, SalesPrice=?, WSalePrice=?, NetBuyPrice=? Where iCode=?  and BranchID=?";
            PreparedStatement statement = connection.prepareStatement(query);
            statement.setString(1, txtBuyPrice.getText().toString());
            statement.setString(2, txtSalesPrice.getText().toString());
            statement.setString(3, txtWholeSalesPrice.getText().toString());
            statement.setString(4, txtBuyPrice.getText().toString());
            statement.setString(5, lblItemCode.getText().toString());
            statement.setString(6, branchID);
            statement.executeUpdate();
        }catch (Exception ex){
            Log.e("Error", ex.getMessage());
        }finally {
            ConSQL.close(connection);
        }
    }


    /**
     * Returns true when a BuyDetailstbl row already exists for this invoice and item code. It
     * returns false when there is no connection or the query fails.
     */
    public Boolean checkInvoiceIsSavedorNot(String INo, String iCode){
        Boolean isInCaseofloginSuccess = false;
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "select * from BuyDetailstbl WHERE INo=? and iCode=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, INo);
                stmt.setString(2, iCode);
                ResultSet rs = stmt.executeQuery();
                isInCaseofloginSuccess = rs.next();
                connection.close();
            }
            catch(Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }
        return isInCaseofloginSuccess;
    }
    /////// This is the mathod for Cullation price of qty multiple price ///>
    public void qtyCalculate(){
        // The receive quantity always follows the ordered quantity here, which fires
        // qtyCalculateRec through its watcher.
        txtReceiveQuantity.setText(txtQty.getText());
        if(txtQty.getText().toString().isEmpty() == false && txtBuyPrice.getText().toString().isEmpty() == false){
            try {
            double qty = Double.parseDouble(txtQty.getText().toString());
            double buyPrice = Double.parseDouble(txtBuyPrice.getText().toString());
            // For example, quantity 3 at buy price 12.5 gives 37.5, which is shown using the
            // amountFormat pattern. Empty fields leave the previous total unchanged.
            double amount = qty * buyPrice;

            DecimalFormat format = new DecimalFormat(getResources().getString(R.string.amountFormat));
            txtTotalAmount.setText(format.format(amount));
            } catch (NumberFormatException ex) {
                // a partial number such as "." or "-" keeps the last total
            }
        }

    }

    public void qtyCalculateRec(){

        if(txtReceiveQuantity.getText().toString().isEmpty() == false && txtBuyPrice.getText().toString().isEmpty() == false){
            try {
            double qty = Double.parseDouble(txtReceiveQuantity.getText().toString());
            double buyPrice = Double.parseDouble(txtBuyPrice.getText().toString());
            // Same calculation on the received quantity; for example, receive 2 at 12.5 stores
            // 25.0 in recAmount before it is formatted.
            recAmount = qty * buyPrice;

            DecimalFormat format = new DecimalFormat(getResources().getString(R.string.amountFormat));
            txtReceiveTotalAmount.setText(format.format(recAmount));
            } catch (NumberFormatException ex) {
                // a partial number such as "." or "-" keeps the last total
            }
        }

    }

    ////// Display Sales Buy Price or unit and display IName & Qty       ////////
    public void dispalyItemInfo(String itemName){
        // Fills the code, unit and the three prices from the first ItemsBranchtbl row whose name
        // or code matches within this branch. It also echoes the name into the search box, which
        // reruns its dropdown query, but it does not change cmbItemName.
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "SELECT * FROM ItemsBranchtbl WHERE (iName = ?) and BranchID=? or iCode=? and BranchID=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, itemName);
                stmt.setString(2, branchID);
                stmt.setString(3, itemName);
                stmt.setString(4, branchID);
                ResultSet rs = stmt.executeQuery();
                if(rs.next()){
                    lblItemCode.setText(rs.getString("iCode"));
                    txtSearchValueItem.setText(rs.getString("iName"));
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    if(iCode.isEmpty()){
                        txtQty.requestFocus();
                    }
                }
                else
                {
                    // No match blanks the code and unit and zeroes the prices. Because the buy
                    // price change fires qtyCalculate, the total becomes 0 for any entered
                    // quantity.
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                connection.close();
            }
            catch(Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(AddItemToDetailsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    ////// Display Sales Buy Price or unit and display IName & Qty       ////////
    public void dispalyItemInfoOnlyiCode(String itemCode){
        // Exact lookup by item code in this branch. It writes the name into cmbItemName but not
        // into the search box, so the name search is not triggered.
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "SELECT * FROM ItemsBranchtbl WHERE iCode=? and BranchID=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, itemCode);
                stmt.setString(2, branchID);
                ResultSet rs = stmt.executeQuery();
                if(rs.next()){
                    lblItemCode.setText(rs.getString("iCode"));
                    cmbItemName.setText(rs.getString("iName"));
                    txtUnit.setText(rs.getString("Unit"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    if(iCode.isEmpty()){
                        txtQty.requestFocus();
                    }
                }
                else
                {
                    lblItemCode.setText("");
                    txtUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                }
                connection.close();
            }
            catch(Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(AddItemToDetailsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the saved line for this invoice and item code into the quantity, receive quantity,
     * expiry date, remarks and both totals. The totals are reformatted with amountFormat, not
     * recalculated.
     */
    public void dispalyItemInfoByINoiCode(String itemCode, String InNo){
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                String query = "SELECT * FROM BuyDetailstbl WHERE (INo = ?) and iCode=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, InNo);
                stmt.setString(2, itemCode);
                ResultSet rs = stmt.executeQuery();
                if(rs.next()){
                    txtQty.setText(rs.getString("Qty"));
                    txtReceiveQuantity.setText(rs.getString("RecQty"));
                    recAmount = rs.getDouble("RecAmount");
                    expDate.setText(rs.getString("ExpDate"));
                    double total = rs.getDouble("Amount");
                    DecimalFormat format = new DecimalFormat(getResources().getString(R.string.amountFormat));
                    txtTotalAmount.setText(format.format(total));
                    txtReceiveTotalAmount.setText(format.format(recAmount));
                    txtRemarks.setText(rs.getString("NoteItem"));
                }
                else {
                    // With no saved line the quantity, total, receive quantity and remarks are
                    // blanked. The receive total text keeps its previous value while recAmount is
                    // reset to 0.
                    txtQty.setText("");
                    txtTotalAmount.setText("");
                    txtReceiveQuantity.setText("");
                    txtRemarks.setText("");
                    recAmount = 0;
                }
                connection.close();
            }
            catch(Exception ex) {
                Log.e("Error", ex.getMessage());
                Toast.makeText(AddItemToDetailsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ArrayList<String> loadnameItemSelect(){
        ArrayList<String> arrayList1 = new ArrayList<>();
        try{
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection == null) {
                ConnectionResult = "Failed";
            }
            else{
                // Grouping by name and branch with HAVING BranchID = ? gives each non-cancelled
                // item name of this branch once, even when several rows share a name.
                String query = "SELECT iName, BranchID FROM ItemsBranchtbl WHERE (Canceled = 0) GROUP BY iName, BranchID HAVING (BranchID = ?)";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, branchID);
                ResultSet rs = stmt.executeQuery();
                while(rs.next()){
                    arrayList1.add(rs.getString("iName"));
                }
                // ConnectionResult becomes "Failed" when no connection is returned and "Success"
                // after the query. A query error leaves both status fields unchanged and returns
                // whatever names were read before the error.
                ConnectionResult = "Success";
                isSuccess = true;
                connection.close();
            }
        }
        catch (Exception ex){
            Log.e("Error", ex.getMessage());
        }
        return arrayList1;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before the activity finishes, so the caller is told to refresh after
        // every exit, including Save and delete.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
