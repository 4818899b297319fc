/*
 * Runs an item-master entry screen for one branch. It reads the session and database credentials
 * from the launching intent, fills the suggestion drop-downs from ItemsBranchtbl, and lets the
 * user load, create, update or soft-delete an item row keyed by item code and branch. Each
 * database step opens its own connection through ConSQL, stores it in the shared connection field,
 * runs one query and closes it, all on the UI thread from onCreate and the listeners. An item can
 * be loaded by picking a saved name, by scanning a code, or by importing it from the Itemstbl
 * catalogue. Save chooses between insert and update by checking whether the code already exists
 * for the branch, and after any successful write clearMethod resets the form and generates the
 * next code.
 */
package com.evrofen.pumpmanager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The form widgets and session values are fields so that every listener and helper method can read
 * and overwrite the same state. Most methods read the form directly instead of taking parameters,
 * so the text in the fields at call time decides what gets saved.
 */
public class ItemEntryActivity extends AppCompatActivity {
    /**
     * These values are filled from intent extras in onCreate. lblUDelete and lblUUpdate act as
     * permission flags and only the exact string "1" allows the action. vsl holds the serial from
     * the latest autogeratateidItemCode call and is written into the VSl column on insert.
     */
    String userID, userPassword, terminal, branchID, branchName, designation, lblUDelete, lblUUpdate, vsl = "";
    ImageView btnQrScan, btnBackImg, btnSearch;
    CheckBox chkActive, chkExpired, chkNonCountStock;
    AutoCompleteTextView cmbDepartment, cmbUnit, cmbCompany,
            cmbCategory, cmbSelect;
    EditText txtItemName, txtItemCode, txtBuyPrice, txtSalesPrice, txtWholeSalesPrice,
            txtLowStock, txtOpeningStock, txtUpStock, txtReduceQty, txtNetQty;
    TextView btnSave, btnNew, btnRefund, btnDiscount, btnCanceled, btnDischarge,
            btnDeposit, lblRefresh, txtImportItem;
    LinearLayout layoutAdmin, layoutDate, layoutButton, layoutDealer;
    TextView dtpFromDate, dtpToDate;
    Button btnDelete;
    /**
     * date is built once in onCreate as year/month/day, with the month made 1-based and no zero
     * padding. dateTimeNow is refreshed just before each write. isInvoiceSaved becomes "1" when a
     * saved row is shown and "0" after a reset.
     */
    String date, dateTimeNow, currentDateTime, isInvoiceSaved = "0";
    /**
     * This shared helper supplies the current timestamp, writes the user transaction log and looks
     * up the tutorial video id.
     */
    com.evrofen.pumpmanager.allComonWorks allComonWorks = new allComonWorks();
    /**
     * Every database method overwrites this field with a fresh connection and closes it itself, so
     * no method may rely on a connection opened by an earlier call still being open.
     */
    Connection connection;
    /**
     * The list loaders set ConnectionResult to "Success" and isSuccess to true after a query runs,
     * and set ConnectionResult to "Failed" when ConSQL returns no connection.
     */
    String ConnectionResult = "";
    Boolean isSuccess = false;
    Boolean isDealer = false;
    String buttonNameSelect = "";
    ArrayList<String> arrayList;
    SimpleAdapter simpleAdapter;
    /**
     * myListForShow is the full import list, and searchfiltered is the result of the latest
     * filter. finalDataforClick always points at whichever list the dialog currently shows, so a
     * click position indexes the same row the user sees.
     */
    List<Map<String, String>> myListForShow = new ArrayList<>();
    List<Map<String, String>> searchfiltered = new ArrayList<>();
    List<Map<String, String>> finalDataforClick = new ArrayList<>();
    Dialog dialog;
    ListView listView;
    /**
     * The connection settings come from intent extras and are passed unchanged to ConSQL and to
     * every allComonWorks call.
     */
    private String DataSource, DBName, DBUser, DBPassword;
    /**
     * The scan launcher is registered as a field initializer, so it is registered before the
     * activity starts, which registerForActivityResult requires. A cancelled scan returns null
     * contents and leaves the form unchanged.
     */
    ActivityResultLauncher<ScanOptions> barLaucher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            txtItemCode.setText(result.getContents().toString());
            // The lookup reads back the text just placed in the code field, so the scanned value
            // becomes the key for the search by code.
            dispalyItemInfoafterScan(txtItemCode.getText().toString());

            Toast.makeText(ItemEntryActivity.this, result.getContents(), Toast.LENGTH_SHORT).show();
        }
    });

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_entry);

        btnBackImg = findViewById(R.id.backButtonImgID);
        btnSave = findViewById(R.id.btnSave);
        btnNew = findViewById(R.id.btnNew);
        btnDelete = findViewById(R.id.btnDelete);
        chkActive = findViewById(R.id.chkActive);
        chkExpired = findViewById(R.id.chkExpired);
        chkNonCountStock = findViewById(R.id.chkNonCountStock);
        cmbCategory = findViewById(R.id.txtCategory);
        cmbCompany = findViewById(R.id.txtCompany);
        cmbDepartment = findViewById(R.id.txtDepartment);
        cmbUnit = findViewById(R.id.txtUnit);
        txtItemName = findViewById(R.id.txtItemName);
        txtItemCode = findViewById(R.id.txtItemCode);
        txtBuyPrice = findViewById(R.id.txtBuyPrice);
        txtSalesPrice = findViewById(R.id.txtSalesPrice);
        txtWholeSalesPrice = findViewById(R.id.txtWholeSalesPrice);
        txtOpeningStock = findViewById(R.id.txtOpeningStock);
        txtLowStock = findViewById(R.id.txtLowStock);
        txtUpStock = findViewById(R.id.txtUpStock);
        btnQrScan = findViewById(R.id.imgScanQR);
        layoutAdmin = findViewById(R.id.layoutAdmin);
        cmbSelect = findViewById(R.id.txtSelect);

        //dealer
        layoutDealer = findViewById(R.id.layoutDealer);

        txtReduceQty = findViewById(R.id.txtReduceQty);
        txtNetQty = findViewById(R.id.txtNetQty);
        txtImportItem = findViewById(R.id.txtImportItem);

        // The caller must supply these extras, because designation is compared right after this
        // block and the credentials feed every query.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userID = extras.getString("userID");
            userPassword = extras.getString("userPassword");
            terminal = extras.getString("terminal");
            branchID = extras.getString("branchID");
            branchName = extras.getString("branchName");
            designation = extras.getString("designation");
            lblUDelete = extras.getString("lblUDelete");
            lblUUpdate = extras.getString("lblUUpdate");

            DataSource = extras.getString("DataSource");
            DBName = extras.getString("DBName");
            DBUser = extras.getString("DBUser");
            DBPassword = extras.getString("DBPassword");
        }
        // Only the exact designation "Administrator" shows the admin and dealer sections. Any
        // other value hides both.
        if (designation.equals("Administrator")) {
            layoutAdmin.setVisibility(View.VISIBLE);
            layoutDealer.setVisibility(View.VISIBLE);
        } else {
            layoutAdmin.setVisibility(View.GONE);
            layoutDealer.setVisibility(View.GONE);
        }


        final Calendar c = Calendar.getInstance();
        // For example, the third day of March gives the month and day parts "3" and "3", not "03".
        date = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);

        // The code is generated before the lists load, so the form opens ready for a new item.
        // Each of the five loaders below opens and closes its own connection, which means six
        // round trips happen before the screen is usable.
        autogeratateidItemCode();
        cmbCategory.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameCategory()));
        cmbCompany.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameCompany()));
        cmbDepartment.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameDepartement()));
        cmbUnit.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameUnit()));
        cmbSelect.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameItemSelect()));
        // Picking a saved name looks it up by name or code in this branch and fills the whole
        // form, which turns a later Save into an update.
        cmbSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dispalyItemInfo(cmbSelect.getText().toString());
            }
        });

        // The import dialog lists catalogue items from Itemstbl, filters them as the user types,
        // and copies the chosen one into the form if this branch does not already have it.
        txtImportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same list goes to both fields, so a click before any typing indexes the full
                // list.
                List<Map<String, String>> Data = getlistImportItems();
                myListForShow = Data;
                finalDataforClick = Data;
                dialog = new Dialog(ItemEntryActivity.this);
                dialog.setContentView(R.layout.all_invoice_show_list_searchable);
                // The window is sized to fill the screen, and its background is made transparent
                // so only the layout's own background shows.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // initialize the items list
                EditText editText = (EditText) dialog.findViewById(R.id.edit_text);
                ListView listView = (ListView) dialog.findViewById(R.id.list_view);

                // From and Tow pair map keys with row view ids by position: iCode goes to
                // txtinvoiceNo, Date to txtdate, iName to txtName, Category to txtpayMode and
                // SalesPrice to txtAmount. Both arrays must stay the same length and order.
                String[] From = {"iCode", "Date", "iName", "Category", "SalesPrice"};
                int[] Tow = {R.id.txtinvoiceNo, R.id.txtdate, R.id.txtName, R.id.txtpayMode, R.id.txtAmount};

                simpleAdapter = new SimpleAdapter(ItemEntryActivity.this, Data, R.layout.all_invoice_search_layout, From, Tow);
                listView.setAdapter(simpleAdapter);

                // Filter the list by item code, name or category as the user types
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The match is a case-insensitive substring test on code, name or
                        // category. For example, typing "oil" keeps a row whose category is
                        // "Engine Oil". Because contains("") is true, clearing the box makes the
                        // filtered list equal to the full list.
                        String typed = s.toString().toLowerCase(Locale.ROOT);
                        searchfiltered = myListForShow.stream()

                                .filter(name -> (name.get("iCode").toLowerCase(Locale.ROOT).contains(typed)
                                        || name.get("iName").toLowerCase().contains(typed)
                                        || name.get("Category").toLowerCase().contains(typed)))

                                .collect(Collectors.toList());
                        // The click handler reads from finalDataforClick, so it must be updated
                        // with every filter pass. Otherwise position 0 of the filtered view would
                        // map to position 0 of the full list.
                        finalDataforClick = searchfiltered;
                        if (s == "") {

                            simpleAdapter = new SimpleAdapter(ItemEntryActivity.this, myListForShow,
                                    R.layout.all_invoice_search_layout,
                                    From,
                                    Tow
                            );
                            listView.setAdapter(simpleAdapter);

                        } else {
                            // A new adapter is built on every keystroke, which re-renders the list
                            // from the current filter result.
                            simpleAdapter = new SimpleAdapter(ItemEntryActivity.this, searchfiltered,
                                    R.layout.all_invoice_search_layout,
                                    From,
                                    Tow
                            );
                            listView.setAdapter(simpleAdapter);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The code of the clicked row is written into the import label, and that
                        // label text then serves as the key for both the existence check and the
                        // catalogue lookup.
                        txtImportItem.setText(finalDataforClick.get(position).get("iCode"));
                        // A catalogue item is copied into the form only when the branch table has
                        // no row with that code. Otherwise the form is cleared, the label text is
                        // restored and the user is sent to the saved-item picker.
                        if (checkItemIsSavedorNot(txtImportItem.getText().toString()).equals(false)) {
                            dispalyItemInfoFromMainImportItem(txtImportItem.getText().toString());

                        } else {
                            clearMethod();

                            txtImportItem.setText("Import Item");
                            Toast.makeText(ItemEntryActivity.this, "This item already in your database, please go on Select Saved Item", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes on both paths, after the form has been updated or
                        // cleared.
                        dialog.dismiss();
                    }
                });
            }
        });

        // Every change to the sales price overwrites the wholesale price, including changes made
        // by setText in the load and clear methods. The display methods set WSalePrice after
        // SalesPrice, so the stored wholesale value is the one that ends up showing.
        txtSalesPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtWholeSalesPrice.setText(txtSalesPrice.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtReduceQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field and a lone "." are skipped because Double.parseDouble rejects
                // both. In those cases the net quantity falls back to 1.
                if (!txtReduceQty.getText().toString().isEmpty() && !txtReduceQty.getText().toString().equals(".")) {
                    double rQty = Double.parseDouble(txtReduceQty.getText().toString());
                    if (rQty < 1) {
                        // The net quantity is the part of one unit left after the reduction. For
                        // example, a reduce value of 0.25 gives a net of 0.75, and 0 gives 1.0.
                        double totalQty = 1 - rQty;
                        txtNetQty.setText(String.valueOf(totalQty));

                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ItemEntryActivity.this);
                        builder.setTitle("Alert Message")
                                .setMessage("Must give a value below 1")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Setting "0." fires this watcher again: it parses as 0.0,
                                        // so the net first becomes "1.0". The next line then
                                        // overwrites it with "0", and the cursor moves to the end
                                        // so the user can type the decimal digits.
                                        txtReduceQty.setText("0.");
                                        txtReduceQty.requestFocus();
                                        txtNetQty.setText("0");
                                        txtReduceQty.setSelection(txtReduceQty.getText().length());
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }


                } else {
                    // With nothing to reduce, a full unit of 1 is kept.
                    txtNetQty.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The scan result comes back through barLaucher, not from this call.
        btnQrScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCode();
            }
        });

        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes through the overridden onBackPressed, so the result code and the slide
                // animation apply here too.
                onBackPressed();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // findHead validates the form and then decides between insert and update.
                findHead();

            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New does not save anything. It only resets the form and generates a fresh code.
                clearMethod();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ItemEntryActivity.this);
                builder.setMessage("Are you sure you want to remove this information?")
                        .setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // The permission is checked only after the user confirms. Without
                                // the "1" flag the handler returns before any connection is
                                // opened.
                                if (lblUDelete.equals("1")) {
                                    ConSQL connSQL = new ConSQL();
                                    connection = connSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
                                } else {
                                    Toast.makeText(ItemEntryActivity.this, "Sorry you are not permitted to delete any Record", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                try {
                                    dateTimeNow = allComonWorks.getCurrentDateTimeNow();
                                    if (connection != null) {

                                        // This is a soft delete: the row stays in the table with
                                        // Canceled set to 1 and the deleting user and time
                                        // recorded. It is matched on both code and branch.
                                        String query = "update ItemsBranchtbl set Canceled=1,DeleteBy=?,DeleteDate=? WHERE (iCode = ?) and BranchID=?";
                                        PreparedStatement stmt = connection.prepareStatement(query);
                                        stmt.setString(1, userID);
                                        stmt.setString(2, dateTimeNow);
                                        stmt.setString(3, txtItemCode.getText().toString());
                                        stmt.setString(4, branchID);
                                        int rs = stmt.executeUpdate();
                                        // executeUpdate returns the number of rows changed, so 0
                                        // means this branch has no row with the code in the form.
                                        if (rs != 0) {
                                            // The log entry records the form values as they stood
                                            // at delete time, so it must be written before
                                            // clearMethod resets them.
                                            allComonWorks.userTranscationLogInsert(txtItemCode.getText().toString(), "Item Delete", "Buy Price : " + txtBuyPrice.getText().toString() + ", Sales Price: " + txtSalesPrice.getText().toString() + ", W.Sales Price: " + txtWholeSalesPrice.getText().toString() + ", Opening Qty: " + txtOpeningStock.getText().toString() + ", Low Stock: " + txtLowStock.getText().toString() + ", Up Stock: " + txtUpStock.getText().toString() + ", IsActive? : " + String.valueOf(chkActive.isChecked()), "Delete", txtBuyPrice.getText().toString(), "0", "0", "Delete", userID, DataSource, DBName, DBUser, DBPassword);
                                            Toast.makeText(ItemEntryActivity.this, "Delete Record", Toast.LENGTH_SHORT).show();
                                            clearMethod();
                                        } else {
                                            Toast.makeText(ItemEntryActivity.this, "Delete Faield", Toast.LENGTH_SHORT).show();
                                        }
                                        connection.close();
                                    } else {
                                        Toast.makeText(ItemEntryActivity.this, "Connection Failed", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.getMessage();
                                    Log.e("Error", ex.getMessage());
                                }
                                Toast.makeText(ItemEntryActivity.this, "abc", Toast.LENGTH_SHORT).show();

                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();


            }
        });

    }

    /**
     * The fields are validated in form order and the first empty one is focused, so only one
     * message shows per attempt. Only emptiness is checked here. Numeric content is not parsed
     * before the values are bound as strings.
     */
    public void findHead() {

        try {
            if (txtItemCode.getText().toString().isEmpty()) {
                Toast.makeText(this, "Item Code is Empty", Toast.LENGTH_SHORT).show();
                txtItemCode.requestFocus();
                return;
            } else if (txtItemName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Name is Empty", Toast.LENGTH_SHORT).show();
                txtItemName.requestFocus();
                return;
            } else if (txtBuyPrice.getText().toString().isEmpty()) {
                Toast.makeText(this, "Buy Price is Empty", Toast.LENGTH_SHORT).show();
                txtBuyPrice.requestFocus();
                return;
            } else if (txtSalesPrice.getText().toString().isEmpty()) {
                Toast.makeText(this, "Sales Price is Empty", Toast.LENGTH_SHORT).show();
                txtSalesPrice.requestFocus();
                return;
            } else if (txtWholeSalesPrice.getText().toString().isEmpty()) {
                Toast.makeText(this, "Whole Sales Price is Empty", Toast.LENGTH_SHORT).show();
                txtWholeSalesPrice.requestFocus();
                return;
            } else if (txtOpeningStock.getText().toString().isEmpty()) {
                Toast.makeText(this, "Opening Stock is Empty", Toast.LENGTH_SHORT).show();
                txtOpeningStock.requestFocus();
                return;
            } else if (txtLowStock.getText().toString().isEmpty()) {
                Toast.makeText(this, "Low Stock is Empty", Toast.LENGTH_SHORT).show();
                txtLowStock.requestFocus();
                return;
            } else if (txtUpStock.getText().toString().isEmpty()) {
                Toast.makeText(this, "Up Stock is Empty", Toast.LENGTH_SHORT).show();
                txtUpStock.requestFocus();
                return;
            } else if (txtReduceQty.getText().toString().isEmpty()) {
                Toast.makeText(this, "Reduce Qty is Empty", Toast.LENGTH_SHORT).show();
                txtReduceQty.requestFocus();
                return;
            }


            // Both insertHead and updateHead read dateTimeNow, so it is stamped here, once, before
            // either one runs.
            dateTimeNow = allComonWorks.getCurrentDateTimeNow();
            // The existence check opens and closes its own connection before the insert or update
            // opens another. A code already saved in this branch needs the update permission,
            // while a new code is inserted with no permission check.
            if (checkItemIsSavedorNot(txtItemCode.getText().toString()).equals(false)) {
                insertHead();
            } else {
                if (lblUUpdate.equals("1")) {
                    updateHead();
                } else {
                    Toast.makeText(this, "Sorry you are not permitted to update any Record", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * The method returns true only when a row for the code exists in this branch. A missing
     * connection or a failed query also yields false, which findHead then treats as a new item to
     * insert.
     */
    public Boolean checkItemIsSavedorNot(String itemCode) {
        ConSQL conSQL = new ConSQL();
        Boolean itemSaved = false;
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);
        if (connection != null) {
            try {
                // A row with the same code in another branch does not count, because BranchID is
                // part of the match.
                String query = "SELECT * FROM ItemsBranchtbl WHERE iCode=? and BranchID=?";
                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, itemCode);
                stmt.setString(2, branchID);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    itemSaved = true;
                }
                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        return itemSaved;
    }

    /**
     * The method inserts one ItemsBranchtbl row from the form, logs it, and resets the form on
     * success. It relies on dateTimeNow and vsl having been set beforehand.
     */
    public void insertHead() {

        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            // There are 26 placeholders. iNameBangla, Description, VatTax, Canceled, Discount,
            // UpToQty and UpToSalesPrice are filled with literals in the SQL instead. The opening
            // price columns receive the same current prices, and Booth receives the terminal,
            // which the serial query in autogeratateidItemCode later filters on.
            String query = "INSERT INTO ItemsBranchtbl (iCode, iName, iNameBangla, Category, CompanyBrand, Unit, BuyPrice, SalesPrice, VatTax, LowStk, UpStk, VSl, EntryBy, EntryDate, Canceled, active, Department, IsExpaireDate, IsCountStock, BranchID, BranchName, WSalePrice, Description, OpeningStock, Discount, BuyPriceOpening, SalesPriceOpening, WSalePriceOpening, Booth, UpToQty, UpToSalesPrice, RedQty, NetQty) VALUES (?, ?, '', ?, ?, ?, ?, ?, '0', ?, ?, ?, ?, ?, '0', ?, ?, ?, ?, ?, ?, ?, '', ?, '0', ?, ?, ?, ?, '0', '0',?,?)";
            PreparedStatement stmt = connection.prepareStatement(query);
            stmt.setString(1, txtItemCode.getText().toString());
            stmt.setString(2, txtItemName.getText().toString());
            stmt.setString(3, cmbCategory.getText().toString());
            stmt.setString(4, cmbCompany.getText().toString());
            stmt.setString(5, cmbUnit.getText().toString());
            stmt.setString(6, txtBuyPrice.getText().toString());
            stmt.setString(7, txtSalesPrice.getText().toString());
            stmt.setString(8, txtLowStock.getText().toString());
            stmt.setString(9, txtUpStock.getText().toString());
            // vsl comes from the last code generation, not from the code field, so an item code
            // typed by hand is still saved with the generated serial.
            stmt.setString(10, vsl);
            stmt.setString(11, userID);
            stmt.setString(12, dateTimeNow);
            // The check box states are bound as the strings "true" or "false" produced by
            // String.valueOf.
            stmt.setString(13, String.valueOf(chkActive.isChecked()));
            stmt.setString(14, cmbDepartment.getText().toString());
            stmt.setString(15, String.valueOf(chkExpired.isChecked()));
            stmt.setString(16, String.valueOf(chkNonCountStock.isChecked()));
            stmt.setString(17, branchID);
            stmt.setString(18, branchName);
            stmt.setString(19, txtWholeSalesPrice.getText().toString());
            stmt.setString(20, txtOpeningStock.getText().toString());
            stmt.setString(21, txtBuyPrice.getText().toString());
            stmt.setString(22, txtSalesPrice.getText().toString());
            stmt.setString(23, txtWholeSalesPrice.getText().toString());
            stmt.setString(24, terminal);
            stmt.setString(25, txtReduceQty.getText().toString());
            stmt.setString(26, txtNetQty.getText().toString());
            int rs = stmt.executeUpdate();
            // The statement and connection are closed before the result is checked, so the logging
            // and the reset that follow do not hold this connection open.
            stmt.close();
            connection.close();
            if (rs != 0) {
                allComonWorks.userTranscationLogInsert(txtItemCode.getText().toString(), "Add New Item", "Buy Price : " + txtBuyPrice.getText().toString() + ", Sales Price: " + txtSalesPrice.getText().toString() + ", W.Sales Price: " + txtWholeSalesPrice.getText().toString() + ", Opening Qty: " + txtOpeningStock.getText().toString() + ", Low Stock: " + txtLowStock.getText().toString() + ", Up Stock: " + txtUpStock.getText().toString() + ", IsActive? : " + String.valueOf(chkActive.isChecked()), "Save", txtBuyPrice.getText().toString(), "0", "0", "Insert", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(ItemEntryActivity.this, "Insert Success", Toast.LENGTH_SHORT).show();
                clearMethod();
            } else {
                Toast.makeText(ItemEntryActivity.this, "Insert Faield", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * The code is regenerated first, and then all five suggestion lists are reloaded so that
     * values just saved appear as choices. Resetting txtReduceQty fires its watcher, which sets
     * the net to "1.0" before the explicit "1" below. Resetting the sales price also resets the
     * wholesale price through its mirror watcher.
     */
    private void clearMethod() {
        autogeratateidItemCode();
        cmbCategory.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameCategory()));
        cmbCompany.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameCompany()));
        cmbDepartment.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameDepartement()));
        cmbUnit.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameUnit()));
        cmbSelect.setAdapter(new ArrayAdapter<String>(ItemEntryActivity.this, android.R.layout.simple_list_item_1, loadnameItemSelect()));
        txtItemName.setText("");
        cmbCategory.setText("");
        cmbCompany.setText("");
        cmbDepartment.setText("");
        cmbUnit.setText("");
        txtBuyPrice.setText("0");
        txtSalesPrice.setText("0");
        txtWholeSalesPrice.setText("0");
        txtLowStock.setText("0");
        txtOpeningStock.setText("0");
        txtUpStock.setText("0");
        txtReduceQty.setText("0");
        txtNetQty.setText("1");
        txtImportItem.setText("Import Item");
        chkActive.setChecked(true);
        chkExpired.setChecked(false);
        chkNonCountStock.setChecked(false);
        cmbSelect.setText("");
        isInvoiceSaved = "0";
    }

    /**
     * The update rewrites the editable columns and stamps UpdateBy and UpdateDate. iCode, VSl,
     * Booth, BranchName, the entry fields and the opening price columns are left as they were
     * inserted.
     */
    public void updateHead() {
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


            String query = "update ItemsBranchtbl set "
                    + "iName=?, "
                    + "Category=?,"
                    + "CompanyBrand=?, "
                    + "Unit=?, "
                    + "BuyPrice=?, "
                    + "SalesPrice=?, "
                    + "LowStk=?, "
                    + "UpStk=?, "
                    + "active=?, "
                    + "Department=?, "
                    + "IsExpaireDate=?,"
                    + "IsCountStock=?, "
                    + "UpdateBy=?, "
                    + "UpdateDate=?, "
                    + "WSalePrice=?, "
                    + "OpeningStock=?, "
                    + "RedQty=?, "
                    + "NetQty=? "
                    + "Where iCode=? and BranchID=?";
            PreparedStatement stmt = connection.prepareStatement(query);
            stmt.setString(1, txtItemName.getText().toString());
            stmt.setString(2, cmbCategory.getText().toString());
            stmt.setString(3, cmbCompany.getText().toString());
            stmt.setString(4, cmbUnit.getText().toString());
            stmt.setString(5, txtBuyPrice.getText().toString());
            stmt.setString(6, txtSalesPrice.getText().toString());
            stmt.setString(7, txtLowStock.getText().toString());
            stmt.setString(8, txtUpStock.getText().toString());
            stmt.setString(9, String.valueOf(chkActive.isChecked()));
            stmt.setString(10, cmbDepartment.getText().toString());
            stmt.setString(11, String.valueOf(chkExpired.isChecked()));
            stmt.setString(12, String.valueOf(chkNonCountStock.isChecked()));
            stmt.setString(13, userID);
            stmt.setString(14, dateTimeNow);
            stmt.setString(15, txtWholeSalesPrice.getText().toString());
            stmt.setString(16, txtOpeningStock.getText().toString());
            stmt.setString(17, txtReduceQty.getText().toString());
            stmt.setString(18, txtNetQty.getText().toString());
            stmt.setString(19, txtItemCode.getText().toString());
            stmt.setString(20, branchID);
            // A result of 0 means no row matched the code and branch, for example when the code
            // field was edited after loading.
            int rs = stmt.executeUpdate();
            stmt.close();
            connection.close();
            if (rs != 0) {
                allComonWorks.userTranscationLogInsert(txtItemCode.getText().toString(), "Item Update", "Buy Price : " + txtBuyPrice.getText().toString() + ", Sales Price: " + txtSalesPrice.getText().toString() + ", W.Sales Price: " + txtWholeSalesPrice.getText().toString() + ", Opening Qty: " + txtOpeningStock.getText().toString() + ", Low Stock: " + txtLowStock.getText().toString() + ", Up Stock: " + txtUpStock.getText().toString() + ", IsActive? : " + String.valueOf(chkActive.isChecked()), "Save", txtBuyPrice.getText().toString(), "0", "0", "Update", userID, DataSource, DBName, DBUser, DBPassword);
                Toast.makeText(ItemEntryActivity.this, "Update Success", Toast.LENGTH_SHORT).show();
                clearMethod();
            } else {
                Toast.makeText(ItemEntryActivity.this, "Update Faield", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * The key can be either an item name or a code. A found row fills every field and marks the
     * form as saved. A miss generates a new code and resets the form, so a later Save inserts.
     */
    public void dispalyItemInfo(String key) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


        if (connection != null) {
            try {
                // AND binds tighter than OR, so the condition reads as (iName = key AND branch) OR
                // (iCode = key AND branch). When several rows share a name, only the first row
                // returned is shown.
                String query = "SELECT * FROM ItemsBranchtbl WHERE (iName = ?) and BranchID=? or iCode=? and BranchID=?";

                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, key);
                stmt.setString(2, branchID);
                stmt.setString(3, key);
                stmt.setString(4, branchID);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {

                    txtItemCode.setText(rs.getString("iCode"));
                    txtItemName.setText(rs.getString("iName"));
                    cmbCategory.setText(rs.getString("Category"));
                    cmbCompany.setText(rs.getString("CompanyBrand"));
                    cmbUnit.setText(rs.getString("Unit"));
                    cmbDepartment.setText(rs.getString("Department"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtOpeningStock.setText(rs.getString("OpeningStock"));
                    txtReduceQty.setText(rs.getString("RedQty"));
                    txtNetQty.setText(rs.getString("NetQty"));
                    txtLowStock.setText(rs.getString("LowStk"));
                    txtUpStock.setText(rs.getString("UpStk"));

                    // getBoolean reads the stored flag columns directly into the check boxes.
                    chkActive.setChecked(rs.getBoolean("active"));
                    chkExpired.setChecked(rs.getBoolean("IsExpaireDate"));
                    chkNonCountStock.setChecked(rs.getBoolean("IsCountStock"));

                    isInvoiceSaved = "1";
                } else {
                    autogeratateidItemCode();
                    txtItemName.setText("");
                    cmbCategory.setText("");
                    cmbCompany.setText("");
                    cmbDepartment.setText("");
                    cmbUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                    txtReduceQty.setText("0");
                    txtNetQty.setText("1");
                    txtOpeningStock.setText("0");
                    txtLowStock.setText("0");
                    txtUpStock.setText("0");
                    chkActive.setChecked(true);
                    chkExpired.setChecked(false);
                    chkNonCountStock.setChecked(false);
                    isInvoiceSaved = "0";
                }

                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                Toast.makeText(ItemEntryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The lookup reads the shared catalogue table Itemstbl by code only, with no branch filter.
     * Nothing is written here: the values are only copied into the form, and a later Save inserts
     * them into the branch table, because the caller already found no branch row.
     */
    public void dispalyItemInfoFromMainImportItem(String itemCode) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


        if (connection != null) {
            try {
                String query = "SELECT * FROM Itemstbl WHERE iCode=?";

                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, itemCode);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {

                    // The catalogue code is kept as the item code, which replaces the code
                    // generated for this terminal. vsl is still the serial from the last
                    // generation.
                    txtItemCode.setText(rs.getString("iCode"));
                    txtItemName.setText(rs.getString("iName"));
                    cmbCategory.setText(rs.getString("Category"));
                    cmbCompany.setText(rs.getString("CompanyBrand"));
                    cmbUnit.setText(rs.getString("Unit"));
                    cmbDepartment.setText(rs.getString("Department"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtOpeningStock.setText(rs.getString("OpeningStock"));
                    txtReduceQty.setText(rs.getString("RedQty"));
                    txtNetQty.setText(rs.getString("NetQty"));
                    txtLowStock.setText(rs.getString("LowStk"));
                    txtUpStock.setText(rs.getString("UpStk"));
                    chkActive.setChecked(rs.getBoolean("active"));
                    chkExpired.setChecked(rs.getBoolean("IsExpaireDate"));
                    chkNonCountStock.setChecked(rs.getBoolean("IsCountStock"));

                    isInvoiceSaved = "1";
                } else {
                    autogeratateidItemCode();
                    txtItemName.setText("");
                    cmbCategory.setText("");
                    cmbCompany.setText("");
                    cmbDepartment.setText("");
                    cmbUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                    txtReduceQty.setText("0");
                    txtNetQty.setText("1");
                    txtOpeningStock.setText("0");
                    txtLowStock.setText("0");
                    txtUpStock.setText("0");
                    chkActive.setChecked(true);
                    chkExpired.setChecked(false);
                    chkNonCountStock.setChecked(false);
                    isInvoiceSaved = "0";
                }

                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                Toast.makeText(ItemEntryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The options set the prompt, a beep on success, a locked orientation and CaptureAct as the
     * camera screen. launch returns at once, and the result arrives in the barLaucher callback.
     */
    private void scanCode() {
        ScanOptions options = new ScanOptions();

        options.setPrompt("Volume up to flash on");
        options.setBeepEnabled(true);
        options.setOrientationLocked(true);
        options.setCaptureActivity(CaptureAct.class);
        barLaucher.launch(options);
    }

    /**
     * The scanned code is searched across ItemsBranchtbl without a branch filter. RedQty and
     * NetQty are not filled from the row. When no row matches, the scanned code stays in the code
     * field while the other fields are reset, so Save would insert under that code.
     */
    public void dispalyItemInfoafterScan(String itemCode) {
        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


        if (connection != null) {
            try {
                String query = "SELECT * FROM ItemsBranchtbl WHERE iCode=?";

                PreparedStatement stmt = connection.prepareStatement(query);
                stmt.setString(1, itemCode);
                ResultSet rs = stmt.executeQuery();
                if (rs.next()) {
                    txtItemCode.setText(rs.getString("iCode"));
                    txtItemName.setText(rs.getString("iName"));
                    cmbCategory.setText(rs.getString("Category"));
                    cmbCompany.setText(rs.getString("CompanyBrand"));
                    cmbUnit.setText(rs.getString("Unit"));
                    cmbDepartment.setText(rs.getString("Department"));
                    txtBuyPrice.setText(rs.getString("BuyPrice"));
                    txtSalesPrice.setText(rs.getString("SalesPrice"));
                    txtWholeSalesPrice.setText(rs.getString("WSalePrice"));
                    txtOpeningStock.setText(rs.getString("OpeningStock"));
                    txtLowStock.setText(rs.getString("LowStk"));
                    txtUpStock.setText(rs.getString("UpStk"));

                    chkActive.setChecked(rs.getBoolean("active"));
                    chkExpired.setChecked(rs.getBoolean("IsExpaireDate"));
                    chkNonCountStock.setChecked(rs.getBoolean("IsCountStock"));

                    isInvoiceSaved = "1";
                } else {
                    txtItemName.setText("");
                    cmbCategory.setText("");
                    cmbCompany.setText("");
                    cmbDepartment.setText("");
                    cmbUnit.setText("");
                    txtBuyPrice.setText("0");
                    txtSalesPrice.setText("0");
                    txtWholeSalesPrice.setText("0");
                    txtOpeningStock.setText("0");
                    txtLowStock.setText("0");
                    txtUpStock.setText("0");
                    chkActive.setChecked(true);
                    chkExpired.setChecked(false);
                    chkNonCountStock.setChecked(false);
                    isInvoiceSaved = "1";
                }

                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                Toast.makeText(ItemEntryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The next serial for this terminal is the highest VSl among rows whose Booth is the terminal,
     * plus 1. isnull makes it 1 when the terminal has no rows. The code is then "I" + two-digit
     * year + month + serial + terminal, with no zero padding.
     */
    public void autogeratateidItemCode() {


        ConSQL conSQL = new ConSQL();
        connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


        if (connection != null) {
            try {
                String query = "SELECT isnull(MAX(VSl),0)+1 AS VSl FROM ItemsBranchtbl WHERE Booth='" + terminal + "'";

                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                if (rs.next()) {
                    // Item code: "I" + two-digit year + month + next serial + terminal
                    int yearDate = Calendar.getInstance().get(Calendar.YEAR) % 100;
                    int monthDate = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    // For example, month 3, serial 15 and terminal "T1" produce the tail "315T1"
                    // after the "I" and the year digits.
                    String ItemCode = "I" + yearDate + monthDate + rs.getString("VSl") + terminal;
                    txtItemCode.setText(ItemCode);
                    // The serial is kept separately, because insertHead writes it into the VSl
                    // column.
                    vsl = rs.getString("VSl");
                }

                connection.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    /**
     * GROUP BY on Category and BranchID, with HAVING on the branch, returns each distinct category
     * of this branch once. A missing connection or a failed query returns an empty list, which
     * leaves the drop-down with no suggestions.
     */
    public ArrayList<String> loadnameCategory() {
        String Category = "";
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


            if (connection != null) {

                String query = "SELECT Category, BranchID FROM ItemsBranchtbl GROUP BY Category, BranchID HAVING (BranchID = '" + branchID + "')";

                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    Category = rs.getString("Category");
                    arrayList.add(Category);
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
        return arrayList;
    }

    /**
     * The method fills the saved-item picker with distinct item names for this branch. Only names
     * are listed, so a pick is resolved later through the name match in dispalyItemInfo.
     */
    public ArrayList<String> loadnameItemSelect() {
        String itemName = "";
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


            if (connection != null) {

                String query = "SELECT iName, BranchID FROM ItemsBranchtbl GROUP BY iName, BranchID HAVING (BranchID = '" + branchID + "')";

                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    itemName = rs.getString("iName");
                    arrayList.add(itemName);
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
        return arrayList;
    }

    /**
     * This works the same way as loadnameCategory, but on the CompanyBrand column.
     */
    public ArrayList<String> loadnameCompany() {
        String Category = "";
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


            if (connection != null) {

                String query = "SELECT CompanyBrand, BranchID FROM ItemsBranchtbl GROUP BY CompanyBrand, BranchID HAVING (BranchID = '" + branchID + "')";

                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    Category = rs.getString("CompanyBrand");
                    arrayList.add(Category);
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
        return arrayList;
    }

    /**
     * This works the same way as loadnameCategory, but on the Department column.
     */
    public ArrayList<String> loadnameDepartement() {
        String Category = "";
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


            if (connection != null) {

                String query = "SELECT Department, BranchID FROM ItemsBranchtbl GROUP BY Department, BranchID HAVING (BranchID = '" + branchID + "')";

                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    Category = rs.getString("Department");
                    arrayList.add(Category);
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
        return arrayList;
    }

    /**
     * This works the same way as loadnameCategory, but on the Unit column.
     */
    public ArrayList<String> loadnameUnit() {
        String Category = "";
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);


            if (connection != null) {
                String query = "SELECT Unit, BranchID FROM ItemsBranchtbl GROUP BY Unit, BranchID HAVING (BranchID = '" + branchID + "')";

                Statement stmt = connection.createStatement();
                ResultSet rs = stmt.executeQuery(query);
                while (rs.next()) {
                    Category = rs.getString("Unit");
                    arrayList.add(Category);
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
        return arrayList;
    }

    /**
     * The method sets RESULT_OK before finishing, so the calling screen gets the result code on
     * every exit through here. The slide transition is applied after super finishes the activity.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * The View parameter lets a layout's onClick attribute name this method. The video id is
     * looked up by table and screen key, and an empty id shows a toast instead of opening
     * anything.
     */
    public void openYouTubeVideo(View view) {
        String vedioID = allComonWorks.getVedioTutorialLinkFromDatabase("TutorialAppsVersionTbl", "ItemEntry", DataSource, DBName, DBUser, DBPassword);

        if (vedioID.isEmpty()) {
            Toast.makeText(ItemEntryActivity.this, "ভিডিও টিউটোরিয়াল লিংক পাওয়া যায় নাই, যোগাযোগ: 01700000000", Toast.LENGTH_SHORT).show();
        } else {
            // The watch URL is built from the id and opened with an ACTION_VIEW intent, which lets
            // the system pick a handler.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioID));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + vedioID)));
            }
        }
    }

    /**
     * The method loads active, non-cancelled catalogue items in VSl order for the import dialog.
     * The entry date is formatted by the server as yyyy-MM-dd under the alias Date1 and stored
     * under the key "Date". The map keys must match the From array used in the dialog and the
     * filter.
     */
    public List<Map<String, String>> getlistImportItems() {
        List<Map<String, String>> dataList = new ArrayList<>();
        try {
            ConSQL conSQL = new ConSQL();
            connection = conSQL.getConnectionUserDB(DataSource, DBName, DBUser, DBPassword);

            if (connection != null) {
                String query = "SELECT iCode, FORMAT(EntryDate, 'yyyy-MM-dd') AS Date1, iName, Category, CompanyBrand, Unit, BuyPrice, SalesPrice, Canceled, active FROM Itemstbl " +
                        "WHERE (Canceled = 0) AND (active = 1) ORDER BY VSl";
                Statement st = connection.createStatement();
                ResultSet rs = st.executeQuery(query);
                // Unit and BuyPrice are selected but not copied into the map, so the dialog can
                // neither show nor filter by them.
                while (rs.next()) {
                    Map<String, String> item = new HashMap<>();
                    item.put("iCode", rs.getString("iCode"));
                    item.put("Date", rs.getString("Date1"));
                    item.put("iName", rs.getString("iName"));
                    item.put("Category", rs.getString("Category"));
                    item.put("CompanyBrand", rs.getString("CompanyBrand"));
                    item.put("SalesPrice", rs.getString("SalesPrice"));

                    dataList.add(item);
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
        return dataList;
    }
}
